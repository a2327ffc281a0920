/*
 * A launch screen that turns Wi-Fi on if it is neither on nor already turning on, then after a
 * fixed delay runs SplashTaskRunnable bound to this activity. goToMain opens MainActivity and
 * finishes the splash so back does not return to it. onDestroy clears the handler so a pending
 * task cannot run after the activity is gone. Page start and end are reported to MobclickAgent as
 * "SplashScreen".
 */
package com.zalletix.superwifi.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.wifizn.wnxhzq.R;
import com.zalletix.superwifi.utils.AppManager;

public class SplashActivity extends Activity {

	/**
	 * Handler on the UI thread; it holds only the delayed splash task, so onDestroy can clear
	 * everything in it.
	 */
	private Handler handler = new Handler();

	WindowManager windowManager;
	RelativeLayout updateDialogLayout;
	ProgressBar progressView;
	TextView progressText;

	/**
	 * 程序启动时，打开wifi开关
	 */
	private void enableWifiIfNeeded() {
		WifiManager wifiManager = (WifiManager) getSystemService(Context.WIFI_SERVICE);
		// Skips the call while the state is already enabling, so an enable request is not repeated
		// while one is in progress.
		if (!wifiManager.isWifiEnabled()
				&& WifiManager.WIFI_STATE_ENABLING != wifiManager
						.getWifiState()) {
			wifiManager.setWifiEnabled(true);
		}

	}

	/**
	 * 进入主页面
	 */
	public void goToMain() {
		Intent intent = new Intent();
		intent.setClass(SplashActivity.this, MainActivity.class);
		startActivity(intent);
		// Finishing removes the splash from the back stack, so back from MainActivity does not
		// show it again.
		finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_splash);
		progressView = (ProgressBar) findViewById(R.id.splash_progress);
		progressText = (TextView) findViewById(R.id.splash_progress_text);
		// 打开WiFi开关
		enableWifiIfNeeded();

		AppManager.getInstance().addActivity(this);

		windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
		// The update dialog is inflated with no parent and is not attached to the window here.
		updateDialogLayout = (RelativeLayout) getLayoutInflater().inflate(
				R.layout.update_dialog, null);


		// Delay of 3000 ms; the posted task holds this activity and is removed if it is destroyed
		// earlier.
		handler.postDelayed(new SplashTaskRunnable(SplashActivity.this), 3000);

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// A null token removes every pending callback and message, including the delayed splash
		// task.
		handler.removeCallbacksAndMessages(null);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Returns true with no items added, so the menu is allowed but empty.
		return true;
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
