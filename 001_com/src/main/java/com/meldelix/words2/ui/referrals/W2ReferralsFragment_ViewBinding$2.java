/*
 * Forwards taps on the avatar area to the fragment's onAvatarViewContainerClicked, an empty
 * handler, so those taps are simply consumed.
 */
package com.meldelix.words2.ui.referrals;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class W2ReferralsFragment_ViewBinding$2 extends DebouncingOnClickListener {
  final W2ReferralsFragment_ViewBinding binding;

  final W2ReferralsFragment fragment;

  W2ReferralsFragment_ViewBinding$2(W2ReferralsFragment_ViewBinding binding,
      W2ReferralsFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public final void doClick(View view) {
    // Reached only when the debounce allows the tap.
    fragment.onAvatarViewContainerClicked();
  }
}
