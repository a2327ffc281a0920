/*
 * Click listener that cancels its WifiDetailDialog; initViews attaches it to the dialog's cancel
 * button.
 */
package com.zalletix.superwifi.utils;

import android.view.View;

class CloseClickListener implements View.OnClickListener {
	final WifiDetailDialog dialog;

	CloseClickListener(WifiDetailDialog wifiDetailDialog) {
		this.dialog = wifiDetailDialog;
	}

	@Override
	public void onClick(View view) {
		dialog.cancel();
	}

}
