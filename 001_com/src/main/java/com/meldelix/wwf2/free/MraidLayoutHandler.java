package com.meldelix.wwf2.free;

import com.torroza.android.internal.MraidAdLayout;

/**
 * The handler of a MraidAdLayout: a click on its ad is logged for the ad's position.
 */
public class MraidLayoutHandler implements AdLayoutHandler {
    private final MraidAdLayout layout;

    public MraidLayoutHandler(MraidAdLayout layout) {
        this.layout = layout;
    }

    @Override
    public void notifyClick() {
        // The ad is read from the layout at click time, so the position logged is that of the ad
        // the layout holds then.
        DebugLog.logEvent(MraidAdLayout.getAd(layout).getPosition(), "Click");
    }
}
