/*
 * Presents one leaderboard row built from a LeaderboardEntryData and turns taps into navigation
 * and analytics calls. The getters pass data fields to LeaderboardViewHolder, and the typeface and
 * text colour depend on whether the row is the current user's. A row tap looks up the user, then
 * opens either the create-game dialog for other users or the publish-leaderboard dialog for the
 * current user, logging through LeaderboardTaxonomyHelper in both cases. An avatar tap asks the
 * rank use case for the current user's entry before logging, and opens the profile of any other
 * player. The first and last flags are set by whoever builds the list.
 */
package com.meldelix.words2.ui.main.gamelist.celldata;



import com.meldelix.wwf3.common.recyclerview.RecyclerViewPresenter;
import android.graphics.Typeface;

import com.meldelix.words2.game.data.GameCreateType;
import com.meldelix.words2.user.data.User;
import com.meldelix.wwf3.user.data.UserNotFoundException;
import com.meldelix.words2.user.domain.Words2UserCenter;
import com.meldelix.words2.config.domain.Words2Config;
import com.meldelix.words2.localization.domain.LocalizationEvent;
import com.meldelix.words2.leaderboard.GetLeaderboardRankForCurrentUserUseCase;
import com.meldelix.words2.leaderboard.Leaderboard;
import com.meldelix.words2.game.ui.CreateGameAgainstUserDialogData;
import com.meldelix.words2.game.ui.CreateGameAgainstUserDialogNavigator;
import com.meldelix.words2.navigators.PublishLeaderboardDialogData;
import com.meldelix.words2.navigators.PublishLeaderboardDialogNavigator;
import com.meldelix.words2.theirprofile.ui.TheirProfileData;
import com.meldelix.words2.theirprofile.ui.TheirProfileNavigator;
import com.meldelix.words2.ui.main.gamelist.viewholders.LeaderboardViewHolder;
import com.meldelix.words2.ui.main.gamelist.viewholders.LeaderboardViewHolder.Presenter;
import com.meldelix.words2.ui.main.leaderboard.LeaderboardTaxonomyHelper;
import com.meldelix.words2.utils.TypefaceCache;
import com.meldelix.wwf2.free.R;
import com.meldelix.wwf2.free.R;

public class LeaderboardEntryPresenter extends RecyclerViewPresenter<LeaderboardEntryPresenter.Interactor> implements LeaderboardViewHolder.Presenter {

    /**
     * The screen that hosts the leaderboard rows; it handles the share button.
     */
    public interface Interactor {
        /**
         * Called from onSocialShareButton through the interactor set in the constructor.
         */
        void onSocialClick();
    }


    private Typeface titleTypeface;
    private Typeface scoreTypeface;
    private LeaderboardEntryData data;
    private Words2UserCenter userCenter;
    private CreateGameAgainstUserDialogNavigator createGameNavigator;
    private PublishLeaderboardDialogNavigator publishLeaderboardNavigator;
    private LeaderboardTaxonomyHelper taxonomyHelper;
    private TheirProfileNavigator theirProfileNavigator;
    private GetLeaderboardRankForCurrentUserUseCase rankUseCase;
    /**
     * Row position flags. They default to false and are set through setIsFirst and setIsLast after
     * construction.
     */
    private boolean last;
    private boolean first;


    public LeaderboardEntryPresenter(GetLeaderboardRankForCurrentUserUseCase rankUseCase,
                                     CreateGameAgainstUserDialogNavigator createGameNavigator,
                                     PublishLeaderboardDialogNavigator publishLeaderboardNavigator,
                                     LeaderboardTaxonomyHelper taxonomyHelper,
                                     TheirProfileNavigator theirProfileNavigator,
                                     Words2UserCenter userCenter,
                                     LeaderboardEntryPresenter.Interactor interactor,
                                     LeaderboardEntryData data) {
        super(LeaderboardViewHolder.class);
        this.data = data;
        this.userCenter = userCenter;
        setInteractor(interactor);
        this.theirProfileNavigator = theirProfileNavigator;

        // Typefaces are resolved once, from string resources that hold their names. Current-user
        // rows use their own variants for both the title and the score.
        final int titleTypeFaceId = this.data.currentUser()
                ? R.string.leaderboard_name_current_user_typeface
                : R.string.leaderboard_name_typeface;
        this.titleTypeface = TypefaceCache.get(context, context.getString(titleTypeFaceId));

        final int scoreTypefaceId = this.data.currentUser()
                ? R.string.leaderboard_score_current_user_typeface
                : R.string.leaderboard_score_typeface;
        this.scoreTypeface = TypefaceCache.get(context, context.getString(scoreTypefaceId));

        this.createGameNavigator = createGameNavigator;
        this.publishLeaderboardNavigator = publishLeaderboardNavigator;

        this.taxonomyHelper = taxonomyHelper;

        this.rankUseCase = rankUseCase;
    }

        @Override
    public int getRank() {
        return this.data.balancedRank();
    }

    @Override
    public long getUserId() {
        return data.userId();
    }

    @Override
    public int getBadgeImageResource() {
        return this.data.drawableRank();
    }

    @Override
    public String getStatusText() {
        return null;
    }

    @Override
    public String getPositionText() {
        final int rank = data.balancedRank();

        // Position text appears only when there is a rank and no badge drawable. Example: rank 7
        // with drawableRank 0 gives "7". Rank 2 with a badge, or rank 0, gives null.
        return (rank != 0 && this.data.drawableRank() == 0)
                ? String.valueOf(rank)
                : null;
    }

    @Override
    public boolean canShowProfile() {
        // Words2Config decides, from this row's user id, whether the profile may open.
        return Words2Config.canShowProfile(data.userId());
    }

    @Override
    public String getScore() {
        return this.data.displayScore();
    }

    @Override
    public String getTitle() {
        return this.data.shortDisplayName();
    }

    @Override
    public String getProfilePicUrl() {
        return this.data.profilePicUrl();
    }

    @Override
    public int getBackgroundResource() {
        return this.data.cellBackground();
    }

    @Override
    public Typeface getTitleTypeface() {
        return this.titleTypeface;
    }

    @Override
    public Typeface getScoreTypeface() {
        return this.scoreTypeface;
    }

    @Override
    public void onCellClicked() {
        User user = null;
        final long id = data.userId();
        try {
            // A missing user is swallowed. user stays null, and the tap then does nothing.
            user = userCenter.getUser(id);
        } catch (UserNotFoundException e) {

        }

        if (user != null) {

            Leaderboard leaderboard = data.leaderboard();
            // The leaderboard's isAverage value is what the taxonomy helper receives as the global
            // flag.
            boolean isGlobal = leaderboard.isAverage();

            if (!data.currentUser()) {
                // For another player's row, this opens the create-game dialog against that user
                // and then logs the click.
                CreateGameAgainstUserDialogData createGameData = CreateGameAgainstUserDialogData.create(user,
                                                                                                        1,
                                                                                                        LocalizationEvent.Subtype.Leaderboard_CreateGame,
                                                                                                        GameCreateType.LeaderboardNameclicked,
                                                                                                        "leaderboard");
                createGameNavigator.execute(createGameData);

                taxonomyHelper.onLeaderboardEntryClicked(isGlobal, this.getRank(), data.balancedRank(), leaderboard);
            } else {



                // A tap on the user's own row logs the raw score, then opens the publish dialog
                // with this row's leaderboard, rank, formatted score and name.
                taxonomyHelper.onLeaderboardEntryClickedCurrentUser(leaderboard, this.getRank(), data.score());

                final PublishLeaderboardDialogData publishData = PublishLeaderboardDialogData.builder()
                        .isAverage(leaderboard.isAverage())
                        .leaderboard(leaderboard)
                        .rank(data.balancedRank())
                        .score(data.displayScore())
                        .userName(data.shortDisplayName())
                        .build();

                publishLeaderboardNavigator.execute(publishData);
            }
        }
    }

    /**
     * Static helper for the rank callback. data is the current user's entry delivered by the use
     * case, and presenter.data is the tapped row. The third argument is the current user's rank
     * and the fourth is the tapped row's rank.
     */
    public static void handleAvatarClicked(LeaderboardEntryPresenter presenter, LeaderboardEntryData data) {
        presenter.taxonomyHelper.onLeaderboardAvatarClicked(presenter.data.leaderboard(),
                                                            presenter.data.leaderboard().isAverage(),
                                                            data.balancedRank(),
                                                            presenter.data.balancedRank());
    }

    @Override
    public void onAvatarClicked() {
        // The rank lookup is started first, and the logging happens inside its callback whenever
        // the use case delivers the entry. The profile navigation and locale-image logging below
        // do not depend on that callback.
        rankUseCase.execute(this.data.leaderboard(), currentUserData -> handleAvatarClicked(this, currentUserData));

        if (!data.currentUser()) {
            // The user's own row opens no profile.
            theirProfileNavigator.execute(TheirProfileData.create(-1L, data.userId()));
        }

        taxonomyHelper.onLocaleImageClicked();
    }

    @Override
    public int getIconImageResource() {
        return 0;
    }

    @Override
    public String getTileInitial() {
        return this.data.userInitial();
    }

    @Override
    public boolean isFirst() {
        return this.first;
    }

    @Override
    public boolean isLast() {
        return last;
    }

    @Override
    public boolean isCurrentUser() {
        return data.currentUser();
    }

    @Override
    public void onSocialShareButton() {
        getInteractor().onSocialClick();
    }

    @Override
    public int getTitleTextColor() {
        // Current-user rows use the current-user name colour. Other rows use the regular name
        // colour.
        return data.currentUser() ? R.color.leaderboard_scores_current_user_name:R.color.leaderboard_scores_name;
    }

    @Override
    public int getScoreTextColor() {
        // Current-user rows reuse the current-user name colour for the score. Other rows use the
        // separate score colour.
        return data.currentUser() ? R.color.leaderboard_scores_current_user_name:R.color.leaderboard_scores_score;
    }

    public void setIsLast(boolean val) {
        this.last = val;
    }

    public void setIsFirst(boolean val) {
        this.first = val;
    }
}
