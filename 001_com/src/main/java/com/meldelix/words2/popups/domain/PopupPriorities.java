/*
 * Loads popup ordering and switches from the wwf2_popup_config optimization once, in the
 * constructor, and exposes them through getters. The persona from LapsedUserManager picks which
 * priority variable is read; without the optimization the list is empty, popups stay enabled and
 * the cooldown and persona stay 0.
 */
package com.meldelix.words2.popups.domain;

import com.meldelix.words2.eos.domain.EOSManager;
import com.meldelix.words2.eos.domain.Optimization;
import com.meldelix.words2.user.domain.LapsedUserManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PopupPriorities {

    private static String logTag = "PopupPriorities";
    private boolean enablePopups = true;
    private List<String> dialogPriorities; //Popup names from the EOS config
    private int timeCooldownStartup;
    private int currentPersona;

    public PopupPriorities() {
        if( this.dialogPriorities == null) {
            this.dialogPriorities = new ArrayList<>();
        }
        // Import priority info here
        Optimization optimization = EOSManager.getInstance().getOptimization("wwf2_popup_config");

        if( optimization != null) {
            // Check for cooldown
            this.timeCooldownStartup = optimization.getVariable("StartUpPopUpCoolDown", 24);

            this.currentPersona = LapsedUserManager.sharedInstance().getUserStatus();
            String popType = "new_user_priority";

            // Status 1, 2 and 3 choose the new, returned and current priority keys; any other
            // status keeps the new_user_priority default.
            switch (this.currentPersona) {
                case 1:
                    popType = "new_user_priority";
                    break;
                case 2:
                    popType = "returned_user_priority";
                    break;
                case 3:
                    popType = "current_user_priority";
                    break;
            }
            new StringBuilder("USER TYPE:").append(popType);

            String priorities = optimization.getVariable(popType);
            // Comma-separated list of popup names
            if (priorities != null) {

                // Splits on commas and drops whitespace around them, so "a , b,c" becomes a, b and
                // c.
                String[] items = priorities.split("\\s*,\\s*");
                // Arrays.asList gives a fixed-size list backed by the array, and
                // getDialogPriorities returns it as is, so callers cannot add or remove names from
                // it.
                this.dialogPriorities = Arrays.asList(items);
            }
            this.enablePopups =  optimization.getVariable("PopUpManagerEnabled", true);

            new StringBuilder("populatePopupPriorities - added ").append(Integer.toString(this.dialogPriorities.size())).append(" items.");
        } else {
            this.dialogPriorities.clear();
            //Reset Priorities
        }
    }

    public boolean getEnablePopups() {
        return this.enablePopups;
    }

    public int getTimeCooldownStartup() {
        return this.timeCooldownStartup;
    }

    public int getCurrentPersona() {
        return this.currentPersona;
    }

    public List<String> getDialogPriorities() {
        return this.dialogPriorities;
    }

    /**
     * Label 2 reads Lapsed User while the matching priority key is returned_user_priority; values
     * outside 1 to 3 give Undefined.
     */
    public String getCurrentPersonaNameDebug() {
        switch (this.currentPersona) {
            case 1:
                return "New User";
            case 2:
                return "Lapsed User";
            case 3:
                return "Current User";
            default:
                return "Undefined";
        }
    }
}
