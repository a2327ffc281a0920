// Stand-in for the Umeng share SDK: the share panel, each platform mapped to its item.
package com.umeng.socialize.view.abs;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.umeng.socialize.bean.SnsPlatform;

import java.util.HashMap;
import java.util.Map;

public class aa extends View
{
  Context d;
  Map<SnsPlatform, a> s = new HashMap<SnsPlatform, a>();
  /** How many times a() refreshed the panel. */
  int refreshCount;
  /** Platform and flag of the last access$2700 call (null until one is made). */
  SnsPlatform markedPlatform;
  boolean markedFlag;

  public aa(Context paramContext)
  {
    super(paramContext);
    this.d = paramContext;
  }

  /** Refreshes the panel, e.g. after a login. */
  public void a()
  {
    this.refreshCount += 1;
    invalidate();
  }

  /** Marks the item of paramSnsPlatform (true after a failed login). */
  static void access$2700(aa paramaa, SnsPlatform paramSnsPlatform, boolean paramBoolean)
  {
    paramaa.markedPlatform = paramSnsPlatform;
    paramaa.markedFlag = paramBoolean;
  }

  /** One platform's item: the platform and its icon. */
  static class a
  {
    final SnsPlatform a;
    final ImageView c;

    a(SnsPlatform paramSnsPlatform, ImageView paramImageView)
    {
      this.a = paramSnsPlatform;
      this.c = paramImageView;
    }
  }
}
