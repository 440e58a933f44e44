/*
 * Connects ClaimRewardDialogView's annotated fields and click handlers to the views of its
 * inflated layout, and disconnects them again. The one-argument constructor searches the dialog
 * window's decor view, so it is usable only after setContentView. Each field is looked up by id,
 * and the CTA and info views also receive debounced click listeners that call the view's handler
 * methods. unbind nulls every field, removes both listeners and can run only once.
 */
package com.meldelix.words2.referrals.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldelix.wwf3.avatar.ui.AvatarView;
import com.meldelix.wwf2.free.R;

public class ClaimRewardDialogView_ViewBinding implements Unbinder {
  private ClaimRewardDialogView target;

  /**
   * Kept only so that unbind can detach the click listener it installed.
   */
  private View ctaButtonView;

  private View infoButtonView;

  @UiThread
  public ClaimRewardDialogView_ViewBinding(ClaimRewardDialogView target) {
    // getDecorView forces the window's decor to exist, so this must run after the dialog's layout
    // is set, as init does.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ClaimRewardDialogView_ViewBinding(final ClaimRewardDialogView target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong class fails immediately with an error naming the field
    // in the description string.
    target.mTopItemsContainer = Utils.findRequiredViewAsType(source, R.id.claim_reward_top_items_container, "field 'mTopItemsContainer'", FrameLayout.class);
    target.mSubheaderTextView = Utils.findRequiredViewAsType(source, R.id.claim_reward_subheader, "field 'mSubheaderTextView'", TextView.class);
    target.mTitleTextView = Utils.findRequiredViewAsType(source, R.id.claim_reward_title, "field 'mTitleTextView'", TextView.class);
    target.mRewardTitleTextView = Utils.findRequiredViewAsType(source, R.id.claim_reward_icon_header_textview, "field 'mRewardTitleTextView'", TextView.class);
    target.mProfileAvatarView = Utils.findRequiredViewAsType(source, R.id.claim_reward_profile_avatar_view, "field 'mProfileAvatarView'", AvatarView.class);
    // The CTA is fetched once as a plain View so the same object can be cast into the field and
    // given the click listener.
    view = Utils.findRequiredView(source, R.id.claim_reward_cta_button, "field 'mCTAButton' and method 'onClaimCTAClicked'");
    target.mCTAButton = Utils.castView(view, R.id.claim_reward_cta_button, "field 'mCTAButton'", TextView.class);
    ctaButtonView = view;
    // DebouncingOnClickListener ignores rapid repeat taps, so a fast double tap cannot deliver two
    // onRewardClaim calls.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View p0) {
        target.onClaimCTAClicked();
      }
    });
    target.mDivider = Utils.findRequiredViewAsType(source, R.id.claim_reward_divider, "field 'mDivider'", ImageView.class);
    target.mGiftImageView = Utils.findRequiredViewAsType(source, R.id.claim_reward_gift_imageview, "field 'mGiftImageView'", ImageView.class);
    // Handled the same way as the CTA: one lookup fills the field, gets a listener and is
    // remembered for unbind.
    view = Utils.findRequiredView(source, R.id.claim_reward_info, "field 'mInfoButton' and method 'onInfoButtonClicked'");
    target.mInfoButton = Utils.castView(view, R.id.claim_reward_info, "field 'mInfoButton'", ImageView.class);
    infoButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View p0) {
        target.onInfoButtonClicked();
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.claim_reward_recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    // Kept as a plain View, because only its visibility is ever changed.
    target.mWalletView = Utils.findRequiredView(source, R.id.claim_reward_wallet, "field 'mWalletView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ClaimRewardDialogView target = this.target;
    // A second unbind fails here, since the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopItemsContainer = null;
    target.mSubheaderTextView = null;
    target.mTitleTextView = null;
    target.mRewardTitleTextView = null;
    target.mProfileAvatarView = null;
    target.mCTAButton = null;
    target.mDivider = null;
    target.mGiftImageView = null;
    target.mInfoButton = null;
    target.mRecyclerView = null;
    target.mWalletView = null;

    // Removing the listeners drops the anonymous classes' references to the dialog view.
    ctaButtonView.setOnClickListener(null);
    ctaButtonView = null;
    infoButtonView.setOnClickListener(null);
    infoButtonView = null;
  }
}
