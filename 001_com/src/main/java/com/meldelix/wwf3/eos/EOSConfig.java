package com.meldelix.wwf3.eos;

import androidx.annotation.CallSuper;

import com.meldelix.wwf3.base.eventbus.Event;
import com.meldelix.wwf3.base.eventbus.EventBus;

/**
 *
 * Base class that represents a set of EOS configs.
 * These configs are all based off a particular EOS optimization.
 */
public class EOSConfig implements EventBus.IEventHandler {

    // Event bus to subscribe to events of interest from a config.
    public EventBus eventBus;

    /**
     * @param inEventBus The event bus used by the config to add & init listeners.
     */
    public EOSConfig(EventBus inEventBus) {
        // Registration happens at construction, so a config hears the first assignment success
        // without any extra setup by its subclass.
        eventBus = inEventBus;
        eventBus.registerEvent(Event.Type.EOS_ASSIGN_SUCCEEDED, this);
    }

    /**
     * Required method to implement from eventBus.IEventHandler.
     * Triggers all the differing functions for different event types.
     */
    @Override
    @CallSuper
    public void onEventDispatched(Event event) {
        switch (event.getEventType()) {
            case EOS_ASSIGN_SUCCEEDED:
                // At this point we know the relevant optimizations have been assigned correctly,
                // so we can fetch their variables and respond to configs accordingly within initialize().
                initialize();
                // This is to ensure that duplicate EOS optimization assignments do not initialize EOS events multiple times, which
                // will cause duplicate events.
                if (canDeregisterEOSAssignEvent()) {
                    // Swapping to the reset event means a later assignment success is ignored
                    // until configs are reset; subclasses that return false from
                    // canDeregisterEOSAssignEvent keep re-running initialize() on every success.
                    eventBus.deregisterEvent(Event.Type.EOS_ASSIGN_SUCCEEDED, this);
                    eventBus.registerEvent(Event.Type.EOS_RESET_CONFIGS, this);
                }
                break;
            case EOS_RESET_CONFIGS:
                // Deregistering before clearData() matters because clearData() re-registers for
                // assignment success, returning the config to its constructed state.
                eventBus.deregisterEvent(Event.Type.EOS_RESET_CONFIGS, this);
                clearData();
                break;
        }
    }

    /**
     * Initializes the EOS config. Whatever logic is necessary to start querying optimizations and the relevant config is done by the time this method is called.
     */
    @CallSuper
    public void initialize() {
        // Do nothing, up to the specific config subclasses to implement this with proper EOS logic.
    }

    /**
     * Clears out volatile data
     */
    @CallSuper
    public void clearData() {
        // Subclasses overriding this must call super, or the config never hears another assignment
        // success after a reset.
        eventBus.registerEvent(Event.Type.EOS_ASSIGN_SUCCEEDED, this);
    }

    /**
     * @return whether it is possible to deregister from {@link Event.Type#EOS_ASSIGN_SUCCEEDED}
     */
    public boolean canDeregisterEOSAssignEvent() {
        return true;
    }
}
