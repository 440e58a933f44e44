/*
 * Singleton holder of friends-list ordering settings with fixed defaults: ordering on, placed
 * above discover, and three persistent days. The fields are private with no setters, so the values
 * never change.
 */
package com.meldelix.words2.friendslist.domain;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class FriendsListOrderingEOSConfig {

    private boolean orderingOn = true;
    private boolean aboveDiscover = true;
    private int persistentDays = 3;

    @Inject
    public FriendsListOrderingEOSConfig() {}

    public boolean isOrderingOn() {
        return orderingOn;
    }

    public boolean isAboveDiscover() {
        return aboveDiscover;
    }

    public int getPersistentDays() {
        return persistentDays;
    }
}
