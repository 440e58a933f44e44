/*
 * Defines the debug-menu section that shows the client configs text as its only row. The text
 * presenter is injected, and the section type and the title resource identify the section.
 */
package com.meldelix.wwf3.debugmenu.ui.sections.clientconfigs;

import com.meldelix.wwf3.R;
import com.meldelix.wwf3.debugmenu.ui.DebugMenuSection;

import java.util.ArrayList;

import javax.inject.Inject;

public class DebugClientConfigsSection extends DebugMenuSection {

    public DebugClientConfigsPresenter clientConfigsPresenter;

    @Inject
    public DebugClientConfigsSection(DebugClientConfigsPresenter clientConfigsPresenter) {
        this.clientConfigsPresenter = clientConfigsPresenter;
    }

    @Override
    public SectionType getSectionType() {
        return SectionType.CLIENT_CONFIGS;
    }

    @Override
    public void setupSectionPresenters() {
        // Adds no top or bottom spacer. The list holds just the config text presenter and is
        // rebuilt on each call.
        this.presenters = new ArrayList<>();
        presenters.add(clientConfigsPresenter);
    }

    @Override
    public int getSectionName() {
        return R.string.debug_section_client_configs;
    }
}
