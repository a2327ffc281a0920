/*
 * Stand-in for Baidu's LocationClientOption: the mode picks the providers LocationClient asks;
 * coordinate type and address flag are ignored (fixes are plain WGS84, without address).
 */
package com.baidu.location;

public class LocationClientOption {

	public enum LocationMode {
		/** GPS first, then network. */
		Hight_Accuracy,
		/** Network only. */
		Battery_Saving,
		/** GPS only. */
		Device_Sensors
	}

	LocationMode locationMode = LocationMode.Hight_Accuracy;

	public void setLocationMode(LocationMode mode) {
		locationMode = mode;
	}

	public void setCoorType(String coorType) {
	}

	public void setIsNeedAddress(boolean isNeedAddress) {
	}
}
