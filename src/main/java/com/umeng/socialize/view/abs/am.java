/*
 * RelativeLayout that stacks an h view pinned to the bottom and a plain shade View above it, and
 * sizes both in onMeasure so they split the available height. Only the one-argument constructor
 * builds the two children, through b(); the AttributeSet constructors leave c, e and d null. a()
 * slides the h view in, a(OnClickListener) puts the listener on the shade, and a(a_2) hands its
 * argument to the h view.
 */
package com.umeng.socialize.view.abs;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.RelativeLayout;

import com.umeng.c.b_2;

public class am extends RelativeLayout
{
  private static final int a = 150;
  private com.umeng.socialize.view.wigets.h c;
  private Context b;
  private View e;
  private Animation d;

  public am(Context paramContext)
  {
    super(paramContext);
    this.b = paramContext;
    b();
  }

  public am(Context paramContext, AttributeSet paramAttributeSet)
  {
    super(paramContext, paramAttributeSet);
  }

  public am(Context paramContext, AttributeSet paramAttributeSet, int paramInt)
  {
    super(paramContext, paramAttributeSet, paramInt);
  }

  private void b()
  {
    this.c = new com.umeng.socialize.view.wigets.h(this.b);
    RelativeLayout.LayoutParams localLayoutParams1 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
    // Pins the board to the parent's bottom edge.
    localLayoutParams1.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
    this.c.setLayoutParams(localLayoutParams1);
    // Starts 80 px below its final place and slides up over 150 ms, each time a() runs.
    this.d = new TranslateAnimation(0.0F, 0.0F, 80.0F, 0.0F);
    this.d.setDuration(150L);
    addView(this.c);
    this.e = new View(this.b);
    RelativeLayout.LayoutParams localLayoutParams2 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
    // Pins the shade to the top, above the board.
    localLayoutParams2.addRule(RelativeLayout.ALIGN_PARENT_TOP);
    this.e.setLayoutParams(localLayoutParams2);
    // An alpha of 50 out of 255 gives a light black tint. The animation set with setAnimation
    // fades the shade in from transparent over 1500 ms once it is first drawn.
    this.e.setBackgroundColor(Color.argb(50, 0, 0, 0));
    AlphaAnimation localAlphaAnimation = new AlphaAnimation(0.0F, 1.0F);
    localAlphaAnimation.setDuration(1500L);
    this.e.setAnimation(localAlphaAnimation);
    addView(this.e);
  }

  public void a(com.umeng.socialize.view.wigets.a_2 parama_2)
  {
    this.c.a(parama_2);
  }

  public void a(View.OnClickListener paramOnClickListener)
  {
    this.e.setOnClickListener(paramOnClickListener);
  }

  public void a()
  {
    this.c.startAnimation(this.d);
  }

  @Override
  protected void onMeasure(int paramInt1, int paramInt2)
  {
    super.onMeasure(paramInt1, paramInt2);
    int i = View.MeasureSpec.getSize(paramInt1);
    int j = View.MeasureSpec.getSize(paramInt2);
    b_2.c("onMeasure", "ActionBoard, width = " + i + ", height = " + j);
    // The h view takes c.e(width) as its height and the shade gets the rest. On a 720 × 1280 spec
    // with e returning 400, the shade is 1280 − 400 = 880 tall, and both are 720 wide.
    ViewGroup.LayoutParams localLayoutParams1 = this.c.getLayoutParams();
    localLayoutParams1.height = this.c.e(i);
    localLayoutParams1.width = i;
    ViewGroup.LayoutParams localLayoutParams2 = this.e.getLayoutParams();
    localLayoutParams2.height = (j - localLayoutParams1.height);
    localLayoutParams2.width = i;
  }
}
