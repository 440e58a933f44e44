/*
 * Defines the lapsed debug menu section, which holds two injected presenters: a checkbox that
 * forces lapsed state and a button that exits it. Calling setupSectionPresenters lays them out
 * between spacer rows. The section reports the LAPSED type and a string resource for its name.
 */
package com.meldelix.wwf3.debugmenu.ui.sections.lapsed;

import com.meldelix.wwf3.R;
import com.meldelix.wwf3.common.recyclerview.SpacerPosition;
import com.meldelix.wwf3.common.recyclerview.W3SpacerPresenter;
import com.meldelix.wwf3.debugmenu.ui.DebugMenuSection;

import java.util.ArrayList;

import javax.inject.Inject;

public class DebugLapsedSection extends DebugMenuSection {
    public DebugForceLapsedPresenter forceLapsedPresenter;
    public DebugTriggerUnlapsePresenter triggerUnlapsePresenter;

    @Inject
    public DebugLapsedSection(final DebugForceLapsedPresenter forceLapsedPresenter,
                              final DebugTriggerUnlapsePresenter triggerUnlapsePresenter) {
        super();

        this.forceLapsedPresenter = forceLapsedPresenter;
        this.triggerUnlapsePresenter = triggerUnlapsePresenter;
    }

    @Override
    public SectionType getSectionType() {
        return SectionType.LAPSED;
    }

    @Override
    public void setupSectionPresenters() {
        // Replacing the list means a repeat call rebuilds the rows instead of appending
        // duplicates, and the same two presenter objects are reused each time.
        super.presenters = new ArrayList<>();

        super.presenters.add(new W3SpacerPresenter(SpacerPosition.TOP, false));

        super.presenters.add(this.forceLapsedPresenter);

        // The spacer between the two rows needs the BETWEEN position, while the outer spacers use
        // TOP and BOTTOM.
        super.presenters.add(new W3SpacerPresenter(SpacerPosition.BETWEEN, false));

        super.presenters.add(this.triggerUnlapsePresenter);

        super.presenters.add(new W3SpacerPresenter(SpacerPosition.BOTTOM, false));
    }

    @Override
    public int getSectionName() {
        return R.string.debug_section_lapsed;
    }
}
