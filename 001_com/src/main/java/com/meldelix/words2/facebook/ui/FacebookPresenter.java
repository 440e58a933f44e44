package com.meldelix.words2.facebook.ui;

import com.meldelix.words2.ui.main.gamelist.celldata.DefaultPresenter;
import com.meldelix.wwf2.free.R;

import javax.inject.Inject;

/**
 * Cell presenter for the Facebook entry; its subtitle switches between log-in and connecting text.
 */
public class FacebookPresenter extends DefaultPresenter<FacebookPresenter.Interactor> {

  public interface Interactor {
    void onFacebookCellClicked();
  }

  @Inject
  public FacebookPresenter(Interactor interactor) {
    setInteractor(interactor);

    // context must already be set by the superclass constructor, or these lookups fail.
    title = context.getString(R.string.gamelist_friends_button_facebook);
    subtitle = context.getString(R.string.gamelist_friends_button_log_in);
    mIconResource = R.drawable.gameslist_icon_facebook;
  }

  /**
   * The new subtitle only shows once the cell is bound again.
   */
  public void setConnecting() {
    subtitle = context.getString(R.string.gamelist_friends_button_connecting);

  }

  public void setDefault() {
    subtitle = context.getString(R.string.gamelist_friends_button_log_in);
  }

  @Override
  public void onCellClicked() {
    FacebookPresenter.Interactor interactor = getInteractor();
    // Clicks are ignored when no interactor is attached.
    if (interactor != null) {
      interactor.onFacebookCellClicked();
    }
  }
}
