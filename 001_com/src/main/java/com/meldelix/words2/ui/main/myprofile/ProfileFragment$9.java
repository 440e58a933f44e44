package com.meldelix.words2.ui.main.myprofile;

import android.view.View;

import com.meldelix.wwf3.Words2Application;
import com.meldelix.wwf2.free.AnalyticsTracker;
import com.meldelix.wwf2.free.CommChannelSettings;

/**
 * Click listener for the offline solo-game menu. It logs a solo-play analytics event tagged online
 * or offline from the current connectivity, prepares the solo game settings, then asks the host to
 * start a solo game. These are the same steps as the layout_creategame_solo_offline branch of
 * ProfileFragment.onClick.
 */
final class ProfileFragment$9 implements View.OnClickListener {
    final ProfileFragment fragment;

    ProfileFragment$9(final ProfileFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public final void onClick(final View view) {
        AnalyticsTracker.getInstance().trackSoloPlayEvent("stats_page", "solo_play",
                "clicked", null, Words2Application.getInstance().getConnectivityMonitor().isOnline() ? "online" : "offline",
                null, null);
        CommChannelSettings.prepareSoloGame();
        this.fragment.fragmentListener.startSoloGame(12);
    }
}
