/*
 * Claim-reward dialog window. The constructor's init call inflates dialog_claim_reward full-screen
 * and without a title, binds the annotated fields through ButterKnife, and creates an empty item
 * adapter. The presenter then calls setupView to copy one ClaimRewardDialogData into the views and
 * to attach one ClaimRewardItemPresenter per reward item to a horizontal list. The CTA and info
 * clicks read the presenter's package-visible listener and callback payload; the CTA also closes
 * the dialog through the presenter.
 */
package com.meldelix.words2.referrals.ui;

import android.app.Activity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.meldelix.wwf3.avatar.ui.AvatarView;
import com.meldelix.words2.avatar.ui.AvatarViewData;
import com.meldelix.words2.base.olddialogmvp.DialogMvpView;
import com.meldelix.words2.base.recyclerview.RecyclerViewAdapter;
import com.meldelix.words2.user.data.User;
import com.meldelix.wwf2.free.R;

import java.util.ArrayList;
import java.util.List;

public class ClaimRewardDialogView extends DialogMvpView<ClaimRewardDialogPresenter, ClaimRewardDialogData> {

  // Item recyclerview.
  private RecyclerViewAdapter itemAdapter;

  @BindView(R.id.claim_reward_wallet)
  View mWalletView;

  @BindView(R.id.claim_reward_icon_header_textview)
  TextView mRewardTitleTextView;

  @BindView(R.id.claim_reward_profile_avatar_view)
  AvatarView mProfileAvatarView;

  @BindView(R.id.claim_reward_recyclerview)
  RecyclerView mRecyclerView;

  @BindView(R.id.claim_reward_subheader)
  TextView mSubheaderTextView;

  @BindView(R.id.claim_reward_title)
  TextView mTitleTextView;

  @BindView(R.id.claim_reward_cta_button)
  TextView mCTAButton;

  @BindView(R.id.claim_reward_top_items_container)
  FrameLayout mTopItemsContainer;

  @BindView(R.id.claim_reward_info)
  ImageView mInfoButton;

  @BindView(R.id.claim_reward_divider)
  ImageView mDivider;

  @BindView(R.id.claim_reward_gift_imageview)
  ImageView mGiftImageView;

  public ClaimRewardDialogView(@NonNull ClaimRewardDialogPresenter presenter, Activity activity) {
    super(presenter, activity, R.style.Theme_BaseDialog);
    init();
  }

  @Override
  public void init() {
    // Android requires requestFeature before setContentView and throws otherwise, so this must
    // stay the first window call.
    getWindow().requestFeature(Window.FEATURE_NO_TITLE);
    setCancelable(true);
    Window window = getWindow();

    window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
        WindowManager.LayoutParams.FLAG_FULLSCREEN);
    setContentView(R.layout.dialog_claim_reward);

    // Binding must come after setContentView, because the binding searches the window's decor view
    // for the layout's ids.
    ButterKnife.bind(this);

    // Setup and add children views as needed.
    itemAdapter = new RecyclerViewAdapter(mViewLifecycleListener);

    mInitialized = true;
  }

  /**
   * Must be called only once init has run; calling it again re-reads every field but never
   * re-shows the wallet or any view hidden by the empty-list branch.
   */
  public void setupView(ClaimRewardDialogData claimRewardDialogData) {
    mTitleTextView.setText(claimRewardDialogData.titleText());
    mRewardTitleTextView.setText(claimRewardDialogData.rewardTitleText());
    mSubheaderTextView.setText(claimRewardDialogData.subHeaderText());

    // A null CTA text keeps the label defined in the layout.
    if (claimRewardDialogData.ctaButtonText() != null) {
      mCTAButton.setText(claimRewardDialogData.ctaButtonText());
    }

    mInfoButton.setVisibility(claimRewardDialogData.shouldShowInfoButton() ? View.VISIBLE : View.GONE);
    mGiftImageView.setVisibility(claimRewardDialogData.shouldShowGiftImageView() ? View.VISIBLE : View.GONE);

    // Only ever hides the wallet; nothing here makes it visible.
    if (!claimRewardDialogData.shouldShowCoinBalance()) {
      mWalletView.setVisibility(View.GONE);
    }

    // avatarUser is non-null by construction of the data record, and the calls below depend on
    // that.
    User user = claimRewardDialogData.avatarUser();

    // The same pixel size is used for width and height, so the avatar is square.
    int avatarSize = getContext().getResources().getDimensionPixelSize(R.dimen.claim_reward_avatar_size);
    AvatarViewData data = AvatarViewData.builder()
        .userId(user.getUserId())
        .avatarUrl(user.getProfilePictureURL())
        .editOverlayVisibility(View.GONE)
        .avatarResource(R.drawable.default_avatar_background)
        .avatarDefaultLoadingResource(R.drawable.default_avatar_background)
        .avatarWidth(avatarSize)
        .avatarHeight(avatarSize)
        .letterText(user.getTileDisplayLetter())
        .build();

    mProfileAvatarView.loadAvatar(data);

    // With no items, the reward title, divider and list are all hidden and the adapter is never
    // attached.
    if (claimRewardDialogData.rewardItemData().isEmpty()) {
      mDivider.setVisibility(View.GONE);
      mRewardTitleTextView.setVisibility(View.GONE);
      mRecyclerView.setVisibility(View.GONE);
    } else {
      List<ClaimRewardItemPresenter> items = new ArrayList<>();

      for (ClaimRewardItemData itemData : claimRewardDialogData.rewardItemData()) {
        ClaimRewardItemPresenter presenter = new ClaimRewardItemPresenter(itemData);

        // Every item except the first gets a left margin. With three items, the first gets 0 and
        // the second and third each get claim_reward_item_margin, which spaces them apart without
        // a leading gap.
        if (!items.isEmpty()) {
          presenter.setMargins(getContext().getResources().getDimensionPixelSize(R.dimen.claim_reward_item_margin), 0, 0, 0);
        }

        items.add(presenter);
      }

      mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));

      RecyclerView.ItemAnimator animator = mRecyclerView.getItemAnimator();

      // Disabling change animations stops RecyclerView from cross-fading an item when it is
      // rebound. The check guards against an animator that is not a SimpleItemAnimator.
      if (animator instanceof SimpleItemAnimator) {
        ((SimpleItemAnimator) animator).setSupportsChangeAnimations(false);
      }

      itemAdapter.setPresenters(items);
      mRecyclerView.setAdapter(itemAdapter);
    }
  }

  @OnClick(R.id.claim_reward_cta_button)
  void onClaimCTAClicked() {
    // Without a listener the claim callback is skipped, but the dialog still closes, which
    // triggers the presenter's onClose.
    if (mPresenter.listener != null) {
      mPresenter.listener.onRewardClaim(mPresenter.callbackData);
    }

    mPresenter.close();
  }

  @OnClick(R.id.claim_reward_info)
  void onInfoButtonClicked() {
    // Unlike the CTA, the info button leaves the dialog open.
    if (mPresenter.listener != null) {
      mPresenter.listener.onInfoButtonClicked();
    }
  }
}
