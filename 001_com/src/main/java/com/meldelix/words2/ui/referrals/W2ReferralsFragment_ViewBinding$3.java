/*
 * Forwards taps on the content container to onContentContainterClicked, whose empty body consumes
 * them before anything else can react.
 */
package com.meldelix.words2.ui.referrals;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class W2ReferralsFragment_ViewBinding$3 extends DebouncingOnClickListener {
  final W2ReferralsFragment_ViewBinding binding;

  final W2ReferralsFragment fragment;

  W2ReferralsFragment_ViewBinding$3(W2ReferralsFragment_ViewBinding binding,
      W2ReferralsFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public final void doClick(View view) {
    // Called only for taps that pass the debounce.
    fragment.onContentContainterClicked();
  }
}
