/*
 * Polls each second after NoWifiFragment turns Wi-Fi on; once Wi-Fi is enabled and scan results
 * exist, it stops, turns navigation back on and switches MainActivity to WifiMainFragment.
 */
package com.zalletix.superwifi.main;

import com.wifizn.wnxhzq.R;
import com.zalletix.superwifi.activity.MainActivity;

class ConnectCheckRunnable implements Runnable {

	final NoWifiFragment owner;

	ConnectCheckRunnable(NoWifiFragment owner) {
		this.owner = owner;
	}

	@Override
	public void run() {

		// Reposting first keeps the check running every second until removeCallbacks below cancels
		// it.
		owner.handler.postDelayed(this, 1000);
		if (owner.wifiHelper.isWifiEnabled()) {
			if (owner.wifiHelper.getScanResults() != null) {
				owner.handler.removeCallbacks(this);

				MainActivity activity = (MainActivity) owner.getActivity();
				owner.activity.setNavigationEnabled(true);
				try {
					activity.switchFragment(
							owner.getResources().getString(R.string.app_name),
							new WifiMainFragment());
				} catch (Exception e) {

				}
			}
		}
	}

}
