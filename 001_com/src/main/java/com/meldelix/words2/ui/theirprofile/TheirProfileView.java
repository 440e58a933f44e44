/*
 * Contract the profile presenter uses to drive its fragment: hand over the list's row presenters,
 * toggle the more-options button, close the host activity.
 */
package com.meldelix.words2.ui.theirprofile;

import com.meldelix.words2.presenter.FragmentView;
import com.meldelix.wwf3.common.recyclerview.RecyclerViewPresenter;

import java.util.List;

public interface TheirProfileView extends FragmentView
{
    void setRecyclerViewPresenters(List<RecyclerViewPresenter> presenters);

    void setMoreButtonVisible(boolean moreOptionsVisible);

    void finishActivity();
}
