package com.zalletix.superwifi.main;

class WifiScanThread extends Thread
{
  final WifiMainFragment fragment;

  WifiScanThread(WifiMainFragment paramWifiMainFragment)
  {
    this.fragment = paramWifiMainFragment;
  }

  @Override
  public void run()
  {
    // The 10-second timeout starts here, before the task is posted.
    long l = System.currentTimeMillis();
    ScanTimeoutTask localScanTimeoutTask = new ScanTimeoutTask(this, l);
    // The task runs on the handler's thread, so this thread ends at once.
    this.fragment.handler.post(localScanTimeoutTask);
  }
}
