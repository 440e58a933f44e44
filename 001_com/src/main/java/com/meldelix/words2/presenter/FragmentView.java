/*
 * Lets a presenter reach its fragment's host Activity and query inFragment().
 */
package com.meldelix.words2.presenter;

import android.app.Activity;

public interface FragmentView {
    Activity getActivity();

    boolean inFragment();
}
