package com.meldelix.words2.facebook.domain;

import com.meldelix.words2.common.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Basic storage object for holding our Facebook info.
 */
public class FacebookUser {
    /**
     * Holds one user's name, email and two friend lists; the lists are guarded by this object's
     * monitor, the name fields are immutable after construction.
     */
    private final long userId;

    private final String firstName;
    private final String lastName;
    private final String email;

    /**
     * Null means the list has not been loaded yet; an empty list means loaded with no friends.
     */
    private List<FacebookFriend> facebookFriends;
    private List<FacebookFriend> appFriends;

    public FacebookUser(long userId, String firstName, String lastName, String email) {
        this.userId = userId;
        this.firstName = firstName;
        this.lastName = lastName;
        this.email = email;
    }

    public String getDisplayName() {
        // A null name part is concatenated as the text "null", so callers should pass empty
        // strings for unknown names.
        return this.firstName + " " + this.lastName;
    }

    public String getShortDisplayName() {
        // With no last name there is nothing to abbreviate, so the full display name is used
        // instead of a trailing initial.
        if (this.lastName == null || this.lastName.length() <= 0) {
            return getDisplayName();
        }
        // Abbreviates the last name, e.g. first name "Ann", last name "smith" gives "Ann S." if
        // firstLetterUpper yields the capitalised first letter.
        return this.firstName + " " + StringUtils.firstLetterUpper(this.lastName) + ".";
    }

    public long getId() {
        return this.userId;
    }

    public String getEmail() {
        return this.email;
    }

    public String getFirstName() {
        return this.firstName;
    }

    public String getLastName() {
        return this.lastName;
    }

    /**
     * Get list of this Facebook user's friends that have played the game.
     *
     * @return list of app friends.
     */
    public synchronized List<FacebookFriend> getAppFriends() {
        // Returns the stored list itself, not a copy, so changes made by the caller are seen here
        // without locking; null until setAppFriends is called.
        return appFriends;
    }

    /**
     * Retrieve the ids of Facebook friends who have also played the game.
     * @return a List of friend ids.
     */
    public synchronized List<Long> getAppFriendIds() {
        // Before loading, callers get a fresh empty list rather than null, so they need no null
        // check.
        if (appFriends == null) {
            return new ArrayList<>();
        }
        List<Long> friendIds = new ArrayList<>(appFriends.size());
        for (FacebookFriend friend : appFriends) {
            friendIds.add(friend.getFacebookId());
        }
        return friendIds;
    }

    /**
     * Stores the caller's list by reference; passing null marks the friends as not loaded again.
     */
    public synchronized void setFacebookFriends(List<FacebookFriend> facebookFriends) {
        this.facebookFriends = facebookFriends;
    }

    public synchronized void setAppFriends(List<FacebookFriend> appFriends) {
        this.appFriends = appFriends;
    }

    public synchronized boolean areFacebookFriendsLoaded() {
        return (this.facebookFriends != null);
    }

    public synchronized boolean areAppFriendsLoaded() {
        return (this.appFriends != null);
    }

    /**
     * Get the complete list of all the current user's Facebook friends.
     *
     * @return list of friends (may include app or non-app friends)
     */
    public synchronized List<FacebookFriend> getFacebookFriends() {
        return facebookFriends;
    }

    public synchronized List<Long> getFbFriendIds() {
        if (facebookFriends == null) {
            return new ArrayList<>();
        }
        List<Long> friendIds = new ArrayList<>(facebookFriends.size());
        for (FacebookFriend friend : facebookFriends) {
            friendIds.add(friend.getFacebookId());
        }
        return friendIds;
    }

    /**
     * Check if a connected Facebook user ID is an app friend or not (i.e. if they're playing
     * the app).
     *
     * @param facebookId connected facebook id to check
     * @return true if the id belongs to an app friend, otherwise false
     */
    public synchronized boolean isAppFriend(long facebookId) {
        // Not loaded yet counts as "not an app friend" rather than unknown.
        if (this.appFriends == null) {
            return false;
        }
        // Linear scan, so each call costs the size of the app friend list.
        for (FacebookFriend friend : this.appFriends) {
            if (facebookId == friend.getFacebookId()) {
                return true;
            }
        }
        return false;
    }

    public synchronized int getAppFriendCount() {
        int count = 0;
        // Reports zero both when nothing is loaded and when the loaded list is empty.
        if (areAppFriendsLoaded()) {
            count = appFriends.size();
        }
        return count;
    }

    /**
     * Returns the first friend with a matching id, or null when not found or not loaded.
     */
    public synchronized FacebookFriend getFacebookFriendById(long facebookId) {
        if (facebookFriends == null) {
            return null;
        }
        for (FacebookFriend friend : facebookFriends) {
            if (facebookId == friend.getFacebookId()) {
                return friend;
            }
        }
        return null;
    }

    public synchronized FacebookFriend getFacebookAppFriendById(long facebookId) {
        if (appFriends == null) {
            return null;
        }
        for (FacebookFriend friend : appFriends) {
            if (facebookId == friend.getFacebookId()) {
                return friend;
            }
        }
        return null;
    }

    @Override
    public String toString() {
        return "<" + getClass().getSimpleName() + ": " + this.userId + " - '" + this.firstName +
                " " + this.lastName + "' (" + this.email + ")>";
    }
}
