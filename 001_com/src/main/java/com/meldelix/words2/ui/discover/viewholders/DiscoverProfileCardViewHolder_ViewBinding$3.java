/*
 * Debounced click listener attached to the full-profile text view by the binding constructor; each
 * accepted click calls the view holder's onFullProfileClicked, until unbind clears the listener.
 */
package com.meldelix.words2.ui.discover.viewholders;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class DiscoverProfileCardViewHolder_ViewBinding$3 extends DebouncingOnClickListener {
  final DiscoverProfileCardViewHolder_ViewBinding binding;

  final DiscoverProfileCardViewHolder target;

  DiscoverProfileCardViewHolder_ViewBinding$3(DiscoverProfileCardViewHolder_ViewBinding binding, DiscoverProfileCardViewHolder target) {
    this.binding = binding;
    this.target = target;
  }

  @Override
  public final void doClick(View view) {
    // Rapid repeat taps are filtered by the base class before this runs.
    this.target.onFullProfileClicked(view);
  }
}
