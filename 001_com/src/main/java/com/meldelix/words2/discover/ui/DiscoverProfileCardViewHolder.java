/*
 * Binds one discover profile card to a Presenter and sends the card's clicks back to it.
 * bindPresenterData hands the presenter to the ViewHolder base, then setupForPresenter reads from
 * it to size the card, show either the last-played row or the subtitle, show either the
 * mutual-friends strip or the games-won bar, and fill the score comparison. setupAvatars then
 * loads the main avatar, the mutual-friend avatars and the two stats avatars, cancelling each
 * view's earlier load before starting a new one. Mutual-friend avatar views are cached in a list
 * and reused on later binds.
 */
package com.meldelix.words2.discover.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.DimenRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.meldelix.wwf3.Words2Application;
import com.meldelix.wwf3.avatar.ui.AvatarView;
import com.meldelix.words2.avatar.ui.AvatarViewData;
import com.meldelix.words2.avatar.ui.SimpleAvatarView;
import com.meldelix.words2.ui.common.Words2UXMetrics;
import com.meldelix.words2.common.recyclerview.ViewHolder;
import com.meldelix.words2.common.utils.UIUtils;
import com.meldelix.words2.myprofile.ui.WTLBar;
import com.meldelix.wwf2.free.R;

import java.util.ArrayList;
import java.util.List;

public class DiscoverProfileCardViewHolder extends ViewHolder<DiscoverProfileCardViewHolder.Presenter> implements SimpleAvatarView.SimpleAvatarViewListener {

    /**
     * Supplies every value the card shows and receives its click events; the mutual-friend getters
     * take positions from 0 to getMutualFriendCount() - 1.
     */
    public interface Presenter {
        boolean shouldShowLastPlayed();
        String getLastPlayedText();

        boolean hasMutualFriends();
        int getMutualFriendCount();
        long getMutualFriendId(int position);
        String getMutualFriendInitial(int position);
        String getMutualFriendPicUrl(int position);

        String getOpponentName();
        long getOpponentId();
        String getOpponentInitial();
        int getOpponentWins();
        int getOpponentLosses();
        int getOpponentAverageMoveScore();
        int getOpponentAverageGameScore();
        int getMutualFriendsStringResource();
        String getProfilePicUrl();

        long getUserId();
        String getUserInitial();
        String getUserProfilePicUrl();
        @DimenRes int getSmallAvatarLetterTextSizeRes();

        int getUserAverageMoveScore();
        int getUserAverageGameScore();
        String getProfileCardCTAButtonText();

        String getGamesWonString();

        void onAvatarClicked();
        void onCTAClicked();
        void onFullProfileClicked();
        void onMutualFriendClicked(int position);
        int getProfileCardWidthInPixels();

        int getPresenceVisibility();
    }

    @BindView(R.id.avatarview_discover_profile_user) AvatarView mAvatarView;
    @BindView(R.id.textview_discover_profile_user_name) TextView mPlayerName;
    @BindView(R.id.textview_discover_profile_last_played) TextView mLastPlayed;
    @BindView(R.id.textview_discover_profile_last_played_value) TextView mLastPlayedValue;
    @BindView(R.id.textview_discover_profile_subtitle) @Nullable TextView mSubtitle;

    @BindView(R.id.layout_avg_game_score) LinearLayout mAvgScoreLayout;
    @BindView(R.id.divider_under_avg_score) View mDividerAvgScore;

    @BindView(R.id.textview_discover_profile_games_won_percentage) TextView mGamesWonPercentage;
    @BindView(R.id.layout_discover_profile_games_won) ViewGroup mLayoutGamesWon;
    @BindView(R.id.wtlbar_discover_profile) WTLBar mWTLBar;

    @BindView(R.id.textview_discover_profile_mutual_friend) TextView mTextMutualFriends;
    @BindView(R.id.layout_profile_mutual_friends) ViewGroup mLayoutMutualFriends;

    @BindView(R.id.avatarview_profile_stats_me) AvatarView mAvatarViewStatsMe;
    @BindView(R.id.textview_profile_stats_move_me) TextView mTextStatsMoveMe;
    @BindView(R.id.textview_profile_stats_game_me) TextView mTextStatsGameMe;

    @BindView(R.id.avatarview_profile_stats_them) AvatarView mAvatarViewStatsThem;
    @BindView(R.id.textview_profile_stats_move_them) TextView mTextStatsMoveThem;
    @BindView(R.id.textview_profile_stats_game_them) TextView mTextStatsGameThem;

    @BindView(R.id.button_discover_profile_play_now) Button mCTAButton;
    @BindView(R.id.textview_discover_profile_goto) TextView mFullProfile;

    /**
     * Caches mutual-friend avatar views by position so a rebind reuses them; entries are only ever
     * added, so the list keeps the largest count seen even when a later bind adds fewer views to
     * the layout.
     */
    private List<SimpleAvatarView> mMutualFriendsAvatarViewList = new ArrayList<>();

    public DiscoverProfileCardViewHolder(ViewGroup parent) {
        super(parent, R.layout.discover_profile_card);
    }

    @Override
    public void bindPresenterData(Presenter presenter) {
        super.bindPresenterData(presenter);
        setupForPresenter();
    }

    private void setupForPresenter() {
        // Only the width of the existing layout params is replaced; the height and the other
        // settings from inflation stay as they were.
        ViewGroup.LayoutParams params = this.itemView.getLayoutParams();
        params.width = mPresenter.getProfileCardWidthInPixels();
        this.itemView.setLayoutParams(params);

        mPlayerName.setText(mPresenter.getOpponentName());
        mPlayerName.setVisibility(View.VISIBLE);

        // The same getLastPlayedText string goes to one place only: the label and value row when
        // shouldShowLastPlayed is true, otherwise the subtitle, if the layout has one.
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

        // The games-won text is set in every case, even when the branch below hides its layout.
        mGamesWonPercentage.setText(mPresenter.getGamesWonString());

        // The mutual-friends section and the games-won section with its bar are shown in turn,
        // never together.
        if (mPresenter.hasMutualFriends()) {
            mLayoutGamesWon.setVisibility(View.GONE);
            mWTLBar.setVisibility(View.GONE);

            mTextMutualFriends.setVisibility(View.VISIBLE);
            mLayoutMutualFriends.setVisibility(View.VISIBLE);

            // The int is passed to setText(int), so it is read as a string resource id, not shown
            // as a number.
            mTextMutualFriends.setText(mPresenter.getMutualFriendsStringResource());

        } else {
            mLayoutGamesWon.setVisibility(View.VISIBLE);
            mWTLBar.setVisibility(View.VISIBLE);

            mTextMutualFriends.setVisibility(View.GONE);
            mLayoutMutualFriends.setVisibility(View.GONE);
        }

        // The average-score row and its divider are hidden only when the device is small and the
        // Words3 UI is on.
        if (UIUtils.isDeviceSmall() && Words2Application.getInstance().isWords3UI()) {
            mAvgScoreLayout.setVisibility(View.GONE);
            mDividerAvgScore.setVisibility(View.GONE);
        } else {
            mAvgScoreLayout.setVisibility(View.VISIBLE);
        }


        setupAvatars();

        // The bar's titles are hidden and its small resources kept unless the circular-image flag
        // is set; setWTL always gets 0 for the middle value, so 7 wins and 3 losses become
        // setWTL(7, 0, 3) before the bar animates.
        mWTLBar.hideAllTitles();
        // If the circular-image flag in resources is off, keep the small resources for the bar
        if(!getContext().getResources().getBoolean(R.bool.discover_profile_card_circular_image)){
            mWTLBar.setSmallResources();
        }

        mWTLBar.setWTL(mPresenter.getOpponentWins(), 0, mPresenter.getOpponentLosses());
        mWTLBar.animateBar();

        // The scores go through String.valueOf because passing an int straight to setText would
        // make Android treat it as a resource id.
        mTextStatsMoveMe.setText(String.valueOf(mPresenter.getUserAverageMoveScore()));
        mTextStatsMoveThem.setText(String.valueOf(mPresenter.getOpponentAverageMoveScore()));

        mTextStatsGameMe.setText(String.valueOf(mPresenter.getUserAverageGameScore()));
        mTextStatsGameThem.setText(String.valueOf(mPresenter.getOpponentAverageGameScore()));

        mCTAButton.setText(mPresenter.getProfileCardCTAButtonText());
    }

    private void setupAvatars() {
        // The main avatar's pending load is cancelled before the new data is loaded into the same
        // view.
        mAvatarView.cancelAvatarLoad();

        // The default is the 90px icon size and image; with the circular-image flag the size comes
        // from dimension resources, cast to int so fractions are dropped (72.6px becomes 72), and
        // the placeholder becomes circle_yellow.
        int width = Words2UXMetrics.icon90Width;
        int height = Words2UXMetrics.icon90Height;
        @DrawableRes int defaultImage = R.drawable.icon_default_90;
        if(getContext().getResources().getBoolean(R.bool.discover_profile_card_circular_image)){
            width = (int)getContext().getResources().getDimension(R.dimen.discover_card_avatar_width);
            height = (int)getContext().getResources().getDimension(R.dimen.discover_card_avatar_height);
            defaultImage = R.drawable.circle_yellow;
        }

        AvatarViewData mainAvatarImage = AvatarViewData.builder()
                .userId(mPresenter.getOpponentId())
                .avatarUrl(mPresenter.getProfilePicUrl())
                .avatarDefaultLoadingResource(defaultImage)
                .avatarDimOnTouch(true)
                .avatarWidth(width).avatarHeight(height)
                .letterText(mPresenter.getOpponentInitial())
                .letterTextSizeRes(R.dimen.avatar_letter_size_50)
                .presenceVisibility(mPresenter.getPresenceVisibility())
                .presenceMarginTopRes(R.dimen.discover_card_presence_top_margin)
                .presenceMarginLeftRes(R.dimen.discover_card_presence_left_margin)
                .build();
        mAvatarView.loadAvatar(mainAvatarImage);

        // The strip is emptied on every bind, but the views stay in the cache list; all cached
        // views have their loads cancelled, including any beyond the current friend count.
        mLayoutMutualFriends.removeAllViews();
        if (mPresenter.hasMutualFriends()) {

            for (SimpleAvatarView avatarView : mMutualFriendsAvatarViewList) {
                avatarView.cancelLoadAvatar();
            }

            // Each position reuses the cached view if there is one and renumbers it, or creates a
            // new one with this holder as its click listener and appends it. With 2 cached views
            // and 3 friends, positions 0 and 1 are reused and position 2 is created.
            for (int index = 0; index < mPresenter.getMutualFriendCount(); index++) {
                SimpleAvatarView avatarView = null;

                if (mMutualFriendsAvatarViewList.size() > index) {
                    avatarView = mMutualFriendsAvatarViewList.get(index);
                }

                if (avatarView == null) {
                    avatarView = new SimpleAvatarView(Words2Application.getInstance(), index, this);
                    mMutualFriendsAvatarViewList.add(index, avatarView);
                } else {
                    avatarView.setIndex(index);
                }
                // The circular-image flag picks the loader; both get the friend's initial and
                // picture URL together with the opponent's id.
                if(getContext().getResources().getBoolean(R.bool.discover_profile_card_circular_image)){
                    avatarView.loadAvatarForMutualFriendView(mPresenter.getMutualFriendInitial(index), mPresenter.getMutualFriendPicUrl(index), mPresenter.getOpponentId());
                }else{
                    avatarView.loadAvatar(mPresenter.getMutualFriendInitial(index), mPresenter.getMutualFriendPicUrl(index), mPresenter.getOpponentId());
                }

                // The right padding of Words2UXMetrics.size11dp spaces the avatars in the row.
                avatarView.setPadding(0, 0, Words2UXMetrics.size11dp, 0);
                mLayoutMutualFriends.addView(avatarView);
            }
        }

        // The two stats avatars get only id, URL, initial and the presenter's small letter size;
        // no size or placeholder is set for them here.
        mAvatarViewStatsMe.cancelAvatarLoad();
        AvatarViewData userImageAvatar = AvatarViewData.builder()
                .userId(mPresenter.getUserId())
                .avatarUrl(mPresenter.getUserProfilePicUrl())
                .letterText(mPresenter.getUserInitial())
                .letterTextSizeRes(mPresenter.getSmallAvatarLetterTextSizeRes())
                .build();
        mAvatarViewStatsMe.loadAvatar(userImageAvatar);

        mAvatarViewStatsThem.cancelAvatarLoad();
        AvatarViewData opponentImageAvatar = AvatarViewData.builder()
                .userId(mPresenter.getOpponentId())
                .avatarUrl(mPresenter.getProfilePicUrl())
                .letterText(mPresenter.getOpponentInitial())
                .letterTextSizeRes(mPresenter.getSmallAvatarLetterTextSizeRes())
                .build();
        mAvatarViewStatsThem.loadAvatar(opponentImageAvatar);
    }

    /**
     * The three click handlers only forward to the presenter; the clicked view is not used.
     */
    @OnClick(R.id.avatarview_discover_profile_user)
    public void onPlayerImageClicked(View view) {
        mPresenter.onAvatarClicked();
    }
    @OnClick(R.id.button_discover_profile_play_now)
    public void onCTAButtonClicked(View view){
        mPresenter.onCTAClicked();
    }
    @OnClick(R.id.textview_discover_profile_goto)
    public void onFullProfileClicked(View view){
        mPresenter.onFullProfileClicked();
    }

    /**
     * Called by a mutual-friend SimpleAvatarView with the index it was created with or last given
     * by setIndex, which is its position in the presenter's list.
     */
    @Override
    public void onAvatarClicked(int index) {
        mPresenter.onMutualFriendClicked(index);
    }
}
