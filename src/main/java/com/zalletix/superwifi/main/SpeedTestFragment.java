/*
 * Runs the speed test screen: a click disables the button and starts a new SpeedTestTask on
 * testUrl. The handler is a SpeedResultHandler bound to this fragment, and the handler and views
 * are package-private so that class can reach them.
 */
package com.zalletix.superwifi.main;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.umeng.analytics.MobclickAgent;
import com.wifizn.wnxhzq.R;
import com.zalletix.superwifi.utils.TasksCompletedView;

public class SpeedTestFragment extends Fragment implements View.OnClickListener {

	Button testButton;

	TasksCompletedView progressView;

	private String testUrl = "http://www.speedhost.example/download/android/speedtest.jpg";

	/**
	 * Created with the fragment; each message it receives must carry a String[] holding speed and
	 * progress.
	 */
	Handler handler = new SpeedResultHandler(this);

	@Override
	public void onClick(View v) {
		// Handle clicks for buttons
		switch (v.getId()) {
		case R.id.button_testspeed:

			// Asks the progress view to redraw before the new test starts.
			progressView.postInvalidate();
			// Disabled while the test runs; SpeedTestTask enables it again.
			testButton.setEnabled(false);
			// A new task on every click, since an AsyncTask instance can only be executed once.
			SpeedTestTask task = new SpeedTestTask(this);
			task.execute(testUrl);
			break;

		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Inflate the layout for this fragment
		View rootView = inflater.inflate(R.layout.fragment_testspeed,
				container, false);
		testButton = (Button) rootView.findViewById(R.id.button_testspeed);
		testButton.setOnClickListener(this);

		progressView = (TasksCompletedView) rootView
				.findViewById(R.id.tasks_view);

		return rootView;
	}
	@Override
	public void onResume()
	{
		super.onResume();
		MobclickAgent.onPageStart("MainScreen");
	}
	@Override
	public void onPause()
	{
		super.onPause();
		MobclickAgent.onPageEnd("MainScreen");
	}
}
