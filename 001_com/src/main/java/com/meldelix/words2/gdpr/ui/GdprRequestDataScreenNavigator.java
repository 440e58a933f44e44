/*
 * Navigator that opens the GDPR data-request activity from the activity it was created with. On
 * execute it logs an analytics click and starts the screen, reusing an existing instance when one
 * is already in the task.
 */
package com.meldelix.words2.gdpr.ui;

import android.app.Activity;
import android.content.Intent;

import com.meldelix.words2.base.navigator.BaseNavigator;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.gdpr.domain.GdprTaxonomyHelper;

import javax.inject.Inject;

public class GdprRequestDataScreenNavigator extends BaseNavigator<Void> {
    private final GdprTaxonomyHelper taxonomyHelper;

    @Inject
    GdprRequestDataScreenNavigator(Words2UXBaseActivity activity,
                                          GdprTaxonomyHelper taxonomyHelper) {
        super(activity);
        this.taxonomyHelper = taxonomyHelper;
    }

    @Override
    public void execute(Void data) {
        // If the stored activity reference gives null, nothing is tracked and no screen is
        // started.
        Activity activity = mFromActivity.get();
        if(activity != null) {
            taxonomyHelper.trackClickSettingsPlayerDataRequest();
            Intent intent = new Intent(activity, GdprRequestDataActivity.class);
            // With CLEAR_TOP and SINGLE_TOP, a running instance has the activities above it
            // removed and gets the intent, instead of a second copy being pushed.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            activity.startActivity(intent);
        }
    }
}
