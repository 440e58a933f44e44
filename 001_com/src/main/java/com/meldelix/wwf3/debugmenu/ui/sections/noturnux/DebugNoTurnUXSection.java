/*
 * Groups the no-turn debug controls into one debug-menu section. The friends link and two checkbox
 * presenters arrive by injection, and setupSectionPresenters lays them out with spacer rows
 * between them. The section type NOTURNUX and the section-name string identify this section to the
 * rest of the menu.
 */
package com.meldelix.wwf3.debugmenu.ui.sections.noturnux;

import com.meldelix.wwf3.common.recyclerview.SpacerPosition;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.common.recyclerview.W3SpacerPresenter;
import com.meldelix.wwf3.debugmenu.ui.DebugMenuSection;

import java.util.ArrayList;

import javax.inject.Inject;

public class DebugNoTurnUXSection extends DebugMenuSection
{
    private DebugShowDebugMessagesPresenter showDebugMessagesPresenter;
    private DebugReactUXPresenter reactUXPresenter;
    private DebugNoTurnUXFriendsPresenter friendsPresenter;

    @Inject
    DebugNoTurnUXSection(DebugShowDebugMessagesPresenter showDebugMessagesPresenter,
                         DebugReactUXPresenter reactUXPresenter,
                         DebugNoTurnUXFriendsPresenter friendsPresenter)
    {
        this.showDebugMessagesPresenter = showDebugMessagesPresenter;
        this.reactUXPresenter = reactUXPresenter;
        this.friendsPresenter = friendsPresenter;
    }

    @Override
    public void setupSectionPresenters()
    {
        // A fresh list is built on each call, so repeated setup replaces the rows instead of
        // appending to them. The three injected presenters are the same objects every time, while
        // the spacers are new. The final order has six rows: top spacer, friends link, middle
        // spacer, show-messages checkbox, react checkbox, bottom spacer.
        presenters = new ArrayList<>();
        presenters.add(new W3SpacerPresenter(SpacerPosition.TOP, false));

        presenters.add(this.friendsPresenter);
        presenters.add(new W3SpacerPresenter(SpacerPosition.BETWEEN, false));

        presenters.add(this.showDebugMessagesPresenter);
        presenters.add(this.reactUXPresenter);
        presenters.add(new W3SpacerPresenter(SpacerPosition.BOTTOM, false));
    }

    @Override public SectionType getSectionType()
    {
        return SectionType.NOTURNUX;
    }

    @Override
    public int getSectionName()
    {
        return R.string.debug_section_noturnux;
    }

}
