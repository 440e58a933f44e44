package com.meldelix.words2.ui.main.myprofile;

import android.view.View;

/**
 * Click listener for the all-time toggle. It switches the stats period to 1 only when that period
 * isn't already selected, which avoids a redundant restyle and a duplicate analytics event.
 */
final class ProfileFragment$7 implements View.OnClickListener {
    final ProfileFragment fragment;

    ProfileFragment$7(final ProfileFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public final void onClick(final View view) {
        if (this.fragment.statsPeriod != 1) {
            this.fragment.setStatsPeriod(1);
        }
    }
}
