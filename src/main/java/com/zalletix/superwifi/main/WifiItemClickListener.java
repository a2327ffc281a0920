/*
 * Handles a tap on a nearby network. The row position indexes fragment.scanResults directly, so
 * the list's adapter must be built over that same list, as refreshNearWifi does. A network
 * matching the current connection opens a WifiDetailDialog, and one whose capabilities name WPA or
 * WEP opens a ConnectDialog. Any other network is configured with an empty password and connected
 * at once.
 */
package com.zalletix.superwifi.main;

import android.net.wifi.ScanResult;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.zalletix.superwifi.utils.WifiDetailDialog;
import com.zalletix.superwifi.utils.ConnectDialog;

class WifiItemClickListener
  implements AdapterView.OnItemClickListener
{
  final WifiMainFragment fragment;

  WifiItemClickListener(WifiMainFragment fragment)
  {
    this.fragment = fragment;
  }

  @Override
  public void onItemClick(AdapterView parent, View view, int position, long id)
  {
    boolean isConnected = false;
    WifiInfo wifiInfo = this.fragment.wifiHelper.getWifiInfo();
    ScanResult scanResult = this.fragment.scanResults.get(position);
    // WifiInfo may report the SSID bare or in quotes, so both forms are compared.
    if ((wifiInfo != null) && (!TextUtils.isEmpty(wifiInfo.getSSID())) && (wifiInfo.getSSID() != null) && (wifiInfo.getSSID().equals(scanResult.SSID) || wifiInfo.getSSID().equals("\"" + scanResult.SSID + "\""))) {
      isConnected = true;
    }

    if (!isConnected) {
      // The check is case-insensitive, so both [WPA2-PSK-CCMP] and [wep] take the dialog path.
      if ((scanResult.capabilities.toLowerCase().contains("wpa")) || (scanResult.capabilities.toLowerCase().contains("wep")))
      {
        new ConnectDialog(this.fragment.getActivity(), this.fragment.connectHelper, scanResult, this.fragment.currentWifiName, this.fragment.currentWifiState, this.fragment.wifiLevelIcon, this.fragment.wifiHelper, this.fragment.scanResults).show();
      }
      else
      {
        // The type still comes from securityTypeOf, so [ESS] gives OPEN (4), while [RSN-PSK-CCMP],
        // which has psk but no wpa, gives PSK (7).
        WifiConfiguration configuration = this.fragment.wifiHelper.createConfiguration(scanResult.SSID, "", this.fragment.securityTypeOf(scanResult));
        if (configuration != null) {
          // connect runs only when addNetwork reports true; a null configuration skips both calls.
          boolean added = this.fragment.connectHelper.addNetwork(configuration);
          System.out.println(added);
          if (added)
            this.fragment.connectHelper.connect();
        }
      }
    }
    else {
      new WifiDetailDialog(this.fragment.getActivity(), this.fragment.wifiManager, wifiInfo, scanResult, this.fragment.currentWifiName, this.fragment.currentWifiState, this.fragment.wifiLevelIcon, this.fragment.wifiHelper, this.fragment.scanResults).show();
    }
  }
}
