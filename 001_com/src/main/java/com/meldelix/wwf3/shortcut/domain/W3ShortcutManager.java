package com.meldelix.wwf3.shortcut.domain;

import com.meldelix.words2.user.domain.IUserCenter;
import com.meldelix.wwf3.shortcut.W2ShortcutManager;

import javax.inject.Inject;

/**
 * The shortcut manager that the newer app binds for W2ShortcutManager; it is made with the user
 * center.
 */
public class W3ShortcutManager extends W2ShortcutManager {
    private final IUserCenter userCenter;

    /**
     * Constructed by injection; the user center is its only dependency here.
     */
    @Inject
    public W3ShortcutManager(IUserCenter userCenter) {
        this.userCenter = userCenter;
    }
}
