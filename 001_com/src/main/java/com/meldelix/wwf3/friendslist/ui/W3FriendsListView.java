/*
 * Declares what a friends-list presenter can drive on its fragment view: setting and showing a
 * header from a string resource, showing search, and replacing the search or friends list
 * contents.
 */
package com.meldelix.wwf3.friendslist.ui;

import androidx.annotation.StringRes;

import com.meldelix.wwf3.base.fragmentmvp.FragmentView;
import com.meldelix.wwf3.common.recyclerview.RecyclerViewPresenter;

import java.util.List;

public interface W3FriendsListView extends FragmentView {
    void setHeaderText(@StringRes int headerTextRes);
    void showHeader();

    void showSearch();

    void setSearchListContent(List<RecyclerViewPresenter> presenters, String filter);

    void setFriendsListContent(List<RecyclerViewPresenter> presenters);
}
