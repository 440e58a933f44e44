package com.chartboost.heliumsdk.impl;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import com.facebook.react.uimanager.NativeViewHierarchyManager;
import com.facebook.react.uimanager.UIBlock;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.config.domain.Words2Config;
import com.meldelix.words2.socialsharing.SharingUtils;
import com.meldelix.wwf2.free.R;
import com.meldelix.wwf3.reactnative.bridge.RNLeaderboardBridge;
import com.meldelix.wwf3.user.data.UserNotFoundException;

/**
 * Shares the leaderboard image that React Native saved (fileName, a path or file URI) with the
 * user's score, once the UI manager runs its batch.
 */
public final class LeaderboardUiBlock implements UIBlock {
    public final RNLeaderboardBridge bridge;
    public final double score;
    public final Words2UXBaseActivity activity;
    public final String fileName;

    public LeaderboardUiBlock(RNLeaderboardBridge bridge, double score, Words2UXBaseActivity activity, String fileName) {
        this.bridge = bridge;
        this.score = score;
        this.activity = activity;
        this.fileName = fileName;
    }

    /**
     * UIBlocks run on the UI thread as part of the UI manager's batch.
     */
    @Override
    public final void execute(NativeViewHierarchyManager nativeViewHierarchyManager) {
        // Sharing is skipped when there is no live activity or no image.
        if (this.activity == null || this.activity.isFinishing() || this.fileName == null) {
            return;
        }
        Bitmap bitmap = BitmapFactory.decodeFile(Uri.parse(this.fileName).getPath());
        // decodeFile returns null for a missing or undecodable file; then nothing is shared.
        if (bitmap == null) {
            return;
        }
        // The cast truncates toward zero, so a score of 1234.9 is shared as "1234".
        String score = String.valueOf((long) this.score);
        try {
            // getUser throws UserNotFoundException when no user is stored.
            String text = this.activity.getString(R.string.social_share_leaderboard, score,
                    this.bridge.mUserCenter.getUser().getUsername(), Words2Config.getSocialShareUrl());
            SharingUtils.showSocialShareChooser(this.activity, text, bitmap, "leaderboard", score, null, null);
        } catch (UserNotFoundException e) {
            // Without a current user nothing is shared.
            this.bridge.mExceptionLogger.caughtException(e);
        }
    }
}
