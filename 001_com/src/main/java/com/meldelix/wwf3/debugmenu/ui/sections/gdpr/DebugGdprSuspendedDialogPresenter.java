/*
 * Adds a debug menu button, labelled by debug_gdpr_suspended_dialog, that opens the GDPR suspended
 * dialog through the injected navigator each time it is pressed.
 */
package com.meldelix.wwf3.debugmenu.ui.sections.gdpr;

import com.meldelix.wwf3.R;
import com.meldelix.wwf3.debugmenu.ui.components.DebugMenuButtonPresenter;
import com.meldelix.words2.gdpr.ui.GdprSuspendedDialogNavigator;
import com.meldelix.wwf3.gdpr.ui.GdprSuspendedDialogNavigatorData;

import javax.inject.Inject;

public class DebugGdprSuspendedDialogPresenter extends DebugMenuButtonPresenter {
    public GdprSuspendedDialogNavigator mGdprSuspendedDialogNavigator;

    @Inject
    public DebugGdprSuspendedDialogPresenter(GdprSuspendedDialogNavigator gdprSuspendedDialogNavigator) {
        super(R.string.debug_gdpr_suspended_dialog);

        mGdprSuspendedDialogNavigator = gdprSuspendedDialogNavigator;
    }

    @Override
    public void onButtonClicked() {
        // A fresh data object from GdprSuspendedDialogNavigatorData.create() is built on every
        // press, whereas the blocked-dialog button passes null instead.
        mGdprSuspendedDialogNavigator.execute(GdprSuspendedDialogNavigatorData.create());
    }
}
