/*
 * Routes clicks from the settings screen's header to the activity's back handling. It only acts
 * when the clicked view is the header's back button.
 */
package com.meldelix.words2.ui.settings;

import android.view.View;

import com.meldelix.wwf2.free.R;

final class Words2UXSettingsHeaderBackClickListener implements View.OnClickListener {
    final Words2UXSettingsActivity activity;

    Words2UXSettingsHeaderBackClickListener(Words2UXSettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Clicks on the header outside its back button are ignored.
        if(view.getId() == R.id.button_headerwithback_back) {
            this.activity.onBackPressed();
        }

    }
}
