/*
 * Builds the phone game list's create-game rows: an optional header, an optional SMS invite cell,
 * then either the facebook cell or the friends cell, and always the smart match cell. Each call
 * therefore returns two to four presenters. The constructor sizes and styles the three half-width
 * cells once. getPresenters only picks and orders the same presenter instances on every call.
 */
package com.meldelix.words2.ui.main.gamelist.sections;


import com.meldelix.wwf3.base.recyclerview.Section;
import com.meldelix.toybox.facebook.FacebookManager;
import com.meldelix.words2.facebook.ui.FacebookPresenter;
import com.meldelix.words2.friendslist.ui.FriendsPresenter;
import com.meldelix.wwf3.common.recyclerview.RecyclerViewPresenter;
import com.meldelix.words2.ui.main.gamelist.celldata.SmartMatchPresenter;
import com.meldelix.words2.ui.main.gamelist.celldata.SmsInvitePresenter;
import com.meldelix.words2.common.recyclerview.TextHeaderPresenter;
import com.meldelix.words2.smsinvite.domain.SmsInviteManager;
import com.meldelix.wwf2.free.R;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Section representing the "find more games" header and cells.
 */
public class FindMoreGamesPhoneSection implements Section {
  /**
   * Starts false by Java default, so the header stays out until setShouldShowHeader(true) is
   * called.
   */
  protected boolean shouldShowHeader;
  /**
   * Never changed, so spanCount / 2 gives each half-width cell a span size of 2.
   */
  private int spanCount = 4;

  private FriendsPresenter friendsPresenter;
  private SmartMatchPresenter smartMatchPresenter;
  private FacebookPresenter facebookPresenter;
  private SmsInvitePresenter smsInvitePresenter;
  private TextHeaderPresenter headerPresenter;

  private SmsInviteManager smsInviteManager;
  private FacebookManager facebookManager;

  @Inject
  public FindMoreGamesPhoneSection(FriendsPresenter friendsPresenter,
                                   SmartMatchPresenter smartMatchPresenter,
                                   FacebookPresenter facebookPresenter,
                                   SmsInvitePresenter smsInvitePresenter,
                                   SmsInviteManager smsInviteManager,
                                   FacebookManager facebookManager) {
    this.friendsPresenter = friendsPresenter;
    this.smartMatchPresenter = smartMatchPresenter;
    this.facebookPresenter = facebookPresenter;
    this.smsInvitePresenter = smsInvitePresenter;
    this.smsInviteManager = smsInviteManager;
    this.facebookManager = facebookManager;

    // The friends, smart match and facebook cells each take half the row
    smartMatchPresenter.setSpanSize(spanCount / 2);
    friendsPresenter.setSpanSize(spanCount / 2);
    facebookPresenter.setSpanSize(spanCount / 2);
    friendsPresenter.setBackgroundResource(R.drawable.cell_bg_white_vertical_line_states);
    facebookPresenter.setBackgroundResource(R.drawable.cell_bg_white_vertical_line_states);

    this.headerPresenter = new TextHeaderPresenter(R.string.gamelist_create_game);
    this.friendsPresenter.setTrackingValue("gamelist");
  }

  // Can hide this section's header.
  public void setShouldShowHeader(boolean shouldShow) {
    this.shouldShowHeader = shouldShow;
  }

  /**
   * The facebook cell shows only while the facebook session is not valid; once it is valid,
   * getPresenters shows the friends cell in its place.
   */
  protected boolean shouldShowFacebookCell() {
    return !this.facebookManager.isSessionValid();
  }

  /**
   * Delegates entirely to the SMS invite manager; like shouldShowFacebookCell it is protected, so
   * a subclass can change which cells appear.
   */
  protected boolean shouldShowSmsInviteCell() {
    return this.smsInviteManager.shouldShowOnGamesList();
  }

  /**
   * Order is header, SMS invite, facebook or friends, then smart match; with the header off and no
   * SMS invite, the list holds just two cells.
   */
  @Override
  public List<RecyclerViewPresenter> getPresenters() {
    List<RecyclerViewPresenter> presenters = new ArrayList<>();

    if (shouldShowHeader) {
      presenters.add(headerPresenter);
    }
    if (shouldShowSmsInviteCell()) {
      presenters.add(smsInvitePresenter);
    }
    if (shouldShowFacebookCell()) {
      presenters.add(facebookPresenter);
    } else {
      presenters.add(friendsPresenter);
    }
    presenters.add(smartMatchPresenter);

    return presenters;
  }
}
