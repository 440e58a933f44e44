/*
 * Wires the referrals fragment's views and taps by hand with Butter Knife helpers. The constructor
 * finds each view in source, casts it and stores it in the fragment's field. For tappable views it
 * also installs a DebouncingOnClickListener that calls the matching fragment handler. It keeps its
 * own reference to each view that got a listener so unbind can detach it. unbind clears the
 * fragment's fields, then removes those listeners, and works only once.
 */
package com.meldelix.words2.referrals.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldelix.wwf3.avatar.ui.AvatarView;
import com.meldelix.words2.common.widget.OneButton;
import com.meldelix.wwf2.free.R;

public class W2ReferralsFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind; it serves as the already-unbound marker.
   */
  private W2ReferralsFragment target;

  /**
   * Kept only so unbind can remove this view's click listener; the view fields below follow the
   * same pattern, one per bound handler.
   */
  private View giftsView;

  private View avatarViewContainerView;

  private View contentContainerView;

  private View thanksView;

  private View learnMoreView;

  private View emailInviteView;

  private View smsInviteView;

  private View fbMessengerInviteView;

  private View moreView;

  private View backgroundLayoutView;

  /**
   * Must run on the UI thread. Required lookups throw an IllegalStateException naming the field
   * when the id is absent or the type is wrong, so a layout missing any required id fails here.
   */
  @UiThread
  public W2ReferralsFragment_ViewBinding(final W2ReferralsFragment target, View source) {
    this.target = target;

    target.mConfirmationDialogContainer = Utils.findRequiredViewAsType(source, R.id.confirmation_dialog_container, "field 'mConfirmationDialogContainer'", ViewGroup.class);
    View view;
    // The description names both the field and the method because one view serves both. castView
    // then checks the type separately.
    view = Utils.findRequiredView(source, R.id.layout_referrals_gifts, "field 'mBackgroundGifts' and method 'onGiftsClicked'");
    target.mBackgroundGifts = Utils.castView(view, R.id.layout_referrals_gifts, "field 'mBackgroundGifts'", ViewGroup.class);
    giftsView = view;
    // Butter Knife's debouncing listener ignores a click that arrives before an earlier one has
    // finished posting, so a rapid double tap fires the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // target is the captured final parameter, so this call still reaches the fragment after
        // this.target is cleared. Removing the listener in unbind is what stops that.
        target.onGiftsClicked();
      }
    });
    target.mCloseButton = Utils.findRequiredViewAsType(source, R.id.referrals_close_button, "field 'mCloseButton'", ImageView.class);
    target.mMainGift = Utils.findRequiredViewAsType(source, R.id.layout_referrals_main_gift, "field 'mMainGift'", ImageView.class);
    // Unlike the required lookups, this returns null instead of throwing when the id is absent,
    // which matches the fragment's @Nullable field.
    target.mSecondaryGift = Utils.findOptionalViewAsType(source, R.id.layout_referrals_secondary_gift, "field 'mSecondaryGift'", ImageView.class);
    // Plain findViewById is also null when the id is absent and does no type check, which is fine
    // because the field is a View.
    target.mBackgroundPeople = source.findViewById(R.id.layout_referrals_background_people);
    view = Utils.findRequiredView(source, R.id.layout_avatarview_container, "field 'mAvatarViewContainer' and method 'onAvatarViewContainerClicked'");
    target.mAvatarViewContainer = Utils.castView(view, R.id.layout_avatarview_container, "field 'mAvatarViewContainer'", ViewGroup.class);
    avatarViewContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAvatarViewContainerClicked();
      }
    });
    target.mAvatarView = Utils.findRequiredViewAsType(source, R.id.avatarview, "field 'mAvatarView'", AvatarView.class);
    target.mAvatarGiftImageView = Utils.findRequiredViewAsType(source, R.id.imageview_referrals_avatar_gift, "field 'mAvatarGiftImageView'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.referrals_content_container, "field 'mContentContainer' and method 'onContentContainterClicked'");
    target.mContentContainer = Utils.castView(view, R.id.referrals_content_container, "field 'mContentContainer'", LinearLayout.class);
    contentContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onContentContainterClicked();
      }
    });
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.textview_referrals_title, "field 'mTitle'", TextView.class);
    target.mSubtitle = Utils.findRequiredViewAsType(source, R.id.textview_referrals_subtitle, "field 'mSubtitle'", TextView.class);
    target.mSendInvite = Utils.findRequiredViewAsType(source, R.id.textview_referrals_send_invite, "field 'mSendInvite'", TextView.class);
    view = Utils.findRequiredView(source, R.id.button_referrals_thanks, "field 'mThanks' and method 'onThanksButtonClicked'");
    target.mThanks = Utils.castView(view, R.id.button_referrals_thanks, "field 'mThanks'", OneButton.class);
    thanksView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onThanksButtonClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.imageview_referrals_learnmore, "field 'mLearnmore' and method 'onLearnMoreTextClicked'");
    // No cast is needed because mLearnmore is declared as a plain View; the same holds for the
    // invite views and mMore below.
    target.mLearnmore = view;
    learnMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLearnMoreTextClicked();
      }
    });
    target.mInviteButtonsContainer = Utils.findRequiredViewAsType(source, R.id.invite_buttons_container, "field 'mInviteButtonsContainer'", ViewGroup.class);
    view = Utils.findRequiredView(source, R.id.referrals_email_invite, "field 'mEmailInvite' and method 'onEmailInviteButtonClicked'");
    target.mEmailInvite = view;
    emailInviteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onEmailInviteButtonClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.referrals_sms_invite, "field 'mSmsInvite' and method 'onSendLinkButtonClicked'");
    target.mSmsInvite = view;
    smsInviteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSendLinkButtonClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.referrals_fb_messenger_invite, "field 'mFBMessengerInvite' and method 'onFBMessengerInviteButtonClicked'");
    target.mFBMessengerInvite = view;
    fbMessengerInviteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onFBMessengerInviteButtonClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.referrals_more, "field 'mMore' and method 'onShareTextClicked'");
    target.mMore = view;
    moreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onShareTextClicked();
      }
    });
    target.mRewardsRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview_referrals_rewards, "field 'mRewardsRecyclerView'", RecyclerView.class);
    // layout_referrals has no field; only its click handler is bound, and that handler asks the
    // presenter to close.
    view = Utils.findRequiredView(source, R.id.layout_referrals, "method 'onBackgroundLayoutClicked'");
    backgroundLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBackgroundLayoutClicked();
      }
    });
  }

  /**
   * The view references below are dereferenced without null checks. That holds because the
   * constructor either set every one or threw.
   */
  @Override
  @CallSuper
  public void unbind() {
    W2ReferralsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mConfirmationDialogContainer = null;
    target.mBackgroundGifts = null;
    target.mCloseButton = null;
    target.mMainGift = null;
    // These two may already be null when the layout lacks them; assigning null again has no
    // effect.
    target.mSecondaryGift = null;
    target.mBackgroundPeople = null;
    target.mAvatarViewContainer = null;
    target.mAvatarView = null;
    target.mAvatarGiftImageView = null;
    target.mContentContainer = null;
    target.mTitle = null;
    target.mSubtitle = null;
    target.mSendInvite = null;
    target.mThanks = null;
    target.mLearnmore = null;
    target.mInviteButtonsContainer = null;
    target.mEmailInvite = null;
    target.mSmsInvite = null;
    target.mFBMessengerInvite = null;
    target.mMore = null;
    target.mRewardsRecyclerView = null;

    // Detaching the listeners stops a late tap from calling handlers on a fragment whose view
    // fields have just been cleared.
    giftsView.setOnClickListener(null);
    giftsView = null;
    avatarViewContainerView.setOnClickListener(null);
    avatarViewContainerView = null;
    contentContainerView.setOnClickListener(null);
    contentContainerView = null;
    thanksView.setOnClickListener(null);
    thanksView = null;
    learnMoreView.setOnClickListener(null);
    learnMoreView = null;
    emailInviteView.setOnClickListener(null);
    emailInviteView = null;
    smsInviteView.setOnClickListener(null);
    smsInviteView = null;
    fbMessengerInviteView.setOnClickListener(null);
    fbMessengerInviteView = null;
    moreView.setOnClickListener(null);
    moreView = null;
    backgroundLayoutView.setOnClickListener(null);
    backgroundLayoutView = null;
  }
}
