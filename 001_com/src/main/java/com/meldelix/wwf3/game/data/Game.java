/*
 * Holds one game's fields and derives language, board mode and play mode once at construction from
 * the locale, the stored game data and the create type string. Three constructors fill it: one for
 * stored rows keyed by primary key, one for a game just created on the client, and one for tests.
 * The client-side constructor leaves the update time null, so the game counts as unstarted, and
 * picks its display state from matchmaking and from who created the game. Most fields are final;
 * only the game data, filled lazily by getGameData, and the intermediate partial-move list change
 * afterwards. The query methods read the display state, ids and create type string to classify the
 * game.
 */
package com.meldelix.wwf3.game.data;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.chartboost.heliumsdk.impl.CommonUtils;
import com.meldelix.wwf3.W2ComponentProvider;
import com.meldelix.wwf3.WFApplication;
import com.meldelix.wwf3.base.localstorage.ModelObject;
import com.meldelix.wwf3.move.data.PartialMove;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

public class Game extends ModelObject {
    public static final String LOG_TAG = "Game";
    public static final int NO_PREVIOUS_GAME_ID = -1;

    private final long mGameId;
    private final Date mCreatedAt;
    private final Date mUpdatedAt;
    private final long mCreatedByUserId;
    private final long mGameModeVersion;
    private final long mOpponentId;
    private final String mOpponentName;
    private final GameDisplayState mGameDisplayState;
    private final int mNumNudgesSentSinceDisplayStateChange;
    private final boolean mIsMatchMaking;
    private final long mRandomSeed;
    private final boolean mAcceptedInvite;
    private final GameLanguage mGameLanguage;
    private final Map<String, String> mCustomData;
    /**
     * If game data is null we need to be able to create an empty gameData to be
     * able to set out of sync reasons on it
     */
    private GameData mGameData;
    /**
     * Drives board mode, play mode and the solo, match-of-the-day and progression checks below.
     */
    private final String mCreateTypeString;

    private final String mLocale;
    private final GameBoardMode mGameBoardMode;
    private final GamePlayMode mGamePlayMode;
    /**
     * Never null after construction: two constructors start with an empty list and the client-side
     * one replaces a null argument.
     */
    @NonNull
    private List<PartialMove> mIntermediateState;

    /**
     * Builds a game read back from storage with matchmaking fixed to false; the assignments run in
     * this order because later ones read fields set earlier.
     */
    public Game(int primaryKey,
                long gameId,
                Date createdAt,
                Date updatedAt,
                long createdByUserId,
                long gameModeVersion,
                long opponentId,
                String opponentName,
                GameDisplayState gameDisplayState,
                int numNudgesSentSinceDisplayStateChange,
                long randomSeed,
                boolean acceptedInvite,
                @Nullable GameData gameData,
                @Nullable Map<String, String> customData,
                @Nullable String createTypeString,
                String locale) {
        super(primaryKey);
        this.mGameId = gameId;
        this.mCreatedAt = createdAt;
        this.mUpdatedAt = updatedAt;
        this.mCreatedByUserId = createdByUserId;
        this.mGameModeVersion = gameModeVersion;
        this.mOpponentId = opponentId;
        this.mOpponentName = opponentName;
        this.mGameDisplayState = gameDisplayState;
        this.mNumNudgesSentSinceDisplayStateChange = numNudgesSentSinceDisplayStateChange;
        this.mIsMatchMaking = false;
        this.mRandomSeed = randomSeed;
        this.mAcceptedInvite = acceptedInvite;
        // Must be set before assignLanguage, which reads game data through getGameData when the
        // locale is null.
        this.mGameData = gameData;
        this.mCustomData = customData;
        this.mCreateTypeString = createTypeString;
        this.mLocale = assignLanguage(locale);
        this.mGameLanguage = GameLanguage.fromLanguageCode(this.mLocale);
        this.mGameBoardMode = determineGameBoardModeFromCreateType(createTypeString);
        // determineGamePlayMode reads mCreateTypeString, so it has to run after that field is
        // assigned.
        this.mGamePlayMode = determineGamePlayMode();
        this.mIntermediateState = new ArrayList<>();
    }


    /**
     * Builds a game created on the client before any server update; it takes no primary key,
     * update time or display state.
     */
    public Game(long gameId,
                Date createdAt,
                long createdByUserId,
                long gameModeVersion,
                long opponentId,
                String opponentName,
                boolean isMatchMaking,
                long randomSeed,
                int numNudgesSentSinceDisplayStateChange,
                @Nullable GameData gameData,
                @Nullable Map<String, String> customData,
                @Nullable String createTypeString,
                String locale,
                List<PartialMove> intermediateState) {
        this.mGameId = gameId;
        this.mCreatedAt = createdAt;
        this.mCreatedByUserId = createdByUserId;
        this.mGameModeVersion = gameModeVersion;
        this.mOpponentId = opponentId;
        this.mOpponentName = opponentName;
        this.mIsMatchMaking = isMatchMaking;
        this.mRandomSeed = randomSeed;
        // getInitialGameState reads mIsMatchMaking, mCreatedByUserId and mOpponentId, so those
        // must be assigned above this line.
        this.mGameDisplayState = getInitialGameState();
        this.mNumNudgesSentSinceDisplayStateChange = numNudgesSentSinceDisplayStateChange;

        this.mUpdatedAt = null; // Used to determine if game is unstarted
        this.mAcceptedInvite = false;
        this.mGameData = gameData;
        this.mCustomData = customData;
        this.mCreateTypeString = createTypeString;
        // The locale is stored as given, without the fallback that assignLanguage applies in the
        // other constructors.
        this.mLocale = locale;
        this.mGameLanguage = GameLanguage.fromLanguageCode(this.mLocale);
        this.mGameBoardMode = determineGameBoardModeFromCreateType(createTypeString);
        this.mGamePlayMode = determineGamePlayMode();
        this.mIntermediateState = intermediateState;
        // A null list from the caller is replaced so getIntermediateState keeps its non-null
        // contract.
        if (this.mIntermediateState == null) {
            this.mIntermediateState = new ArrayList<>();
        }
    }

    /**
     * Sets every field directly, including matchmaking and update time, and derives the computed
     * fields in the same order as the storage constructor.
     */
    @VisibleForTesting
    public Game(
            long gameId,
            long gameModeVersion,
            Date createdAt,
            Date updatedAt,
            long createdByUserId,
            long opponentId,
            String opponentName,
            GameDisplayState gameDisplayState,
            int numNudgesSentSinceDisplayStateChange,
            boolean isMatchMaking,
            long randomSeed,
            boolean acceptedInvite,
            GameData gameData,
            Map<String, String> customData,
            String createTypeString,
            String locale) {
        this.mGameId = gameId;
        this.mCreatedAt = createdAt;
        this.mUpdatedAt = updatedAt;
        this.mCreatedByUserId = createdByUserId;
        this.mOpponentId = opponentId;
        this.mOpponentName = opponentName;
        this.mGameDisplayState = gameDisplayState;
        this.mNumNudgesSentSinceDisplayStateChange = numNudgesSentSinceDisplayStateChange;
        this.mIsMatchMaking = isMatchMaking;
        this.mRandomSeed = randomSeed;
        this.mAcceptedInvite = acceptedInvite;
        this.mGameData = gameData;
        this.mCustomData = customData;
        this.mCreateTypeString = createTypeString;
        this.mLocale = assignLanguage(locale);
        this.mGameLanguage = GameLanguage.fromLanguageCode(this.mLocale);
        this.mGameBoardMode = determineGameBoardModeFromCreateType(createTypeString);
        this.mGamePlayMode = determineGamePlayMode();
        this.mIntermediateState = new ArrayList<>();
        this.mGameModeVersion = gameModeVersion;
    }

    /**
     * Picks the locale in three steps: the given value, else the language stored in game data,
     * else English's code. Reading game data may create and keep an empty GameData as a side
     * effect.
     */
    private String assignLanguage(String locale) {
        if (locale == null) {
            locale = getGameData().gameLanguage();
            if (locale == null) {
                locale = GameLanguage.ENGLISH.toLanguageCode();
            }
        }
        return locale;
    }

    /**
     * Only CLASSIC, FAST or COOP can come out; a null or unmatched string gives CLASSIC.
     */
    public static GameBoardMode determineGameBoardModeFromCreateType(@Nullable String createType) {
        if (createType != null) {
            // The prefix check ignores case and runs first, so "FastPlay" and "FAST_x" both give
            // FAST; a string shorter than four characters skips it, which keeps substring from
            // throwing.
            if (createType.length() >= 4 && TextUtils.equals("fast", createType.substring(0, 4).toLowerCase())) {
                return GameBoardMode.FAST;
            }

            // Unlike the prefix check, this match is exact and case-sensitive.
            if (createType.equals(GameCreateType.Coop.zTrackString())) {
                return GameBoardMode.COOP;
            }
        }

        return GameBoardMode.CLASSIC;
    }

    private GamePlayMode determineGamePlayMode() {
        return isSoloPlay()
                ? GamePlayMode.SOLO
                : GamePlayMode.ONE_ON_ONE;
    }

    /**
     * Used only by the client-side constructor; a matchmaking game shows MATCHMAKING whatever the
     * ids are.
     */
    private GameDisplayState getInitialGameState() {
        if (isMatchMaking()) {
            return GameDisplayState.MATCHMAKING;
        } else {
            // Otherwise determine if it's the opponent's turn or user's turn
            return getInitialTurnState();
        }
    }

    private GameDisplayState getInitialTurnState() {
        // Equal ids mean the opponent created the game. For example, creator 7 with opponent 7
        // gives MOVE_OPPONENT, while creator 3 with opponent 7 gives MOVE_USER.
        if (getCreatedByUserId() == getOpponentId()) {
            return GameDisplayState.MOVE_OPPONENT;
        } else {
            return GameDisplayState.MOVE_USER;
        }
    }

    public String getCreateTypeString() {
        return mCreateTypeString;
    }

    public Date getCreatedAt() {
        return mCreatedAt;
    }

    public long getCreatedByUserId() {
        return mCreatedByUserId;
    }

    public Map<String, String> getCustomData() {
        return mCustomData;
    }

    /**
     * The value to use to sort fast play games
     *
     * if the game has not been started it returns game created at time otherwise its updated at time
     */
    public long getFastPlayReferenceTime() {
        // An unstarted game sorts by creation time, falling back to the application's
        // client-server adjusted time when that is missing. A started game sorts by its update
        // time in milliseconds.
        if (isUnstarted()) {
            if (mCreatedAt == null) {
                return WFApplication.getInstance().getClientServerAdjustedTime();
            }
            return mCreatedAt.getTime();
        }

        return mUpdatedAt.getTime();
    }

    public GameBoardMode getGameBoardMode() {
        return mGameBoardMode;
    }

    /**
     * Synchronized so two threads finding mGameData null don't each build a separate empty
     * GameData; the result is never null.
     */
    @NonNull
    public synchronized GameData getGameData() {
        if (mGameData == null) {
            mGameData = GameData.builder().build();
        }
        return mGameData;
    }

    public GameDisplayState getGameDisplayState() {
        return mGameDisplayState;
    }

    public long getGameId() {
        return mGameId;
    }

    public GameLanguage getGameLanguage() {
        return mGameLanguage;
    }

    public long getGameModeVersion() {
        return mGameModeVersion;
    }

    /**
     * Returns the stored list itself, so changes made by the caller show up in this game.
     */
    @NonNull
    public List<PartialMove> getIntermediateState() {
        return mIntermediateState;
    }

    @Deprecated
    public String getLocale() {
        return mLocale;
    }

    /**
     * nudged() holds seconds; null or zero means no nudge. Any other value is scaled to
     * milliseconds, so 1500 becomes a Date 1,500,000 ms after the epoch.
     */
    @Nullable
    public Date getNudgeTimestamp() {
        GameData gameData = getGameData();
        Long nudgedGameData = gameData.nudged();
        if (nudgedGameData == null) {
            return null;
        }

        long nudgeTimestamp = gameData.nudged();
        if (nudgeTimestamp == 0) {
            return null;
        }
        return new Date(nudgeTimestamp * 1000);
    }

    /**
     * Asks the move repository on every call; the count isn't cached on the game.
     */
    public int getNumberOfMoves() {
        return W2ComponentProvider.get().provideMoveRepository().getNumberOfMovesForGame(mGameId);
    }

    public long getOpponentId() {
        return mOpponentId;
    }

    public String getOpponentName() {
        return mOpponentName;
    }

    public long getRandomSeed() {
        return mRandomSeed;
    }

    public Date getUpdatedAt() {
        return mUpdatedAt;
    }

    public boolean isAcceptedInvite() {
        return mAcceptedInvite;
    }

    /**
     * Both declined checks need INVITE_DECLINED_USER and split on whether the opponent id equals
     * the creator id, so in that state exactly one of them is true, and neither is otherwise.
     */
    public boolean isDeclinedByOpponent() {
        return mGameDisplayState == GameDisplayState.INVITE_DECLINED_USER && mOpponentId != mCreatedByUserId;
    }

    public boolean isDeclinedByYou() {
        return mGameDisplayState == GameDisplayState.INVITE_DECLINED_USER && mOpponentId == mCreatedByUserId;
    }

    public boolean isGameOutOfSync() {
        return getGameDisplayState() == GameDisplayState.OUT_OF_SYNC;
    }

    /**
     * Seven states count as over, including HIDDEN and a declined invite, not only wins, draws and
     * resignations.
     */
    public boolean isGameOver() {
        return getGameDisplayState() == GameDisplayState.WON_OPPONENT
                || getGameDisplayState() == GameDisplayState.WON_USER
                || getGameDisplayState() == GameDisplayState.DRAW
                || getGameDisplayState() == GameDisplayState.INVITE_DECLINED_USER
                || getGameDisplayState() == GameDisplayState.HIDDEN
                || getGameDisplayState() == GameDisplayState.RESIGNED_OPPONENT
                || getGameDisplayState() == GameDisplayState.RESIGNED_USER;
    }

    public boolean isMatchMaking() {
        return mIsMatchMaking;
    }

    /**
     * True only when the create type begins with "motd" in any case and the opponent differs from
     * the creator; the non-short-circuit & evaluates both checks.
     */
    public boolean isMatchOfTheDayGame() {
        boolean isMotdGameType = mCreateTypeString.toLowerCase().startsWith("motd");
        boolean isOpponentSet = mOpponentId != mCreatedByUserId;
        return isMotdGameType & isOpponentSet;
    }

    /**
     * Offline games carry negative ids: -3 is offline, while 0 and 12 are not.
     */
    public boolean isOfflineGame() {
        return mGameId < 0;
    }

    public boolean isPassAndPlay() {
        // Pass-and-play games use the reserved opponent id 4
        return mOpponentId == 4L;
    }

    /**
     * Makes exact, case-sensitive matches against three create types; this result fixes
     * mGamePlayMode at construction.
     */
    public boolean isSoloPlay() {
        return GameCreateType.OfflineSoloMode.zTrackString().equals(mCreateTypeString)
                || GameCreateType.FastSoloGame.zTrackString().equals(mCreateTypeString)
                || GameCreateType.FastSoloMode.zTrackString().equals(mCreateTypeString);
    }

    /**
     * Matches "solo_series" anywhere in the create type, not only as a prefix.
     */
    public boolean isSoloProgression() {
        return mCreateTypeString.contains("solo_series");
    }

    /**
     * The client-side constructor forces a null update time, but the other constructors take it
     * from the caller, so a stored game with no update time also counts as unstarted.
     */
    public boolean isUnstarted() {
        return mUpdatedAt == null;
    }

    public boolean isYourTurn() {
        return getGameDisplayState() == GameDisplayState.MOVE_USER;
    }

    @Override
    public long serverId() {
        return mGameId;
    }

    /**
     * Replaces the list reference rather than copying it; only the annotation guards against null.
     */
    public void setIntermediateState(@NonNull List<PartialMove> intermediateState) {
        mIntermediateState = intermediateState;
    }

    /**
     * Goes through getGameData so a missing GameData is created first, then keeps the object
     * returned by withLocalOutOfSyncReason in place of the old one.
     */
    public void setLocalOutOfSyncReason(String reason) {
        mGameData = getGameData().withLocalOutOfSyncReason(reason);
    }

    /**
     * Builds a dump with one labelled field per line; the game data prints as null if getGameData
     * has never run and none was passed in.
     */
    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("GAME");
        stringBuilder.append('\n');
        stringBuilder.append("PK = ");
        stringBuilder.append(getPrimaryKey());
        stringBuilder.append('\n');
        stringBuilder.append("ID = ");
        // Each CommonUtils call receives the value, a newline and the label of the following
        // field, so no separate append for that label follows.
        CommonUtils.appendLongCharString(stringBuilder, mGameId, '\n', "Created At = ");
        stringBuilder.append(mCreatedAt);
        stringBuilder.append('\n');
        stringBuilder.append("Updated At = ");
        stringBuilder.append(mUpdatedAt);
        stringBuilder.append('\n');
        stringBuilder.append("Created By User Id = ");
        CommonUtils.appendLongCharString(stringBuilder, mCreatedByUserId, '\n', "Game Version = ");
        CommonUtils.appendLongCharString(stringBuilder, mGameModeVersion, '\n', "Opponent Id = ");
        CommonUtils.appendLongCharString(stringBuilder, mOpponentId, '\n', "Opponent Name = ");
        CommonUtils.appendStringCharString(stringBuilder, mOpponentName, '\n', "Display State = ");
        stringBuilder.append(mGameDisplayState);
        stringBuilder.append('\n');
        stringBuilder.append("Nudges sent since display state changed = ");
        CommonUtils.appendIntCharString(stringBuilder, mNumNudgesSentSinceDisplayStateChange, '\n', "Is Match Making = ");
        stringBuilder.append(mIsMatchMaking);
        stringBuilder.append('\n');
        stringBuilder.append("Random Seed = ");
        CommonUtils.appendLongCharString(stringBuilder, mRandomSeed, '\n', "Accepted Invite = ");
        stringBuilder.append(mAcceptedInvite);
        stringBuilder.append('\n');
        stringBuilder.append("Game Data = ");
        stringBuilder.append(mGameData);
        stringBuilder.append('\n');
        stringBuilder.append("Custom Data = ");
        stringBuilder.append(mCustomData);
        stringBuilder.append('\n');
        stringBuilder.append("Locale = ");
        CommonUtils.appendStringCharString(stringBuilder, mLocale, '\n', "GameBoardMode = ");
        stringBuilder.append(mGameBoardMode);
        stringBuilder.append('\n');
        stringBuilder.append("GamePlayMode = ");
        stringBuilder.append(mGamePlayMode);
        stringBuilder.append('\n');
        return stringBuilder.toString();
    }
}
