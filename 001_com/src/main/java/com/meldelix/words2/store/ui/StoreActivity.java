/*
 * Hosts the store screen. onCreate sets the layout, injects fragmentManager and application, and
 * then loads the initial fragment; injection runs first so those fields are set by the time
 * loading starts. newFragment builds a store fragment from the launch intent's store tab and store
 * view context together with the current game's id, and returns null if any step fails.
 */
package com.meldelix.words2.store.ui;

import android.content.Intent;
import android.os.Bundle;

import com.meldelix.words2.FragmentManager;
import com.meldelix.wwf3.W2ComponentProvider;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.wwf3.common.Words2UXBaseFragment;
import com.meldelix.words2.economy.domain.StoreTabEnum;
import com.meldelix.wwf3.game.data.GameNotFoundException;

import javax.inject.Inject;

public class StoreActivity extends Words2UXBaseActivity {

  @Inject
  FragmentManager fragmentManager;
  @Inject
  Words2Application application;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    setContentView(getActivityLayoutId());

    W2ComponentProvider.get().inject(this);

    loadInitialFragment();
  }

  @Override
  public Words2UXBaseFragment newFragment() {
    Intent intent = getIntent();
    try {
      // A missing extra casts cleanly to null. An extra of the wrong type throws
      // ClassCastException, which is logged, and the method then returns null.
      StoreTabEnum storeTabEnum = (StoreTabEnum) intent.getSerializableExtra("store_tab_context");
      StoreView.StoreViewContext storeViewContext = (StoreView.StoreViewContext) intent.getSerializableExtra("store_view_context");
      // A GameNotFoundException from the game lookup or from creating the fragment is logged the
      // same way and also leads to null.
      long gameId = Words2Application.getInstance().getGameCenter().getCurrentGameManager().getGameId();
      return fragmentManager.newStoreFragment(storeTabEnum, storeViewContext, gameId);
    } catch (ClassCastException e) {
      application.caughtException(e);
    } catch (GameNotFoundException e) {
      application.caughtException(e);
    }

    return null;
  }
}
