/*
 * Listener that reacts to a UserCenterController status for the held aa. SUCCESS calls the aa's
 * a() and returns. Any other status shows a short toast with the umeng_socialize_text_login_fail
 * string, resolved through the aa's d field. The no-argument a() callback does nothing.
 */
package com.umeng.socialize.view.abs;

import android.widget.Toast;

import com.umeng.socialize.common.ResContainer;
import com.umeng.socialize.view.controller.UserCenterController;

class ag
  implements UserCenterController.ASYNCListener
{
  final aa a;

  ag(aa paramSharePanelView)
  {
    this.a = paramSharePanelView;
  }

  @Override
  public void a()
  {
  }

  @Override
  public void a(com.umeng.c.a.b paramb)
  {
    if (paramb == com.umeng.c.a.b.SUCCESS)
    {
      this.a.a();
      return;
    }
    Toast.makeText(this.a.getContext(), ResContainer.getResourceId(this.a.d, ResContainer.ResType.STRING, "umeng_socialize_text_login_fail"), Toast.LENGTH_SHORT).show();
  }
}
