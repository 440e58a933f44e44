/*
 * View side of the friends list screen. The presenter uses it to set the header, show the search
 * or SMS tab, and fill the friends, search, invite and SMS invite lists with row presenters.
 */
package com.meldelix.words2.ui.friendslist;

import androidx.annotation.StringRes;

import com.meldelix.wwf3.base.fragmentmvp.FragmentView;
import com.meldelix.wwf3.common.recyclerview.RecyclerViewPresenter;

import java.util.List;

public abstract interface FriendsListView
  extends FragmentView
{
  public abstract void setHeaderText(@StringRes int textRes);
  
  public abstract void setFriendsListContent(List<RecyclerViewPresenter> presenters);
  
  public abstract void showSearch();
  
  public abstract void setSearchListContent(List<RecyclerViewPresenter> presenters);
  
  public abstract void showHeader();
  
  public abstract void showSMSTab(boolean show);
  
  public abstract void setInviteListContent(List<RecyclerViewPresenter> presenters);
  
  public abstract void setSMSInviteListContent(List<RecyclerViewPresenter> presenters);
}
