package com.zalletix.superwifi.main;

import android.view.View;
import android.widget.AdapterView;

/**
 * Maps "More" list positions to actions: 0 checks for an update, 1 opens feedback, 2 shares.
 */
class MoreItemClickListener implements AdapterView.OnItemClickListener {

	final MoreFragment owner;

	MoreItemClickListener(MoreFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onItemClick(AdapterView parent, View v, int position, long id) {
		switch (position) {
		case 1:

			owner.feedbackAgent.startFeedbackActivity();

			break;
		case 0:

			VersionCheckTask task = new VersionCheckTask(owner);
			task.execute();

			break;
		case 2:

			owner.showShareDialog();

			break;
		}
	}
}
