/*
 * Debounced click listener that sends taps on header button two to
 * HeaderViewHolder.onButtonTwoClicked, which passes them on to the bound presenter.
 */
package com.meldelix.words2.ui.main.gamelist.viewholders;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class HeaderViewHolder_ViewBinding$2 extends DebouncingOnClickListener {
  final HeaderViewHolder_ViewBinding binding;

  final HeaderViewHolder target;

  HeaderViewHolder_ViewBinding$2(HeaderViewHolder_ViewBinding binding, HeaderViewHolder target) {
    this.binding = binding;
    this.target = target;
  }

  @Override
  public final void doClick(View view) {
      target.onButtonTwoClicked();
  }
}
