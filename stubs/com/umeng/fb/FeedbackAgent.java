// Stand-in for Umeng feedback: sync and opening the feedback screen are only written to the log.
package com.umeng.fb;

import android.content.Context;
import android.util.Log;

public class FeedbackAgent {

	private static final String TAG = "FeedbackAgent";

	public FeedbackAgent(Context context) {
	}

	public void sync() {
		Log.i(TAG, "sync");
	}

	public void startFeedbackActivity() {
		Log.i(TAG, "startFeedbackActivity");
	}
}
