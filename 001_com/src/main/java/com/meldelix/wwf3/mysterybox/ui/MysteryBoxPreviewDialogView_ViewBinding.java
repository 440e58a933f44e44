/*
 * ButterKnife binding for MysteryBoxPreviewDialogView. The constructor looks up five views by id
 * and stores them into the target's fields, then wires the close button to onCloseClicked through
 * a debouncing listener. unbind() clears those fields and the click listener, and it may run only
 * once per binding.
 */
package com.meldelix.wwf3.mysterybox.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldelix.wwf3.R;

public class MysteryBoxPreviewDialogView_ViewBinding implements Unbinder {
  private MysteryBoxPreviewDialogView target;

  private View closeView;

  /**
   * Uses the dialog window's decor view as the root for all the id lookups.
   */
  @UiThread
  public MysteryBoxPreviewDialogView_ViewBinding(MysteryBoxPreviewDialogView target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MysteryBoxPreviewDialogView_ViewBinding(final MysteryBoxPreviewDialogView target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from the layout or the view has the wrong
    // type. The layout must be inflated before this runs.
    target.mContainer = Utils.findRequiredViewAsType(source, R.id.mystery_box_preview_container, "field 'mContainer'", ViewGroup.class);
    target.mDialogContainer = Utils.findRequiredViewAsType(source, R.id.mystery_box_preview_dialog_container, "field 'mDialogContainer'", ViewGroup.class);
    target.mMysteryBoxImage = Utils.findRequiredViewAsType(source, R.id.mystery_box_preview_image, "field 'mMysteryBoxImage'", ImageView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.mystery_box_preview_title, "field 'mTitle'", TextView.class);
    target.mRewardRecyclerView = Utils.findRequiredViewAsType(source, R.id.mystery_box_preview_reward_recyclerview, "field 'mRewardRecyclerView'", RecyclerView.class);
    // The close view is kept in a field so that unbind() can remove its listener.
    view = Utils.findRequiredView(source, R.id.mystery_box_preview_close, "method 'onCloseClicked'");
    closeView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so one tap triggers at most one close.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onCloseClicked();
      }
    });
  }

  /**
   * After the first call, target is null, so a second call throws IllegalStateException instead of
   * clearing things twice.
   */
  @Override
  @CallSuper
  public void unbind() {
    MysteryBoxPreviewDialogView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContainer = null;
    target.mDialogContainer = null;
    target.mMysteryBoxImage = null;
    target.mTitle = null;
    target.mRewardRecyclerView = null;

    closeView.setOnClickListener(null);
    closeView = null;
  }
}
