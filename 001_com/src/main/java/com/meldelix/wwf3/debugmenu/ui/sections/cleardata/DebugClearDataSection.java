/*
 * Defines the clear-data section of the debug menu, which holds one injected button presenter for
 * deleting offline games. setupSectionPresenters builds a fresh list with that button between a
 * top spacer and a bottom spacer. The section type and the title resource identify the section.
 */
package com.meldelix.wwf3.debugmenu.ui.sections.cleardata;

import com.meldelix.wwf3.R;
import com.meldelix.wwf3.common.recyclerview.SpacerPosition;
import com.meldelix.wwf3.common.recyclerview.W3SpacerPresenter;
import com.meldelix.wwf3.debugmenu.ui.DebugMenuSection;

import java.util.ArrayList;

import javax.inject.Inject;

public class DebugClearDataSection extends DebugMenuSection {

    public DebugClearOfflineGamesPresenter clearOfflineGamesPresenter;

    @Inject
    public DebugClearDataSection(DebugClearOfflineGamesPresenter clearOfflineGamesPresenter) {
        this.clearOfflineGamesPresenter = clearOfflineGamesPresenter;
    }

    @Override
    public SectionType getSectionType() {
        return SectionType.CLEAR_DATA;
    }

    @Override
    public void setupSectionPresenters() {
        // Builds a new list on each call, so repeated setup does not stack duplicate rows.
        this.presenters = new ArrayList<>();
        presenters.add(new W3SpacerPresenter(SpacerPosition.TOP, false));
        presenters.add(clearOfflineGamesPresenter);
        presenters.add(new W3SpacerPresenter(SpacerPosition.BOTTOM, false));
    }

    @Override
    public int getSectionName() {
        return R.string.debug_section_clear_data;
    }

}
