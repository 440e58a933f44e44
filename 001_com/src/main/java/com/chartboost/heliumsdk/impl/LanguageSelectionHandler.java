/*
 * Handles a localization event from the language selection flow. Depending on the ordinal of the
 * event subtype, it may pass a dialog value, a user id, the language code and the board mode to
 * the activity's positive-button callback. Every branch then deregisters the activity from
 * LOC_LANGUAGE_SELECTED and reports the popup as dismissed.
 */
package com.chartboost.heliumsdk.impl;

import com.meldelix.wwf3.R;
import com.meldelix.wwf3.Words2UXActivity;
import com.meldelix.wwf3.base.eventbus.Event;
import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.words2.localization.domain.LocalizationEvent;
import com.meldelix.words2.localization.domain.LocalizationManager;
import com.meldelix.words2.user.data.User;

public final class LanguageSelectionHandler implements Runnable {
    public final Words2UXActivity activity;
    public final LocalizationEvent event;
    public final Object[] args;

    public LanguageSelectionHandler(Words2UXActivity activity, LocalizationEvent event, Object[] args) {
        this.activity = activity;
        this.event = event;
        this.args = args;
    }

    @Override // java.lang.Runnable
    public final void run() {
        Words2UXActivity activity = this.activity;
        LocalizationEvent event = this.event;
        Object[] args = this.args;
        int ordinal = event.subtype.ordinal();
        // Ordinals 0, 1, 2, 5, 6, 12 and 18 fall through to the User branch below, 3 has its own
        // argument layout, and any other ordinal only cleans up.
        if (ordinal != 0 && ordinal != 1 && ordinal != 2) {
            if (ordinal == 3) {
                // This origin passes an Integer and a Long in args
                activity.overridePendingTransition(0, R.anim.push_out_to_bottom);
                activity.onCustomDialogPositiveButtonClicked(((Integer) args[0]).intValue(), ((Long) args[1]).longValue(),
                        LocalizationManager.toLanguageCode(event.language), event.boardMode);
                EventBus.getInstance().deregisterEvent(Event.Type.LOC_LANGUAGE_SELECTED, activity);
                activity.popupManager.popupDismissed();
                return;
            }
            if (ordinal != 5 && ordinal != 6 && ordinal != 12 && ordinal != 18) {
                EventBus.getInstance().deregisterEvent(Event.Type.LOC_LANGUAGE_SELECTED, activity);
                activity.popupManager.popupDismissed();
                return;
            }
        }
        // The remaining origins pass a User and an Integer in args
        if (args[0] instanceof User && args[1] instanceof Integer) {
            User user = (User) args[0];
            activity.onCustomDialogPositiveButtonClicked(((Integer) args[1]).intValue(), user.getUserId(),
                    LocalizationManager.toLanguageCode(event.language), event.boardMode);
        }
        EventBus.getInstance().deregisterEvent(Event.Type.LOC_LANGUAGE_SELECTED, activity);
        activity.popupManager.popupDismissed();
    }
}
