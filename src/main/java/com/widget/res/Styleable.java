package com.widget.res;

public final class Styleable {
	// TasksCompletedView's attrs (radius, stroke width, bg colour, progress colour, text size), from R.
	public static final int[] TasksCompletedView = com.wifizn.wnxhzq.R.styleable.TasksCompletedView;
}
