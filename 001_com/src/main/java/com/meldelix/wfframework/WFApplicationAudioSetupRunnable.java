/*
 * Runnable that asks the application to register its sounds and then subscribes a volume handler
 * to the USER_CENTER_INIT event on the shared event bus. The volume step therefore waits for that
 * event rather than running immediately.
 */
package com.meldelix.wfframework;

import com.meldelix.toybox.EventBus.Event;
import com.meldelix.toybox.EventBus.Event.Type;
import com.meldelix.toybox.EventBus.EventBus;

/**
 * Registers the sounds and applies the user's volume once the user center is initialized.
 */
final class WFApplicationAudioSetupRunnable implements Runnable {
    /**
     * Set once in the constructor and never changed.
     */
    final WFApplication application;

    WFApplicationAudioSetupRunnable(WFApplication application) {
        this.application = application;
    }

    /**
     * The handler is given this runnable instead of the application. The application stays
     * reachable through its package-visible application field.
     */
    @Override
    public final void run() {
        application.onRegisterSounds();
        // Registering the sounds first means the volume is applied to sounds that already exist.
        EventBus.getInstance().registerEvent(Event.Type.USER_CENTER_INIT, new WFApplicationSoundVolumeHandler(this));
    }
}
