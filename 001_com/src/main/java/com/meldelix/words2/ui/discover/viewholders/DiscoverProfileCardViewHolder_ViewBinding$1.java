/*
 * Debounced click listener that the binding constructor attaches to the avatar view; each accepted
 * click is forwarded to the view holder's onPlayerImageClicked, and unbind removes the listener
 * again.
 */
package com.meldelix.words2.ui.discover.viewholders;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class DiscoverProfileCardViewHolder_ViewBinding$1 extends DebouncingOnClickListener {
  final DiscoverProfileCardViewHolder_ViewBinding binding;

  final DiscoverProfileCardViewHolder target;

  DiscoverProfileCardViewHolder_ViewBinding$1(DiscoverProfileCardViewHolder_ViewBinding binding, DiscoverProfileCardViewHolder target) {
    this.binding = binding;
    this.target = target;
  }

  @Override
  public final void doClick(View view) {
    // Only reached for clicks the debouncing base class lets through, so rapid repeated taps do
    // not run the handler several times.
    this.target.onPlayerImageClicked(view);
  }
}
