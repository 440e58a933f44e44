/*
 * Shows one list cell for a featured match by binding avatar, name, description, two optional
 * reward labels and an info icon from a MatchOfTheDayViewModel that the Presenter supplies.
 * bindPresenterData writes into the injected view fields, so the views must already be bound when
 * it runs. Taps on the info icon and on the cell go back through the same presenter. onRecycled
 * stops the avatar load when the holder is reused.
 */
package com.meldelix.words2.ui.main.gamelist.viewholders;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.meldelix.words2.ui.common.AvatarView;
import com.meldelix.words2.ui.common.AvatarViewData;
import com.meldelix.words2.ui.common.Words2UXMetrics;
import com.meldelix.words2.ui.main.gamelist.celldata.MatchOfTheDayViewModel;
import com.meldelix.wwf2.free.R;

public class MatchOfTheDayViewHolder extends ClickableViewHolder<MatchOfTheDayViewHolder.Presenter> {
  @BindView(R.id.react_friends_cell_avatar) AvatarView mAvatarView;
  @BindView(R.id.textview_user_name) TextView mTextPlayerName;
  @BindView(R.id.textview_subtitle_one) TextView mTextViewSubtitle1;
  @BindView(R.id.textview_subtitle_reward_time) TextView mTextViewRewardTime;
  @BindView(R.id.imageview_icon_subtitle_noads) ImageView mIconRewardNoads;
  @BindView(R.id.textview_subtitle_reward_coins) TextView mTextViewRewardCoins;
  @BindView(R.id.imageview_icon_subtitle_coins) ImageView mIconRewardCoins;
  @BindView(R.id.textview_info_icon) TextView mInfoIcon;

  public MatchOfTheDayViewHolder(ViewGroup parent) {
    super(parent, R.layout.matchoftheday_cell_layout);
  }

  @Override
  public void bindPresenterData(MatchOfTheDayViewHolder.Presenter presenter) {
    super.bindPresenterData(presenter);

    // Every view below is rewritten from this one model, so nothing from the cell this holder
    // showed before survives a rebind.
    MatchOfTheDayViewModel motdViewModel = presenter.getViewModel();

    // Avatar
    AvatarViewData avatarViewData = AvatarViewData.builder()
        .userId(motdViewModel.getDiscoverUser().getUser().getUserId())
        .presenceVisibility(motdViewModel.getOnline() ? View.VISIBLE : View.GONE)
        .avatarUrl(motdViewModel.getProfilePicURL())
        .avatarWidth(Words2UXMetrics.icon90Width)
        .avatarResource(R.drawable.icon_default_90)
        .avatarDefaultLoadingResource(R.drawable.icon_default_90)
        .avatarHeight(Words2UXMetrics.icon90Width)
        .letterText(motdViewModel.getNameFirstLetter())
        .letterTextSizeRes(R.dimen.avatar_letter_size_90)
        .build();

    // The avatar is requested square, with icon90Width for both sides, and one default drawable
    // serves as both the fallback and the loading placeholder; when the user is offline the
    // presence indicator is GONE, not merely INVISIBLE.
    mAvatarView.loadAvatar(avatarViewData);
    // Name
    mTextPlayerName.setText(motdViewModel.getName());

    // Text for reward + description
    mTextViewSubtitle1.setText(motdViewModel.getDescription());

    // An empty or null string hides both the label and its icon. A non-empty string makes them
    // visible again, so a recycled holder that once hid them shows them for a later model that has
    // values.
    String rewardTimeStr = motdViewModel.getRewardTime();
    String rewardCoinStr = motdViewModel.getRewardCoins();

    if (TextUtils.isEmpty(rewardTimeStr)) {
      mIconRewardNoads.setVisibility(View.GONE);
      mTextViewRewardTime.setVisibility(View.GONE);
    } else {
      mIconRewardNoads.setVisibility(View.VISIBLE);
      mTextViewRewardTime.setVisibility(View.VISIBLE);
      mTextViewRewardTime.setText(rewardTimeStr);
    }

    // The coin reward follows the same rule on its own, so a model may show time only, coins only,
    // both or neither.
    if (TextUtils.isEmpty(rewardCoinStr)) {
      mIconRewardCoins.setVisibility(View.GONE);
      mTextViewRewardCoins.setVisibility(View.GONE);
    } else {
      mIconRewardCoins.setVisibility(View.VISIBLE);
      mTextViewRewardCoins.setVisibility(View.VISIBLE);
      mTextViewRewardCoins.setText(rewardCoinStr);
    }

    // Hide Info Icon if it shouldn't be shown
    mInfoIcon.setVisibility(motdViewModel.getShowSettingsIcon() ? View.VISIBLE : View.INVISIBLE);
  }

  /**
   * The binding class wires this handler to the info icon's click listener; when
   * getShowSettingsIcon is false the icon is INVISIBLE rather than GONE, so it keeps its place in
   * the row.
   */
  @OnClick(R.id.textview_info_icon)
  public void onClickSettings() {
    mPresenter.onClickSettings();
  }

  @Override
  public void onContainerClicked() {
    mPresenter.onClickCell();
  }

  @Override
  public void onRecycled() {
    super.onRecycled();
    // The base recycling runs first, and then the avatar request started by loadAvatar is
    // cancelled so it is not left running for a cell that will be rebound.
    mAvatarView.cancelAvatarLoad();
  }

  public interface Presenter {
    MatchOfTheDayViewModel getViewModel();
    void onClickCell();
    void onClickSettings();
  }
}
