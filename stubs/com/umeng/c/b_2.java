// Stand-in for Umeng's common utilities: logging.
package com.umeng.c;

import android.util.Log;

public class b_2 {

	public static void c(String tag, String message) {
		Log.i(tag, message);
	}

	public static void d(String tag, String message, Exception e) {
		Log.e(tag, message, e);
	}
}
