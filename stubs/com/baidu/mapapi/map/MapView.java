/*
 * Stand-in for Baidu's MapView: no tiles, just a plain background with each marker's icon drawn
 * at its place relative to the map centre (256 px per 360 degrees at zoom 0, doubling per level).
 */
package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import com.baidu.mapapi.model.LatLng;

public class MapView extends View {

	private final BaiduMap map = new BaiduMap(this);

	public MapView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public BaiduMap getMap() {
		return map;
	}

	/** Lifecycle calls: the stand-in holds no engine, so there is nothing to pause or free. */
	public void onResume() {
	}

	public void onPause() {
	}

	public void onDestroy() {
	}

	@Override
	protected void onDraw(Canvas canvas) {
		canvas.drawColor(Color.rgb(0xF2, 0xEF, 0xE9));
		LatLng center = map.getCenter();
		if (center == null) {
			return;
		}
		double pixelsPerDegree = 256 * Math.pow(2, map.getZoom()) / 360;
		for (MarkerOptions marker : map.getMarkers()) {
			LatLng p = marker.getPosition();
			int x = (int) (getWidth() / 2 + (p.longitude - center.longitude) * pixelsPerDegree);
			int y = (int) (getHeight() / 2 - (p.latitude - center.latitude) * pixelsPerDegree);
			// The icon stands on the point: centred horizontally, bottom edge at the point.
			Drawable icon = getContext().getDrawable(marker.getIcon().getResId());
			int w = icon.getIntrinsicWidth();
			int h = icon.getIntrinsicHeight();
			icon.setBounds(x - w / 2, y - h, x - w / 2 + w, y);
			icon.draw(canvas);
		}
	}
}
