/*
 * Pairs the list of discover-stream users with a separately held match-of-the-day user, which the
 * setter can replace after construction; the list reference is stored as given.
 */
package com.meldelix.wfframework.datamodel;

import java.util.List;

public class DiscoverData {

    private List<DiscoverUser> mDiscoverUsers;
    private DiscoverUser mMatchOfTheDayUser;

    public DiscoverData(List<DiscoverUser> discoverUsers, DiscoverUser matchOfTheDayUser) {
        mDiscoverUsers = discoverUsers;
        mMatchOfTheDayUser = matchOfTheDayUser;
    }

    public List<DiscoverUser> getDiscoverUsers() {
        return mDiscoverUsers;
    }

    public DiscoverUser getMatchOfTheDayUser() {
        return mMatchOfTheDayUser;
    }

    public void setMatchOfTheDayUser(DiscoverUser matchOfTheDayUser) {
        this.mMatchOfTheDayUser = matchOfTheDayUser;
    }
}
