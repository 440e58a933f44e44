/*
 * Holds the result of one discover parse: the ordered candidate list plus an optional
 * match-of-the-day user, which can be replaced later through its setter.
 */
package com.meldelix.words2.discover.domain;

import java.util.List;

public class DiscoverData {

    private List<DiscoverUser> discoverUsers;
    private DiscoverUser matchOfTheDayUser;

    public DiscoverData(List<DiscoverUser> discoverUsers,
                        DiscoverUser matchOfTheDayUser) {
        this.discoverUsers = discoverUsers;
        this.matchOfTheDayUser = matchOfTheDayUser;
    }

    public List<DiscoverUser> getDiscoverUsers() {
        return discoverUsers;
    }

    public DiscoverUser getMatchOfTheDayUser() {
        return matchOfTheDayUser;
    }

    public void setMatchOfTheDayUser(DiscoverUser matchOfTheDayUser) {
        this.matchOfTheDayUser = matchOfTheDayUser;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }

        if (obj == null || !(obj instanceof DiscoverData)) {
            return false;
        }

        DiscoverData rhs = (DiscoverData) obj;
        // The candidate lists are compared with List.equals. Since DiscoverUser has no equals of
        // its own, this means the same instances in the same order. The match of the day is
        // compared by reference, so two nulls count as equal.
        return this.discoverUsers.equals(rhs.discoverUsers) && this.matchOfTheDayUser == rhs.matchOfTheDayUser;
    }
}
