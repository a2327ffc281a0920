/*
 * Click listener that cancels the ConnectDialog it was built with whenever its view is clicked.
 */
package com.zalletix.superwifi.utils;

import android.view.View;

class CancelClickListener implements View.OnClickListener {
	final ConnectDialog dialog;

	CancelClickListener(ConnectDialog connectDialog) {
		this.dialog = connectDialog;
	}

	@Override
	public void onClick(View view) {
		dialog.cancel();
	}

}
