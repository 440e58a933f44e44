/*
 * Header cell for the game list's help section. It is built with injected user preferences and
 * shows a close button. Clicking close turns off the local user's help-and-tips preference and
 * asks the adapter to remove this header.
 */
package com.meldelix.words2.ui.main.gamelist.celldata;

import com.meldelix.words2.datamodel.Words2UserPreferences;
import com.meldelix.wwf2.free.R;

import javax.inject.Inject;

public class TutorialHeaderPresenter extends HeaderPresenter<Void> {
  Words2UserPreferences userPreferences;

  @Inject
  public TutorialHeaderPresenter(Words2UserPreferences userPreferences) {
    super(R.string.gamelist_help);
    this.userPreferences = userPreferences;
    // Close is wired as button one, so handleButtonOneClick below handles its taps.
    setHeaderButtonOne(HeaderPresenter$HeaderCellButton.CLOSE);
  }

  @Override
  public void handleButtonOneClick() {
    this.userPreferences.setIsLocalUserHelpAndTipsEnabled(false);
    this.adapter.removeItem(this, 2);
  }
}
