/*
 * Binds WatchToEarnRewardsDialogView's button layout, its limit text and its positive-button click
 * to views in the dialog, on top of the base binding. unbind reverses both and then the base
 * binding. It is annotated for the UI thread, and a second unbind throws.
 */
package com.meldelix.wwf3.watchtoearn.ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldelix.wwf3.R;
import com.meldelix.wwf3.rewardssummary.ui.RewardsSummaryDialogView_ViewBinding;

public class WatchToEarnRewardsDialogView_ViewBinding extends RewardsSummaryDialogView_ViewBinding {
  private WatchToEarnRewardsDialogView target;

  private View positiveButtonView;

  @UiThread
  public WatchToEarnRewardsDialogView_ViewBinding(WatchToEarnRewardsDialogView target) {
    // Searches from the dialog window's decor view, so the layout must already be set on the
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WatchToEarnRewardsDialogView_ViewBinding(final WatchToEarnRewardsDialogView target, View source) {
    // The base fields are bound first, and this class's own fields and click listener follow.
    super(target, source);

    this.target = target;

    View view;
    // Throws if the id is missing or the view has the wrong type. The quoted text names the field
    // in that error.
    target.mButtonLayout = Utils.findRequiredViewAsType(source, R.id.w2e_buttons, "field 'mButtonLayout'", WatchToEarnButtonLayout.class);
    target.mWatchToEarnLimitTextView = Utils.findRequiredViewAsType(source, R.id.rewards_summary_w2e_limit_text, "field 'mWatchToEarnLimitTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rewards_summary_dialog_button, "method 'onPositiveButtonPressed'");
    positiveButtonView = view;
    // The debouncing listener drops rapid repeat taps, so onPositiveButtonPressed does not fire
    // twice from one quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View clicked) {
        target.onPositiveButtonPressed();
      }
    });
  }

  @Override
  public void unbind() {
    WatchToEarnRewardsDialogView target = this.target;
    // A null target means unbind already ran once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mButtonLayout = null;
    target.mWatchToEarnLimitTextView = null;

    // Detaching the listener stops the button from keeping a reference to the dialog view.
    positiveButtonView.setOnClickListener(null);
    positiveButtonView = null;

    // The base unbind runs last, after this class's fields and listener are cleared.
    super.unbind();
  }
}
