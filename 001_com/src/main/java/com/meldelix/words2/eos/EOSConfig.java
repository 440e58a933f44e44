/*
 * Base for configuration that reacts to EOS assignment events on an EventBus. It registers for
 * EOS_ASSIGN_SUCCEEDED on construction; each such event calls initialize(), and if
 * canDeregisterEOSAssignEvent() allows, that registration is swapped for EOS_RESET_CONFIGS. A
 * reset event drops that registration and calls clearData(), which registers for assignment again,
 * so the cycle repeats.
 */
package com.meldelix.words2.eos;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;

import com.meldelix.words2.base.eventbus.Event;
import com.meldelix.words2.base.eventbus.EventBus;

public class EOSConfig implements EventBus.IEventHandler {

    @NonNull private EventBus eventBus;

    public EOSConfig(@NonNull EventBus eventBus) {
        this.eventBus = eventBus;
        this.eventBus.registerEvent(Event.Type.EOS_ASSIGN_SUCCEEDED, this);
    }

    @CallSuper
    public void clearData() {
        // Overrides must call super, otherwise the config stops hearing later assignment events
        // after a reset.
        this.eventBus.registerEvent(Event.Type.EOS_ASSIGN_SUCCEEDED, this);
    }

    @CallSuper
    public void initialize() {

    }

    @CallSuper
    @Override
    public void onEventDispatched(@NonNull Event event) {
        switch (event.getEventType()) {
            case EOS_ASSIGN_SUCCEEDED:
                // initialize runs before the check, so a subclass returning false stays registered
                // for assignment and reinitialises on every such event.
                initialize();
                if (canDeregisterEOSAssignEvent()) {
                    this.eventBus.deregisterEvent(Event.Type.EOS_ASSIGN_SUCCEEDED, this);
                    this.eventBus.registerEvent(Event.Type.EOS_RESET_CONFIGS, this);
                }
                break;

            case EOS_RESET_CONFIGS:
                // Deregistering comes first; clearData then registers for assignment again.
                this.eventBus.deregisterEvent(Event.Type.EOS_RESET_CONFIGS, this);
                clearData();
                break;

            default:
                break;
        }
    }

    protected boolean canDeregisterEOSAssignEvent() {
        return true;
    }
}
