/*
 * Opens W2BadgeCaseActivity for one user, using the activity held by BaseNavigator. The user id
 * goes in the "user_id" extra, and the transition uses custom slide and sink animations.
 */
package com.meldelix.words2.ui.badge.badgecase.navigation;

import android.content.Intent;

import com.meldelix.words2.navigators.BaseNavigator;
import com.meldelix.words2.ui.badge.badgecase.W2BadgeCaseActivity;
import com.meldelix.words2.ui.common.Words2UXBaseActivity;
import com.meldelix.wwf2.free.R;

import javax.inject.Inject;

/**
 * Navigation to W2BadgeCaseActivity
 */
public class W2BadgeCaseNavigator extends BaseNavigator<W2BadgeCaseNavigatorData> {

    @Inject
    public W2BadgeCaseNavigator(Words2UXBaseActivity activity) {
        super(activity);
    }

    @Override
    public void execute(W2BadgeCaseNavigatorData data) {
        Words2UXBaseActivity activity = getActivity();

        // When the base navigator holds no activity, the call does nothing.
        if (activity != null) {
            Intent intent = new Intent(activity, W2BadgeCaseActivity.class);
            // CLEAR_TOP together with SINGLE_TOP reuses a badge case activity already in the task
            // and closes the activities above it, instead of stacking a new copy.
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("user_id", data.userId());
            activity.startActivity(intent);
            // Called right after startActivity so the animations apply to this transition.
            activity.overridePendingTransition(R.anim.slide_in_from_right, R.anim.sink_to_center);
        }
    }
}
