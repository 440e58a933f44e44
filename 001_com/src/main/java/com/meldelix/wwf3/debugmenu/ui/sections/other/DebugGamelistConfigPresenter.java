/*
 * Declares the debug menu entry that links to the gamelist config text page. It passes the
 * navigator, the GAMELIST_CONFIG page type and the debug_gamelist_config label to
 * DebugMenuPageWithLinkPresenter.
 */
package com.meldelix.wwf3.debugmenu.ui.sections.other;

import com.meldelix.wwf3.R;
import com.meldelix.wwf3.debugmenu.ui.DebugMenuNavigator;
import com.meldelix.wwf3.debugmenu.ui.components.DebugMenuPageWithLinkPresenter;
import com.meldelix.wwf3.debugmenu.ui.sections.textpages.DebugTextPageSection;

import javax.inject.Inject;

public class DebugGamelistConfigPresenter extends DebugMenuPageWithLinkPresenter {

    @Inject
    public DebugGamelistConfigPresenter(DebugMenuNavigator navigator) {
        super(navigator, DebugTextPageSection.PageType.GAMELIST_CONFIG, R.string.debug_gamelist_config);
    }
}
