/*
 * Opens the SMS invite screen and records that the user has seen it. The referrer that asked for
 * the invite goes to the screen as a string extra.
 */
package com.meldelix.words2.navigators;
import com.meldelix.words2.smsinvite.domain.SmsInviteManager;

import android.app.Activity;
import android.content.Intent;

import com.meldelix.words2.datamodel.Words2UserPreferences;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.smsinvite.ui.SmsInviteActivity;
import com.meldelix.words2.smsinvite.domain.SmsInviteManager.ActivityReferrer;

import javax.inject.Inject;

public class SmsInviteNavigator extends BaseNavigator<SmsInviteManager.ActivityReferrer> {
    private Words2UserPreferences userPreferences;

    @Inject
    public SmsInviteNavigator(Words2UXBaseActivity activity, Words2UserPreferences prefs) {
        super(activity);
        userPreferences = prefs;
    }

    @Override
    public void execute(SmsInviteManager.ActivityReferrer referrer) {
        Activity activity = getActivity();
        if (activity != null) {
            Intent i = new Intent(activity, SmsInviteActivity.class);
            // The referrer's toString() value is what the invite screen receives for tracking.
            i.putExtra("trackingPhylum", referrer.toString());
            activity.startActivity(i);

            // The seen flag is set only after the start request, and only when an activity was
            // available. With no activity, nothing is recorded.
            userPreferences.setHasSeenSmsInvite();
        }
    }
}
