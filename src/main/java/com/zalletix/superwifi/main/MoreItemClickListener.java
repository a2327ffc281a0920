package com.zalletix.superwifi.main;

import android.view.View;
import android.widget.AdapterView;

/**
 * Maps "More" list positions to actions: 0 checks for an update, 1 opens feedback.
 */
class MoreItemClickListener implements AdapterView.OnItemClickListener {

	final MoreFragment owner;

	MoreItemClickListener(MoreFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onItemClick(AdapterView parent, View v, int position, long id) {
		// Position 2 has no case, so the third menu entry does nothing here.
		switch (position) {
		case 1:

			owner.feedbackAgent.startFeedbackActivity();

			break;
		case 0:

			VersionCheckTask task = new VersionCheckTask(owner);
			task.execute();

			break;
		}
	}
}
