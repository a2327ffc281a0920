/*
 * Drives the map feature end to end: a menu tap on the main screen must start ShowMapActivity, and
 * that activity, launched after a GPS fix is planted in the location service, must turn on
 * traffic, place one marker at exactly that fix, centre on it at zoom 19 and close from the action
 * bar's back image. The fix is planted before the launch so that it is already there when the
 * activity starts.
 */
package com.zalletix.superwifi.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.model.LatLng;
import com.wifizn.wnxhzq.R;
import com.zalletix.superwifi.TestApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Hot-spot map: opened from the side menu, traffic on, the device's location marked and centred at zoom 19. */
@RunWith(RobolectricTestRunner.class)
public class MapTest {

	@Test
	public void menuOpensTheMapWhichMarksAndCentresTheLocation() throws Exception {
		TestApp.seedNetworks();
		TestApp.connect("Home");
		MainActivity main = TestApp.start();
		// The click only records the start request; getNextStartedActivity pops it, so the intent
		// can be checked here and launched by hand below.
		main.findViewById(R.id.redian).performClick();
		Intent intent = shadowOf(main).getNextStartedActivity();
		assertEquals(ShowMapActivity.class.getName(), intent.getComponent().getClassName());

		Location loc = new Location(LocationManager.GPS_PROVIDER);
		loc.setLatitude(39.915);
		loc.setLongitude(116.404);
		shadowOf((LocationManager) main.getSystemService(Context.LOCATION_SERVICE))
				.setLastKnownLocation(LocationManager.GPS_PROVIDER, loc);
		ShowMapActivity map = TestApp.launch(intent, ShowMapActivity.class);
		BaiduMap baidu = map.mapView.getMap();
		assertTrue(baidu.trafficEnabled);
		assertEquals(1, baidu.getMarkers().size());
		LatLng marker = baidu.getMarkers().get(0).getPosition();
		// Comparing the joined text checks both coordinates exactly, with no delta, so rounding or
		// swapped latitude and longitude fail.
		assertEquals("39.915 116.404", marker.latitude + " " + marker.longitude);
		assertEquals(marker.latitude + " " + marker.longitude, baidu.getCenter().latitude + " " + baidu.getCenter().longitude);
		assertEquals(19f, baidu.getZoom(), 0);

		map.getSupportActionBar().getCustomView().findViewById(R.id.imageview_back).performClick();
		assertTrue(map.isFinishing());
	}
}
