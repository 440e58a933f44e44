/*
 * Runnable that makes a your-moves section visible and, on phones only, starts its unread-chat
 * updates. The section is captured at construction, so each instance acts on just the one it was
 * given.
 */
package com.meldelix.words2.ui.main.gamelist;

import com.meldelix.wwf3.Words2Application;

final class GamelistFragment$22 implements Runnable {
    final GamelistFragment fragment;
    final SectionEntryYourMoves section;

    GamelistFragment$22(GamelistFragment gamelistFragment, SectionEntryYourMoves sectionEntryYourMoves) {
        this.fragment = gamelistFragment;
        this.section = sectionEntryYourMoves;
    }

    public final void run() {
        this.section.setVisibility(0);
        if (!Words2Application.getInstance().isTablet) {
            this.section.startUnreadChatsUpdate();
        }
    }
}
