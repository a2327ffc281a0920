/*
 * Save handler for ConnectDialog. It builds a configuration from the scan result's SSID, the
 * trimmed password and the security type, and adds it. On success it starts connection polling,
 * connects and closes the dialog; on failure it shows the password-error text.
 */
package com.zalletix.superwifi.utils;

import android.net.wifi.WifiConfiguration;
import android.view.View;

import com.wifizn.wnxhzq.R;

class SaveConfigClickListener implements View.OnClickListener {
	final ConnectDialog owner;

	SaveConfigClickListener(ConnectDialog connectDialog) {
		this.owner = connectDialog; 
	}

	@Override
	public void onClick(View view) {
		// Clears any earlier error before a new attempt.
		this.owner.messageView.setText("");
		WifiConfiguration config=owner.wifiHelper.createConfiguration(owner.scanResult.SSID, owner.passwordView.getText().toString().trim(), owner.getSecurityType());
		System.out.println("configuration"+config);
		if(config!=null){
			System.out.println("not null");
			boolean saved=	owner.configManager.addNetwork(config);
			System.out.println(saved);
			if(saved){
				// The poll starts before connect and cancel. configSaved is set only after a
				// successful save.
				ConnectWaitThread thread = new ConnectWaitThread(this);
				thread.start();
				owner.configManager.connect();
				owner.cancel();
				owner.configSaved=true;
				System.out.println("save_cancel");
			}else{
				// Reached when addNetwork returns false; the dialog stays open for another try.
				this.owner.messageView.setText(this.owner.context
						.getResources().getString(R.string.wifi_pwd_error));
			}
		}
	}

}
