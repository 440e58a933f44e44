/*
 * Holds one Facebook user's fixed identity (id, names and email) together with two friend lists
 * filled in later: all Facebook friends, and friends who use the app. A null list means that group
 * has not been loaded yet, and the loaded checks, counts, id lists and lookups all treat that case
 * as empty. Methods that touch the lists are synchronized on the user object, while the final
 * identity fields are read without locking.
 */
package com.meldelix.wwf3.facebook.domain;

import com.meldelix.words2.common.utils.StringUtils;
import com.chartboost.heliumsdk.impl.CommonUtils;

import java.util.ArrayList;
import java.util.List;

public class FacebookUser {

    public final long id;
    /**
     * Stays null until setFacebookFriends runs.
     */
    public List<FacebookFriend> facebookFriends;
    public List<FacebookFriend> appFriends;

    public final String email;
    public final String firstName;
    public final String lastName;

    public FacebookUser(long id,
        String firstName,
        String lastName,
        String email) {
        this.id = id;
        this.firstName = firstName;
        this.lastName = lastName;
        this.email = email;
    }

    public synchronized boolean areAppFriendsLoaded() {
        return this.appFriends != null;
    }

    public synchronized boolean areFacebookFriendsLoaded() {
        return this.facebookFriends != null;
    }

    public synchronized int getAppFriendCount() {
        return areAppFriendsLoaded() ? this.appFriends.size() : 0;
    }

    /**
     * Returns a fresh list on each call, empty when app friends are not loaded, so callers can
     * change it without touching appFriends.
     */
    public synchronized List<Long> getAppFriendIds() {
        if (this.appFriends == null) {
            return new ArrayList();
        }
        List<Long> appFriendIds = new ArrayList(this.appFriends.size());
        for (FacebookFriend friend : this.appFriends) {
            appFriendIds.add(friend.getFacebookId());
        }
        return appFriendIds;
    }

    /**
     * Hands out the stored list itself, or null when unloaded, so any change made through it
     * changes this user.
     */
    public synchronized List<FacebookFriend> getAppFriends() {
        return this.appFriends;
    }

    public String getDisplayName() {
        return this.firstName + " " + this.lastName;
    }

    public String getEmail() {
        return this.email;
    }

    /**
     * Scans the list in order by id and returns the first match. It returns null both when the
     * list is unloaded and when the id is absent, so null alone does not say which case occurred.
     */
    public synchronized FacebookFriend getFacebookAppFriendById(long facebookId) {
        if (this.appFriends == null) {
            return null;
        }
        for (FacebookFriend friend : this.appFriends) {
            if (facebookId == friend.getFacebookId()) {
                return friend;
            }
        }
        return null;
    }

    public synchronized FacebookFriend getFacebookFriendById(long facebookId) {
        if (this.facebookFriends == null) {
            return null;
        }
        for (FacebookFriend friend : this.facebookFriends) {
            if (facebookId == friend.getFacebookId()) {
                return friend;
            }
        }
        return null;
    }

    public synchronized List<FacebookFriend> getFacebookFriends() {
        return this.facebookFriends;
    }

    public synchronized List<Long> getFbFriendIds() {
        if (this.facebookFriends == null) {
            return new ArrayList();
        }
        List<Long> friendIds = new ArrayList(this.facebookFriends.size());
        for (FacebookFriend friend : this.facebookFriends) {
            friendIds.add(friend.getFacebookId());
        }
        return friendIds;
    }

    public String getFirstName() {
        return this.firstName;
    }

    public long getId() {
        return this.id;
    }

    public String getLastName() {
        return this.lastName;
    }

    /**
     * With a non-empty last name, passes that name through StringUtils.firstLetterUpper and
     * appends it with a dot after the first name; otherwise it falls back to the full
     * first-plus-last display name.
     */
    public String getShortDisplayName() {
        if (this.lastName != null && this.lastName.length() > 0) {
            return this.firstName + " " + StringUtils.firstLetterUpper(this.lastName) + ".";
        }
        return getDisplayName();
    }

    /**
     * Same scan as getFacebookAppFriendById but answers true or false; when app friends are
     * unloaded, the answer is false.
     */
    public synchronized boolean isAppFriend(long fbId) {
        if (this.appFriends == null) {
            return false;
        }
        for (FacebookFriend appFriend : this.appFriends) {
            if (fbId == appFriend.getFacebookId()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Stores the caller's list without copying it; passing null puts the user back in the unloaded
     * state.
     */
    public synchronized void setAppFriends(List<FacebookFriend> appFriends) {
        this.appFriends = appFriends;
    }

    public synchronized void setFacebookFriends(List<FacebookFriend> facebookFriends) {
        this.facebookFriends = facebookFriends;
    }

    public String toString() {
        StringBuilder sb = CommonUtils.newBuilderWith("<");
        sb.append(getClass().getSimpleName());
        sb.append(": ");
        sb.append(this.id);
        sb.append(" - '");
        sb.append(this.firstName);
        sb.append(" ");
        sb.append(this.lastName);
        sb.append("' (");
        return CommonUtils.appendTwoStringsToString(sb, this.email, ")>");
    }
}
