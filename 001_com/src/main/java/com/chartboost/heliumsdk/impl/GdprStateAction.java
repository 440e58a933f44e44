/*
 * An Rx callback that records each new GDPR user state on the shared activity helper and opens the
 * matching dialog. Emitting the same state again does nothing, so a dialog opens only once per
 * change.
 */
package com.chartboost.heliumsdk.impl;

import com.meldelix.wwf3.gdpr.data.GdprUserState;
import com.meldelix.wwf3.gdpr.ui.GdprActivityHelper;
import com.meldelix.wwf3.gdpr.ui.GdprBlockedDialogNavigatorData;
import com.meldelix.wwf3.gdpr.ui.GdprSuspendedDialogNavigatorData;

import rx.functions.Action1;

public final class GdprStateAction implements Action1 {
    public final GdprActivityHelper activityHelper;

    @Override
    public final void call(final Object value) {
        final GdprActivityHelper activityHelper = this.activityHelper;
        final GdprUserState gdprUserState = (GdprUserState)value;
        // The stored state is compared before it is overwritten, and this comparison is what drops
        // repeated emissions.
        if (gdprUserState != activityHelper.userState) {
            activityHelper.userState = gdprUserState;
            final int ordinal = gdprUserState.ordinal();
            // Ordinal 1 opens the suspended dialog and ordinal 2 opens the blocked dialog. Any
            // other state is only recorded. Reordering the enum's constants changes which dialog
            // each state opens.
            if (ordinal != 1) {
                if (ordinal == 2) {
                    activityHelper.blockedDialogNavigator.execute(GdprBlockedDialogNavigatorData.create());
                }
            } else {
                activityHelper.suspendedDialogNavigator.execute(GdprSuspendedDialogNavigatorData.create());
            }
        }
    }

    public GdprStateAction(GdprActivityHelper gdprActivityHelper) {
        activityHelper = gdprActivityHelper;
    }
}
