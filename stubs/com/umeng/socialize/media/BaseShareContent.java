// Stand-in for the Umeng share SDK: what is shared to one platform (text, link, title, image).
package com.umeng.socialize.media;

public class BaseShareContent {

	private String targetUrl;
	private String shareContent;
	private String title;

	public void setTargetUrl(String targetUrl) {
		this.targetUrl = targetUrl;
	}

	public void setShareContent(String shareContent) {
		this.shareContent = shareContent;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setShareImage(UMImage shareImage) {
	}

	public String getTargetUrl() {
		return targetUrl;
	}

	public String getShareContent() {
		return shareContent;
	}

	public String getTitle() {
		return title;
	}
}
