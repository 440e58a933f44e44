/*
 * Assembles the custom-tiles page of the debug menu from four injected button presenters. The
 * constructor stores them, and setupSectionPresenters later places them between a top and a bottom
 * spacer in the inherited presenters list, six entries in all. The four buttons open two dialogs
 * that take no data and two completion dialogs fed with fixed sample values. The type and name
 * getters identify the section to the wider menu.
 */
package com.meldelix.wwf3.debugmenu.ui.sections.customtiles;

import com.meldelix.wwf3.common.recyclerview.SpacerPosition;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.common.recyclerview.W3SpacerPresenter;
import com.meldelix.wwf3.debugmenu.ui.DebugMenuSection;

import java.util.ArrayList;

import javax.inject.Inject;

public class DebugCustomTilesSection extends DebugMenuSection {

    /**
     * Stored until setupSectionPresenters runs; the constructor does nothing else with them.
     */
    private DebugShowGLFTUEPresenter glFtuePresenter;
    private DebugShowInventoryFTUEPresenter inventoryFtuePresenter;
    private DebugShowCommonCompletionPresenter commonCompletionPresenter;
    private DebugShowRareCompletionPresenter rareCompletionPresenter;

    @Inject
    public DebugCustomTilesSection(
            final DebugShowGLFTUEPresenter glFtuePresenter,
            final DebugShowInventoryFTUEPresenter inventoryFtuePresenter,
            final DebugShowCommonCompletionPresenter commonCompletionPresenter,
            final DebugShowRareCompletionPresenter rareCompletionPresenter)
    {
        this.glFtuePresenter = glFtuePresenter;
        this.inventoryFtuePresenter = inventoryFtuePresenter;
        this.commonCompletionPresenter = commonCompletionPresenter;
        this.rareCompletionPresenter = rareCompletionPresenter;
    }

    @Override
    public void setupSectionPresenters()
    {
        // A new list on every call keeps repeat calls from duplicating rows. The add order fixes
        // the button order: the GL FTUE dialog, the inventory FTUE dialog, then the common and
        // rare completion dialogs.
        presenters = new ArrayList<>();
        presenters.add(new W3SpacerPresenter(SpacerPosition.TOP, false));
        presenters.add(glFtuePresenter);
        presenters.add(inventoryFtuePresenter);
        presenters.add(commonCompletionPresenter);
        presenters.add(rareCompletionPresenter);
        presenters.add(new W3SpacerPresenter(SpacerPosition.BOTTOM, false));
    }

    @Override
    public SectionType getSectionType()
    {
        // Tags this section with the custom-tiles enum value, so code that switches on section
        // type can tell it apart.
        return SectionType.CUSTOM_TILES;
    }

    @Override
    public int getSectionName()
    {
        return R.string.debug_section_custom_tiles;
    }
}
