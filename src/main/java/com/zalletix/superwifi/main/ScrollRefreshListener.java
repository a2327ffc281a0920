package com.zalletix.superwifi.main;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class ScrollRefreshListener
  implements PullToRefreshBase.OnRefreshListener
{
  final WifiMainFragment fragment;

  ScrollRefreshListener(WifiMainFragment paramWifiMainFragment)
  {
    this.fragment = paramWifiMainFragment;
  }

  @Override
  public void onRefresh(PullToRefreshBase paramPullToRefreshBase)
  {
    // Every pull starts a new task; nothing stops overlapping refreshes.
    new RefreshTask(this.fragment).execute(new Void[0]);
  }
}
