/*
 * Thread that posts one ForgetCheckRunnable to the detail dialog's handler and then ends.
 */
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
		ForgetCheckRunnable check = new ForgetCheckRunnable(this);
		listener.dialog.handler.post(check);
	}
}
