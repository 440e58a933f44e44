/*
 * A click listener that the binding puts on the title-right image, so that each click it lets
 * through calls the holder's onTitleRightImageViewClicked.
 */
package com.meldelix.words2.ui.main.gamelist.viewholders;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class DefaultViewHolder_ViewBinding$1 extends DebouncingOnClickListener {
  final DefaultViewHolder_ViewBinding binding;

  final DefaultViewHolder holder;

  DefaultViewHolder_ViewBinding$1(DefaultViewHolder_ViewBinding binding, DefaultViewHolder holder) {
    this.binding = binding;
    this.holder = holder;
  }

  /**
   * DebouncingOnClickListener calls doClick only for clicks it lets through, so taps that come too
   * close together never reach the holder.
   */
  public final void doClick(View view) {
    this.holder.onTitleRightImageViewClicked();
  }
}
