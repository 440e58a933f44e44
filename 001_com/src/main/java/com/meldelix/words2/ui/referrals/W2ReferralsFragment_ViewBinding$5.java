/*
 * Forwards taps on the learn-more view to onLearnMoreTextClicked, which in turn calls the
 * presenter's onLearnMoreClicked.
 */
package com.meldelix.words2.ui.referrals;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class W2ReferralsFragment_ViewBinding$5 extends DebouncingOnClickListener {
  final W2ReferralsFragment_ViewBinding binding;

  final W2ReferralsFragment fragment;

  W2ReferralsFragment_ViewBinding$5(W2ReferralsFragment_ViewBinding binding,
      W2ReferralsFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public final void doClick(View view) {
    // Called only for taps that survive the debounce.
    fragment.onLearnMoreTextClicked();
  }
}
