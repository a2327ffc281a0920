// Stand-in for the Umeng share SDK: the share panel's adapter, holding its panel.
package com.umeng.socialize.view.abs;

public class aj
{
  final aa a;

  public aj(aa paramaa)
  {
    this.a = paramaa;
  }
}
