/*
 * Runnable that reposts itself on the detail dialog's handler each pass until Wi-Fi is no longer
 * connected, then sends message 2 and removes its pending repost.
 */
package com.zalletix.superwifi.utils;

import android.util.Log;

class ForgetCheckRunnable implements Runnable
{
	final ForgetNetworkThread thread;

	ForgetCheckRunnable(ForgetNetworkThread thread)
	{
		this.thread = thread;
	}

	@Override
	public void run()
	{
		this.thread.listener.dialog.handler.post(this);
		if (!NetworkUtil.isWifiConnected(this.thread.listener.dialog.context)) {
			this.thread.listener.dialog.handler.sendEmptyMessage(2);
			this.thread.listener.dialog.handler.removeCallbacks(this);
		}
		Log.i("wo", "nikulma");
			
	}
}
