/*
 * Connects the star counter's icon and text fields to the views with ids counter_star and
 * counter_text, and nulls them on unbind.
 */
package com.meldelix.wwf3.soloseries.ui.ladder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldelix.wwf3.R;

public class W3SoloSeriesStarsCounter_ViewBinding implements Unbinder {
  private W3SoloSeriesStarsCounter target;

  @UiThread
  public W3SoloSeriesStarsCounter_ViewBinding(W3SoloSeriesStarsCounter target) {
    // The counter inflates its layout into itself, so the counter is also the root where the views
    // are looked up.
    this(target, target);
  }

  @UiThread
  public W3SoloSeriesStarsCounter_ViewBinding(W3SoloSeriesStarsCounter target, View source) {
    this.target = target;

    target.mCounterStar = Utils.findRequiredViewAsType(source, R.id.counter_star, "field 'mCounterStar'", ImageView.class);
    target.mCounterText = Utils.findRequiredViewAsType(source, R.id.counter_text, "field 'mCounterText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    W3SoloSeriesStarsCounter target = this.target;
    // A second unbind throws, because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCounterStar = null;
    target.mCounterText = null;
  }
}
