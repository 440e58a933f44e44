/*
 * Backs a debug menu button that asks the watch-to-earn manager to show a rewarded video.
 */
package com.meldelix.wwf3.debugmenu.ui.sections.ads;

import com.meldelix.wwf3.R;
import com.meldelix.wwf3.debugmenu.ui.components.DebugMenuButtonPresenter;
import com.meldelix.wwf3.watchtoearn.domain.WatchToEarnManager;
import com.meldelix.wwf3.watchtoearn.domain.WatchToEarnSurfacingLocation;

import javax.inject.Inject;

public class DebugShowRewardedVideoPresenter extends DebugMenuButtonPresenter {
    private WatchToEarnManager watchToEarnManager;

    @Inject
    DebugShowRewardedVideoPresenter(WatchToEarnManager watchToEarnManager) {
        super(R.string.debug_ads_show_rewarded_video);
        this.watchToEarnManager = watchToEarnManager;
    }

    @Override
    public void onButtonClicked() {
        // The surfacing location is fixed to the daily bonus value on every click, so this test
        // path always reports that location to the manager.
        this.watchToEarnManager.showRewardedVideo(WatchToEarnSurfacingLocation.DAILY_BONUS);
    }
}
