/*
 * Builds the account part of a settings list as a fixed, ordered list of row presenters: a text
 * header, then the Facebook auth, logout button and build info presenters. The three presenters
 * arrive through the injected constructor, and the list is assembled once there, so
 * getPresenters() always returns the same four entries in that order.
 */
package com.meldelix.words2.ui.settings.sections;

import com.meldelix.words2.ui.main.gamelist.celldata.RecyclerViewPresenter;
import com.meldelix.words2.ui.main.gamelist.celldata.TextHeaderPresenter;
import com.meldelix.words2.ui.main.gamelist.sections.Section;
import com.meldelix.words2.ui.settings.presenter.Account.BuildInfoSettingsPresenter;
import com.meldelix.words2.ui.settings.presenter.Account.FacebookAuthPresenter;
import com.meldelix.words2.ui.settings.presenter.Account.LogoutButtonPresenter;
import com.meldelix.wwf2.free.R;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class AccountSettingsSection implements Section {

  /**
   * Filled once in the constructor and never rebuilt; index 0 is always the header.
   */
  private List<RecyclerViewPresenter> presenters;

  private FacebookAuthPresenter facebookAuthPresenter;
  private LogoutButtonPresenter logoutButtonPresenter;
  private BuildInfoSettingsPresenter buildInfoSettingsPresenter;

  @Inject
  public AccountSettingsSection(FacebookAuthPresenter facebookAuthPresenter,
                                LogoutButtonPresenter logoutButtonPresenter,
                                BuildInfoSettingsPresenter buildInfoSettingsPresenter) {

    RecyclerViewPresenter header = new TextHeaderPresenter(R.string.game_settings_account_header);

    this.facebookAuthPresenter = facebookAuthPresenter;
    this.logoutButtonPresenter = logoutButtonPresenter;
    this.buildInfoSettingsPresenter = buildInfoSettingsPresenter;

    presenters = new ArrayList<>();
    presenters.add(header);
    presenters.add(this.facebookAuthPresenter);
    presenters.add(this.logoutButtonPresenter);
    presenters.add(this.buildInfoSettingsPresenter);
  }

  /**
   * Hands back the internal list itself, so a caller that adds or removes items changes what this
   * section returns later.
   */
  @Override
  public List<RecyclerViewPresenter> getPresenters() {
    return presenters;
  }
}
