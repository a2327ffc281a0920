/*
 * Receives location fixes for ShowMapActivity. For each fix it adds a marker at the reported
 * coordinates and posts a zoom-19 camera animation to that point through MapAnimateRunnable.
 */
package com.zalletix.superwifi.activity;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.wifizn.wnxhzq.R;

class MapLocationListener implements BDLocationListener {
    final ShowMapActivity mapActivity;

    MapLocationListener(final ShowMapActivity showMapActivity) {
        mapActivity = showMapActivity;
    }

    @Override
    public void onReceiveLocation(BDLocation location) {
        // Each fix builds a new marker, and earlier markers are not removed here, so repeated
        // fixes leave one marker per fix.
        final LatLng currentLatLng = new LatLng(location.getLatitude(), location.getLongitude());
        // 初始化并添加标记点
        final BitmapDescriptor currentMarker = BitmapDescriptorFactory.fromResource(R.drawable.icon_gcoding);
        final MarkerOptions options = new MarkerOptions().position(currentLatLng).icon(currentMarker);
        final MapStatusUpdate u = MapStatusUpdateFactory.newLatLngZoom(currentLatLng, 19);
        // The camera animation is queued on the map view and runs after this callback returns,
        // while the marker overlay below is added at once.
        mapActivity.mapView.post(new MapAnimateRunnable(this, u));
        mapActivity.baiduMap.addOverlay(options);
    }
}
