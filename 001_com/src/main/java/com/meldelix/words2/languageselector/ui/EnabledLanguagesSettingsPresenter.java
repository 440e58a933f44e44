/*
 * A settings row, titled by the enabled-languages string, that opens the language selector screen
 * when tapped; it stays enabled while offline and uses the cell_bg_white_states background.
 */
package com.meldelix.words2.languageselector.ui;

import com.meldelix.words2.settings.ui.SettingsOptionWithLinkPresenter;
import com.meldelix.wwf2.free.R;

import javax.inject.Inject;

public class EnabledLanguagesSettingsPresenter extends SettingsOptionWithLinkPresenter {
  private LanguageSelectorActivityNavigator navigator;

  @Inject
  public EnabledLanguagesSettingsPresenter(LanguageSelectorActivityNavigator navigator) {
    super(R.string.game_settings_enabled_languages);
    this.navigator = navigator;
  }

  @Override
  public void onCellClicked() {
    // Null is passed because the navigator's input type is Void.
    navigator.execute(null);
    updateCellSafe();
  }

  @Override
  public int getBackgroundResource() {
    return R.drawable.cell_bg_white_states;
  }

  @Override
  public boolean isDisabledWhenOffline() {
    return false;
  }
}
