/*
 * Lets the profile screen's presenter show or hide the more button and supply the row presenters
 * for the list.
 */
package com.meldelix.words2.theirprofile.ui;

import com.meldelix.wwf3.base.fragmentmvp.FragmentView;
import com.meldelix.wwf3.common.recyclerview.RecyclerViewPresenter;

import java.util.List;

public interface TheirProfileView extends FragmentView {
    void setMoreButtonVisible(boolean visible);
    void setRecyclerViewPresenters(List<RecyclerViewPresenter> presenters);
}
