// Stand-in for the Umeng share SDK: the view hosting a share button for one platform.
package com.umeng.socialize.view.abs;

import android.content.Context;
import android.view.View;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.controller.UMSocialService;

public class g extends View
{
  final UMSocialService service;
  final SHARE_MEDIA platform;

  public g(Context paramContext, UMSocialService paramUMSocialService, SHARE_MEDIA paramSHARE_MEDIA)
  {
    super(paramContext);
    this.service = paramUMSocialService;
    this.platform = paramSHARE_MEDIA;
  }

  /** Posts the share to the platform; returns the status (200). */
  int post()
  {
    this.service.postShare(getContext(), this.platform, null);
    return 200;
  }
}
