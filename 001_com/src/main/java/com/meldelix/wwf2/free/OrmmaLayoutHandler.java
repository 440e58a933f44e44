package com.meldelix.wwf2.free;

import com.torroza.android.internal.OrmmaAdLayout;

/**
 * The handler of a OrmmaAdLayout: a click on its ad is logged for the ad's position.
 */
public class OrmmaLayoutHandler implements AdLayoutHandler {
    private final OrmmaAdLayout layout;

    public OrmmaLayoutHandler(OrmmaAdLayout layout) {
        this.layout = layout;
    }

    @Override
    public void notifyClick() {
        // The ad is looked up at each click, so the position logged is the ad's position at that
        // moment.
        DebugLog.logEvent(OrmmaAdLayout.getOrmmaAd(layout).getPosition(), "Click");
    }
}
