/*
 * Covers the speed-test tab. A click disables the button, runs a download test against the local
 * service and feeds progress to a TasksCompletedView through the fragment's handler; the button is
 * enabled again when the test ends or fails. Each handler message carries a String array holding a
 * speed in Kb/s and a percent progress.
 */
package com.zalletix.superwifi.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.util.ReflectionHelpers.getField;

import android.os.Message;
import android.widget.Button;

import com.wifizn.wnxhzq.R;
import com.zalletix.superwifi.TestApp;
import com.zalletix.superwifi.activity.MainActivity;
import com.zalletix.superwifi.utils.TasksCompletedView;

import localservice.LocalService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Speed-test tab: the download test with progress and speed, no network, and the speed text rule. */
@RunWith(RobolectricTestRunner.class)
public class SpeedTestTabTest {

	private static Button openTab() throws Exception {
		TestApp.seedNetworks();
		TestApp.connect("Home");
		MainActivity main = TestApp.start();
		main.findViewById(R.id.imageView_test).performClick();
		TestApp.advance(0);
		return (Button) main.findViewById(R.id.button_testspeed);
	}

	@Test
	public void testButtonFillsTheCircleAndShowsTheSpeed() throws Exception {
		TestApp.startService();
		Button button = openTab();
		TasksCompletedView circle = button.getRootView().findViewById(R.id.tasks_view);
		button.performClick();
		assertFalse(button.isEnabled());
		TestApp.waitFor(button::isEnabled);
		assertEquals(100, (int) getField(circle, "progress"));
		assertTrue(getField(circle, "text").toString().matches("[0-9.]+(Kb|M)/s"));
	}

	@Test
	public void withoutServiceShowsNoNetworkToast() throws Exception {
		Button button = openTab();
		// Stopping the service makes the test fail; it is restarted in finally so that later tests
		// find it running.
		LocalService.stop();
		try {
			button.performClick();
			TestApp.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
		} finally {
			LocalService.start();
		}
		// The toast reads "network not connected, please check the network"; the button must still
		// be enabled so the test can be rerun.
		assertEquals("网络未连接，请检查网络！", ShadowToast.getTextOfLatestToast());
		assertTrue("test can be run again", button.isEnabled());
	}

	@Test
	public void speedBelow1024IsKbAboveIsMAndInfinityKeepsTheText() {
		SpeedTestFragment fragment = new SpeedTestFragment();
		fragment.progressView = new TasksCompletedView(TestApp.context(), null);
		// Worked: 1024.0 becomes 1.0M/s and 2560.0 becomes 2.5M/s, since 2560 / 1024 = 2.5, while
		// 1023.9 stays in Kb. The infinity sign is not shown as a speed, so the previous 2.5M/s
		// remains.
		String[][] cases = { { "1023.9", "1023.9Kb/s" }, { "1024.0", "1.0M/s" }, { "2560.0", "2.5M/s" }, { "\u221e", "2.5M/s" } };
		for (String[] c : cases) {
			// handleMessage is called directly, with what 0 and the speed and progress as obj, so
			// no looper is involved.
			fragment.handler.handleMessage(Message.obtain(null, 0, new String[] { c[0], "40" }));
			assertEquals(c[1], getField(fragment.progressView, "text"));
		}
		assertEquals(40, (int) getField(fragment.progressView, "progress"));
	}
}
