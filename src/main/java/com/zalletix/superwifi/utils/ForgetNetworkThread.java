package com.zalletix.superwifi.utils;

class ForgetNetworkThread extends Thread
{
	final ForgetClickListener listener;

	ForgetNetworkThread(ForgetClickListener clickListener)
	{
		this.listener = clickListener;
	}

	@Override
	public void run()
	{
		System.currentTimeMillis();
		// Starts the disconnect poll on the dialog handler's thread.
		ForgetCheckRunnable thread = new ForgetCheckRunnable(this);
		listener.dialog.handler.post(thread);
	}
}
