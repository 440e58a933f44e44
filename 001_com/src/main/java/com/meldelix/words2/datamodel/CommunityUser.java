/*
 * Holds a community member's ids, display fields and a sort score, filled either from a User or
 * from explicit values. Users order by that score but compare equal by game user id alone, and
 * hashing follows the same id.
 */
package com.meldelix.words2.datamodel;
import com.meldelix.wwf3.Words2Constants;

import com.meldelix.words2.common.utils.StringUtils;
import com.meldelix.words2.user.data.User;
import com.meldelix.wwf3.Words2Application;

public class CommunityUser implements Comparable<CommunityUser> {
    long meldelixAccountId;
    long userId;
    long facebookId;
    float clo; // used for sorting.
    /**
     * truncatedName caches the shortened name and is filled lazily by getTruncatedName.
     */
    String name, truncatedName;
    String location;
    String gender;
    String profilePictureUrl;
    short skillLevel;
    /**
     * Kept in one signed byte, so setAvgMoveScore caps larger values at 127.
     */
    byte avgMoveScore;

    /**
     * A null user leaves every field at its default. clo, skill level and average move score are
     * never taken from the User, so they stay zero either way.
     */
    public CommunityUser(User user) {
        if(user != null) {
            this.meldelixAccountId = user.getMeldelixAccountId();
            this.userId = user.getUserId();
            this.name = user.getName();
            this.location = user.getLocation(true);
            this.gender = user.getGender();
            this.profilePictureUrl = user.getProfilePictureURL();
            this.facebookId = user.getFacebookId();
        }
    }

    /**
     * clo is stored as a float and the skill level as a short. The average move score stays zero
     * until setAvgMoveScore is called.
     */
    public CommunityUser(final long zid, final long userId, final long fbId, final String name, String locationName, final String gender, String pieceURL, final int skillLevel, final double clo) {
        this.meldelixAccountId = zid;
        this.userId = userId;
        this.name = name;
        this.location = locationName;
        this.gender = gender;
        this.profilePictureUrl = pieceURL;
        this.clo = (float)clo;
        this.skillLevel = (short)skillLevel;
        this.facebookId = fbId;
    }

    public long getMeldelixAccountId() {
        return this.meldelixAccountId;
    }

    public long getUserId() {
        return userId;
    }

    public long getFacebookId() {
        return facebookId;
    }

    public String getName() {
        return name;
    }

    /**
     * Return truncated name followed by "...".
     * Names with 7 or more characters lose their last 3 characters,
     * names with 6 lose 2, names with 5 lose 1, shorter names are kept whole.
     *
     * @return String Truncated name
     */
    public String getTruncatedName() {
        // Computed once and then cached, and a null name skips it. For example, "Jonathan" (8
        // chars) becomes "Jonat…", "Sarah" becomes "Sara…" and "Tom" becomes "Tom…".
        if (truncatedName == null && this.name != null) {

            int length = this.name.length();

            if (length >= 7) {
                truncatedName = this.name.substring(0, length - 3);
            } else if(length == 6) {
                truncatedName = this.name.substring(0, length - 2);
            } else if(length == 5) {
                truncatedName = this.name.substring(0, length - 1);
            } else {
                truncatedName = this.name;
            }
        }

        return truncatedName + "...";
    }

    public String getLocation() {
        return location;
    }

    public int getSkillLevel() {
        return skillLevel;
    }

    public int getAvgMoveScore() {
        return this.avgMoveScore;
    }

    /**
     * Values above 127 become 127, and others are cut toward zero. For example, 200.4 gives 127
     * and 45.9 gives 45.
     */
    public void setAvgMoveScore(double avgMoveScore) {
        if (avgMoveScore > Byte.MAX_VALUE)
            this.avgMoveScore = Byte.MAX_VALUE;
        else
            this.avgMoveScore = (byte)(int)avgMoveScore;
    }

    public String getGender() {
        return this.gender;
    }

    /**
     * Returns the first constant whose param value equals the stored gender string. If none
     * matches, the result is NA.
     */
    public Words2Constants.CommunityGenderIdentity getGenderIdentity() {
        for (Words2Constants.CommunityGenderIdentity item : Words2Constants.CommunityGenderIdentity.values()) {
            if (item.getParamValue().equals(this.gender)) {
                return item;
            }
        }

        return Words2Constants.CommunityGenderIdentity.NA;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getImageUrl() {
        return profilePictureUrl;
    }

    /**
     * A positive Facebook id wins, and the app's image loader builds a URL sized to width and
     * height. Otherwise the stored picture URL is returned and the size is ignored.
     */
    public String getBestImageUrl(int width, int height) {
        return (facebookId > 0)?  Words2Application.getInstance().getImageLoader().getFbImageUrl(this.facebookId, width, height) : this.profilePictureUrl;
    }

    public double getCLO() {
        return this.clo;
    }

    @Override
    public String toString() {
        // append name and game ids
        StringBuilder sb = new StringBuilder();
        sb.append("NAME ").append(this.name).append(" GWFID ").append(this.userId);
        sb.append(" ZID ").append(this.meldelixAccountId);
        sb.append(" FBID ").append(this.facebookId).append('\n');

        return sb.toString();
    }

    /**
     * @return Initial (first letter) from user's name
     */
    public String getInitial() {
        return StringUtils.firstLetterUpper(this.name);
    }

    @Override
    public int compareTo(CommunityUser o) {
        // Orders ascending by clo, widened to double for Double.compare.
        return Double.compare(this.clo, o.getCLO());
    }

    @Override
    public int hashCode() {
        // Hashes userId alone so it agrees with equals.
        return ((Long)userId).hashCode();
    }

    @Override
    public boolean equals(Object other) {
        // Two users are equal whenever their userId matches, whatever their other fields hold.
        return (other != null && other instanceof CommunityUser) && ((CommunityUser)other).userId == this.userId;
    }
}
