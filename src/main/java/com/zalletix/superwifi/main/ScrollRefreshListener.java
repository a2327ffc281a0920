/*
 * Each pull-to-refresh gesture starts a new RefreshTask for the fragment; nothing stops tasks from
 * overlapping.
 */
package com.zalletix.superwifi.main;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class ScrollRefreshListener
  implements PullToRefreshBase.OnRefreshListener
{
  final WifiMainFragment fragment;

  ScrollRefreshListener(WifiMainFragment fragment)
  {
    this.fragment = fragment;
  }

  @Override
  public void onRefresh(PullToRefreshBase refreshView)
  {
    new RefreshTask(this.fragment).execute();
  }
}
