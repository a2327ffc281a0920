/*
 * Binds scan results to rows of the nearby Wi-Fi list, reusing rows through a WifiItemViewHolder
 * kept as the view tag. Each row shows the SSID, a signal percentage from WifiMainFragment's
 * wifiHelper and one of four signal icons. In accelerated mode, the row for the connected SSID
 * shows the stored connected level plus the speed-up bonus instead.
 */
package com.zalletix.superwifi.main;

import android.content.Context;
import android.net.wifi.ScanResult;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.wifizn.wnxhzq.R;

import java.util.List;

public class WifiListAdapter extends BaseAdapter {

	final WifiMainFragment owner;

	LayoutInflater inflater;

	/**
	 * The constructor keeps this reference, and every adapter call reads size and items from the
	 * list.
	 */
	List<ScanResult> wifiList;

	public WifiListAdapter(WifiMainFragment owner, Context context, List<ScanResult> wifiList) {
		this.owner = owner;
		inflater = LayoutInflater.from(context);
		this.wifiList = wifiList;

	}

	@Override
	public int getCount() {
		return wifiList.size();
	}

	/**
	 * Returns the position itself, not the ScanResult.
	 */
	@Override
	public Object getItem(int position) {
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		WifiItemViewHolder holder = null;

		ScanResult result = wifiList.get(position);

		// Views are inflated and looked up only for new rows; recycled rows reuse the holder from
		// their tag.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.item_wifi_near, null);

			TextView ssidText = (TextView) convertView
					.findViewById(R.id.textView_ssid);
			TextView levelText = (TextView) convertView
					.findViewById(R.id.textView_level);

			ImageView levelImage = (ImageView) convertView
					.findViewById(R.id.imageView_level);

			holder = new WifiItemViewHolder(owner);
			holder.levelText = levelText;

			holder.levelImage = levelImage;

			holder.ssidText = ssidText;

			convertView.setTag(holder);
		} else {
			holder = (WifiItemViewHolder) convertView.getTag();
		}

		holder.ssidText.setText(result.SSID);
		// The normal percentage is written unless this row is the connected network while
		// accelerated; the next block covers exactly that case, so each row gets one of the two
		// texts.
		if (!result.SSID.equals(owner.app.getConnectedSsid()) || !(owner.app.isAccelerated()))
		{
			holder.levelText.setText(owner.wifiHelper
					.getSignalPercent(result.level));
		}
		// The last character of the stored connected level is cut off before parseInt, so the
		// level must be digits followed by one character, or this throws.
		if(owner.app.isAccelerated() && result.SSID.equals(owner.app.getConnectedSsid()))
		{
			// the connected network shows its own percentage (e.g. "80%") plus the speed-up bonus
			int percent = Integer.parseInt(owner.app.getConnectedLevel().substring(0,owner.app.getConnectedLevel().length()-1));
			holder.levelText.setText(percent+owner.app.getSpeedUpBonus()+"%");
		}
		// The signal is bucketed into 4 steps: 3 gets wifi_s_on, 2 and 1 get the middle icons, and
		// any other value gets wifi_s0_on.
		int level = owner.wifiHelper.calculateSignalLevel(result.level, 4);
		if (level == 3) {
			holder.levelImage.setImageDrawable(owner.getResources()
					.getDrawable(R.drawable.wifi_s_on));

		} else if (level == 2) {
			holder.levelImage.setImageDrawable(owner.getResources()
					.getDrawable(R.drawable.wifi_s2_on));

		} else if (level == 1) {
			holder.levelImage.setImageDrawable(owner.getResources()
					.getDrawable(R.drawable.wifi_s1_on));

		} else {
			holder.levelImage.setImageDrawable(owner.getResources()
					.getDrawable(R.drawable.wifi_s0_on));
		}
		return convertView;
	}
}
