/*
 * Game section of the debug menu. It keeps the injected against-bot and fast-mode button
 * presenters. setupSectionPresenters() places them between a top spacer and a bottom spacer. The
 * section reports SectionType.GAME, with the game section string as its name.
 */
package com.meldelix.wwf3.debugmenu.ui.sections.game;

import com.meldelix.wwf3.common.recyclerview.SpacerPosition;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.common.recyclerview.W3SpacerPresenter;
import com.meldelix.wwf3.debugmenu.ui.DebugMenuSection;

import java.util.ArrayList;

import javax.inject.Inject;

public class DebugGameSection extends DebugMenuSection {
    /**
     * Injected once and reused on every setup, so any state a button presenter holds carries over
     * between rebuilds.
     */
    private DebugCreateGameAgainstBotPresenter againstBotPresenter;
    private DebugCreateFastModeGamePresenter fastModePresenter;

    @Inject
    DebugGameSection(final DebugCreateGameAgainstBotPresenter debugCreateGameAgainstBotPresenter,
                     final DebugCreateFastModeGamePresenter debugCreateFastModeGamePresenter) {
        againstBotPresenter = debugCreateGameAgainstBotPresenter;
        fastModePresenter = debugCreateFastModeGamePresenter;
    }

    @Override
    public void setupSectionPresenters() {
        // A new list on each call, so rerunning setup replaces the rows instead of appending. The
        // order is top spacer, against-bot button, fast-mode button, bottom spacer. The spacers
        // are rebuilt each time, while the buttons are the same instances.
        presenters = new ArrayList<>();
        presenters.add(new W3SpacerPresenter(SpacerPosition.TOP, false));
        presenters.add(againstBotPresenter);
        presenters.add(fastModePresenter);
        presenters.add(new W3SpacerPresenter(SpacerPosition.BOTTOM, false));
    }

    @Override
    public SectionType getSectionType() {
        return SectionType.GAME;
    }

    @Override
    public int getSectionName() {
        return R.string.debug_section_game;
    }
}
