package com.meldelix.wfframework.popups;

import com.meldelix.wfframework.eos.EOSManager;
import com.meldelix.wfframework.eos.Optimization;
import com.meldelix.wfframework.user.LapsedUserManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PopupPriorities {
    //region Member Variables
    private int timeCooldownStartup;
    private List<String> dialogPriorities;
    private int currentPersona;
    private boolean enablePopups;
    private static String TAG = PopupPriorities.class.getSimpleName();
    //endregion

    /**
     * Whether the popup manager is enabled.
     * Optimization variable = PopUpManagerEnabled
     * DefaultValue = false
     */
    public boolean getEnablePopups() {
        return this.enablePopups;
    }

    /**
     * Cooldown before a popup may show at startup.
     * Optimization variable = StartUpPopUpCoolDown
     * DefaultValue = 24
     */
    public int getTimeCooldownStartup() {
        return this.timeCooldownStartup;
    }

    /**
     * Getter for what persona type is the current user, as reported by LapsedUserManager.
     */
    public int getCurrentPersona() {
        return currentPersona;
    }

    /**
     * List of dialog names read from the comma-delimited priority variable of the current persona.
     * Empty when the popup config is missing.
     */
    public List<String> getDialogPriorities() {
        return dialogPriorities;
    }

    /**
     * Populates the list of priorities based on the current persona, using the variables
     * "current_user_priority", "returned_user_priority" and "new_user_priority".
     */
    public PopupPriorities() {
        //region Get Optimization Values
        if (dialogPriorities == null) {
            dialogPriorities = new ArrayList<String>();
        }

        EOSManager eosm = EOSManager.getInstance();
        Optimization popupConfig = eosm.getOptimization("wwf2_popup_config");
        // Without the config every value stays at its Java default: cooldown 0, persona 0, popups
        // disabled, priorities empty.
        if (popupConfig == null) {
            dialogPriorities.clear();
        } else {
            this.timeCooldownStartup = popupConfig.getVariable("StartUpPopUpCoolDown", 24);
            this.currentPersona = LapsedUserManager.sharedInstance().getUserStatus();

            String personaVar;
            switch (this.currentPersona) {
                // Unknown statuses, including 0, are treated as new users.
                default:
                case LapsedUserManager.LAPSED_USER_STATE_NEW:
                    personaVar = "new_user_priority";
                    break;
                case LapsedUserManager.LAPSED_USER_STATE_LAPSED:
                    personaVar = "returned_user_priority";
                    break;
                case LapsedUserManager.LAPSED_USER_STATE_CURRENT:
                    personaVar = "current_user_priority";
                    break;
            }

            String delimitedKeys = popupConfig.getVariable(personaVar);
            // If the variable is absent, the list stays the empty one from above.
            if (delimitedKeys != null) {
                // Split on commas, trimming surrounding whitespace; dialog names must not contain commas.
                dialogPriorities = Arrays.asList(delimitedKeys.split("\\s*,\\s*"));
            }

            this.enablePopups = popupConfig.getVariable("PopUpManagerEnabled", false);

            // The built string is discarded and never logged.
            new StringBuilder("populatePopupPriorities - added ").append(Integer.toString(dialogPriorities.size())).append(" items.");
        }
        //endregion
    }

    /**
     * Readable name of the current persona, for debugging.
     */
    public String getCurrentPersonaNameDebug() {
        // Persona 0, or any value outside 1-3, prints "Undefined", even though the constructor
        // treats such values as new users.
        String personaString = "Undefined";

        switch (this.currentPersona)
        {
            case LapsedUserManager.LAPSED_USER_STATE_NEW:
                personaString = "New User";
                break;
            case LapsedUserManager.LAPSED_USER_STATE_LAPSED:
                personaString =  "Lapsed User";
                break;
            case LapsedUserManager.LAPSED_USER_STATE_CURRENT:
                personaString = "Current User";
                break;
        }

        return personaString;
    }
}
