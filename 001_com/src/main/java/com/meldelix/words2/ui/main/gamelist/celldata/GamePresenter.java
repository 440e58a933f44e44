/*
 * Drives one game cell in the game list by answering the view holder's queries from a shared
 * GameViewModel. It turns raw model fields into what the cell shows: negative icon ids become
 * zero, unread counts are capped and avatar sizes depend on whether the game is actionable. Clicks
 * flow back through it: tapping the cell opens the game, Rematch picks a create type and starts a
 * new game, Nudge calls the nudge manager and refreshes the cell, and Delete hands the game id to
 * the interactor. Setters write into the view model, so cell state travels with the model.
 */
package com.meldelix.words2.ui.main.gamelist.celldata;


import com.meldelix.wwf3.common.recyclerview.RecyclerViewPresenter;
import android.support.annotation.ColorInt;
import android.support.annotation.ColorRes;
import android.support.annotation.DimenRes;
import android.support.annotation.DrawableRes;
import android.support.annotation.StringRes;
import android.text.TextUtils;

import com.meldelix.words2.common.utils.StringUtils;
import com.meldelix.words2.base.appmodel.AppModelCallback;
import com.meldelix.words2.base.appmodel.AppModelErrorCode;
import com.meldelix.words2.game.data.Game;
import com.meldelix.words2.game.data.GameCreateType;
import com.meldelix.words2.game.data.GameDisplayState;
import com.meldelix.words2.game.GameUtils;
import com.meldelix.wwf3.game.data.GameNotFoundException;
import com.meldelix.wwf3.user.data.UserNotFoundException;
import com.meldelix.wwf3.base.remoteservice.ThreadMode;
import com.meldelix.wwf3.W2ComponentProvider;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.analytics.Words2ZTrackHelper;
import com.meldelix.words2.game.domain.GameCenter;
import com.meldelix.words2.game.ui.CreateGameAgainstUserData;
import com.meldelix.words2.game.ui.CreateGameAgainstUserNavigator;
import com.meldelix.words2.game.ui.GameNavigator;
import com.meldelix.words2.ui.common.Words2UXMetrics;
import com.meldelix.words2.gameslist.ui.GamelistFragmentListener;
import com.meldelix.words2.ui.main.gamelist.viewholders.GameViewHolder;
import com.meldelix.wwf2.free.R;

import java.util.Calendar;
import java.util.concurrent.TimeUnit;

public class GamePresenter extends RecyclerViewPresenter<GamePresenter.Interactor> implements GameViewHolder.Presenter {
    /**
     * Package-visible tracker used for the cell-click and nudge analytics. The static
     * Words2ZTrackHelper instance is used for rematch events instead.
     */
    Words2ZTrackHelper trackHelper;
    /**
     * Holds the game and its precomputed display values. Most getters read straight from it, and
     * setFixedWidth, shouldShowDelete and setShowNudged write into it.
     */
    GameViewModel viewModel;
    private GameNavigator gameNavigator;
    private GameCenter gameCenter;
    private CreateGameAgainstUserNavigator createGameNavigator;

    /**
     * Section the cell belongs to. This class only tests for YOUR_MOVE and RESULTS, which select
     * the fast-mode icon, the action button position and the rematch analytics path.
     */
    public enum GameSection { RESULTS, YOUR_MOVE, THEIR_MOVE, GAME_OVER }
    /**
     * Each constant pairs a label, a text colour and a background with the presenter callback it
     * triggers. The view holder can therefore draw and dispatch any button without knowing which
     * one it is.
     */
    public enum CellButton  {
        Rematch(R.string.past_games_rematch, R.color.gamelist_rematch_button, R.drawable.button_green_small_states) {
            @Override
            public void handleClick(GameViewHolder.Presenter presenter) { presenter.onRematchClicked(); }
        },
        Delete(R.string.past_games_delete, R.color.gamelist_delete_game_button, R.drawable.button_red_small_states) {
            @Override
            public void handleClick(GameViewHolder.Presenter presenter) { presenter.onDeleteClicked(); }
        },
        Nudge(R.string.waiting_for_nudge, R.color.gamelist_nudge_game_button, R.drawable.button_blue_small_states) {
            @Override
            public void handleClick(GameViewHolder.Presenter presenter) { presenter.onNudgeClicked(); }
        };
        public abstract void handleClick(GameViewHolder.Presenter presenter);
        @StringRes
        public final int textRes;
        @ColorInt
        public final int colorValue;

        @DrawableRes
        public final int drawableRes;

        CellButton(@StringRes int textRes, @ColorRes int colorRes, @DrawableRes int drawableRes) {
            // The colour resource is resolved to a colour value once, when the enum constants are
            // created, through Words2Application.getInstance(). That instance must be available
            // before CellButton is first touched.
            this.textRes = textRes; this.colorValue = Words2Application.getInstance().getResources().getColor(colorRes);
            this.drawableRes = drawableRes;
        }
    }

    /**
     * When true, getSubtitle returns an empty string instead of the view model's secondary status.
     */
    private boolean hideSubtitle = false;

    /**
     * Receives delete requests together with this presenter and the game id; the presenter removes
     * nothing itself.
     */
    public interface Interactor {
        public void onGameCellDeleteClicked(GamePresenter presenter, long gameId);
    }

    public GamePresenter(GameNavigator navigator,
                         CreateGameAgainstUserNavigator createGameAgainstUserNavigator,
                         Words2ZTrackHelper trackHelper,
                         GameCenter gameCenter,
                         GameViewModel viewModel) {
        super(GameViewHolder.class);
        this.trackHelper = trackHelper;
        // The flag is set to true unless the game reports itself as an offline game. It reads the
        // viewModel parameter, so the model and its game must be non-null here.
        showOverlayWhenOffline = !viewModel.game.isOfflineGame();
        this.viewModel = viewModel;
        this.gameNavigator = navigator;
        this.gameCenter = gameCenter;
        this.createGameNavigator = createGameAgainstUserNavigator;
    }

    /**
     * The width is stored in the view model's unusedInt field. Zero means no fixed width, which is
     * exactly what hasFixedWidth tests.
     */
    public void setFixedWidth(int width) {
        viewModel.unusedInt = width;
    }

    public void setHideSubtitle(boolean hideSubtitle) {
        this.hideSubtitle = hideSubtitle;
    }

    public void shouldShowDelete(boolean shouldShowDelete) {
        viewModel.pendingDelete = shouldShowDelete;
    }

    @Override
    public boolean shouldShowGameboardThumbnail() {
        return viewModel.isYourTurn;
    }

    @Override
    public boolean hasFixedWidth() {
        return viewModel.unusedInt != 0;
    }

    @Override
    public int getFixedWidth() {
        return viewModel.unusedInt;
    }

    public long getGameId() {
        return viewModel.gameId;
    }

    @Override
    public String getTitle() {
        return viewModel.displayName;
    }

    @Override
    public int getTitleColor() {
        return viewModel.mainTextColor;
    }

    @Override
    public String getSubtitle() {
        return this.hideSubtitle ? "" : viewModel.secondaryStatus;
    }

    @Override
    public String getOpponentInitial() {
        return StringUtils.firstLetterUpper(viewModel.displayName);
    }

    @Override
    public int getSubtitleDrawable() {
        // Negative resource ids are reported as 0. For example, -1 gives 0, while any id of 0 or
        // more is passed through unchanged; getScoreTextDrawable applies the same rule.
        return viewModel.secondaryFlagResId < 0 ? 0 : viewModel.secondaryFlagResId;
    }

    @Override
    public String getTimestampString() {
        return viewModel.timestamp;
    }

    @Override
    public int getScoreTextDrawable() {
        return viewModel.flagResId < 0 ? 0 : viewModel.flagResId;
    }

    @Override
    public String getScoreString() {
        return viewModel.primaryStatus;
    }

    @Override
    public int getScoreTextColor() {
        return viewModel.scoreColor;
    }

    @Override
    public boolean isFastPlay() {
        return viewModel.isFastMode;
    }

    @Override
    public boolean isSectionYourMove() {
        return viewModel.section == GameSection.YOUR_MOVE;
    }

    @Override
    public CellButton getCellButton() {
        return viewModel.getCellButton();
    }

    @Override
    public boolean isSectionResult() {
        return viewModel.section == GameSection.RESULTS;
    }

    @Override
    public boolean isActionButtonBottomRight() {
        // The action button sits bottom right for result cells, and for cells in any section when
        // the compact layout is used.
        return viewModel.section == GameSection.RESULTS || viewModel.compactLayout;
    }

    @Override
    public int getTimestampDrawable() {
        return viewModel.timestampIconRes;
    }

    @Override
    public boolean shouldShowLargeAvatar() {
        return viewModel.actionable;
    }

    @Override
    public long getOpponentId() {
        return viewModel.opponentId;
    }

    @Override
    public String getLastWordPlayed() { return viewModel.lastWord; }

    @Override
    public int getLastWordPlayedScore() { return viewModel.lastMovePoints; }

    @Override
    public String getProfilePicUrl() {
        return viewModel.profilePictureUrl;
    }

    @Override
    public void onRematchClicked() {
        // The rematch cell type comes from the section: result cells report RESULTS, and every
        // other section reports COMPLETED_GAMES.
        GamelistFragmentListener.GamelistRematchCellType gamelistRematchCellType =
                (isSectionResult()? GamelistFragmentListener.GamelistRematchCellType.RESULTS :
                        GamelistFragmentListener.GamelistRematchCellType.COMPLETED_GAMES);
        Game game = viewModel.game;
        // If the view model has no game, nothing happens: no analytics, no viewed update and no
        // navigation.
        if(game != null) {

            // analytics
            if (gamelistRematchCellType == GamelistFragmentListener.GamelistRematchCellType.RESULTS) {
                String friendId = String.valueOf(game.getOpponentId());

                Calendar nowTime = Calendar.getInstance();
                long nowMillis = nowTime.getTimeInMillis();
                long opponentLastMoveMillis = game.getUpdatedAt().getTime();
                // Whole minutes since the game's last update, truncated by toMinutes. For example,
                // 150000 ms elapsed gives "2"; an update time of -1 gives null instead.
                String minutesSinceLastMove = (opponentLastMoveMillis == -1) ? null : String.valueOf(TimeUnit.MILLISECONDS.toMinutes(nowMillis - opponentLastMoveMillis));

                // If the user lookup throws, the exception is reported to the application and -1
                // is passed to isCurrentlyOnline.
                long currentUserId = -1;
                try {
                    currentUserId = Words2Application.getInstance().getUserCenter().getUserId();
                } catch (UserNotFoundException e) {
                    Words2Application.getInstance().caughtException(e);
                }

                String presence = (Words2Application.getInstance().getUserCenter().isCurrentlyOnline(currentUserId)) ? "online" : "not_online";

                Words2ZTrackHelper.getInstance().countFlowsGameslist("rematch_button_results", "clicked", presence, minutesSinceLastMove, friendId, String.valueOf(game.getGameId()));
            }

            // The game's display state is marked viewed in the repository before the rematch flow
            // starts.
            W2ComponentProvider.get().provideGameRepository().updateGameCurrentDisplayStateViewed(game.getGameId());
            onGamelistRematchClicked(game.getOpponentId(), gamelistRematchCellType, game);
        }
    }

    public void onGamelistRematchClicked(long opponentUserId, GamelistFragmentListener.GamelistRematchCellType rematchCellType, Game game) {
        // This click is counted on every call, before the null check, so it is recorded even when
        // no game follows.
        Words2ZTrackHelper.getInstance().countFlowsGameslist("rematch_button", "clicked");
        if (game != null) {
            // Starts as RematchResultsGameslist and is refined by board mode. RESULTS with FAST
            // gives FastRematchResultsGameslist, and RESULTS with any other mode keeps the
            // starting value. COMPLETED_GAMES with FAST gives FastRematchCompletedGameslist, and
            // any other mode gives RematchCompletedGameslist.
            GameCreateType createType = GameCreateType.RematchResultsGameslist;
            switch(rematchCellType) {
                case RESULTS:
                    switch(game.getGameBoardMode()){
                        case FAST:
                            createType = GameCreateType.FastRematchResultsGameslist;
                            break;
                        case CLASSIC:
                            createType = GameCreateType.RematchResultsGameslist;
                            break;
                        default:
                            break;
                    }
                    break;
                case COMPLETED_GAMES:
                    switch(game.getGameBoardMode()){
                        case FAST:
                            createType = GameCreateType.FastRematchCompletedGameslist;
                            break;
                        case CLASSIC:
                        default:
                            createType = GameCreateType.RematchCompletedGameslist;
                            break;
                    }
                    break;
                default:
                    break;
            }
            // The new game reuses the finished game's language, targets the given opponent id and
            // passes "games_list" along with the create type.
            CreateGameAgainstUserData data = CreateGameAgainstUserData.create(opponentUserId, createType, game.getGameLanguage(), "games_list");
            createGameNavigator.execute(data);
        }
    }

    @Override
    public void onNudgeClicked() {
        // Captured so the anonymous callback can reach this presenter's adapter, view model and
        // tracker.
        final GamePresenter presenter = this;
        // If nudgeGame throws GameNotFoundException, it is caught and no refresh or tracking
        // happens here.
        try {
            W2ComponentProvider.get().provideNudgeManager().nudgeGame(viewModel.gameId, new AppModelCallback<Void>() {
                @Override
                public void onError(AppModelErrorCode errorCode, String s) {
                    // On error the cell is only redrawn; hidden keeps its value and no analytics
                    // event is counted.
                    presenter.adapter.handleDataChange(presenter);
                }

                @Override
                public void onComplete(Void object) {
                    // On success hidden is set, so getShowNudged reports true. The click is
                    // counted, then the adapter redraws this cell.
                    presenter.viewModel.hidden = true;
                    presenter.trackHelper.countFlowsGameslist("nudge_button", "clicked");
                    presenter.adapter.handleDataChange(presenter);
                }
            }, ThreadMode.BackgroundThreadCallbackToUI);
        } catch (GameNotFoundException e) {
            //we couldn't find the game to nudge, oh wells.
        }
    }

    @Override
    public void onDeleteClicked() {
        Interactor interactor = getInteractor();
        if(interactor != null) {
            interactor.onGameCellDeleteClicked(this, viewModel.gameId);
        }
    }

    @Override
    public void onCellClicked() {
        // Requires viewModel.game to be non-null, since it is dereferenced without a check.
        Game game = viewModel.game;

        // Analytics are sent only for active games, labelled "your_move" or "their_move" with the
        // opponent's presence, the minutes since the last move and both ids.
        if (game.isYourTurn() || game.isTheirTurn()){
            long minutesSinceLastMove = GameUtils.getMinutesSinceLastMove(game);
            boolean presence = Words2Application.getInstance().getUserCenter().isCurrentlyOnline(game.getOpponentId());
            trackHelper.countFlowsGameslist( (game.isYourTurn()? "your_move" : "their_move"), "clicked", (presence? "present" : "not_present"), String.valueOf(minutesSinceLastMove), String.valueOf(game.getOpponentId()),String.valueOf(game.getGameId()));
        }

        // Games in MATCHMAKING state do not open; every other display state navigates to the game
        // by id.
        if (game.getGameDisplayState() != GameDisplayState.MATCHMAKING)
            gameNavigator.execute(game.getGameId());
    }

    @Override
    public boolean showFastModeIcon() {
        // The fast-mode icon shows only when all three hold: the cell is in the your-move section,
        // the game is in fast mode and the layout is not compact.
        return isSectionYourMove() && isFastPlay() && !viewModel.compactLayout;
    }

    @Override
    public int getAvatarBackgroundRes() {
        // Actionable games use the 90-size avatar background, dimensions and letter size; other
        // games use the smaller 45 or 50 variants.
        return viewModel.actionable? R.drawable.icon_default_90 : R.drawable.icon_default_45;
    }

    @Override
    public int getAvatarWidth() {
        return (viewModel.actionable ? Words2UXMetrics.icon90Width : Words2UXMetrics.icon50Width);
    }

    @Override
    public int getAvatarHeight() {
        return (viewModel.actionable ? Words2UXMetrics.icon90Height : Words2UXMetrics.icon50Height);
    }

    @Override
    @DimenRes
    public int getAvatarLetterTextSizeRes() {
        return (viewModel.actionable ? R.dimen.avatar_letter_size_90 : R.dimen.avatar_letter_size_45);
    }

    @Override
    public boolean getShowNudged() {
        return viewModel.hidden;
    }

    @Override
    public String getNumberOfUnreadChatMessagesDisplayString() {

        // The unread count maps as follows: zero or less gives null, 1 to 9 give the digits, and
        // anything above 9 gives the chat_over_nine string. For example, 3 gives "3" and 12 gives
        // the over-nine text.
        if(viewModel.numberUnreadChatMessages <= 0) {
            return null;
        }

        if(viewModel.numberUnreadChatMessages > 9) {
            return context.getString(R.string.chat_over_nine);
        }

        return String.valueOf(viewModel.numberUnreadChatMessages);
    }

    @Override
    public int getSubtitleTextColor() {
        return viewModel.subTextColor;
    }

    /**
     * Marks the cell as nudged without calling the nudge manager or refreshing the adapter.
     */
    public void setShowNudged() {
        viewModel.hidden = true;
    }

    public boolean isGameOver() {
        return viewModel.isGameOver();
    }

    @Override
    public boolean shouldShowTimestampTextView() {
        // The timestamp view shows only when the layout is compact or the model has no cell
        // button, and there is timestamp text or a positive icon id. For example, a non-compact
        // cell with a Rematch button never shows it.
        return (viewModel.compactLayout || viewModel.cellButton == null)
                && (!TextUtils.isEmpty(getTimestampString()) || getTimestampDrawable() > 0);
    }

    @Override
    public int getGameboardThumbnailBackground() {
        return viewModel.getGameboardThumbnailBackground();
    }

    @Override
    public Game getGame() {
        return viewModel.game;
    }

}
