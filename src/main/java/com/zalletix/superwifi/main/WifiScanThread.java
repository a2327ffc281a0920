/*
 * Stamps the start time and posts one ScanTimeoutTask to the fragment's handler, so the polling
 * runs on the handler's thread, not on this thread.
 */
package com.zalletix.superwifi.main;

class WifiScanThread extends Thread
{
  final WifiMainFragment fragment;

  WifiScanThread(WifiMainFragment fragment)
  {
    this.fragment = fragment;
  }

  @Override
  public void run()
  {
    long startTime = System.currentTimeMillis();
    ScanTimeoutTask timeoutTask = new ScanTimeoutTask(this, startTime);
    this.fragment.handler.post(timeoutTask);
  }
}
