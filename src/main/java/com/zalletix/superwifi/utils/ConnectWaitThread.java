/*
 * Thread that stamps the start time and hands a ConnectPollRunnable to the dialog's handler, which
 * does the actual polling.
 */
package com.zalletix.superwifi.utils;

class ConnectWaitThread extends Thread
{
	final SaveConfigClickListener owner;

	ConnectWaitThread(SaveConfigClickListener listener)
	{
		this.owner =listener;
	}

	@Override
	public void run()
	{
		long startTime = System.currentTimeMillis();
		ConnectPollRunnable poll = new ConnectPollRunnable(this, startTime);
		owner.owner.handler.post(poll);
	}
}
