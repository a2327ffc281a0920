// Stand-in for the Umeng share SDK: the QZone sign-on handler, here only its shared target url.
package com.umeng.socialize.sso;

public class QZoneSsoHandler {

	private static String targetUrl;

	public static void setTargetUrl(String url) {
		targetUrl = url;
	}

	public static String getTargetUrl() {
		return targetUrl;
	}
}
