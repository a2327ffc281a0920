/*
 * A signal-boost screen that reads the connected signal level stored in MyApp, starts an
 * EnhanceProgressThread with the WifiSignalEnhanceView, and shows how much boost remains. Buttons
 * open WifiSignalEnhancing or Yingjianjiasu, or close the screen. When the level is known, a bonus
 * is drawn from MyApp until it fits under 100 with the level, and the result is saved back into
 * MyApp. The frame animation is handed to an idle handler on this thread's queue instead of being
 * used directly in onCreate.
 */
package com.zalletix.superwifi.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Looper;
import android.os.MessageQueue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.wifizn.wnxhzq.R;
import com.zalletix.superwifi.utils.MyApp;
import com.zalletix.superwifi.utils.WifiSignalEnhanceView;

public class WifiSignalEnhance extends Activity implements View.OnClickListener {
	MyApp app;
	/**
	 * Connected level with its last character removed; it stays null when MyApp has no level.
	 */
	String signalValue;
	@Override
	public void onClick(View v) {
		// Built for every click but only used by the two cases that open another activity.
		Intent intent=new Intent();

		switch (v.getId()) {
		case R.id.wifisignalenhance_back:
			finish();
			break;
		case R.id.to_enhancing1:
		case R.id.to_enhancing2:
			intent.setClass(WifiSignalEnhance.this, WifiSignalEnhancing.class);
			startActivity(intent);
			break;
		case R.id.to_yingjianjiasu:
			intent.setClass(WifiSignalEnhance.this, Yingjianjiasu.class);
			startActivity(intent);
			break;


		default:
			break;
		}

	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_wifisignalenhance);
		app = ((MyApp) getApplication());
		// The level is only used when it is neither empty nor null; the same guard below protects
		// the parse of signalValue.
		if(!("".equals(app.getConnectedLevel())||app.getConnectedLevel()==null)){
			// Drops the final character of the stored level before parsing it as an integer.
			signalValue = app.getConnectedLevel().substring(0, app.getConnectedLevel().length()-1);
		}
		WifiSignalEnhanceView wifisignalEnhanceView = (WifiSignalEnhanceView) this
				.findViewById(R.id.wifinsignalenhance);
		// The thread gets this activity and the view it drives, and starts before the buttons are
		// wired up.
		new EnhanceProgressThread(WifiSignalEnhance.this, wifisignalEnhanceView)
				.start();
		findViewById(R.id.to_enhancing1).setOnClickListener(this);
		findViewById(R.id.to_enhancing2).setOnClickListener(this);
		findViewById(R.id.to_yingjianjiasu).setOnClickListener(this);
		ImageView imageView = (ImageView) findViewById(R.id.image_move);
		findViewById(R.id.wifisignalenhance_back).setOnClickListener(this);
		TextView txt_increase = (TextView) this
				.findViewById(R.id.txt_increase);
		if(!("".equals(app.getConnectedLevel())||app.getConnectedLevel()==null)){
			// Levels of 95 or below get a drawn bonus; anything above gets 0.
			if (Integer.parseInt(signalValue)<=95) {
				int bonus = 100;
				// Starting at 100 forces at least one draw for any level above 0; for level 80
				// draws repeat until one is at most 20. A level of 0 keeps the bonus at 100
				// without drawing.
				while (Integer.parseInt(signalValue)+bonus > 100) {
					bonus = app.getRandomSpeedUpBonus();
				}
				app.setSpeedUpBonus(bonus);
				txt_increase.setText("还可以增强" + bonus + "%");
			}else {
				txt_increase.setText("还可以增强" + 0 + "%");
				app.setSpeedUpBonus(0);
			}
		}
		
		imageView.setBackgroundResource(R.drawable.frame);
		AnimationDrawable anim = (AnimationDrawable)imageView.getBackground();
		// Idle handlers run once this thread's queue has no pending messages, which is after
		// onCreate and the first layout.
		MessageQueue msgQueue = Looper.myQueue() ;
        msgQueue.addIdleHandler(new StartAnimationIdleHandler(WifiSignalEnhance.this,anim));
	}

}
