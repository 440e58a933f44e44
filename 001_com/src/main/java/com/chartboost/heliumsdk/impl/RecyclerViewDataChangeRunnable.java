/*
 * Runnable that asks a presenter's RecyclerViewAdapter to handle a data change, passing the
 * presenter itself as the argument.
 */
package com.chartboost.heliumsdk.impl;

import com.meldelix.words2.base.recyclerview.RecyclerViewAdapter;
import com.meldelix.wwf3.common.recyclerview.RecyclerViewPresenter;

public final class RecyclerViewDataChangeRunnable implements Runnable {
   public final RecyclerViewPresenter presenter;

   @Override
   public final void run() {
      RecyclerViewPresenter presenter = this.presenter;
      RecyclerViewAdapter adapter = presenter.adapter;
      // The adapter is read when run executes, not at construction; if none is set, the change is
      // skipped.
      if(adapter != null) {
         adapter.handleDataChange(presenter);
      }

   }

   public RecyclerViewDataChangeRunnable(RecyclerViewPresenter presenter) {
      this.presenter = presenter;
   }
}
