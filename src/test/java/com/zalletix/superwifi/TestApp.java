package com.zalletix.superwifi;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.ScanResult;
import android.net.wifi.SupplicantState;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import com.zalletix.superwifi.activity.MainActivity;
import com.zalletix.superwifi.activity.SplashActivity;

import java.net.InetAddress;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import localservice.LocalService;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowWifiInfo;

/** Shared steps of the tests: the device's Wi-Fi, the local service, and the app's start. */
public final class TestApp {

	private TestApp() {
	}

	public static Context context() {
		return RuntimeEnvironment.getApplication();
	}

	public static WifiManager wifi() {
		return (WifiManager) context().getSystemService(Context.WIFI_SERVICE);
	}

	public static ScanResult network(String ssid, String capabilities, int level) {
		ScanResult result = new ScanResult();
		result.SSID = ssid;
		// One digit from the SSID's hash; abs of the remainder keeps it 0 to 9, so two SSIDs can
		// share a BSSID.
		result.BSSID = "02:00:00:00:00:0" + Math.abs(ssid.hashCode() % 10);
		result.capabilities = capabilities;
		result.level = level;
		return result;
	}

	/** Wi-Fi on with Home (WPA, -60 dBm), Cafe (open), CMCC and Office (WEP) in range. */
	public static List<ScanResult> seedNetworks() {
		// Wrapped in an ArrayList so the returned list can be changed.
		List<ScanResult> results = new ArrayList<ScanResult>(Arrays.asList(
				network("Home", "[WPA2-PSK-CCMP][ESS]", -60),
				network("Cafe", "[ESS]", -80),
				network("CMCC", "[ESS]", -70),
				network("Office", "[WEP][ESS]", -90)));
		wifi().setWifiEnabled(true);
		shadowOf(wifi()).setScanResults(results);
		return results;
	}

	/** Joins ssid: the connection info names it and the Wi-Fi network reports connected. */
	public static WifiInfo connect(String ssid) throws Exception {
		WifiInfo info = ShadowWifiInfo.newInstance();
		ShadowWifiInfo shadow = shadowOf(info);
		shadow.setSSID(ssid);
		shadow.setNetworkId(1);
		shadow.setLinkSpeed(72);
		shadow.setSupplicantState(SupplicantState.COMPLETED);
		shadow.setInetAddress(InetAddress.getByName("192.168.1.23"));
		shadowOf(wifi()).setConnectionInfo(info);
		setWifiConnected(true);
		return info;
	}

	public static void setWifiConnected(boolean connected) {
		ConnectivityManager cm = (ConnectivityManager) context().getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = ShadowNetworkInfo.newInstance(
				connected ? NetworkInfo.DetailedState.CONNECTED : NetworkInfo.DetailedState.DISCONNECTED,
				ConnectivityManager.TYPE_WIFI, 0, true,
				connected ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED);
		shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, info);
		// Set both by type and as the active network, so checks of either kind agree.
		shadowOf(cm).setActiveNetworkInfo(info);
	}

	public static void startService() throws Exception {
		LocalService.start();
	}

	/** Runs the main looper and lets background work go on until the condition holds. */
	public static void waitFor(BooleanSupplier condition) {
		// Twenty seconds of wall-clock time. Background tasks run on real threads, so only real
		// time lets them finish.
		long end = System.currentTimeMillis() + 20000;
		while (true) {
			// Idles before checking, so a condition met by queued main-thread work returns at
			// once.
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.getAsBoolean()) {
				return;
			}
			if (System.currentTimeMillis() > end) {
				throw new AssertionError("timed out waiting");
			}
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
		}
	}

	/** Lets the main looper's clock run on, so delayed posts come due. */
	public static void advance(long millis) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	/** The app's start: the launcher's splash, its progress, then the main screen it starts. */
	public static MainActivity start() {
		SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
		// Three seconds of looper time covers the splash's delays. The progress task sleeps in
		// real time, hence the waitFor.
		advance(3000);
		waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null);
		return launch(shadowOf(splash).getNextStartedActivity(), MainActivity.class);
	}

	/** Builds the activity that an intent started, as the system would. */
	public static <T extends Activity> T launch(Intent intent, Class<T> type) {
		T activity = Robolectric.buildActivity(type, intent).setup().get();
		// Idles once more so work posted during setup runs before the caller looks.
		shadowOf(Looper.getMainLooper()).idle();
		return activity;
	}
}
