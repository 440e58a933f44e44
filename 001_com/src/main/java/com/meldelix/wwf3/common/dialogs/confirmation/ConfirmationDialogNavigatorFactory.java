/*
 * Creates ConfirmationDialogNavigator instances on demand, so an injected caller supplies the
 * activity, possibly null, at call time rather than at injection.
 */
package com.meldelix.wwf3.common.dialogs.confirmation;

import androidx.annotation.Nullable;

import com.meldelix.wwf3.common.Words2UXBaseActivity;

import javax.inject.Inject;

public final class ConfirmationDialogNavigatorFactory {
    @Inject
    public ConfirmationDialogNavigatorFactory() { }

    public ConfirmationDialogNavigator create(@Nullable Words2UXBaseActivity baseActivity) {
        return new ConfirmationDialogNavigator(baseActivity);
    }
}
