/*
 * Binds RewardsSummaryDialogView's RecyclerView field and wires its continue button to
 * onPositiveButtonPressed, looking both up in the dialog window's decor view by default. unbind()
 * clears the field and the click listener and can run only once; a second call throws.
 */
package com.meldelix.wwf3.rewardssummary.ui;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldelix.wwf3.R;

public class RewardsSummaryDialogView_ViewBinding implements Unbinder {
  private RewardsSummaryDialogView target;

  private View positiveButtonView;

  @UiThread
  public RewardsSummaryDialogView_ViewBinding(RewardsSummaryDialogView target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RewardsSummaryDialogView_ViewBinding(final RewardsSummaryDialogView target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with a message naming the field or method when the id is missing from
    // the layout.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rewards_summary_dialog_recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.rewards_summary_dialog_button, "method 'onPositiveButtonPressed'");
    positiveButtonView = view;
    // DebouncingOnClickListener drops rapid repeat taps, so one press leads to one finish(true).
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPositiveButtonPressed();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RewardsSummaryDialogView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;

    positiveButtonView.setOnClickListener(null);
    positiveButtonView = null;
  }
}
