/*
 * Checks the boost flow across three screens and the main list. The box on the main screen opens
 * WifiSignalEnhance, whose ring counts up to the current signal and whose text offers an extra
 * percentage. WifiSignalEnhancing then fills its bar and adds that offer to the signal, setting
 * the accelerated flag that the main list must show once resumed and then clear. The shared MyApp
 * instance carries the connected level, SSID and flag between screens, so a test sets them there
 * before launching a screen directly.
 */
package com.zalletix.superwifi.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.util.ReflectionHelpers.getField;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.wifizn.wnxhzq.R;
import com.zalletix.superwifi.TestApp;
import com.zalletix.superwifi.utils.MyApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowInstrumentation;
import org.robolectric.shadows.ShadowToast;

/** Signal boost: offer, boosting and the boosted list row, the clean-up screen, and the offer and ring rules. */
@RunWith(RobolectricTestRunner.class)
public class SignalBoostTest {

	private MainActivity main;

	/**
	 * Clicks the view, pops the start request it produced and asserts its target class, returning
	 * the intent so the caller can launch it or drop it.
	 */
	private static Intent click(Activity from, int id, Class<?> type) {
		from.findViewById(id).performClick();
		Intent next = shadowOf(from).getNextStartedActivity();
		assertEquals(type.getName(), next.getComponent().getClassName());
		return next;
	}

	private static String text(Object view) {
		return ((TextView) view).getText().toString();
	}

	private WifiSignalEnhance openBox() throws Exception {
		TestApp.seedNetworks();
		TestApp.connect("Home");
		main = TestApp.start();
		// Pausing main here mirrors leaving it for the box screen; the first test later resumes it
		// so that the list is rebuilt with the boosted signal.
		ShadowInstrumentation.getInstrumentation().callActivityOnPause(main);
		return TestApp.launch(click(main, R.id.imageView_box, WifiSignalEnhance.class), WifiSignalEnhance.class);
	}

	/**
	 * Sets the connected level as a percent string such as "95%", then starts WifiSignalEnhance on
	 * its own, with no main screen.
	 */
	private static WifiSignalEnhance enhance(String signal) {
		((MyApp) TestApp.context()).setConnectedLevel(signal);
		return TestApp.launch(new Intent(TestApp.context(), WifiSignalEnhance.class), WifiSignalEnhance.class);
	}

	@Test
	public void boxCountsUpBoostsAndTheListShowsTheBoostedSignal() throws Exception {
		WifiSignalEnhance enhance = openBox();
		Object ring = enhance.findViewById(R.id.wifinsignalenhance);
		// 88 is the seeded Home network's signal, the same value WifiTabTest reads in the nearby
		// list.
		TestApp.waitFor(() -> (int) getField(ring, "progress") == 88);
		assertEquals("88%", getField(ring, "percent"));
		// The text reads "can still boost by N%"; the regex keeps only N, and any N from 5 to 12
		// is accepted rather than one value.
		int n = Integer.parseInt(text(enhance.findViewById(R.id.txt_increase)).replaceAll("还可以增强(\\d+)%", "$1"));
		assertTrue(n >= 5 && n <= 12);

		// The second button must start the same boosting screen; its intent is checked but
		// dropped, and the one from to_enhancing1 is launched.
		click(enhance, R.id.to_enhancing2, WifiSignalEnhancing.class);
		WifiSignalEnhancing boosting = TestApp.launch(click(enhance, R.id.to_enhancing1, WifiSignalEnhancing.class), WifiSignalEnhancing.class);
		Object bar = boosting.findViewById(R.id.progressBar1);
		TestApp.waitFor(() -> (int) getField(bar, "progress") == 100);
		// Worked: with an offer of n = 7 the wifienhance ring must end at 95, the starting 88 plus
		// the offer.
		assertEquals(88 + n, (int) getField(boosting.findViewById(R.id.wifienhance), "progress"));
		assertTrue(((MyApp) TestApp.context()).isAccelerated());
		boosting.findViewById(R.id.wifisignalenhancing_back).performClick();
		enhance.findViewById(R.id.wifisignalenhance_back).performClick();
		assertTrue(boosting.isFinishing() && enhance.isFinishing());

		ShadowInstrumentation.getInstrumentation().callActivityOnResume(main);
		TestApp.advance(100); // the resumed list is laid out before its idle handler clears the flag
		ListView list = (ListView) main.findViewById(R.id.listView_nearwifi);
		assertEquals((88 + n) + "%", text(list.getChildAt(0).findViewById(R.id.textView_level)));
		assertFalse(((MyApp) TestApp.context()).isAccelerated());
	}

	@Test
	public void cleanUpScansThenToastsTheMemoryFreed() throws Exception {
		Yingjianjiasu clean = TestApp.launch(click(openBox(), R.id.to_yingjianjiasu, Yingjianjiasu.class), Yingjianjiasu.class);
		clean.findViewById(R.id.jiasu).performClick();
		assertFalse(clean.btnAccelerate.isClickable());
		assertNotNull(clean.imgSaoMiao.getAnimation());
		TestApp.advance(4000);
		// The toast reads "optimised memory NM", with a whole number of megabytes; during the 4000
		// ms run the button is not clickable and the scan image is animated.
		assertTrue(ShadowToast.getTextOfLatestToast().matches("优化内存\\d+M"));
		assertTrue(clean.btnAccelerate.isClickable());
		assertNull(clean.imgSaoMiao.getAnimation());
		clean.findViewById(R.id.yingjianjiasu_back).performClick();
		assertTrue(clean.isFinishing());
	}

	@Test
	public void offerIsZeroAbove95AndKeepsWithin100AndTheRingShowsTheExactSignal() {
		// At 96% nothing is offered, but at 95% the offer is 5, so the sum stays within 100: 95 +
		// 5 = 100.
		assertEquals("还可以增强0%", text(enhance("96%").findViewById(R.id.txt_increase)));
		assertEquals("还可以增强5%", text(enhance("95%").findViewById(R.id.txt_increase)));
		((MyApp) TestApp.context()).setConnectedSsid("Home");
		Object ring = enhance("53%").findViewById(R.id.wifinsignalenhance);
		TestApp.waitFor(() -> (int) getField(ring, "progress") == 53);
		assertEquals("53%", getField(ring, "percent"));
	}
}
