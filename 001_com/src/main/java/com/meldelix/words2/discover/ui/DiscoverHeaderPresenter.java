/*
 * Header for the discover list that puts a settings button in slot one and, when it is clicked,
 * passes the settings navigator the fixed value 21.
 */
package com.meldelix.words2.discover.ui;

import com.meldelix.words2.analytics.domain.Words2ZTrackHelper;
import com.meldelix.words2.common.recyclerview.HeaderPresenter;
import com.meldelix.words2.settings.ui.SettingsNavigator;

import javax.inject.Inject;

public class DiscoverHeaderPresenter extends HeaderPresenter<Void> {

    private SettingsNavigator settingsNavigator;

    @Inject
    public DiscoverHeaderPresenter(SettingsNavigator settingsNavigator, Words2ZTrackHelper trackHelper) {
        this.settingsNavigator = settingsNavigator;

        setHeaderButtonOne(HeaderCellButton.SETTINGS);
    }

    @Override
    public void handleButtonOneClick() {
        this.settingsNavigator.execute(Integer.valueOf(21));
    }
}
