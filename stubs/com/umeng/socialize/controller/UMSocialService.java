// Stand-in for the Umeng share SDK: holds what to share and posts it by handing an ACTION_SEND
// intent to Android (no login, no network).
package com.umeng.socialize.controller;

import android.content.Context;
import android.content.Intent;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.controller.listener.SocializeListeners;
import com.umeng.socialize.media.BaseShareContent;
import com.umeng.socialize.media.QQShareContent;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.sso.QZoneSsoHandler;

public class UMSocialService {

	private final SocializeEntity entity = new SocializeEntity();
	private final ShareConfig config = new ShareConfig();
	private String shareContent;
	private BaseShareContent qqMedia;
	private BaseShareContent qzoneMedia;
	/** Target url of the last share media set, if it had one. */
	private String targetUrl;

	/** QQShareContent goes to QQ, any other media to QZone. */
	public void setShareMedia(BaseShareContent media) {
		if (media instanceof QQShareContent) {
			qqMedia = media;
		} else {
			qzoneMedia = media;
		}
		if (media.getTargetUrl() != null) {
			targetUrl = media.getTargetUrl();
		}
	}

	public void setShareContent(String content) {
		shareContent = content;
	}

	public void setShareImage(UMImage image) {
	}

	public ShareConfig getConfig() {
		return config;
	}

	public SocializeEntity getEntity() {
		return entity;
	}

	/**
	 * Starts ACTION_SEND (text/plain) from context: EXTRA_TEXT is "content url", EXTRA_SUBJECT the
	 * platform's title. QQ and QZone use their share media; WeChat and WeChat moments the config's
	 * url and title; the others this service's content and the last target url known.
	 */
	public void postShare(Context context, SHARE_MEDIA platform, SocializeListeners.SnsPostListener listener) {
		String content = shareContent;
		String url;
		String title = null;
		switch (platform) {
		case QQ:
		case QZONE:
			BaseShareContent media = platform == SHARE_MEDIA.QQ ? qqMedia : qzoneMedia;
			content = media.getShareContent();
			url = media.getTargetUrl();
			title = media.getTitle();
			break;
		case WEIXIN:
			url = config.wxUrl;
			title = config.wxTitle;
			break;
		case WEIXIN_CIRCLE:
			url = config.circleUrl;
			title = config.circleTitle;
			break;
		default:
			url = targetUrl != null ? targetUrl : QZoneSsoHandler.getTargetUrl();
			break;
		}
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("text/plain");
		intent.putExtra(Intent.EXTRA_TEXT, content + " " + url);
		intent.putExtra(Intent.EXTRA_SUBJECT, title);
		context.startActivity(intent);
	}
}
