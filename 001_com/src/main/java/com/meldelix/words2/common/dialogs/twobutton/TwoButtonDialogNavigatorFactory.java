/*
 * Injectable factory that creates a TwoButtonDialogNavigator for whichever activity is passed at
 * call time.
 */
package com.meldelix.words2.common.dialogs.twobutton;

import com.meldelix.words2.common.Words2UXBaseActivity;

import javax.inject.Inject;

public final class TwoButtonDialogNavigatorFactory {
    @Inject public TwoButtonDialogNavigatorFactory() {
    }

    public final TwoButtonDialogNavigator create(Words2UXBaseActivity fromActivity) {
        return new TwoButtonDialogNavigator(fromActivity);
    }
}
