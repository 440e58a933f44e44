/*
 * Opens the request-data screen from an activity and logs the click first. The Void data argument
 * is ignored, and without an activity the call does nothing, not even tracking.
 */
package com.meldelix.wwf3.gdpr.ui;
import com.meldelix.words2.gdpr.ui.GdprRequestDataActivity;

import android.app.Activity;
import android.content.Intent;

import androidx.annotation.Nullable;

import com.meldelix.words2.base.navigator.BaseNavigator;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.gdpr.domain.GdprTaxonomyHelper;

import javax.inject.Inject;

public class GdprRequestDataScreenNavigator extends BaseNavigator<Void> {

    public final GdprTaxonomyHelper taxonomyHelper;

    @Inject
    public GdprRequestDataScreenNavigator(@Nullable Words2UXBaseActivity activity,
                                          GdprTaxonomyHelper taxonomyHelper) {
        super(activity);
        this.taxonomyHelper = taxonomyHelper;
    }


    @Override
    public void execute(Void data) {
        Activity activity = getActivity();
        if (activity != null) {
            taxonomyHelper.trackClickSettingsPlayerDataRequest();
            Intent intent = new Intent(activity, GdprRequestDataActivity.class);
            // We don't want to have multiple screen activity in back stack
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // CLEAR_TOP finishes the activities above an existing instance of the target, and
            // SINGLE_TOP lets that instance receive the intent through onNewIntent instead of
            // being recreated.
            activity.startActivity(intent);
        }
    }

}
