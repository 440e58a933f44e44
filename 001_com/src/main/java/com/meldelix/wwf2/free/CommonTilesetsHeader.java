package com.meldelix.wwf2.free;

import com.meldelix.wwf3.R;
import com.meldelix.wwf3.common.recyclerview.W3HeaderPresenter;
import com.meldelix.wwf3.common.recyclerview.W3TextHeaderPresenter;
import com.meldelix.wwf3.customtile.CustomTileTaxonomyHelper;
import com.meldelix.wwf3.customtile.domain.TilesetRollGroup;
import com.meldelix.wwf3.customtile.ui.infodialog.CommonTilesetInfoNavigator;

/**
 * Text header over the common tile sets of the inventory. Its info button opens the common tile set
 * info dialog and records the tap.
 */
public class CommonTilesetsHeader extends W3TextHeaderPresenter {

    private final CommonTilesetInfoNavigator navigator;
    private final CustomTileTaxonomyHelper taxonomyHelper;

    public CommonTilesetsHeader(CommonTilesetInfoNavigator navigator, CustomTileTaxonomyHelper taxonomyHelper) {
        // The header text and the id tracked on tap both come from the COMMON group.
        super(TilesetRollGroup.COMMON.displayStringRes());
        this.navigator = navigator;
        this.taxonomyHelper = taxonomyHelper;
        setHeaderButtonOne(W3HeaderPresenter.W3HeaderCellButton.INFO);
        setColorIdentifier(R.color.transparent);
    }

    @Override
    public void handleButtonOneClick() {
        // The navigator runs with no data. The tap is recorded after the dialog is opened.
        navigator.execute(null);
        taxonomyHelper.trackTapInfoButtonInventory(TilesetRollGroup.COMMON.id());
    }
}
