/*
 * Text page for the DISCOVER_USERS page type. Its lines come from DiscoverManager's debug user
 * list, read once when the section is built.
 */
package com.meldelix.wwf3.debugmenu.ui.sections.discover;

import com.meldelix.words2.discover.domain.DiscoverManager;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.debugmenu.ui.sections.textpages.DebugTextBaseSection;
import com.meldelix.wwf3.debugmenu.ui.sections.textpages.DebugTextPageSection;

import javax.inject.Inject;

public class DebugDiscoverUsersTextSection extends DebugTextBaseSection {
    @Inject
    DebugDiscoverUsersTextSection(final DiscoverManager discoverManager) {
        super(DebugTextPageSection.PageType.DISCOVER_USERS);

        // The manager is consulted only here, after super() has fixed the page type, so each
        // section instance reads the list once.
        setStrings(discoverManager.getDiscoverUsersForDebug());
    }

    @Override
    public int getSectionName() {
        // Same header string as DebugDiscoverUsersPresenter.
        return R.string.debug_discover_users_header;
    }
}
