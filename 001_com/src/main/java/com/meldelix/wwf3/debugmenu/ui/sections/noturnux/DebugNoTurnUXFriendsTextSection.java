/*
 * Supplies the text page that lists suggested friends in the no-turn debug menu. The page is keyed
 * by NOTURNUX_SUGGESTED_FRIENDS and titled with the same string resource that
 * DebugNoTurnUXFriendsPresenter uses for its link.
 */
package com.meldelix.wwf3.debugmenu.ui.sections.noturnux;

import com.meldelix.words2.noturnux.domain.NoTurnUXManager;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.debugmenu.ui.sections.textpages.DebugTextBaseSection;
import com.meldelix.wwf3.debugmenu.ui.sections.textpages.DebugTextPageSection;

import javax.inject.Inject;

public class DebugNoTurnUXFriendsTextSection extends DebugTextBaseSection {
    @Inject
    DebugNoTurnUXFriendsTextSection(NoTurnUXManager noTurnUXManager) {
        super(DebugTextPageSection.PageType.NOTURNUX_SUGGESTED_FRIENDS);
        // The list is read once, here, so friends suggested after construction show up only in a
        // newly built section.
        setStrings(noTurnUXManager.getSuggestedFriendsForDebug());
    }

    @Override
    public int getSectionName() {
        return R.string.debug_noturnux_suggested_friends;
    }
}
