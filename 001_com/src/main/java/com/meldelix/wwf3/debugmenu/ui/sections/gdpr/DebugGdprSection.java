/*
 * Groups the six GDPR debug controls into one debug menu section. Two buttons open the blocked and
 * suspended dialogs, one label shows the current user state, and three buttons force the state to
 * none, suspended or blocked.
 */
package com.meldelix.wwf3.debugmenu.ui.sections.gdpr;

import com.meldelix.wwf3.R;
import com.meldelix.wwf3.debugmenu.ui.DebugMenuSection;

import java.util.ArrayList;

import javax.inject.Inject;

public class DebugGdprSection extends DebugMenuSection {
    @Inject
    public DebugGdprSection(DebugGdprBlockedDialogPresenter blockedDialogPresenter, DebugGdprSuspendedDialogPresenter suspendedDialogPresenter, DebugGdprStatePresenter statePresenter, DebugGdprSetStateNonePresenter setStateNonePresenter, DebugGdprSetStateSuspendedPresenter setStateSuspendedPresenter, DebugGdprSetStateBlockedPresenter setStateBlockedPresenter) {
        // The inherited presenters list is filled in this fixed order, so reordering these adds
        // reorders the list.
        presenters = new ArrayList<>();
        presenters.add(blockedDialogPresenter);
        presenters.add(suspendedDialogPresenter);
        presenters.add(statePresenter);
        presenters.add(setStateNonePresenter);
        presenters.add(setStateSuspendedPresenter);
        presenters.add(setStateBlockedPresenter);
    }

    @Override
    public SectionType getSectionType() {
        return SectionType.GDPR;
    }

    @Override
    public int getSectionName() {
        return R.string.gdpr_debug_section_name;
    }

    @Override
    public void setupSectionPresenters() { }
}
