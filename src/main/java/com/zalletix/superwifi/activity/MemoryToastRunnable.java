package com.zalletix.superwifi.activity;

import android.widget.Toast;

class MemoryToastRunnable implements Runnable {
    final Yingjianjiasu activity;
    private final long memoryBefore;

    MemoryToastRunnable(final Yingjianjiasu yingjianjiasu, final long availableMemory) {
        activity = yingjianjiasu;
        memoryBefore = availableMemory;
    }

    @Override
    public void run() {
        activity.imgSaoMiao.clearAnimation();// 清除扫描动画
        activity.btnAccelerate.setClickable(true);
        String text;
        // Memory is read once, so the checked gain is the one shown. No gain or a drop shows 0M.
        final long freed = activity.getAvailableMemory(activity) - memoryBefore;
        if (freed > 0) {
            text = "优化内存"
                    + freed
                    + "M";
        } else {
            text = "优化内存0M";
        }
        Toast.makeText(activity, text, Toast.LENGTH_LONG)
                .show();
    }
}
