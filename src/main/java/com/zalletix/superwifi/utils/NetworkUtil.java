/*
 * Asks the connectivity service about the Wi-Fi network type only, not about whichever network is
 * active.
 */
package com.zalletix.superwifi.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkUtil {
	/**
	 * Whether the Wi-Fi network is connected.
	 */
	public static boolean isWifiConnected(Context context) {
		ConnectivityManager manager = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = manager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
		// The info is null where Wi-Fi is not supported, and that case counts as not connected.
		return info != null && info.isConnected();
	}
}
