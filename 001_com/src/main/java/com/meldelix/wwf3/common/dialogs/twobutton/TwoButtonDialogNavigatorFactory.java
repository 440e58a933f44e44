/*
 * Creates a new TwoButtonDialogNavigator for an activity the caller chooses at call time; the
 * factory itself needs no dependencies.
 */
package com.meldelix.wwf3.common.dialogs.twobutton;

import androidx.annotation.Nullable;

import com.meldelix.words2.common.Words2UXBaseActivity;

import javax.inject.Inject;

public final class TwoButtonDialogNavigatorFactory {
    @Inject
    public TwoButtonDialogNavigatorFactory() {}

    public TwoButtonDialogNavigator create(@Nullable Words2UXBaseActivity activity) {
        return new TwoButtonDialogNavigator(activity);
    }
}
