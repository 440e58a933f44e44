/*
 * Declares the debug menu entry that links to the app tracking text page. It passes the navigator,
 * the APP_TRACKING page type and the list label to DebugMenuPageWithLinkPresenter, which holds the
 * link behaviour.
 */
package com.meldelix.wwf3.debugmenu.ui.sections.other;

import com.meldelix.wwf3.R;
import com.meldelix.wwf3.debugmenu.ui.DebugMenuNavigator;
import com.meldelix.wwf3.debugmenu.ui.components.DebugMenuPageWithLinkPresenter;
import com.meldelix.wwf3.debugmenu.ui.sections.textpages.DebugTextPageSection;

import javax.inject.Inject;

public class DebugAppTrackingPresenter extends DebugMenuPageWithLinkPresenter {

    @Inject
    public DebugAppTrackingPresenter(DebugMenuNavigator navigator) {
        super(navigator, DebugTextPageSection.PageType.APP_TRACKING, R.string.debug_app_tracking_list);
    }
}
