/*
 * Holds the outcome of a user fetch: the user, the claimable items that came with it, an optional
 * daily drip package name and the XP still needed for the next level. The constructor sets all
 * four values, and afterwards they are only read back through getters. The list is stored as the
 * same reference the caller passed in.
 */
package com.meldelix.words2.user.data;

import androidx.annotation.Nullable;

import com.meldelix.words2.claimable.domain.ClaimableItem;

import java.util.List;

/**
 * A POJO holding the result of a user fetch.
 */
public class UserResult {
    private final User mUser;
    private final List<ClaimableItem> mClaimableItems;
    private final String mDailyDripPackageName;

    // XP required to reach the next level for a user.
    private long mXpToNextLevel;

    public UserResult(User user, List<ClaimableItem> claimableItems,
            @Nullable String dailyDripPackageName, long xpToNextLevel) {
        mUser = user;
        mClaimableItems = claimableItems;
        mDailyDripPackageName = dailyDripPackageName;
        mXpToNextLevel = xpToNextLevel;
    }

    public User getUser() {
        return mUser;
    }

    public List<ClaimableItem> getClaimableItems() {
        return mClaimableItems;
    }

    @Nullable
    public String getDailyDripPackageName() {
        return mDailyDripPackageName;
    }

    public long getXpToNextLevel() {
        return mXpToNextLevel;
    }
}
