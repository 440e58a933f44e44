/*
 * Shows a fixed settings entry cell from its layout and forwards a tap on the cell to the
 * presenter's onCellClicked.
 */
package com.meldelix.words2.ui.main.gamelist.viewholders;

import android.view.ViewGroup;

import com.meldelix.wwf2.free.R;

public class SettingsViewHolder extends ClickableViewHolder<SettingsViewHolder.Presenter> {
  public SettingsViewHolder(ViewGroup parent) {
    super(parent, R.layout.new_game_list_settings);
  }

  @Override
  public void onContainerClicked() {
    mPresenter.onCellClicked();
  }

  public interface Presenter {
    void onCellClicked();
  }
}
