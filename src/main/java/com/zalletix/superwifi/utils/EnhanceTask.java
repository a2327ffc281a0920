/*
 * Counts a progress value up on a background thread and shows each step in the bar and the percent
 * text on the UI thread. When the loop ends, it calls goToMain on the splash activity.
 */
package com.zalletix.superwifi.utils;

import android.os.AsyncTask;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.zalletix.superwifi.activity.SplashActivity;

/**
 * Runs the splash progress from 0 to 100 in about two seconds, then opens the main screen.
 */
public class EnhanceTask extends AsyncTask<Void, Integer, Void> {
	private SplashActivity splashActivity;
	private ProgressBar progressBar;
	private TextView progressText;

	public EnhanceTask(SplashActivity splashActivity, ProgressBar progressBar, TextView progressText) {
		this.splashActivity = splashActivity;
		this.progressBar = progressBar;
		this.progressText = progressText;
	}

	@Override
	protected Void doInBackground(Void... params) {
		// The loop publishes 101 values, 0 through 100 inclusive, so the last step shown is 100%.
		for (int i = 0; i <= 100; i++) {
			publishProgress(i);
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
		return null;
	}

	@Override
	protected void onProgressUpdate(Integer... values) {
		progressBar.setProgress(values[0]);
		progressText.setText(values[0] + "%");
	}

	@Override
	protected void onPostExecute(Void result) {
		splashActivity.goToMain();
	}
}
