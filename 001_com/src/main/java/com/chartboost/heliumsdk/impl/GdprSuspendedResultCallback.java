/*
 * Dialog result callback that reads a Boolean result from the presenter and, only when it is true,
 * runs the navigator's helpShiftContactNavigator with a null argument; a false result does
 * nothing.
 */
package com.chartboost.heliumsdk.impl;

import com.meldelix.words2.base.olddialogmvp.DialogMvpPresenter;
import com.meldelix.words2.gdpr.ui.GdprSuspendedDialogNavigator;

import java.util.Objects;

public final class GdprSuspendedResultCallback implements DialogMvpPresenter.DialogResultCallback {
    public final GdprSuspendedDialogNavigator navigator;

    @Override
    public final void onComplete(Object obj) {
        GdprSuspendedDialogNavigator gdprSuspendedDialogNavigator = this.navigator;
        // The result must be a Boolean, and a null result would throw a NullPointerException when
        // it is unboxed below.
        Boolean result = (Boolean) obj;
        Objects.requireNonNull(gdprSuspendedDialogNavigator);
        if (result.booleanValue()) {
            gdprSuspendedDialogNavigator.helpShiftContactNavigator.execute(null);
        }
    }

    public GdprSuspendedResultCallback(GdprSuspendedDialogNavigator gdprSuspendedDialogNavigator) {
        this.navigator = gdprSuspendedDialogNavigator;
    }
}
