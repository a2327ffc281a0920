/*
 * Stand-in for Baidu's BitmapDescriptor: names the drawable resource a marker is drawn with.
 */
package com.baidu.mapapi.map;

public class BitmapDescriptor {

	private final int resId;

	BitmapDescriptor(int resId) {
		this.resId = resId;
	}

	public int getResId() {
		return resId;
	}
}
