/*
 * A Dagger module that holds the dialog view and its data for the subcomponent. Both fields are
 * package-private so the provider factories in this package can read them directly.
 */
package com.meldelix.wwf3.eventchallenge.ui;

import androidx.annotation.NonNull;

import dagger.Module;

@Module
public class MultiplierEventChallengeRewardDialogDxModule {

    MultiplierEventChallengeRewardDialogView dialogView;
    MultiplierEventChallengeRewardDialogData dialogData;

    public MultiplierEventChallengeRewardDialogDxModule(@NonNull MultiplierEventChallengeRewardDialogView view, @NonNull MultiplierEventChallengeRewardDialogData dialogData) {
        dialogView = view;
        this.dialogData = dialogData;
    }
}
