// Stand-in for the Umeng share SDK: base of the share views, loaded with a share service.
package com.umeng.socialize.view.abs;

import android.app.Activity;
import android.content.Context;
import android.widget.LinearLayout;

import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.exception.SocializeException;

public class SocializeBaseView extends LinearLayout
{
  UMSocialService b;
  /** Whether onViewLoad has run, and the service it was given (null on failure). */
  boolean viewLoaded;
  UMSocialService loadedService;

  public SocializeBaseView(Activity paramActivity, UMSocialService paramUMSocialService)
  {
    super(paramActivity);
    this.b = paramUMSocialService;
  }

  public Activity getActivity()
  {
    return (Activity)getContext();
  }

  public void onViewLoad(UMSocialService paramUMSocialService)
  {
    this.viewLoaded = true;
    this.loadedService = paramUMSocialService;
  }

  /** a(context, service) when the view's service is ready, a(exception) when it failed. */
  public interface SocializeInitListener
  {
    void a(Context paramContext, UMSocialService paramUMSocialService);

    void a(SocializeException paramSocializeException);
  }
}
