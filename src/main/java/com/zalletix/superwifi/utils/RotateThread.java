package com.zalletix.superwifi.utils;

/**
 * Turns the ring of a MoveTweenView a few degrees every 20 ms, for as long as the app runs.
 * A daemon thread, so it never keeps the process alive on its own.
 */
class RotateThread extends Thread {
	final MoveTweenView view;

	RotateThread(MoveTweenView moveTweenView) {
		this.view = moveTweenView;
		setDaemon(true);
	}

	@Override
	public void run() {
		while (true) {
			// The modulo keeps the angle within 0 to 355.
			view.rotateDegrees = (view.rotateDegrees + 5) % 360;
			// postInvalidate, because invalidate may only be called on the UI thread.
			view.postInvalidate();
			try {
				sleep(20);
			} catch (InterruptedException e) {
				// An interrupt is the only way out of the loop.
				return;
			}
		}
	}
}
