/*
 * Stand-in for com.reactnativecommunity.slider.ReactSlider of React Native community module, which no registry serves here.
 * Written from the calls in this program: only the members that it uses. A seek bar, so its context
 * and resources are the platform's own.
 */
package com.reactnativecommunity.slider;

import android.content.Context;

import androidx.appcompat.widget.AppCompatSeekBar;

public class ReactSlider extends AppCompatSeekBar {
  public ReactSlider(Context context) { super(context); }
}
