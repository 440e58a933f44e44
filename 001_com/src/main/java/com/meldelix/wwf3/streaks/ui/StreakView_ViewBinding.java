/*
 * Connects the three view fields of StreakView to the children found by id under a source view,
 * and clears them again in unbind. The one-argument constructor uses the target itself as the
 * source, which matches StreakView inflating its layout into itself. The findRequired lookups fail
 * at bind time when an id is missing or the view has the wrong type.
 */
package com.meldelix.wwf3.streaks.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldelix.wwf3.R;

public class StreakView_ViewBinding implements Unbinder {
  private StreakView target;

  @UiThread
  public StreakView_ViewBinding(StreakView target) {
    this(target, target);
  }

  @UiThread
  public StreakView_ViewBinding(StreakView target, View source) {
    this.target = target;

    target.mContainer = Utils.findRequiredView(source, R.id.streak_container, "field 'mContainer'");
    target.mStreakImage = Utils.findRequiredViewAsType(source, R.id.streak_image, "field 'mStreakImage'", ImageView.class);
    target.mStreakLength = Utils.findRequiredViewAsType(source, R.id.streak_length, "field 'mStreakLength'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StreakView target = this.target;
    // The first unbind sets target to null, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContainer = null;
    target.mStreakImage = null;
    target.mStreakLength = null;
  }
}
