package com.zalletix.superwifi.activity;

import com.zalletix.superwifi.utils.MyProgressBar;
import com.zalletix.superwifi.utils.WifilEnhance;

class EnhancingProgressThread extends Thread {
    final WifiSignalEnhancing enhancing;
    private final MyProgressBar progressBar;
    private final WifilEnhance enhanceView;

    EnhancingProgressThread(final WifiSignalEnhancing signalEnhancing,
                            final WifilEnhance wifiEnhance, final MyProgressBar mProgressBar) {
        enhancing = signalEnhancing;
        enhanceView = wifiEnhance;
        progressBar = mProgressBar;
    }

    @Override
    public void run() {
        // Runs only when a signal level is set; signalValue must then be numeric.
        if (enhancing.app.getConnectedLevel() != null && !"".equals(enhancing.app.getConnectedLevel())) {
            enhancing.app.setAccelerated(true);
            int step = 0;
            // Total steps are the signal plus the speed-up bonus, for example 40 + 10 gives 50 steps
            // at 100 ms each, which is 5 s.
            while (step < Integer.parseInt(enhancing.signalValue) + enhancing.app.getSpeedUpBonus()) {
                step++;
                enhanceView.setProgress(step);
                // Scales the step to 0–100: step 25 of 50 gives 50. A total of zero never enters
                // the loop.
                progressBar.setProgress(step * 100 / (Integer.parseInt(enhancing.signalValue) + enhancing.app.getSpeedUpBonus()));
                try {
                    sleep(100);
                } catch (final InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }

    }
}
