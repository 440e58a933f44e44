/*
 * Clickable cell using the new_game_list_settings layout. A click on its container goes straight
 * to the presenter's onCellClicked, which SettingsPresenter turns into navigation to settings.
 */
package com.meldelix.words2.settings.ui;

import android.view.ViewGroup;

import com.meldelix.words2.common.recyclerview.ClickableViewHolder;
import com.meldelix.wwf2.free.R;

public class SettingsViewHolder extends ClickableViewHolder<SettingsViewHolder.Presenter> {

  public interface Presenter {
    void onCellClicked();
  }

  public SettingsViewHolder(ViewGroup parent) {
    super(parent, R.layout.new_game_list_settings);
  }

  @Override
  public void onContainerClicked() {
    mPresenter.onCellClicked();
  }
}
