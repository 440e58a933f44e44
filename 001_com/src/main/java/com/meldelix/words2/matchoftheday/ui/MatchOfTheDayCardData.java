/*
 * Immutable value carrying the DiscoverUser for a match-of-the-day card; create hands it to the
 * AutoValue-generated subclass, which supplies equals, hashCode and toString.
 */
package com.meldelix.words2.matchoftheday.ui;

import com.google.auto.value.AutoValue;
import com.meldelix.words2.discover.domain.DiscoverUser;
import com.meldelix.wwf2.free.AutoValue_MatchOfTheDayCardData;

@AutoValue
public abstract class MatchOfTheDayCardData {

    public static MatchOfTheDayCardData create(DiscoverUser discoverUser) {
        return new AutoValue_MatchOfTheDayCardData(discoverUser);
    }

    public abstract DiscoverUser discoverUser();
}
