/*
 * Binds the views of a rewards dialog layout onto the fields of a GenericLottieRewardsDialogView,
 * wires its two buttons to click handlers, and undoes all of it in unbind. The one-argument
 * constructor searches the dialog window's decor view, and the two-argument constructor does the
 * actual lookups. Required ids throw when they are missing, while optional ids leave their field
 * null. The click-wired views are kept in fields so that unbind can detach their listeners, and
 * unbind may run only once per binding.
 */
package com.meldelix.wwf3.common.dialogs.reward;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.meldelix.wwf3.avatar.ui.AvatarView;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.eventchallenge.ui.ScoreEventProgressView;

public class GenericLottieRewardsDialogView_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; when it is null, the bindings have already been
   * released.
   */
  private GenericLottieRewardsDialogView target;

  /**
   * Kept so that unbind can remove the click listener from the required button.
   */
  private View buttonView;

  /**
   * Stays null when the layout has no progress button, and unbind checks for that before it
   * detaches a listener.
   */
  private View progressButtonView;

  @UiThread
  public GenericLottieRewardsDialogView_ViewBinding(GenericLottieRewardsDialogView target) {
    // Uses the window's decor view as the search root, so target.getWindow() must already return a
    // window when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GenericLottieRewardsDialogView_ViewBinding(final GenericLottieRewardsDialogView target,
      View source) {
    this.target = target;

    View view;
    // Required lookups throw if the id is absent or has the wrong type. Optional lookups, such as
    // the next two, set the field to null instead, so code that uses those fields must check for
    // null.
    target.mRewardsContainer = Utils.findRequiredViewAsType(source, R.id.generic_rewards_container, "field 'mRewardsContainer'", ViewGroup.class);
    target.mDooberProgressBar = Utils.findOptionalViewAsType(source, R.id.generic_rewards_doober_progress_bar, "field 'mDooberProgressBar'", ScoreEventProgressView.class);
    target.mRewardsMainContainer = Utils.findOptionalViewAsType(source, R.id.generic_rewards_main_container, "field 'mRewardsMainContainer'", LinearLayout.class);
    target.mContentViewsContainer = Utils.findRequiredView(source, R.id.generic_rewards_dialog_content, "field 'mContentViewsContainer'");
    target.mParticleAnimationView = Utils.findRequiredViewAsType(source, R.id.animation_view_particle, "field 'mParticleAnimationView'", LottieAnimationView.class);
    target.mCenterAnimationView = Utils.findRequiredViewAsType(source, R.id.animation_view_center, "field 'mCenterAnimationView'", LottieAnimationView.class);
    target.mImageBadge = Utils.findRequiredViewAsType(source, R.id.image_badge, "field 'mImageBadge'", ImageView.class);
    target.mProfileAvatarView = Utils.findRequiredViewAsType(source, R.id.avatar_view, "field 'mProfileAvatarView'", AvatarView.class);
    target.mPreTitleView = Utils.findRequiredViewAsType(source, R.id.generic_rewards_dialog_pretitle, "field 'mPreTitleView'", TextView.class);
    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.generic_rewards_dialog_title, "field 'mTitleView'", TextView.class);
    target.mPostTitleView = Utils.findRequiredViewAsType(source, R.id.generic_rewards_dialog_posttitle, "field 'mPostTitleView'", TextView.class);
    target.mSubtitleView = Utils.findRequiredViewAsType(source, R.id.generic_rewards_dialog_subtitle, "field 'mSubtitleView'", TextView.class);
    // One lookup serves both the mButton field and its click handler. The debouncing listener
    // filters rapid repeated clicks before it calls onButtonClicked.
    view = Utils.findRequiredView(source, R.id.generic_rewards_dialog_button, "field 'mButton' and method 'onButtonClicked'");
    target.mButton = Utils.castView(view, R.id.generic_rewards_dialog_button, "field 'mButton'", TextView.class);
    buttonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonClicked();
      }
    });
    target.mWordTilesContainer = Utils.findOptionalViewAsType(source, R.id.reward_tiles_container, "field 'mWordTilesContainer'", RelativeLayout.class);
    target.mWordTiles = Utils.findOptionalViewAsType(source, R.id.generic_rewards_word_tiles, "field 'mWordTiles'", ImageView.class);
    target.mWordTilesCheckmark = Utils.findOptionalViewAsType(source, R.id.generic_rewards_word_tiles_completed, "field 'mWordTilesCheckmark'", ImageView.class);
    target.mDooberImage = Utils.findOptionalViewAsType(source, R.id.doober_image, "field 'mDooberImage'", ImageView.class);
    // A plain findViewById makes the progress button optional. castView passes a null view
    // through, so mProgressButton can be null, and the listener is attached only when the view
    // exists.
    view = source.findViewById(R.id.generic_rewards_progress_button);
    target.mProgressButton = Utils.castView(view, R.id.generic_rewards_progress_button, "field 'mProgressButton'", TextView.class);
    if (view != null) {
      progressButtonView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onProgressButtonClicked();
        }
      });
    }
    // The progress view is required, so layouts without it fail here at bind time.
    target.mProgress = Utils.findRequiredView(source, R.id.generic_rewards_dialog_progress, "field 'mProgress'");
  }

  @Override
  @CallSuper
  public void unbind() {
    GenericLottieRewardsDialogView target = this.target;
    // A second unbind on the same binding throws here, because target was nulled by the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRewardsContainer = null;
    target.mDooberProgressBar = null;
    target.mRewardsMainContainer = null;
    target.mContentViewsContainer = null;
    target.mParticleAnimationView = null;
    target.mCenterAnimationView = null;
    target.mImageBadge = null;
    target.mProfileAvatarView = null;
    target.mPreTitleView = null;
    target.mTitleView = null;
    target.mPostTitleView = null;
    target.mSubtitleView = null;
    target.mButton = null;
    target.mWordTilesContainer = null;
    target.mWordTiles = null;
    target.mWordTilesCheckmark = null;
    target.mDooberImage = null;
    target.mProgressButton = null;
    target.mProgress = null;

    // The constructor always sets buttonView, so it needs no null check here, unlike the optional
    // progress button below.
    buttonView.setOnClickListener(null);
    buttonView = null;
    if (progressButtonView != null) {
      progressButtonView.setOnClickListener(null);
      progressButtonView = null;
    }
  }
}
