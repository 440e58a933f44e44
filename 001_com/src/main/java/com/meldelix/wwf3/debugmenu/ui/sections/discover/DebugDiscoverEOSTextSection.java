/*
 * Text page for the DISCOVER_EOS page type. Its lines are taken from the injected
 * DiscoverEOSConfig once, in the constructor, and passed to the DebugTextBaseSection base class.
 */
package com.meldelix.wwf3.debugmenu.ui.sections.discover;

import com.meldelix.words2.discover.domain.DiscoverEOSConfig;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.debugmenu.ui.sections.textpages.DebugTextBaseSection;
import com.meldelix.wwf3.debugmenu.ui.sections.textpages.DebugTextPageSection;

import javax.inject.Inject;

public class DebugDiscoverEOSTextSection extends DebugTextBaseSection {
    @Inject
    DebugDiscoverEOSTextSection(final DiscoverEOSConfig discoverEOSConfig) {
        super(DebugTextPageSection.PageType.DISCOVER_EOS);
        // The config is queried only here, once per section instance, after the base constructor
        // has set the page type.
        setStrings(discoverEOSConfig.getEOSVariablesForDebug());
    }

    @Override
    public int getSectionName() {
        // Same header string as DebugDiscoverEOSPresenter.
        return R.string.debug_discover_eos_header;
    }
}
