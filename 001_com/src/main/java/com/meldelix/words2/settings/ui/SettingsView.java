/*
 * View contract for the settings screen: it receives the row presenters to show and a position to
 * scroll to.
 */
package com.meldelix.words2.settings.ui;

import com.meldelix.wwf3.base.fragmentmvp.FragmentView;
import com.meldelix.wwf3.common.recyclerview.RecyclerViewPresenter;

import java.util.List;

public interface SettingsView extends FragmentView {
  void setRecyclerViewPresenters(List<RecyclerViewPresenter> presenters);
  void scrollToItem(int scrollToItem);
}
