package com.meldelix.words2.base.fragmentmvp;

import android.app.Activity;

/**
 * Common set of methods implemented by all views.
 */
public interface FragmentView {

  /**
   * Reports whether the view is currently inside a fragment.
   */
  boolean inFragment();

  Activity getActivity();
}
