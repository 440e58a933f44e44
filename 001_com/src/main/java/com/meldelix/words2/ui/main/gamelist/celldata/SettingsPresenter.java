/*
 * Backs the settings cell in the game list: the presenter binds to SettingsViewHolder, keeps the
 * offline overlay off, and on a click hands control to the injected SettingsNavigator with no
 * argument.
 */
package com.meldelix.words2.ui.main.gamelist.celldata;


import com.meldelix.wwf3.common.recyclerview.RecyclerViewPresenter;
import com.meldelix.words2.navigators.SettingsNavigator;
import com.meldelix.words2.settings.ui.SettingsViewHolder;
import com.meldelix.words2.settings.ui.SettingsViewHolder.Presenter;

import javax.inject.Inject;

public class SettingsPresenter extends RecyclerViewPresenter<Void> implements SettingsViewHolder.Presenter
{
    private SettingsNavigator mNavigator;

    @Inject
    public SettingsPresenter(SettingsNavigator navigator)
    {
        super(SettingsViewHolder.class);
        // With this false, the cell gets no overlay while the device is offline.
        this.showOverlayWhenOffline = false;
        this.mNavigator = navigator;
    }

    @Override
    public void onCellClicked()
    {
        // The navigator is run with null because this cell has no data to pass on.
        this.mNavigator.execute(null);
    }
}
