/*
 * Applies the result of the connection check to the fragment's status views on the handler's
 * thread. ScanTimeoutTask sends message 1 once the connected SSID appears in the scan results. It
 * fills the name, the connected text and a signal icon, and records the SSID, signal percent and a
 * zero bonus in the app. Message 2 arrives after 10 s with no match and clears the name, showing
 * the not-connected text and the off icon; other codes are ignored.
 */
package com.zalletix.superwifi.main;

import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.os.Handler;
import android.os.Message;

import com.wifizn.wnxhzq.R;
import com.zalletix.superwifi.utils.NetworkUtil;

import java.util.Iterator;

class WifiStateHandler extends Handler
{
  final WifiMainFragment fragment;

  WifiStateHandler(WifiMainFragment fragment)
  {
    this.fragment = fragment;
  }

  @Override
  public void handleMessage(Message msg)
  {
    switch (msg.what)
    {
    case 1:
    {
      WifiInfo wifiInfo = this.fragment.wifiHelper.getConnectionInfo();
      if (this.fragment.scanResults != null)
      {
        Iterator<ScanResult> iterator = this.fragment.scanResults.iterator();
        while (iterator.hasNext())
        {
          ScanResult scanResult = iterator.next();
          // Skips results whose SSID differs from the connection's, compared bare and in quotes,
          // and all results while NetworkUtil reports Wi-Fi not connected. The loop does not
          // break, so when several results share the SSID, the last one's level is what stays
          // shown.
          if (((!wifiInfo.getSSID().equals(scanResult.SSID)) && (!wifiInfo.getSSID().equals("\"" + scanResult.SSID + "\""))) || (!NetworkUtil.isWifiConnected(this.fragment.mainActivity)))
            continue;
          this.fragment.currentWifiName.setText(scanResult.SSID);
          this.fragment.app.setConnectedSsid(scanResult.SSID);
          this.fragment.app.setConnectedLevel(this.fragment.wifiHelper.getSignalPercent(scanResult.level));
          // The speed-up bonus is reset to 0 when the connection is found.
          this.fragment.app.setSpeedUpBonus(0);
          this.fragment.currentWifiState.setText("成功连接到互联网");
          // Buckets the raw level into four steps: 3 shows wifi_s_on, 2 shows wifi_s2_on, 1 shows
          // wifi_s1_on, and anything else shows wifi_s0_on.
          switch (this.fragment.wifiHelper.calculateSignalLevel(scanResult.level, 4))
          {
          case 3:
            this.fragment.wifiLevelIcon.setImageDrawable(this.fragment.mainActivity.getResources().getDrawable(R.drawable.wifi_s_on));
            break;
          case 2:
            this.fragment.wifiLevelIcon.setImageDrawable(this.fragment.mainActivity.getResources().getDrawable(R.drawable.wifi_s2_on));
            break;
          case 1:
            this.fragment.wifiLevelIcon.setImageDrawable(this.fragment.mainActivity.getResources().getDrawable(R.drawable.wifi_s1_on));
            break;
          default:
            this.fragment.wifiLevelIcon.setImageDrawable(this.fragment.mainActivity.getResources().getDrawable(R.drawable.wifi_s0_on));
            break;
          }
        }
      }
      break;
    }
    case 2:
      this.fragment.currentWifiName.setText("");
      this.fragment.currentWifiState.setText("网络未连接");
      this.fragment.wifiLevelIcon.setImageDrawable(this.fragment.mainActivity.getResources().getDrawable(R.drawable.wifi_off));
      break;
    default:
      break;
    }
  }
}
