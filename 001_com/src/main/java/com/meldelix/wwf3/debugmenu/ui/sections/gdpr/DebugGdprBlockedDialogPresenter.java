/*
 * Adds a debug menu button, labelled by the gdpr_debug_blocked_dialog string, that opens the GDPR
 * blocked dialog through the injected navigator each time it is pressed.
 */
package com.meldelix.wwf3.debugmenu.ui.sections.gdpr;

import com.meldelix.wwf3.R;
import com.meldelix.wwf3.debugmenu.ui.components.DebugMenuButtonPresenter;
import com.meldelix.words2.gdpr.ui.GdprBlockedDialogNavigator;

import javax.inject.Inject;

public class DebugGdprBlockedDialogPresenter extends DebugMenuButtonPresenter {
    public GdprBlockedDialogNavigator mGdprBlockedDialogNavigator;

    @Inject
    public DebugGdprBlockedDialogPresenter(GdprBlockedDialogNavigator gdprBlockedDialogNavigator) {
        super(R.string.gdpr_debug_blocked_dialog);

        mGdprBlockedDialogNavigator = gdprBlockedDialogNavigator;
    }

    @Override
    public void onButtonClicked() {
        // The navigator gets null as its data; unlike the suspended-dialog button, no data object
        // is built here.
        mGdprBlockedDialogNavigator.execute(null);
    }
}
