/*
 * Declares a factory contract for weekly challenge dialog presenters, chosen by dialog taxonomy
 * plus config-update and share-dialog flags.
 */
package com.meldelix.words2.weeklychallenge.ui;

import com.meldelix.words2.weeklychallenge.WeeklyChallengeConstants;

public interface IWeeklyChallengeDialogPresenterFactory {
    WeeklyChallengeDialogPresenter createTypedInstance(WeeklyChallengeConstants.DIALOG_TAXONOMY taxonomy, boolean shouldUpdateConfig, boolean showShareDialog);
}
