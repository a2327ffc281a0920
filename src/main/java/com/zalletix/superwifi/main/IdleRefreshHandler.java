/*
 * Clears the application's accelerated flag the first time the message queue goes idle; returning
 * false removes the handler after that one run.
 */
package com.zalletix.superwifi.main;

import android.os.MessageQueue;

class IdleRefreshHandler implements MessageQueue.IdleHandler {

	final WifiMainFragment owner;

	IdleRefreshHandler(WifiMainFragment owner) {
		this.owner = owner;
	}

	@Override
	public boolean queueIdle() {
		owner.app.setAccelerated(false);
		return false;
	}
}
