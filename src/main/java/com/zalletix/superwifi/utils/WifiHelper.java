/*
 * Wraps the system WifiManager to turn Wi-Fi on and off, read connection and scan data, rate
 * signal strength and build WifiConfiguration objects for open, WEP and WPA-PSK networks.
 * createConfiguration looks up any saved configuration for the same SSID through findConfiguration
 * and removes it before returning the new one. Adding and connecting are left to the caller.
 */
package com.zalletix.superwifi.utils;

import android.content.Context;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import java.util.Iterator;
import java.util.List;

public class WifiHelper {
	private WifiManager wifiManager;
	private Context context;

	public WifiHelper(Context context) {
		this.context = context;
		wifiManager = (WifiManager) this.context.getApplicationContext()
				.getSystemService(Context.WIFI_SERVICE);
	}

	/**
	 * Matches a saved configuration whose SSID equals the name either quoted or bare; returns null
	 * when there is no list or no match.
	 */
	private WifiConfiguration findConfiguration(String ssid) {
		List<WifiConfiguration> configs = wifiManager.getConfiguredNetworks();
		if (configs != null) {
			for (Iterator<WifiConfiguration> iterator = configs.iterator(); iterator
					.hasNext();) {
				WifiConfiguration config = iterator.next();
				if (config.SSID.equals("\"" + ssid + "\"")
						|| config.SSID.equals(ssid)) {
					return config;
				}
			}
		}
		return null;
	}

	/**
	 * Delegates to the static WifiManager method, giving a level from 0 to numLevels - 1.
	 */
	public int calculateSignalLevel(int rssi, int numLevels) {
		return WifiManager.calculateSignalLevel(rssi, numLevels);
	}

	/**
	 * Never returns null: types 1, 2 and 3 set open, WEP and WPA-PSK fields, and any other type
	 * yields a configuration with only the quoted SSID.
	 */
	public WifiConfiguration createConfiguration(String ssid, String pwd, int type) {
		WifiConfiguration wifiConfig = new WifiConfiguration();
		wifiConfig.allowedAuthAlgorithms.clear();
		wifiConfig.allowedGroupCiphers.clear();
		wifiConfig.allowedKeyManagement.clear();
		wifiConfig.allowedPairwiseCiphers.clear();
		wifiConfig.allowedProtocols.clear();
		wifiConfig.SSID = "\"" + ssid + "\"";

		WifiConfiguration tempConfig = findConfiguration(ssid);
		if (tempConfig != null) {
			wifiManager.removeNetwork(tempConfig.networkId);
		}

		if (type == 1) {
			wifiConfig.wepKeys[0] = "";
			wifiConfig.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
			wifiConfig.wepTxKeyIndex = 0;
		}
		if (type == 2) {
			wifiConfig.hiddenSSID = true;
			wifiConfig.wepKeys[0] = "\"" + pwd + "\"";
			wifiConfig.allowedAuthAlgorithms.set(WifiConfiguration.AuthAlgorithm.SHARED);
			wifiConfig.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.CCMP);
			wifiConfig.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.TKIP);
			wifiConfig.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.WEP40);
			wifiConfig.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.WEP104);
			wifiConfig.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
			wifiConfig.wepTxKeyIndex = 0;
		}
		if (type == 3) {
			wifiConfig.preSharedKey = "\"" + pwd + "\"";
			wifiConfig.hiddenSSID = true;
			wifiConfig.allowedAuthAlgorithms.set(WifiConfiguration.AuthAlgorithm.OPEN);
			wifiConfig.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.TKIP);
			wifiConfig.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.WPA_PSK);
			wifiConfig.allowedPairwiseCiphers.set(WifiConfiguration.PairwiseCipher.TKIP);
			wifiConfig.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.CCMP);
			wifiConfig.allowedPairwiseCiphers.set(WifiConfiguration.PairwiseCipher.CCMP);
			wifiConfig.status = WifiConfiguration.Status.ENABLED;
		}

		return wifiConfig;
	}

	public WifiInfo getWifiInfo() {
		return wifiManager.getConnectionInfo();
	}

	
	/**
	 * Linear over the 45 dBm from -100 to -55, then truncated: -70 gives 30 * 100 / 45 = 66.67, so
	 * 66%. Values of -100 or lower give 0%, and -55 or higher give 100%.
	 */
	public String getSignalPercent(int rssi) {
		String signalLevel = "0%";
		if (rssi <= -100) {
			signalLevel = "0%";
		} else if (rssi >= -55) {
			signalLevel = "100%";
		} else {
			int signal = (int) ((rssi + 100) * 100.0F / 45.0F);
			signalLevel = String.valueOf(signal) + "%";
		}
		return signalLevel;
	}


	/**
	 * Returns true only if this call itself requests enabling; returns false when Wi-Fi is already
	 * on or already enabling.
	 */
	public boolean enableWifi() {
		boolean bRet=false;
		if (!wifiManager.isWifiEnabled()) {
			if (WifiManager.WIFI_STATE_ENABLING != wifiManager.getWifiState()) {
				bRet=wifiManager.setWifiEnabled(true);
			}
	      }
		return bRet;
		
	}
	/**
	 * Returns true when Wi-Fi is already off, otherwise the result of the disable request.
	 */
	public boolean disableWifi() {
		boolean  bRet=false;
		if(!wifiManager.isWifiEnabled()){
			return true;
		}else{
			bRet=wifiManager.setWifiEnabled(false);
		}
		return bRet;
	}
	public boolean isWifiEnabled() {
		return 	wifiManager.isWifiEnabled();
	}
	public WifiInfo getConnectionInfo() {
		return	wifiManager.getConnectionInfo();
	}
	
	public List<ScanResult> getScanResults() {
		return wifiManager.getScanResults();
	}

	}
