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
        // Runs only when an SSID is set; duration must then be numeric.
        if (enhancing.app.getSsid() != null && !"".equals(enhancing.app.getSsid())) {
            enhancing.app.setEnabled(true);
            int i1 = 0;
            // Total steps are duration plus the app's progress, for example 40 + 10 gives 50 steps
            // at 100 ms each, which is 5 s.
            while (i1 < Integer.parseInt(enhancing.duration) + enhancing.app.getProgress()) {
                i1++;
                enhanceView.setProgress(i1);
                // Scales the step to 0–100: step 25 of 50 gives 50. A total of zero never enters
                // the loop.
                progressBar.setProgress(i1 * 100 / (Integer.parseInt(enhancing.duration) + enhancing.app.getProgress()));
                try {
                    sleep(100);
                } catch (final InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }

    }
}
