/*
 * Activity that hosts W3SoloSeriesFTUEFragment. onCreate sets the layout, then loads the initial
 * fragment that newFragment supplies. A back press reports the dismissal to the popup manager
 * under its key before the default back handling runs.
 */
package com.meldelix.wwf3.soloseries.ui;

import android.os.Bundle;

import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.wwf3.W3ComponentProvider;

public class W3SoloSeriesFTUEActivity extends Words2UXBaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Set content view
        setContentView(getActivityLayoutId());
        loadInitialFragment();
    }

    @Override
    protected W3SoloSeriesFTUEFragment newFragment() {
        return new W3SoloSeriesFTUEFragment();
    }

    @Override
    public void onBackPressed() {
        // Reported before super so the popup manager learns of the dismissal while the activity is
        // still active.
        W3ComponentProvider.get().providePopUpManager().popupDismissed("SoloProgressionFtue");
        super.onBackPressed();
    }
}
