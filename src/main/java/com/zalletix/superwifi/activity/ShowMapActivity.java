/*
 * A map screen that shows a traffic-enabled map and asks the location client for a position.
 * onCreate configures a high-accuracy request with bd09ll coordinates and address data, starts the
 * client and registers a MapLocationListener bound to this activity. The MapView is told about
 * resume, pause and destroy, and the location client is stopped on destroy. Unlike the sliding
 * screens, this extends SherlockActivity, so there is no sliding menu to set up.
 */
package com.zalletix.superwifi.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.app.SherlockActivity;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.location.LocationClientOption.LocationMode;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapView;
import com.umeng.analytics.MobclickAgent;
import com.wifizn.wnxhzq.R;
import com.zalletix.superwifi.utils.AppManager;

public class ShowMapActivity extends SherlockActivity implements
		View.OnClickListener {
	/**
	 * Looked up from bmapView in onCreate; onResume, onPause and onDestroy call into it, so it
	 * must be set before any of them run.
	 */
	MapView mapView = null;
	/**
	 * Map controller from mapView, used to set the normal map type and the traffic layer.
	 */
	BaiduMap baiduMap;
	/**
	 * Created in onCreate and stopped in onDestroy.
	 */
	private LocationClient locationClient;

	
	private void initActionBar() {

		// Only the back arrow and the title are wired; a tap on the arrow finishes the activity
		// through onClick.
		View actionBarView = getLayoutInflater().inflate(R.layout.actionbar_bg1, null);
		ImageView backImageView = (ImageView) actionBarView
				.findViewById(R.id.imageview_back);
		backImageView.setOnClickListener(this);
        
		TextView titleTextView = (TextView) actionBarView
				.findViewById(R.id.textview_actionbarTitle);
		titleTextView.setText("热点地图");

		ActionBar actionBar = getSupportActionBar();
		actionBar.setCustomView(actionBarView);
		actionBar.setDisplayShowCustomEnabled(true);
		actionBar.setDisplayShowTitleEnabled(false);
		actionBar.setDisplayShowHomeEnabled(false);

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.imageview_back:
			finish();
			break;

		default:
			break;
		}
	}
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_showmap);
		
		// Built with the application context, not the activity.
		locationClient = new LocationClient(
				getApplicationContext());
		mapView = (MapView) findViewById(R.id.bmapView);
		baiduMap = mapView.getMap();
		// 设置地图模式
		baiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
		// 开启实时路况图层
		baiduMap.setTrafficEnabled(true);
		// 创建定位请求
		LocationClientOption option = new LocationClientOption();
		// 设置定位模式输出结果类型
		option.setLocationMode(LocationMode.Hight_Accuracy);
		// 设置返回地址数据的经纬度
		option.setCoorType("bd09ll");
		// 返回的位置是否带有地址信息
		option.setIsNeedAddress(true);
		// The options must be set before start() so the first request uses high accuracy, bd09ll
		// and address data.
		locationClient.setLocOption(option);
		// 开始定位
		locationClient.start();
		locationClient.requestLocation();
		// The listener is registered only after start() and requestLocation(), so it receives
		// whatever results the client delivers from then on.
		locationClient.registerLocationListener(new MapLocationListener(ShowMapActivity.this));
		
		
		AppManager.getInstance().addActivity(this);
		initActionBar();

	}

	@Override
	protected void onDestroy() {
		// Locating stops with the screen.
		locationClient.stop();
		super.onDestroy();
		//在activity执行onDestroy时执行mapView.onDestroy()，实现地图生命周期管理
		mapView.onDestroy();
	}

	@Override
	protected void onPause() {
		super.onPause();
		//在activity执行onPause时执行mapView. onPause ()，实现地图生命周期管理
		mapView.onPause();
		MobclickAgent.onPageEnd("SplashScreen");
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		//在activity执行onResume时执行mapView. onResume ()，实现地图生命周期管理
		mapView.onResume();
		MobclickAgent.onPageStart("SplashScreen");
		MobclickAgent.onResume(this);
	}
	

}
