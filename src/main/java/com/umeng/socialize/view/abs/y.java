/*
 * Finishes view loading once initialization resolves. On success it calls onViewLoad with the base
 * view's own field b and ignores the passed context and service. On failure it logs the exception
 * and calls onViewLoad with null, so onViewLoad must accept null.
 */
package com.umeng.socialize.view.abs;

import android.content.Context;

import com.umeng.c.b_2;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.exception.SocializeException;

class y
  implements SocializeBaseView.SocializeInitListener
{
  final SocializeBaseView a;

  y(SocializeBaseView paramSocializeBaseView)
  {
    this.a = paramSocializeBaseView;
  }

  @Override
  public void a(Context paramContext, UMSocialService paramUMSocialService)
  {
    this.a.onViewLoad(this.a.b);
  }

  @Override
  public void a(SocializeException paramSocializeException)
  {
    b_2.d("com.umeng.view.SocialView", "Error initializing Socialize", paramSocializeException);
    this.a.onViewLoad(null);
  }
}
