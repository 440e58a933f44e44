/*
 * Opens another player's profile screen for a TheirProfileData request. The config must allow the
 * id, the user is resolved through the discover cache and then the user center, and the signed-in
 * user's own id is skipped. The request's animations then replace the default transition.
 */
package com.meldelix.words2.navigators;

import android.app.Activity;
import android.content.Intent;

import com.meldelix.words2.user.data.User;
import com.meldelix.wwf3.user.data.UserNotFoundException;
import com.meldelix.words2.appmodel.Words2UserCenter;
import com.meldelix.words2.config.domain.Words2Config;
import com.meldelix.words2.discover.domain.DiscoverManager;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.ui.theirprofile.W2UXTheirProfileActivity;

import javax.inject.Inject;

public class TheirProfileNavigator extends BaseNavigator<TheirProfileData> {
    private Words2UserCenter userCenter;
    private DiscoverManager discoverManager;

    @Inject
    public TheirProfileNavigator(Words2UXBaseActivity activity, Words2UserCenter userCenter, DiscoverManager discoverManager) {
        super(activity);
        this.userCenter = userCenter;
        this.discoverManager = discoverManager;
    }

    @Override
    public void execute(TheirProfileData data) {
        final Activity activity = getActivity();
        if (activity == null || !Words2Config.canShowProfile(data.userId())) {
            return;
        }

        try {
            // The discover manager is tried first and the user center only when it returns null. A
            // UserNotFoundException from either ends the request with only a stack trace and no
            // screen.
            User user = discoverManager.getUserWithUserId(data.userId());
            if (user == null) {
                user = userCenter.getUser(data.userId());
            }

            // An id equal to the signed-in user's own id opens nothing here, so this path never
            // shows the current player's own profile.
            if (user != null && user.getUserId() != userCenter.getUserId()) {
                Intent i = new Intent(activity, W2UXTheirProfileActivity.class);
                // With CLEAR_TOP and SINGLE_TOP, an existing profile activity in the task is
                // brought forward and the activities above it are closed. It then receives the new
                // extras through onNewIntent instead of a second copy being created.
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                        | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                i.putExtra("GAME_ID", data.gameId());
                i.putExtra("USER_ID", data.userId());
                activity.startActivity(i);
                // Follows startActivity so the request's enter and exit animations replace the
                // default transition.
                activity.overridePendingTransition(data.enterAnim(), data.exitAnim());
            }
        } catch (final UserNotFoundException e) {
            e.printStackTrace();
        }
    }
}
