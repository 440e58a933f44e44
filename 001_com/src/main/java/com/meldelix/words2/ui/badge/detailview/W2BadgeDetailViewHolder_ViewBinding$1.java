/*
 * Listener for the badge detail dismiss view: each click that DebouncingOnClickListener passes
 * through is forwarded to the holder's onDismiss.
 */
package com.meldelix.words2.ui.badge.detailview;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class W2BadgeDetailViewHolder_ViewBinding$1 extends DebouncingOnClickListener {
  final W2BadgeDetailViewHolder_ViewBinding binding;

  final W2BadgeDetailViewHolder holder;

  W2BadgeDetailViewHolder_ViewBinding$1(W2BadgeDetailViewHolder_ViewBinding binding,
      W2BadgeDetailViewHolder holder) {
    this.binding = binding;
    this.holder = holder;
  }

  @Override
  public final void doClick(View p0) {
    // The clicked view is ignored; only the holder captured at construction receives the
    // dismissal.
    holder.onDismiss();
  }
}
