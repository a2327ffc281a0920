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

  WifiItemClickListener(WifiMainFragment paramWifiMainFragment)
  {
    this.fragment = paramWifiMainFragment;
  }

  @Override
  public void onItemClick(AdapterView paramAdapterView, View paramView, int paramInt, long paramLong)
  {
    boolean isConnected = false;
    WifiInfo localWifiInfo = this.fragment.wifiHelper.getWifiInfo();
    // The click position indexes scanResults directly, so the list must still match the adapter's
    // rows.
    ScanResult localScanResult = (ScanResult)this.fragment.scanResults.get(paramInt);
    // WifiInfo may report the SSID bare or in quotes, so both forms are compared.
    if ((localWifiInfo != null) && (!TextUtils.isEmpty(localWifiInfo.getSSID())) && (localWifiInfo.getSSID() != null) && (localWifiInfo.getSSID().equals(""+localScanResult.SSID) || localWifiInfo.getSSID().equals("\"" + localScanResult.SSID + "\""))) {
      isConnected = true;
    }

    if (!isConnected) {
      // WPA or WEP networks ask for a password; anything else is joined with an empty key.
      if ((localScanResult.capabilities.toLowerCase().contains("wpa")) || (localScanResult.capabilities.toLowerCase().contains("wep")))
      {
        new ConnectDialog(this.fragment.getActivity(), this.fragment.connectHelper, localScanResult, this.fragment.currentWifiName, this.fragment.currentWifiState, this.fragment.wifiLevelIcon, this.fragment.wifiHelper, this.fragment.scanResults).show();
      }
      else
      {
        WifiConfiguration localWifiConfiguration1 = this.fragment.wifiHelper.createConfiguration(localScanResult.SSID, "", this.fragment.securityTypeOf(localScanResult));
        if (localWifiConfiguration1 != null) {
          // Connects only if adding the network succeeded.
          boolean bret = this.fragment.connectHelper.addNetwork(localWifiConfiguration1);
          System.out.println(bret);
          if (bret)
            this.fragment.connectHelper.connect();
        }
      }
    }
    else {
      // The network already connected opens the detail dialog.
      new WifiDetailDialog(this.fragment.getActivity(), this.fragment.wifiManager, localWifiInfo, localScanResult, this.fragment.currentWifiName, this.fragment.currentWifiState, this.fragment.wifiLevelIcon, this.fragment.wifiHelper, this.fragment.scanResults).show();
    }
  }
}
