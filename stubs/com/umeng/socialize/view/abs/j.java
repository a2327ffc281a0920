// Stand-in for the Umeng share SDK: the post run for a click on the host view, reported to the listener.
package com.umeng.socialize.view.abs;

import com.umeng.socialize.controller.listener.SocializeListeners;

class j
  implements Runnable
{
  private final i a;
  private final SocializeListeners.SocializeClientListener b;

  j(i parami, SocializeListeners.SocializeClientListener paramSocializeClientListener)
  {
    this.a = parami;
    this.b = paramSocializeClientListener;
  }

  @Override
  public void run()
  {
    this.b.onStart();
    g localg = this.a.a;
    int status = localg.post();
    this.b.onComplete(status, localg.service.getEntity());
  }
}
