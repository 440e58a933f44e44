/*
 * Describes a blank row of fixed height. The constructor's height is both what EmptyViewHolder
 * applies and the estimate reported to the list.
 */
package com.meldelix.wwf3.common.recyclerview;

import com.meldelix.wwf3.common.recyclerview.RecyclerViewPresenter;

public class EmptyViewPresenter extends RecyclerViewPresenter implements EmptyViewHolder.HeightProvider {

  private int height;
  public EmptyViewPresenter(int height) {
    super(EmptyViewHolder.class);
    this.height = height;
  }

  @Override
  public int getHeight() {
    return height;
  }

  @Override
  public int getEstimatedHeight() {
    return height;
  }

  @Override
  public boolean isItemTheSame(RecyclerViewPresenter item) {
    if (item == this) {
      return true;
    }
    // Spacer presenters count as the same item when their heights match. For example, two separate
    // presenters built with 40 compare as the same item, while one built with 40 and one with 41
    // do not.
    return item instanceof EmptyViewPresenter &&
        ((EmptyViewPresenter)item).getHeight() == getHeight();
  }
}
