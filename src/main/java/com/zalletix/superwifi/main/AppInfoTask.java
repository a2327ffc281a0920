/*
 * Fetches share text from the server off the UI thread, then stores it on the owning MoreFragment,
 * whose shareApp reads shareContent, shareUrl and shareTitle.
 */
package com.zalletix.superwifi.main;

import android.os.AsyncTask;

import com.zalletix.superwifi.network.ServerApi;

import org.json.JSONException;
import org.json.JSONObject;

class AppInfoTask extends AsyncTask<String, Integer, JSONObject> {

	final MoreFragment owner;

	AppInfoTask(MoreFragment owner) {
		this.owner = owner;
	}

	@Override
	protected JSONObject doInBackground(String... arg0) {
		JSONObject json = null;
		// Any failure is printed and leaves json null, so onPostExecute changes nothing.
		try {
			json = ServerApi.getShareContent();
		} catch (Exception e) {
			e.printStackTrace();
		}

		return json;
	}

	@Override
	protected void onPostExecute(JSONObject json) {
		if (json != null) {
			try {
				// The fields are set in order, so a missing later key throws after the earlier
				// fields already hold new values.
				owner.shareContent = json.getString("content");
				owner.shareUrl = json.getString("url");
				owner.shareTitle = json.getString("title");

			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}
}
