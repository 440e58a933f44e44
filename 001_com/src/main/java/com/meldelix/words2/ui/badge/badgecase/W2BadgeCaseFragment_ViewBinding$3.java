/*
 * Forwards a tap on the header back button to the fragment's onHeaderBackClicked, after Butter
 * Knife's debouncing base class has filtered out rapid repeat taps on that button.
 */
package com.meldelix.words2.ui.badge.badgecase;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class W2BadgeCaseFragment_ViewBinding$3 extends DebouncingOnClickListener {
  final W2BadgeCaseFragment_ViewBinding binding;

  final W2BadgeCaseFragment fragment;

  W2BadgeCaseFragment_ViewBinding$3(W2BadgeCaseFragment_ViewBinding binding, W2BadgeCaseFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public final void doClick(View view) {
    fragment.onHeaderBackClicked();
  }
}
