/*
 * Receives speed updates as a two-string array, a speed in KB per second and a progress value, and
 * writes them to SpeedTestFragment's progress view.
 */
package com.zalletix.superwifi.main;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import java.text.DecimalFormat;

class SpeedResultHandler extends Handler {

	final SpeedTestFragment owner;
	
	SpeedResultHandler(SpeedTestFragment owner) {
		
		this.owner = owner;
	}
	@Override
	public void handleMessage(Message msg) {
		String[] speedAndProgress = (String[]) msg.obj;
		Log.i("wo", speedAndProgress[0]);
		// For the marker string, only progress is updated. From 1024 upward the speed shows in M/s
		// with one decimal (1536 / 1024 gives "1.5M/s"); below that the raw string shows with
		// "Kb/s".
		if (!"\u221e".equals(speedAndProgress[0])) {

			Float speed = Float.valueOf(speedAndProgress[0]);
			if (speed >= 1024f) {

				DecimalFormat df = new DecimalFormat(".0");
				Float result = Float.valueOf(speedAndProgress[0])
						/ 1024f;
				owner.progressView.setText(df.format(result) + "M/s");
			} else {
				owner.progressView.setText(speedAndProgress[0]
						+ "Kb/s");
			}

		}

		// The progress string must parse as an integer, or this throws.
		owner.progressView.setProgress(Integer.valueOf(speedAndProgress[1]));
	}
}
