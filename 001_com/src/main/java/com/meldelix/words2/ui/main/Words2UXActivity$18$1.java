package com.meldelix.words2.ui.main;

import com.meldelix.toybox.EventBus.Event.Type;
import com.meldelix.toybox.EventBus.EventBus;
import com.meldelix.wfframework.datamodel.User;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.events.LocalizationEvent$Subtype;
import com.meldelix.words2.localization.ui.LocalizationGridDialog;
import com.meldelix.words2.localization.ui.LocalizationGridDialog.DialogExperience;

/**
 * Opens the language grid for a versus game; both events are registered before the dialog shows so
 * no selection or dismissal is missed.
 */
final class Words2UXActivity$18$1 implements Runnable {
    final User user;
    final Words2UXActivity$18 callback;

    Words2UXActivity$18$1(Words2UXActivity$18 words2UXActivity$18, User user) {
        this.callback = words2UXActivity$18;
        this.user = user;
    }

    @Override
    public final void run() {
        LocalizationGridDialog localizationGridDialog = new LocalizationGridDialog();
        // The user and the value 79 are passed through with the selection event so its handler can
        // continue creating the game.
        EventBus.getInstance().registerEventWithArgs(Event.Type.LOC_LANGUAGE_SELECTED, this.callback.targetActivity, this.user, Integer.valueOf(79));
        EventBus.getInstance().registerEvent(Event.Type.DIALOG_DISMISSED, this.callback.targetActivity);
        // The fast-play default is read when the dialog opens, not when the callback was built.
        localizationGridDialog.onLanguageGridShow(this.callback.targetActivity, LocalizationGridDialog$DialogExperience.CREATE_GAME, this.user, LocalizationEvent$Subtype.Versus_CreateGame, Words2Application.getInstance().getFastModeManager().isGBFTUEDefaultToFastPlayOn());
    }
}
