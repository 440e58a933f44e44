/*
 * Runnable that sets the captured waiting-for section to VISIBLE when run, so showing it can be
 * posted instead of done inline.
 */
package com.meldelix.words2.ui.main.gamelist;

final class GamelistFragment$24 implements Runnable {
    final GamelistFragment fragment;
    final SectionEntryWaitingFor section;

    GamelistFragment$24(GamelistFragment gamelistFragment, SectionEntryWaitingFor sectionEntryWaitingFor) {
        this.fragment = gamelistFragment;
        this.section = sectionEntryWaitingFor;
    }

    public final void run() {
        this.section.setVisibility(0);
    }
}
