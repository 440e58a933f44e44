/*
 * Shows a blank spacer cell. Each time data is bound, the container's height is set from the
 * presenter, so one reused holder can serve spacers of different heights.
 */
package com.meldelix.wwf3.common.recyclerview;

import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.meldelix.words2.common.recyclerview.ViewHolder;
import com.meldelix.wwf3.R;

public class EmptyViewHolder extends ViewHolder<EmptyViewHolder.HeightProvider> {

  interface HeightProvider {
    int getHeight();
  }

  @BindView(R.id.empty_view_container) FrameLayout mContainer;

  public EmptyViewHolder(ViewGroup parent) {
    super(parent, R.layout.empty_view);
  }

  @Override
  public void bindPresenterData(HeightProvider presenter) {
    super.bindPresenterData(presenter);
    // The height is applied as raw pixels to the existing layout params, which are then set again
    // so the view re-measures.
    ViewGroup.LayoutParams params = mContainer.getLayoutParams();
    params.height = presenter.getHeight();
    mContainer.setLayoutParams(params);
  }
}
