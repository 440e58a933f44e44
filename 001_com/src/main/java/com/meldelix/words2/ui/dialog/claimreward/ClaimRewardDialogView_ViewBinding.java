/*
 * Binds the views of a claim-reward dialog layout into the target view's fields and wires two
 * click handlers, then undoes all of it on unbind. The constructor looks up each view in the
 * source hierarchy by resource id, casts it to the field's type, and keeps the two clickable views
 * in its own fields so unbind can detach their listeners. unbind may run only once: it nulls the
 * target's fields, clears both listeners and drops the target, and a second call throws.
 */
package com.meldelix.words2.ui.dialog.claimreward;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldelix.wwf3.avatar.ui.AvatarView;
import com.meldelix.wwf2.free.R;

public class ClaimRewardDialogView_ViewBinding<T extends ClaimRewardDialogView> implements Unbinder {
  /**
   * Set from construction until unbind; the null it holds afterwards is the marker that the
   * bindings are already cleared.
   */
  protected T target;

  /**
   * Kept so unbind can remove the CTA listener without going through the target, whose mCTAButton
   * field is nulled before the listeners are cleared.
   */
  private View ctaButtonView;

  private View infoButtonView;

  @UiThread
  public ClaimRewardDialogView_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails if the id is missing from source or the view is not of the
    // given class; the quoted string names the field in that error.
    target.mTopItemsContainer = Utils.findRequiredViewAsType(source, R.id.claim_reward_top_items_container, "field 'mTopItemsContainer'", FrameLayout.class);
    target.mSubheaderTextView = Utils.findRequiredViewAsType(source, R.id.claim_reward_subheader, "field 'mSubheaderTextView'", TextView.class);
    target.mTitleTextView = Utils.findRequiredViewAsType(source, R.id.claim_reward_title, "field 'mTitleTextView'", TextView.class);
    target.mRewardTitleTextView = Utils.findRequiredViewAsType(source, R.id.claim_reward_icon_header_textview, "field 'mRewardTitleTextView'", TextView.class);
    target.mProfileAvatarView = Utils.findRequiredViewAsType(source, R.id.claim_reward_profile_avatar_view, "field 'mProfileAvatarView'", AvatarView.class);
    // Looked up as a plain View first so the same reference can be stored, cast for the field and
    // given the click listener.
    view = Utils.findRequiredView(source, R.id.claim_reward_cta_button, "field 'mCTAButton' and method 'onClaimCTAClicked'");
    target.mCTAButton = Utils.castView(view, R.id.claim_reward_cta_button, "field 'mCTAButton'", Button.class);
    ctaButtonView = view;
    // A DebouncingOnClickListener guards against repeated rapid taps, so a burst of clicks reaches
    // onClaimCTAClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClaimCTAClicked();
      }
    });
    target.mDivider = Utils.findRequiredViewAsType(source, R.id.claim_reward_divider, "field 'mDivider'", ImageView.class);
    target.mGiftImageView = Utils.findRequiredViewAsType(source, R.id.claim_reward_gift_imageview, "field 'mGiftImageView'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.claim_reward_info, "field 'mInfoButton' and method 'onInfoButtonClicked'");
    target.mInfoButton = Utils.castView(view, R.id.claim_reward_info, "field 'mInfoButton'", ImageView.class);
    infoButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onInfoButtonClicked();
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.claim_reward_recyclerview, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so the null check and the clearing below act on one reference.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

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

    // Clearing the listeners stops the views from holding the anonymous handlers, which capture
    // target.
    ctaButtonView.setOnClickListener(null);
    ctaButtonView = null;
    infoButtonView.setOnClickListener(null);
    infoButtonView = null;

    this.target = null;
  }
}
