/*
 * Connects a W2ReferralsFragment to its inflated layout for ButterKnife. The constructor looks up
 * each view by ID, casts it, stores it in the fragment's fields and attaches one of the nine
 * debounced click listeners. unbind reverses all of that. Views that carry a listener are also
 * kept in private fields, so unbind can detach their listeners after the fragment's fields are
 * cleared. Construction runs on the UI thread with the fragment's inflated root. unbind may run
 * only once, and a second call throws IllegalStateException.
 */
package com.meldelix.words2.ui.referrals;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldelix.words2.ui.common.AvatarView;
import com.meldelix.wwf2.free.R;

public class W2ReferralsFragment_ViewBinding<T extends W2ReferralsFragment> implements Unbinder {
  /**
   * Null after unbind; that null is how a repeated unbind is detected.
   */
  protected T target;

  /**
   * Each of these holds a view that got a click listener, so unbind can remove it;
   * viewBackgroundLayout has no matching fragment field at all.
   */
  private View viewEmailInvite;

  private View viewSmsInvite;

  private View viewMore;

  private View viewThanks;

  private View viewBackgroundGifts;

  private View viewLearnmore;

  private View viewContentContainer;

  private View viewAvatarViewContainer;

  private View viewBackgroundLayout;

  @UiThread
  public W2ReferralsFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Required lookups throw IllegalStateException naming the field when the ID is missing or the
    // type is wrong, so an incomplete layout fails at bind time.
    target.mConfirmationDialogContainer = Utils.findRequiredViewAsType(source, R.id.confirmation_dialog_container, "field 'mConfirmationDialogContainer'", ViewGroup.class);
    // One lookup serves both field and handler: the view is cast into the field, kept for unbind,
    // then given its listener.
    view = Utils.findRequiredView(source, R.id.layout_referrals_gifts, "field 'mBackgroundGifts' and method 'onGiftsClicked'");
    target.mBackgroundGifts = Utils.castView(view, R.id.layout_referrals_gifts, "field 'mBackgroundGifts'", ViewGroup.class);
    viewBackgroundGifts = view;
    view.setOnClickListener(new W2ReferralsFragment_ViewBinding$1(this, target));
    target.mMainGift = Utils.findRequiredViewAsType(source, R.id.layout_referrals_main_gift, "field 'mMainGift'", ImageView.class);
    // Optional lookup: null when the ID is absent, which is why the fragment null-checks this
    // field.
    target.mSecondaryGift = Utils.findOptionalViewAsType(source, R.id.layout_referrals_secondary_gift, "field 'mSecondaryGift'", ImageView.class);
    // Plain findViewById, so a missing view gives null instead of an exception.
    target.mBackgroundPeople = source.findViewById(R.id.layout_referrals_background_people);
    view = Utils.findRequiredView(source, R.id.layout_avatarview_container, "field 'mAvatarViewContainer' and method 'onAvatarViewContainerClicked'");
    target.mAvatarViewContainer = Utils.castView(view, R.id.layout_avatarview_container, "field 'mAvatarViewContainer'", ViewGroup.class);
    viewAvatarViewContainer = view;
    view.setOnClickListener(new W2ReferralsFragment_ViewBinding$2(this, target));
    target.mAvatarView = Utils.findRequiredViewAsType(source, R.id.avatarview, "field 'mAvatarView'", AvatarView.class);
    target.mAvatarGiftImageView = Utils.findRequiredViewAsType(source, R.id.imageview_referrals_avatar_gift, "field 'mAvatarGiftImageView'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.referrals_content_container, "field 'mContentContainer' and method 'onContentContainterClicked'");
    target.mContentContainer = Utils.castView(view, R.id.referrals_content_container, "field 'mContentContainer'", LinearLayout.class);
    viewContentContainer = view;
    view.setOnClickListener(new W2ReferralsFragment_ViewBinding$3(this, target));
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.textview_referrals_title, "field 'mTitle'", TextView.class);
    target.mSubtitle = Utils.findRequiredViewAsType(source, R.id.textview_referrals_subtitle, "field 'mSubtitle'", TextView.class);
    target.mSendInvite = Utils.findRequiredViewAsType(source, R.id.textview_referrals_send_invite, "field 'mSendInvite'", TextView.class);
    // mThanks is typed as View, so no cast is needed here; the fragment checks for Button itself
    // before setting text.
    view = Utils.findRequiredView(source, R.id.button_referrals_thanks, "field 'mThanks' and method 'onThanksButtonClicked'");
    target.mThanks = view;
    viewThanks = view;
    view.setOnClickListener(new W2ReferralsFragment_ViewBinding$4(this, target));
    view = Utils.findRequiredView(source, R.id.imageview_referrals_learnmore, "field 'mLearnmore' and method 'onLearnMoreTextClicked'");
    target.mLearnmore = view;
    viewLearnmore = view;
    view.setOnClickListener(new W2ReferralsFragment_ViewBinding$5(this, target));
    target.mInviteButtonsContainer = Utils.findRequiredViewAsType(source, R.id.invite_buttons_container, "field 'mInviteButtonsContainer'", ViewGroup.class);
    view = Utils.findRequiredView(source, R.id.referrals_email_invite, "field 'mEmailInvite' and method 'onEmailInviteButtonClicked'");
    target.mEmailInvite = view;
    viewEmailInvite = view;
    view.setOnClickListener(new W2ReferralsFragment_ViewBinding$6(this, target));
    view = Utils.findRequiredView(source, R.id.referrals_sms_invite, "field 'mSmsInvite' and method 'onSendLinkButtonClicked'");
    target.mSmsInvite = view;
    viewSmsInvite = view;
    view.setOnClickListener(new W2ReferralsFragment_ViewBinding$7(this, target));
    view = Utils.findRequiredView(source, R.id.referrals_more, "field 'mMore' and method 'onShareTextClicked'");
    target.mMore = view;
    viewMore = view;
    view.setOnClickListener(new W2ReferralsFragment_ViewBinding$8(this, target));
    target.mRewardsRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview_referrals_rewards, "field 'mRewardsRecyclerView'", RecyclerView.class);
    // This view is looked up only to attach the close-on-tap listener and is never stored in the
    // fragment.
    view = Utils.findRequiredView(source, R.id.layout_referrals, "method 'onBackgroundLayoutClicked'");
    viewBackgroundLayout = view;
    view.setOnClickListener(new W2ReferralsFragment_ViewBinding$9(this, target));
  }

  /**
   * Overrides must call super. Fragment fields are cleared first, then each listener is detached
   * and dropped, and target is cleared last.
   */
  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mConfirmationDialogContainer = null;
    target.mBackgroundGifts = null;
    target.mMainGift = null;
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
    target.mMore = null;
    target.mRewardsRecyclerView = null;

    // Each listener holds the fragment, so leaving listeners on views that outlive the binding
    // would keep the fragment reachable.
    viewBackgroundGifts.setOnClickListener(null);
    viewBackgroundGifts = null;
    viewAvatarViewContainer.setOnClickListener(null);
    viewAvatarViewContainer = null;
    viewContentContainer.setOnClickListener(null);
    viewContentContainer = null;
    viewThanks.setOnClickListener(null);
    viewThanks = null;
    viewLearnmore.setOnClickListener(null);
    viewLearnmore = null;
    viewEmailInvite.setOnClickListener(null);
    viewEmailInvite = null;
    viewSmsInvite.setOnClickListener(null);
    viewSmsInvite = null;
    viewMore.setOnClickListener(null);
    viewMore = null;
    viewBackgroundLayout.setOnClickListener(null);
    viewBackgroundLayout = null;

    // Clearing target arms the check at the top, so any further call fails fast.
    this.target = null;
  }
}
