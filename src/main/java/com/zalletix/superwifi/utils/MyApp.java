package com.zalletix.superwifi.utils;

import android.app.Application;

import com.baidu.mapapi.SDKInitializer;

import java.util.Random;

public class MyApp extends Application {
	private String ssid;
	private String key;
	private int progress;
	private boolean connected;
	private boolean enabled;

	public void setProgress(int progress) {
		this.progress = progress;
	}

	public void setSsid(String ssid) {
		this.ssid = ssid;
	}

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}
	public int getRandomDelay(){
		Random rand = new Random();
		// Returns a value from 5 to 14 inclusive.
		return rand.nextInt(10)+5;
	}
	public boolean isEnabled() {
		return enabled;
	}

	public int getProgress() {
		return progress;
	}

	public void setKey(String key) {
		this.key = key;
	}

	public void setConnected(boolean connected) {
		this.connected = connected;
	}

	public String getSsid() {
		return ssid;
	}

	public String getKey() {
		return key;
	}

	public boolean isConnected() {
		return connected;
	}

	@Override
	public void onCreate() {
		// The Baidu SDK is initialised before super.onCreate.
		SDKInitializer.initialize(this);
		super.onCreate();
	}

}
