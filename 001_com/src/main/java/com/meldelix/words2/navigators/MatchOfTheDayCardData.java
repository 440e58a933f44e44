/*
 * Holds the user shown on the match-of-the-day card; create returns the AutoValue_ implementation,
 * which supplies equals, hashCode and toString.
 */
package com.meldelix.words2.navigators;

import com.meldelix.wfframework.datamodel.DiscoverUser;
import com.meldelix.wwf2.free.AutoValue_MatchOfTheDayCardData;

public abstract class MatchOfTheDayCardData {

    public abstract DiscoverUser discoverUser();

    public static MatchOfTheDayCardData create(DiscoverUser discoverUser) {
        return new AutoValue_MatchOfTheDayCardData(discoverUser);
    }
}
