// Stand-in for Umeng push: one shared agent whose enable() is only written to the log.
package com.umeng.message;

import android.content.Context;
import android.util.Log;

public class PushAgent {

	private static final String TAG = "PushAgent";
	private static PushAgent instance;

	private PushAgent() {
	}

	public static PushAgent getInstance(Context context) {
		if (instance == null) {
			instance = new PushAgent();
		}
		return instance;
	}

	public void enable() {
		Log.i(TAG, "enable");
	}
}
