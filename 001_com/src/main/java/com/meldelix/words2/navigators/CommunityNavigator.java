package com.meldelix.words2.navigators;

import android.app.Activity;
import android.content.Intent;

import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.ui.community.Words2UXCommunityActivity;
import com.meldelix.wwf2.free.R;

import javax.inject.Inject;
import javax.inject.Named;

/**
 * Opens the community screen from the injected parent activity, choosing the transition by the
 * "is_tablet" flag.
 */
public class CommunityNavigator extends BaseNavigator<Void> {
    private boolean isTablet;

    @Inject
    public CommunityNavigator(Words2UXBaseActivity parentActivity, @Named("is_tablet") boolean isTablet) {
        super(parentActivity);
        this.isTablet = isTablet;
    }

    @Override
    public void execute(Void arg) {
        // The activity may be gone by the time this runs, in which case nothing is started or
        // animated.
        Activity activity = getActivity();
        if (activity != null) {
            Intent intent = new Intent(activity, Words2UXCommunityActivity.class);

            // Reuse an existing community screen in the stack instead of putting a new one on top.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            // Request code 7 is the value the caller sees when the community screen returns a
            // result.
            activity.startActivityForResult(intent, 7);

            // Tablets slide in from the right; phones pull up from the bottom without an exit animation.
            if(isTablet) {
                // overridePendingTransition must follow startActivityForResult to apply to this
                // launch.
                activity.overridePendingTransition(R.anim.slide_in_from_right, R.anim.sink_to_center);
            } else {
                activity.overridePendingTransition(R.anim.pull_up_from_bottom, 0);
            }
        }
    }
}
