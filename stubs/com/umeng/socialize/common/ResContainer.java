// Stand-in for the Umeng share SDK: looks SDK resources up by name in the app's own resources.
package com.umeng.socialize.common;

import android.content.Context;

public class ResContainer {

	public enum ResType {
		STRING("string");

		final String type;

		ResType(String type) {
			this.type = type;
		}
	}

	/** The id of name in the app's package, 0 if there is none. */
	public static int getResourceId(Context context, ResType type, String name) {
		return context.getResources().getIdentifier(name, type.type, context.getPackageName());
	}
}
