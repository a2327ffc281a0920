// Stand-in for the Umeng share SDK: per-platform settings (app ids, urls, titles) of a service.
package com.umeng.socialize.controller;

import android.content.Context;

public class ShareConfig {

	String wxUrl;
	String wxTitle;
	String circleUrl;
	String circleTitle;

	public ShareConfig supportWXPlatform(Context context, String appId, String url) {
		wxUrl = url;
		return this;
	}

	public ShareConfig supportWXCirclePlatform(Context context, String appId, String url) {
		circleUrl = url;
		return this;
	}

	/** QQ takes its url and title from its QQShareContent. */
	public ShareConfig supportQQPlatform(Context context, String appId, String url) {
		return this;
	}

	public void setWXTitle(String title) {
		wxTitle = title;
	}

	public void setCircleTitle(String title) {
		circleTitle = title;
	}
}
