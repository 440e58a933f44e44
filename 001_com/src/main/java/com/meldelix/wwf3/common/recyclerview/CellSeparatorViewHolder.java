/*
 * Renders a separator cell from the cell_seperator layout. It colors the root group from the
 * presenter's color resource, and for horizontal separators it stretches that group into a
 * one-pixel-tall line across the parent's width.
 */
package com.meldelix.wwf3.common.recyclerview;

import android.view.ViewGroup;

import androidx.annotation.ColorRes;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.meldelix.words2.common.recyclerview.ViewHolder;
import com.meldelix.wwf3.R;

public class CellSeparatorViewHolder extends ViewHolder<CellSeparatorViewHolder.Presenter> {
  @BindView(R.id.cell_seperator_layout) ViewGroup mView;

  public CellSeparatorViewHolder(ViewGroup parent) {
    super(parent, R.layout.cell_seperator);
  }

  @Override
  public void bindPresenterData(Presenter presenter) {
    super.bindPresenterData(presenter);
    // The color resource is resolved against the holder's context, so getColorResId must return a
    // real color id.
    mView.setBackgroundColor(ContextCompat.getColor(getContext(), presenter.getColorResId()));
    if (presenter.isHorizontal()) {
      // The layout params are edited in place and then set again, so that the new height and width
      // take effect; the height of 1 is in pixels.
      ViewGroup.LayoutParams params = mView.getLayoutParams();
      params.height = 1;
      params.width = ViewGroup.LayoutParams.MATCH_PARENT;
      mView.setLayoutParams(params);
    }
  }

  public interface Presenter {
    boolean isHorizontal();
    @ColorRes int getColorResId();
  }
}
