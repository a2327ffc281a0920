/*
 * Stand-in for Baidu's BaiduMap: keeps the traffic layer flag, status (centre and zoom)
 * and markers of a MapView, and redraws the view when they change. Moves are not animated.
 */
package com.baidu.mapapi.map;

import java.util.ArrayList;
import java.util.List;

import com.baidu.mapapi.model.LatLng;

public class BaiduMap {

	public static final int MAP_TYPE_NORMAL = 1;

	private final MapView view;
	private final List<MarkerOptions> markers = new ArrayList<MarkerOptions>();
	public boolean trafficEnabled;
	private LatLng center;
	private float zoom = 12;

	BaiduMap(MapView view) {
		this.view = view;
	}

	public void setMapType(int mapType) {
		view.invalidate();
	}

	public void setTrafficEnabled(boolean enabled) {
		trafficEnabled = enabled;
		view.invalidate();
	}

	public void animateMapStatus(MapStatusUpdate update, int durationMs) {
		center = update.target;
		zoom = update.zoom;
		view.invalidate();
	}

	public void addOverlay(MarkerOptions options) {
		markers.add(options);
		view.invalidate();
	}

	/** Centre of the map, null until a status was set. */
	public LatLng getCenter() {
		return center;
	}

	public float getZoom() {
		return zoom;
	}

	public List<MarkerOptions> getMarkers() {
		return markers;
	}
}
