/*
 * Click listener that the binding class attaches to the Facebook button. Through ButterKnife's
 * DebouncingOnClickListener, clicks that come too quickly one after another are dropped.
 */
package com.meldelix.words2.ui.friendslist;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class FriendsListInviteFriendsViewHolder_ViewBinding$1
  extends DebouncingOnClickListener
{
  final FriendsListInviteFriendsViewHolder_ViewBinding binding;
  final FriendsListInviteFriendsViewHolder target;
  
  FriendsListInviteFriendsViewHolder_ViewBinding$1(FriendsListInviteFriendsViewHolder_ViewBinding binding, FriendsListInviteFriendsViewHolder target)
  {
    this.binding = binding;
    this.target = target;
  }
  
  public final void doClick(View view)
  {
    // Calls the view holder's package-private handler, which passes the click on to the bound
    // presenter.
    this.target.onFacebookClicked();
  }
}
