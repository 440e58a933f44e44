/*
 * Returns wall-clock milliseconds since the epoch through an injectable singleton wrapper around
 * System.currentTimeMillis.
 */
package com.meldelix.words2.base;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class SystemTimeProvider {

    @Inject
    public SystemTimeProvider() {
    }

    public long getSystemTime() {
        return System.currentTimeMillis();
    }
}
