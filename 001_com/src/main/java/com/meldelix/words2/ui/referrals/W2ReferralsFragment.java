/*
 * Shows the referrals screen as a fragment that renders only what its injected presenter asks for
 * through the W2ReferralsView methods, and passes taps back to that presenter. onCreateView
 * inflates the layout and binds the view fields. It then has the application's Dagger component
 * inject the presenter and rewardsAdapter, and only after that attaches the adapter to the rewards
 * list. setupSenderDialog and setupRecipientDialog switch the same views between two arrangements.
 * Every setter touches bound views, so none may run before onCreateView.
 */
package com.meldelix.words2.ui.referrals;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.DrawableRes;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.presenter.MvpFragment;
import com.meldelix.words2.ui.common.AvatarView;
import com.meldelix.words2.ui.common.AvatarViewData;
import com.meldelix.words2.ui.main.gamelist.RecyclerViewAdapter;
import com.meldelix.words2.ui.main.gamelist.celldata.RecyclerViewPresenter;
import com.meldelix.wwf2.free.R;

import java.util.List;

import javax.inject.Inject;

public class W2ReferralsFragment extends MvpFragment<W2ReferralsViewPresenter> implements W2ReferralsView
{
    @BindView(R.id.referrals_content_container) protected LinearLayout mContentContainer;
    @BindView(R.id.layout_avatarview_container) protected ViewGroup mAvatarViewContainer;
    @BindView(R.id.textview_referrals_title) protected TextView mTitle;
    @BindView(R.id.textview_referrals_subtitle) protected TextView mSubtitle;
    @BindView(R.id.textview_referrals_send_invite) protected TextView mSendInvite;
    @BindView(R.id.button_referrals_thanks) protected View mThanks;
    @BindView(R.id.imageview_referrals_avatar_gift) protected ImageView mAvatarGiftImageView;
    @BindView(R.id.imageview_referrals_learnmore) protected View mLearnmore;
    @BindView(R.id.recyclerview_referrals_rewards) protected RecyclerView mRewardsRecyclerView;
    @BindView(R.id.referrals_email_invite) protected View mEmailInvite;
    @BindView(R.id.referrals_sms_invite) protected View mSmsInvite;
    @BindView(R.id.referrals_more) protected View mMore;
    /**
     * May be absent from the inflated layout, in which case it stays null; every use below checks
     * for that first.
     */
    @BindView(R.id.layout_referrals_background_people) @Nullable protected View mBackgroundPeople;
    @BindView(R.id.layout_referrals_gifts) protected ViewGroup mBackgroundGifts;
    @BindView(R.id.layout_referrals_main_gift) protected ImageView mMainGift;
    /**
     * Bound by an optional lookup, so it is null when the layout lacks it.
     */
    @BindView(R.id.layout_referrals_secondary_gift) @Nullable protected ImageView mSecondaryGift;
    @BindView(R.id.invite_buttons_container) protected ViewGroup mInviteButtonsContainer;
    @BindView(R.id.avatarview) protected AvatarView mAvatarView;
    @BindView(R.id.confirmation_dialog_container) protected ViewGroup mConfirmationDialogContainer;

    /**
     * Set during the inject call in onCreateView, so it is null before then;
     * setRecyclerViewPresenters guards against that.
     */
    @Inject
    protected RecyclerViewAdapter rewardsAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View root = inflater.inflate(getLayoutId(), container, false);
        ButterKnife.bind(this, root);

        // Builds a subcomponent whose module holds this fragment, then injects the presenter and
        // rewardsAdapter, which must be set before setAdapter below.
        Words2Application.getInstance().getWords2DxComponent()
                .newReferralsViewDxComponent(new W2ReferralsDxModule(this)).inject(this);

        mRewardsRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        mRewardsRecyclerView.setAdapter(rewardsAdapter);

        // Disable item change animations
        RecyclerView.ItemAnimator itemAnimator = mRewardsRecyclerView.getItemAnimator();
        // Change animations make a row animate whenever the adapter reports it changed; the type
        // check is needed because only SimpleItemAnimator exposes this switch.
        if (itemAnimator instanceof SimpleItemAnimator) {
            SimpleItemAnimator simpleItemAnimator = (SimpleItemAnimator) itemAnimator;
            simpleItemAnimator.setSupportsChangeAnimations(false);
        }

        return root;
    }

    /**
     * Sender arrangement: gifts art, people art, invite prompt, learn more and the email, SMS and
     * more views are shown, while the avatar area and thanks button are hidden.
     */
    @Override
    public void setupSenderDialog(@Nullable CharSequence title, @Nullable CharSequence subtitle) {
        ((ViewGroup.MarginLayoutParams) mContentContainer.getLayoutParams()).topMargin = getResources().getDimensionPixelSize(R.dimen.referrals_sender_dialog_container_margin_top);
        // The top margin was changed on the existing params object, which does not by itself
        // schedule a layout, so this request makes it apply.
        mContentContainer.requestLayout();

        // Replace the title's layout params
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        // Only the top margin is set; the others are zero, so margins from the XML are dropped.
        // The title's parent must be a LinearLayout for these params to apply.
        params.setMargins(0, getResources().getDimensionPixelSize(R.dimen.referrals_sender_dialog_title_margin_top), 0, 0);
        params.gravity = android.view.Gravity.CENTER_HORIZONTAL;
        mTitle.setLayoutParams(params);

        setTitleAndSubtitle(title, subtitle);
        mAvatarViewContainer.setVisibility(View.GONE);
        mBackgroundGifts.setVisibility(View.VISIBLE);
        if (mBackgroundPeople != null) {
            mBackgroundPeople.setVisibility(View.VISIBLE);
        }
        mAvatarView.setVisibility(View.GONE);
        mThanks.setVisibility(View.GONE);
        mSendInvite.setVisibility(View.VISIBLE);
        mLearnmore.setVisibility(View.VISIBLE);
        mInviteButtonsContainer.setVisibility(View.VISIBLE);
        mEmailInvite.setVisibility(View.VISIBLE);
        mSmsInvite.setVisibility(View.VISIBLE);
        mMore.setVisibility(View.VISIBLE);
    }

    /**
     * Recipient arrangement: avatar area, avatar, thanks button and learn more are shown; gifts,
     * people art, invite prompt and invite_buttons_container are hidden. Unlike sender mode, the
     * email, SMS and more views are not set one by one.
     */
    @Override
    public void setupRecipientDialog(@Nullable CharSequence title, @Nullable CharSequence subtitle) {
        ((ViewGroup.MarginLayoutParams) mContentContainer.getLayoutParams()).topMargin = getResources().getDimensionPixelSize(R.dimen.referrals_recipient_dialog_container_margin_top);
        mContentContainer.requestLayout();

        // Replace the title's layout params
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        // Same replacement as in sender mode, using the recipient title margin.
        params.setMargins(0, getResources().getDimensionPixelSize(R.dimen.referrals_recipient_dialog_title_margin_top), 0, 0);
        params.gravity = android.view.Gravity.CENTER_HORIZONTAL;
        mTitle.setLayoutParams(params);

        setTitleAndSubtitle(title, subtitle);
        mAvatarViewContainer.setVisibility(View.VISIBLE);
        mBackgroundGifts.setVisibility(View.GONE);
        if (mBackgroundPeople != null) {
            mBackgroundPeople.setVisibility(View.GONE);
        }
        mAvatarView.setVisibility(View.VISIBLE);
        mThanks.setVisibility(View.VISIBLE);
        mSendInvite.setVisibility(View.GONE);
        mLearnmore.setVisibility(View.VISIBLE);
        mInviteButtonsContainer.setVisibility(View.GONE);
    }

    @Override
    public void setupForTablet() {
        // getDimension returns pixels as a float and the cast truncates, so 512.7 becomes 512;
        // with no requestLayout, the width shows on the next layout pass.
        mConfirmationDialogContainer.getLayoutParams().width = (int)getResources().getDimension(R.dimen.referral_dialog_container_width);
    }

    @Override
    public void setMainGiftDrawable(@DrawableRes int resId) {
        mMainGift.setBackgroundResource(resId);
    }

    @Override
    public void setSecondaryGiftDrawable(@DrawableRes int resId) {
        if (mSecondaryGift != null) {
            mSecondaryGift.setBackgroundResource(resId);
        }
    }

    @Override
    public void setRecyclerViewVisible(boolean shouldShow) {
        // GONE rather than INVISIBLE, so a hidden list takes up no space.
        mRewardsRecyclerView.setVisibility(shouldShow ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setEmailInviteVisible(boolean shouldShow) {
        mEmailInvite.setVisibility(shouldShow ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setSmsInviteVisible(boolean shouldShow) {
        mSmsInvite.setVisibility(shouldShow ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setBackgroundPeopleVisible(boolean shouldShow) {
        if (mBackgroundPeople != null) {
            mBackgroundPeople.setVisibility(shouldShow ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void setThanksButtonText(@Nullable String stringId) {
        // Nothing changes on null text or when the thanks view is not a Button. The value is shown
        // as is and is not resolved as a resource.
        if (mThanks instanceof Button && stringId != null) {
            ((Button) mThanks).setText(stringId);
        }
    }

    /**
     * The body is empty; attaching a listener still makes the container clickable, so taps on it
     * are consumed with no effect.
     */
    @OnClick(R.id.referrals_content_container)
    protected void onContentContainterClicked() {
    }

    private void setTitleAndSubtitle(@Nullable CharSequence title, @Nullable CharSequence subtitle) {
        if (title != null) {
            mTitle.setText(title);
        }

        if (subtitle != null) {
            mSubtitle.setText(subtitle);
        }
    }

    @Override
    public void loadAvatar(AvatarViewData data) {
        mAvatarView.loadAvatar(data);
    }

    @Override
    public void setRecyclerViewPresenters(List<RecyclerViewPresenter> presenters) {
        // Calls made before injection are dropped, not queued.
        if (rewardsAdapter != null) {
            rewardsAdapter.setPresenters(presenters);
        }
    }

    /**
     * Subclasses may override this to inflate another layout, which must still contain every
     * required view ID or binding throws.
     */
    protected int getLayoutId() {
        return R.layout.referrals_main;
    }

    @Override
    public void finishActivity() {
        Activity activity = getActivity();
        // Skips when the fragment has no activity or the activity is already finishing, so finish
        // and the transition are not applied twice.
        if (activity != null && !getActivity().isFinishing()) {
            activity.finish();
            // Must follow finish: hold is the enter animation for the activity shown next, and
            // fade_out_fast is the exit animation for this one.
            activity.overridePendingTransition(R.anim.hold, R.anim.fade_out_fast);
        }
    }

    @Override
    public boolean onBackPressed() {
        presenter.onCloseButtonClicked();
        return true; // processed
    }

    /**
     * Tapping the outer layout reports the same close as onBackPressed.
     */
    @SuppressWarnings("unused")
    @OnClick(R.id.layout_referrals)
    protected void onBackgroundLayoutClicked() {
        presenter.onCloseButtonClicked();
    }

    @SuppressWarnings("unused")
    @OnClick(R.id.imageview_referrals_learnmore)
    protected void onLearnMoreTextClicked() {
        presenter.onLearnMoreClicked();
    }

    @SuppressWarnings("unused")
    @OnClick(R.id.referrals_email_invite)
    protected void onEmailInviteButtonClicked() {
        presenter.onEmailInviteButtonClicked();
    }

    @SuppressWarnings("unused")
    @OnClick(R.id.referrals_sms_invite)
    protected void onSendLinkButtonClicked() {
        presenter.onSmsInviteButtonClicked();
    }

    @SuppressWarnings("unused")
    @OnClick(R.id.referrals_more)
    protected void onShareTextClicked() {
        presenter.onMoreButtonClicked();
    }

    /**
     * Empty body; taps on the gifts layout are consumed with no effect.
     */
    @SuppressWarnings("unused")
    @OnClick(R.id.layout_referrals_gifts)
    protected void onGiftsClicked() {
    }

    @SuppressWarnings("unused")
    @OnClick(R.id.button_referrals_thanks)
    protected void onThanksButtonClicked() {
        presenter.onThanksButtonClicked();
    }

    @SuppressWarnings("unused")
    @OnClick(R.id.layout_avatarview_container)
    protected void onAvatarViewContainerClicked() {
    }
}
