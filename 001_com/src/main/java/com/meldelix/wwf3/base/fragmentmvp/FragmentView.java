/*
 * The view side of a presenter pair, exposing its activity and whether it is inside a fragment.
 */
package com.meldelix.wwf3.base.fragmentmvp;

import android.app.Activity;

public interface FragmentView
{
    Activity getActivity();
    boolean inFragment();
}
