/*
 * Builds the display state of one game-list cell from a Game: the opponent's name and picture,
 * scores, status text, colours, flag and timestamp icons, and the action button. The constructor
 * does nearly all the work in a fixed order. It looks up the opponent, calls setSection so
 * actionable is set, and sums move scores via tallyMoves for the two turn sections. It then picks
 * the button, timestamp, score text and colours by section, and applies the match-of-the-day
 * purple last. Afterwards, updateTimestamp and updateRightActionButton refresh only the timestamp
 * or the button from a fresh Game, and getCellButton lets hidden and pendingDelete override the
 * stored button.
 */
package com.meldelix.words2.ui.main.gamelist.celldata;

import android.content.Context;
import android.support.annotation.ColorInt;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.meldelix.words2.zlmc.domain.Profile;
import com.meldelix.words2.zlmc.domain.SimpleProfileDataConsumer;
import com.meldelix.words2.zlmc.domain.ProfilesController;
import com.meldelix.words2.common.utils.ListUtils;
import com.meldelix.words2.game.data.Game;
import com.meldelix.wwf3.game.data.GameBoardMode;
import com.meldelix.words2.game.data.GameLanguage;
import com.meldelix.words2.move.data.Move;
import com.meldelix.words2.user.data.User;
import com.meldelix.wwf3.game.data.GameNotFoundException;
import com.meldelix.wwf3.move.data.MoveNotFoundException;
import com.meldelix.wwf3.user.data.UserNotFoundException;
import com.meldelix.wwf3.W2ComponentProvider;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.user.domain.Words2UserCenter;
import com.meldelix.words2.config.domain.Words2Config;
import com.meldelix.words2.localization.domain.LocalizationManager;
import com.meldelix.words2.utils.Localize;
import com.meldelix.words2.common.utils.Utils;
import com.meldelix.wwf2.free.R;

import java.util.List;

/**
 * View model to bridge between raw Game data representation and its in-game view state e.g. your turn cell, results
 * cell, etc.
 */
public class GameViewModel {

    public int position;

    /**
     * Fixed cell width that GamePresenter.setFixedWidth stores; 0 means the cell is not fixed-width.
     */
    protected int unusedInt;

    /**
     * Decides which fields the constructor fills, and is read again after construction by
     * updateTimestamp, updateRightActionButton and isGameOver.
     */
    protected GamePresenter.GameSection section;

    protected final long gameId;

    protected String displayName;
    protected final String profilePictureUrl;
    /**
     * Holds -1 when getFlagResourceIdForGame finds no flag; set for YOUR_MOVE cells and for
     * non-compact RESULTS cells, while secondaryFlagResId receives the flag for the other
     * non-RESULTS sections.
     */
    @DrawableRes protected int flagResId;
    @DrawableRes protected int secondaryFlagResId;

    /**
     * Read by getGameboardThumbnailBackground to pick the blank-board drawable; if either is null
     * that method goes straight to its fallbacks.
     */
    protected String locale;
    protected GameBoardMode boardMode;

    /**
     * lastMoveTime is automatically set by tallyMoves() which is only called for YOUR_MOVE and THEIR_MOVE cases.
     * If neither case apply, lastMoveTime could be initialized to 0
     */
    protected long lastMoveTime = 0;

    /**
     * Sums of each move's "points" property, filled only by tallyMoves, so they stay 0 unless the
     * section is YOUR_MOVE or THEIR_MOVE.
     */
    protected int playerScore;
    protected int opponentScore;
    /**
     * Points of the final move in the list, set only for YOUR_MOVE cells.
     */
    protected int lastMovePoints;
    protected String lastWord;    // only populated by tallyMoves() for the YOUR_MOVE case

    /**
     * The score or result text goes to primaryStatus only for YOUR_MOVE and to secondaryStatus
     * otherwise; RESULTS cells get a fixed "see who won" secondary line instead.
     */
    protected String primaryStatus;
    protected String secondaryStatus;
    /**
     * Raw button chosen by section; callers should read it through getCellButton, which can
     * replace it.
     */
    protected GamePresenter.CellButton cellButton;

    /**
     * These hold resolved colour values rather than resource ids, and all three are overwritten
     * with the same purple for match-of-the-day games.
     */
    @ColorInt protected int mainTextColor;
    @ColorInt protected int subTextColor;
    @ColorInt protected int scoreColor;
    protected String timestamp;
    @DrawableRes protected int timestampIconRes;

    /**
     * Read only in getCellButton: hidden suppresses the button entirely, and pendingDelete turns
     * it into Delete.
     */
    protected boolean hidden;
    protected boolean pendingDelete;
    // customized properties
    protected boolean isMatchOfTheDay;
    protected boolean isFastMode;
    protected int numberUnreadChatMessages;
    /**
     * Fixed at construction from forceIsCompactLayout. It disables actionable, limits isYourTurn
     * to compact cells, and moves the results flag into timestampIconRes.
     */
    protected boolean compactLayout;
    /**
     * Used both to load the opponent and, in tallyMoves, to decide which moves count toward
     * opponentScore.
     */
    protected final long opponentId;
    protected boolean isYourTurn;
    /**
     * Recomputed on every setSection call.
     */
    protected boolean actionable;

    /**
     * Kept so tallyMoves and getResultStringRes can look up moves by this game's id.
     */
    protected Game game;

    /**
     * Each section leaves some fields unset. For example, a RESULTS cell never gets a timestamp,
     * and a GAME_OVER cell with a blocked opponent or branded solo play gets no button.
     */
    public GameViewModel(@NonNull Game game, @NonNull GamePresenter.GameSection section, boolean isPlayingWithBlockedOrBlockingUser, boolean forceIsCompactLayout) {

        this.game = game;

        Context context = Words2Application.getInstance();
        this.compactLayout = forceIsCompactLayout;
        this.locale = game.getLocale();
        this.boardMode = game.getGameBoardMode();

        // True only for compact YOUR_MOVE cells; a full-size YOUR_MOVE cell leaves it false.
        this.isYourTurn = compactLayout && section == GamePresenter.GameSection.YOUR_MOVE;

        // Defaults that the section branches and the match-of-the-day step below may replace.
        this.mainTextColor = context.getResources().getColor(R.color.gl_section_main_text);
        this.subTextColor = context.getResources().getColor(R.color.gl_section_sub_text);
        this.scoreColor = context.getResources().getColor(R.color.gl_section_winning_score);

        Words2UserCenter userCenter = Words2Application.getInstance().getUserCenter();

        // Only YOUR_MOVE shows the score as the primary line; every other section puts it in the
        // secondary slot.
        boolean showScoreAsPrimary = section == GamePresenter.GameSection.YOUR_MOVE;
        this.section = section;

        this.gameId = game.getGameId();
        this.isFastMode = game.getGameBoardMode() == GameBoardMode.FAST;
        this.opponentId = game.getOpponentId();
        User opponent = null;
        // A missing opponent is tolerated: opponent stays null, so profilePictureUrl and
        // displayName end up null and no profile lookup happens.
        try {
            opponent = userCenter.getUser(opponentId);
        } catch (UserNotFoundException ignored) {
        }

        this.profilePictureUrl = opponent == null ? null : opponent.getProfilePictureURL();
        // A match-of-the-day game that the opponent created is not flagged, so only games the
        // opponent did not create get the purple styling.
        this.isMatchOfTheDay = game.isMatchOfTheDayGame() && game.getCreatedByUserId() != opponentId;

        // Profiles are keyed by the account id as a decimal string; an id of 0 or below skips the
        // lookup.
        if (opponent != null && opponent.getMeldelixAccountId() > 0) {
            Profile profile = ProfilesController.getInstance().getProfile(String.valueOf(opponent.getMeldelixAccountId()));
            // With no cached profile, a fetch is started, and this cell's displayName is refreshed
            // from the callback rather than now.
            if (profile == null) {
                final User fetchedUser = opponent;
                Utils.fetchProfile(opponent, false, new SimpleProfileDataConsumer() {
                    @Override
                    public void onProfileUpdate(List<Profile> profileList) {
                        // Matches each returned profile by parsing its zid as a long against the
                        // opponent's account id, and stops at the first match.
                        for (Profile profile : profileList) {
                            if (Long.parseLong(profile.getZid()) == fetchedUser.getMeldelixAccountId()) {
                                fetchedUser.setProfile(profile);
                                // force the displayName to update
                                displayName = fetchedUser.getDisplayName();
                                break;
                            }
                        }
                    }
                });
            } else {
                // A cached profile is attached at once, so the displayName read just below already
                // reflects it.
                opponent.setProfile(profile);
            }
        }

        this.displayName = opponent == null ? null : opponent.getDisplayName();
        // Runs before tallyMoves and the section branches so that actionable is set, and the check
        // that follows reads this.section as set here.
        setSection(section);

        if (this.section == GamePresenter.GameSection.YOUR_MOVE ||
                this.section == GamePresenter.GameSection.THEIR_MOVE) {
            tallyMoves();
        }

        // RESULTS always offers Rematch with a fixed prompt, and the turn sections get a timestamp
        // and icon. THEIR_MOVE also gets Nudge when the nudge manager allows it, and GAME_OVER
        // offers Rematch only when neither side blocks the other and the game is not branded solo
        // play.
        if (section == GamePresenter.GameSection.RESULTS) {
            this.cellButton = GamePresenter.CellButton.Rematch;
            this.secondaryStatus = context.getString(R.string.gamelist_see_who_won);
        } else if (section == GamePresenter.GameSection.YOUR_MOVE) {
            // getTimeStamp reads lastMoveTime, so it has to run after tallyMoves.
            this.timestamp = getTimeStamp(game);
            this.timestampIconRes = getTimestampIconRes(game);
        } else if (section == GamePresenter.GameSection.THEIR_MOVE) {
            if (W2ComponentProvider.get().provideNudgeManager().shouldOfferNudge(game)) {
                this.cellButton = GamePresenter.CellButton.Nudge;
            }
            this.timestamp = getTimeStamp(game);
            this.timestampIconRes = getTimestampIconRes(game);
        } else if (section == GamePresenter.GameSection.GAME_OVER &&
                   !isPlayingWithBlockedOrBlockingUser &&
                   !userCenter.isBlockingOrBlockedByUser(opponentId) &&
                   !W2ComponentProvider.get().provideBrandedSoloPlayManager().isBrandedSoloPlay(game.getGameId())) {
            this.cellButton = GamePresenter.CellButton.Rematch;
        }

        // Any section other than RESULTS shows either the game result (GAME_OVER) or a score line.
        if (section != GamePresenter.GameSection.RESULTS) {
            String scoreText = null;
            if (section == GamePresenter.GameSection.GAME_OVER) {
                int resultStringRes = getResultStringRes(game);
                // getResultStringRes returns 0 when no result applies, which leaves scoreText
                // null.
                if (resultStringRes > 0) {
                    scoreText = context.getString(resultStringRes);
                }
            } else {
                // Example: with player 120 and opponent 95, the score string is formatted with 120
                // then 95, and it keeps the winning colour because 120 is not below 95.
                scoreText = context.getString(R.string.gamelist_score, this.playerScore, this.opponentScore);
            }

            // Winning colour is the default; a game still in progress turns to the losing colour
            // only when the player is behind, so a tie keeps the winning colour.
            int scoreColor = R.color.gl_section_winning_score;
            // A finished game starts from the losing colour and switches to winning for a user
            // win, a draw, an opponent resignation, or an invite declined by the opponent. A null
            // display state or any other value keeps the losing colour.
            if (isGameOver()) {
                scoreColor = R.color.gl_section_losing_score;
                if (game.getGameDisplayState() != null) {
                    switch (game.getGameDisplayState()) {
                        case WON_USER:
                            scoreColor = R.color.gl_section_winning_score;
                            break;
                        case WON_OPPONENT:
                            scoreColor = R.color.gl_section_losing_score;
                            break;
                        case DRAW:
                            scoreColor = R.color.gl_section_winning_score;
                            break;
                        case RESIGNED_OPPONENT:
                            scoreColor = R.color.gl_section_winning_score;
                            break;
                        case RESIGNED_USER:
                            scoreColor = R.color.gl_section_losing_score;
                            break;
                        case INVITE_DECLINED_USER:
                            if (game.isDeclinedByOpponent()) {
                                scoreColor = R.color.gl_section_winning_score;
                            }
                            break;
                    }
                }
            } else if (this.playerScore < this.opponentScore) {
                scoreColor = R.color.gl_section_losing_score;
            }

            // The same score text and colour go to either the primary or the secondary slot, with
            // the flag placed in the matching slot.
            if (showScoreAsPrimary) {
                this.primaryStatus = scoreText;
                this.scoreColor = context.getResources().getColor(scoreColor);
                this.flagResId = getFlagResourceIdForGame(game);
            } else  {
                this.secondaryStatus = scoreText;
                this.subTextColor = context.getResources().getColor(scoreColor);
                this.secondaryFlagResId = getFlagResourceIdForGame(game);
            }
        } else {
            // for the results flag to always be green
            this.subTextColor = context.getResources().getColor(R.color.gl_section_winning_score);
            // In RESULTS cells, fast games show the fast-play icon sized by layout and other games
            // show the language flag. In compact layout that icon takes the timestamp icon slot
            // instead of flagResId.
            int flagRes;
            if (isFastMode) {
                flagRes = compactLayout ? R.drawable.icon_fastplay_small : R.drawable.icon_fastplay_big;
            } else {
                flagRes = getFlagResourceIdForGame(game);
            }
            if (this.compactLayout) {
                this.timestampIconRes = flagRes;
            } else {
                this.flagResId = flagRes;
            }
        }

        // Applied last so the purple overrides every colour set above, including the green results
        // colour.
        if (isMatchOfTheDay) {
            this.mainTextColor = context.getResources().getColor(R.color.matchoftheday_text_purple);
            this.scoreColor = this.mainTextColor;
            this.subTextColor = this.mainTextColor;
        }
    }

    /**
     * Adds each move's points to opponentScore or playerScore and records when the final move was
     * created; for YOUR_MOVE it also keeps the final move's points and first word. A game the
     * repository can't find, or one with no moves, leaves the scores and lastMoveTime at 0.
     */
    private void tallyMoves() {
        List<Move> moves = null;

        try {
            moves = W2ComponentProvider.get().provideMoveRepository().getMoves(game.getGameId());
        } catch (GameNotFoundException e) {
        }

        if (ListUtils.isEmpty(moves)) {
            return;
        }

        // assumes the last move in the list is the most recent one
        this.lastMoveTime = moves.get(moves.size() - 1).getCreatedAt().getTime();

        int numMoves = moves.size();
        for (int i = 0; i < numMoves; i++) {
            Move move = moves.get(i);
            // A move whose user id equals opponentId counts toward opponentScore; every other move
            // counts toward playerScore.
            boolean isUserMove = (move.getUserId() == opponentId);

            // A missing or non-numeric "points" value makes parseInt throw, and the move then
            // counts as 0.
            String points = move.getCustomProperties().get("points");
            int moveScore = 0;

            try {
                moveScore = Integer.parseInt(points);
            } catch (Exception ignored) {
            }

            if (isUserMove) {
                this.opponentScore = this.opponentScore + moveScore;
            } else {
                this.playerScore = this.playerScore + moveScore;
            }

            // only track the last move info if it is the user's turn
            if (i == numMoves - 1 && section == GamePresenter.GameSection.YOUR_MOVE) {
                lastMovePoints = moveScore;
                String wordsString = move.getCustomProperties().get("words");
                if (!TextUtils.isEmpty(wordsString)) {
                    // keep only the first word - some game moves play multiple words
                    int indexOfCommaSplit = wordsString.indexOf(",");
                    // A comma at index 0 is not treated as a split, so the string is kept whole.
                    if (indexOfCommaSplit > 0) {
                        wordsString = wordsString.substring(0, indexOfCommaSplit);
                    }
                    lastWord = wordsString;
                }

            }
        }
    }

    /**
     * Returns the small flag only when multi-language play was ever enabled for the local user and
     * the game's language is supported; otherwise it returns -1, which callers store unchanged.
     */
    protected int getFlagResourceIdForGame(Game game) {
        if (LocalizationManager.wasMultiLanguageGameplayEverEnabledForLocalUser()) {

            GameLanguage gameLanguage = LocalizationManager.getGameLanguage(game);
            if (gameLanguage != GameLanguage.UNSUPPORTED) {
                Words2Application.getInstance();
                return gameLanguage.getFlagSmall();
            }
        }

        return -1;
    }

    /**
     * Unstarted normal games show time since creation, and fast games show time left until expiry.
     * All other games show time since the last update, falling back to creation when that time is
     * 0. Example: with fast-mode expiration E and a last move at time T, the countdown targets T +
     * E.
     */
    public String getTimeStamp(@NonNull Game game) {
        Context context = Words2Application.getInstance();

        // If it's never been played, display the date time of creation. otherwise, display the last updated time.
        String displayTime = null;
        long time = 0;
        // Derived from the passed game, while lastMoveTime below comes from this cell's own
        // tallyMoves run.
        boolean isFastMode = game.getGameBoardMode() == GameBoardMode.FAST;

        // An unstarted fast game goes to the countdown branch rather than showing its creation
        // time.
        if (game.isUnstarted() && !isFastMode) {
            time = game.getCreatedAt().getTime();
            displayTime = Localize.getAbbreviatedElapsedTimeSinceEvent(context, time);
        } else {
            if (isFastMode) {
                // Reference time is fixed on the game object, so we calculate the expiration based on that
                Long expirationTime = Words2Config.getFastModeExpirationTime() + game.getFastPlayReferenceTime();

                // if there are moves, then we calculate expiration off the last move
                if (lastMoveTime > 0) {
                    expirationTime = Words2Config.getFastModeExpirationTime() + lastMoveTime;
                }
                displayTime = Localize.getAbbreviatedElapsedTimeUtilEvent(context, expirationTime);
            } else {
                time = game.getUpdatedAt().getTime();
                if (time == 0) {
                    time = game.getCreatedAt().getTime();
                }
                displayTime = Localize.getAbbreviatedElapsedTimeSinceEvent(context, time);
            }
        }

       return displayTime;
    }

    public int getPlayerScore() {
        return playerScore;
    }

    public int getOpponentScore() {
        return opponentScore;
    }

    /**
     * Maps the display state to a result string. A null or unlisted state, or a resignation whose
     * last move can't be found, returns 0, which the constructor treats as no text.
     */
    private int getResultStringRes(Game game) {
        int resultRes = 0;

        if (game.getGameDisplayState() != null) {
            switch (game.getGameDisplayState()) {
                case WON_USER:
                    resultRes = R.string.gamelist_you_won;
                    break;
                case DRAW:
                    resultRes = R.string.gamelist_you_tied;
                    break;
                case WON_OPPONENT:
                    resultRes = R.string.gamelist_you_lost;
                    break;
                case RESIGNED_OPPONENT:
                    // The game's last move decides whether the resignation was automatic, choosing
                    // the timed-out wording over the resigned wording.
                    try {
                        Move move = W2ComponentProvider.get().provideMoveRepository().getLastMove(this.game.getGameId());
                        resultRes = Words2Application.getInstance().getGameCenter().isAutoResigned(move) ?
                                R.string.gamelist_they_timed_out : R.string.gamelist_they_resigned;
                    } catch (MoveNotFoundException e) {
                    }
                    break;
                case RESIGNED_USER:
                    try {
                        Move move = W2ComponentProvider.get().provideMoveRepository().getLastMove(this.game.getGameId());
                        resultRes = Words2Application.getInstance().getGameCenter().isAutoResigned(move) ?
                                R.string.gamelist_you_timed_out : R.string.gamelist_you_resigned;
                    } catch (MoveNotFoundException e) {
                    }
                    break;
                case INVITE_DECLINED_USER:
                    // Both wordings share the INVITE_DECLINED_USER state; the game's own flag
                    // tells which side declined.
                    resultRes = game.isDeclinedByYou() ?
                            R.string.gamelist_you_declined : R.string.gamelist_they_declined;
                    break;
            }
        }

        return resultRes;
    }

    /**
     * Reads fast mode from the field set at construction rather than from the passed game, which
     * supplies only the turn state.
     */
    private @DrawableRes
    int getTimestampIconRes(@NonNull Game game) {
        int icon;
        // Fast games don't get a clock icon for timestamp; on phones they show an hourglass
        // when it's not their turn, otherwise the fast play icon
        if (!isFastMode) {
            icon = R.drawable.icon_clock_blue;
        } else if (!game.isTheirTurn() && !Words2Application.getInstance().isTablet()) {
            icon = R.drawable.icon_hourglass;
        } else {
            icon = R.drawable.icon_fastplay_small;
        }

        return icon;
    }

    /**
     * Refreshes only the turn sections, matching the constructor. lastMoveTime is not recomputed
     * here, so a fast-mode countdown still uses the move time found at construction.
     */
    public void updateTimestamp(Game game) {
        if (this.section == GamePresenter.GameSection.YOUR_MOVE ||
                this.section == GamePresenter.GameSection.THEIR_MOVE ) {
            this.timestamp = getTimeStamp(game);
            this.timestampIconRes = getTimestampIconRes(game);
        }
    }

    /**
     * Tries three drawables in order and stops at the first that exists: this game's locale and
     * board mode, then the local user's default language on the classic board, then English
     * classic. getIdentifier returns 0 when a name is not found, so 0 can still come back.
     */
    public int getGameboardThumbnailBackground() {
        int blankBoardResId = 0;
        if (this.locale != null && this.boardMode != null) {
            blankBoardResId = getBlankBoardResId(this.locale, this.boardMode);
        }

        if (blankBoardResId == 0) {
            // fallback to user's default locale, classic board
            blankBoardResId = getBlankBoardResId(LocalizationManager.getDefaultLanguageStringForLocalUser(), GameBoardMode.CLASSIC);
        }

        if (blankBoardResId == 0) {
            // fallback 2. english classic drawable
            blankBoardResId = getBlankBoardResId("en", GameBoardMode.CLASSIC);
        }
        return blankBoardResId;
    }

    /**
     * Example: locale es_mx with FAST builds blankboard_fast_play_es_mx, and with CLASSIC it
     * builds blankboard_es_mx.
     */
    private static int getBlankBoardResId(String locale, GameBoardMode boardMode) {
        // i.e. "blankboard_es_mx"
        StringBuilder drawableString = new StringBuilder();
        drawableString.append("blankboard_");
        if (boardMode == GameBoardMode.FAST) {
            drawableString.append("fast_play_");
        }
        drawableString.append(locale);

        Context context = Words2Application.getInstance();
        return context.getResources().getIdentifier(drawableString.toString(), "drawable", context.getPackageName());
    }

    /**
     * Recomputes cellButton with the constructor's rules, except that any case not matched here,
     * including YOUR_MOVE and THEIR_MOVE with no nudge offered, clears the button.
     */
    public void updateRightActionButton(Game game, boolean isPlayingWithBlockedOrBlockingUser) {
        if (this.section == GamePresenter.GameSection.THEIR_MOVE && W2ComponentProvider.get().provideNudgeManager().shouldOfferNudge(game)) {
            this.cellButton = GamePresenter.CellButton.Nudge;
        } else if (this.section == GamePresenter.GameSection.RESULTS) {
            this.cellButton = GamePresenter.CellButton.Rematch;
        } else if (this.section == GamePresenter.GameSection.GAME_OVER) {
            Words2Application app = Words2Application.getInstance();
            this.cellButton = (isPlayingWithBlockedOrBlockingUser
                            || app.getUserCenter().isBlockingOrBlockedByUser(opponentId)
                            || W2ComponentProvider.get().provideBrandedSoloPlayManager().isBrandedSoloPlay(game.getGameId()))
                    ? null : GamePresenter.CellButton.Rematch;
        } else {
            this.cellButton = null;
        }
    }

    public GamePresenter.CellButton getCellButton() {
        // hidden takes priority over pendingDelete, and pendingDelete takes priority over the
        // stored button.
        return this.hidden ? null : this.pendingDelete ? GamePresenter.CellButton.Delete : this.cellButton;
    }

    public boolean isGameOver() {
        return section == GamePresenter.GameSection.GAME_OVER;
    }

    public GamePresenter.GameSection getSection() {
        return section;
    }

    /**
     * Updates actionable together with section, so later section changes should go through this
     * method. actionable is true for RESULTS or YOUR_MOVE outside compact layout.
     */
    public void setSection(GamePresenter.GameSection section) {
        this.section = section;
        this.actionable = (this.section == GamePresenter.GameSection.RESULTS || this.section == GamePresenter.GameSection.YOUR_MOVE)
                && !compactLayout;
    }

    public void setNumberUnreadChatMessages(int numberUnreadChatMessages) {
        this.numberUnreadChatMessages = numberUnreadChatMessages;
    }

}
