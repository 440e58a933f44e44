/*
 * Debug menu row with no behaviour of its own. It passes the navigator, the DISCOVER_USERS page
 * type and the users header string to its link-page base class.
 */
package com.meldelix.wwf3.debugmenu.ui.sections.discover;

import com.meldelix.wwf3.R;
import com.meldelix.wwf3.debugmenu.ui.DebugMenuNavigator;
import com.meldelix.wwf3.debugmenu.ui.components.DebugMenuPageWithLinkPresenter;
import com.meldelix.wwf3.debugmenu.ui.sections.textpages.DebugTextPageSection;

import javax.inject.Inject;

public class DebugDiscoverUsersPresenter extends DebugMenuPageWithLinkPresenter {
    @Inject
    DebugDiscoverUsersPresenter(final DebugMenuNavigator debugMenuNavigator) {
        // DebugDiscoverUsersTextSection uses this same page type and header string.
        super(debugMenuNavigator,
              DebugTextPageSection.PageType.DISCOVER_USERS,
              R.string.debug_discover_users_header);
    }
}
