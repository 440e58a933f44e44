/*
 * Contract the settings presenter drives: it replaces the list's row presenters and scrolls the
 * list to a given position.
 */
package com.meldelix.words2.ui.settings;

import com.meldelix.wwf3.base.fragmentmvp.FragmentView;
import com.meldelix.wwf3.common.recyclerview.RecyclerViewPresenter;

import java.util.List;

public interface SettingsView extends FragmentView
{
    void setRecyclerViewPresenters(List<RecyclerViewPresenter> presenters);

    void scrollToItem(int position);

}
