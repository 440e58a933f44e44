/*
 * Debounced click listener attached to the play-now button by the binding constructor; each
 * accepted click calls the view holder's onCTAButtonClicked with the clicked view, until unbind
 * clears it.
 */
package com.meldelix.words2.ui.discover.viewholders;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class DiscoverProfileCardViewHolder_ViewBinding$2 extends DebouncingOnClickListener {
  final DiscoverProfileCardViewHolder_ViewBinding binding;

  final DiscoverProfileCardViewHolder target;

  DiscoverProfileCardViewHolder_ViewBinding$2(DiscoverProfileCardViewHolder_ViewBinding binding, DiscoverProfileCardViewHolder target) {
    this.binding = binding;
    this.target = target;
  }

  @Override
  public final void doClick(View view) {
    // The same view the listener was set on is passed on, so the handler can tell where the click
    // came from.
    this.target.onCTAButtonClicked(view);
  }
}
