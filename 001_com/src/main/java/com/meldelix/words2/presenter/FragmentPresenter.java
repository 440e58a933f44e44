/*
 * Lifecycle contract that a fragment forwards to its presenter, plus access to the hosting
 * Activity.
 */
package com.meldelix.words2.presenter;

import android.app.Activity;

public interface FragmentPresenter extends com.meldelix.wwf3.base.fragmentmvp.FragmentPresenter {
    Activity getActivity();

    void onDestroy();

    void onEnterFragment();

    void onLeaveFragment();

    void onPause();

    void onResume();

    void onStart();
}
