package com.meldelix.words2.ui.main.myprofile;

import com.meldelix.wwf3.Words2Application;
import com.meldelix.wwf2.free.R;

/**
 * Runs on the UI thread after a banner ad starts. On phones with ads enabled, it sets the
 * content's bottom padding to the banner height plus an adjustment, which keeps the end of the
 * profile clear of the banner. Tablets, sessions without ads, and a content layout that doesn't
 * exist yet are left as they are.
 */
final class ProfileFragment$5 implements Runnable {
    final ProfileFragment fragment;

    ProfileFragment$5(final ProfileFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        if ((this.fragment.contentLayout != null) &&
                (!Words2Application.getInstance().isTablet) &&
                (Words2Application.getInstance().areAdsEnabled())) {
            // Each dimension is truncated on its own before the two are added; for example, 150.7
            // and 6.4 pixels give 150 + 6 = 156 pixels of padding.
            this.fragment.contentLayout.setPadding(0, 0, 0,
                    (int) this.fragment.getResources().getDimension(R.dimen.banner_height) +
                            (int) this.fragment.getResources().getDimension(R.dimen.banner_height_adjustment));
        }
    }
}
