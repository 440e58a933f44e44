/*
 * Header cell for the referrals widget whose only button opens settings: the constructor assigns
 * the SETTINGS button to slot one, and clicking it runs the settings navigator with argument 0.
 */
package com.meldelix.words2.ui.main.gamelist.celldata;

import com.meldelix.words2.navigators.SettingsNavigator;

import javax.inject.Inject;

public class ReferralsWidgetHeaderPresenter extends HeaderPresenter<Void> {

    private SettingsNavigator settingsNavigator;

    @Inject
    public ReferralsWidgetHeaderPresenter(SettingsNavigator settingsNavigator) {
        this.settingsNavigator = settingsNavigator;
        setHeaderButtonOne(HeaderPresenter$HeaderCellButton.SETTINGS);
    }

    @Override
    public void handleButtonOneClick() {
        settingsNavigator.execute(Integer.valueOf(0));
    }
}
