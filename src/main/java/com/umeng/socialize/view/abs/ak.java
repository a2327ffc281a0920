/*
 * Listener that updates the aa.a entry kept for one platform when a UserCenterController status
 * arrives. The entry is looked up by platform in the s map reached through the adapter, and
 * nothing happens when there is none. SUCCESS sets the entry's c image to the platform's gray
 * icon; any other status passes the entry's a with true to aa.access$2700.
 */
package com.umeng.socialize.view.abs;

import com.umeng.socialize.bean.SnsPlatform;
import com.umeng.socialize.view.controller.UserCenterController;

class ak
  implements UserCenterController.ASYNCListener
{
  final aj a;
  private final SnsPlatform b_3;

  ak(aj paramSharePanelAdapter, SnsPlatform paramSnsPlatform)
  {
    this.a = paramSharePanelAdapter;
    this.b_3 = paramSnsPlatform;
  }

  @Override
  public void a()
  {
  }

  @Override
  public void a(com.umeng.c.a.b paramb)
  {
    aa.a localItem = (aa.a)this.a.a.s.get(this.b_3);
    if (localItem != null)
    {
      if (paramb == com.umeng.c.a.b.SUCCESS)
      {
        localItem.c.setImageResource(this.b_3.mGrayIcon);
        return;
      }
      aa.access$2700(this.a.a, localItem.a, true);
    }
  }
}
