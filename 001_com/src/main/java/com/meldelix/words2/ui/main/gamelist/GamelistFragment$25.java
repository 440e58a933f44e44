/*
 * Runnable that sets the captured past-games section to VISIBLE when run, so showing it can be
 * posted instead of done inline.
 */
package com.meldelix.words2.ui.main.gamelist;

final class GamelistFragment$25 implements Runnable {
    final GamelistFragment fragment;
    final SectionEntryPastGames section;

    GamelistFragment$25(GamelistFragment gamelistFragment, SectionEntryPastGames sectionEntryPastGames) {
        this.fragment = gamelistFragment;
        this.section = sectionEntryPastGames;
    }

    public final void run() {
        this.section.setVisibility(0);
    }
}
