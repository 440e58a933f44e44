/*
 * Dagger factory for the no-argument DebugEventRewardDialogPresenter.
 */
package com.meldelix.wwf3.debugmenu.ui.sections.dialog;

import dagger.internal.Factory;

public final class DebugEventRewardDialogPresenter_Factory implements Factory<DebugEventRewardDialogPresenter> {
    /**
     * The factory holds no state, so one shared instance is enough. create() returns it each time,
     * while get() still builds a new presenter on each call.
     */
    private static final DebugEventRewardDialogPresenter_Factory INSTANCE = new DebugEventRewardDialogPresenter_Factory();

    @Override
    public final DebugEventRewardDialogPresenter get() {
        return new DebugEventRewardDialogPresenter();
    }

    public static Factory<DebugEventRewardDialogPresenter> create() {
        return INSTANCE;
    }
}
