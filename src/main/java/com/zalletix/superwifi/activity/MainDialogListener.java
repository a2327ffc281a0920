/*
 * Dialog click handler for the main screen that exits the whole application through the shared
 * AppManager, whichever button was pressed, since the button index is ignored.
 */
package com.zalletix.superwifi.activity;

import android.content.DialogInterface;

import com.zalletix.superwifi.utils.AppManager;

class MainDialogListener implements DialogInterface.OnClickListener {
    final MainActivity activity;

    MainDialogListener(final MainActivity mainActivity) {
        activity = mainActivity;
    }

    @Override
    public void onClick(final DialogInterface d, final int which) {
        AppManager.getInstance().exitApp(activity.getApplication());
    }
}
