/*
 * Holds the three views of a Wi-Fi list row so WifiListAdapter can rebind a recycled row without
 * looking them up again.
 */
package com.zalletix.superwifi.main;

import android.widget.ImageView;
import android.widget.TextView;

class WifiItemViewHolder {

	public TextView ssidText;
	public ImageView levelImage;
	public TextView levelText;

	final WifiMainFragment owner;

	WifiItemViewHolder(WifiMainFragment owner) {
		this.owner = owner;
	}
}
