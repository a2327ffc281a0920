package com.zalletix.superwifi.utils;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps every screen the app opens so that exitApp can close them all at once.
 */
public class AppManager {
	/**
	 * One list for the whole process. Activities stay held until exitApp clears them, and adding
	 * one twice keeps both entries.
	 */
	private static AppManager instance;
	private final List<Activity> activities = new ArrayList<Activity>();

	private AppManager() {
	}

	public static synchronized AppManager getInstance() {
		if (instance == null) {
			instance = new AppManager();
		}
		return instance;
	}

	public void addActivity(Activity activity) {
		activities.add(activity);
	}

	/**
	 * Finishes every held activity and forgets them.
	 */
	public void exitApp(Context context) {
		for (Activity activity : activities) {
			activity.finish();
		}
		// Cleared after the loop, since removing during the for-each would throw
		// ConcurrentModificationException.
		activities.clear();
	}
}
