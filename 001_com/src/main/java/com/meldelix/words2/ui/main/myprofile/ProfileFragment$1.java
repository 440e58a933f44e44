/*
 * Click listener for the last-month toggle. It switches the stats period to 0 only when that
 * period isn't already selected, so a repeat tap doesn't restyle the toggles or log another
 * analytics event.
 */
package com.meldelix.words2.ui.main.myprofile;

import android.view.View;

final class ProfileFragment$1 implements View.OnClickListener {
    final ProfileFragment fragment;

    ProfileFragment$1(final ProfileFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public final void onClick(final View view) {
        if (this.fragment.statsPeriod != 0) {
            this.fragment.setStatsPeriod(0);
        }
    }
}
