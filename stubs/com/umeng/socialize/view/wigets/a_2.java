// Stand-in for the Umeng share SDK: one item (icon over a label) of the action board.
package com.umeng.socialize.view.wigets;

import android.content.Context;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class a_2 extends LinearLayout {

	public a_2(Context context, int iconRes, String label) {
		super(context);
		setOrientation(VERTICAL);
		setGravity(Gravity.CENTER);
		ImageView icon = new ImageView(context);
		icon.setImageResource(iconRes);
		addView(icon);
		TextView text = new TextView(context);
		text.setText(label);
		addView(text);
	}
}
