/*
 * Presents the Facebook cell of the game list with a fixed title and icon and a subtitle that
 * callers switch between connecting and log-in text. Clicks are forwarded to the interactor.
 */
package com.meldelix.words2.ui.main.gamelist.celldata;

import com.meldelix.wwf2.free.R;
import com.meldelix.wwf2.free.R;

import javax.inject.Inject;

public class FacebookPresenter extends DefaultPresenter<FacebookPresenter$Interactor> {

  @Inject
  public FacebookPresenter(FacebookPresenter$Interactor interactor) {
    setInteractor(interactor);

    this.title = context.getString(R.string.gamelist_friends_button_facebook);
    this.subtitle = context.getString(R.string.gameslist_facebook_subtext);
    this.iconResource = R.drawable.gameslist_icon_facebook;
  }

  /**
   * This only changes the field; nothing in this class redraws the cell afterwards.
   */
  public void setConnecting() {
    this.subtitle = context.getString(R.string.gamelist_friends_button_connecting);
  }

  public void setDefault() {
    this.subtitle = context.getString(R.string.gamelist_friends_button_log_in);
  }

  @Override
  public void onCellClicked() {
    FacebookPresenter$Interactor interactor = getInteractor();
    // With no interactor set, the click is ignored.
    if (interactor != null) {
      interactor.onFacebookCellClicked();
    }
  }
}
