/*
 * Declares the weekly challenge completion dialog presenter over DialogMvpPresenter, using
 * WeeklyChallengeDialogData as its data, and overrides only the dialog-view hook.
 */
package com.meldelix.words2.weeklychallenge.ui;

import androidx.annotation.NonNull;

import com.meldelix.words2.base.olddialogmvp.DialogMvpModel;
import com.meldelix.words2.base.olddialogmvp.DialogMvpPresenter;

public class WeeklyChallengeCompletionDialogPresenter extends DialogMvpPresenter<DialogMvpModel, WeeklyChallengeCompletionDialogView, WeeklyChallengeDialogData, Void> {
    @Override
    @NonNull
    protected WeeklyChallengeCompletionDialogView buildDialogView() {
        return null;
    }
}
