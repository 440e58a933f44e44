/*
 * The ButterKnife binding for the reward dialog view. The constructor finds the description text
 * and multiplier image and assigns them to the target's fields. It then attaches debounced click
 * listeners to the two buttons, which call the matching view methods. unbind undoes this: it
 * clears the fields, removes the listeners and drops its references. A second unbind throws.
 */
package com.meldelix.wwf3.eventchallenge.ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldelix.wwf3.R;
import com.meldelix.wwf3.wordslive.ui.WordsLivePrizeMultiplierView;

public class MultiplierEventChallengeRewardDialogView_ViewBinding implements Unbinder {
  private MultiplierEventChallengeRewardDialogView target;

  private View viewPositiveCta;

  private View viewNegativeCta;

  @UiThread
  public MultiplierEventChallengeRewardDialogView_ViewBinding(
      MultiplierEventChallengeRewardDialogView target) {
    // Searches the dialog window's decor view, so it only works after setContentView, which init
    // calls before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MultiplierEventChallengeRewardDialogView_ViewBinding(
      final MultiplierEventChallengeRewardDialogView target, View source) {
    this.target = target;

    View view;
    // A required lookup: a missing id or a view of the wrong type stops the binding with an error
    // that names the field.
    target.mTextViewDescription = Utils.findRequiredViewAsType(source, R.id.description, "field 'mTextViewDescription'", TextView.class);
    target.mImageCenterMultiplier = Utils.findRequiredViewAsType(source, R.id.center_image, "field 'mImageCenterMultiplier'", WordsLivePrizeMultiplierView.class);
    view = Utils.findRequiredView(source, R.id.positive_cta, "method 'onPositiveCTAClicked'");
    viewPositiveCta = view;
    // The listener is debounced, so a quick double tap does not send the presenter two
    // close-and-track calls.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPositiveCTAClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.negative_cta, "method 'onNegativeCTAClicked'");
    viewNegativeCta = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNegativeCTAClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MultiplierEventChallengeRewardDialogView target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextViewDescription = null;
    target.mImageCenterMultiplier = null;

    // Removing the listeners stops a late click from reaching a view whose fields have already
    // been cleared.
    viewPositiveCta.setOnClickListener(null);
    viewPositiveCta = null;
    viewNegativeCta.setOnClickListener(null);
    viewNegativeCta = null;
  }
}
