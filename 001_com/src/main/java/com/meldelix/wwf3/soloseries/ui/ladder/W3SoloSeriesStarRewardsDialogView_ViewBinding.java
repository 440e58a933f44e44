/*
 * Binds the star rewards dialog layout to the view's fields and click handler. It looks up the
 * title, description, mastery rewards info view and button, and wires the button to
 * onButtonPressed. The unbind method reverses this, clearing the fields and the listener, and may
 * run only once.
 */
package com.meldelix.wwf3.soloseries.ui.ladder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldelix.wwf3.R;
import com.meldelix.wwf3.soloseries.ui.W3SoloSeriesMasteryRewardsInfoView;

@SuppressWarnings("unchecked")
public class W3SoloSeriesStarRewardsDialogView_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind. A second unbind can detect the null and throw.
   */
  private W3SoloSeriesStarRewardsDialogView target;

  /**
   * Kept so unbind can remove the click listener it set.
   */
  private View starRewardsButton;

  @UiThread
  public W3SoloSeriesStarRewardsDialogView_ViewBinding(W3SoloSeriesStarRewardsDialogView target) {
    // Uses the dialog window's decor view as the root for all lookups. The window must already
    // exist with the layout set, or the lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public W3SoloSeriesStarRewardsDialogView_ViewBinding(W3SoloSeriesStarRewardsDialogView target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or has the wrong type. The quoted text
    // names the field in that error.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.star_rewards_title, "field 'mTitle'", TextView.class);
    target.mDescription = Utils.findRequiredViewAsType(source, R.id.star_rewards_description, "field 'mDescription'", TextView.class);
    target.mMasteryRewardsInfoView = Utils.findRequiredViewAsType(source, R.id.mastery_rewards_info_view, "field 'mMasteryRewardsInfoView'", W3SoloSeriesMasteryRewardsInfoView.class);
    view = Utils.findRequiredView(source, R.id.star_rewards_button, "method 'onButtonPressed'");
    starRewardsButton = view;
    // ButterKnife's DebouncingOnClickListener ignores further clicks until the current one has
    // been handled, so a double tap calls onButtonPressed only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onButtonPressed();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    W3SoloSeriesStarRewardsDialogView target = this.target;
    // A second unbind fails here instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mDescription = null;
    target.mMasteryRewardsInfoView = null;

    // Removes the listener, which holds a reference to the dialog view, so the button no longer
    // points back to it after unbinding.
    starRewardsButton.setOnClickListener(null);
    starRewardsButton = null;
  }
}
