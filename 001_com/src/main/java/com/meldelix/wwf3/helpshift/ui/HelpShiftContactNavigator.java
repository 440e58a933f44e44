/*
 * Opens the support contact page in whichever app handles a view intent, with the URL built from a
 * string resource and the game's UI language code.
 */
package com.meldelix.wwf3.helpshift.ui;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import androidx.annotation.Nullable;

import com.meldelix.wwf3.R;
import com.meldelix.words2.base.navigator.BaseNavigator;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.localization.domain.LocalizationManager;

import javax.inject.Inject;

public class HelpShiftContactNavigator extends BaseNavigator<Void> {

    @Inject
    public HelpShiftContactNavigator(@Nullable Words2UXBaseActivity activity) {
        super(activity);
    }

    @Override
    public void execute(Void param) {
        // param is ignored; when no activity is available the method does nothing.
        Activity activity = getActivity();
        if (activity != null) {
            // The code comes from LocalizationManager, not from Locale.getDefault as in the other
            // help navigators, and fills the format argument of helpshift_contact_url.
            String languageCode = LocalizationManager.getDeviceUIGameLanguageCode();
            String contactUrl = activity.getResources()
                    .getString(R.string.helpshift_contact_url, languageCode);
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(contactUrl)));
        }
    }
}
