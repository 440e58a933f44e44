/*
 * Value object for one Facebook friend, built either from a numeric id and a name or from a name,
 * an invite token and a picture URL. Equality and hashing use facebookId alone, and a non-null
 * invite token is what marks a friend as invitable.
 */
package com.meldelix.wwf3.facebook.domain;

import com.chartboost.heliumsdk.impl.CommonUtils;

public class FacebookFriend {
    public String displayName;
    /**
     * Starts at -1, so friends built by the token constructor carry -1 instead of a real id.
     */
    public long facebookId = -1;
    public String imageUrl;
    public String inviteToken;

    public FacebookFriend(long facebookId, String displayName) {
        this.facebookId = facebookId;
        this.displayName = displayName;
    }

    public FacebookFriend(String name, String inviteToken, String picUrl) {
        this.displayName = name;
        this.inviteToken = inviteToken;
        this.imageUrl = picUrl;
    }

    /**
     * Shortens a name to its first word plus the initial of what follows the first space: for "Ada
     * Lovelace", first is "Ada" and the initial is "L", and these are passed to concatFourStrings
     * with a space and a dot. With no space, the name comes back as is. With "Ada ", the check 3
     * <= 2 fails, so only "Ada" is returned. A null name throws NullPointerException.
     */
    public static String getShortDisplayName(String fullName) {
        int firstIndexOfSpace = fullName.indexOf(' ');
        if (firstIndexOfSpace == -1) {
            return fullName;
        }
        String first = fullName.substring(0, firstIndexOfSpace);
        String last = null;
        if (firstIndexOfSpace <= fullName.length() - 2) {
            last = fullName.substring(firstIndexOfSpace + 1, firstIndexOfSpace + 2);
        }
        if (last == null) {
            return first;
        }
        return CommonUtils.concatFourStrings(first, " ", last, ".");
    }

    public boolean equals(Object other) {
        boolean sameFacebookId = true;
        if (this == other) {
            return true;
        }
        if (other == null || other.getClass() != getClass()) {
            return false;
        }
        // Compares ids only, so names, tokens and image URLs play no part in equality.
        if (this.facebookId != ((FacebookFriend) other).facebookId) {
            sameFacebookId = false;
        }
        return sameFacebookId;
    }

    public String getDisplayName() {
        return this.displayName;
    }

    public long getFacebookId() {
        return this.facebookId;
    }

    public String getImageUrl() {
        return this.imageUrl;
    }

    public String getInviteToken() {
        return this.inviteToken;
    }

    public String getShortDisplayName() {
        return getShortDisplayName(this.displayName);
    }

    public int hashCode() {
        return Long.valueOf(this.facebookId).hashCode();
    }

    public boolean isInvitableFriend() {
        return this.inviteToken != null;
    }

    public String toString() {
        return CommonUtils.appendTwoStringsToString(CommonUtils.newBuilderWith("<FacebookFriend id:").append(this.facebookId)
                .append("name:"), this.displayName, ">");
    }
}
