/*
 * Client listener that turns a request's completion into a call on the init listener, and only
 * does so for a response that still belongs to the base view's current service.
 */
package com.umeng.socialize.view.abs;

import com.umeng.c.b_2;
import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.controller.listener.SocializeListeners;
import com.umeng.socialize.exception.SocializeException;

class z
  implements SocializeListeners.SocializeClientListener
{
  final SocializeBaseView a;
  private final SocializeBaseView.SocializeInitListener b;

  z(SocializeBaseView paramSocializeBaseView, SocializeBaseView.SocializeInitListener paramSocializeInitListener)
  {
    this.a = paramSocializeBaseView;
    this.b = paramSocializeInitListener;
  }

  @Override
  public void onComplete(int paramInt, SocializeEntity paramSocializeEntity)
  {
    // The response counts only when the entity is the same object (== compare) that b currently
    // holds; otherwise it is logged and dropped. Code 200 passes the activity and service on, and
    // any other code becomes a SocializeException with that code and an empty message.
    if ((paramSocializeEntity != null) && (this.a.b != null) && (paramSocializeEntity == this.a.b.getEntity()))
    {
      if (paramInt == 200)
      {
        this.b.a(this.a.getActivity(), this.a.b);
        return;
      }
      this.b.a(new SocializeException(paramInt, ""));
      return;
    }
    b_2.c("com.umeng.view.SocialView", "actionbar descriptor has changed.no resp");
  }

  @Override
  public void onStart()
  {
  }
}
