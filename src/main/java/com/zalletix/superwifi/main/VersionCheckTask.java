/*
 * Sends the installed version name to the server's update check off the UI thread, then opens
 * MoreFragment's update panel, either with the new version's details or in its no-update form.
 */
package com.zalletix.superwifi.main;

import android.os.AsyncTask;

import com.zalletix.superwifi.network.ServerApi;

import org.json.JSONObject;

class VersionCheckTask extends AsyncTask<String, Integer, JSONObject> {

	final MoreFragment owner;

	VersionCheckTask(MoreFragment owner) {
		this.owner = owner;
	}

	/**
	 * A failed package lookup is printed, and the initial value is returned so the check still
	 * runs.
	 */
	public String getVersionName() {
		String versionName = "";
		try {
			versionName = owner.getActivity().getPackageManager()
					.getPackageInfo(owner.getActivity().getPackageName(), 0).versionName;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return versionName;
	}

	@Override
	protected JSONObject doInBackground(String... params) {
		JSONObject json = null;
		try {
			json = ServerApi.checkAppUpdate(getVersionName());
		} catch (Exception e) {
			e.printStackTrace();
		}

		return json;
	}

	@Override
	protected void onPostExecute(JSONObject json) {
		if (json != null) {
			try {
				boolean result = json.getBoolean("result");
				if (result) {
					// downloadUrl is stored before the panel opens because the panel's update
					// button reads it.
					owner.downloadUrl = json.getString("url");
					String updateLog = json.getString("memo");
					String newApkVersion = json.getString("verName");

					owner.showUpdateDialog(newApkVersion, updateLog, true);
				} else {
					// result is false here, so the panel opens in its no-update form with a null
					// version and log.
					owner.showUpdateDialog(null, null, result);
				}

			} catch (Exception e) {

			}

		}
	}
}
