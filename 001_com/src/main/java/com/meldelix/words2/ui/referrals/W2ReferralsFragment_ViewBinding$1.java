/*
 * Forwards taps on the gifts layout to the fragment's onGiftsClicked, whose body is empty, so a
 * tap there ends without effect.
 */
package com.meldelix.words2.ui.referrals;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class W2ReferralsFragment_ViewBinding$1 extends DebouncingOnClickListener {
  final W2ReferralsFragment_ViewBinding binding;

  final W2ReferralsFragment fragment;

  W2ReferralsFragment_ViewBinding$1(W2ReferralsFragment_ViewBinding binding,
      W2ReferralsFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public final void doClick(View view) {
    // Runs only for taps the debouncing base lets through.
    fragment.onGiftsClicked();
  }
}
