/*
 * Hosts the solo series screen. onCreate sets the activity layout and then loads the initial
 * fragment, which newFragment supplies as a W3SoloSeriesFragment.
 */
package com.meldelix.wwf3.soloseries.ui.ladder;

import android.os.Bundle;

import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.wwf3.common.Words2UXBaseFragment;
import com.meldelix.wwf3.R;

public class W3SoloSeriesActivity extends Words2UXBaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getActivityLayoutId());
        loadInitialFragment();
    }

    @Override
    public Words2UXBaseFragment newFragment() {
        return new W3SoloSeriesFragment();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Called after super so that these two animations replace the default ones for the closing
        // transition.
        overridePendingTransition(R.anim.rise_from_center, R.anim.slide_out_to_right);
    }

}
