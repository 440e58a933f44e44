/*
 * Presenter for the settings entry cell: it turns off the offline overlay and, on a click, opens
 * the settings screen through its navigator without asking for a scroll position.
 */
package com.meldelix.words2.settings.ui;

import com.meldelix.wwf3.common.recyclerview.RecyclerViewPresenter;

import javax.inject.Inject;

public class SettingsPresenter extends RecyclerViewPresenter<Void> implements SettingsViewHolder.Presenter {

  private SettingsNavigator navigator;

  @Inject
  public SettingsPresenter(SettingsNavigator navigator) {
    super(SettingsViewHolder.class);
    showOverlayWhenOffline = false;
    this.navigator = navigator;
  }

  @Override
  public void onCellClicked() {
    navigator.execute(null);
  }
}
