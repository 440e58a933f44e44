/*
 * Settings row that opens the block-list management page. A click logs the action, runs the
 * navigator and then refreshes the cell; the background drawable depends on whether the row is
 * last in its group, and the row is disabled while offline.
 */
package com.meldelix.words2.block.ui;

import com.meldelix.words2.settings.SettingsTaxonomyHelper;
import com.meldelix.words2.settings.ui.SettingsOptionWithLinkPresenter;
import com.meldelix.wwf2.free.R;

import javax.inject.Inject;

public class ManageBlockListSettingsPresenter extends SettingsOptionWithLinkPresenter {
    private BlockListViewNavigator blockListViewNavigator;
    /**
     * Defaults to the bottom-row background until setIsBottom(false) is called.
     */
    private boolean bottom = true;
    private SettingsTaxonomyHelper taxonomyHelper;

    @Inject
    public ManageBlockListSettingsPresenter(BlockListViewNavigator blockListViewNavigator, SettingsTaxonomyHelper taxonomyHelper) {
        super(R.string.game_settings_block_list);
        this.blockListViewNavigator = blockListViewNavigator;
        this.taxonomyHelper = taxonomyHelper;
    }

    public void setIsBottom(boolean bottom) {
        this.bottom = bottom;
    }

    @Override
    public void onCellClicked() {
        // The click is logged before navigating; the navigator gets null because it takes no
        // context.
        taxonomyHelper.manageBlockClicked();
        blockListViewNavigator.execute(null);
        // The cell is redrawn after the navigator has run.
        updateCellSafe();
    }

    @Override
    public int getBackgroundResource() {
        if (bottom) {
            return R.drawable.cell_bg_white_bottom_states;
        } else {
            return R.drawable.cell_bg_white_middle_states;
        }
    }

    @Override
    public boolean isDisabledWhenOffline() {
        return true;
    }
}
