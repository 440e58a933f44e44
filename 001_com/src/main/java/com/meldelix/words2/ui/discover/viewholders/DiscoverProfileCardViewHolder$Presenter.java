/*
 * Gives the profile card its opponent, user and mutual-friend data plus the card width, and
 * receives its clicks. Mutual-friend methods take an index from 0 to below getMutualFriendCount,
 * the same index the card reports back in onMutualFriendClicked.
 */
package com.meldelix.words2.ui.discover.viewholders;

import android.support.annotation.DimenRes;

public interface DiscoverProfileCardViewHolder$Presenter {
    int getProfileCardWidthInPixels();

    long getOpponentId();

    String getOpponentInitial();

    String getOpponentName();

    String getProfilePicUrl();

    int getPresenceVisibility();

    int getMutualFriendCount();

    boolean hasMutualFriends();

    String getMutualFriendInitial(int index);

    String getMutualFriendPicUrl(int index);

    long getMutualFriendId(int index);

    String getGamesWonString();

    /**
     * Returns a string resource id, which the card passes to TextView.setText(int).
     */
    int getMutualFriendsStringResource();

    String getUserInitial();

    String getUserProfilePicUrl();

    int getOpponentWins();

    int getOpponentLosses();

    int getUserAverageMoveScore();

    int getOpponentAverageMoveScore();

    int getUserAverageGameScore();

    int getOpponentAverageGameScore();

    boolean shouldShowLastPlayed();

    String getLastPlayedText();

    String getProfileCardCTAButtonText();

    void onFullProfileClicked();

    void onAvatarClicked();

    void onCTAClicked();

    void onMutualFriendClicked(int index);

    @DimenRes
    int getSmallAvatarLetterTextSizeRes();
}
