/*
 * Idle hook that starts a frame animation the first time its message queue has nothing left to
 * process.
 */
package com.zalletix.superwifi.activity;

import android.graphics.drawable.AnimationDrawable;
import android.os.MessageQueue;

class StartAnimationIdleHandler implements MessageQueue.IdleHandler {
    final WifiSignalEnhance enhance;
    private final AnimationDrawable anim;

    StartAnimationIdleHandler(final WifiSignalEnhance signalEnhance, final AnimationDrawable drawable) {
        enhance = signalEnhance;
        anim = drawable;
    }


    @Override
    public boolean queueIdle() {
        anim.start();
        // Returning false unregisters the handler, so the animation is started only once.
        return false;
    }
}
