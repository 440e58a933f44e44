/*
 * Wraps a User with what a discover stream supplies: a first and last name, an image URL, a stream
 * position, the source stream, mutual friend ids and a last-played time. The constructor maps the
 * server's set-type string onto SourceSetType and scales the played time. setStats later fills
 * game statistics from UserStats, including an average move score parsed from JSON. The getters
 * derive the display name and win percentage from these fields.
 */
package com.meldelix.wfframework.datamodel;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.meldelix.wwf3.user.data.UserStats;

import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class DiscoverUser {
    @NonNull
    private User mUser;
    @Nullable
    private String mImageUrl;
    /**
     * Set to -1 by the constructor that takes no index.
     */
    private int mStreamIndex;

    private String mFirst;
    private String mLast;

    private DiscoverUser.SourceSetType mSourceSetType;
    @Nullable
    private List<Long> mMutualFriendIds;

    private long mLastPlayedTime;

    private int mStatsAverageGameScore;
    private int mStatsGameCount;
    private int mStatsWins;
    private int mStatsTies;
    private int mStatsLosses;
    private int mStatsAverageMoveScore;

    public DiscoverUser(User user, String source_first,
                        String source_last, String source_image_url,
                        String source_set_type,
                        List<Long> mutualFriendIds,
                        long lastPlayedTime) {
        //Set stream index to unknown
        this(-1, user, source_first, source_last, source_image_url, source_set_type, mutualFriendIds, lastPlayedTime);
    }

    public DiscoverUser(int streamIndex, User user, String source_first,
                        String source_last, String source_image_url,
                        String source_set_type,
                        List<Long> mutualFriendIds,
                        long lastPlayedTime) {
        mStreamIndex = streamIndex;
        mFirst = source_first;
        mLast = source_last;
        mUser = user;
        mImageUrl = source_image_url;

        // Compares the string against each serverKey in turn; any other string, including
        // "playing_now" itself, falls through to PLAYING_NOW, and a null string throws
        // NullPointerException because equals is called on it.
        if (source_set_type.equals(DiscoverUser.SourceSetType.MUTUAL_FRIEND.getServerKey())) {
            mSourceSetType = DiscoverUser.SourceSetType.MUTUAL_FRIEND;
        } else if (source_set_type.equals(DiscoverUser.SourceSetType.ACTIVE_FRIEND.getServerKey())) {
            mSourceSetType = DiscoverUser.SourceSetType.ACTIVE_FRIEND;
        } else if (source_set_type.equals(DiscoverUser.SourceSetType.NEW_FRIEND.getServerKey())) {
            mSourceSetType = DiscoverUser.SourceSetType.NEW_FRIEND;
        } else if (source_set_type.equals(DiscoverUser.SourceSetType.REACT_FRIEND.getServerKey())) {
            mSourceSetType = DiscoverUser.SourceSetType.REACT_FRIEND;
        } else {
            mSourceSetType = DiscoverUser.SourceSetType.PLAYING_NOW;
        }

        mMutualFriendIds = mutualFriendIds;
        // Multiplies by 1000 before storing, so 1,700 becomes 1,700,000, and getLastPlayedTime
        // returns the scaled value.
        mLastPlayedTime = 1000 * lastPlayedTime;
    }

    /**
     * A null first name or the literal string "null" falls back to the user's short display name;
     * otherwise a null last name gives "Ann" and a present one gives "Ann Lee", joined by one
     * space.
     */
    public String getDisplayName() {
        boolean hasFirstName = mFirst != null && !mFirst.equals("null");

        if (!hasFirstName) {
            return getUser().getShortDisplayName();
        } else if (mLast == null) {
            return mFirst;
        } else {
            return mFirst + " " + mLast;
        }
    }

    public User getUser() {
        return mUser;
    }

    public String getImageUrl() {
        return mImageUrl;
    }

    public long getLastPlayedTime() {
        return mLastPlayedTime;
    }

    /**
     * A null argument leaves every stat unchanged, which is 0 on a fresh object.
     */
    public void setStats(UserStats userStats) {
        if (userStats == null)
            return;

        mStatsAverageGameScore = Math.round((float)userStats.averageGameScore);
        mStatsGameCount = userStats.numGames;
        mStatsWins = userStats.numWins;
        mStatsTies = userStats.numTies;
        mStatsLosses = userStats.numLosses;

        // A zero game count is rebuilt from the results, so 3 wins, 1 tie and 2 losses give 6.
        if (mStatsGameCount == 0)
            mStatsGameCount = mStatsWins + mStatsTies + mStatsLosses;

        if (userStats.moveScoreJson == null) {
            mStatsAverageMoveScore = 0;
        } else {
            try {
                final JSONObject jsonObject = new JSONObject(userStats.moveScoreJson);
                // Averages all values over the key count, so {"a":10,"b":15} gives 12.5, which
                // rounds to 13; an empty object gives 0/0, which is NaN, and Math.round turns that
                // into 0.
                final Iterator<String> keys = jsonObject.keys();
                double totalScore = 0;
                while (keys.hasNext()) {
                    totalScore += jsonObject.getDouble(keys.next());
                }
                mStatsAverageMoveScore = Math.round((float)(totalScore / jsonObject.length()));
            } catch (JSONException e) {
                mStatsAverageMoveScore = 0;
            }
        }
    }

    public int getGameCount() {
        return mStatsGameCount;
    }

    public int getWins() {
        return mStatsWins;
    }

    public int getTies() {
        return mStatsTies;
    }

    public int getLosses() {
        return mStatsLosses;
    }

    public int getAverageMoveScore() {
        return mStatsAverageMoveScore;
    }

    public int getAverageGameScore() {
        return mStatsAverageGameScore;
    }

    /**
     * Truncates rather than rounds, so 2 wins out of 3 games gives 66; 0 wins over 0 games gives
     * NaN, which the int cast turns into 0.
     */
    public int getGameWonPercentage() {
        return (int)(((double)mStatsWins / (double)mStatsGameCount) * 100.0d);
    }

    public DiscoverUser.SourceSetType getSourceSetType() {
        return mSourceSetType;
    }

    public List<Long> getMutualFriendIds() {
        return mMutualFriendIds;
    }

    public int getStreamIndex() {
        return mStreamIndex;
    }

    /**
     * The constructor compares serverKey with the incoming set-type string; trackingKey is a
     * separate string that differs from serverKey for three of the five constants.
     */
    public enum SourceSetType {
        //Indicates which friend streams we are pulling from.
        PLAYING_NOW("playing_now", "playing_now", 0),
        MUTUAL_FRIEND("secondary","secondary", 1),
        ACTIVE_FRIEND("active_friends", "alpha", 2),
        NEW_FRIEND("new_friends", "new", 3),
        REACT_FRIEND("react_friends", "react", 4);

        private String serverKey;
        private String trackingKey;
        private int index;

        SourceSetType(String serverKey,
            String trackingKey,
            int index) {
            this.serverKey = serverKey;
            this.trackingKey = trackingKey;
            this.index  = index;
        }

        public final String getServerKey() {
            return serverKey;
        }

        public final String getTrackingKey() {
            return trackingKey;
        }

    }
}
