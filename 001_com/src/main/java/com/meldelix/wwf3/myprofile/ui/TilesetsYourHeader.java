/*
 * Text header for the player's own tile sets, built by injection. The constructor sets the title
 * and a transparent color. It adds a settings button only when the EOS config's display toggle is
 * enabled. A tap on that button opens settings and then records the tap through the taxonomy
 * helper.
 */
package com.meldelix.wwf3.myprofile.ui;

import com.meldelix.words2.settings.ui.SettingsNavigator;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.common.recyclerview.W3HeaderPresenter;
import com.meldelix.wwf3.common.recyclerview.W3TextHeaderPresenter;
import com.meldelix.wwf3.customtile.CustomTileTaxonomyHelper;
import com.meldelix.wwf3.customtile.domain.CustomTileEOSConfig;

import javax.inject.Inject;

public class TilesetsYourHeader extends W3TextHeaderPresenter {

    private SettingsNavigator settingsNavigator;
    private CustomTileTaxonomyHelper taxonomyHelper;

    @Inject
    TilesetsYourHeader(SettingsNavigator settingsNavigator,
                       CustomTileTaxonomyHelper taxonomyHelper,
                       CustomTileEOSConfig customTileEOSConfig) {
        super(R.string.profile_your_tile_set_header);
        this.settingsNavigator = settingsNavigator;
        this.taxonomyHelper = taxonomyHelper;

        // The config is read only here, so a later change to the toggle does not affect a header
        // that already exists.
        if (customTileEOSConfig.isDisplayToggleEnabled()) {
            setHeaderButtonOne(W3HeaderPresenter.W3HeaderCellButton.SETTINGS);
        }
        setColorIdentifier(R.color.transparent);
    }

    @Override
    public void handleButtonOneClick() {
        // Passes the fixed value 22 to the settings navigator. Navigation is started before the
        // tap is tracked.
        settingsNavigator.execute(22);
        taxonomyHelper.trackTapSettingsButtonInventory();
    }
}
