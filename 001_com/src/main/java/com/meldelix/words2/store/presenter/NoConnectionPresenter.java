/*
 * A list-row presenter bound to NoConnectionViewHolder, with the offline overlay turned off so the
 * row is not covered by it.
 */
package com.meldelix.words2.store.presenter;

import com.meldelix.words2.store.ui.NoConnectionViewHolder;
import com.meldelix.wwf3.common.recyclerview.RecyclerViewPresenter;

public class NoConnectionPresenter extends RecyclerViewPresenter
{
  public NoConnectionPresenter()
  {
    super(NoConnectionViewHolder.class);
    setShowOverlayWhenOffline(false);
  }
}
