package com.meldelix.wwf3.coop.ui;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.meldelix.words2.avatar.ui.AvatarViewData;
import com.meldelix.words2.common.recyclerview.ViewHolder;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.avatar.ui.AvatarView;
import com.meldelix.wwf3.common.Words3UXMetrics;

import java.util.Locale;

/**
 * One card of the coop profile browser: the player's avatar, name and coop stats, with Play Now,
 * Full Profile and Done. Play Now is offered for other real players only (not yourself or a bot).
 */
public class CoopProfileCardViewHolder extends ViewHolder<CoopProfileCardViewHolder.Presenter> {
  private AvatarView mAvatar;
  private TextView mName;
  private TextView mTotalPoints;
  private TextView mWordsPlayed;
  private TextView mHighestWord;
  private TextView mAverageScore;
  private View mPlayNow;
  private View mFullProfile;
  private View mDone;

  public CoopProfileCardViewHolder(ViewGroup parent) {
    super(parent, R.layout.coop_profile_card);
  }

  @Override
  protected void bind() {
    mAvatar = itemView.findViewById(R.id.coop_profile_card_avatar);
    mName = itemView.findViewById(R.id.coop_profile_card_name);
    mTotalPoints = itemView.findViewById(R.id.coop_profile_card_total_points);
    mWordsPlayed = itemView.findViewById(R.id.coop_profile_card_words_played);
    mHighestWord = itemView.findViewById(R.id.coop_profile_card_highest_word);
    mAverageScore = itemView.findViewById(R.id.coop_profile_card_average_score);
    mPlayNow = itemView.findViewById(R.id.coop_profile_card_play_now);
    mFullProfile = itemView.findViewById(R.id.coop_profile_card_full_profile);
    mDone = itemView.findViewById(R.id.coop_profile_card_done);

    // The listeners are set once and read the presenter at click time, so a recycled holder acts
    // on whichever presenter is bound now. The null check covers clicks before the first bind.
    mPlayNow.setOnClickListener(v -> {
      if (mPresenter != null) {
        mPresenter.onPlayNowClicked(mPresenter.getProfileCardData().userId());
      }
    });
    mFullProfile.setOnClickListener(v -> {
      if (mPresenter != null) {
        mPresenter.onFullProfileClicked(mPresenter.getProfileCardData().userId());
      }
    });
    mDone.setOnClickListener(v -> {
      if (mPresenter != null) {
        mPresenter.onDoneClicked();
      }
    });
    mAvatar.setOnClickListener(v -> {
      if (mPresenter != null) {
        CoopProfileCardData data = mPresenter.getProfileCardData();
        mPresenter.onAvatarClicked(data.userId(), data.imageUrl());
      }
    });
  }

  @Override
  public void bindPresenterData(Presenter presenter) {
    super.bindPresenterData(presenter);
    CoopProfileCardData data = presenter.getProfileCardData();

    String name = data.name();
    mName.setText(name);
    mAvatar.loadAvatar(AvatarViewData.builder()
        .avatarUrl(data.imageUrl())
        .avatarWidth(Words3UXMetrics.rewardAvatarWidth)
        .avatarHeight(Words3UXMetrics.rewardAvatarHeight)
        .letterText(TextUtils.isEmpty(name) ? "" : name.substring(0, 1).toUpperCase(Locale.getDefault()))
        .userId(data.userId())
        .build());

    mTotalPoints.setText(getContext().getString(R.string.coop_profile_card_total_points, data.totalPoints()));
    mWordsPlayed.setText(getContext().getString(R.string.coop_profile_card_words_played, data.totalWordsPlayed()));
    mHighestWord.setText(getContext().getString(R.string.coop_profile_card_highest_word, data.highestScoringWord()));
    // averageScore is a double, so this format string needs a floating-point specifier. An integer
    // one would throw IllegalFormatConversionException.
    mAverageScore.setText(getContext().getString(R.string.coop_profile_card_average_score, data.averageScore()));

    // Play Now is hidden on your own card and on bots. Full Profile is hidden only on bots.
    mPlayNow.setVisibility(data.isMyProfile() || data.isBot() ? View.GONE : View.VISIBLE);
    mFullProfile.setVisibility(data.isBot() ? View.GONE : View.VISIBLE);
  }

  public interface Presenter {
    CoopProfileCardData getProfileCardData();

    void onPlayNowClicked(long userId);

    void onDoneClicked();

    void onFullProfileClicked(long userId);

    /**
     * avatarUrl may be null, since imageUrl is optional.
     */
    void onAvatarClicked(long userId, String avatarUrl);
  }
}
