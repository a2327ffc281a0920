package com.zalletix.superwifi.utils;

import android.os.Handler;
import android.os.Message;

import com.wifizn.wnxhzq.R;

/**
 * Message 2 clears the caller's views and resets the stored SSID, signal level and speed-up
 * bonus once Wi-Fi is no longer connected.
 */
class WifiDetailHandler extends Handler
{
	final WifiDetailDialog dialog;

	WifiDetailHandler(WifiDetailDialog dialog)
	{
		this.dialog = dialog;
	}

	@Override
	public void handleMessage(Message msg)
	{
		switch (msg.what)
		{
		 case 2:
			dialog.ssidView.setText("");
			dialog.statusText.setText("网络未连接");
			dialog.app.setConnectedSsid(null);
			dialog.app.setConnectedLevel(null);
			dialog.app.setSpeedUpBonus(0);
			this.dialog.signalIcon.setImageDrawable(this.dialog.context.getResources().getDrawable(R.drawable.wifi_off));
			break;
		 default:
			break;
		}
	}
}
