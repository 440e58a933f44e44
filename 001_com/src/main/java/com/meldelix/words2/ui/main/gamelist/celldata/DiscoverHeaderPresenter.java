/*
 * Header presenter that shows a settings button from the moment it is built and, when that button
 * is tapped, calls SettingsNavigator.execute with the fixed value 21.
 */
package com.meldelix.words2.ui.main.gamelist.celldata;

import com.meldelix.words2.analytics.Words2ZTrackHelper;
import com.meldelix.words2.navigators.SettingsNavigator;

import javax.inject.Inject;

public class DiscoverHeaderPresenter extends HeaderPresenter<Void> {

    private SettingsNavigator settingsNavigator;

    @Inject
    public DiscoverHeaderPresenter(SettingsNavigator settingsNavigator, Words2ZTrackHelper Words2ZTrackHelper) {
        this.settingsNavigator = settingsNavigator;
        // Because the button is set in the constructor, every instance shows it without any
        // further call.
        setHeaderButtonOne(HeaderPresenter$HeaderCellButton.SETTINGS);
    }

    @Override
    public void handleButtonOneClick() {
        this.settingsNavigator.execute(21);
    }
}
