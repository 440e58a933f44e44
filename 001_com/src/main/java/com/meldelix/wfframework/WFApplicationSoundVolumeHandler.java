/*
 * Applies the user's saved sound-effects volume as the audio manager's master volume each time an
 * event is dispatched. Both the audio manager and the user center are reached through the
 * application held by the audio setup task.
 */
package com.meldelix.wfframework;

import com.meldelix.toybox.EventBus.EventBus;
import com.meldelix.toybox.EventBus.Event;
import com.meldelix.toybox.EventBus.EventBus.IEventHandler;

final class WFApplicationSoundVolumeHandler implements EventBus.IEventHandler {
    /**
     * The task is kept only as a route to its application.
     */
    final WFApplicationAudioSetupRunnable task;

    WFApplicationSoundVolumeHandler(WFApplicationAudioSetupRunnable task) {
        this.task = task;
    }

    /**
     * Runs when the user center signals init, so user preferences are readable here.
     */
    @Override
    public final void onEventDispatched(Event event) {
        // set the sound volume based on the user's prefs
        task.application.getWords2DxComponent()
                .provideAudioManager()
                .setSoundMasterVolume(task.application.getUserCenter()
                        .getUserPreferences()
                        .getSoundEffectsVolume());
    }
}
