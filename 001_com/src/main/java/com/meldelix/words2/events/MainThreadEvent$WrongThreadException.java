/*
 * Checked exception thrown from the MainThreadEvent constructor off the main thread; it keeps that
 * partly built event in a package-private field.
 */
package com.meldelix.words2.events;

public class MainThreadEvent$WrongThreadException extends Exception {
        final MainThreadEvent event;

        public MainThreadEvent$WrongThreadException(MainThreadEvent event) {
            super("Event was not dispatched from the main thread. This may cause initialization issues.");
            this.event = event;
        }
    }
