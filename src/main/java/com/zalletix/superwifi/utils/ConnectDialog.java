package com.zalletix.superwifi.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.net.wifi.ScanResult;
import android.os.Bundle;
import android.os.Handler;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.wifizn.wnxhzq.R;

import java.util.List;

/**
 * Asks for the password of a secured network, then saves and joins it. The passed-in views belong
 * to the caller's screen and show the result of the connection.
 */
public class ConnectDialog extends Dialog {
	Context context;
	WifiConnectHelper configManager;
	ScanResult scanResult;
	TextView ssidView;
	TextView statusText;
	ImageView signalIcon;
	WifiHelper wifiHelper;
	List<ScanResult> scanResults;
	MyApp app;
	// 提示信息
	TextView messageView;
	// 密码输入框
	EditText passwordView;
	boolean configSaved;

	public ConnectDialog(Context context, WifiConnectHelper configManager, ScanResult scanResult,
			TextView ssidView, TextView statusText, ImageView signalIcon, WifiHelper wifiHelper,
			List<ScanResult> scanResults) {
		super(context, R.style.MyDialog);
		this.context = context;
		this.configManager = configManager;
		this.scanResult = scanResult;
		this.ssidView = ssidView;
		this.statusText = statusText;
		this.signalIcon = signalIcon;
		this.wifiHelper = wifiHelper;
		this.scanResults = scanResults;
	}

	/**
	 * The type WifiHelper.createConfiguration takes: 2 WEP, 3 WPA/PSK, 1 open.
	 */
	int getSecurityType() {
		// WEP is checked first, so capabilities naming both WEP and WPA count as WEP. A null
		// capabilities string throws.
		String capabilities = scanResult.capabilities.toUpperCase();
		if (capabilities.contains("WEP")) {
			return 2;
		}
		if (capabilities.contains("WPA") || capabilities.contains("PSK")) {
			return 3;
		}
		return 1;
	}

	// 初始化对话框上的控件
	private void initViews() {
		TextView wifiNameView = (TextView) findViewById(R.id.wifi_name);
		wifiNameView.setText(scanResult.SSID);
		passwordView = (EditText) findViewById(R.id.et_password);
		messageView = (TextView) findViewById(R.id.tv_message);
		findViewById(R.id.save).setOnClickListener(new SaveConfigClickListener(this));
		findViewById(R.id.cancle).setOnClickListener(new CancelClickListener(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.wifi_connect);// 加载布局文件
		// context must be an Activity whose application is MyApp, or this cast throws when the
		// dialog is first shown.
		app = (MyApp) ((Activity) context).getApplication();
		// findViewById finds nothing before setContentView, so initViews has to run after it.
		initViews();// 初始化布局中的控件
	}

	/**
	 * Created with the dialog, so it runs on the looper of the constructing thread.
	 */
	Handler handler = new ConnectStatusHandler(this);
}
