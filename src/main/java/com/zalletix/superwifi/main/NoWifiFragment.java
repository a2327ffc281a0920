/*
 * Shown while Wi-Fi is off: both the toggle and the image turn Wi-Fi on, switch the views to a
 * connecting state, disable navigation in MainActivity and start ConnectCheckRunnable polling
 * through the shared handler. The runnable reads wifiHelper, activity and handler from this
 * fragment and replaces it with WifiMainFragment once scan results appear. Turning the toggle off
 * only disables Wi-Fi.
 */
package com.zalletix.superwifi.main;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ToggleButton;

import com.umeng.analytics.MobclickAgent;
import com.wifizn.wnxhzq.R;
import com.zalletix.superwifi.activity.MainActivity;
import com.zalletix.superwifi.utils.WifiHelper;

public class NoWifiFragment extends Fragment implements View.OnClickListener,
		CompoundButton.OnCheckedChangeListener {

	private View rootView;

	private ToggleButton wifiToggle;
	private ImageView noWifiImage;
	/**
	 * Package-private so ConnectCheckRunnable can read it.
	 */
	WifiHelper wifiHelper;
	MainActivity activity;

	private ProgressBar progressBar;
	private View tipTop;
	private View tipBottom;
	private View linkingView;
	/**
	 * The polling runnable posts to this handler and cancels itself on it.
	 */
	Handler handler = new Handler();

	/**
	 * Mirrors the radio state into the toggle. Because the listener is already attached, a change
	 * here fires onCheckedChanged, so finding Wi-Fi on with the toggle unchecked also runs the
	 * connecting path.
	 */
	private void syncToggle() {

		if (wifiHelper.isWifiEnabled()) {
			wifiToggle.setChecked(true);
		} else {
			wifiToggle.setChecked(false);
		}
	}

	/**
	 * Each call posts a new runnable; its first run comes after one second, and it then reposts
	 * itself.
	 */
	private void scheduleCheck() {
		ConnectCheckRunnable runnable = new ConnectCheckRunnable(this);
		handler.postDelayed(runnable, 1000);
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// Setting the state the button already has does not notify the listener again, so this
		// does not recurse.
		wifiToggle.setChecked(isChecked);
		if (isChecked) {
			wifiHelper.enableWifi();
			noWifiImage.setImageResource(R.drawable.wifi_zzdk);
			activity.setNavigationEnabled(false);
			progressBar.setVisibility(View.VISIBLE);
			linkingView.setVisibility(View.VISIBLE);
			tipTop.setVisibility(View.GONE);
			tipBottom.setVisibility(View.GONE);

			scheduleCheck();

		} else {

			// The connecting views are left as they are, and a poll started earlier keeps
			// reposting until it sees Wi-Fi enabled.
			wifiHelper.disableWifi();

		}
	}

	@Override
	public void onClick(View v) {
		// Handle clicks for buttons
		switch (v.getId()) {

		// Runs the same steps as switching the toggle on, but leaves the toggle itself unchanged.
		case R.id.imageView_nowifi:
			wifiHelper.enableWifi();
			activity.setNavigationEnabled(false);
			noWifiImage.setImageResource(R.drawable.wifi_zzdk);
			progressBar.setVisibility(View.VISIBLE);
			linkingView.setVisibility(View.VISIBLE);
			tipTop.setVisibility(View.GONE);
			tipBottom.setVisibility(View.GONE);

			scheduleCheck();

			break;
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		rootView = inflater.inflate(R.layout.fragment_nowifi, container, false);

		wifiToggle = (ToggleButton) rootView
				.findViewById(R.id.toggleButton_nowifi);
		noWifiImage = (ImageView) rootView.findViewById(R.id.imageView_nowifi);
		progressBar = (ProgressBar) rootView.findViewById(R.id.progress);
		// Registered before syncToggle runs, which lets the first sync trigger onCheckedChanged.
		wifiToggle.setOnCheckedChangeListener(this);
		noWifiImage.setOnClickListener(this);

		activity = (MainActivity) getActivity();
		wifiHelper = new WifiHelper(getActivity());
		tipTop = rootView.findViewById(R.id.textView4);
		tipBottom = rootView.findViewById(R.id.textView3);
		linkingView = rootView.findViewById(R.id.linking);
		syncToggle();

		return rootView;
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("MainScreen");
	}

	@Override
	public void onResume() {
		super.onResume();

		MobclickAgent.onPageStart("MainScreen");

	}
	

}
