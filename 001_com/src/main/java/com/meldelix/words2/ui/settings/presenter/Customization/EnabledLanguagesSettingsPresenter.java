/*
 * Backs a settings link row that opens the language selector through the injected navigator. It
 * passes the label string resource to the superclass and keeps no other state of its own.
 */
package com.meldelix.words2.ui.settings.presenter.Customization;

import com.meldelix.words2.languageselector.ui.LanguageSelectorActivityNavigator;
import com.meldelix.words2.settings.ui.SettingsOptionWithLinkPresenter;
import com.meldelix.wwf2.free.R;

import javax.inject.Inject;

public class EnabledLanguagesSettingsPresenter extends SettingsOptionWithLinkPresenter
{
  private LanguageSelectorActivityNavigator languageNavigator;

  @Inject
  public EnabledLanguagesSettingsPresenter(LanguageSelectorActivityNavigator navigator)
  {
    super(R.string.game_settings_enabled_languages);
    this.languageNavigator = navigator;
  }

  @Override
  public void onCellClicked()
  {
    // Navigation is started before the redraw, and nothing is read back from execute, so the
    // redraw reflects whatever state the superclass already holds.
    languageNavigator.execute(null);
    updateCellSafe();
  }

  @Override
  public int getBackgroundResource()
  {
    return R.drawable.cell_bg_white_states;
  }

  @Override
  public boolean isDisabledWhenOffline()
  {
    return false;
  }
}
