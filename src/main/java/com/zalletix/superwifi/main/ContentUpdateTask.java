/*
 * Loads a system message from the server and shows it as a news dialog on WifiMainFragment, using
 * the MD5 of the content saved in preferences to tell a new message from one already seen.
 */
package com.zalletix.superwifi.main;

import android.content.SharedPreferences;
import android.os.AsyncTask;

import com.zalletix.superwifi.network.ServerApi;
import com.zalletix.superwifi.utils.Md5Util;

import org.json.JSONObject;

class ContentUpdateTask extends AsyncTask<String, Integer, JSONObject> {

	final WifiMainFragment owner;

	ContentUpdateTask(WifiMainFragment owner) {
		this.owner = owner;
	}

	@Override
	protected JSONObject doInBackground(String... params) {
		JSONObject json = null;
		try {
			json = ServerApi.getSystemMessage();
		} catch (Exception e) {
			e.printStackTrace();
		}

		return json;
	}

	@Override
	protected void onPostExecute(JSONObject json) {
		try {
			if (json != null) {
				// Nothing is shown unless the server sets "result" to true; a missing key throws
				// and is caught below.
				if (json.getBoolean("result")) {
					String md5 = owner.preferences.getString("contentmd5", "");
					boolean isShow = owner.preferences.getBoolean("isshow", true);
					// Content whose hash differs from the stored "contentmd5" is always shown, and
					// its hash is saved with "isshow" reset to true. Content with the same hash is
					// shown only while "isshow" is still true.
					if (!Md5Util.md5(json.getString("content")).equals(md5)) {
						owner.showNewsDialog(json.getString("content"),
								json.getString("title"));
						owner.app.setNewsShown(true);
						SharedPreferences.Editor editor = owner.preferences.edit();
						editor.putBoolean("isshow", true);
						editor.putString("contentmd5",
								Md5Util.md5(json.getString("content")));
						editor.commit();

					} else {
						if (isShow) {
							owner.showNewsDialog(json.getString("content"),
									json.getString("title"));
							owner.app.setNewsShown(true);
						}
					}

				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
