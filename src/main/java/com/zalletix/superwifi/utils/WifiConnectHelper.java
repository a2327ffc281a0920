package com.zalletix.superwifi.utils;

import android.content.Context;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;

/**
 * Adds a network configuration to the system and connects to it.
 */
public class WifiConnectHelper {
	private WifiManager wifiManager;
	// id of the last added network, -1 when none
	private int netId = -1;

	public WifiConnectHelper(Context context) {
		wifiManager = (WifiManager) context.getApplicationContext()
				.getSystemService(Context.WIFI_SERVICE);
	}

	/**
	 * Returns whether the system accepted the configuration.
	 */
	public boolean addNetwork(WifiConfiguration config) {
		// netId is overwritten even on rejection, so after a failed add it is -1 and connect uses
		// that.
		netId = wifiManager.addNetwork(config);
		return netId != -1;
	}

	/**
	 * Uses the id from the last addNetwork. true disables the other saved networks so that this
	 * one is chosen.
	 */
	public void connect() {
		wifiManager.enableNetwork(netId, true);
		wifiManager.reconnect();
	}
}
