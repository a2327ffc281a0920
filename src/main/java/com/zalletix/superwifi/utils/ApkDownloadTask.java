package com.zalletix.superwifi.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads the new APK to external storage with the progress shown, then asks the system to
 * install it. On failure nothing is installed and the views stay as they are.
 */
public class ApkDownloadTask extends AsyncTask<String, Integer, File> {
	private ProgressBar progressBar;
	private TextView progressText;
	private Context context;

	public ApkDownloadTask(ProgressBar progressBar, TextView progressText, Context context) {
		this.progressBar = progressBar;
		this.progressText = progressText;
		this.context = context;
	}

	/**
	 * Runs off the main thread with params[0] as the full URL. Any exception, including an absent
	 * argument, returns null, so onPostExecute installs nothing.
	 */
	@Override
	protected File doInBackground(String... params) {
		try {
			String url = params[0];
			// The file is named after the last path segment of the url.
			File file = new File(Environment.getExternalStorageDirectory(),
					url.substring(url.lastIndexOf('/') + 1));
			HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
			int total = conn.getContentLength();
			InputStream in = conn.getInputStream();
			FileOutputStream out = new FileOutputStream(file);
			byte[] buffer = new byte[4096];
			int count = 0;
			int len;
			while ((len = in.read(buffer)) != -1) {
				out.write(buffer, 0, len);
				count += len;
				// The length may be unknown (-1); then no percentage is shown until the end.
				if (total > 0) {
					// The 100L makes the product a long so it cannot overflow int: 5,000,000 of
					// 10,000,000 bytes gives 50.
					publishProgress((int) (count * 100L / total));
				}
			}
			out.close();
			in.close();
			conn.disconnect();
			// Sent even when the length was unknown, so the bar always ends at 100.
			publishProgress(100);
			return file;
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	@Override
	protected void onProgressUpdate(Integer... values) {
		progressBar.setProgress(values[0]);
		progressText.setText(values[0] + "%");
	}

	@Override
	protected void onPostExecute(File file) {
		if (file == null) {
			return;
		}
		// 安装下载好的APK
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
		// Required when context is not an activity; starting an activity from such a context
		// without this flag throws.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}
}
