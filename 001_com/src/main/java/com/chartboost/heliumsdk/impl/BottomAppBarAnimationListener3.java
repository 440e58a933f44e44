/*
 * Animator listener that sets the bottom app bar's field a to null when an animation ends.
 */
package com.chartboost.heliumsdk.impl;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.bottomappbar.BottomAppBar;

public class BottomAppBarAnimationListener3 extends AnimatorListenerAdapter {
  public final BottomAppBar bottomAppBar;

  public BottomAppBarAnimationListener3(BottomAppBar bottomAppBar) {
    this.bottomAppBar = bottomAppBar;
  }

  @Override
  public void onAnimationEnd(Animator animation) {
    // onAnimationEnd also follows a cancel, so the field is cleared either way.
    bottomAppBar.a = null;
  }
}
