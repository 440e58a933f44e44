/*
 * Runnable that places a results section. On tablets it goes through GamelistFragment.access$8100
 * with resultsLayout and the carousel. On phones it sets middle-cell backgrounds and adds the
 * section to resultsLayout at the index from access$6700.
 */
package com.meldelix.words2.ui.main.gamelist;

import com.meldelix.words2.Words2Application;
import com.meldelix.wwf2.free.R;

final class GamelistFragment$23 implements Runnable {
    final GamelistFragment fragment;
    final SectionEntryResultGames section;

    GamelistFragment$23(GamelistFragment gamelistFragment, SectionEntryResultGames sectionEntryResultGames) {
        this.fragment = gamelistFragment;
        this.section = sectionEntryResultGames;
    }

    public final void run() {
        if (Words2Application.getInstance().isTablet) {
            GamelistFragment.access$8100(this.fragment, this.section, this.fragment.resultsLayout, this.fragment.smartMatchCarousel, false, true);
            // Returning here keeps tablets from also adding the section to resultsLayout directly.
            return;
        }
        this.section.setLayoutBackground(R.drawable.cell_bg_white_middle_states, R.drawable.cell_bg_offline_middle);
        this.fragment.resultsLayout.addView(this.section, GamelistFragment.access$6700(this.fragment));
    }
}
