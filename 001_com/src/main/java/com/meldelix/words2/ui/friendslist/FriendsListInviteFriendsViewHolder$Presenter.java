/*
 * Contract between the invite-friends view holder and its presenter: the button text and the click
 * callback.
 */
package com.meldelix.words2.ui.friendslist;

public abstract interface FriendsListInviteFriendsViewHolder$Presenter
{
  public abstract String getTitle();
  
  public abstract void onFacebookConnectClicked();
}
