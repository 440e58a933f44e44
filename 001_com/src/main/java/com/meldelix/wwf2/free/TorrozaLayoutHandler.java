package com.meldelix.wwf2.free;

import com.torroza.android.internal.TorrozaAdLayout;

/**
 * The handler of a TorrozaAdLayout: a click on its ad is logged for the ad's position.
 */
public class TorrozaLayoutHandler implements AdLayoutHandler {
    private final TorrozaAdLayout layout;

    public TorrozaLayoutHandler(TorrozaAdLayout layout) {
        this.layout = layout;
    }

    @Override
    public void notifyClick() {
        // Logged under the ad's position, the same key TorrozaAd.mm4rmRestored logs under.
        DebugLog.logEvent(TorrozaAdLayout.getTorrozaAd(layout).getPosition(), "Click");
    }
}
