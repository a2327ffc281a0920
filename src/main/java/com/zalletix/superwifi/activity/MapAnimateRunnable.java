/*
 * Posted by MapLocationListener onto the map view so the camera move for a location fix runs from
 * the view's queue, animating the map to the given status over 200 milliseconds.
 */
package com.zalletix.superwifi.activity;

import com.baidu.mapapi.map.MapStatusUpdate;

class MapAnimateRunnable implements Runnable {
    private final MapStatusUpdate u;
    final MapLocationListener locationListener;

    MapAnimateRunnable(final MapLocationListener listener, final MapStatusUpdate update) {
        locationListener = listener;
        u = update;
    }


    @Override
    public void run() {
        locationListener.mapActivity.baiduMap.animateMapStatus(u, 200);

    }
}
