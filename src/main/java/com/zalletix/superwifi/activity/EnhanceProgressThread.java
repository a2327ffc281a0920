package com.zalletix.superwifi.activity;

import com.zalletix.superwifi.utils.WifiSignalEnhanceView;

class EnhanceProgressThread extends Thread {
    final WifiSignalEnhance enhance;
    private final WifiSignalEnhanceView view;

    EnhanceProgressThread(final WifiSignalEnhance signalEnhance,
                          final WifiSignalEnhanceView enhanceView) {
        enhance = signalEnhance;
        view = enhanceView;
    }

    @Override
    public void run() {
        int step = 0;

        if (enhance.app.getConnectedSsid() != null) {
            // Counts up to signalValue, parsed on each pass; a non-numeric signalValue throws
            // NumberFormatException.
            while (step < Integer.parseInt(enhance.signalValue)) {
                step++;
                view.setProgress(step);
                view.setInfo("已连接",
                        enhance.app.getConnectedSsid(),
                        Math.round((step / 100.0f) * 100) + "%");
                try {
                    sleep(50);
                } catch (final InterruptedException e) {
                    e.printStackTrace();
                }
            }
        } else {
            // Without a connected network, this message is shown and no progress is made.
            view.setInfo("无网络连接", null, null);
        }
    }
}
