/*
 * Gives a view a StateListAnimator that animates its "elevation" property over the
 * app_bar_elevation_anim_duration resource.
 */
package com.chartboost.heliumsdk.impl;

import android.animation.ObjectAnimator;
import android.animation.StateListAnimator;
import android.view.View;

import androidx.annotation.RequiresApi;

import com.google.android.material.R;

@RequiresApi(21)
public class ElevationHelper {
  public static final int[] stateListAnimatorAttrs = {android.R.attr.stateListAnimator};

  public static void applyElevation(View view, float elevation) {
    int duration = view.getResources().getInteger(R.integer.app_bar_elevation_anim_duration);
    StateListAnimator stateListAnimator = new StateListAnimator();
    // Entries are matched in order. Enabled, liftable and not lifted gets 0 first; if this entry
    // came after the enabled-only entry, it would never match.
    stateListAnimator.addState(new int[]{android.R.attr.state_enabled, R.attr.state_liftable, -R.attr.state_lifted},
            ObjectAnimator.ofFloat(view, "elevation", 0.0f).setDuration(duration));
    stateListAnimator.addState(new int[]{android.R.attr.state_enabled},
            ObjectAnimator.ofFloat(view, "elevation", elevation).setDuration(duration));
    // The empty state set matches any state, so a disabled view drops to 0 with no animation.
    stateListAnimator.addState(new int[0], ObjectAnimator.ofFloat(view, "elevation", 0.0f).setDuration(0));
    view.setStateListAnimator(stateListAnimator);
  }
}
