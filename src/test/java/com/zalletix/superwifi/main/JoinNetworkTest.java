/*
 * Exercises taps on rows of the nearby list. A secured row opens ConnectDialog, which saves a
 * configuration through WifiManager and enables it. An open row joins with no dialog. The
 * connected row opens WifiDetailDialog, whose forget button removes the saved configuration. Each
 * test seeds the same scan results, so the rows keep fixed positions: 0 is Home, 1 Cafe, 3 Office.
 * The assertions read what Robolectric's WifiManager shadow recorded as added and enabled.
 */
package com.zalletix.superwifi.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.net.wifi.WifiConfiguration;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.wifizn.wnxhzq.R;
import com.zalletix.superwifi.TestApp;
import com.zalletix.superwifi.utils.ConnectDialog;
import com.zalletix.superwifi.utils.IpUtil;
import com.zalletix.superwifi.utils.WifiDetailDialog;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Joining a network from the nearby list, its details and forgetting it. */
@RunWith(RobolectricTestRunner.class)
public class JoinNetworkTest {

	private Activity main;

	/**
	 * A null view is enough because the position and id are what the list's click listener is
	 * given; the result is the dialog ShadowDialog last saw, so an open row gives null only if no
	 * dialog was shown earlier in the test.
	 */
	private Dialog tap(int row) {
		ListView list = main.findViewById(R.id.listView_nearwifi);
		list.performItemClick(null, row, row);
		return ShadowDialog.getLatestDialog();
	}

	/**
	 * Both dialogs and activities are passed in; any other type fails the cast.
	 */
	private static String text(Object from, int id) {
		return ((TextView) (from instanceof Dialog ? ((Dialog) from).findViewById(id) : ((Activity) from).findViewById(id)))
				.getText().toString();
	}

	private static void save(Dialog dialog, String password) {
		((EditText) dialog.findViewById(R.id.et_password)).setText(password);
		dialog.findViewById(R.id.save).performClick();
	}

	private static List<WifiConfiguration> saved() {
		return TestApp.wifi().getConfiguredNetworks();
	}

	/**
	 * Connecting to CMCC leaves the Home row unconnected, so tapping it asks for a password
	 * instead of showing details.
	 */
	private void startOn(String ssid) throws Exception {
		TestApp.seedNetworks();
		TestApp.connect(ssid);
		main = TestApp.start();
	}

	@Test
	public void wpaRowAsksPasswordSavesAndJoins() throws Exception {
		startOn("CMCC");
		Dialog dialog = tap(0);
		assertTrue(dialog instanceof ConnectDialog && dialog.isShowing());
		assertEquals("Home", text(dialog, R.id.wifi_name));
		// System.out is swapped for a buffer only around the save, so the test fails if the
		// password text is printed; finally restores it even if save throws.
		PrintStream out = System.out;
		ByteArrayOutputStream log = new ByteArrayOutputStream();
		System.setOut(new PrintStream(log, true));
		try {
			save(dialog, "secret1");
		} finally {
			System.setOut(out);
		}
		assertFalse("password logged", log.toString().contains("secret1"));
		WifiConfiguration home = saved().get(0);
		// The SSID and key are stored wrapped in double quotes, as Android expects for plain-text
		// values.
		assertEquals("\"Home\"", home.SSID);
		assertEquals("\"secret1\"", home.preSharedKey);
		// The recorded pair holds the enabled network id first; it must be the id of the
		// configuration just saved.
		assertEquals(home.networkId, (int) shadowOf(TestApp.wifi()).getLastEnabledNetwork().first);
		assertFalse(dialog.isShowing());
		// The join is simulated by connecting in TestApp; the header must then switch to Home with
		// the "connected to the internet" state.
		TestApp.connect("Home");
		TestApp.waitFor(() -> "Home".equals(text(main, R.id.textView_curwifiname)));
		assertEquals("成功连接到互联网", text(main, R.id.textView_curwifistate));
	}

	@Test
	public void openRowJoinsWithoutDialog() throws Exception {
		startOn("CMCC");
		assertNull(tap(1));
		WifiConfiguration cafe = saved().get(0);
		assertEquals("\"Cafe\"", cafe.SSID);
		assertTrue(shadowOf(TestApp.wifi()).isNetworkEnabled(cafe.networkId));
	}

	@Test
	public void connectedRowShowsDetailsAndForgets() throws Exception {
		TestApp.seedNetworks();
		WifiConfiguration config = new WifiConfiguration();
		config.SSID = "\"Home\"";
		// Giving the connection the id that addNetwork returned ties the connected Home to that
		// saved entry, which forget must then remove.
		shadowOf(TestApp.connect("Home")).setNetworkId(TestApp.wifi().addNetwork(config));
		main = TestApp.start();
		Dialog dialog = tap(0);
		assertTrue(dialog instanceof WifiDetailDialog);
		assertEquals("\"Home\"", text(dialog, R.id.wifi_name));
		assertEquals("已连接", text(dialog, R.id.tv_status));
		assertEquals(main.getString(R.string.signal_excellent), text(dialog, R.id.tv_signal));
		assertEquals("72Mbps", text(dialog, R.id.tv_speed));
		assertEquals("192.168.1.23", text(dialog, R.id.tv_ip));
		assertEquals("[WPA2-PSK-CCMP][ESS]", text(dialog, R.id.tv_security));
		dialog.findViewById(R.id.forget).performClick();
		assertTrue(saved().isEmpty());
		assertFalse(dialog.isShowing());
		TestApp.setWifiConnected(false);
		TestApp.waitFor(() -> "网络未连接".equals(text(main, R.id.textView_curwifistate)));
		assertEquals("", text(main, R.id.textView_curwifiname));
	}

	@Test
	public void securityTypeRefusedSaveAndIpFormat() throws Exception {
		startOn("CMCC");
		// Office is a WEP row: the quoted password goes into wepKeys[0], and preSharedKey stays
		// null.
		save(tap(3), "wep12");
		WifiConfiguration office = saved().get(0);
		assertEquals("\"wep12\"", office.wepKeys[0]);
		assertNull(office.preSharedKey);

		// From here every addNetwork fails: the dialog must show the password-error message, stay
		// open and leave only Office saved.
		shadowOf(TestApp.wifi()).setAddNetworkFailure();
		Dialog dialog = tap(0);
		save(dialog, "wrong");
		assertEquals(main.getString(R.string.wifi_pwd_error), text(dialog, R.id.tv_message));
		assertTrue(dialog.isShowing());
		assertEquals(1, saved().size());
		dialog.findViewById(R.id.cancle).performClick();
		assertFalse(dialog.isShowing());

		assertEquals("192.168.1.200", IpUtil.formatIp(0xC801A8C0));
	}
}
