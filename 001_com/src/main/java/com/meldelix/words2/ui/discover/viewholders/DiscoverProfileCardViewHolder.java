/*
 * Binds a discover profile card: the opponent's avatar and name, either a last-played line or a
 * subtitle, either the games-won figures with a WTL bar or a row of mutual-friend avatars,
 * side-by-side average scores for the user and the opponent, and a call-to-action button. Each
 * bind reads everything from the presenter in setupForPresenter, which calls setupAvatars to
 * cancel and restart every avatar load. A boolean resource chooses between circular and default
 * avatar sizing and images, and also whether the bar uses its small resources. Mutual-friend
 * avatars are cached across binds and report clicks by index through the listener interface, which
 * the holder passes on to the presenter.
 */
package com.meldelix.words2.ui.discover.viewholders;

import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.ui.common.AvatarView;
import com.meldelix.words2.ui.common.AvatarViewData;
import com.meldelix.words2.ui.common.SimpleAvatarView;
import com.meldelix.words2.ui.common.SimpleAvatarView$SimpleAvatarViewListener;
import com.meldelix.words2.ui.common.Words2UXMetrics;
import com.meldelix.words2.ui.main.gamelist.viewholders.ViewHolder;
import com.meldelix.words2.ui.main.myprofile.WTLBar;
import com.meldelix.wwf2.free.R;
import com.meldelix.wwf2.free.R;
import com.meldelix.wwf2.free.R;
import com.meldelix.wwf2.free.R;
import com.meldelix.wwf2.free.R;

import java.util.ArrayList;
import java.util.List;

public class DiscoverProfileCardViewHolder extends ViewHolder<DiscoverProfileCardViewHolder$Presenter> implements SimpleAvatarView$SimpleAvatarViewListener {

    @BindView(2131821305)
    AvatarView mAvatarView;

    @BindView(R.id.textview_discover_profile_cart_playername)
    TextView mPlayerName;

    @BindView(R.id.textview_discover_profile_card_last_played)
    TextView mLastPlayed;

    @BindView(R.id.textview_discover_profile_card_last_played_time_ago)
    TextView mLastPlayedValue;

    /**
     * Optional in the layout; every use of it is null-checked.
     */
    @BindView(R.id.textview_discover_profile_card_subtitle)
    @Nullable
    TextView mSubtitle;

    @BindView(R.id.discover_profile_card_games_won_container)
    ViewGroup mLayoutGamesWon;

    @BindView(R.id.textview_discover_profile_card_games_won_percentage)
    TextView mGamesWonPercentage;

    @BindView(R.id.wtlbar)
    WTLBar mWTLBar;

    @BindView(R.id.mutual_friends_container)
    ViewGroup mLayoutMutualFriends;

    @BindView(R.id.textview_discover_profile_card_mutual_friends)
    TextView mTextMutualFriends;

    @BindView(R.id.imageview_profile_passive_stats_me)
    AvatarView mAvatarViewStatsMe;

    @BindView(R.id.textview_profile_passive_stats_moves_me)
    TextView mTextStatsMoveMe;

    @BindView(R.id.textview_profile_passive_stats_moves_them)
    TextView mTextStatsMoveThem;

    @BindView(R.id.imageview_profile_passive_stats_them)
    AvatarView mAvatarViewStatsThem;

    @BindView(R.id.textview_profile_passive_stats_games_me)
    TextView mTextStatsGameMe;

    @BindView(R.id.textview_profile_passive_stats_games_them)
    TextView mTextStatsGameThem;

    @BindView(R.id.discover_profile_card_cta_button)
    Button mCTAButton;

    @BindView(R.id.discover_profile_card_full_profile)
    TextView mFullProfile;

    /**
     * Grows to the largest mutual-friend count bound so far and is never shrunk; entry i is reused
     * for friend i on later binds.
     */
    private List<SimpleAvatarView> mMutualFriendsAvatarViewList = new ArrayList<>();

    public DiscoverProfileCardViewHolder(ViewGroup parent) {
        super(parent, R.layout.discover_profile_card);
    }

    @Override
    public void bindPresenterData(DiscoverProfileCardViewHolder$Presenter presenter) {
        super.bindPresenterData(presenter);
        setupForPresenter();
    }

    private void setupForPresenter() {
        ViewGroup.LayoutParams p = itemView.getLayoutParams();
        p.width = mPresenter.getProfileCardWidthInPixels();
        itemView.setLayoutParams(p);

        mPlayerName.setText(mPresenter.getOpponentName());
        mPlayerName.setVisibility(View.VISIBLE);

        // With last played shown, the label and value carry the text and the subtitle is hidden;
        // otherwise the same last-played text moves into the subtitle when the layout has one.
        if (mPresenter.shouldShowLastPlayed()) {
            mLastPlayed.setVisibility(View.VISIBLE);
            mLastPlayedValue.setVisibility(View.VISIBLE);
            mLastPlayedValue.setText(mPresenter.getLastPlayedText());
            if (mSubtitle != null) {
                mSubtitle.setVisibility(View.GONE);
            }
        } else {
            mLastPlayed.setVisibility(View.GONE);
            mLastPlayedValue.setVisibility(View.GONE);
            if (mSubtitle != null) {
                mSubtitle.setVisibility(View.VISIBLE);
                mSubtitle.setText(mPresenter.getLastPlayedText());
            }
        }

        // Set on every bind, though its container is hidden when there are mutual friends.
        mGamesWonPercentage.setText(mPresenter.getGamesWonString());

        if (mPresenter.hasMutualFriends()) {
            mLayoutGamesWon.setVisibility(View.GONE);
            mWTLBar.setVisibility(View.GONE);
            mTextMutualFriends.setVisibility(View.VISIBLE);
            mLayoutMutualFriends.setVisibility(View.VISIBLE);
            // Resolved as a string resource id through setText(int).
            mTextMutualFriends.setText(mPresenter.getMutualFriendsStringResource());
        } else {
            mLayoutGamesWon.setVisibility(View.VISIBLE);
            mWTLBar.setVisibility(View.VISIBLE);
            mTextMutualFriends.setVisibility(View.GONE);
            mLayoutMutualFriends.setVisibility(View.GONE);
        }

        setupAvatars();

        mWTLBar.hideAllTitles();
        // The same boolean resource that picks the circular avatar in setupAvatars; without it the
        // bar switches to its small resources.
        if (!getContext().getResources().getBoolean(R.bool.discover_profile_card_circular_image)) {
            mWTLBar.setSmallResources();
        }
        // Passes 0 as the middle of the three values, so the bar is drawn from the opponent's wins
        // and losses alone.
        mWTLBar.setWTL(mPresenter.getOpponentWins(), 0, mPresenter.getOpponentLosses());
        mWTLBar.animateBar();

        // Scores are shown as plain integers through String.valueOf, with no grouping or
        // formatting.
        mTextStatsMoveMe.setText(String.valueOf(mPresenter.getUserAverageMoveScore()));
        mTextStatsMoveThem.setText(String.valueOf(mPresenter.getOpponentAverageMoveScore()));
        mTextStatsGameMe.setText(String.valueOf(mPresenter.getUserAverageGameScore()));
        mTextStatsGameThem.setText(String.valueOf(mPresenter.getOpponentAverageGameScore()));

        mCTAButton.setText(mPresenter.getProfileCardCTAButtonText());
    }

    private void setupAvatars() {
        // Cancels any load still running from the previous bind before starting this opponent's.
        mAvatarView.cancelAvatarLoad();
        int avatarWidth = Words2UXMetrics.icon90Width;
        int avatarHeight = Words2UXMetrics.icon90Height;
        int defaultImageSource = R.drawable.icon_default_90;
        // Circular layouts take their size from dimension resources, truncated to whole pixels by
        // the int cast (72.6 becomes 72), and use a yellow circle as the loading image.
        if (getContext().getResources().getBoolean(R.bool.discover_profile_card_circular_image)) {
            avatarWidth = (int)getContext().getResources().getDimension(R.dimen.discover_card_avatar_width);
            avatarHeight = (int)getContext().getResources().getDimension(R.dimen.discover_card_avatar_height);
            defaultImageSource = R.drawable.circle_yellow;
        }
        AvatarViewData avatarViewData = AvatarViewData.builder()
                .userId(mPresenter.getOpponentId())
                .avatarUrl(mPresenter.getProfilePicUrl())
                .avatarDefaultLoadingResource(defaultImageSource)
                .avatarDimOnTouch(true)
                .avatarWidth(avatarWidth)
                .avatarHeight(avatarHeight)
                .letterText(mPresenter.getOpponentInitial())
                .letterTextSizeRes(R.dimen.avatar_letter_size_50)
                .presenceVisibility(mPresenter.getPresenceVisibility())
                .build();
        mAvatarView.loadAvatar(avatarViewData);

        // Cleared before the check, so with no mutual friends the row is left empty as well as
        // hidden.
        mLayoutMutualFriends.removeAllViews();

        if (mPresenter.hasMutualFriends()) {
            // Stops loads on every cached avatar, including ones beyond this bind's count that
            // will not be re-added.
            for (SimpleAvatarView avatarView : mMutualFriendsAvatarViewList) {
                avatarView.cancelLoadAvatar();
            }

            for (int i = 0; i < mPresenter.getMutualFriendCount(); i++) {
                SimpleAvatarView view = null;

                // Trace: a previous bind with 3 friends leaves 3 cached views; binding 2 reuses
                // views 0 and 1 with their index reset, and view 2 stays cached but off screen.
                // Binding 4 afterwards reuses views 0 to 2 and creates view 3.
                if (mMutualFriendsAvatarViewList.size() > i) {
                    view = mMutualFriendsAvatarViewList.get(i);
                }

                if (view == null) {
                    // Created with the application context and this holder as its click listener,
                    // carrying index i.
                    view = new SimpleAvatarView(Words2Application.getInstance(), i, this);
                    mMutualFriendsAvatarViewList.add(i, view);
                } else {
                    // The index must match the current position, because it is the value
                    // onAvatarClicked reports.
                    view.setIndex(i);
                }

                // Circular layouts use the mutual-friend loading variant; both variants get the
                // friend's initial and picture along with the opponent's id.
                if (getContext().getResources().getBoolean(R.bool.discover_profile_card_circular_image)) {
                    view.loadAvatarForMutualFriendView(mPresenter.getMutualFriendInitial(i),
                            mPresenter.getMutualFriendPicUrl(i), mPresenter.getOpponentId());
                } else {
                    view.loadAvatar(mPresenter.getMutualFriendInitial(i),
                            mPresenter.getMutualFriendPicUrl(i), mPresenter.getOpponentId());
                }
                view.setPadding(0, 0, Words2UXMetrics.size11dp, 0);
                mLayoutMutualFriends.addView(view);
            }
        }

        // The user's own small avatar is built without a user id, from picture and initial only.
        mAvatarViewStatsMe.cancelAvatarLoad();
        AvatarViewData avatarViewMeData = AvatarViewData.builder()
                .avatarUrl(mPresenter.getUserProfilePicUrl())
                .letterText(mPresenter.getUserInitial())
                .letterTextSizeRes(mPresenter.getSmallAvatarLetterTextSizeRes())
                .build();
        mAvatarViewStatsMe.loadAvatar(avatarViewMeData);

        // The opponent's small avatar reuses the main avatar's id, picture and initial at the
        // presenter's small letter size.
        mAvatarViewStatsThem.cancelAvatarLoad();
        AvatarViewData avatarViewThemData = AvatarViewData.builder()
                .userId(mPresenter.getOpponentId())
                .avatarUrl(mPresenter.getProfilePicUrl())
                .letterText(mPresenter.getOpponentInitial())
                .letterTextSizeRes(mPresenter.getSmallAvatarLetterTextSizeRes())
                .build();
        mAvatarViewStatsThem.loadAvatar(avatarViewThemData);
    }

    /**
     * Taps on the main avatar go straight to the presenter, with no click-time throttling, unlike
     * the discover entry.
     */
    @OnClick(2131821305)
    public void onPlayerImageClicked(View v) {
        mPresenter.onAvatarClicked();
    }

    @OnClick(R.id.discover_profile_card_cta_button)
    public void onCTAButtonClicked(View v) {
        mPresenter.onCTAClicked();
    }

    @OnClick(R.id.discover_profile_card_full_profile)
    public void onFullProfileClicked(View v) {
        mPresenter.onFullProfileClicked();
    }

    /**
     * Called by a mutual-friend avatar with the index it was given in setupAvatars, which the
     * presenter resolves to that friend.
     */
    @Override
    public void onAvatarClicked(int index) {
        mPresenter.onMutualFriendClicked(index);
    }
}
