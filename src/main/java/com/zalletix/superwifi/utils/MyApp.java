/*
 * Application object holding state shared by the screens: the connected network's SSID and level
 * text, a speed-up bonus, and news-shown and accelerated flags, all plain fields with getters and
 * setters. It also initialises the Baidu map SDK when the process creates the application.
 */
package com.zalletix.superwifi.utils;

import android.app.Application;

import com.baidu.mapapi.SDKInitializer;

import java.util.Random;

public class MyApp extends Application {
	private String connectedLevel;
	private String connectedSsid;
	private int speedUpBonus;
	private boolean newsShown;
	private boolean accelerated;

	public void setSpeedUpBonus(int speedUpBonus) {
		this.speedUpBonus = speedUpBonus;
	}

	public void setConnectedLevel(String connectedLevel) {
		this.connectedLevel = connectedLevel;
	}

	public void setAccelerated(boolean accelerated) {
		this.accelerated = accelerated;
	}
	/**
	 * Returns a bonus from 5 to 14 inclusive, since nextInt(10) yields 0 to 9. This method does
	 * not store the value in speedUpBonus.
	 */
	public int getRandomSpeedUpBonus(){
		Random rand = new Random();
		return rand.nextInt(10)+5;
	}
	public boolean isAccelerated() {
		return accelerated;
	}

	public int getSpeedUpBonus() {
		return speedUpBonus;
	}

	public void setConnectedSsid(String connectedSsid) {
		this.connectedSsid = connectedSsid;
	}

	public void setNewsShown(boolean newsShown) {
		this.newsShown = newsShown;
	}

	public String getConnectedLevel() {
		return connectedLevel;
	}

	public String getConnectedSsid() {
		return connectedSsid;
	}

	public boolean isNewsShown() {
		return newsShown;
	}

	@Override
	public void onCreate() {
		// The SDK is initialised here, before any activity is created, so map screens can use it.
		SDKInitializer.initialize(this);
		super.onCreate();
	}

}
