/*
 * Operations a friends list fragment exposes to its presenter: header text and visibility, search,
 * the SMS tab switch, and four separate content lists, each given as a list of recycler
 * presenters.
 */
package com.meldelix.words2.friendslist.ui;

import androidx.annotation.StringRes;

import com.meldelix.wwf3.base.fragmentmvp.FragmentView;
import com.meldelix.wwf3.common.recyclerview.RecyclerViewPresenter;

import java.util.List;

public interface FriendsListView extends FragmentView {
    /**
     * Takes a string resource id, not the text itself.
     */
    void setHeaderText(@StringRes int headerTextResource);
    void showHeader();
    void showSearch();
    void setFriendsListContent(List<RecyclerViewPresenter> presenters);
    void setInviteListContent(List<RecyclerViewPresenter> presenters);
    void setSMSInviteListContent(List<RecyclerViewPresenter> presenters);
    void setSearchListContent(List<RecyclerViewPresenter> presenters);
    void showSMSTab(boolean shouldShowSMSTab);
}
