/*
 * Adds a link row to the no-turn debug section. The row is labelled with the suggested-friends
 * string and points at the NOTURNUX_SUGGESTED_FRIENDS text page through the DebugMenuNavigator
 * that is handed to its base class.
 */
package com.meldelix.wwf3.debugmenu.ui.sections.noturnux;

import com.meldelix.wwf3.R;
import com.meldelix.wwf3.debugmenu.ui.DebugMenuNavigator;
import com.meldelix.wwf3.debugmenu.ui.components.DebugMenuPageWithLinkPresenter;
import com.meldelix.wwf3.debugmenu.ui.sections.textpages.DebugTextPageSection;

import javax.inject.Inject;

public class DebugNoTurnUXFriendsPresenter extends DebugMenuPageWithLinkPresenter
{
    @Inject
    DebugNoTurnUXFriendsPresenter(DebugMenuNavigator navigator)
    {
        super(navigator, DebugTextPageSection.PageType.NOTURNUX_SUGGESTED_FRIENDS, R.string.debug_noturnux_suggested_friends);
    }
}
