/*
 * Paging view holder for the store banner carousel. It only switches the inherited recycler view
 * to center snapping.
 */
package com.meldelix.words2.store.ui;

import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.meldelix.words2.common.recyclerview.HorizontalCarouselPagingViewHolder;
import com.meldelix.wwf3.common.recyclerview.SnappingRecyclerView;

public class StoreBannerCarouselViewHolder extends HorizontalCarouselPagingViewHolder<StoreBannerCarouselPresenter> {

  public StoreBannerCarouselViewHolder(@NonNull ViewGroup parent) {
    super(parent);
    mRecyclerView.setSnapMode(SnappingRecyclerView.SnapMode.CENTER);
  }
}
