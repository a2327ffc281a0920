/*
 * Follows the launch from the splash to the main screen. The splash progress reaches 100, and the
 * splash finishes after starting MainActivity. The started main screen then holds WifiMainFragment
 * in container_main.
 */
package com.zalletix.superwifi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.wifizn.wnxhzq.R;
import com.zalletix.superwifi.activity.MainActivity;
import com.zalletix.superwifi.activity.SplashActivity;
import com.zalletix.superwifi.main.WifiMainFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

	@Test
	public void splashShowsProgressThenOpensTheWifiTab() throws Exception {
		TestApp.seedNetworks();
		SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
		ProgressBar bar = splash.findViewById(R.id.splash_progress);
		TextView text = splash.findViewById(R.id.splash_progress_text);
		// The clock jump lets delayed posts of the splash come due. The progress itself comes from
		// a background task, so waitFor keeps idling the looper until it shows up.
		TestApp.advance(3000);
		TestApp.waitFor(() -> bar.getProgress() > 0);
		TestApp.waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null);
		assertEquals(100, bar.getProgress());
		assertEquals("100%", text.getText().toString());
		assertTrue(splash.isFinishing());

		// Unlike the peek above, this call takes the intent off the queue.
		Intent next = shadowOf(splash).getNextStartedActivity();
		assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
		// launch builds MainActivity from that intent and idles the looper, so the fragment is in
		// place before the lookup.
		MainActivity main = TestApp.launch(next, MainActivity.class);
		assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.container_main) instanceof WifiMainFragment);
	}
}
