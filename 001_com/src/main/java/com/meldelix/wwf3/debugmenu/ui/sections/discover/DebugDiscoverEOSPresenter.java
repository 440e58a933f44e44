/*
 * Debug menu row that adds nothing of its own: it hands the navigator, the DISCOVER_EOS page type
 * and the EOS header string to DebugMenuPageWithLinkPresenter.
 */
package com.meldelix.wwf3.debugmenu.ui.sections.discover;

import com.meldelix.wwf3.R;
import com.meldelix.wwf3.debugmenu.ui.DebugMenuNavigator;
import com.meldelix.wwf3.debugmenu.ui.components.DebugMenuPageWithLinkPresenter;
import com.meldelix.wwf3.debugmenu.ui.sections.textpages.DebugTextPageSection;

import javax.inject.Inject;

public class DebugDiscoverEOSPresenter extends DebugMenuPageWithLinkPresenter {
    @Inject
    public DebugDiscoverEOSPresenter(final DebugMenuNavigator debugMenuNavigator) {
        // DebugDiscoverEOSTextSection uses this same page type and header string, so changing one
        // here without the other makes them disagree.
        super(debugMenuNavigator,
                        DebugTextPageSection.PageType.DISCOVER_EOS,
                        R.string.debug_discover_eos_header);
    }
}
