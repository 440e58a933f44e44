/*
 * Debug menu button, labelled debug_force_crash, that crashes the app on purpose by throwing an
 * unchecked exception when it is clicked.
 */
package com.meldelix.wwf3.debugmenu.ui.sections.other;

import com.meldelix.wwf3.R;
import com.meldelix.wwf3.debugmenu.ui.components.DebugMenuButtonPresenter;

import javax.inject.Inject;

public class DebugForceCrashPresenter extends DebugMenuButtonPresenter {

    @Inject
    public DebugForceCrashPresenter() {
        super(R.string.debug_force_crash);
    }

    @Override
    public void onButtonClicked() {
        // Nothing catches the exception here, so it propagates to whatever called onButtonClicked.
        throw new RuntimeException("This is a crash");
    }
}
