/*
 * Connectivity listener registered by onCreateView. When the connection drops and offline mode is
 * on, it inflates the no-network stub the first time, pushes it below the header on phones and
 * wires the offline solo-game menu to ProfileFragment$9. It then shows that container and hides
 * the scroll view. When the connection returns, it reloads the profile and, in offline mode,
 * reverses the visibility swap. Neither method does anything while the fragment is detached.
 */
package com.meldelix.words2.ui.main.myprofile;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.ui.main.Words2UXActivity;
import com.meldelix.words2.ui.main.creategame.SectionEntryCreateMenu;
import com.meldelix.wwf2.free.CommChannelListener;
import com.meldelix.wwf2.free.CommChannelSettings;
import com.meldelix.wwf2.free.Dimens;
import com.meldelix.wwf2.free.R;

final class ProfileFragment$8 implements CommChannelListener {
    final ProfileFragment fragment;

    ProfileFragment$8(final ProfileFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public final void onConnectionLost() {
        if (this.fragment.isAdded()) {
            if (CommChannelSettings.isOfflineModeEnabled()) {
                // A null container means the stub hasn't been inflated yet. A ViewStub can be
                // inflated only once, so later losses reuse the container found here.
                if (this.fragment.noNetworkContainer == null) {
                    ((ViewStub) this.fragment.rootView.findViewById(R.id.profile_no_network_stub)).inflate();
                    this.fragment.noNetworkContainer = this.fragment.rootView.findViewById(R.id.profile_no_network_container);
                    if (!Words2Application.getInstance().isTablet) {
                        final ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) this.fragment.noNetworkContainer.getLayoutParams();
                        // Adds the header and action bar heights to the existing top margin; for
                        // example, 10 + 150 + 168 = 328 pixels. Because this runs only on first
                        // inflation, the margin doesn't grow on repeated losses.
                        lp.topMargin += Dimens.headerHeight + Words2UXActivity.actionBarHeight;
                        this.fragment.noNetworkContainer.setLayoutParams(lp);
                    }
                    this.fragment.soloGameMenu = (SectionEntryCreateMenu) this.fragment.rootView.findViewById(R.id.layout_creategame_solo_offline);
                    this.fragment.soloGameMenu.refresh();
                    // The menu opens a solo game through ProfileFragment$9, which works without a
                    // connection.
                    this.fragment.soloGameMenu.setOnClickListener(new ProfileFragment$9(fragment));
                }
                this.fragment.noNetworkContainer.setVisibility(View.VISIBLE);
                this.fragment.scrollView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public final void onConnectionRestored() {
        if (this.fragment.isAdded()) {
            // The profile reloads even when offline mode is off; its stats fetch still respects
            // the one-hour cache.
            this.fragment.loadUserProfile();
            if (CommChannelSettings.isOfflineModeEnabled()) {
                if (this.fragment.noNetworkContainer != null) {
                    this.fragment.noNetworkContainer.setVisibility(View.GONE);
                }
                this.fragment.scrollView.setVisibility(View.VISIBLE);
            }
        }
    }
}
