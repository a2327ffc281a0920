package com.zalletix.superwifi.main;

import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.util.Log;

import com.zalletix.superwifi.utils.NetworkUtil;

import java.util.Iterator;

// Reposts itself until the connected network shows up in the scan results or 10 seconds pass.
class ScanTimeoutTask
  implements Runnable
{
  final WifiScanThread thread;
  private final long startTime;

  ScanTimeoutTask(WifiScanThread scanThread, long startTime)
  {
    this.thread = scanThread;
    this.startTime = startTime;
  }

  @Override
  public void run()
  {
    // Reposting first keeps the loop going until a removeCallbacks below.
    this.thread.fragment.handler.post(this);
    WifiInfo wifiInfo = this.thread.fragment.wifiHelper.getConnectionInfo();

    if ((this.thread.fragment.scanResults != null) && (wifiInfo != null)) {
      for (Iterator<ScanResult> iterator = this.thread.fragment.scanResults.iterator(); iterator.hasNext();) {
        ScanResult scanResult = iterator.next();
        if (((!scanResult.SSID.equals(wifiInfo.getSSID())) && !("\"" + scanResult.SSID + "\"").equals(wifiInfo.getSSID())) || !NetworkUtil.isWifiConnected(this.thread.fragment.mainActivity)) {
          continue;
        }
        this.thread.fragment.handler.sendEmptyMessage(1);
        // The first match sends message 1 once and ends the loop, before the timeout check.
        this.thread.fragment.handler.removeCallbacks(this);
        return;
      }
    }

    // Times out after 10000 ms with no match.
    if (System.currentTimeMillis() - this.startTime >= 10000L) {
      this.thread.fragment.handler.removeCallbacks(this);
      this.thread.fragment.handler.sendEmptyMessage(2);
      Log.i("wo", "nimabied");
    }
  }
}
