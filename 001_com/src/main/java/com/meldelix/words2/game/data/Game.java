/*
 * Holds one game's state, built from stored values, from a test setup or for a newly created game,
 * and answers questions about it such as whose turn it is, whether it is over, and which board and
 * play mode apply. Each constructor derives the language, board mode and play mode only after the
 * locale and create-type fields are set, so the order of assignments inside the constructors
 * matters. mGameData and mIntermediateState are the only reassignable fields. GameData is created
 * empty on first access and replaced by the two setters. Move counts come from the move repository
 * on every call rather than from a stored field.
 */
package com.meldelix.words2.game.data;
import com.meldelix.wwf3.game.data.GameBoardMode;
import com.meldelix.wwf3.game.data.GameData;
import com.meldelix.wwf3.game.data.GamePlayMode;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;

import com.meldelix.wwf3.W2ComponentProvider;
import com.meldelix.wwf3.WFApplication;
import com.meldelix.wwf3.base.localstorage.ModelObject;
import com.meldelix.words2.move.data.PartialMove;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

public class Game extends ModelObject {

    static final String LOG_TAG = "Game";

    public static final int NO_PREVIOUS_GAME_ID = -1;

    /**
     * Server id of the game; a negative value marks an offline game (see isOfflineGame), and
     * serverId() returns it.
     */
    private final long mGameId;

    // The day and time the game was created
    private final Date mCreatedAt;

    // This is when -- per the server -- the first move was made in the game.
    // It will be 'null' if no move has been made yet.
    private final Date mUpdatedAt;

    private final long mCreatedByUserId;

    private final long mGameModeVersion;

    // The user id for the person you are playing against. v.s. "me"
    private final long mOpponentId;
    private final String mOpponentName;
    private final GameDisplayState mGameDisplayState;
    private final int mNumNudgesSentSinceDisplayStateChange;
    private final boolean mCurrentDisplayStateViewed;
    private final String mDisplayString;
    private final int mNumberOfUnreadChatMessages;
    private final boolean mWasMatchMaking;
    /**
     * Always false for games built by the stored-values constructor; only the test and new-game
     * constructors take it as an argument, and the new-game constructor uses it to choose the
     * MATCHMAKING initial state.
     */
    private final boolean mIsMatchMaking;
    private final long mRandomSeed;
    private final boolean mAcceptedInvite;
    /**
     * May be null until getGameData() first runs; read it through that method so callers always
     * get an object.
     */
    private GameData mGameData;
    private final Map<String, String> mCustomData;
    private final int mNumUnviewedNudges;
    private final String mCreateTypeString;
    /**
     * Language code; the first two constructors replace a null argument through assignLanguage,
     * while the new-game constructor stores it as given.
     */
    private final String mLocale;
    private final GameLanguage mGameLanguage;
    private final GameBoardMode mGameBoardMode;
    private final GamePlayMode mGamePlayMode;
    /**
     * Never null after construction: each constructor either creates an empty list or replaces a
     * null argument with one.
     */
    private List<PartialMove> mIntermediateState;


    /**
     * Builds a game from previously stored values and passes the primary key to ModelObject;
     * matchmaking is fixed to false because there is no argument for it here.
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
                boolean currentDisplayStateViewed,
                String displayString,
                int numberOfUnreadChatMessages,
                boolean wasMatchMaking,
                long randomSeed,
                boolean acceptedInvite,
                GameData gameData,
                Map<String, String> customData,
                int numUnviewedNudges,
                String createTypeString,
                String locale) {
        super(primaryKey);
        mGameId = gameId;
        mCreatedAt = createdAt;
        mUpdatedAt = updatedAt;
        mCreatedByUserId = createdByUserId;
        mGameModeVersion = gameModeVersion;
        mOpponentId = opponentId;
        mOpponentName = opponentName;
        mGameDisplayState = gameDisplayState;
        mNumNudgesSentSinceDisplayStateChange = numNudgesSentSinceDisplayStateChange;
        mCurrentDisplayStateViewed = currentDisplayStateViewed;
        mDisplayString = displayString;
        mNumberOfUnreadChatMessages = numberOfUnreadChatMessages;
        mWasMatchMaking = wasMatchMaking;
        mIsMatchMaking = false;
        mRandomSeed = randomSeed;
        mAcceptedInvite = acceptedInvite;
        // Must be assigned before assignLanguage runs, because a null locale is resolved by
        // reading the game language out of getGameData().
        mGameData = gameData;
        mCustomData = customData;
        mNumUnviewedNudges = numUnviewedNudges;
        mCreateTypeString = createTypeString;
        mLocale = assignLanguage(locale);
        mGameLanguage = GameLanguage.fromLanguageCode(mLocale);
        // Board and play modes come from the create-type string, so they must follow its
        // assignment; determineGamePlayMode reads mCreateTypeString through isSoloPlay.
        mGameBoardMode = determineGameBoardModeFromCreateType(mCreateTypeString);
        mGamePlayMode = determineGamePlayMode();
        mIntermediateState = new ArrayList<>();
    }

    /**
     * Unlike the first constructor, this one takes matchmaking explicitly and passes no primary
     * key, so ModelObject's no-argument constructor runs.
     */
    @VisibleForTesting
    public Game(long gameId,
                long gameModeVersion,
                Date createdAt,
                Date updatedAt,
                long createdByUserId,
                long opponentId,
                String opponentName,
                GameDisplayState gameDisplayState,
                int numNudgesSentSinceDisplayStateChange,
                boolean currentDisplayStateViewed,
                String displayString,
                int numberOfUnreadChatMessages,
                boolean wasMatchMaking,
                boolean isMatchMaking,
                long randomSeed,
                boolean acceptedInvite,
                GameData gameData,
                Map<String, String> customData,
                int numUnviewedNudges,
                String createTypeString,
                String locale) {
        mGameId = gameId;
        mCreatedAt = createdAt;
        mUpdatedAt = updatedAt;
        mCreatedByUserId = createdByUserId;
        mOpponentId = opponentId;
        mOpponentName = opponentName;
        mGameDisplayState = gameDisplayState;
        mNumNudgesSentSinceDisplayStateChange = numNudgesSentSinceDisplayStateChange;
        mCurrentDisplayStateViewed = currentDisplayStateViewed;
        mDisplayString = displayString;
        mNumberOfUnreadChatMessages = numberOfUnreadChatMessages;
        mWasMatchMaking = wasMatchMaking;
        mIsMatchMaking = isMatchMaking;
        mRandomSeed = randomSeed;
        mAcceptedInvite = acceptedInvite;
        mGameData = gameData;
        mCustomData = customData;
        mNumUnviewedNudges = numUnviewedNudges;
        mCreateTypeString = createTypeString;
        mLocale = assignLanguage(locale);
        mGameLanguage = GameLanguage.fromLanguageCode(mLocale);
        mGameBoardMode = determineGameBoardModeFromCreateType(mCreateTypeString);
        mGamePlayMode = determineGamePlayMode();
        mIntermediateState = new ArrayList<>();
        mGameModeVersion = gameModeVersion;
    }

    // If we are constructing a Game object that (presumably) represents a newly started game
    // and not a game that's been persisted, then the mDisplayString, mNumberOfUnreadChatMessages
    // and mCurrentDisplayStateViewed fields should be set accordingly. Fields not passed in will
    // be initialized to null or false.
    public Game(long gameId,
                Date createdAt,
                long createdByUserId,
                long gameModeVersion,
                long opponentId,
                String opponentName,
                boolean isMatchMaking,
                boolean wasMatchMaking,
                long randomSeed,
                int numNudgesSentSinceDisplayStateChange,
                GameData gameData,
                Map<String, String> customData,
                int numUnviewedNudges,
                String createTypeString,
                String locale,
                List<PartialMove> intermediateState) {
        mGameId = gameId;
        mCreatedAt = createdAt;
        mCreatedByUserId = createdByUserId;
        mGameModeVersion = gameModeVersion;
        mOpponentId = opponentId;
        mOpponentName = opponentName;
        mWasMatchMaking = wasMatchMaking;
        mIsMatchMaking = isMatchMaking;
        mRandomSeed = randomSeed;
        // Relies on mIsMatchMaking, mCreatedByUserId and mOpponentId being assigned above; moving
        // this line earlier would make it read their default values of false and 0.
        mGameDisplayState = getInitialGameState();
        mNumNudgesSentSinceDisplayStateChange = numNudgesSentSinceDisplayStateChange;

        /**
         * These values have to be adjusted per local workflow and are not being loaded from the API
         */
        mCurrentDisplayStateViewed = false;
        mDisplayString = null;
        mNumberOfUnreadChatMessages = 0;

        mUpdatedAt = null;
        mAcceptedInvite = false;

        mGameData = gameData;
        mCustomData = customData;
        mNumUnviewedNudges = numUnviewedNudges;
        mCreateTypeString = createTypeString;
        // Unlike the other constructors, the locale is not defaulted here, so a null value reaches
        // GameLanguage.fromLanguageCode unchanged.
        mLocale = locale;
        mGameLanguage = GameLanguage.fromLanguageCode(mLocale);
        mGameBoardMode = determineGameBoardModeFromCreateType(mCreateTypeString);
        mGamePlayMode = determineGamePlayMode();
        mIntermediateState = intermediateState;
        if (mIntermediateState == null) {
            mIntermediateState = new ArrayList<>();
        }
    }

    /**
     * Resolves the locale in order: the given value if non-null, else the language stored in
     * GameData, else the English code. For example, a null locale with a GameData language of "fr"
     * gives "fr".
     */
    private String assignLanguage(String locale) {
        if (locale == null) {
            String gameLanguage = getGameData().gameLanguage();
            if (gameLanguage != null) {
                locale = gameLanguage;
            } else {
                locale = GameLanguage.ENGLISH.toLanguageCode();
            }
        }
        return locale;
    }

    public long getGameId() {
        return mGameId;
    }

    public Date getCreatedAt() {
        return mCreatedAt;
    }

    public long getCreatedByUserId() {
        return mCreatedByUserId;
    }

    public long getGameModeVersion() {
        return mGameModeVersion;
    }

    public Date getUpdatedAt() {
        return mUpdatedAt;
    }

    /**
     * A game counts as unstarted while it has no updated time, and the new-game constructor always
     * sets that time to null.
     */
    public boolean isUnstarted() {
        return mUpdatedAt == null;
    }

    public long getOpponentId() {
        return mOpponentId;
    }

    public GameDisplayState getGameDisplayState() {
        return mGameDisplayState;
    }

    public boolean hasViewedCurrentDisplayState() {
        return mCurrentDisplayStateViewed;
    }

    public int getNumUnviewedNudges() {
        return mNumUnviewedNudges;
    }

    public String getOpponentName() {
        return mOpponentName;
    }

    public boolean wasMatchMaking() {
        return mWasMatchMaking;
    }

    public String getDisplayString() {
        return mDisplayString;
    }

    public boolean isPassAndPlay() {
        // Pass-and-play is detected only by the opponent id equalling the fixed value 4.
        return mOpponentId == 4L;
    }

    public boolean isSoloProgression() {
        // This is a substring match on the create type, so any type containing "solo_series"
        // qualifies; the create type must not be null here.
        return mCreateTypeString.contains("solo_series");
    }

    public boolean isDeclinedByOpponent() {
        // A declined invite whose opponent is not the creator counts as declined by the opponent;
        // within the INVITE_DECLINED_USER state, isDeclinedByYou is its exact complement.
        return (mGameDisplayState == GameDisplayState.INVITE_DECLINED_USER) && mOpponentId != mCreatedByUserId;
    }

    public boolean isDeclinedByYou() {
        return (mGameDisplayState == GameDisplayState.INVITE_DECLINED_USER) && mOpponentId == mCreatedByUserId;
    }

    public boolean isMatchMaking() {
        return mIsMatchMaking;
    }

    public long getRandomSeed() {
        return mRandomSeed;
    }

    public int getNumberOfUnreadChatMessages() {
        return mNumberOfUnreadChatMessages;
    }

    public boolean isYourTurn() {
        return getGameDisplayState() == GameDisplayState.MOVE_USER;
    }

    public boolean isTheirTurn() {
        return getGameDisplayState() == GameDisplayState.MOVE_OPPONENT;
    }

    public boolean isGameOver() {
        // Seven display states count as finished, including HIDDEN and a declined invite, not only
        // wins, draws and resignations.
        return getGameDisplayState() == GameDisplayState.WON_OPPONENT ||
                getGameDisplayState() == GameDisplayState.WON_USER ||
                getGameDisplayState() == GameDisplayState.DRAW ||
                getGameDisplayState() == GameDisplayState.INVITE_DECLINED_USER ||
                getGameDisplayState() == GameDisplayState.HIDDEN ||
                getGameDisplayState() == GameDisplayState.RESIGNED_OPPONENT ||
                getGameDisplayState() == GameDisplayState.RESIGNED_USER;
    }

    public boolean wasResigned() {
        return getGameDisplayState() == GameDisplayState.RESIGNED_OPPONENT ||
                getGameDisplayState() == GameDisplayState.RESIGNED_USER;
    }

    public int getNumberOfMoves() {
        // The count is queried from the move repository on each call rather than cached, so it
        // reflects what the repository holds at that moment.
        return W2ComponentProvider.get().provideMoveRepository().getNumberOfMovesForGame(mGameId);
    }

    public boolean isGameOutOfSync() {
        return getGameDisplayState() == GameDisplayState.OUT_OF_SYNC;
    }

    private GameDisplayState getInitialGameState() {
        if (isMatchMaking()) {
            return GameDisplayState.MATCHMAKING;
        }

        return getInitialTurnState();
    }

    private GameDisplayState getInitialTurnState() {
        // When the opponent id equals the creator id the opponent moves first; otherwise the local
        // user does.
        if (getCreatedByUserId() == getOpponentId()) {
            return GameDisplayState.MOVE_OPPONENT;
        } else {
            return GameDisplayState.MOVE_USER;
        }
    }

    public boolean isOfflineGame() {
        // Any negative game id, NO_PREVIOUS_GAME_ID included, counts as offline.
        return mGameId < 0;
    }

    public boolean isAcceptedInvite() {
        return mAcceptedInvite;
    }

    @Override
    public long serverId() {
        return mGameId;
    }

    /* Getters for game_data JSON */
    public Date getNudgeTimestamp() {
        // GameData keeps the nudge time in seconds. Both null and 0 mean there was no nudge; any
        // other value is scaled to milliseconds, so 90 becomes a Date 90,000 ms after the epoch.
        GameData gameData = getGameData();

        if (gameData.nudged() == null) {
            return null;
        }

        long nudged = gameData.nudged();
        if (nudged != 0) {
            return new Date(nudged * 1000L);
        }
        return null;
    }

    public Map<String, String> getCustomData() {
        return mCustomData;
    }

    @NonNull
    public synchronized GameData getGameData() {
        if (mGameData == null) {
            mGameData = GameData.builder().build();
        }

        return mGameData;
    }

    public String getCreateTypeString() {
        return mCreateTypeString;
    }

    @Deprecated
    public String getLocale() {
        return mLocale;
    }

    public GameLanguage getGameLanguage() {
        return mGameLanguage;
    }

    public GameBoardMode getGameBoardMode() {
        return mGameBoardMode;
    }

    /**
     * Package-private; stores the caller's list itself, so later changes to that list show through
     * getIntermediateState.
     */
    void setIntermediateState(@NonNull List<PartialMove> intermediateState) {
        mIntermediateState = intermediateState;
    }

    @NonNull
    public List<PartialMove> getIntermediateState() {
        return mIntermediateState;
    }

    public boolean isSoloPlay() {
        // Solo play means the create type exactly equals one of three tracking strings; unlike the
        // fast check in determineGameBoardModeFromCreateType, a prefix or a different letter case
        // does not match.
        return GameCreateType.OfflineSoloMode.zTrackString().equals(mCreateTypeString)
                || GameCreateType.FastSoloGame.zTrackString().equals(mCreateTypeString)
                || GameCreateType.FastSoloMode.zTrackString().equals(mCreateTypeString);
    }

    public boolean isMatchOfTheDayGame() {
        // Case-insensitive prefix test: "MOTD_x" and "motd" both match, but the game must also
        // have an opponent other than its creator.
        boolean matchIsMotD = mCreateTypeString.toLowerCase().startsWith("motd");
        boolean opponentUserIdDifferentToUser = mOpponentId != mCreatedByUserId;
        return matchIsMotD && opponentUserIdDifferentToUser;
    }

    /**
     * Returns epoch milliseconds: the updated time once the game has started, else the creation
     * time, else the client-server adjusted current time when there is no creation time.
     */
    public long getFastPlayReferenceTime() {
        long refTimeInMs;
        if (!isUnstarted()) {
            refTimeInMs = mUpdatedAt.getTime();
        } else if (mCreatedAt == null) {
            refTimeInMs = WFApplication.getInstance().getClientServerAdjustedTime();
        } else {
            refTimeInMs = mCreatedAt.getTime();
        }
        return refTimeInMs;
    }

    public static GameBoardMode determineGameBoardModeFromCreateType(String createTypeString) {
        if (createTypeString != null)   {
            // The length check stops substring from throwing on strings shorter than four
            // characters. For example, "Fast_x" gives FAST, "fas" falls through to the coop check,
            // and null or anything else unmatched gives CLASSIC.
            if (createTypeString.length() >= 4
                    && TextUtils.equals("fast", createTypeString.substring(0, 4).toLowerCase())) {
                return GameBoardMode.FAST;
            } else if (createTypeString.equals(GameCreateType.Coop.zTrackString())) {
                return GameBoardMode.COOP;
            }
        }
        return GameBoardMode.CLASSIC;
    }

    private GamePlayMode determineGamePlayMode() {
        GamePlayMode mode;

        if (isSoloPlay()) {
            mode = GamePlayMode.SOLO;
        } else {
            mode = GamePlayMode.ONE_ON_ONE;
        }

        return mode;
    }

    public void setLocalOutOfSyncReason(String reason) {
        // Replaces mGameData with the object the with-method returns, creating an empty GameData
        // first if none exists; setNudgedTimestamp follows the same pattern.
        mGameData = getGameData().withLocalOutOfSyncReason(reason);
    }

    public void setNudgedTimestamp(long timestamp) {
        mGameData = getGameData().withNudgedTimestamp(timestamp);
    }

    /* TO STRING */
    @Override
    public String toString() {
        // Debug dump; the create-type string, game language and intermediate moves are not
        // included.
        StringBuilder s = new StringBuilder();
        s.append("GAME");
        s.append("\nPK = ").append(this.getPrimaryKey());
        s.append("\nID = ").append(mGameId);
        s.append("\nCreated At = ").append(mCreatedAt);
        s.append("\nUpdated At = ").append(mUpdatedAt);
        s.append("\nCreated By User Id = ").append(mCreatedByUserId);
        s.append("\nGame Version = ").append(mGameModeVersion);
        s.append("\nOpponent Id = ").append(mOpponentId);
        s.append("\nOpponent Name = ").append(mOpponentName);
        s.append("\nDisplay State = ").append(mGameDisplayState);
        s.append("\nNudges sent since display state changed = ").append(mNumNudgesSentSinceDisplayStateChange);
        s.append("\nCurrent Display State Viewed = ").append(mCurrentDisplayStateViewed);
        s.append("\nDisplay String = ").append(mDisplayString);
        s.append("\nUnread Chats = ").append(mNumberOfUnreadChatMessages);
        s.append("\nIs Match Making = ").append(mIsMatchMaking);
        s.append("\nWas Match Making = ").append(mWasMatchMaking);
        s.append("\nRandom Seed = ").append(mRandomSeed);
        s.append("\nAccepted Invite = ").append(mAcceptedInvite);
        s.append("\nGame Data = ").append(mGameData);
        s.append("\nCustom Data = ").append(mCustomData);
        s.append("\nUnviewed Nudges = ").append(mNumUnviewedNudges);
        s.append("\nLocale = ").append(mLocale);
        s.append("\nGameBoardMode = ").append(mGameBoardMode);
        s.append("\nGamePlayMode = ").append(mGamePlayMode);
        s.append("\n");
        return s.toString();
    }
}
