/*
 * Handler that updates a ConnectDialog's views from two codes sent by ConnectPollRunnable: 1 once
 * the current connection matches a scanned network, 2 when the poll times out. Code 1 writes the
 * SSID, the connected status text and a signal icon, and stores the SSID and signal percentage in
 * the app object. Code 2 shows the disconnected state.
 */
package com.zalletix.superwifi.utils;

import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.wifizn.wnxhzq.R;

class ConnectStatusHandler extends Handler
{
	final ConnectDialog owner;

	ConnectStatusHandler(ConnectDialog dialog)
	{
		this.owner = dialog;
	}

	@Override
	public void handleMessage(Message msg)
	{
		switch (msg.what)
		{
		case 1:
			WifiInfo wifiInfo = this.owner.wifiHelper.getConnectionInfo();
			if (this.owner.scanResults == null) {
				break;
			}
			for (ScanResult scanResult : this.owner.scanResults) {
				Log.i("wo", NetworkUtil.isWifiConnected(owner.context)+"::");
				// A scan result counts when its SSID equals the connection's SSID, bare or in
				// quotes, and Wi-Fi is connected; every matching entry is applied, so the last
				// match wins.
				if (!((wifiInfo.getSSID().equals(scanResult.SSID)) || (wifiInfo.getSSID().equals("\"" + scanResult.SSID + "\"")))
						|| (!NetworkUtil.isWifiConnected(owner.context))) {
					continue;
				}
				this.owner.ssidView.setText(scanResult.SSID);
				this.owner.app.setConnectedSsid(scanResult.SSID);
				this.owner.app.setConnectedLevel(this.owner.wifiHelper.getSignalPercent(scanResult.level));
				this.owner.statusText.setText("成功连接到互联网");
				// With 4 levels the result is 0 to 3, and each value picks one of four drawables.
				int level = this.owner.wifiHelper.calculateSignalLevel(scanResult.level, 4);
				if (level == 3) {
					this.owner.signalIcon.setImageDrawable(this.owner.context.getResources().getDrawable(
							R.drawable.wifi_s_on));
				} else if (level == 2) {
					this.owner.signalIcon.setImageDrawable(this.owner.context.getResources().getDrawable(
							R.drawable.wifi_s2_on));
				} else if (level == 1) {
					this.owner.signalIcon.setImageDrawable(this.owner.context.getResources().getDrawable(
							R.drawable.wifi_s1_on));
				} else {
					this.owner.signalIcon.setImageDrawable(this.owner.context.getResources().getDrawable(
							R.drawable.wifi_s0_on));
				}
			}
			break;
		case 2:
			this.owner.ssidView.setText("");
			this.owner.statusText.setText("网络未连接");
			this.owner.signalIcon.setImageDrawable(this.owner.context.getResources()
					.getDrawable(R.drawable.wifi_off));
			break;
		default:
			break;
		}
	}
}
