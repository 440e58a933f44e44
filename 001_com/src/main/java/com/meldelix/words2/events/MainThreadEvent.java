package com.meldelix.words2.events;

import android.os.Looper;

import com.meldelix.wwf3.base.eventbus.Event;

/**
 * Use this to restrict your event to main thread.
 */
public class MainThreadEvent extends Event {

    /**
     * Build this event only on the Android main thread; the check runs after super(type), so a
     * partly built event is handed to the exception.
     */
    public MainThreadEvent(Event.Type type) throws MainThreadEvent$WrongThreadException {
        super(type);
        if (Thread.currentThread() != Looper.getMainLooper().getThread()) {
            throw new MainThreadEvent$WrongThreadException(this);
        }
    }
}
