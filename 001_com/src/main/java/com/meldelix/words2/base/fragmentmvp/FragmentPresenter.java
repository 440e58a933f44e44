package com.meldelix.words2.base.fragmentmvp;

import android.app.Activity;

/**
 * Contract shared by all presenters.
 */
public interface FragmentPresenter {

  /**
   * Called when the view becomes visible to the user.
   */
  void onEnterFragment();

  /**
   * Called when the view stops being visible.
   */
  void onLeaveFragment();

  void onDestroy();
  
  /**
   * Returns the activity associated with this presenter.
   */
  Activity getActivity();
}
