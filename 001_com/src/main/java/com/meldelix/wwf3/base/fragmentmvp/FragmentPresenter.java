package com.meldelix.wwf3.base.fragmentmvp;

import android.app.Activity;

public interface FragmentPresenter
{
    void onEnterFragment();
    void onLeaveFragment();

    /**
     * Typically this is only called by the View layer. Once this is called,
     * the Presenter is no longer usable.
     */
    void onDestroy();

    Activity getActivity();
}
