/*
 * Looks up every view field of TilesetCompletionDialogView by id and wires its close and equip
 * buttons to their click methods; unbind undoes all of it. The single-argument constructor
 * searches the window's decor view, so it only finds views after setContentView has run, as
 * onCreate does before ButterKnife.bind. The button views are also kept here so their listeners
 * can be removed later.
 */
package com.meldelix.wwf3.customtile.ui.rewardsflowdialogs;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.meldelix.wwf3.R;

public class TilesetCompletionDialogView_ViewBinding implements Unbinder {
  private TilesetCompletionDialogView mTarget;

  private View mCloseButtonView;

  private View mEquipButtonView;

  @UiThread
  public TilesetCompletionDialogView_ViewBinding(TilesetCompletionDialogView target) {
    // The window's decor view is the search root, so the content layout must already be set,
    // otherwise each required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TilesetCompletionDialogView_ViewBinding(final TilesetCompletionDialogView target, View source) {
    mTarget = target;

    View view;
    // A required lookup throws an IllegalStateException naming the field if the id is absent or
    // the view has the wrong type.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.customtile_completion_dialog_header, "field 'mTitle'", TextView.class);
    target.mSubTitle = Utils.findRequiredViewAsType(source, R.id.customtile_completion_dialog_subheader, "field 'mSubTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.customtile_completion_dialog_button, "field 'mCloseButton' and method 'onCloseClicked'");
    target.mCloseButton = Utils.castView(view, R.id.customtile_completion_dialog_button, "field 'mCloseButton'", Button.class);
    // The button view is kept so unbind can detach its listener after the target's field is
    // cleared.
    mCloseButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The debouncing listener ignores a second tap that comes before it re-enables, so a
        // double tap does not close the dialog twice.
        target.onCloseClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.customtile_completion_dialog_equip_button, "field 'mEquipButton' and method 'onEquipClicked'");
    target.mEquipButton = Utils.castView(view, R.id.customtile_completion_dialog_equip_button, "field 'mEquipButton'", Button.class);
    mEquipButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Also debounced, so one quick double tap does not ask the presenter to set the active
        // tileset twice.
        target.onEquipClicked();
      }
    });
    target.mTileImageView = Utils.findRequiredViewAsType(source, R.id.customtile_completion_dialog_tile, "field 'mTileImageView'", ImageView.class);
    target.mGreyAnimation = Utils.findRequiredViewAsType(source, R.id.customtile_completion_dialog_common_grey_reveal_animation, "field 'mGreyAnimation'", LottieAnimationView.class);
    target.mSparklesAnimation = Utils.findRequiredViewAsType(source, R.id.customtile_completion_dialog_common_sparkles_animation, "field 'mSparklesAnimation'", LottieAnimationView.class);
    target.mSparklesAnimation2 = Utils.findRequiredViewAsType(source, R.id.customtile_completion_dialog_ending_sparkles_animation, "field 'mSparklesAnimation2'", LottieAnimationView.class);
    target.mRareIntroAnimation = Utils.findRequiredViewAsType(source, R.id.customtile_completion_dialog_rare_animation_reveal, "field 'mRareIntroAnimation'", LottieAnimationView.class);
    target.mRareIntroAnimationLightFlash = Utils.findRequiredViewAsType(source, R.id.customtile_completion_dialog_rare_animation_light_flash, "field 'mRareIntroAnimationLightFlash'", LottieAnimationView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TilesetCompletionDialogView target = mTarget;
    // A second unbind throws, because mTarget is cleared on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    mTarget = null;

    // Clearing the fields stops the dialog from keeping the views alive after unbinding.
    target.mTitle = null;
    target.mSubTitle = null;
    target.mCloseButton = null;
    target.mEquipButton = null;
    target.mTileImageView = null;
    target.mGreyAnimation = null;
    target.mSparklesAnimation = null;
    target.mSparklesAnimation2 = null;
    target.mRareIntroAnimation = null;
    target.mRareIntroAnimationLightFlash = null;

    // The click listeners are removed last, through the stored views, since the target's fields
    // are already null.
    mCloseButtonView.setOnClickListener(null);
    mCloseButtonView = null;
    mEquipButtonView.setOnClickListener(null);
    mEquipButtonView = null;
  }
}
