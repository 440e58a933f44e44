/*
 * Injectable singleton holding a fixed persistent-days value of three for friends list ordering.
 */
package com.meldelix.wwf3.friendslist.domain;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class FriendsListOrderingEOSConfig {

    public int persistentDays = 3;

    @Inject
    public FriendsListOrderingEOSConfig() { }

    public int getPersistentDays() {
        return persistentDays;
    }
}
