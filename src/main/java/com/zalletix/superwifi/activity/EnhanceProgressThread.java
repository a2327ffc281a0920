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
        int i1 = 0;

        if (enhance.app.getKey() != null) {
            // Counts up to signalValue, parsed on each pass; a non-numeric signalValue throws
            // NumberFormatException.
            while (i1 < Integer.parseInt(enhance.signalValue)) {
                i1++;
                view.setProgress(i1);
                view.setInfo("已连接",
                        enhance.app.getKey(),
                        Math.round((i1 / 100.0f) * 100) + "%");
                try {
                    sleep(50);
                } catch (final InterruptedException e) {
                    e.printStackTrace();
                }
            }
        } else {
            // Without a key, this message is shown and no progress is made.
            view.setInfo("无网络连接", null, null);
        }
    }
}
