/*
 * ViewHolder base whose bind step uses ButterKnife to attach the subclass's annotated fields to
 * views inside itemView.
 */
package com.meldelix.wwf3.common.recyclerview;
import com.meldelix.words2.common.recyclerview.ViewHolder;

import android.view.ViewGroup;

import androidx.annotation.LayoutRes;

import butterknife.ButterKnife;

public class W3ViewHolder<T> extends ViewHolder<T> {
  public W3ViewHolder(ViewGroup parent, @LayoutRes int layoutId) {
    super(parent, layoutId);
  }

  @Override
  public void bind() {
    ButterKnife.bind(this, itemView);
  }
}
