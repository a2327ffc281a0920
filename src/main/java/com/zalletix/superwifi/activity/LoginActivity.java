/*
 * A login screen showing the activity_login layout beneath a custom action bar titled "登录", closed
 * by its back arrow or the back key. onCreate sets the layout before initActionBar and before
 * looking up the find-password text, since both need the inflated views. The activity registers
 * with AppManager and reports resume and pause to MobclickAgent as "SplashScreen".
 */
package com.zalletix.superwifi.activity;

import android.graphics.Paint;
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

public class LoginActivity extends SlidingFragmentActivity implements
		View.OnClickListener {
	/**
	 * Custom bar view; only its back arrow and title are wired up here.
	 */
	private View actionBarView;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_login);
		initActionBar();
		// The content view must already be set so findViewById below can find the find-password
		// text.
		AppManager.getInstance().addActivity(this);
		// Underlines the find-password text so it reads as a link, keeping the paint's other flags.
		TextView successTip = (TextView) findViewById(R.id.textView_findpasswod);
		successTip.getPaint().setFlags(successTip.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG);

	}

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
		titleTextView.setText("登录");

		ActionBar actionBar = getSupportActionBar();
		actionBar.setCustomView(actionBarView);
		actionBar.setDisplayShowCustomEnabled(true);
		actionBar.setDisplayShowTitleEnabled(false);
		actionBar.setDisplayShowHomeEnabled(false);

		// Swiping the sliding menu is disabled, but the library still requires a behind layout, so
		// menu_bg is set anyway.
		SlidingMenu slidingMenu = getSlidingMenu();
		slidingMenu.setTouchModeAbove(SlidingMenu.TOUCHMODE_NONE);
		setBehindContentView(R.layout.menu_bg);// 设置menu的布局文件

	}

	@Override
	public void onClick(View v) {
		// Only the back arrow's id is handled; other views are never registered with this
		// listener.
		switch (v.getId()) {
		case R.id.imageview_back:
			finish();
			break;

		default:
			break;
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back calls finish, then the event continues to the superclass like every other key.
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
