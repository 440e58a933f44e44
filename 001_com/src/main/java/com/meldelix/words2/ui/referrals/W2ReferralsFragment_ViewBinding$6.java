/*
 * Forwards taps on the email invite view to onEmailInviteButtonClicked, which reports the email
 * invite to the presenter.
 */
package com.meldelix.words2.ui.referrals;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class W2ReferralsFragment_ViewBinding$6 extends DebouncingOnClickListener {
  final W2ReferralsFragment_ViewBinding binding;

  final W2ReferralsFragment fragment;

  W2ReferralsFragment_ViewBinding$6(W2ReferralsFragment_ViewBinding binding,
      W2ReferralsFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public final void doClick(View view) {
    // Runs only when the debouncing base accepts the tap.
    fragment.onEmailInviteButtonClicked();
  }
}
