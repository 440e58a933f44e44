/*
 * Looks up the three star image views by id in the given source view and stores them on the target
 * as mStars, in star_1, star_2, star_3 order. unbind clears that field and drops the held target.
 */
package com.meldelix.wwf3.soloseries.ui.ladder;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldelix.wwf3.R;

public class W3SoloSeriesStarsView_ViewBinding implements Unbinder {
  private W3SoloSeriesStarsView target;

  @UiThread
  public W3SoloSeriesStarsView_ViewBinding(W3SoloSeriesStarsView target) {
    this(target, target);
  }

  @UiThread
  public W3SoloSeriesStarsView_ViewBinding(W3SoloSeriesStarsView target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when an id is missing or the view is not an ImageView, so the
    // layout must contain all three stars.
    target.mStars = Utils.arrayOf(Utils.findRequiredViewAsType(source, R.id.star_1, "field 'mStars'", ImageView.class), Utils.findRequiredViewAsType(source, R.id.star_2, "field 'mStars'", ImageView.class), Utils.findRequiredViewAsType(source, R.id.star_3, "field 'mStars'", ImageView.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    W3SoloSeriesStarsView target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mStars = null;
  }
}
