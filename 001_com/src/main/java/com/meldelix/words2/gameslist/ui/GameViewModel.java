package com.meldelix.words2.gameslist.ui;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;

import com.meldelix.wwf3.W2ComponentProvider;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.common.utils.Utils;
import com.meldelix.words2.config.domain.Words2Config;
import com.meldelix.words2.game.data.Game;
import com.meldelix.wwf3.game.data.GameBoardMode;
import com.meldelix.words2.game.data.GameLanguage;
import com.meldelix.words2.game.domain.GameSimulationResult;
import com.meldelix.words2.localization.domain.LocalizationManager;
import com.meldelix.words2.localization.domain.Localize;
import com.meldelix.words2.move.data.Move;
import com.meldelix.wwf3.move.data.MoveNotFoundException;
import com.meldelix.words2.user.data.User;
import com.meldelix.wwf3.user.data.UserNotFoundException;
import com.meldelix.words2.user.domain.Words2UserCenter;
import com.meldelix.words2.zlmc.domain.Profile;
import com.meldelix.words2.zlmc.domain.ProfilesController;
import com.meldelix.words2.zlmc.domain.SimpleProfileDataConsumer;
import com.meldelix.wwf2.free.R;

import java.util.List;

public class GameViewModel {

    protected long gameId;
    protected GameSection section;
    protected boolean actionable;
    protected boolean isYourTurn;
    protected boolean isCompact;
    protected boolean isFastPlay;
    protected long opponentId;
    protected String opponentPictureUrl;
    protected String opponentName;
    protected boolean isMatchOfTheDay;
    protected @ColorInt int subTextColor;
    protected @ColorInt int primaryTextColor;
    protected @ColorInt int scoreColor;
    protected String secondaryText;
    protected @DrawableRes int secondaryFlagRes;
    protected int lastWordPlayedScore;

    protected @DrawableRes int primaryIconRes;
    protected String primaryText;

    protected String timeStamp;

    protected @DrawableRes int primaryFlagRes;
    protected int playerScore;
    protected int opponentScore;
    protected String lastWordPlayed;
    protected String locale;

    protected GameBoardMode boardMode;

    protected Game game;

    public GameViewModel(@NonNull Game game,
            @NonNull GameSection section,
            boolean actionable,
            boolean isCompact) {
        this.game = game;
        gameId = game.getGameId();
        Words2Application app = Words2Application.getInstance();
        this.isCompact = isCompact;
        locale = game.getLocale();
        boardMode = game.getGameBoardMode();

        // The isYourTurn field is true only when the row is compact and in the YOUR_MOVE section.
        isYourTurn = isCompact && (section == GameSection.YOUR_MOVE);
        primaryTextColor = app.getResources().getColor(R.color.gl_section_main_text);
        subTextColor = app.getResources().getColor(R.color.gl_section_sub_text);
        scoreColor = app.getResources().getColor(R.color.gl_section_winning_score);

        Words2UserCenter userCenter = Words2Application.getInstance().getUserCenter();

        // This local shadows the field set above; the field is true only for compact rows, but the
        // branch that picks primary versus secondary text uses this local, which ignores
        // compactness.
        boolean isYourTurn = (section == GameSection.YOUR_MOVE);
        this.section = section;
        isFastPlay = (game.getGameBoardMode() == GameBoardMode.FAST);

        opponentId = game.getOpponentId();
        User user = null;
        // A missing opponent is tolerated: picture URL and name stay null instead of failing the
        // row.
        try {
            user = userCenter.getUser(opponentId);
        } catch (UserNotFoundException e) {
        }
        opponentPictureUrl = (user == null) ? null : user.getProfilePictureURL();
        isMatchOfTheDay = game.isMatchOfTheDayGame();

        if (user != null) {
            // Only accounts with a positive id are looked up in the profile cache; otherwise the
            // user's own display name is used as is.
            if (user.getMeldelixAccountId() > 0) {
                Profile profile = ProfilesController.getInstance().getProfile(String.valueOf(user.getMeldelixAccountId()));
                if (profile == null) {
                    final User profileUser = user;
                    // When no cached profile exists, the fetch runs in the background and the
                    // callback later overwrites opponentName, after the constructor has already
                    // set it from the unprofiled user.
                    Utils.fetchProfile(user, false, new SimpleProfileDataConsumer() {
                        @Override
                        public void onProfileUpdate(List<Profile> profileList) {
                            for (Profile p : profileList) {
                                // Profile ids are strings and are parsed as long to compare with
                                // the account id; a non-numeric id throws NumberFormatException
                                // inside the callback.
                                if (Long.parseLong(p.getZid()) == profileUser.getMeldelixAccountId()) {
                                    profileUser.setProfile(p);
                                    opponentName = profileUser.getDisplayName();
                                    break;
                                }
                            }
                        }
                    });
                } else {
                    user.setProfile(profile);
                }
            }
        }

        opponentName = (user == null) ? null : user.getDisplayName();

        // Goes through setSection so that actionable is derived from the section and the compact
        // flag.
        setSection(section);

        // Scores are simulated only for games in progress; for RESULTS and GAME_OVER both scores
        // stay 0, so the score string below is never built from them.
        if (this.section == GameSection.YOUR_MOVE ||
                this.section == GameSection.THEIR_MOVE) {
            GameSimulationResult result = W2ComponentProvider.get().provideGameSimulator().simulateGame(gameId, opponentId, false);
            if (result != null) {
                opponentScore = result.opponentScore();
                playerScore = result.currentUserScore();

                // The last word and its score are only wanted when it is the local player's move.
                if (this.section == GameSection.YOUR_MOVE) {
                    lastWordPlayed = result.lastWordPlayed();
                    lastWordPlayedScore = result.lastWordPlayedScore();
                }
            }
        }

        if (section == GameSection.RESULTS) {
            secondaryText = app.getString(R.string.gamelist_see_who_won);
        } else if (section == GameSection.YOUR_MOVE) {
            timeStamp = getTimeStamp(game);
            primaryIconRes = getIconRes(game);
        } else if (section == GameSection.THEIR_MOVE) {
            timeStamp = getTimeStamp(game);
            primaryIconRes = getIconRes(game);
        }

        String resultText = null;
        // RESULTS rows get no score or result text here; they only get the "see who won" text and
        // an icon.
        if (section != GameSection.RESULTS) {
            if (section == GameSection.GAME_OVER) {
                int resultStringRes = getResultStringRes(game);
                // A zero from getResultStringRes means no matching outcome, so resultText stays
                // null.
                if (resultStringRes > 0) {
                    resultText = app.getString(resultStringRes);
                }
            } else {
                resultText = app.getString(R.string.gamelist_score, playerScore, opponentScore);
            }

            int scoreColorRes = R.color.gl_section_winning_score;
            // Finished games default to the losing color and switch to winning only for outcomes
            // counted as good for the user; a draw counts as good.
            if (isGameOver()) {
                scoreColorRes = R.color.gl_section_losing_score;
                if (game.getGameDisplayState() != null) {
                    switch (game.getGameDisplayState()) {
                        case WON_USER:
                        case DRAW:
                        case RESIGNED_OPPONENT:
                            scoreColorRes = R.color.gl_section_winning_score;
                            break;
                        case INVITE_DECLINED_USER:
                            if (game.isDeclinedByOpponent()) {
                                scoreColorRes = R.color.gl_section_winning_score;
                            }
                            break;
                    }
                }
            } else {
                // In-progress games turn to the losing color only when strictly behind; ties keep
                // the winning color.
                if (playerScore < opponentScore) {
                    scoreColorRes = R.color.gl_section_losing_score;
                }
            }

            if (isYourTurn) {
                primaryText = resultText;
                scoreColor = app.getResources().getColor(scoreColorRes);
                primaryFlagRes = getFlagResourceIdForGame(game);
            } else {
                secondaryText = resultText;

                // @todo - checkout scorecolor and subtextcolor usage
                subTextColor = app.getResources().getColor(scoreColorRes);
                secondaryFlagRes = getFlagResourceIdForGame(game);
            }
        } else { // section == RESULTS
            subTextColor = app.getResources().getColor(R.color.gl_section_winning_score);

            int iconRes;
            if (isFastPlay) {
                if (isCompact) {
                    iconRes = R.drawable.icon_fastplay_small;
                } else {
                    iconRes = R.drawable.icon_fastplay_big;
                }
            } else {
                iconRes = getFlagResourceIdForGame(game);
            }

            // Compact rows show the icon in the primary icon slot, full rows in the primary flag
            // slot.
            if (isCompact) {
                primaryIconRes = iconRes;
            } else {
                primaryFlagRes = iconRes;
            }
        }

        // Match of the day overrides every color chosen above with one purple, so this must stay
        // last.
        if (isMatchOfTheDay) {
            primaryTextColor = app.getResources().getColor(R.color.matchoftheday_text_purple);
            scoreColor = primaryTextColor;
            subTextColor = primaryTextColor;
        }
    }

    /**
     * Returns -1 when multi-language play was never enabled or the language is unsupported,
     * meaning no flag is shown.
     */
    protected @DrawableRes int getFlagResourceIdForGame(Game game) {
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
     * Unstarted non-fast games count from creation time. Fast games count down to expiry, which is
     * the fast-mode expiration added to the last move time, or to the reference time when no move
     * exists. Other games count up from the last update, or from creation when the update time is
     * 0.
     */
    public String getTimeStamp(@NonNull Game game){
        Words2Application app = Words2Application.getInstance();
        boolean isFastMode = game.getGameBoardMode() == GameBoardMode.FAST;
        if (game.isUnstarted() && !isFastMode) {
            return Localize.getAbbreviatedElapsedTimeSinceEvent(app, game.getCreatedAt().getTime());
        } else {
            if (isFastMode) {
                // For example, an expiration of 3600000 ms with a reference time of 1000 gives
                // 3601000.
                Long lastUpdateMillis = Words2Config.getFastModeExpirationTime() + game.getFastPlayReferenceTime();
                try {
                    long lastMoveCreationTimeStamp = W2ComponentProvider.get().provideMoveRepository().getLastMoveCreationTime(gameId);
                    if (lastMoveCreationTimeStamp > 0) {
                        lastUpdateMillis = Words2Config.getFastModeExpirationTime() + lastMoveCreationTimeStamp;
                    }
                } catch (MoveNotFoundException e) {
                }
                return Localize.getAbbreviatedElapsedTimeUtilEvent(app, lastUpdateMillis);
            } else {
                long lastUpdateMillis = game.getUpdatedAt().getTime();
                if (lastUpdateMillis == 0) {
                    lastUpdateMillis = game.getCreatedAt().getTime();
                }
                return Localize.getAbbreviatedElapsedTimeSinceEvent(app, lastUpdateMillis);
            }
        }
    }

    public int getPlayerScore(){
        return playerScore;
    }

    public int getOpponentScore(){
        return opponentScore;
    }

    /**
     * Returns 0 when the state is null, unmatched, or a resign whose last move cannot be loaded.
     */
    private int getResultStringRes(Game game) {
        int stringRes = 0;
        if (game.getGameDisplayState() != null) {
            switch (game.getGameDisplayState()) {
                case WON_USER:
                    stringRes = R.string.gamelist_you_won;
                    break;
                case WON_OPPONENT:
                    stringRes = R.string.gamelist_you_lost;
                    break;
                case DRAW:
                    stringRes = R.string.gamelist_you_tied;
                    break;
                case RESIGNED_USER:
                    // An automatic resign is labeled as a timeout rather than a resignation.
                    try {
                        Move lastMove = W2ComponentProvider.get().provideMoveRepository().getLastMove(this.game.getGameId());
                        boolean isAutoResigned = Words2Application.getInstance().getGameCenter().isAutoResigned(lastMove);
                        stringRes = isAutoResigned ? R.string.gamelist_you_timed_out : R.string.gamelist_you_resigned;
                    } catch (MoveNotFoundException e) {
                    }
                    break;
                case RESIGNED_OPPONENT:
                    try {
                        Move lastMove = W2ComponentProvider.get().provideMoveRepository().getLastMove(this.game.getGameId());
                        boolean isAutoResigned = Words2Application.getInstance().getGameCenter().isAutoResigned(lastMove);
                        stringRes = isAutoResigned ? R.string.gamelist_they_timed_out : R.string.gamelist_they_resigned;
                    } catch (MoveNotFoundException e) {
                    }
                    break;
                case INVITE_DECLINED_USER:
                    stringRes = game.isDeclinedByYou() ? R.string.gamelist_you_declined : R.string.gamelist_they_declined;
            }
        }

        return stringRes;
    }

    /**
     * Fast games show the small fastplay icon on tablets or when it is the opponent's turn, and
     * the hourglass otherwise; other games show the clock.
     */
    private @DrawableRes int getIconRes(@NonNull Game game) {
        return (isFastPlay) ?
               (game.isTheirTurn() || Words2Application.getInstance().isTablet() ? R.drawable.icon_fastplay_small : R.drawable.icon_hourglass) :
                R.drawable.icon_clock_blue;
    }

    public boolean isGameOver() {
        return section == GameSection.GAME_OVER;
    }

    public GameSection getSection() {
        return section;
    }

    /**
     * Rows are actionable only in RESULTS or YOUR_MOVE, and never when compact.
     */
    public void setSection(GameSection section) {
        this.section = section;
        actionable = (this.section == GameSection.RESULTS || this.section == GameSection.YOUR_MOVE) && !isCompact;
    }
}
