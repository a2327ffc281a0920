package com.zalletix.superwifi.main;

import android.os.AsyncTask;
import android.os.Environment;
import android.os.Message;
import android.util.Log;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.DecimalFormat;

class SpeedTestTask extends AsyncTask<String, Void, Integer>{
	private long startTime;
	private int totalLength;
	final SpeedTestFragment fragment;
	SpeedTestTask(SpeedTestFragment speedTestFragment) {
		this.fragment = speedTestFragment;
	}

	/**
	 * Runs on the background thread; returns the last percentage reached, so 100 only when the whole
	 * body arrived (every byte of a known length), and 0 on any failure before the first chunk.
	 */
	protected Integer download(String... params) {
		int progress = 0;
		try {
			URL url = new URL(params[0]);
			HttpURLConnection conn = (HttpURLConnection) url.openConnection();
			conn.setConnectTimeout(5000);
			conn.setRequestMethod("GET");
			// Any status other than 200 skips the download and leaves progress at 0, which
			// showResult treats as no network.
			if (conn.getResponseCode() == 200) {
				File parent = Environment.getExternalStorageDirectory();
				File file = new File(parent, "com.zalletix.superwifi");
				if (!file.exists()) {
					file.mkdirs();
				}
				FileOutputStream fos = new FileOutputStream(file+"/testnetspeed.dat");
				InputStream inputStream = conn.getInputStream();
				// Can be -1 when the server sends no length; no percentage is shown until the end.
				totalLength = conn.getContentLength();
				// bytes received so far; progress holds the percentage
				int downloaded = 0;
				int len = 0;
				byte[] b = new byte[1024];
				startTime =  System.currentTimeMillis();
				while ((len = inputStream.read(b)) != -1) {
					fos.write(b, 0, len);
					downloaded += len;
					// Bytes per millisecond, which is roughly KB/s; e.g. 51200 bytes after 100 ms
					// gives 512.0. The first chunk can arrive in 0 ms, making this Infinity.
					float time = (float) downloaded
							/ (System.currentTimeMillis() - startTime);
					DecimalFormat decimalFormat = new DecimalFormat(".0");
					String s = decimalFormat.format(time);
					// Integer percentage; e.g. 51200 of 204800 bytes gives 25.
					progress = totalLength > 0 ? (int) (downloaded * 100L / totalLength) : 0;
					// Each chunk posts a speed string and a percentage string to the fragment's
					// handler, so UI updates happen on its thread, not here.
					Message msg = fragment.handler.obtainMessage();
					msg.obj = new String[] {
							s,
							String.valueOf(progress) };
					fragment.handler.sendMessage(msg);
				}
				inputStream.close();
				fos.close();
				// With no length sent, the body is complete once the stream ends.
				if (totalLength < 0) {
					totalLength = downloaded;
					progress = 100;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return progress;
	}
	
	protected void showResult(Integer i){
		// Only a complete download shows a speed; any smaller value, including a partial read, is
		// reported as no connection.
		if (i == 100) {
			long endTime = System.currentTimeMillis();
			// Integer division happens before the float conversion, so the fraction is lost; e.g.
			// 204800 bytes in 400 ms gives 512.0.
			float speed = totalLength / (endTime - startTime);
			// Values of 1024 and up are shown in the larger unit with one decimal; e.g. 2048 shows
			// "2.0M/s".
			if (speed >= 1024 ) {
				DecimalFormat decimalFormat = new DecimalFormat(".0");
				fragment.progressView.setText(decimalFormat.format(speed / 1024) + "M/s");
			}else{
				fragment.progressView.setText(speed + "Kb/s");
			}
			Log.i("wo",String.valueOf(speed));
		} else {
			Toast.makeText(fragment.getActivity(), "网络未连接，请检查网络！", Toast.LENGTH_LONG).show();
		}
		// The button is re-enabled after success or failure, so the test can be run again.
		fragment.testButton.setEnabled(true);
	}
	
	@Override
	protected Integer doInBackground(String... params) {
		return download(params);
	}
	@Override
	protected void onPostExecute(Integer result) {
		showResult(result);
	}
}
