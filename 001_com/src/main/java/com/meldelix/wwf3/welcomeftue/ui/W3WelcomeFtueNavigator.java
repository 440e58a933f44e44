/*
 * Opens the welcome tutorial from a base activity. It tags the launch with the welcome source key
 * and merges in the caller's extras.
 */
package com.meldelix.wwf3.welcomeftue.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.google.auto.factory.AutoFactory;
import com.meldelix.words2.base.navigator.BaseNavigator;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.wwf3.ftuev4.domain.W3FTUEV4Manager;

@AutoFactory
public class W3WelcomeFtueNavigator extends BaseNavigator<Bundle> {
    public W3WelcomeFtueNavigator(Words2UXBaseActivity words2UXBaseActivity) {
        super(words2UXBaseActivity);
    }

    @Override
    public void execute(Bundle bundle) {
        Activity activity = getActivity();
        // Nothing starts when no activity is attached.
        if (activity != null) {
            Intent intent = new Intent(activity, W3WelcomeFtueActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("TUTORIAL_REQUEST_SOURCE", W3FTUEV4Manager.welcomeKey);
            // Caller extras are added last, so a TUTORIAL_REQUEST_SOURCE entry in the bundle
            // replaces the welcome key.
            if (bundle != null) {
                intent.putExtras(bundle);
            }
            activity.startActivity(intent);
        }
    }
}
