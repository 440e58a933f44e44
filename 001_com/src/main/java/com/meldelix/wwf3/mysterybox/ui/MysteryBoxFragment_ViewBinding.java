/*
 * Butter Knife binding for MysteryBoxFragment: the constructor looks up every view the fragment
 * uses in the given root view, assigns it to the matching fragment field and wires two click
 * handlers. unbind() reverses all of this. Construction must run on the UI thread after the layout
 * is inflated, and unbind() may run at most once per binding.
 */
package com.meldelix.wwf3.mysterybox.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.meldelix.words2.ui.common.widget.Words2ProgressView;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.eventchallenge.ui.ScoreEventProgressView;
import com.meldelix.wwf3.inventory.ui.InventoryBarView;
import com.meldelix.wwf3.watchtoearn.ui.WatchToEarnButtonLayout;

public class MysteryBoxFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind(), which is how a second unbind() call is detected.
   */
  private MysteryBoxFragment target;

  /**
   * Kept only so that unbind() can remove the click listener it set.
   */
  private View backingContainerView;

  private View closeButtonView;

  @UiThread
  public MysteryBoxFragment_ViewBinding(final MysteryBoxFragment target, View source) {
    this.target = target;

    // Reused holder for the two views that get both a field and a click listener.
    View view;
    // findRequiredViewAsType throws IllegalStateException if the id is missing from the layout or
    // the view is not of the given class; the quoted text names the field in that error.
    target.mMysteryBoxForeground = Utils.findRequiredViewAsType(source, R.id.mystery_box_foreground, "field 'mMysteryBoxForeground'", LottieAnimationView.class);
    target.mMysteryBoxBackground = Utils.findRequiredViewAsType(source, R.id.mystery_box_background, "field 'mMysteryBoxBackground'", LottieAnimationView.class);
    target.mMysteryBoxForeground2 = Utils.findRequiredViewAsType(source, R.id.mystery_box_foreground_2, "field 'mMysteryBoxForeground2'", LottieAnimationView.class);
    target.mMysteryBoxBackground2 = Utils.findRequiredViewAsType(source, R.id.mystery_box_background_2, "field 'mMysteryBoxBackground2'", LottieAnimationView.class);
    target.mLoadingSpinner = Utils.findRequiredViewAsType(source, R.id.mystery_box_loading_spinner, "field 'mLoadingSpinner'", Words2ProgressView.class);
    target.mMysteryBoxAnimationHolder = Utils.findRequiredView(source, R.id.mystery_box_animation_holder, "field 'mMysteryBoxAnimationHolder'");
    // Looked up untyped first, so the same view can be cast to the field's type and can also
    // receive a listener.
    view = Utils.findRequiredView(source, R.id.mystery_box_backing_container, "field 'mMysteryBoxBackingContainer' and method 'onMysteryBoxClicked'");
    target.mMysteryBoxBackingContainer = Utils.castView(view, R.id.mystery_box_backing_container, "field 'mMysteryBoxBackingContainer'", ViewGroup.class);
    backingContainerView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap reaches
    // onMysteryBoxClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onMysteryBoxClicked();
      }
    });
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.mystery_box_title, "field 'mTitle'", TextView.class);
    target.mSubTitle = Utils.findRequiredViewAsType(source, R.id.mystery_box_sub_title, "field 'mSubTitle'", TextView.class);
    target.mDescription = Utils.findRequiredViewAsType(source, R.id.mystery_box_description_text, "field 'mDescription'", TextView.class);
    target.mInstruction = Utils.findRequiredViewAsType(source, R.id.mystery_box_tap_instruction_text, "field 'mInstruction'", TextView.class);
    // The close button's click handler is getConfirmButtonClicked, as the description string
    // records.
    view = Utils.findRequiredView(source, R.id.mystery_box_close, "field 'mCloseButton' and method 'getConfirmButtonClicked'");
    target.mCloseButton = Utils.castView(view, R.id.mystery_box_close, "field 'mCloseButton'", TextView.class);
    closeButtonView = view;
    // Debounced like the backing container, so a double tap calls getConfirmButtonClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.getConfirmButtonClicked();
      }
    });
    target.mCenter = Utils.findRequiredView(source, R.id.mystery_box_center_point, "field 'mCenter'");
    target.mInventoryBar = Utils.findRequiredViewAsType(source, R.id.mystery_box_inventory_bar, "field 'mInventoryBar'", InventoryBarView.class);
    target.mDooberEventProgressBar = Utils.findRequiredViewAsType(source, R.id.doober_event_progress_view, "field 'mDooberEventProgressBar'", ScoreEventProgressView.class);
    target.mWatchToEarnButtonLayout = Utils.findRequiredViewAsType(source, R.id.mystery_box_w2e_buttons, "field 'mWatchToEarnButtonLayout'", WatchToEarnButtonLayout.class);
    // Packs six reward views in id order, so mRewardViews[0] is mystery_box_reward_0 and
    // mRewardViews[5] is mystery_box_reward_5. All six must exist, or binding fails.
    target.mRewardViews = Utils.arrayOf(Utils.findRequiredViewAsType(source, R.id.mystery_box_reward_0, "field 'mRewardViews'", MysteryBoxRewardView.class), Utils.findRequiredViewAsType(source, R.id.mystery_box_reward_1, "field 'mRewardViews'", MysteryBoxRewardView.class), Utils.findRequiredViewAsType(source, R.id.mystery_box_reward_2, "field 'mRewardViews'", MysteryBoxRewardView.class), Utils.findRequiredViewAsType(source, R.id.mystery_box_reward_3, "field 'mRewardViews'", MysteryBoxRewardView.class), Utils.findRequiredViewAsType(source, R.id.mystery_box_reward_4, "field 'mRewardViews'", MysteryBoxRewardView.class), Utils.findRequiredViewAsType(source, R.id.mystery_box_reward_5, "field 'mRewardViews'", MysteryBoxRewardView.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    MysteryBoxFragment target = this.target;
    // Checked before anything is cleared, so a second call fails with a clear message instead of a
    // NullPointerException on the cleared saved views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so the binding drops its reference to the fragment before the fields are
    // reset.
    this.target = null;

    // Nulling the fields means the fragment no longer holds these views after unbinding.
    target.mMysteryBoxForeground = null;
    target.mMysteryBoxBackground = null;
    target.mMysteryBoxForeground2 = null;
    target.mMysteryBoxBackground2 = null;
    target.mLoadingSpinner = null;
    target.mMysteryBoxAnimationHolder = null;
    target.mMysteryBoxBackingContainer = null;
    target.mTitle = null;
    target.mSubTitle = null;
    target.mDescription = null;
    target.mInstruction = null;
    target.mCloseButton = null;
    target.mCenter = null;
    target.mInventoryBar = null;
    target.mDooberEventProgressBar = null;
    target.mWatchToEarnButtonLayout = null;
    target.mRewardViews = null;

    // Listeners are removed because each anonymous listener captures target, which would otherwise
    // keep the fragment reachable from its views.
    backingContainerView.setOnClickListener(null);
    backingContainerView = null;
    closeButtonView.setOnClickListener(null);
    closeButtonView = null;
  }
}
