/*
 * Puts the two avatar debug checkboxes into the avatar section of the debug menu. Dagger injects
 * both presenters, and setupSectionPresenters places them between a top spacer and a bottom spacer
 * in the inherited presenters list. The section reports its type and its title string resource.
 */
package com.meldelix.wwf3.debugmenu.ui.sections.avatar;

import com.meldelix.wwf3.R;
import com.meldelix.wwf3.common.recyclerview.SpacerPosition;
import com.meldelix.wwf3.common.recyclerview.W3SpacerPresenter;
import com.meldelix.wwf3.debugmenu.ui.DebugMenuSection;

import java.util.ArrayList;

import javax.inject.Inject;

public class DebugAvatarSection extends DebugMenuSection {

    public DebugShowProfileTilesPresenter showProfileTilesPresenter;
    public DebugAllProfileFramesPresenter allProfileFramesPresenter;

    @Inject
    public DebugAvatarSection(DebugShowProfileTilesPresenter showProfileTilesPresenter,
            DebugAllProfileFramesPresenter allProfileFramesPresenter) {
        this.showProfileTilesPresenter = showProfileTilesPresenter;
        this.allProfileFramesPresenter = allProfileFramesPresenter;
    }

    @Override
    public SectionType getSectionType() {
        return SectionType.AVATAR;
    }

    @Override
    public void setupSectionPresenters() {
        // Replaces the list rather than appending to it, so calling setup again rebuilds the same
        // four rows instead of duplicating them.
        this.presenters = new ArrayList<>();
        // Rows go in this order: top spacer, tiles checkbox, frames checkbox, bottom spacer.
        presenters.add(new W3SpacerPresenter(SpacerPosition.TOP, false));
        presenters.add(showProfileTilesPresenter);
        presenters.add(allProfileFramesPresenter);
        presenters.add(new W3SpacerPresenter(SpacerPosition.BOTTOM, false));
    }

    @Override
    public int getSectionName() {
        return R.string.debug_section_avatar;
    }
}
