// Stand-in for the Umeng share SDK: the action board, items in rows of four square cells.
package com.umeng.socialize.view.wigets;

import android.content.Context;
import android.widget.LinearLayout;

public class h extends LinearLayout {

	private static final int COLUMNS = 4;
	private int count;

	public h(Context context) {
		super(context);
		setOrientation(VERTICAL);
	}

	/** Adds item to the last row, starting a new row when it is full. */
	public void a(a_2 item) {
		if (count % COLUMNS == 0) {
			addView(new LinearLayout(getContext()), new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
		}
		LinearLayout row = (LinearLayout) getChildAt(getChildCount() - 1);
		row.addView(item, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
		count++;
	}

	/** Height for width: one square cell (width / 4) per row. */
	public int e(int width) {
		int rows = (count + COLUMNS - 1) / COLUMNS;
		return rows * (width / COLUMNS);
	}
}
