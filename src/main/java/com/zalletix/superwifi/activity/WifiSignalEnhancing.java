/*
 * Screen that shows the signal-boosting progress. onCreate reads the connected level from the
 * shared MyApp, strips its last character into signalValue, and starts EnhancingProgressThread,
 * which reads app and signalValue to drive the ripple view and the progress bar. The back button
 * only finishes the activity.
 */
package com.zalletix.superwifi.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.wifizn.wnxhzq.R;
import com.zalletix.superwifi.utils.MyApp;
import com.zalletix.superwifi.utils.MyProgressBar;
import com.zalletix.superwifi.utils.WifilEnhance;

public class WifiSignalEnhancing extends Activity implements View.OnClickListener {
	String signalValue;
	MyApp app;

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.wifisignalenhancing_back:
			this.finish();
			break;
		default:
			break;
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_wifienhancing);
		app = (MyApp) getApplication();
		// signalValue stays null when no level is set, and the thread checks the same condition
		// and then does nothing. For example, a level of "75%" gives "75".
		if (app.getConnectedLevel() != null && !"".equals(app.getConnectedLevel()))
			signalValue = app.getConnectedLevel().substring(0, app.getConnectedLevel().length() - 1);
		WifilEnhance wifiEnhance = (WifilEnhance) findViewById(R.id.wifienhance);// 波纹动画控件
		MyProgressBar mProgressBar = (MyProgressBar) findViewById(R.id.progressBar1);
		EnhancingProgressThread thread = new EnhancingProgressThread(this,
				wifiEnhance, mProgressBar);
		thread.start();
		findViewById(R.id.wifisignalenhancing_back)
				.setOnClickListener(this);
	}

}
