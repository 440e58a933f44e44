/*
 * Callback the weekly challenge header uses to report a close click, passing itself and its
 * adapter.
 */
package com.meldelix.words2.ui.main.gamelist.celldata;

import com.meldelix.words2.ui.main.gamelist.RecyclerViewAdapter;

public interface WeeklyChallengeCarouselHeaderPresenter$Interactor {
  void onWeeklyChallengeHeaderCloseClicked(WeeklyChallengeCarouselHeaderPresenter presenter, RecyclerViewAdapter adapter);
}
