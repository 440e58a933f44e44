/*
 * Presents the block list entry as a link-style settings cell. A click logs the event, opens the
 * block list screen through the navigator and then updates the cell. The cell reports itself as
 * disabled while offline.
 */
package com.meldelix.words2.ui.settings.presenter.Privacy;

import com.meldelix.words2.navigators.BlockListViewNavigator;
import com.meldelix.words2.ui.settings.SettingsTaxonomyHelper;
import com.meldelix.words2.ui.settings.presenter.SettingsOptionWithLinkPresenter;
import com.meldelix.wwf2.free.R;

import javax.inject.Inject;

public class ManageBlockListSettingsPresenter extends SettingsOptionWithLinkPresenter {
    private BlockListViewNavigator navigator;
    private SettingsTaxonomyHelper taxonomyHelper;

    @Inject
    public ManageBlockListSettingsPresenter(BlockListViewNavigator navigator,
            SettingsTaxonomyHelper taxonomyHelper) {
        super(R.string.game_settings_block_list);
        this.navigator = navigator;
        this.taxonomyHelper = taxonomyHelper;
    }

    @Override
    public int getBackgroundResource() {
        return R.drawable.cell_bg_white_bottom_states;
    }

    @Override
    public void onCellClicked() {
        this.taxonomyHelper.manageBlockClicked();
        // Passes null, as this presenter implements none of the listener interfaces.
        this.navigator.execute(null);
        updateCellSafe();
    }

    @Override
    public boolean isDisabledWhenOffLine() {
        return true;
    }
}
