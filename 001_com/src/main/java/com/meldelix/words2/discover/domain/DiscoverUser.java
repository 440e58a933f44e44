/*
 * Represents one discover candidate: an immutable pairing of a User with the names, picture,
 * source set and last-played time read from the server. Game statistics are filled in later
 * through setStats. The constructor normalizes its input: it falls back to the profile names, maps
 * the source string to a SourceSetType and converts the last-played time to milliseconds. The
 * stats fields stay zero and hasSetupStats stays false until a non-null UserStats arrives.
 */
package com.meldelix.words2.discover.domain;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.meldelix.words2.user.data.User;
import com.meldelix.wwf3.user.data.UserStats;

import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class DiscoverUser {
    /**
     * Position in the candidate stream, or -1 for a user outside it, which is also what the
     * seven-argument constructor sets.
     */
    private final int streamIndex;
    @NonNull
    private final User user;
    private final String firstName;
    private final String lastName;
    @Nullable
    private final String imageUrl;
    private final SourceSetType sourceSetType;
    @Nullable
    private final List<Long> mutualFriendIds;
    /**
     * Milliseconds, since the constructor multiplies its argument by 1000.
     */
    private final long lastPlayedTime;

    private int winCount;
    private int lossCount;
    private int tieCount;
    private int gameCount;
    private int averageGameScore;
    private int averageMoveScore;
    /**
     * Becomes true only when setStats receives a non-null value.
     */
    private boolean statsSet;

    public DiscoverUser(User user,
                        String firstName,
                        String lastName,
                        String imageUrl,
                        String sourceSetType,
                        List<Long> mutualFriendIds,
                        long lastPlayedTime) {

        // Delegates with stream index -1.
        this(-1, user, firstName, lastName, imageUrl, sourceSetType,
                mutualFriendIds, lastPlayedTime);
    }

    public DiscoverUser(int streamIndex,
                        @NonNull User user,
                        String firstName,
                        String lastName,
                        @Nullable String imageUrl,
                        String sourceSet,
                        @Nullable List<Long> mutualFriendIds,
                        long lastPlayedTime) {
        this.streamIndex = streamIndex;
        this.user = user;

        // Profile names replace the given ones only when both given names are empty. If either
        // name is present, both are kept as passed.
        if (TextUtils.isEmpty(firstName) && TextUtils.isEmpty(lastName) && user.getProfile() != null) {
            this.firstName = user.getProfile().getFirstName();
            this.lastName = user.getProfile().getLastName();
        } else {
            this.firstName = firstName;
            this.lastName = lastName;
        }

        this.imageUrl = imageUrl;
        // Server keys are checked in this order. Null, or any unrecognized string including
        // "playing_now" itself, ends in PLAYING_NOW.
        if (SourceSetType.MUTUAL_FRIEND.getServerKey().equals(sourceSet)) {
            this.sourceSetType = SourceSetType.MUTUAL_FRIEND;
        } else if (SourceSetType.ACTIVE_FRIEND.getServerKey().equals(sourceSet)) {
            this.sourceSetType = SourceSetType.ACTIVE_FRIEND;
        } else if (SourceSetType.NEW_FRIEND.getServerKey().equals(sourceSet)) {
            this.sourceSetType = SourceSetType.NEW_FRIEND;
        } else if (SourceSetType.REACT_FRIEND.getServerKey().equals(sourceSet)) {
            this.sourceSetType = SourceSetType.REACT_FRIEND;
        } else {
            this.sourceSetType = SourceSetType.PLAYING_NOW;
        }
        this.mutualFriendIds = mutualFriendIds;
        // For example, an argument of 1500 is stored as 1500000.
        this.lastPlayedTime = lastPlayedTime * 1000;
    }

    public int getStreamIndex() {
        return this.streamIndex;
    }

    public User getUser() {
        return this.user;
    }

    public String getFirstName() {
        return this.firstName;
    }

    public String getLastName() {
        return this.lastName;
    }

    /**
     * Falls back in steps. If the first name is not usable, the user's short display name is
     * returned. If the last name is not usable, the first name is returned alone. Otherwise the
     * two are joined by a space. The text "null", which optString yields for a JSON null, counts
     * as missing.
     */
    public String getDisplayName() {
        if (TextUtils.isEmpty(this.firstName) || this.firstName.equalsIgnoreCase("null")) {
            return getUser().getShortDisplayName();
        } else if (TextUtils.isEmpty(this.lastName) || this.lastName.equalsIgnoreCase("null")) {
            return this.firstName;
        }
        return this.firstName + " " + this.lastName;
    }

    public String getImageUrl() {
        return this.imageUrl;
    }

    public SourceSetType getSourceSetType() {
        return this.sourceSetType;
    }

    public List<Long> getMutualFriendIds() {
        return this.mutualFriendIds;
    }

    public long getLastPlayedTime() {
        return this.lastPlayedTime;
    }

    public void setStats(UserStats stats) {
        // A null leaves earlier stats and the statsSet flag unchanged.
        if (stats == null) return;

        this.winCount = stats.numWins;
        this.tieCount = stats.numTies;
        this.lossCount = stats.numLosses;
        this.statsSet = true;
        // A non-positive game count is replaced by the sum of outcomes; for example, 3 wins, 1 tie
        // and 2 losses give 6.
        this.gameCount = stats.numGames > 0 ? stats.numGames : winCount + tieCount + lossCount;
        this.averageGameScore = Math.round((float) stats.averageGameScore);

        if (stats.moveScoreJson == null) {
        	averageMoveScore = 0;
        } else {
            try {
                // The JSON maps keys to numeric scores, and the result is the rounded mean of the
                // values: {"a":10,"b":15} gives 12.5, which rounds to 13. An empty object divides
                // 0 by 0, and Math.round of that NaN gives 0. A non-numeric value throws, which
                // also sets 0.
                JSONObject wordsAndScores = new JSONObject(stats.moveScoreJson);
                double words = 0;
                Iterator<String> wordKeys = wordsAndScores.keys();
                while (wordKeys.hasNext()) {
                    words += wordsAndScores.getDouble(wordKeys.next());
                }
                this.averageMoveScore = Math.round((float) (words / wordsAndScores.length()));
            } catch (JSONException e) {
                this.averageMoveScore = 0;
            }
        }
    }

    public boolean hasSetupStats() {
        return this.statsSet;
    }

    public int getWinCount() {
        return winCount;
    }

    public int getTieCount() {
        return tieCount;
    }

    public int getLossCount() {
        return lossCount;
    }

    public int getGameCount() {
        return gameCount;
    }

    public int getAverageGameScore() {
        return this.averageGameScore;
    }

    public int getAverageMoveScore() {
        return this.averageMoveScore;
    }

    public int getGameWonPercentage() {
        // Truncates toward zero: 2 wins in 3 games gives 66. With both counts zero, as before
        // setStats, 0/0 is NaN and the int cast gives 0.
        return (int) (((double) this.winCount / (double) this.gameCount) * 100);
    }

    /**
     * Each constant pairs the source_set string matched by the constructor with a separate
     * tracking key.
     */
    public enum SourceSetType {
        PLAYING_NOW("playing_now", "playing_now"),
        MUTUAL_FRIEND("secondary", "secondary"),
        ACTIVE_FRIEND("active_friends", "alpha"),
        NEW_FRIEND("new_friends", "new"),
        REACT_FRIEND("react_friends", "react");


        private final String mServerKey;
        private final String mTrackingKey;

        SourceSetType(String serverString, String trackingString) {
            this.mServerKey = serverString;
            this.mTrackingKey = trackingString;
        }

        public final String getServerKey() {
            return mServerKey;
        }

        public final String getTrackingKey() {
            return mTrackingKey;
        }
    }
}
