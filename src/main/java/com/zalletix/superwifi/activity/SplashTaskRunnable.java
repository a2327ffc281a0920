/*
 * Each time it runs, it builds a fresh EnhanceTask over the splash screen's progress view and text
 * and starts it, so running it twice starts two tasks.
 */
package com.zalletix.superwifi.activity;

import com.zalletix.superwifi.utils.EnhanceTask;

class SplashTaskRunnable implements Runnable {
    final SplashActivity splashActivity;

    SplashTaskRunnable(final SplashActivity activity) {
        splashActivity = activity;
    }


    @Override
    public void run() {
        final EnhanceTask task = new EnhanceTask(splashActivity, splashActivity.progressView, splashActivity.progressText);
        task.execute();
    }
}
