/*
 * Runnable that reapplies a saved Bundle to a content cards fragment, restoring the recycler's
 * layout manager state and the card ids already counted as impressed. Each part is skipped when
 * its view, adapter or saved value is absent, so running this before the fragment has a recycler
 * or adapter leaves that part unrestored.
 */
package com.chartboost.heliumsdk.impl;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.recyclerview.widget.RecyclerView;

import com.braze.ui.contentcards.ContentCardsFragment;

import java.util.ArrayList;
import java.util.Objects;

public final class ContentCardsRestoreTask implements Runnable {
  public final ContentCardsFragment fragment;
  public final Bundle savedState;

  @Override
  public final void run() {
    ContentCardsFragment fragment = this.fragment;
    Bundle savedState = this.savedState;
    // Throws NullPointerException on a null fragment before reading any state; the Bundle is not
    // checked and a null one fails on the next line.
    Objects.requireNonNull(fragment);
    Parcelable parcelable = savedState.getParcelable("LAYOUT_MANAGER_SAVED_INSTANCE_STATE_KEY");
    RecyclerView mRecyclerView = fragment.mRecyclerView;
    if (mRecyclerView != null) {
      RecyclerView.LayoutManager layoutManager = mRecyclerView.getLayoutManager();
      if (parcelable != null && layoutManager != null) {
        layoutManager.onRestoreInstanceState(parcelable);
      }
    }
    if (fragment.mCardAdapter != null) {
      ArrayList<String> stringArrayList = savedState.getStringArrayList("KNOWN_CARD_IMPRESSIONS_SAVED_INSTANCE_STATE_KEY");
      if (stringArrayList != null) {
        fragment.mCardAdapter.setImpressedCardIds(stringArrayList);
      }
    }
  }

  public ContentCardsRestoreTask(ContentCardsFragment fragment, Bundle savedInstanceState) {
    this.fragment = fragment;
    this.savedState = savedInstanceState;
}
}
