/*
 * Row view for the match-of-the-day cell in a recycled list. bindPresenterData pulls a view model
 * from the presenter and fills the avatar, name, subtitle, the two reward lines and the info icon.
 * Visibility is set in both branches of every check, so a reused row never keeps an earlier row's
 * state. Taps on the whole row go to onClickCell and taps on the info icon go to onClickSettings.
 * The info icon is hidden with INVISIBLE rather than GONE, so it keeps its space in the layout.
 * onRecycled cancels any pending avatar load.
 */
package com.meldelix.words2.matchoftheday.ui;


import com.meldelix.words2.ui.main.gamelist.celldata.MatchOfTheDayViewModel;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.meldelix.wwf3.avatar.ui.AvatarView;
import com.meldelix.words2.avatar.ui.AvatarViewData;
import com.meldelix.wwf3.common.Words2UXMetrics;
import com.meldelix.words2.common.recyclerview.ClickableViewHolder;
import com.meldelix.wwf2.free.R;

public class MatchOfTheDayViewHolder extends ClickableViewHolder<MatchOfTheDayViewHolder.Presenter> {
    /**
     * Supplies the model and receives the two kinds of click; the holder reads the model only
     * during bind.
     */
    public interface Presenter {
        void onClickCell();
        void onClickSettings();
        MatchOfTheDayViewModel getViewModel();
    }

    @BindView(R.id.react_friends_cell_avatar)
    AvatarView  mAvatarView;

    @BindView(R.id.textview_user_name)
    TextView    mTextPlayerName;

    @BindView(R.id.textview_subtitle_one)
    TextView    mTextViewSubtitle1;

    @BindView(R.id.textview_subtitle_reward_time)
    TextView    mTextViewRewardTime;

    @BindView(R.id.imageview_icon_subtitle_noads)
    ImageView   mIconRewardNoads;

    @BindView(R.id.textview_subtitle_reward_coins)
    TextView    mTextViewRewardCoins;

    @BindView(R.id.imageview_icon_subtitle_coins)
    ImageView   mIconRewardCoins;

    @BindView(R.id.textview_info_icon)
    TextView    mInfoIcon;

    public MatchOfTheDayViewHolder(ViewGroup parent) {
        super(parent, R.layout.matchoftheday_cell_layout);
    }

    @Override
    public void bindPresenterData(Presenter presenter) {
        super.bindPresenterData(presenter);

        MatchOfTheDayViewModel model = presenter.getViewModel();
        // Width and height use the same metric, and one drawable serves as both placeholder and
        // loading image. The presence indicator shows only when the model reports the user online.
        // The user id is reached through the discover user's user, so neither may be null.
        AvatarViewData avatarViewData = AvatarViewData.builder()
                .avatarWidth(Words2UXMetrics.ninetyDpAlt)
                .avatarHeight(Words2UXMetrics.ninetyDpAlt)

                .avatarResource(R.drawable.icon_default_90)
                .avatarDefaultLoadingResource(R.drawable.icon_default_90)
                .letterText(model.getNameFirstLetter())
                .letterTextSizeRes(R.dimen.avatar_letter_size_90)
                .avatarUrl(model.getProfilePicURL())
                .presenceVisibility(model.getOnline() ? View.VISIBLE : View.GONE)
                .userId(model.getDiscoverUser().getUser().getUserId())
                .build();
        // The avatar load may finish after binding, which is why onRecycled cancels it.
        mAvatarView.loadAvatar(avatarViewData);

        // Name and description are set every bind; the description is an empty string when the
        // model is hand-picked.
        mTextPlayerName.setText(model.getName());
        mTextViewSubtitle1.setText(model.getDescription());

        // Setup reward view.
        String rewardTime = model.getRewardTime();
        String rewardCoins = model.getRewardCoins();
        // An empty or null reward time hides both its icon and its text. Otherwise both are shown
        // again, since a recycled row may have hidden them.
        if (TextUtils.isEmpty(rewardTime)) {
            mIconRewardNoads.setVisibility(View.GONE);
            mTextViewRewardTime.setVisibility(View.GONE);
        } else {
            mIconRewardNoads.setVisibility(View.VISIBLE);
            mTextViewRewardTime.setVisibility(View.VISIBLE);
            mTextViewRewardTime.setText(rewardTime);
        }

        // Coins follow the same hide-or-show rule independently of time. For example, time "2h"
        // with coins "" shows only the time line, and both empty hides both lines.
        if (TextUtils.isEmpty(rewardCoins)) {
            mIconRewardCoins.setVisibility(View.GONE);
            mTextViewRewardCoins.setVisibility(View.GONE);
        } else {
            mIconRewardCoins.setVisibility(View.VISIBLE);
            mTextViewRewardCoins.setVisibility(View.VISIBLE);
            mTextViewRewardCoins.setText(rewardCoins);
        }

        // Setup settings icon.
        mInfoIcon.setVisibility(model.getShowSettingsIcon() ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void onRecycled() {
        super.onRecycled();

        // Stops a still-running avatar load so its image cannot land in the row after it is reused
        // for another user.
        mAvatarView.cancelAvatarLoad();
    }

    @Override
    public void onContainerClicked() {
        // Handles taps on the whole row and forwards them to the presenter without reading the
        // model.
        mPresenter.onClickCell();
    }

    /**
     * Wired by the generated view binding, which wraps this call in a debouncing click listener.
     */
    @OnClick(R.id.textview_info_icon)
    public void onClickSettings() {
        mPresenter.onClickSettings();
    }
}
