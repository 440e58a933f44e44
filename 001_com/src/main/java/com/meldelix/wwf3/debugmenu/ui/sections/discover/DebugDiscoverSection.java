/*
 * Discover section of the debug menu. It keeps the EOS and users link presenters it is injected
 * with. setupSectionPresenters() places them between a top spacer and a bottom spacer. The section
 * reports itself as SectionType.DISCOVER, with the discover section string as its name.
 */
package com.meldelix.wwf3.debugmenu.ui.sections.discover;

import com.meldelix.wwf3.common.recyclerview.SpacerPosition;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.common.recyclerview.W3SpacerPresenter;
import com.meldelix.wwf3.debugmenu.ui.DebugMenuSection;

import java.util.ArrayList;

import javax.inject.Inject;

public class DebugDiscoverSection extends DebugMenuSection {
    /**
     * Both injected presenters are kept for the life of the section and reused each time the
     * presenter list is rebuilt.
     */
    private DebugDiscoverEOSPresenter eosPresenter;
    private DebugDiscoverUsersPresenter usersPresenter;

    @Inject
    DebugDiscoverSection(final DebugDiscoverEOSPresenter debugDiscoverEOSPresenter,
                         final DebugDiscoverUsersPresenter debugDiscoverUsersPresenter) {
        eosPresenter = debugDiscoverEOSPresenter;
        usersPresenter = debugDiscoverUsersPresenter;
    }

    @Override
    public void setupSectionPresenters() {
        // A new list on each call, so calling setup again replaces the rows instead of adding
        // duplicates. The order is top spacer, EOS row, users row, bottom spacer. The spacers are
        // built anew each time, while the two link rows are the same instances.
        presenters = new ArrayList<>();
        presenters.add(new W3SpacerPresenter(SpacerPosition.TOP, false));
        presenters.add(eosPresenter);
        presenters.add(usersPresenter);
        presenters.add(new W3SpacerPresenter(SpacerPosition.BOTTOM, false));
    }

    @Override
    public SectionType getSectionType() {
        return SectionType.DISCOVER;
    }

    @Override
    public int getSectionName() {
        return R.string.debug_section_discover;
    }
}
