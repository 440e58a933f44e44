/*
 * Holds the settings for a separator row in a recycler list: a color resource that defaults to
 * black_50, and a flag for horizontal orientation. CellSeparatorViewHolder reads both through its
 * Presenter interface.
 */
package com.meldelix.wwf3.common.recyclerview;

import androidx.annotation.ColorRes;

import com.meldelix.wwf3.common.Words2UXMetrics;
import com.meldelix.wwf3.common.recyclerview.RecyclerViewPresenter;
import com.meldelix.wwf3.R;

public class CellSeparatorPresenter extends RecyclerViewPresenter implements CellSeparatorViewHolder.Presenter {

  @ColorRes private int colorResId = R.color.black_50;
  private boolean horizontal = false;

  public CellSeparatorPresenter() {
    super(CellSeparatorViewHolder.class);
  }

  /**
   * The int argument is stored through setColor as the color resource id, so the separator's
   * height is not affected.
   */
  public CellSeparatorPresenter(@ColorRes int heightInDp) {
    super(CellSeparatorViewHolder.class);
    setColor(heightInDp);
  }

  /**
   * Sets the color first and then the orientation; the two setters are independent, so their order
   * does not change the result.
   */
  public CellSeparatorPresenter(@ColorRes int heightInDp, boolean isHorizontal) {
    super(CellSeparatorViewHolder.class);
    setColor(heightInDp);
    setIsHorizontal(isHorizontal);
  }

  public CellSeparatorPresenter(boolean isHorizontal) {
    super(CellSeparatorViewHolder.class);
    setIsHorizontal(isHorizontal);
  }

  public void setIsHorizontal(boolean isHorizontal) {
    this.horizontal = isHorizontal;
  }

  public void setColor(@ColorRes int colorResId) {
    this.colorResId = colorResId;
  }

  @Override
  public boolean isHorizontal() {
    return horizontal;
  }

  @Override
  public int getColorResId() {
    return colorResId;
  }

  @Override
  public int getEstimatedHeight() {
    return Words2UXMetrics.oneDp;
  }
}
