/*
 * View contract for the badge case screen: it must replace the adapter's cell presenters with a
 * non-null list and start the badge case FTUE. It inherits the FragmentView methods.
 */
package com.meldelix.words2.ui.badge.badgecase;

import android.support.annotation.NonNull;

import com.meldelix.words2.presenter.FragmentView;
import com.meldelix.words2.ui.main.gamelist.celldata.RecyclerViewPresenter;

import java.util.List;

public interface BadgeCaseView extends FragmentView {
  public void updateAdapterDataSafe(@NonNull List<RecyclerViewPresenter> list);
  public void startBadgeCaseFtue();
}
