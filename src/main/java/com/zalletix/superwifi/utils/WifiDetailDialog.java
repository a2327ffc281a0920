/*
 * Dialog showing the current Wi-Fi connection: its name, supplicant status, signal strength from
 * the matching scan result, link speed, IP and security capabilities. Its forget button removes
 * the network and starts a thread whose check, posted on this dialog's handler, sends message 2
 * once Wi-Fi drops. WifiDetailHandler then clears the caller's ssidView, statusText and
 * signalIcon. Views are bound in onCreate, which also needs the context to be a MainActivity.
 */
package com.zalletix.superwifi.utils;

import android.app.Dialog;
import android.content.Context;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.wifizn.wnxhzq.R;
import com.zalletix.superwifi.activity.MainActivity;

import java.util.List;

public class WifiDetailDialog extends Dialog {
	// 当前连接的wifi信息
	WifiInfo wifiInfo;
	private TextView wifiNameView;
	private TextView signalView;
	private TextView statusView;
	private TextView speedView;
	private TextView ipView;
	private Button forgetButton;
	MyApp app;
	private WifiHelper wifiHelper;

	/**
	 * The ssid, status and icon views belong to the caller and are the ones reset after a forget.
	 */
	public WifiDetailDialog(Context context, WifiManager wifiManager,
			WifiInfo wifiInfo, ScanResult scanResult,TextView ssidView,TextView statusText,ImageView signalIcon, WifiHelper wifiHelper,List<ScanResult> scanResults) {
		super(context, R.style.MyDialog);
		this.context = context;
		this.wifiInfo = wifiInfo;
		this.wifiManager = wifiManager;
		this.scanResult = scanResult;
		this.ssidView=ssidView;
		this.statusText=statusText;
		this.signalIcon=signalIcon;
		this.wifiHelper = wifiHelper;
		this.scanResults=scanResults;
	}

	private ScanResult scanResult;
	Context context;
	WifiManager wifiManager;
	TextView ssidView;
	TextView statusText;
	ImageView signalIcon;
	private List<ScanResult> scanResults;
	// 信号等级
	private int getSignalLevel(ScanResult scanResult) {
		int level = 0;
		if (scanResult != null) {
			int levelDbm = scanResult.level;
			level = WifiManager.calculateSignalLevel(levelDbm, 4);
		}
		return level;
	}

	// 初始化对话框上的控件
	private void initViews() {
		wifiNameView = (TextView) findViewById(R.id.wifi_name);
		statusView = (TextView) findViewById(R.id.tv_status);
		signalView = (TextView) findViewById(R.id.tv_signal);
		speedView = (TextView) findViewById(R.id.tv_speed);
		TextView securityView = (TextView) findViewById(R.id.tv_security);
		ipView = (TextView) findViewById(R.id.tv_ip);
		forgetButton = (Button) findViewById(R.id.forget);

		wifiNameView.setText(wifiInfo.getSSID());
		// Only the COMPLETED supplicant state shows the connected text; every other state shows
		// the authentication-problem text.
		statusView.setText("COMPLETED".equals(wifiInfo.getSupplicantState().name()) ? "已连接":"身份验证出现问题");
		Log.i("wo", wifiInfo.getSupplicantState().name());
		int level = getSignalLevel(scanResult);
		switch (level) {
		case 0:
			signalView.setText(R.string.signal_low);
			break;
		case 1:
			signalView.setText(R.string.signal_fair);
			break;
		case 2:
			signalView.setText(R.string.signal_good);
			break;
		case 3:
			signalView.setText(R.string.signal_excellent);
			break;
		}
		speedView.setText(wifiInfo.getLinkSpeed() + "Mbps");
		ipView.setText(IpUtil.formatIp(wifiInfo.getIpAddress()));
		securityView.setText(getCapabilities());

		forgetButton.setOnClickListener(new ForgetClickListener(this));
		findViewById(R.id.cancle).setOnClickListener(new CloseClickListener(this));
	}

	// 获取当前连接wifi的安全性
	private String getCapabilities() {
		// Reads scanResult without a null check, so initViews needs a non-null scan result.
		return scanResult.capabilities;
	}

	@Override
	public void cancel() {
		super.cancel();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.wifi_detail);// 加载布局文件
		// The cast needs the context to be a MainActivity whose application is MyApp.
		app=(MyApp) ((MainActivity) context).getApplication();
		initViews();// 初始化布局中的控件
	}
	/**
	 * Built when the dialog is constructed, so ForgetCheckRunnable can post to it after the dialog
	 * is cancelled.
	 */
	Handler handler=new WifiDetailHandler(this);

}
