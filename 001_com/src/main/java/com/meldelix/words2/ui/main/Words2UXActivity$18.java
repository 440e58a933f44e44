/*
 * Receives the user picked in the username search dialog. Only when the new dialog system is
 * enabled and the search presenter still exists does it post the language-selection step to the UI
 * thread.
 */
package com.meldelix.words2.ui.main;

import com.meldelix.wfframework.datamodel.User;
import com.meldelix.words2.config.domain.Words2Config;
import com.meldelix.words2.ui.dialog.mvp.DialogMvpPresenter$DialogResultCallback;
import com.meldelix.words2.common.utils.UIUtils;

final class Words2UXActivity$18 implements DialogMvpPresenter$DialogResultCallback<User> {
    /**
     * targetActivity receives the event registrations and hosts the dialog, while activity is
     * consulted only for the presenter check.
     */
    final Words2UXActivity targetActivity;
    final Words2UXActivity activity;

    Words2UXActivity$18(Words2UXActivity words2UXActivity, Words2UXActivity words2UXActivity2) {
        this.activity = words2UXActivity;
        this.targetActivity = words2UXActivity2;
    }

    @Override
    public final void onComplete(User user) {
        if (Words2Config.isNewDialogSystemEnabled() && this.activity.usernameSearchPresenter != null) {
            UIUtils.runOnUIThread(new Words2UXActivity$18$1(this, user));
        }
    }
}
