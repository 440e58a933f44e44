/*
 * Opens the subscriptions settings activity from the activity the navigator was built with.
 */
package com.meldelix.wwf3.settings.ui;

import android.content.Intent;

import androidx.annotation.NonNull;

import com.meldelix.words2.base.navigator.BaseNavigator;
import com.meldelix.words2.common.Words2UXBaseActivity;

import javax.inject.Inject;

public class SubscriptionsSettingsNavigator extends BaseNavigator<Void> {
    @Inject
    public SubscriptionsSettingsNavigator(final Words2UXBaseActivity activity) {
        super(activity);
    }

    @Override
    @NonNull
    public void execute(final Void subscriptionsSettingsPresenter) {
        Words2UXBaseActivity activity = getActivity();

        // Does nothing when getActivity() returns null.
        if (activity != null) {
            Intent openIntent = new Intent(activity, RNW3SubscriptionsSettingsActivity.class);
            // CLEAR_TOP combined with SINGLE_TOP reuses an existing instance of the subscriptions
            // activity in the task and closes screens above it, instead of stacking a second
            // instance.
            openIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            activity.startActivity(openIntent);
        }
    }
}
