/*
 * Lets a presenter hand this screen its recycler cell presenters, a separate list for offline
 * display, and a notice that a banner ad started.
 */
package com.meldelix.words2.ui.main.myprofile;

import com.meldelix.words2.presenter.FragmentView;
import com.meldelix.words2.ui.main.gamelist.celldata.RecyclerViewPresenter;

import java.util.List;

public interface ProfileView extends FragmentView {
  void setRecyclerViewPresenters(List<RecyclerViewPresenter> viewPresenters);

  void setOfflineViewPresenters(List<RecyclerViewPresenter> presenters);

  void onBannerAdStarted();

}
