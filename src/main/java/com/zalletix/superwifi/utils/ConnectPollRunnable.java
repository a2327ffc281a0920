package com.zalletix.superwifi.utils;

import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;

/**
 * Polls on every handler pass until the connected SSID matches a scan result or eight seconds have
 * passed.
 */
class ConnectPollRunnable implements Runnable
{
	final ConnectWaitThread owner;
	private final long startTime;

	ConnectPollRunnable(ConnectWaitThread thread, long time)
	{
		this.owner = thread;
		this.startTime = time;
	}

	@Override
	public void run()
	{
		// Reposts itself first so the poll keeps going. Only the exit paths below remove the
		// pending callback.
		this.owner.owner.owner.handler.post(this);
		WifiInfo wifiInfo = owner.owner.owner.wifiHelper.getConnectionInfo();
		// Without scan results or connection info there is nothing to match on this pass, but the
		// timeout below still applies.
		if (this.owner.owner.owner.scanResults != null && wifiInfo != null) {
			for (ScanResult scanResult : this.owner.owner.owner.scanResults) {
				if ((!scanResult.SSID.equals(wifiInfo.getSSID()))
						&& (!("\"" + scanResult.SSID + "\"").equals(wifiInfo.getSSID()))) {
					continue;
				}
				if (!NetworkUtil.isWifiConnected(owner.owner.owner.context)) {
					continue;
				}
				// The first match sends message 1 once and ends the poll.
				this.owner.owner.owner.handler.sendEmptyMessage(1);
				this.owner.owner.owner.handler.removeCallbacks(this);
				return;
			}
		}
		// give up after 8 seconds without a connection
		if (System.currentTimeMillis() - this.startTime >= 8000L) {
			owner.owner.owner.handler.removeCallbacks(this);
			owner.owner.owner.handler.sendEmptyMessage(2);
		}
	}
}
