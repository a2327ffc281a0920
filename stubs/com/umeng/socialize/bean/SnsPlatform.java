// Stand-in for the Umeng share SDK: a platform shown on the share panel.
package com.umeng.socialize.bean;

public class SnsPlatform {

	/** Drawable shown for the platform once it is bound. */
	public int mGrayIcon;

	public SnsPlatform(int grayIcon) {
		this.mGrayIcon = grayIcon;
	}
}
