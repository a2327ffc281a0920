/*
 * Click listener that checks the network before posting work to a handler. If the checks show no
 * usable connection, a toast is shown instead and nothing is posted.
 */
package com.umeng.socialize.view.abs;

import android.os.Handler;
import android.view.View;
import android.widget.Toast;

import com.umeng.socialize.common.ResContainer;
import com.umeng.socialize.controller.listener.SocializeListeners;

class i
  implements View.OnClickListener
{
  final g a;
  private final Handler b;
  private final SocializeListeners.SocializeClientListener c;

  i(g paramShareHostView, Handler paramHandler, SocializeListeners.SocializeClientListener paramSocializeClientListener)
  {
    this.a = paramShareHostView;
    this.b = paramHandler;
    this.c = paramSocializeClientListener;
  }

  @Override
  public void onClick(View paramView)
  {
    // When a_2.a returns true for ACCESS_NETWORK_STATE and a_2.c returns false for the context, a
    // long toast shows umeng_socialize_network_break_alert. Otherwise a new j carrying the client
    // listener is posted.
    if ((com.umeng.c.a_2.a(this.a.getContext(), "android.permission.ACCESS_NETWORK_STATE")) && (!com.umeng.c.a_2.c(this.a.getContext())))
    {
      Toast.makeText(this.a.getContext(), this.a.getContext().getResources().getString(ResContainer.getResourceId(this.a.getContext(), ResContainer.ResType.STRING, "umeng_socialize_network_break_alert")), Toast.LENGTH_LONG).show();
      return;
    }
    this.b.post(new j(this, this.c));
  }
}
