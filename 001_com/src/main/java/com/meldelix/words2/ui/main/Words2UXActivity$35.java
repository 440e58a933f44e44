/*
 * Runs the game creation chosen after a language selection event, with the event subtype picking
 * the path. The user-targeted create subtypes and smart match call
 * onCustomDialogPositiveButtonClicked with the selected language code and board mode, while solo
 * play calls createSoloplayGame. Afterwards the activity stops listening for language selections
 * and clears its popup flag.
 */
package com.meldelix.words2.ui.main;

import com.meldelix.toybox.EventBus.Event$Type;
import com.meldelix.toybox.EventBus.EventBus;
import com.meldelix.wfframework.datamodel.User;
import com.meldelix.words2.events.LocalizationEvent;
import com.meldelix.words2.localization.domain.LocalizationManager;
import com.meldelix.wwf2.free.R;

final class Words2UXActivity$35 implements Runnable
{
    final Words2UXActivity activity;
    final LocalizationEvent event;
    /**
     * Arguments that travel with the event; their layout depends on the subtype, as read in run.
     */
    final Object[] args;

    Words2UXActivity$35(Words2UXActivity activity, LocalizationEvent event, Object[] args)
    {
        this.activity = activity;
        this.event = event;
        this.args = args;
    }

    @Override
    public final void run()
    {
        //Call the appropriate method
        switch(event.subtype)
        {
            case Profile_CreateGame:
            case Versus_CreateGame:
            case Leaderboard_CreateGame:
            case Recommended_CreateGame:
            case Discover_CreateGame:
            case EntryNotif_CreateGame:
            {
                // Only this group checks argument types. If args[0] is not a User or args[1] is
                // not an Integer, no game is created, though deregistration still happens.
                if(args[0] instanceof User && args[1] instanceof Integer)
                {
                    User user = (User) args[0];
                    int create = (Integer) args[1];

                    activity.onCustomDialogPositiveButtonClicked(create, user.getUserId(), LocalizationManager.toLanguageCode(event.language), event.boardMode);
                }
                break;
            }
            case SmartMatch_CreateGame:
            {
                activity.overridePendingTransition(0, R.anim.push_out_to_bottom);
                // Here args[0] must be an Integer and args[1] a Long, since both are cast without
                // checks.
                activity.onCustomDialogPositiveButtonClicked((Integer) args[0], (Long) args[1], LocalizationManager.toLanguageCode(event.language), event.boardMode);
                break;
            }
            case Soloplay_CreateGame:
            {
                activity.createSoloplayGame((Integer) args[0], LocalizationManager.toLanguageCode(event.language), event.boardMode);
                break;
            }
        }

        //Deregister
        EventBus.getInstance().deregisterEvent(Event$Type.LOC_LANGUAGE_SELECTED, activity);
        activity.popupShowing = false;
    }
}
