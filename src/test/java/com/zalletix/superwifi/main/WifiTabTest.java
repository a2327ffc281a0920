/*
 * Checks the main Wi-Fi tab: the nearby and carrier lists, the current-connection header, pull to
 * refresh, the Wi-Fi switch with its no-Wi-Fi tab, and the news window. Rows are read through each
 * adapter's getView, so rows the ListView has not laid out are read too. Each row becomes its
 * texts joined by spaces, with an image given as the resource name of its drawable. The
 * signal-level percent set on ShadowWifiManager is static and outlives a test, so @After puts it
 * back to 1.
 */
package com.zalletix.superwifi.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.net.wifi.ScanResult;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.wifizn.wnxhzq.R;
import com.zalletix.superwifi.TestApp;
import com.zalletix.superwifi.activity.MainActivity;
import com.zalletix.superwifi.utils.MyApp;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.StringJoiner;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWifiManager;
import org.robolectric.shadows.ShadowWindowManagerImpl;

/** The Wi-Fi tab: lists, header, pull, switch and news. Robolectric reports every signal as level 3 unless set. */
@RunWith(RobolectricTestRunner.class)
public class WifiTabTest {

	/**
	 * Ids read per nearby row: name, signal text and signal icon.
	 */
	private static final int[] NEAR = {R.id.textView_ssid, R.id.textView_level, R.id.imageView_level};
	/**
	 * Ids read per carrier row: name and state.
	 */
	private static final int[] OPER = {R.id.textView_operwifissid, R.id.textView_operwifistate};
	/**
	 * Ids read from the header: current name, state and signal icon.
	 */
	private static final int[] HEAD = {R.id.textView_curwifiname, R.id.textView_curwifistate, R.id.imageView_curwifilevel};

	@Test
	public void listsShowNetworksCarriersAndTheConnectedHeader() throws Exception {
		TestApp.seedNetworks();
		TestApp.connect("Home");
		MainActivity main = TestApp.start();
		// Nearby rows keep scan order, and every icon is wifi_s_on because the signal level is not
		// changed here.
		assertEquals("Home 88% wifi_s_on|Cafe 44% wifi_s_on|CMCC 66% wifi_s_on|Office 22% wifi_s_on",
				rows(main, R.id.listView_nearwifi, NEAR));
		// The carrier list always shows CMCC and ChinaNet; a carrier missing from the scan shows
		// "未发现" (not found).
		assertEquals("CMCC 66%|ChinaNet 未发现", rows(main, R.id.listView_operwifi, OPER));
		assertEquals("Home 成功连接到互联网 wifi_s_on", texts(main.getWindow().getDecorView(), HEAD));
	}

	@Test
	public void headerShowsNotConnectedAfterTheScanTimesOut() throws Exception {
		TestApp.seedNetworks();
		MainActivity main = TestApp.start();
		// With no connection, the header must end up not connected: the empty name gives the
		// leading space, and the icon is wifi_off.
		TestApp.waitFor(() -> texts(main.getWindow().getDecorView(), HEAD).contains("网络未连接"));
		assertEquals(" 网络未连接 wifi_off", texts(main.getWindow().getDecorView(), HEAD));
	}

	@Test
	public void pullRefreshesTheListsFromTheCurrentScan() throws Exception {
		List<ScanResult> results = new ArrayList<ScanResult>(TestApp.seedNetworks());
		TestApp.connect("Home");
		MainActivity main = TestApp.start();
		results.add(TestApp.network("ChinaNet", "[ESS]", -50));
		shadowOf(TestApp.wifi()).setScanResults(results);
		PullToRefreshScrollView pull = (PullToRefreshScrollView) main.findViewById(R.id.pull_refresh_scrollview);
		// Touches go down at y 100, move to 120, 140 and 700, and lift at 700, a 600-pixel drag
		// that must start a refresh.
		int[] ys = {0, 20, 40, 600, 600};
		for (int i = 0; i < ys.length; i++) {
			pull.dispatchTouchEvent(MotionEvent.obtain(0, i * 10, i == 0 ? MotionEvent.ACTION_DOWN
					: i == 4 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE, 100, 100 + ys[i], 0));
		}
		assertTrue(pull.isRefreshing());
		TestApp.waitFor(() -> !pull.isRefreshing());
		// ChinaNet, added at -50 dBm, must join both lists at 100% after the refresh.
		assertTrue(rows(main, R.id.listView_nearwifi, NEAR).endsWith("|ChinaNet 100% wifi_s_on"));
		assertEquals("CMCC 66%|ChinaNet 100%", rows(main, R.id.listView_operwifi, OPER));
	}

	@Test
	public void switchOffShowsNoWifiTabAndTurningOnReturnsToTheList() throws Exception {
		List<ScanResult> results = TestApp.seedNetworks();
		TestApp.connect("Home");
		MainActivity main = TestApp.start();
		main.findViewById(R.id.toggleButton_wifi).performClick();
		TestApp.waitFor(() -> tab(main) instanceof NoWifiFragment);
		assertFalse(TestApp.wifi().isWifiEnabled());
		assertEquals("开启连接", ((TextView) main.findViewById(R.id.textview_actionbarTitle)).getText().toString());

		// While there are no scan results, the tab stays on NoWifiFragment with navigation
		// disabled even though Wi-Fi is on; the list tab returns only once results come back.
		shadowOf(TestApp.wifi()).setScanResults(null);
		main.findViewById(R.id.imageView_nowifi).performClick();
		TestApp.advance(1000);
		assertTrue(TestApp.wifi().isWifiEnabled());
		assertTrue(tab(main) instanceof NoWifiFragment);
		assertEquals("false false false", navClickable(main));

		shadowOf(TestApp.wifi()).setScanResults(results);
		TestApp.advance(1000);
		TestApp.waitFor(() -> tab(main) instanceof WifiMainFragment);
		assertEquals("true true true", navClickable(main));
	}

	@Test
	public void newsFromTheServiceShowsOnceAndCancelClosesIt() throws Exception {
		TestApp.startService();
		TestApp.seedNetworks();
		TestApp.connect("Home");
		MainActivity main = TestApp.start();
		TestApp.waitFor(() -> news(main) != null);
		assertEquals("系统消息 欢迎使用超级WiFi助手，新版本已发布，快去更新吧！",
				texts(news(main), R.id.news_title, R.id.news_content).replace("\u00a0", ""));
		news(main).findViewById(R.id.cancle).performClick();
		assertNull(news(main));
		main.findViewById(R.id.imageView_connect).performClick();
		TestApp.waitFor(() -> tab(main).getView() != null);
		// Switching tabs must not bring back news that was cancelled.
		assertNull(news(main));
	}

	@Test
	public void newsShowsAgainForNewContentOrWhileNotDismissedForGood() throws Exception {
		((MyApp) TestApp.context()).setNewsShown(true);
		TestApp.seedNetworks();
		TestApp.connect("Home");
		MainActivity main = TestApp.start();
		// onPostExecute is called directly with a built reply, so no network task runs;
		// setNewsShown(true) above lets the news rules decide.
		ContentUpdateTask task = new ContentUpdateTask((WifiMainFragment) tab(main));
		task.onPostExecute(message("A"));
		news(main).findViewById(R.id.nomore).performClick();
		assertNull(news(main));
		// "nomore" stores isshow false in first_pref, so the same content A stays hidden, while
		// new content B sets it true again; plain cancel keeps B showing next time.
		assertFalse(main.getSharedPreferences("first_pref", 0).getBoolean("isshow", true));
		task.onPostExecute(message("A"));
		assertNull(news(main));
		task.onPostExecute(message("B"));
		assertTrue(main.getSharedPreferences("first_pref", 0).getBoolean("isshow", false));
		news(main).findViewById(R.id.cancle).performClick();
		task.onPostExecute(message("B"));
		assertNotNull(news(main));
	}

	@Test
	public void rowsFollowSignalPercentLevelIconsAndTheFirstMatchingCarrier() throws Exception {
		TestApp.seedNetworks();
		shadowOf(TestApp.wifi()).setScanResults(Arrays.asList(TestApp.network("Home", "[ESS]", -60),
				TestApp.network("\"CMCC\"", "[ESS]", -100), TestApp.network("CMCC", "[ESS]", -55),
				TestApp.network("A", "[ESS]", -40), TestApp.network("B", "[ESS]", -56),
				TestApp.network("E", "[ESS]", -120)));
		TestApp.connect("Home");
		MainActivity main = TestApp.start();
		// Worked: -60 dBm gives 88%, -56 gives 97%, -55 and -40 give 100%, and -100 and -120 give
		// 0%, so the percent runs from 0 at -100 or below to 100 at -55 or above.
		assertEquals("Home 88%|\"CMCC\" 0%|CMCC 100%|A 100%|B 97%|E 0%",
				rows(main, R.id.listView_nearwifi, R.id.textView_ssid, R.id.textView_level));
		// The carrier row takes the first scan entry that counts as CMCC, here the quoted one at
		// -100, so it shows 0% rather than 100%.
		assertEquals("CMCC 0%|ChinaNet 未发现", rows(main, R.id.listView_operwifi, OPER));
		StringJoiner icons = new StringJoiner(" ");
		// Level percents 0, .34, .67 and 1 must give the first row the icons s0, s1, s2 and full.
		for (float level : new float[] {0, .34f, .67f, 1}) {
			ShadowWifiManager.setSignalLevelInPercent(level);
			icons.add(rows(main, R.id.listView_nearwifi, R.id.imageView_level).split("\\|")[0]);
		}
		assertEquals("wifi_s0_on wifi_s1_on wifi_s2_on wifi_s_on", icons.toString());
	}

	@After
	public void resetSignalLevel() {
		ShadowWifiManager.setSignalLevelInPercent(1);
	}

	/**
	 * Builds a reply shaped like the service's news: result flag, title and content; only the
	 * content changes between calls, to test new-news detection.
	 */
	private static JSONObject message(String content) throws Exception {
		return new JSONObject().put("result", true).put("title", "T").put("content", content);
	}

	private static android.support.v4.app.Fragment tab(MainActivity main) {
		return main.getSupportFragmentManager().findFragmentById(R.id.container_main);
	}

	private static String navClickable(Activity a) {
		return a.findViewById(R.id.imageView_connect).isClickable() + " " + a.findViewById(R.id.imageView_test).isClickable()
				+ " " + a.findViewById(R.id.imageView_more).isClickable();
	}

	private static View news(Activity a) {
		for (View view : ((ShadowWindowManagerImpl) Shadow.extract(a.getWindowManager())).getViews()) {
			if (view.findViewById(R.id.news_title) != null) {
				return view;
			}
		}
		return null;
	}

	private static String rows(Activity a, int listId, int... ids) {
		ListView list = a.findViewById(listId);
		StringJoiner rows = new StringJoiner("|");
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			// A null convertView makes the adapter build a fresh row each time.
			rows.add(texts(list.getAdapter().getView(i, null, list), ids));
		}
		return rows.toString();
	}

	/**
	 * An id missing from root, or a view that is neither a TextView nor an ImageView, throws; an
	 * image's name needs its drawable created from a resource id.
	 */
	private static String texts(View root, int... ids) {
		StringJoiner texts = new StringJoiner(" ");
		for (int id : ids) {
			View v = root.findViewById(id);
			texts.add(v instanceof TextView ? ((TextView) v).getText().toString() : v.getResources()
					.getResourceEntryName(shadowOf(((ImageView) v).getDrawable()).getCreatedFromResId()));
		}
		return texts.toString();
	}
}
