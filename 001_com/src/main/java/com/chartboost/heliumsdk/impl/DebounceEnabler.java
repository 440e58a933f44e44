/*
 * Shared runnable that turns ButterKnife's debounced click handling back on by setting its static
 * enabled flag to true.
 */
package com.chartboost.heliumsdk.impl;

import butterknife.internal.DebouncingOnClickListener;

public final class DebounceEnabler implements Runnable {
  public static final DebounceEnabler INSTANCE = new DebounceEnabler();

  @Override
  public final void run() {
    DebouncingOnClickListener.enabled = true;
  }
}
