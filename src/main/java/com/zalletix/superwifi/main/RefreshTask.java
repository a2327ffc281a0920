/*
 * Waits three seconds off the UI thread, then on the UI thread refreshes WifiMainFragment's switch
 * state and its nearby and operator lists, starts a new scan and ends the pull-to-refresh
 * animation.
 */
package com.zalletix.superwifi.main;

import android.os.AsyncTask;

class RefreshTask extends AsyncTask<Void, Integer, String[]> {

	final WifiMainFragment owner;

	RefreshTask(WifiMainFragment owner) {
		this.owner = owner;
	}

	@Override
	protected String[] doInBackground(Void... params) {

		try {
			Thread.sleep(3000);
		} catch (InterruptedException e) {
		}
		return null;
	}

	@Override
	protected void onPostExecute(String[] result) {
		// An exception in any step skips the steps after it, onRefreshComplete included.
		try {
			owner.updateSwitchState();
			owner.refreshNearWifi();
			owner.refreshOperatorList();
			owner.scanWifiAsync();
			owner.pullRefreshView.onRefreshComplete();
		} catch (Exception e) {

		}
	}
}
