/*
 * Holds one game's state: ids, dates, opponent, display state, nudge and chat counts, create-type
 * string and language, almost all fixed at construction. Each constructor fills the fields from
 * its arguments or with defaults, then derives GameLanguage, GameBoardMode and GamePlayMode from
 * the locale and create-type strings, so those strings must be assigned before the derived fields.
 * Only the intermediate move list and the lazily created GameData can change after construction.
 * Nested enums give create types, display states, board and play modes and languages fixed indexes
 * and strings, and three shared comparators order games by date or for list display.
 */
package com.meldelix.wfframework.datamodel;

import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.annotation.VisibleForTesting;
import android.text.TextUtils;

import com.meldelix.wfframework.R;
import com.meldelix.wfframework.WFApplication;
import com.meldelix.wfframework.exception.UnsupportedLanguageException;
import com.meldelix.wfframework.network.game.GameData;
import com.meldelix.wfframework.network.game.GameProvider.CreateParams;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;

public class Game extends ModelObject {

    public static final String CUSTOM_DATA_KEY_NUDGE = "nudged";

    public static final int NO_PREVIOUS_GAME_ID = -1;
    /**
     * The comparators hold no fields, so one shared instance of each serves every caller.
     * Descending puts the most recently updated game first.
     */
    public static final Comparator<Game> DESCENDING_DATE_ORDER_COMPARATOR =
            new DescendingDateOrderComparator();
    /**
     * Package-private and used by the list display comparator to sort games where it is your turn,
     * oldest update first.
     */
    static final Comparator<Game> ASCENDING_DATE_ORDER_COMPARATOR =
            new AscendingDateOrderComparator();
    /**
     * Puts matchmaking games first, then finished unviewed games created by the logged-in user,
     * then unfinished games before finished ones, your turn before theirs, unread chat before
     * none, and finally by date. It reads the logged-in user from the application and returns 0
     * when no user is found.
     */
    public static final Comparator<Game> LIST_DISPLAY_ORDER_COMPARATOR =
            new ListDisplayOrderComparator();
    private static final String LOG_TAG = Game.class.getSimpleName();

    private static final String ENGLISH_CODE = "en";
    private static final String SPANISH_CODE = "es";
    private static final String FRENCH_CODE = "fr";
    private static final String ITALIAN_CODE = "it";
    private static final String PORTUGUESE_CODE = "pt";
    private static final String GERMAN_CODE = "de";
    private static final String ENGLISH_GB_CODE = "gb";
    private static final String UNSUPPORTED_CODE = "unsupported";

    private static final String ENGLISH_LOCALE_CODE = "en_US";
    private static final String SPANISH_LOCALE_CODE = "es_ES";
    private static final String FRENCH_LOCALE_CODE = "fr_FR";
    private static final String ITALIAN_LOCALE_CODE = "it_IT";
    private static final String PORTUGUESE_LOCALE_CODE = "pt_BR";
    private static final String GERMAN_LOCALE_CODE = "de_DE";
    private static final String ENGLISH_GB_LOCALE_CODE = "en_GB";

    private static final String FLAG_USA = "usa";
    private static final String FLAG_SPAIN = "spain";
    private static final String FLAG_FRANCE = "france";
    private static final String FLAG_ITALY = "italy";
    private static final String FLAG_PORTUGAL = "port";
    private static final String FLAG_GERMANY = "germany";
    private static final String FLAG_GB = "gb";

    private final long mRandomSeed;
    private final long mGameId;
    private final Date mCreatedAt;
    private final long mCreatedByUserId;
    private final long mGameModeVersion;
    private final long mOpponentId;
    private final String mOpponentName;
    /**
     * Null only from the no-argument constructor; the constructor taking a GameData derives it,
     * and the others take it as an argument.
     */
    private final DisplayState mDisplayState;
    private final int mNumNudgesSentSinceDisplayStateChange;
    private final boolean mCurrentDisplayStateViewed;
    private final String mDisplayString;
    private final int mNumberOfUnreadChatMessages;
    private final Date mUpdatedAt;
    /**
     * Only the constructors at the GameData and testing signatures take this flag; every other
     * constructor sets it to false.
     */
    private final boolean mIsMatchMaking;
    private final boolean mWasMatchMaking;
    private final boolean mAcceptedInvite;
    private final int mNumUnviewedNudges;
    private final Map<String, String> mCustomData;
    private final String mCreateTypeString;
    /**
     * The raw language code as stored; mGameLanguage is always derived from this value, so the two
     * never disagree.
     */
    private final String mLocale;
    private final GameLanguage mGameLanguage;
    /**
     * INVALID from the no-argument and opponent-only constructors, otherwise CLASSIC or FAST from
     * the create-type prefix.
     */
    private final GameBoardMode mGameBoardMode;
    private final GamePlayMode mGamePlayMode;

    /**
     * Not final so the setter can replace it; every constructor leaves it non-null, and the setter
     * requires a non-null list to keep that true.
     */
    private List<PartialMove> mIntermediateState;

    /**
     * Not final because getGameData may replace a null value with an empty GameData on first
     * access.
     */
    private GameData mGameData;

    /**
     * Produces an empty game: zero ids, null dates and display state, and UNSUPPORTED/INVALID
     * derived modes. With a null display state, every turn and game-over check returns false.
     */
    public Game() {
        mGameId = 0;
        mCreatedAt = null;
        mCreatedByUserId = 0;
        mGameModeVersion = 0;;
        mOpponentId = 0;
        mOpponentName = null;
        mDisplayState = null;
        mNumNudgesSentSinceDisplayStateChange = 0;
        mCurrentDisplayStateViewed = false;
        mDisplayString = null;
        mNumberOfUnreadChatMessages = 0;
        mUpdatedAt = null;
        mWasMatchMaking = false;
        mIsMatchMaking = false;
        mAcceptedInvite = false;
        mRandomSeed = 0;
        mGameData = null;
        mCustomData = null;
        mNumUnviewedNudges = 0;
        mCreateTypeString = null;

        mLocale = null;
        mGameLanguage = GameLanguage.UNSUPPORTED;
        mGameBoardMode = GameBoardMode.INVALID;
        mGamePlayMode = GamePlayMode.INVALID;

        mIntermediateState = new ArrayList<>();
    }

    /**
     * Builds a newly created game that has no update time yet, so isUnstarted returns true. The
     * display state is derived rather than passed in.
     */
    public Game(final long gameId, final Date createdAt, final long createdByUserId,
            final long gameModeVersion, final long opponentId, final String opponentName,
            final boolean isMatchMaking, final boolean wasMatchMaking, final long randomSeed,
            final int numNudgesSentSinceDisplayStateChange, final GameData gameData,
            final Map<String, String> customData, final int numUnviewedNudges,
            final String createTypeString, final String language,
            List<PartialMove> intermediateState) {
        mGameId = gameId;
        mCreatedAt = createdAt;
        mCreatedByUserId = createdByUserId;
        mGameModeVersion = gameModeVersion;

        mOpponentId = opponentId;
        mOpponentName = opponentName;
        this.mWasMatchMaking = wasMatchMaking;
        this.mIsMatchMaking = isMatchMaking;

        mRandomSeed = randomSeed;

        // Must come after the matchmaking flag, creator id and opponent id are assigned; before
        // that they would read their default values false and 0 and give the wrong state.
        mDisplayState = getInitialGameState();
        mNumNudgesSentSinceDisplayStateChange = numNudgesSentSinceDisplayStateChange;
        mCurrentDisplayStateViewed = false;
        mDisplayString = null;
        mNumberOfUnreadChatMessages = 0;
        mUpdatedAt = null;
        mAcceptedInvite = false;
        mGameData = gameData;
        mCustomData = customData;
        mNumUnviewedNudges = numUnviewedNudges;
        mCreateTypeString = createTypeString;

        mLocale = language;
        // The code is used as given, without the fallback of assignLanguage, so a null or unknown
        // code yields UNSUPPORTED and reports an error through the application.
        mGameLanguage = GameLanguage.fromLanguageCode(mLocale);
        // For example "FastSoloMode" gives FAST, while "Motd" or a null create type gives CLASSIC.
        mGameBoardMode = determineGameBoardModeFromCreateType(mCreateTypeString);

        // Reads mCreateTypeString through isSoloPlay, so it must follow that field's assignment.
        mGamePlayMode = determineGamePlayMode();
        mIntermediateState = intermediateState;

        // Keeps the non-null guarantee of getIntermediateState when a caller passes null.
        if (mIntermediateState == null) {
            mIntermediateState = new ArrayList<>();
        }
    }

    @Deprecated
    public Game(final long gameId, final Date createdAt, final long createdByUserId,
            final long gameModeVersion, final long opponentId, final String opponentName,
            final boolean isMatchMaking, final boolean wasMatchMaking, final long randomSeed,
            final String locale) {
        // No GameData, custom data or create type, so the board mode becomes CLASSIC and the play
        // mode ONE_ON_ONE.
        this(gameId, createdAt, createdByUserId, gameModeVersion, opponentId, opponentName,
                isMatchMaking, wasMatchMaking, randomSeed, 0, null, null, 0, null, locale,
                new ArrayList<PartialMove>());
    }

    @Deprecated
    public Game(final int primaryKey, final long gameId, final Date createdAt,
            final Date updatedAt, final long createdByUserId, final long gameModeVersion,
            final long opponentId, final String opponentName, final DisplayState displayState,
            final String displayString, final int numberOfUnreadChatMessages,
            final boolean wasMatchMaking, final long randomSeed, final boolean acceptedInvite,
            final GameData gameData, final Map<String, String> customData,
            final String language) {
        // Fills the newer fields with defaults: no nudges sent or unviewed, display state not
        // viewed, and no create type.
        this(primaryKey, gameId, createdAt, updatedAt, createdByUserId, gameModeVersion, opponentId,
                opponentName, displayState, 0, false, displayString, numberOfUnreadChatMessages,
                wasMatchMaking, randomSeed, acceptedInvite, gameData, customData, 0, null, language
        );
    }

    /**
     * Restores a game with all its fields known; unlike the constructor above, the display state
     * is taken as given.
     */
    public Game(int primaryKey, long gameId, Date createdAt, Date updatedAt, long createdByUserId,
            long gameModeVersion, long opponentId, String opponentName, DisplayState displayState,
            int numNudgesSentSinceDisplayStateChange, boolean currentDisplayStateViewed,
            String displayString, int numberOfUnreadChatMessages, boolean wasMatchMaking,
            long randomSeed, boolean acceptedInvite, GameData gameData,
            Map<String, String> customData, int numUnviewedNudges,
            String createTypeString, String language) {
        // Passes the primary key to ModelObject, which toString reads back through getPrimaryKey.
        super(primaryKey);
        mGameId = gameId;
        mCreatedAt = createdAt;
        mUpdatedAt = updatedAt;
        mCreatedByUserId = createdByUserId;
        mGameModeVersion = gameModeVersion;
        mOpponentId = opponentId;
        mOpponentName = opponentName;
        mDisplayState = displayState;
        mNumNudgesSentSinceDisplayStateChange = numNudgesSentSinceDisplayStateChange;
        mCurrentDisplayStateViewed = currentDisplayStateViewed;
        mDisplayString = displayString;
        mNumberOfUnreadChatMessages = numberOfUnreadChatMessages;
        mWasMatchMaking = wasMatchMaking;
        // Matchmaking is a locally set flag, so a restored game is never marked as currently
        // matchmaking, even when wasMatchMaking is true.
        mIsMatchMaking = false;
        mRandomSeed = randomSeed;
        mAcceptedInvite = acceptedInvite;
        mGameData = gameData;
        mCustomData = customData;
        mNumUnviewedNudges = numUnviewedNudges;
        mCreateTypeString = createTypeString;
        // Must follow the mGameData assignment: if it ran first, getGameData would create an empty
        // GameData, its language would be used, and then the supplied GameData would overwrite it,
        // so its language would be ignored.
        mLocale = assignLanguage(language);
        mGameLanguage = GameLanguage.fromLanguageCode(mLocale);
        mGameBoardMode = determineGameBoardModeFromCreateType(mCreateTypeString);

        mGamePlayMode = determineGamePlayMode();
        mIntermediateState = new ArrayList<>();
    }

    /**
     * Creates a local game before the server has assigned an id; the create-type string is kept,
     * but language, board mode and play mode are fixed to UNSUPPORTED and INVALID rather than
     * derived.
     */
    public Game(final long opponentId, final String opponentName,
            final DisplayState initialState, String createTypeZtrackString) {
        mGameId = 0;
        // Set to the current time so getFastPlayReferenceTime has a creation time to use while the
        // game has no update time.
        mCreatedAt = new Date();
        mCreatedByUserId = 0;
        mGameModeVersion = 0;

        mOpponentId = opponentId;
        mOpponentName = opponentName;
        mDisplayState = initialState;
        mNumNudgesSentSinceDisplayStateChange = 0;
        mCurrentDisplayStateViewed = false;
        mDisplayString = null;
        mNumberOfUnreadChatMessages = 0;
        mUpdatedAt = null;
        mWasMatchMaking = false;
        mIsMatchMaking = false;
        mAcceptedInvite = false;
        mRandomSeed = 0;
        mGameData = null;
        mCustomData = null;
        mNumUnviewedNudges = 0;
        mCreateTypeString = createTypeZtrackString;

        mLocale = null;
        mGameLanguage = GameLanguage.UNSUPPORTED;
        mGameBoardMode = GameBoardMode.INVALID;

        mGamePlayMode = GamePlayMode.INVALID;
        mIntermediateState = new ArrayList<>();
    }

    /**
     * Like the primary-key constructor, but without a primary key and with the matchmaking flag
     * taken from the caller.
     */
    @VisibleForTesting
    public Game(long gameId, long gameModeVersion, Date createdAt, Date updatedAt,
            long createdByUserId, long opponentId, String opponentName, DisplayState displayState,
            int numNudgesSentSinceDisplayStateChange, boolean currentDisplayStateViewed,
            String displayString, int numberOfUnreadChatMessages, boolean wasMatchMaking,
            boolean isMatchMaking, long randomSeed, boolean acceptedInvite, GameData gameData,
            Map<String, String> customData, int numUnviewedNudges,
            String createTypeString, String language) {
        mGameId = gameId;
        mCreatedAt = createdAt;
        mUpdatedAt = updatedAt;
        mCreatedByUserId = createdByUserId;
        mOpponentId = opponentId;
        mOpponentName = opponentName;
        mDisplayState = displayState;
        mNumNudgesSentSinceDisplayStateChange = numNudgesSentSinceDisplayStateChange;
        mCurrentDisplayStateViewed = currentDisplayStateViewed;
        mDisplayString = displayString;
        mNumberOfUnreadChatMessages = numberOfUnreadChatMessages;
        mWasMatchMaking = wasMatchMaking;
        this.mIsMatchMaking = isMatchMaking;
        mRandomSeed = randomSeed;
        mAcceptedInvite = acceptedInvite;
        mGameData = gameData;
        mCustomData = customData;
        mNumUnviewedNudges = numUnviewedNudges;
        mCreateTypeString = createTypeString;
        // As in the primary-key constructor, this runs after mGameData is assigned, so a null
        // language can come from the supplied GameData.
        mLocale = assignLanguage(language);
        mGameLanguage = GameLanguage.fromLanguageCode(mLocale);
        mGameBoardMode = determineGameBoardModeFromCreateType(mCreateTypeString);

        mGamePlayMode = determineGamePlayMode();

        // As in the constructor above, mIntermediateState starts as an empty list.
        mIntermediateState = new ArrayList<>();
        mGameModeVersion = gameModeVersion;
    }

    /**
     * Picks the language code in order: the explicit argument, then the GameData's language, then
     * the English code. For example, null with GameData language "fr" gives "fr", and null with no
     * GameData language gives "en".
     */
    private String assignLanguage(final String language) {
        String selectedLanguage = language;
        if (selectedLanguage == null) {
            // Calling getGameData here stores an empty GameData in mGameData when none was
            // supplied.
            selectedLanguage = getGameData().gameLanguage;
            if (selectedLanguage == null) {
                selectedLanguage = GameLanguage.ENGLISH.toLanguageCode();
            }
        }
        return selectedLanguage;
    }

    /**
     * Passes null GameData and custom data, so a null locale falls straight through to the English
     * code in assignLanguage.
     */
    @Deprecated
    public Game(final int primaryKey, final long gameId, final Date createdAt,
            final Date updatedAt, final long createdByUserId, final long gameModeVersion,
            final long opponentId, final String opponentName, final DisplayState displayState,
            final String displayString, final int numberOfUnreadChatMessages,
            final boolean wasMatchMaking, final long randomSeed, final boolean acceptedInvite,
            final String locale) {
        this(primaryKey, gameId, createdAt, updatedAt, createdByUserId, gameModeVersion, opponentId,
                opponentName, displayState, displayString, numberOfUnreadChatMessages,
                wasMatchMaking, randomSeed, acceptedInvite, null, null, locale);
    }

    /**
     * Builds the create parameters from the derived language, so an unknown code produces
     * UNSUPPORTED parameters.
     */
    public CreateParams getCreateParams() {
        return new CreateParams(getGameLanguage());
    }

    /**
     * @return the game id.
     */
    public long getGameId() {
        return mGameId;
    }

    /**
     * May be null for games built with the no-argument constructor or with a null date.
     */
    public Date getCreatedAt() {
        return mCreatedAt;
    }

    public long getCreatedByUserId() {
        return mCreatedByUserId;
    }

    public long getGameModeVersion() {
        return mGameModeVersion;
    }

    /**
     * Null for games built by the constructors that take no update date; getFastPlayReferenceTime
     * and the date comparators fall back to the creation date then.
     */
    public Date getUpdatedAt() {
        return mUpdatedAt;
    }

    /**
     * Depends only on the update date, so a finished game restored without one still counts as
     * unstarted.
     */
    public boolean isUnstarted() {
        return mUpdatedAt == null;
    }

    public long getOpponentId() {
        return mOpponentId;
    }

    /**
     * May be null for a game built with the no-argument constructor, which makes every state check
     * below return false.
     */
    public DisplayState getDisplayState() {
        return mDisplayState;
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

    /**
     * Identifies if this game was at some point a MatchMaking game.
     *
     * @return True if this game was a matchMaking game, false otherwise.
     */
    public boolean wasMatchMaking() {
        return mWasMatchMaking;
    }

    public String getDisplayString() { return mDisplayString; }

    /**
     * Returns true if game is a pass and play game.
     */
    public boolean isPassAndPlay() {
        // Depends only on the opponent id equalling the fixed value 4; the create type and display
        // state are not consulted.
        return mOpponentId == 4;
    }

    /**
     * Returns true if game is a solo progression game.
     */
    public boolean isSoloProgression() {
        // Exact, case-sensitive match against the current track strings of the two solo
        // progression constants; a null create type gives false. These games are not counted by
        // isSoloPlay, so their play mode is ONE_ON_ONE.
        return CreateType.SoloProgressionMode.zTrackString().equals(mCreateTypeString)
                || CreateType.FastSoloProgressionMode.zTrackString().equals(mCreateTypeString);
    }

    /**
     * The two decline checks share the same state and differ only in whether the creator id
     * differs from the opponent id.
     */
    public boolean isDeclinedByOpponent() {
        return mDisplayState == DisplayState.INVITE_DECLINED_USER &&
                (mOpponentId != mCreatedByUserId);
    }

    /**
     * True when the declined game's creator id equals the opponent id.
     */
    public boolean isDeclinedByYou() {
        return mDisplayState == DisplayState.INVITE_DECLINED_USER &&
                (mOpponentId == mCreatedByUserId);
    }

    /**
     * This is a locally set boolean.
     *
     * @return True if a MatchMaking game, false otherwise.
     */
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
        return getDisplayState() == DisplayState.MOVE_USER;
    }

    public boolean isTheirTurn() {
        return getDisplayState() == DisplayState.MOVE_OPPONENT;
    }

    /**
     * Seven states count as over, including a declined invite and HIDDEN; MATCHMAKING, UNKNOWN,
     * OUT_OF_SYNC and both turn states do not.
     */
    public boolean isGameOver() {
        return (getDisplayState() == DisplayState.WON_OPPONENT) ||
                (getDisplayState() == DisplayState.WON_USER) ||
                (getDisplayState() == DisplayState.DRAW) ||
                (getDisplayState() == DisplayState.INVITE_DECLINED_USER) ||
                (getDisplayState() == DisplayState.HIDDEN) ||
                (getDisplayState() == DisplayState.RESIGNED_OPPONENT) ||
                (getDisplayState() == DisplayState.RESIGNED_USER);
    }

    /**
     * Both resign states also count in isGameOver.
     */
    public boolean wasResigned() {
        return (getDisplayState() == DisplayState.RESIGNED_OPPONENT) ||
                (getDisplayState() == DisplayState.RESIGNED_USER);
    }


    /**
     * Queries local storage on every call; the count is not cached on the game.
     */
    public int getNumberOfMoves() {
        return WFApplication.getInstance().getLocalStorage().getNumberOfMovesForGame(mGameId);
    }

    public boolean isGameOutOfSync() {
        return getDisplayState() == DisplayState.OUT_OF_SYNC;
    }

    /**
     * Only used while constructing, and relies on the fields it reads having been assigned
     * already.
     */
    private DisplayState getInitialGameState() {
        return (isMatchMaking()) ? DisplayState.MATCHMAKING : getInitialTurnState();
    }

    /**
     * For example, creator 10 and opponent 10 give MOVE_OPPONENT, while creator 10 and opponent 20
     * give MOVE_USER.
     */
    private DisplayState getInitialTurnState() {
        return (getCreatedByUserId() == getOpponentId()) ?
                DisplayState.MOVE_OPPONENT :
                DisplayState.MOVE_USER;
    }

    /**
     * Negative ids mark offline games; the zero id of the no-argument and opponent-only
     * constructors does not count as offline.
     */
    public boolean isOfflineGame() {
        return mGameId < 0;
    }

    public boolean isAcceptedInvite() {
        return mAcceptedInvite;
    }

    /**
     * Returns false for every user id; the argument is not read.
     */
    public boolean isLocalBot(final long UserId) {
        return false;
    }

    /**
     * The game id doubles as the server id for ModelObject.
     */
    @Override
    public long getServerId() {
        return mGameId;
    }

    /**
     * May create and store an empty GameData through getGameData when none was loaded.
     */
    public Date getNudgeTimestamp() {
        long nudgeTimestamp = getGameData().nudged;
        // Zero means no nudge and returns null; otherwise seconds are scaled to milliseconds, so
        // 1500000000 becomes a Date at 1500000000000 ms.
        if (nudgeTimestamp != 0) {
            // stored in seconds
            return new Date(nudgeTimestamp * 1000L);
        } else {
            return null;
        }
    }

    /**
     * Returns the stored map itself, which may be null when no custom data was given.
     */
    public Map<String, String> getCustomData() {
        return mCustomData;
    }

    /**
     * Get the GameData associated with this game.
     * Note: use with caution, this may return an empty GameData object if it has not been loaded
     * yet.
     */
    @NonNull
    public synchronized GameData getGameData() {
        // lazily create an empty GameData if none was set
        if (mGameData == null) {
            // Synchronized so concurrent first calls share one created instance; an empty GameData
            // carries none of the server's values.
            mGameData = new GameData();
        }
        return mGameData;
    }

    public String getCreateTypeString() {
        return mCreateTypeString;
    }

    /**
     * Returns the language code of this game.
     *
     * @deprecated Use getGameLanguage() instead
     */
    @Deprecated
    public String getLocale() {
        // For the primary-key and testing constructors this is already the fallback chosen by
        // assignLanguage; for the GameData constructor it may be null.
        return mLocale;
    }

    /**
     * Retrieve the language for this game.
     *
     * @return Language of the game.
     */
    public GameLanguage getGameLanguage() {
        return mGameLanguage;
    }

    /**
     * False both for null or unknown codes and for games built by the constructors that fix the
     * language to UNSUPPORTED.
     */
    public boolean hasSupportedGameLanguage() {
        return mGameLanguage != GameLanguage.UNSUPPORTED;
    }

    /**
     * Returns the game board mode based on the created type.
     *
     * @return Game board mode.
     */
    public GameBoardMode getGameBoardMode() {
        // Never recomputed, so it reflects the create type at construction even though CreateType
        // strings can change later.
        return mGameBoardMode;
    }

    /**
     * Sets the intermediate state.
     */
    public void setIntermediateState(@NonNull final List<PartialMove> intermediateState) {
        // Stores the caller's list itself, so later changes the caller makes to it are seen
        // through the getter.
        mIntermediateState = intermediateState;
    }

    /**
     *
     * @return non-null intermediate state list
     */
    @NonNull
    public List<PartialMove> getIntermediateState() {
        // Returns the live list, so callers that modify it change this game's state.
        return mIntermediateState;
    }

    /**
     * Returns true if game is a solo play game.
     */
    public boolean isSoloPlay() {
        // Exact, case-sensitive match against three track strings; this result is what sets
        // mGamePlayMode to SOLO at construction.
        return CreateType.OfflineSoloMode.zTrackString().equals(mCreateTypeString)
                || CreateType.FastSoloGame.zTrackString().equals(mCreateTypeString)
                || CreateType.FastSoloMode.zTrackString().equals(mCreateTypeString);
    }

    /**
     * Returns true if game is a match of the day game.
     */
    public boolean isMatchOfTheDayGame() {
        // Case-insensitive prefix check, so "Motd", the track string of MatchOfTheDay, matches,
        // while "FastFABMatchOfTheDay" does not because it starts with "fast".
        return mCreateTypeString != null && mCreateTypeString.toLowerCase().startsWith("motd");
    }

    /**
     * Milliseconds since the epoch: the update time once the game has one, else the creation time,
     * else the application's client-server adjusted time.
     */
    public long getFastPlayReferenceTime() {
        return (isUnstarted() ?
                (mCreatedAt == null ?
                        WFApplication.getInstance().getClientServerAdjustedTime()
                        :
                        mCreatedAt.getTime())
                :
                mUpdatedAt.getTime());
    }

    /**
     * Determine game board mode from the create type.
     *
     * @return Game board mode.
     */
    public static GameBoardMode determineGameBoardModeFromCreateType(final String createType) {
        // Case-insensitive check of the first four characters: "FastRematch" gives FAST, while
        // "FABSmartMatchButton", "abc" or null give CLASSIC. INVALID is never returned here.
        if (null != createType && (createType.toString().length() >= 4) &&
                TextUtils.equals("fast", createType.substring(0, 4).toLowerCase())) {
            return GameBoardMode.FAST;
        } else {
            return GameBoardMode.CLASSIC;
        }
    }

    /**
     * Two outcomes only: SOLO for the solo create types, ONE_ON_ONE for everything else, including
     * a null create type.
     */
    private GamePlayMode determineGamePlayMode() {
        return (isSoloPlay()) ? GamePlayMode.SOLO : GamePlayMode.ONE_ON_ONE;
    }

    @Override

    public String toString() {
        // Multi-line debug dump; the create-type string, the derived GameLanguage and the
        // intermediate moves are not included, and GameData prints through its own toString.
        final StringBuilder dump = new StringBuilder();
        dump.append("GAME\n");
        dump.append("PK = ").append(getPrimaryKey()).append('\n');
        dump.append("ID = ").append(mGameId).append('\n');
        dump.append("Created At = ").append(mCreatedAt).append('\n');
        dump.append("Updated At = ").append(mUpdatedAt).append('\n');
        dump.append("Created By User Id = ").append(mCreatedByUserId).append('\n');
        dump.append("Game Version = ").append(mGameModeVersion).append('\n');
        dump.append("Opponent Id = ").append(mOpponentId).append('\n');
        dump.append("Opponent Name = ").append(mOpponentName).append('\n');
        dump.append("Display State = ").append(mDisplayState).append('\n');
        dump.append("Nudges sent since display state changed = ")
                .append(mNumNudgesSentSinceDisplayStateChange).append('\n');
        dump.append("Current Display State Viewed = ").append(mCurrentDisplayStateViewed)
                .append('\n');
        dump.append("Display String = ").append(mDisplayString).append('\n');
        dump.append("Unread Chats = ").append(mNumberOfUnreadChatMessages).append('\n');
        dump.append("Is Match Making = ").append(mIsMatchMaking).append('\n');
        dump.append("Was Match Making = ").append(mWasMatchMaking).append('\n');
        dump.append("Random Seed = ").append(mRandomSeed).append('\n');
        dump.append("Accepted Invite = ").append(mAcceptedInvite).append('\n');
        dump.append("Game Data = ").append(mGameData).append('\n');
        dump.append("Custom Data = ").append(mCustomData).append('\n');
        dump.append("Unviewed Nudges = ").append(mNumUnviewedNudges).append('\n');
        dump.append("Locale = ").append(mLocale).append('\n');
        dump.append("GameBoardMode = ").append(mGameBoardMode).append('\n');
        dump.append("GamePlayMode = ").append(mGamePlayMode).append('\n');
        return dump.toString();
    }

    /**
     * Types of possible create types.
     */
    public enum CreateType {
        /**
         * Each first argument must equal the constant's ordinal or the constructor throws, so a
         * new constant needs the next index and inserting one in the middle means renumbering
         * everything after it.
         */
        RematchCompletedGameslist(0, "RematchCompletedGameslist"),
        RematchGameBoardBottomButton(1, "RematchGameBoardBottomButton"),
        LeaderboardNameclicked(2, "LeaderboardNameclicked"),
        RecommendedCarousel(3, "RecommendedCarousel"),
        Recommended(4, "Recommended"),
        AlphaSearch(5, "AlphaSearch"),
        Alpha(6, "Alpha"),
        CreateGameSmartMatchButton(7, "CreateGameSmartMatchButton"),
        GameslistSmartMatchButton(8, "GameslistSmartMatchButton"),
        LeaderboardSmartMatchButton(9, "LeaderboardSmartMatchButton"),
        UsernameSearch(10, "UsernameSearch"),
        OtherProfile(11, "OtherProfile"),
        Bot(12, "Bot"),
        Instabot(13, "Instabot"),
        FtueHumanFriend(14, "FtueHumanFriend"),
        FtueBot(15, "FtueBot"),
        FtueHumanRandom(16, "FtueHumanRandom"),
        RematchEogPopup(17, "RematchEogPopup"),
        RematchResultsGameslist(18, "RematchResultsGameslist"),
        ManualBotMatched(19, "ManualBotMatched"),
        ManualBotImmediate(20, "ManualBotImmediate"),
        FtueBotMatched(21, "FtueBotMatched"),
        OfflineSoloMode(22, "OfflineSoloMode"),
        Community(23, "Community"),
        TopSuggestion(24, "TopSuggestion"),
        NewAndReturned(25, "NewAndReturned"),
        FastAddressBook(26, "FastAddressBook"),
        FastCreateGameSmartMatchButton(27, "FastCreateGameSmartMatchButton"),
        FastLeaderboardSmartMatchButton(28, "FastLeaderboardSmartMatchButton"),
        FastFacebook(29, "FastFacebook"),
        FastFacebookSuggested(30, "FastFacebookSuggested"),
        FastFacebookPastOpponent(31, "FastFacebookPastOpponent"),
        FastFacebookOffline(32, "FastFacebookOffline"),
        FastFriendCarousel(33, "FastFriendCarousel"),
        FastFSN(34, "FastFSN"),
        FastGameslistSmartMatchButton(35, "FastGameslistSmartMatchButton"),
        FastProfile(36, "FastProfile"),
        FastRecommended(37, "FastRecommended"),
        FastRecommendedCarousel(38, "FastRecommendedCarousel"),
        FastMode(39, "FastMode"),
        FastOtherProfile(40, "FastOtherProfile"),
        FastRematch(41, "FastRematch"),
        FastRematchCompletedGameslist(42, "FastRematchCompletedGameslist"),
        FastRematchContinueChatting(43, "FastRematchContinueChatting"),
        FastRematchEogPopup(44, "FastRematchEogPopup"),
        FastRematchGameBoardBottomButton(45, "FastRematchGameBoardBottomButton"),
        FastRematchOffline(46, "FastRematchOffline"),
        FastRematchResultsGameslist(47, "FastRematchResultsGameslist"),
        FastSearch(48, "FastSearch"),
        FastSoloGame(49, "FastSoloGame"),
        FastSoloMode(50, "FastSoloMode"),
        FastUserName(51, "FastUserName"),
        FastUsernameSearch(52, "FastUsernameSearch"),
        FastAlpha(53, "FastAlpha"),
        FastAlphaSearch(54, "FastAlphaSearch"),
        FastNewAndReturned(55, "FastNewAndReturned"),
        FastTopSuggestion(56, "FastTopSuggestion"),
        FastLeaderboardNameclicked(57, "FastLeaderboardNameclicked"),
        FastDialogSmartMatch(58, "FastDialogSmartMatch"),
        FastDialogFriend(59, "FastDialogFriend"),
        RematchEogFromSecondary(60, "RematchEogFromSecondary"),
        FastRematchEogFromSecondary(61, "FastRematchEogFromSecondary"),
        FeaturingCellSmartMatch(62, "FeaturingCellSmartMatch"),
        FastFeaturingCellSmartMatch(63, "FastFeaturingCellSmartMatch"),
        LapserUx(64, "LapserUx"),
        /**
         * The track string differs from the constant name here, so mapCreateType finds this
         * constant only through the server mapping, not through valueOf.
         */
        BrandedSoloPlay(65, "BrandedSoloPlayBot"),
        FastBrandedSoloPlay(66, "FastBrandedSoloPlayBot"),
        Discover(67, "Discover"),
        FastDiscover(68, "FastDiscover"),
        DiscoverProfileCard(69, "DiscoverProfileCard"),
        FastDiscoverProfileCard(70, "FastDiscoverProfileCard"),
        DiscoverAlpha(71, "DiscoverAlpha"),
        FastDiscoverAlpha(72, "FastDiscoverAlpha"),
        DiscoverSecondary(73, "DiscoverSecondary"),
        FastDiscoverSecondary(74, "FastDiscoverSecondary"),
        DiscoverProfileCardAlpha(75, "DiscoverProfileCardAlpha"),
        FastDiscoverProfileCardAlpha(76, "FastDiscoverProfileCardAlpha"),
        DiscoverProfileCardSecondary(77, "DiscoverProfileCardSecondary"),
        FastDiscoverProfileCardSecondary(78, "FastDiscoverProfileCardSecondary"),
        EntryNotif(79, "EntryNotif"),
        FastEntryNotif(80, "FastEntryNotif"),
        NoTurnUXGameslist(81, "NoTurnUXGameslist"),
        FastNoTurnUXGameslist(82, "FastNoTurnUXGameslist"),
        NoTurnUXGameslistSmartMatch(83, "NoTurnUXGameslistSmartMatch"),
        FastNoTurnUXGameslistSmartMatch(84, "FastNoTurnUXGameslistSmartMatch"),
        FABSmartMatchButton(85, "FABSmartMatchButton"),
        FastFABSmartMatchButton(86, "FastFABSmartMatchButton"),
        FABMatchOfTheDay(87, "FABMatchOfTheDay"),
        FastFABMatchOfTheDay(88, "FastFABMatchOfTheDay"),
        RematchAfterTurnUXGameBoard(89, "RematchAfterTurnUXGameBoard"),
        FastRematchAfterTurnUXGameBoard(90, "FastRematchAfterTurnUXGameBoard"),
        AfterTurnUXGameBoard(91, "AfterTurnUXGameBoard"),
        FastAfterTurnUXGameBoard(92, "FastAfterTurnUXGameBoard"),
        AfterTurnUXGameBoardLapser(93, "AfterTurnUXGameBoardLapser"),
        FastAfterTurnUXGameBoardLapser(94, "FastAfterTurnUXGameBoardLapser"),
        DiscoverNew(95, "DiscoverNew"),
        FastDiscoverNew(96, "FastDiscoverNew"),
        DiscoverReact(97, "DiscoverReact"),
        FastDiscoverReact(98, "FastDiscoverReact"),
        DiscoverProfileCardNew(99, "DiscoverProfileCardNew"),
        FastDiscoverProfileCardNew(100, "FastDiscoverProfileCardNew"),
        DiscoverProfileCardReact(101, "DiscoverProfileCardReact"),
        FastDiscoverProfileCardReact(102, "FastDiscoverProfileCardReact"),
        SoloProgressionMode(103, "SoloProgressionMode"),
        FastSoloProgressionMode(104, "FastSoloProgressionMode"),

        /**
         * The track string "Motd" is what isMatchOfTheDayGame tests for; mapCreateType("Motd")
         * returns null because lookup by name expects "MatchOfTheDay".
         */
        MatchOfTheDay(105, "Motd"),
        INVALID(106, "INVALID");

        /**
         * Built on the first mapCreateType call and then reused; it holds only the server ids that
         * differ from constant names.
         */
        private static HashMap<String, CreateType> sServerMapping; // maps server ids to create types
        /**
         * Cached once because values() returns a new array on every call.
         */
        private static final CreateType[] sValues = values();
        /**
         * Not final and shared by every user of the constant, since each enum constant is a single
         * instance.
         */
        private String mZTrackString;

        /**
         * Retrieve the CreateType by it's index value.
         */
        public static CreateType valueByIndex(final int index) {
            // For example 105 gives MatchOfTheDay and 107 gives null; a negative index throws
            // ArrayIndexOutOfBoundsException.
            return (index < sValues.length) ? sValues[index] : null;
        }

        /**
         * Synchronized with the null check so two first callers cannot both build the map.
         */
        private static synchronized void initServerMapping() {
            // initialize mapping of server ids to enums, this is needed since
            // the server sends text ids that differ from the enum names
            if (sServerMapping == null) {
                sServerMapping = new HashMap<String, CreateType>();
                sServerMapping.put("branded_solo_play_bot", CreateType.BrandedSoloPlay);
                sServerMapping.put("fast_branded_solo_play_bot", CreateType.FastBrandedSoloPlay);
            }
        }

        /**
         * Returns the CreateType corresponding to the given server zTrackString
         * @param zTrackString The server zTrackString to map to a CreateType
         * @return the CreateType, otherwise null.
         */
        public static CreateType mapCreateType(final String zTrackString) {
            // no create type given
            if (zTrackString == null) {
                // Returning early also keeps null away from valueOf, which would throw
                // NullPointerException.
                return null;
            } else {
                CreateType returnValue = null;

                // initialize the server mapping
                initServerMapping();

                // get the value from the server id map
                returnValue = sServerMapping.get(zTrackString);

                // if the result was null, try to create it from the name
                if (returnValue == null) {
                    try {
                        // Matches constant names exactly and case-sensitively, so "FastMode"
                        // resolves but "fastmode" and "BrandedSoloPlayBot" do not.
                        returnValue = CreateType.valueOf(zTrackString);
                    } catch (IllegalArgumentException e) {
                        // unknown names map to null
                    }
                }

                return returnValue;
            }
        }

        CreateType(final int theIndex, final String zTrackString) {
            // Guards the index argument against drift, since index() and valueByIndex rely on it
            // matching the ordinal.
            if (theIndex != ordinal()) {
                throw new IllegalArgumentException("CreateType out of order");
            }

            mZTrackString = zTrackString;
        }

        /**
         * Retrieve the index value of the enumurated type.
         */
        public final int index() {
            return ordinal();
        }


        /**
         * ztrack representation of the create type.
         */
        public final String zTrackString() {
            return mZTrackString;
        }

        /**
         * @param aString Set a new ztrackstring.
         */
        public final void setZTrackString(final String aString) {
            // Changes the string for every holder of this constant, which also changes what
            // isSoloPlay and isSoloProgression match.
            mZTrackString = aString;
        }

        public static CreateType forString(String ztrackString) {
            // Returns null for any input; mapCreateType is the method that resolves strings to
            // constants.
            return null;
        }
    }

    /**
     * Possible game states for the game.
     */
    public enum DisplayState {
        /**
         * Indexes must equal ordinals, checked in the constructor, so valueByIndex returns the
         * state with that index.
         */
        UNKNOWN(0),
        MATCHMAKING(1),
        MOVE_USER(2),
        MOVE_OPPONENT(3),
        WON_USER(4),
        WON_OPPONENT(5),
        INVITE_DECLINED_USER(6),
        DRAW(7),
        OUT_OF_SYNC(8),
        HIDDEN(9),
        RESIGNED_USER(10),
        RESIGNED_OPPONENT(11);

        /**
         * Cached so valueByIndex does not copy the array on each call.
         */
        private static final DisplayState[] mValues =
                values();

        /**
         * Retrieve state by index value.
         */
        public static DisplayState valueByIndex(final int index) {
            // Returns null at or above 12 and throws ArrayIndexOutOfBoundsException for negative
            // indexes.
            return (index < mValues.length) ? mValues[index] : null;
        }

        DisplayState(final int theIndex) {
            if (theIndex != ordinal()) {
                throw new IllegalArgumentException("DisplayState out of order");
            }
        }

        /**
         * Get the index value of the enumurated type.
         */
        public final int index() {
            return ordinal();
        }
    }

    /**
     * GameBoardMode describes which version of the game board the user is currently playing.
     */
    public enum GameBoardMode {
        /**
         * The value is separate from the ordinal: INVALID has ordinal 0 but value -1, so the two
         * cannot be used interchangeably.
         */
        INVALID(-1),
        CLASSIC(0),
        FAST(1);

        public final int value;

        GameBoardMode(final int rawValue) {
            this.value = rawValue;
        }
    }

    /**
     * Each language pairs a two-letter code with a locale code and two flag drawables; the code is
     * the key used to look a language up.
     */
    public enum GameLanguage {
        /**
         * Arguments in order: index that must equal the ordinal, language code, flag suffix,
         * locale code, small flag drawable, large flag drawable.
         */
        ENGLISH(0, "en", "usa", "en_US", R.drawable.icon_loc_small_usa,
                R.drawable.icon_loc_large_usa),
        ITALIAN(1, "it", "italy", "it_IT", R.drawable.icon_loc_small_italy,
                R.drawable.icon_loc_large_italy),
        PORTUGUESE(2, "pt", "port", "pt_BR", R.drawable.icon_loc_small_port,
                R.drawable.icon_loc_large_port),
        SPANISH(3, "es", "spain", "es_ES", R.drawable.icon_loc_small_spain,
                R.drawable.icon_loc_large_spain),
        FRENCH(4, "fr", "france", "fr_FR", R.drawable.icon_loc_small_france,
                R.drawable.icon_loc_large_france),
        GERMAN(5, "de", "germany", "de_DE", R.drawable.icon_loc_small_germany,
                R.drawable.icon_loc_large_germany),
        /**
         * British English uses "gb" as its language code, not "en", so "en" always resolves to
         * ENGLISH.
         */
        ENGLISH_GB(6, "gb", "gb", "en_GB", R.drawable.icon_loc_small_gb, R.drawable.icon_loc_large_gb),
        /**
         * Has a real code, so fromLanguageCode("unsupported") returns this constant without
         * reporting an error, and isLanguageSupported gives true for it; both flag resources are
         * 0.
         */
        UNSUPPORTED(7, "unsupported", null, "unsupported", 0, 0);

        // language code(format = xx. example = 'en')
        private final String mLanguageCode;

        // flag suffix(format = xxx. example = 'usa')
        private final String mFlagSuffix;

        // locale code(format = xx_YY. example = 'en_US'
        private final String mLocaleCode;

        @DrawableRes
        private final int mSmallFlag;

        @DrawableRes
        private final int mLargeFlag;

        // efficient lookup of string code to enum
        private static final Map<String, GameLanguage> mLanguageCodeMap = getLanguageCodeToGameLanguageMap();

        // list of supported languages
        private static final List<GameLanguage> mSupportedLanguages = Collections.unmodifiableList(buildSupportedLanguages());

        /**
         * Runs for each constant before the static lookup map and list are built, since enum
         * constants are initialized before later static fields.
         */
        GameLanguage(final int rawValue, final String languageCode, final String flagSuffix, final String localeCode,
                @DrawableRes final int smallFlag, @DrawableRes final int largeFlag) {
            if (rawValue != ordinal()) {
                throw new IllegalArgumentException("GameLanguage index out of order");
            }

            mLanguageCode = languageCode;
            mFlagSuffix = flagSuffix;
            mLocaleCode = localeCode;
            mSmallFlag = smallFlag;
            mLargeFlag = largeFlag;
        }

        /**
         * Keyed by language code over every constant, UNSUPPORTED included; codes are unique, so
         * no entry overwrites another.
         */
        private static Map<String, GameLanguage> getLanguageCodeToGameLanguageMap() {
            Map<String, GameLanguage> codeMap = new HashMap<>();
            for (GameLanguage gameLanguage : GameLanguage.values()) {
                codeMap.put(gameLanguage.toLanguageCode(), gameLanguage);
            }

            return codeMap;
        }

        /**
         * Keeps declaration order and leaves out only UNSUPPORTED, giving the seven playable
         * languages.
         */
        private static List<GameLanguage> buildSupportedLanguages() {
            final GameLanguage[] values = GameLanguage.values();
            List<GameLanguage> supportedLanguages = new ArrayList<>();

            for (int i = 0; i < values.length; i++) {
                if (values[i] != UNSUPPORTED) {
                    supportedLanguages.add(values[i]);
                }
            }

            return supportedLanguages;
        }

        /**
         * Indicates whether the language code is known.
         *
         * @return Whether the language code is known.
         */
        public static boolean isLanguageSupported(final String languageCode) {
            // Exact, case-sensitive lookup: "en" gives true, while "EN", "en_US" and null give
            // false, and "unsupported" gives true.
            return mLanguageCodeMap.containsKey(languageCode);
        }

        /**
         * Returns the list of supported languages. This does not include UNSUPPORTED.
         *
         * @return List of supported languages.
         */
        public static List<GameLanguage> getSupportedLanguages() {
            // The list is wrapped unmodifiable, so attempts to change it throw
            // UnsupportedOperationException.
            return mSupportedLanguages;
        }

        /**
         * Return the GameLanguage associated with the language code.
         *
         * @param code Language code in format of xx. example 'en'
         * @return GameLanguage associated with the language code.
         */
        public static GameLanguage fromLanguageCode(final String code) {
            // Null and unknown codes both return UNSUPPORTED after reporting an error; matching is
            // exact, so "en_US" reports an error instead of giving ENGLISH.
            if (null == code) {
                logLanguageCodeError("null");
                return GameLanguage.UNSUPPORTED;
            } else if (mLanguageCodeMap.containsKey(code)) {
                return mLanguageCodeMap.get(code);
            }

            logLanguageCodeError(code);

            return GameLanguage.UNSUPPORTED;
        }

        /**
         * Returns the long language and country code(xx_YY. example en_US)
         * @param language Game language to convert.
         * @return Full country code.
         */
        public static String toLanguageAndCountryCode(final GameLanguage language) {
            // Delegates to the instance method, so a null language throws NullPointerException.
            return language.toLanguageAndCountryCode();
        }

        /**
         * Reports the code through the application's exception handler without throwing, so
         * callers always get a result.
         */
        private static void logLanguageCodeError(final String languageCode) {
            UnsupportedLanguageException unsupportedLanguageException =
                    new UnsupportedLanguageException(languageCode);

            WFApplication.getInstance().caughtException(unsupportedLanguageException);
        }

        /**
         * Return the long language and country code(format xx_YY. example en_US)
         *
         * @return Language and country code.
         */
        public final String toLanguageAndCountryCode() {
            return mLocaleCode;
        }

        /**
         * Return the language code(format xx. example 'en')
         *
         * @return Language code.
         */
        public final String toLanguageCode() {
            return mLanguageCode;
        }

        /**
         * The try wraps the whole loop, so a bad element stops reading and the codes read before
         * it are returned.
         */
        private static List<String> getLanguageCodesFromJSONArray(final JSONArray jsonArray) {
            final List<String> codes = new ArrayList<>();

            try {
                for (int i = 0, N = jsonArray.length(); i < N; ++i) {
                    codes.add(jsonArray.getString(i));
                }
            } catch (JSONException e) {
                WFApplication.getInstance().caughtException(e);
            }

            return codes;
        }

        /**
         * Returns List<GameLanguage> from a JSONArray.
         *
         * @param languageCodeJSONArray JSONArray with list of language codes.
         * @return List<GameLanguage> list of language codes match GameLanguage.
         */
        public static List<GameLanguage> getLanguageListFromJsonArray(@NonNull final JSONArray languageCodeJSONArray) {
            final List<GameLanguage> languages = new ArrayList<>();
            // Here the try is inside the loop, so a bad element is skipped and later elements are
            // still read.
            for (int index = 0, size = languageCodeJSONArray.length(); index < size; ++index) {
                try {
                    // Unknown codes stay in the result as UNSUPPORTED entries rather than being
                    // dropped.
                    languages.add(GameLanguage.fromLanguageCode(languageCodeJSONArray.getString(index)));
                } catch (JSONException e) {
                    WFApplication.getInstance().caughtException(e);
                }
            }
            return languages;
        }

        /**
         * Parse the extended user data for a list of enabled Game Languages.
         *
         * @param extendedUserData Extended user data to be parsed for a list of enabled Game Languages.
         * @return List of enabled Game Languages.
         */
        public static List<GameLanguage> parseEnabledLanguages(Map<String, String> extendedUserData) {
            // Duplicates and UNSUPPORTED entries are kept; parseSupportedEnabledLanguages removes
            // the latter.
            return parseEnabledLanguagesHelper(extendedUserData, "enabled_locales");
        }

        /**
         * Parse the extended user data for a list of Game Languages enabled for fast mode.
         *
         * @param extendedUserData Extended user data to be parsed for a list of fast mode Game Languages.
         * @return List of Game Languages enabled for fast mode.
         */
        public static ArrayList<GameLanguage> parseEnabledFastModeLanguages(Map<String, String> extendedUserData) {
            return parseEnabledLanguagesHelper(extendedUserData, "fast_mode_enabled");
        }

        /**
         * Returns a fresh mutable list: empty when the key is absent or its value is not valid
         * JSON. A null map throws NullPointerException, which is not caught. For example
         * ["en","xx"] gives ENGLISH and UNSUPPORTED, with one error reported.
         */
        private static ArrayList<GameLanguage> parseEnabledLanguagesHelper(Map<String, String> extendedUserData, final String userDataKey) {
            ArrayList<GameLanguage> enabledLanguages = new ArrayList<>();
            try {
                final String localesStr = extendedUserData.get(userDataKey);
                if (localesStr != null) {
                    // Only this parse can raise the JSONException caught below; element errors are
                    // handled inside getLanguageCodesFromJSONArray.
                    JSONArray enabledLocales = new JSONArray(localesStr);
                    final List<String> languageCodes = getLanguageCodesFromJSONArray(enabledLocales);
                    for (final String code : languageCodes) {
                        GameLanguage lang = GameLanguage.fromLanguageCode(code);
                        enabledLanguages.add(lang);
                    }
                }
            } catch (JSONException e) {
                WFApplication.getInstance().caughtException(e);
            }
            return enabledLanguages;
        }

        /**
         * Checks if the user enabled data contains at least one unsupported language.
         *
         * @param extendedUserData Extended User Data to check unsupported languages
         *
         * @return Whether there are unsupported languages specified in extendedUserData
         */
        public static boolean doesUserEnabledLanguageDataContainUnsupportedLanguage(Map<String, String> extendedUserData) {
            final List<GameLanguage> enabledLanguages = parseEnabledLanguages(extendedUserData);
            // True when any stored code is unknown or null; a missing key gives an empty list and
            // so false.
            return enabledLanguages.contains(GameLanguage.UNSUPPORTED);
        }

        /**
         * Parse a list of enabled languages ignoring unsupported languages.
         *
         * @param extendedUserData Extended user data to parse.
         * @return ArrayList<GameLanguage>
         */
        public static List<GameLanguage> parseSupportedEnabledLanguages(Map<String, String> extendedUserData) {
            final List<GameLanguage> enabledLanguages = parseEnabledLanguages(extendedUserData);
            // List.remove(Object) drops only the first match, so the loop repeats until none is
            // left; the helper's list is fresh, so changing it affects no one else.
            while (enabledLanguages.contains(GameLanguage.UNSUPPORTED)) {
                enabledLanguages.remove(GameLanguage.UNSUPPORTED);
            }
            return enabledLanguages;
        }

        /**
         * Parse the extended user data to retrieve the default locale(language) for the user.
         *
         * @param extendedUserData Extended user data to parse.
         * @return Default game language of the user else UNSUPPORTED if key is null.
         */
        public static GameLanguage parseDefaultLanguage(Map<String, String> extendedUserData) {
            // A missing key passes null on, which reports an error and returns UNSUPPORTED.
            return GameLanguage.fromLanguageCode(extendedUserData.get("locale"));
        }

        /**
         * Determine if this extended user data contains default locale(language) information.
         *
         * @param extendedUserData Extended user data to see if has default locale information.
         * @return boolean for if key exists else false.
         */
        public static boolean extendedUserDataContainsDefaultLanguageInfo(Map<String, String> extendedUserData) {
            // A key that is present but mapped to null also counts as absent.
            return extendedUserData.get("locale") != null;
        }

        /**
         * Determine if this extended user data contains enabled locales(languages) information.
         *
         * @param extendedUserData Extended user data to see if has enabled locale information.
         * @return boolean for if key exists else false.
         */
        public static boolean extendedUserDataContainsEnabledLanguageInfo(Map<String, String> extendedUserData) {
            // Checks the same key that parseEnabledLanguages reads.
            return extendedUserData.get("enabled_locales") != null;
        }

        /* Used for binding. */
        public final int getFlagLarge() {
            // The instance and static getters all end at the stored large drawable, which is 0 for
            // UNSUPPORTED.
            return GameLanguage.getFlagLarge(this);
        }

        /* Used for binding the large sized icon resource. */
        @DrawableRes
        public final int getLargeFlagIconResource() {
            return getFlagLarge();
        }

        /**
         * Used for retrieving and binding the resource number for the flag drawable resource.
         *
         * @return integer for resource number.
         */
        @DrawableRes
        public final int getFlagSmall() {
            return GameLanguage.getFlagSmall(this);
        }

        /* Used for binding the small sized icon resource. */
        public final int getSmallFlagIconResource() {
            return getFlagSmall();
        }

        /**
         * Used for retrieving and binding the resource number for the large sized flag drawable resource.
         *
         * @param language GameLanguage to retrieve large sized flag resource.
         *
         * @return integer for resource number.
         */
        public static int getFlagLarge(final GameLanguage language) {
            // A null language throws NullPointerException.
            return language.mLargeFlag;
        }

        /**
         * Used for retrieving and binding the resource number for the small sized flag drawable resource.
         *
         * @param language GameLanguage to retrieve small sized flag resource.
         *
         * @return integer for resource number.
         */
        public static int getFlagSmall(final GameLanguage language) {
            return language.mSmallFlag;
        }
    }

    /**
     * GamePlayMode describes what type of play the user is currently playing.
     */
    public enum GamePlayMode {
        /**
         * As with GameBoardMode, the value differs from the ordinal: INVALID has value -1.
         */
        INVALID(-1),
        ONE_ON_ONE(0),
        SOLO(1);

        public final int value;

        GamePlayMode(final int rawValue) {
            this.value = rawValue;
        }
    }

    /**
     * Types of possible sub create types.
     */
    public enum SubCreateType {

        /**
         * The index must equal the ordinal, as the constructor checks, so a new constant takes
         * index 1.
         */
        ImmediateMatchOrFail(0, "ImmediateMatchOrFail");

        private String mZTrackString;

        SubCreateType(final int theIndex, final String zTrackString) {
            if (theIndex != ordinal()) {
                throw new IllegalArgumentException("SubCreateType out of order");
            }
            mZTrackString = zTrackString;
        }

        /**
         * Retrieve the index value of the enumurated type.
         */
        public final int index() {
            return ordinal();
        }

        /**
         * ztrack representation of the create type.
         */
        public final String zTrackString() {
            return mZTrackString;
        }
    }
}
