/*
 * Forgets the network by the dialog's WifiInfo network id; only a successful removal starts the
 * disconnect check and closes the dialog.
 */
package com.zalletix.superwifi.utils;

import android.view.View;

class ForgetClickListener implements View.OnClickListener {
	final WifiDetailDialog dialog;

	ForgetClickListener(WifiDetailDialog wifiDetailDialog) {
		this.dialog = wifiDetailDialog;
	}

	@Override
	public void onClick(View view) {
		int netId = dialog.wifiInfo.getNetworkId();
		boolean res = dialog.wifiManager.removeNetwork(netId);
		if (res) {
			ForgetNetworkThread thread = new ForgetNetworkThread(this);
			thread.start();
			dialog.cancel();
		}

	}
}
