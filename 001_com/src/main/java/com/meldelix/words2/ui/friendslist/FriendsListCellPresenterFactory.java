/*
 * Builds one FriendsListCellPresenter per friends-list row. It pairs the per-row data (user,
 * Facebook friend, contact, search flag and search text) with five shared collaborators that the
 * constructor receives once. Every presenter from one factory instance gets the same navigator,
 * user-center and tracking objects; only the row arguments differ.
 */
package com.meldelix.words2.ui.friendslist;

import com.meldelix.words2.friendslist.ui.FriendsListCellPresenter;

import com.meldelix.toybox.contacts.Contact;
import com.meldelix.toybox.facebook.FacebookFriend;
import com.meldelix.wfframework.datamodel.User;
import com.meldelix.words2.analytics.Words2ZTrackHelper;
import com.meldelix.words2.appmodel.Words2UserCenter;
import com.meldelix.words2.navigators.CreateGameAgainstUserDialogNavigator;
import com.meldelix.words2.navigators.FacebookInviteFriendNavigator;
import com.meldelix.words2.navigators.SmsInviteFriendNavigator;

import javax.inject.Inject;

public class FriendsListCellPresenterFactory {

  private CreateGameAgainstUserDialogNavigator createGameDialogNavigator;
  private FacebookInviteFriendNavigator facebookInviteNavigator;
  private SmsInviteFriendNavigator smsInviteNavigator;
  private Words2UserCenter userCenter;
  private Words2ZTrackHelper trackHelper;


  /**
   * Dagger calls this constructor. The parameters take the track helper before the user center,
   * which is not the order of the fields or of the presenter's constructor.
   */
  @Inject
  public FriendsListCellPresenterFactory(CreateGameAgainstUserDialogNavigator createGameDialogNavigator, FacebookInviteFriendNavigator facebookInviteNavigator, SmsInviteFriendNavigator smsInviteNavigator, Words2ZTrackHelper trackHelper, Words2UserCenter userCenter) {
    this.createGameDialogNavigator = createGameDialogNavigator;
    this.facebookInviteNavigator = facebookInviteNavigator;
    this.smsInviteNavigator = smsInviteNavigator;
    this.userCenter = userCenter;
    this.trackHelper = trackHelper;
  }


  /**
   * Arguments pass through unchanged, but searchString goes last to the presenter, after the
   * shared collaborators, rather than next to isSearchResult.
   */
  public FriendsListCellPresenter create( User user,
                                          FacebookFriend facebookFriend,
                                          Contact contact,
                                          boolean isSearchResult,
                                          String searchString) {
    return new FriendsListCellPresenter(user, facebookFriend, contact, isSearchResult, createGameDialogNavigator, facebookInviteNavigator, smsInviteNavigator, userCenter, trackHelper, searchString);
  }

}
