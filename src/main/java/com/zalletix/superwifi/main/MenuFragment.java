/*
 * Inflates the menu layout, sets itself as click listener on five entry views and routes each
 * click by view id. Four entries start an activity through an explicit Intent, and the speed-test
 * entry is handed to MainActivity.selectSpeedTest. Analytics page tracking starts in onResume and
 * ends in onPause under the name "MainScreen".
 */
package com.zalletix.superwifi.main;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.wifizn.wnxhzq.R;
import com.zalletix.superwifi.activity.ExchangeActivity;
import com.zalletix.superwifi.activity.HelpActivity;
import com.zalletix.superwifi.activity.LoginActivity;
import com.zalletix.superwifi.activity.MainActivity;
import com.zalletix.superwifi.activity.ShowMapActivity;

/**
 * Side menu that opens the exchange, speed test, map, login and help screens.
 */
public class MenuFragment extends Fragment implements View.OnClickListener {

	/**
	 * Image and label pairs for each entry, looked up in onCreateView.
	 */
	private ImageView qllImage;
	private TextView qllText;
	private ImageView cesuImage;
	private TextView cesuText;
	private ImageView redianImage;
	private TextView redianText;
	private ImageView loginImage;
	private TextView loginText;
	private ImageView helpImage;
	private TextView helpText;

	/**
	 * The cast assumes a MainActivity host, and the result is used only by the speed-test case.
	 */
	@Override
	public void onClick(View v) {
		// Handle clicks for buttons
		MainActivity activity = (MainActivity) getActivity();
		// One Intent per click gets a target class only in the cases that start an activity; ids
		// without a case do nothing.
		Intent intent = new Intent();
		switch (v.getId()) {

		case R.id.qiangliuliang:
			intent.setClass(getActivity(), ExchangeActivity.class);
			getActivity().startActivity(intent);

			break;
		case R.id.cesu:
			// The speed test opens inside MainActivity instead of as a new activity.
			activity.selectSpeedTest();
			break;
		case R.id.redian:
			intent.setClass(getActivity(), ShowMapActivity.class);
			getActivity().startActivity(intent);

			break;

		case R.id.login:
			intent.setClass(getActivity(), LoginActivity.class);
			getActivity().startActivity(intent);

			break;
		case R.id.help:
			intent.setClass(getActivity(), HelpActivity.class);
			getActivity().startActivity(intent);

			break;
		
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		View rootView = inflater.inflate(R.layout.fragment_menu, container,
				false);
		// Listeners go on the entry containers, and clicks arrive in onClick keyed by these ids,
		// so a new entry needs both a listener here and a case there.
		rootView.findViewById(R.id.qiangliuliang).setOnClickListener(this);
		rootView.findViewById(R.id.login).setOnClickListener(this);
		rootView.findViewById(R.id.help).setOnClickListener(this);
		rootView.findViewById(R.id.redian).setOnClickListener(this);
		rootView.findViewById(R.id.cesu).setOnClickListener(this);

		qllImage = ((ImageView) rootView.findViewById(R.id.qll_iamge));
		qllText = ((TextView) rootView.findViewById(R.id.qll_text));

		cesuImage = ((ImageView) rootView.findViewById(R.id.cesu_image));
		cesuText = ((TextView) rootView.findViewById(R.id.cesu_text));

		redianImage = ((ImageView) rootView.findViewById(R.id.redian_image));
		redianText = ((TextView) rootView.findViewById(R.id.redian_text));

		loginImage = ((ImageView) rootView.findViewById(R.id.login_image));
		loginText = ((TextView) rootView.findViewById(R.id.login_text));

		helpImage = ((ImageView) rootView.findViewById(R.id.help_image));
		helpText = ((TextView) rootView.findViewById(R.id.help_text));


		return rootView;
	}
	/**
	 * "MainScreen" is also the page name used by MoreFragment, NoWifiFragment and
	 * SpeedTestFragment.
	 */
	@Override
	public void onResume()
	{
		super.onResume();
		MobclickAgent.onPageStart("MainScreen");
	}
	/**
	 * This onPageEnd pairs with the onPageStart in onResume.
	 */
	@Override
	public void onPause()
	{
		super.onPause();
		MobclickAgent.onPageEnd("MainScreen");
	}
}
