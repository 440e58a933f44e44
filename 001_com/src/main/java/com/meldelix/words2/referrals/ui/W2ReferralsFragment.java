/*
 * Shows the referral dialog and forwards user actions to its presenter. onCreateView inflates the
 * layout, binds views, builds the injection graph that supplies the presenter and the rewards
 * adapter, then attaches that adapter to a vertical RecyclerView. The presenter drives the screen
 * through the W2ReferralsView methods: two setup methods switch between a sender layout (invite
 * controls, close button, gift background) and a recipient layout (avatar and thanks button), and
 * narrower setters adjust drawables, visibility, text and reward rows. Tap handlers, the back
 * press and background taps call back into the presenter, which can end the screen through
 * finishActivity.
 */
package com.meldelix.words2.referrals.ui;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.meldelix.wwf3.W2ComponentProvider;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.wwf3.avatar.ui.AvatarView;
import com.meldelix.words2.avatar.ui.AvatarViewData;
import com.meldelix.words2.base.fragmentmvp.MvpFragment;
import com.meldelix.words2.base.recyclerview.RecyclerViewAdapter;
import com.meldelix.wwf3.common.Words2UXMetrics;
import com.meldelix.wwf3.common.recyclerview.RecyclerViewPresenter;
import com.meldelix.words2.common.utils.UIUtils;
import com.meldelix.words2.common.widget.OneButton;
import com.meldelix.wwf2.free.R;

import java.util.List;

import javax.inject.Inject;

public class W2ReferralsFragment extends MvpFragment<W2ReferralsViewPresenter> implements W2ReferralsView {
    @BindView(R.id.layout_referrals_gifts) protected ViewGroup mBackgroundGifts;
    /**
     * This field and mSecondaryGift are the only optional bindings: the inflated layout may lack
     * them, so they can be null, and every use below checks for that first.
     */
    @Nullable @BindView(R.id.layout_referrals_background_people) protected View mBackgroundPeople;
    @BindView(R.id.confirmation_dialog_container) protected ViewGroup mConfirmationDialogContainer;
    @BindView(R.id.avatarview) protected AvatarView mAvatarView;
    @BindView(R.id.layout_avatarview_container) protected ViewGroup mAvatarViewContainer;
    @BindView(R.id.imageview_referrals_avatar_gift) protected ImageView mAvatarGiftImageView;
    @BindView(R.id.referrals_close_button) protected ImageView mCloseButton;
    @BindView(R.id.referrals_content_container) protected LinearLayout mContentContainer;
    @BindView(R.id.textview_referrals_title) protected TextView mTitle;
    @BindView(R.id.textview_referrals_subtitle) protected TextView mSubtitle;
    @BindView(R.id.textview_referrals_send_invite) protected TextView mSendInvite;
    @BindView(R.id.invite_buttons_container) protected ViewGroup mInviteButtonsContainer;
    @BindView(R.id.referrals_email_invite) protected View mEmailInvite;
    @BindView(R.id.referrals_sms_invite) protected View mSmsInvite;
    @BindView(R.id.referrals_fb_messenger_invite) protected View mFBMessengerInvite;
    @BindView(R.id.referrals_more) protected View mMore;
    @BindView(R.id.imageview_referrals_learnmore) protected View mLearnmore;
    @BindView(R.id.button_referrals_thanks) protected OneButton mThanks;
    @BindView(R.id.layout_referrals_main_gift) protected ImageView mMainGift;
    @Nullable @BindView(R.id.layout_referrals_secondary_gift) protected ImageView mSecondaryGift;
    @BindView(R.id.recyclerview_referrals_rewards) protected RecyclerView mRewardsRecyclerView;

    /**
     * Assigned by buildObjectGraph and null until then; setRecyclerViewPresenters guards against
     * that.
     */
    @Inject protected RecyclerViewAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates without attaching to container, because Android attaches the returned view
        // itself. The layout comes from getLayoutId, so a subclass can swap it, but the new layout
        // still needs every required id or binding throws.
        View mainView = inflater.inflate(getLayoutId(), container, false);
        ButterKnife.bind(this, mainView);
        // The binding constructor assigns every view field and click listener from mainView. The
        // RecyclerView calls below read mRewardsRecyclerView, so binding has to happen first.
        new W2ReferralsFragment_ViewBinding(this, mainView);

        // Injection has to precede setAdapter, because this is where adapter gets its value.
        buildObjectGraph();

        mRewardsRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        mRewardsRecyclerView.setAdapter(adapter);
        // Change animations are turned off so that updating a row redraws it in place instead of
        // cross-fading old and new item views. The instanceof check skips any other animator, or a
        // null one.
        RecyclerView.ItemAnimator animator = mRewardsRecyclerView.getItemAnimator();
        if (animator instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator) animator).setSupportsChangeAnimations(false);
        }

        return mainView;
    }

    /**
     * Creates a referrals subcomponent from the application component, using a module built around
     * this fragment, then fills this fragment's injected fields.
     */
    protected void buildObjectGraph() {
        Words2Application.getInstance()
                .getWords2DxComponent()
                .newReferralsViewDxComponent(new W2ReferralsViewDxModule(this))
                .inject(this);
    }

    /**
     * Sender layout: moves the content container down by the sender margin, aligns the close
     * button to it and restyles the title. It then shows the gifts, invite controls and close
     * button and hides the avatar and thanks button. Email, SMS and More are forced visible, so
     * per-channel visibility calls must come after this one. FB Messenger visibility is left as it
     * was.
     */
    @Override
    public void setupSenderDialog(@Nullable CharSequence title, @Nullable CharSequence subtitle) {
        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) mContentContainer.getLayoutParams();
        int senderDialogContainerTopMargin = getResources().getDimensionPixelSize(R.dimen.referrals_sender_dialog_container_margin_top);
        // Mutates the existing params in place; requestLayout is what makes the new margin take
        // effect.
        marginLayoutParams.topMargin = senderDialogContainerTopMargin;
        mContentContainer.requestLayout();

        // Uses the same margin so the close button is placed relative to the container's new top
        // edge.
        setCloseButtonTopMargin(senderDialogContainerTopMargin);

        // Replaces the title's params outright, so any other margins or weight from the layout
        // file are dropped. Only this top margin and horizontal centring remain.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.setMargins(0, getResources().getDimensionPixelSize(R.dimen.referrals_sender_dialog_title_margin_top), 0, 0);
        params.gravity = Gravity.CENTER_HORIZONTAL;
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
        mAvatarGiftImageView.setVisibility(View.VISIBLE);
        mCloseButton.setVisibility(View.VISIBLE);
    }

    /**
     * Recipient layout: does the same margin steps with the recipient dimensions, then shows the
     * avatar and thanks button and hides the close button, invite section and avatar gift. The
     * individual invite views are not touched; hiding their container is enough. With the close
     * button gone, back press and background taps still reach onCloseButtonClicked.
     */
    @Override
    public void setupRecipientDialog(@Nullable CharSequence title, @Nullable CharSequence subtitle) {
        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) mContentContainer.getLayoutParams();
        int recipientDialogContainerTopMargin = getResources().getDimensionPixelSize(R.dimen.referrals_recipient_dialog_container_margin_top);
        marginLayoutParams.topMargin = recipientDialogContainerTopMargin;
        mContentContainer.requestLayout();

        setCloseButtonTopMargin(recipientDialogContainerTopMargin);

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.setMargins(0, getResources().getDimensionPixelSize(R.dimen.referrals_recipient_dialog_title_margin_top), 0, 0);
        params.gravity = Gravity.CENTER_HORIZONTAL;
        mTitle.setLayoutParams(params);

        setTitleAndSubtitle(title, subtitle);
        mAvatarViewContainer.setVisibility(View.VISIBLE);
        mBackgroundGifts.setVisibility(View.GONE);

        if (mBackgroundPeople != null) {
            mBackgroundPeople.setVisibility(View.GONE);
        }

        mAvatarView.setVisibility(View.VISIBLE);
        mThanks.setVisibility(View.VISIBLE);
        mCloseButton.setVisibility(View.GONE);
        mSendInvite.setVisibility(View.GONE);
        mLearnmore.setVisibility(View.GONE);
        mInviteButtonsContainer.setVisibility(View.GONE);
        mAvatarGiftImageView.setVisibility(View.GONE);
    }

    /**
     * Places the close button just above the dialog. Its top margin is the container margin minus
     * the icon height minus closeButtonSpacing, for example 200 − 48 − spacing. The right margin
     * centres a dialog of referrals_dialog_width on the display. The cast applies before the
     * division, so with x 1080 and width 599.5 the result is (int) 480.5 = 480, then 480 / 2 =
     * 240. The close button needs a drawable, because its intrinsic height is read.
     */
    private void setCloseButtonTopMargin(int topMargin) {
        Drawable drawable = mCloseButton.getDrawable();
        int drawableHeight = drawable.getIntrinsicHeight();

        float dialogWidth = getResources().getDimension(R.dimen.referrals_dialog_width);
        int rightMargin = (int) (UIUtils.getDefaultDisplaySize().x - dialogWidth) / 2;

        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) mCloseButton.getLayoutParams();
        marginLayoutParams.topMargin = topMargin - drawableHeight - Words2UXMetrics.closeButtonSpacing;
        marginLayoutParams.rightMargin = rightMargin;
    }

    /**
     * Changes only the width of the confirmation container's existing params, truncating the
     * dimension to whole pixels.
     */
    @Override
    public void setupForTablet() {
        float dialogWidth = getResources().getDimension(R.dimen.referral_dialog_container_width);
        ViewGroup.LayoutParams lp = mConfirmationDialogContainer.getLayoutParams();
        lp.width = (int) dialogWidth;
    }

    /**
     * Sets the drawable as the view's background, not its image source, so it stretches to the
     * view's bounds.
     */
    @Override
    public void setMainGiftDrawable(@DrawableRes int drawableResId) {
        mMainGift.setBackgroundResource(drawableResId);
    }

    @Override
    public void setReferralsAvatarGiftDrawable(@DrawableRes int drawableResId) {
        mAvatarGiftImageView.setBackgroundResource(drawableResId);
    }

    /**
     * Does nothing when the layout has no secondary gift view.
     */
    @Override
    public void setSecondaryGiftDrawable(@DrawableRes int drawableResId) {
        if (mSecondaryGift != null) {
            mSecondaryGift.setBackgroundResource(drawableResId);
        }
    }

    /**
     * These setters use GONE rather than INVISIBLE, so hidden views give up their space in the
     * layout.
     */
    @Override
    public void setRecyclerViewVisible(boolean visible) {
        mRewardsRecyclerView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setEmailInviteVisible(boolean visible) {
        mEmailInvite.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setSmsInviteVisible(boolean visible) {
        mSmsInvite.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setFBMessengerInviteVisible(boolean visible) {
        mFBMessengerInvite.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setBackgroundPeopleVisible(boolean visible) {
        if (mBackgroundPeople != null) {
            mBackgroundPeople.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void setThanksButtonText(@Nullable String thanksButtonText) {
        mThanks.setButtonText(thanksButtonText);
    }

    /**
     * A null argument leaves the current text unchanged rather than clearing it, so a caller can
     * update just one of the two.
     */
    private void setTitleAndSubtitle(@Nullable CharSequence title, @Nullable CharSequence subtitle) {
        if (title != null) {
            mTitle.setText(title);
        }
        if (subtitle != null) {
            mSubtitle.setText(subtitle);
        }
    }

    @Override
    public void loadAvatar(AvatarViewData avatarViewData) {
        mAvatarView.loadAvatar(avatarViewData);
    }

    /**
     * Ignored while adapter has not been injected yet.
     */
    @Override
    public void setRecyclerViewPresenters(List<RecyclerViewPresenter> presenterList) {
        if (adapter != null) {
            adapter.setPresenters(presenterList);
        }
    }

    /**
     * onCreateView inflates whatever this returns.
     */
    protected int getLayoutId() {
        return R.layout.referrals_main;
    }

    /**
     * Acts only while the activity exists and is not already finishing, so repeated calls neither
     * finish twice nor report the pop-up dismissed twice. The transition override comes right
     * after finish so the closing uses the hold and fast fade-out pair. The pop-up manager is told
     * afterwards.
     */
    @Override
    public void finishActivity() {
        if (getActivity() != null && !getActivity().isFinishing()) {
            getActivity().finish();
            getActivity().overridePendingTransition(R.anim.hold, R.anim.fade_out_fast);
            W2ComponentProvider.get()
                    .providePopUpManager()
                    .popupDismissed();
        }
    }

    /**
     * Sends back through the same presenter path as a close, so the presenter decides how the
     * screen ends.
     */
    @Override
    public boolean onBackPressed() {
        mPresenter.onCloseButtonClicked();
        return true; // consume the back press
    }

    /**
     * layout_referrals closes the screen when tapped. Giving these inner areas their own listeners
     * makes them consume taps, so touches inside the dialog never reach that handler.
     */
    @OnClick(R.id.layout_referrals_gifts)
    protected void onGiftsClicked() {
        // do not let this TouchEvent fall to the one below
    }

    @OnClick(R.id.layout_avatarview_container)
    protected void onAvatarViewContainerClicked() {
        // do not let this TouchEvent fall to the one below
    }

    @OnClick(R.id.referrals_content_container)
    protected void onContentContainterClicked() {
        // do not let this TouchEvent fall to the one below
    }

    /**
     * Taps on the outer layout that no inner clickable view consumed count as a close request.
     */
    @OnClick(R.id.layout_referrals)
    protected void onBackgroundLayoutClicked() {
        mPresenter.onCloseButtonClicked();
    }

    @OnClick(R.id.imageview_referrals_learnmore)
    protected void onLearnMoreTextClicked() {
        mPresenter.onLearnMoreClicked();
    }

    @OnClick(R.id.referrals_email_invite)
    protected void onEmailInviteButtonClicked() {
        mPresenter.onEmailInviteButtonClicked();
    }

    /**
     * The SMS invite view maps to onSmsInviteButtonClicked, despite this method's name.
     */
    @OnClick(R.id.referrals_sms_invite)
    protected void onSendLinkButtonClicked() {
        mPresenter.onSmsInviteButtonClicked();
    }

    @OnClick(R.id.referrals_fb_messenger_invite)
    protected void onFBMessengerInviteButtonClicked() {
        mPresenter.onFBMessengerInviteButtonClicked();
    }

    /**
     * The More view maps to the presenter's onMoreButtonClicked.
     */
    @OnClick(R.id.referrals_more)
    protected void onShareTextClicked() {
        mPresenter.onMoreButtonClicked();
    }

    @OnClick(R.id.button_referrals_thanks)
    protected void onThanksButtonClicked() {
        mPresenter.onThanksButtonClicked();
    }
}
