/*
 * Full-screen, cancelable dialog for claiming a reward. It shows a title, a subheader and a user's
 * avatar. The coin balance, info button, gift image and a horizontal list of reward rows are each
 * optional. Construction runs init to inflate and bind the layout, and setupView then fills it
 * from the data. The claim button reports the presenter's rewardPayload to its listener and closes
 * the presenter; the info button only reports the click.
 */
package com.meldelix.words2.ui.dialog.claimreward;


import com.meldelix.words2.referrals.ui.ClaimRewardDialogData;
import com.meldelix.words2.referrals.ui.ClaimRewardDialogPresenter;
import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.meldelix.wfframework.datamodel.User;
import com.meldelix.words2.inventory.ui.view.CoinBalanceView;
import com.meldelix.wwf3.avatar.ui.AvatarView;
import com.meldelix.words2.avatar.ui.AvatarViewData;
import com.meldelix.words2.base.olddialogmvp.DialogMvpView;
import com.meldelix.words2.base.recyclerview.RecyclerViewAdapter;
import com.meldelix.wwf2.free.R;
import com.meldelix.wwf2.free.R;
import com.meldelix.wwf2.free.R;
import com.meldelix.wwf2.free.R;
import com.meldelix.wwf2.free.R;

public class ClaimRewardDialogView extends DialogMvpView<ClaimRewardDialogPresenter, ClaimRewardDialogData> {
    @BindView(R.id.claim_reward_top_items_container)
    FrameLayout mTopItemsContainer;

    @BindView(R.id.claim_reward_header_info_button)
    ImageView mInfoButton;

    @BindView(R.id.claim_reward_header_text)
    TextView mTitleTextView;

    @BindView(R.id.claim_reward_description_text)
    TextView mSubheaderTextView;

    @BindView(R.id.claim_reward_profile_picture)
    AvatarView mProfileAvatarView;

    @BindView(R.id.claim_reward_divider)
    ImageView mDivider;

    @BindView(R.id.claim_reward_reward_text)
    TextView mRewardTitleTextView;

    @BindView(R.id.claim_reward_recycler_view)
    RecyclerView mRecyclerView;

    @BindView(R.id.claim_reward_claim_reward_button)
    Button mCTAButton;

    @BindView(R.id.claim_reward_gift_image)
    ImageView mGiftImageView;

    /**
     * Created only when the data asks for a coin balance, so it stays null otherwise.
     */
    @Nullable
    private CoinBalanceView coinBalanceView;

    /**
     * Created in init but attached to the RecyclerView only when the data has reward presenters.
     */
    private RecyclerViewAdapter adapter;

    public ClaimRewardDialogView(@NonNull ClaimRewardDialogPresenter presenter, Activity activity) {
        // Uses the pop-up theme without window animation.
        super(presenter, activity, R.style.Theme_PopUp_NoAnim);
        init();
    }

    @Override
    public void init() {
        // The feature request must come before setContentView or the platform throws, and the
        // fullscreen flag hides the status bar while the dialog shows.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        setCancelable(true);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.dialog_claim_reward);
        // Binding must follow setContentView because the bound ids come from the dialog layout; it
        // also wires the two click handlers.
        ButterKnife.bind(this);

        adapter = new RecyclerViewAdapter();

        initialized = true;
    }

    public void setupView(final ClaimRewardDialogData data) {
        mTitleTextView.setText(data.titleText());
        mRewardTitleTextView.setText(data.rewardTitleText());
        mSubheaderTextView.setText(data.subHeaderText());

        // A null label leaves whatever text the layout gives the button.
        if (data.ctaButtonText() != null) {
            mCTAButton.setText(data.ctaButtonText());
        }

        mInfoButton.setVisibility(data.shouldShowInfoButton() ? View.VISIBLE : View.GONE);
        mGiftImageView.setVisibility(data.shouldShowGiftImageView() ? View.VISIBLE : View.GONE);

        // The balance view is added to the top container, pinned right and centered vertically.
        if (data.shouldShowCoinBalance()) {
            coinBalanceView = new CoinBalanceView(getContext());
            coinBalanceView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.RIGHT | Gravity.CENTER_VERTICAL));
            mTopItemsContainer.addView(coinBalanceView);
        }

        // avatarUser has to be non-null, since its id, picture URL and tile letter are read
        // directly.
        final User avatarUser = data.avatarUser();
        // Width and height use the same dimension, so the avatar is square, and the default
        // background serves as both placeholder and loading image.
        final int avatarDimensions = getContext().getResources().getDimensionPixelSize(R.dimen.claim_reward_avatar_size);
        final AvatarViewData avatarViewData = AvatarViewData.builder()
                .userId(avatarUser.getUserId())
                .avatarUrl(avatarUser.getProfilePictureURL())
                .editOverlayVisibility(View.GONE)
                .avatarResource(R.drawable.default_avatar_background)
                .avatarDefaultLoadingResource(R.drawable.default_avatar_background)
                .avatarWidth(avatarDimensions)
                .avatarHeight(avatarDimensions)
                .letterText(avatarUser.getTileDisplayLetter())
                .build();

        mProfileAvatarView.loadAvatar(avatarViewData);

        // If our data has no recycler view presenters, then don't show the reward recycler view
        if (data.recyclerViewPresenters().isEmpty()) {
            // Hide divider, reward description, and recycler view
            mDivider.setVisibility(View.GONE);
            mRewardTitleTextView.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.GONE);
        } else {
            // Rows scroll horizontally. Where the animator supports it, change animations are
            // turned off so that updating an item does not cross-fade.
            mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
            RecyclerView.ItemAnimator animator = mRecyclerView.getItemAnimator();
            if (animator instanceof SimpleItemAnimator) {
                ((SimpleItemAnimator) animator).setSupportsChangeAnimations(false);
            }

            // Set up the recycler view
            adapter.setPresenters(data.recyclerViewPresenters());
            mRecyclerView.setAdapter(adapter);
        }
    }

    @OnClick(R.id.claim_reward_claim_reward_button)
    void onClaimCTAClicked() {
        // The presenter field is cast to this presenter type to reach its listener and
        // rewardPayload fields.
        final ClaimRewardDialogPresenter presenter = (ClaimRewardDialogPresenter) this.presenter;
        // With no listener the claim goes unreported, but the dialog still closes.
        if (presenter.listener != null) {
            presenter.listener.onRewardClaim(presenter.rewardPayload);
        }
        presenter.close();
    }

    @OnClick(R.id.claim_reward_header_info_button)
    void onInfoButtonClicked() {
        final ClaimRewardDialogPresenter presenter = (ClaimRewardDialogPresenter) this.presenter;
        // Unlike the claim button, this leaves the dialog open.
        if (presenter.listener != null) {
            presenter.listener.onInfoButtonClicked();
        }
    }
}
