/*
 * A secondary screen that shows the activity_exchange layout under a custom action bar titled
 * "抢流量". Its back arrow and the hardware back key both close it. onCreate sets the content view,
 * builds the bar through initActionBar and registers the activity with AppManager. onResume and
 * onPause report page start and end to MobclickAgent under the page name "SplashScreen".
 */
package com.zalletix.superwifi.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.actionbarsherlock.app.ActionBar;
import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;
import com.jeremyfeinstein.slidingmenu.lib.app.SlidingFragmentActivity;
import com.umeng.analytics.MobclickAgent;
import com.wifizn.wnxhzq.R;
import com.zalletix.superwifi.utils.AppManager;

public class ExchangeActivity extends SlidingFragmentActivity implements
		View.OnClickListener {

	/**
	 * Custom bar inflated by initActionBar; its back arrow routes taps to onClick through this
	 * activity.
	 */
	private View actionBarView;

	/**
	 * 初始化ActionBar
	 * 
	 */
	private void initActionBar() {

		actionBarView = getLayoutInflater()
				.inflate(R.layout.actionbar_bg1, null);
		ImageView backImageView = (ImageView) actionBarView
				.findViewById(R.id.imageview_back);
		backImageView.setOnClickListener(this);

		TextView titleTextView = (TextView) actionBarView
				.findViewById(R.id.textview_actionbarTitle);
		titleTextView.setText("抢流量");

		ActionBar actionBar = getSupportActionBar();
		actionBar.setCustomView(actionBarView);
		actionBar.setDisplayShowCustomEnabled(true);
		actionBar.setDisplayShowTitleEnabled(false);
		actionBar.setDisplayShowHomeEnabled(false);

		// Touch mode none stops the inherited sliding menu from being swiped open, but a behind
		// view is still set because the SlidingMenu library requires one during onCreate.
		SlidingMenu slidingMenu = getSlidingMenu();
		slidingMenu.setTouchModeAbove(SlidingMenu.TOUCHMODE_NONE);
		setBehindContentView(R.layout.menu_bg);// 设置menu的布局文件

	}

	@Override
	public void onClick(View v) {
		// Only the back arrow is wired to this listener, so any other id falls through and does
		// nothing.
		switch (v.getId()) {
		case R.id.imageview_back:
			finish();
			break;

		default:
			break;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_exchange);
		initActionBar();
		AppManager.getInstance().addActivity(this);

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back finishes the page, then every key, back included, is still handed to the
		// superclass.
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			finish();
			break;
		default:

		}
		return super.onKeyDown(keyCode, event);

	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("SplashScreen");
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("SplashScreen");
		MobclickAgent.onResume(this);
	}

}
