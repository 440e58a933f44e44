package com.meldelix.wwf3.common.recyclerview;

import android.view.ViewGroup;

import androidx.annotation.LayoutRes;

import butterknife.BindView;
import butterknife.OnClick;

import com.meldelix.wwf3.R;

/**
 * This base view holder enables objects to include a view container with default callbacks,
 * such as onClick. It is a convenience for sharing a common onClick action.
 */
public abstract class W3ClickableViewHolder<T> extends W3ViewHolder<T> {
  /**
   * Concrete layouts must contain this id, or binding throws.
   */
  @BindView(R.id.cell_click_viewgroup) protected ViewGroup mBaseContainer;

  public W3ClickableViewHolder(ViewGroup parent, @LayoutRes int layoutRes) {
    super(parent, layoutRes);
  }

  /**
   * Taps are debounced by the generated binding.
   */
  @OnClick(R.id.cell_click_viewgroup) public abstract void onContainerClicked();
}
