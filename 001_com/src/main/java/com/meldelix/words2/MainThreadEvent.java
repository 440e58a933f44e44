/*
 * Creates an event that must be built on the main looper's thread; on any other thread the
 * constructor throws the checked WrongThreadException.
 */
package com.meldelix.words2;

import android.os.Looper;

import com.meldelix.wwf3.base.eventbus.Event;

public class MainThreadEvent extends Event {

    public MainThreadEvent(Type type) throws WrongThreadException {
        super(type);
        if (Thread.currentThread() != Looper.getMainLooper().getThread()) {
            throw new WrongThreadException();
        }
    }

    public class WrongThreadException extends Exception {
        public WrongThreadException() {
            super("Event was not dispatched from the main thread. This may cause initialization issues.");
        }
    }
}
