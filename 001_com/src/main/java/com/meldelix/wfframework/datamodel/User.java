package com.meldelix.wfframework.datamodel;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.meldelix.sdk.zlmc.profiles.Profile;
import com.meldelix.sdk.zlmc.profiles.Profile.ProfileLocation;
import com.meldelix.toybox.facebook.FacebookFriend;
import com.meldelix.toybox.facebook.FacebookManager;
import com.meldelix.words2.common.utils.Base64;
import com.meldelix.words2.common.utils.LocationUtils;
import com.meldelix.words2.common.utils.StringUtils;
import com.meldelix.wfframework.Localize;
import com.meldelix.wfframework.R;
import com.meldelix.wfframework.WFApplication;
import com.meldelix.wfframework.WFComponentProvider;
import com.meldelix.wfframework.exception.UserNotFoundException;
import com.meldelix.wfframework.localstorage.datamodel.database.UserDatabaseStorage;
import com.meldelix.wfframework.remoteservice.IRemoteServiceCallback;
import com.meldelix.wfframework.remoteservice.RemoteServiceCallback;
import com.meldelix.wfframework.remoteservice.RemoteServiceErrorCode;
import com.meldelix.wwf3.base.remoteservice.ThreadMode;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * This class holds profile information for users within the Meldelix social network.
 */
public class User extends ModelObject {
    public static final int UNINITIALIZED_USER_ID = -1;
    public static final int UNINITIALIZED_USER_ZID = -1;
    public static final int UNINITIALIZED_USER_MELDELIX_ACCOUNT_ID = -1;

    private static final int DEFAULT_LANGUAGE_INDEX = 0;

    // The number of times to retry fetching the extended data
    private static final int UPDATE_EXTENDED_DATA_MAX_RETRIES = 3;

    // Amount of time to delay between retrying fetching the extended data
    private static final int UPDATE_EXTENDED_DATA_RETRY_DELAY = 2000;

    private static final String LOG_TAG = User.class.getSimpleName();

    private long mUserId;
    private String mEmailAddress;
    private String mName;
    private String mPhoneNumber;

    private Date mCreatedAt; // Date the user was created.
    private Date mLastSignedEulaDate;

    /**
     * Server side properties associated with the user.
     */
    private Map<String, Object> mServerProperties;

    private String mEncodedAuthentication;
    private Map<String, String> mCustomData;

    private long mXp;
    private long mLevel;
    private long mCoin;

    private Map<String, String> mExtendedData;
    private Map<String, String> mRecentOpponents;
    private Date mLastSyncGameDate;
    private long mLastSyncChatMessageId;
    private Date mLastSyncReadChatsDate;
    private long mLastSyncMoveId;
    private Date mLastGameActiveDate;

    private long mFacebookId;
    private String mFacebookName;
    private String mFacebookShareFeed;
    private String mFacebookInviteFeed;
    private boolean mFacebookIsNewGameStarted;
    private int mFacebookIsNewDisplayCount;
    private Date mFacebookIsNewFirstDisplayDate;

    private String mTwitterInviteText;
    private String mTwitterInviteLink;
    private String mTwitterBragText;
    private String mTwitterBragLink;

    private String mSerializedCustomServerDialog;

    private int mNumActiveGames;
    private String mDapiSessionToken;
    private String mGWFCookie;

    /**
     * -1 means unknown. The full and minimal constructors overwrite this with the value they are
     * given.
     */
    private long mZid = UNINITIALIZED_USER_ZID;

    // The Meldelix account id of the user, -1 if it is not known.
    private long mMeldelixAccountId = UNINITIALIZED_USER_ID;

    private String mGoogleId;

    private Date mReactivationDate;

    private boolean mWasShownOnFeaturedNewList;

    private Set<Long> mServerGameIds;
    private Set<Long> mYourTurnServerGameIds;
    private Set<Long> mTheirTurnServerGameIds;

    /**
     * The value is stored as the raw int from ChatFeatureStates.getValue(), not as the enum.
     */
    private int mChatFeatureState = ChatFeatureStates.USE_GWF_CHAT.getValue();

    private Profile mProfile;

    private long mSupportedGameVersion;

    private List<Game.GameLanguage> mSupportedEnabledGameLanguages = new ArrayList<Game.GameLanguage>();
    private ArrayList<Game.GameLanguage> mSupportedFastModeGameLanguages = new ArrayList<Game.GameLanguage>();
    private boolean mHasSupportedEnabledGameLanguages = false;
    private boolean mServerDefaultLanguageInfoContainsUnsupportedLanguge = false;
    private boolean mHasParsedDefaultLanguage = false;
    private boolean mServerEnabledLanguagesInfoContainsUnsupportedLanguge = false;
    private boolean mHasParsedEnabledLanguages = false;

    private boolean mIsInInitialLanguageSelection = false;

    /**
     * @return Whether the user is in the initial language selection.
     */
    public boolean isInInitialLanguageSelection() {
        return this.mIsInInitialLanguageSelection;
    }

    public void setIsInInitialLanguageSelection(boolean isInInitialLanguageSelection) {
        this.mIsInInitialLanguageSelection = isInInitialLanguageSelection;
    }

    // The chat feature states of a user.  By default, the GWF chat is used.
    public static enum ChatFeatureStates {
        USE_GWF_CHAT(1),
        USE_ZCONVERSATION_IN_ALL_GAMES(2),
        USE_ZCONVERSATION_EVEN_OUTSIDE_OF_GAMES(3);
        private int value;
        ChatFeatureStates(int value) {
            this.value = value;
        }
        public final int getValue() {
            return this.value;
        }
    };


    public static final String SERVER_PREFERENCE_CURRENT_EULA_DATE = "CurrentEulaDate";
    public static final String SERVER_PREFERENCE_FEATURES = "features";
    public static final String SERVER_PREFERENCE_LONG_POLL_TIMER = "LongPollTimer";
    public static final String SERVER_PREFERENCE_SHORT_POLL_TIMER = "ShortPollTimer";
    public static final String SERVER_PREFERENCE_MERGE_NOTIFICATION_TIMER = "MergeLockedNotificationTimer";
    public static final String SERVER_PREFERENCE_BACKGROUND_POLL_TIMER = "BackgroundPollTimer";

    // Map tracking the number of times we have attempted to re-fetch extended data on init, keyed by user id
    private static Map<Long, Integer> sUpdateExtendedDataRetriesOnInit = new ConcurrentHashMap<Long, Integer>();

    /**
     * Creates a complete User object.
     *
     * @param primaryKey
     *            The primary of the entry, -1 if the entry has not already been added to the database.
     * @param userId
     *            The id for the user.
     * @param emailAddress
     *            The email address.
     * @param name
     *            The name.
     * @param phoneNumber
     *            The phone number.
     * @param encodedAuthentication
     *            The authentication used to refresh the user.
     * @param createdAt
     *            The date when the user was created.
     * @param serverProperties
     *            A set of properties associated with the user.
     * @param lastSignedEulaDate
     *            The date when the user last signed the EULA.
     * @param xp
     *            The users experience points.
     * @param level
     *            The users level.
     * @param coin
     *            The users coin.
     * @param extendedData
     *            The extended data of the user.
     * @param recentOpponents
     *            The recent opponents of the user.
     * @param lastSyncGameDate
     *            The date when the user last synced their games.
     * @param lastSyncReadChatsDate
     *            The date when the user last synced their games' read chat messages.
     * @param lastGameActiveDate
     *            The date when the user was last active in any of their games.
     * @param facebookId
     *            The facebook id
     * @param twitterInviteText
     *            The invite message for twitter.
     * @param twitterInviteLink
     *            The invite link for twitter.
     * @param twitterBragText
     *            The bragging text for twitter.
     * @param twitterBragLink
     *            The bragging link for twitter.
     * @param customData
     *            Custom data of the user.
     * @param displayDialogData
     *            The serialized custom server dialog.
     * @param numActiveGames
     *            The number of active games for the user.
     * @param GWFCookie
     *            The server cookie to maintain authentication of the user.
     * @param zid
     *            The Zid of the user as assigned by Accounts.
     * @param meldelixAccountId
     *            The account_id of the user as assigned by Accounts.
     * @param googleId
     *            Optional - the Google ID of the user.
     * @param reactivationDate
     *            The reactivation date of the user.
     * @param wasShownOnFeaturedNewList
     *            Whether the user was shown on the featured new list.
     * @param serverGameIds
     *            The comma separated list of serverGameIds
     * @param yourTurnServerGameIds
     *            The comma separated list of serverGameIds where it is the logged in users turn
     * @param theirTurnServerGameIds
     *            The comma separated list of serverGameIds where it is another users turn
     */
    public User(int primaryKey, long userId, String emailAddress, String name, String phoneNumber,
            String encodedAuthentication, Date createdAt, Map<String, Object> serverProperties,
            Date lastSignedEulaDate, long xp, long level, long coin, Map<String, String> extendedData,
            Map<String, String> recentOpponents, Date lastSyncGameDate,
            long lastSyncChatMessageId, Date lastSyncReadChatsDate, long lastSyncMoveId, Date lastGameActiveDate, long facebookId,
            String facebookName, String facebookShareFeed, String facebookInviteFeed,
            boolean facebookIsNewGameStarted, int facebookIsNewDisplayCount,
            Date facebookIsNewFirstDisplayDate, String twitterInviteText, String twitterInviteLink,
            String twitterBragText, String twitterBragLink, Map<String, String> customData,
            String displayDialogData, int numActiveGames, String GWFCookie, long zid, long meldelixAccountId, String googleId, Date reactivationDate,
            boolean wasShownOnFeaturedNewList, String serverGameIds, String yourTurnServerGameIds,
            String theirTurnServerGameIds, int chatFeatureState, long supportedGameVersion) {
        super(primaryKey);

        mUserId = userId;
        mEmailAddress = emailAddress;
        mName = name;
        mPhoneNumber = phoneNumber;
        mCreatedAt = createdAt;
        mLastSignedEulaDate = lastSignedEulaDate;
        mServerProperties = serverProperties;
        mEncodedAuthentication = encodedAuthentication;

        mCustomData = customData;
        mXp = xp;
        mLevel = level;
        mCoin = coin;

        mRecentOpponents = recentOpponents;
        mLastSyncGameDate = lastSyncGameDate;
        mLastSyncChatMessageId = lastSyncChatMessageId;
        mLastSyncReadChatsDate = lastSyncReadChatsDate;
        mLastSyncMoveId = lastSyncMoveId;
        mLastGameActiveDate = lastGameActiveDate;
        mFacebookId = facebookId;
        mFacebookName = facebookName;
        mFacebookShareFeed = facebookShareFeed;
        mFacebookInviteFeed = facebookInviteFeed;
        mFacebookIsNewGameStarted = facebookIsNewGameStarted;
        mFacebookIsNewDisplayCount = facebookIsNewDisplayCount;
        mFacebookIsNewFirstDisplayDate = facebookIsNewFirstDisplayDate;
        mTwitterInviteText = twitterInviteText;
        mTwitterInviteLink = twitterInviteLink;
        mTwitterBragText = twitterBragText;
        mTwitterBragLink = twitterBragLink;

        mSerializedCustomServerDialog = displayDialogData;
        mNumActiveGames = numActiveGames;

        mGWFCookie = GWFCookie;

        mZid = zid;

        mMeldelixAccountId = meldelixAccountId;

        mGoogleId = googleId;

        mReactivationDate = reactivationDate;

        mWasShownOnFeaturedNewList = wasShownOnFeaturedNewList;
        mProfile = null;

        // These parse comma-separated id strings. A null or empty string gives an empty set, never
        // null.
        this.setServerGameIds(serverGameIds);
        this.setYourTurnServerGameIds(yourTurnServerGameIds);
        this.setTheirTurnServerGameIds(theirTurnServerGameIds);

        this.mChatFeatureState = chatFeatureState;

        this.mSupportedGameVersion = supportedGameVersion;

        // If we don't have the Meldelix account id, try to fetch the user data in the background.
        // The result is stored in the database by the callback.
        if (mUserId != 4L && mMeldelixAccountId == UNINITIALIZED_USER_MELDELIX_ACCOUNT_ID) {
            tryUpdateUserExtendedDataOnInit();
        }

        // parse the user extended data to detect unsupported languages
        setExtendedData(extendedData);
    }

    /**
     * Creates a minimal User object.
     *
     * @param userId
     *            The id for the user.
     * @param emailAddress
     *            The email address.
     * @param name
     *            The name.
     * @param createdAt
     *            The date when the user was created.
     * @param serverProperties
     *            A set of properties associated with the user.
     * @param lastGameActiveDate
     *            The date when the user was last active in any of their games.
     * @param facebookId
     *            The facebook id.
     * @param facebookName
     *            The facebook name of the user.
     * @param twitterInviteText
     *            The invite message for twitter.
     * @param twitterInviteLink
     *            The invite link for twitter.
     * @param twitterBragText
     *            The bragging text for twitter.
     * @param twitterBragLink
     *            The bragging link for twitter.
     * @param displayDialogData
     *            The serialized custom server dialog.
     * @param numActiveGames
     *            The number of active games for the user.
     */
    public User(long userId, String emailAddress, String name, String phoneNumber, Date createdAt,
            Map<String, Object> serverProperties, Date lastGameActiveDate, long facebookId,
            String facebookName, String facebookShareFeed,
            String facebookInviteFeed, String twitterInviteText, String twitterInviteLink,
            String twitterBragText, String twitterBragLink, String displayDialogData,
            int numActiveGames, long zid, long meldelixAccountId, String googleId, Date reactivationDate, int chatFeatureState, long supportedGameVersion) {
        // Unlike the full constructor, this one leaves mExtendedData and the game id sets null and
        // does not parse any language data.
        mUserId = userId;
        mEmailAddress = emailAddress;
        mName = name;
        mPhoneNumber = phoneNumber;
        mCreatedAt = createdAt;
        mLastSignedEulaDate = null;
        mServerProperties = serverProperties;
        mLastGameActiveDate = lastGameActiveDate;
        mFacebookId = facebookId;
        mFacebookName = facebookName;
        mFacebookShareFeed = facebookShareFeed;
        mFacebookInviteFeed = facebookInviteFeed;
        mTwitterInviteText = twitterInviteText;
        mTwitterInviteLink = twitterInviteLink;
        mTwitterBragText = twitterBragText;
        mTwitterBragLink = twitterBragLink;
        mSerializedCustomServerDialog = displayDialogData;
        mNumActiveGames = numActiveGames;
        mZid = zid;
        mMeldelixAccountId = meldelixAccountId;

        mGoogleId = googleId;
        mReactivationDate = reactivationDate;
        mProfile = null;

        this.mChatFeatureState = chatFeatureState;
        this.mSupportedGameVersion = supportedGameVersion;

        // If we don't have the Meldelix account id, try to fetch the user data in the background.
        // The result is stored in the database by the callback.
        if (mUserId != 4L && mMeldelixAccountId == UNINITIALIZED_USER_MELDELIX_ACCOUNT_ID) {
            tryUpdateUserExtendedDataOnInit();
        }
    }

    /**
     * Creates a minimal User object without a facebook name.
     */
    public User(long userId, String emailAddress, String name, String phoneNumber, Date createdAt,
            Map<String, Object> serverProperties, Date lastGameActiveDate, long facebookId,
            String facebookShareFeed, String facebookInviteFeed, String twitterInviteText,
            String twitterInviteLink, String twitterBragText, String twitterBragLink, String displayDialogData,
            int numActiveGames, long zid, long meldelixAccountId, String googleId, Date reactivationDate,
            int chatFeatureState, long supportedGameVersion) {
        this(userId, emailAddress, name, phoneNumber, createdAt, serverProperties, lastGameActiveDate, facebookId,
                null, facebookShareFeed, facebookInviteFeed, twitterInviteText, twitterInviteLink, twitterBragText,
                twitterBragLink, displayDialogData, numActiveGames, zid, meldelixAccountId, googleId, reactivationDate,
                chatFeatureState, supportedGameVersion);
    }

    /**
     * Creates a User object with extended data and game id lists, without a facebook name.
     */
    public User(long userId, String emailAddress, String name, String phoneNumber, Date createdAt,
            Map<String, Object> serverProperties, Date lastGameActiveDate, long facebookId,
            String facebookShareFeed, String facebookInviteFeed, String twitterInviteText,
            String twitterInviteLink, String twitterBragText, String twitterBragLink, String displayDialogData,
            int numActiveGames, long zid, long meldelixAccountId, String googleId, Date reactivationDate,
            Map<String, String> extendedData, String serverGameIds, String yourTurnServerGameIds,
            String theirTurnServerGameIds, int chatFeatureState, long supportedGameVersion) {
        // Routes through the full constructor with zero or null for every field this signature
        // lacks, so the extended data and game id strings are parsed. The primary key is passed as
        // 0.
        this(0, userId, emailAddress, name, phoneNumber, null, createdAt, serverProperties, null, 0L, 0L, 0L,
                extendedData, null, null, 0L, null, 0L, lastGameActiveDate, facebookId, null, facebookShareFeed,
                facebookInviteFeed, false, 0, null, twitterInviteText, twitterInviteLink, twitterBragText,
                twitterBragLink, null, displayDialogData, numActiveGames, null, zid, meldelixAccountId, googleId,
                reactivationDate, false, serverGameIds, yourTurnServerGameIds, theirTurnServerGameIds,
                chatFeatureState, supportedGameVersion);
    }

    /**
     * Fetches the user from the server in the background if there is no local username for it.
     */
    public void updateUserExtendedData() {
        // A user who already has a local username is not fetched at all.
        if (WFApplication.getInstance().getUserCenter().getLocalUsername(this) == null) {
            WFComponentProvider.get().provideRemoteService().getUser(
                    WFApplication.getInstance().getApplicationContext(),
                    getUserId(),
                    getUserCallback,
                    ThreadMode.BackgroundThread);
        }
    }

    /**
     * Private callback to handle when GetUser calls return
     */
    private IRemoteServiceCallback<User> getUserCallback = new RemoteServiceCallback<User>() {
        @Override
        public void onError(int requestToken, RemoteServiceErrorCode errorCode, String errorString) {
        }

        @Override
        public void onPostExecute(int requestToken, int remoteServiceTypes, int failCount, boolean layouts,
                                  boolean nibs, User updatedUser) {
        }

        @Override
        public void onComplete(int requestToken, User result) {
            // Save this data to the db
            long userId = result.getUserId();
            WFApplication application = WFApplication.getInstance();
            UserDatabaseStorage userStorage = application.getLocalStorage().getUserStorage();
            userStorage.updateUserMeldelixAccountId(userId, result.getMeldelixAccountId());
            userStorage.updateUserExtendedData(userId, result.getExtendedData());
            userStorage.updateUserChatFeatureState(userId, result.getChatFeatureState());
        }
    };

    /**
     * Creates a user with only an id and a name.
     *
     * @param userId
     *            The id of the user.
     */
    public User(long userId, String name) {
        this(userId, name, 0);
    }

    /**
     * Creates a user with only an id, a name and a supported game version.
     *
     * @param userId
     *            The id of the user.
     * @param supportedGameVersion
     *            The supported game version of the user.
     */
    public User(long userId, String name, int supportedGameVersion) {
        // The number of active games is passed as -1 and the Meldelix account id as uninitialized.
        // So, unless the user id is 4, building one of these schedules a fetch of the user's
        // extended data.
        this(userId, null, name, null, null, null, null, 0L, null, null, null, null, null,
                null, null, -1, UNINITIALIZED_USER_ZID, UNINITIALIZED_USER_MELDELIX_ACCOUNT_ID, null, null,
                ChatFeatureStates.USE_GWF_CHAT.getValue(), supportedGameVersion);
    }

    /**
     * Parses the user language data and populates the supported enabled game languages, the
     * supported fast mode languages and the related booleans. The default language, if supported,
     * is placed first in the enabled game languages.
     *
     * Whether the server sent unsupported languages is available from
     * hasDetectedUnsupportedLanguagesInUserData().
     */
    private synchronized void parseUserLanguageData(Map<String, String> extendedData) {
        // Fields are only overwritten for the kinds of language info the map actually contains.
        // When a key group is absent, the earlier parsed state stays as it was. This method is
        // synchronized because the lists and flags are replaced together.
        boolean containsEnabledLanguageInfo = Game.GameLanguage.extendedUserDataContainsEnabledLanguageInfo(extendedData);

        // First, parse the enabled fast mode languages to get the supported fast mode languages
        if (containsEnabledLanguageInfo) {
            ArrayList<Game.GameLanguage> supportedEnabledFastModeLanguages = Game.GameLanguage.parseEnabledFastModeLanguages(extendedData);
            Collections.sort(supportedEnabledFastModeLanguages);
            mSupportedFastModeGameLanguages = supportedEnabledFastModeLanguages;
        }

        // By default, the default language is the first element in the enabled game languages.
        Game.GameLanguage defaultLanguageToApply = mSupportedEnabledGameLanguages.size() > 0 ?
            mSupportedEnabledGameLanguages.get(DEFAULT_LANGUAGE_INDEX) : Game.GameLanguage.UNSUPPORTED;

        // Parse the default game language for the user.
        if (Game.GameLanguage.extendedUserDataContainsDefaultLanguageInfo(extendedData)) {
            defaultLanguageToApply = Game.GameLanguage.parseDefaultLanguage(extendedData);
            mHasParsedDefaultLanguage = true;

            // The flag is reset first so that a later default which is supported clears an earlier
            // "unsupported" result.
            mServerDefaultLanguageInfoContainsUnsupportedLanguge = false;
            if (defaultLanguageToApply == Game.GameLanguage.UNSUPPORTED) {
                mServerDefaultLanguageInfoContainsUnsupportedLanguge = true;
            }
        }

        // Next, parse the enabled game languages.
        if (containsEnabledLanguageInfo) {
            // Figure out if any of the enabled languages are unsupported
            mServerEnabledLanguagesInfoContainsUnsupportedLanguge = Game.GameLanguage.doesUserEnabledLanguageDataContainUnsupportedLanguage(extendedData);

            List<Game.GameLanguage> supportedEnabledLanguages = Game.GameLanguage.parseSupportedEnabledLanguages(extendedData);
            // The list is sorted first and the default is then moved to the front, so only index 0
            // breaks the sort order. For example, sorted [A, B, C] with default C becomes [C, A,
            // B].
            Collections.sort(supportedEnabledLanguages);
            mHasParsedEnabledLanguages = true;

            mSupportedEnabledGameLanguages = supportedEnabledLanguages;
        }

        // Apply the default language if it is valid.
        if (defaultLanguageToApply != Game.GameLanguage.UNSUPPORTED) {
            // Remove the default language from the array of enabled languages if it is in there.
            while (mSupportedEnabledGameLanguages.contains(defaultLanguageToApply)) {
                mSupportedEnabledGameLanguages.remove(defaultLanguageToApply);
            }
            // Add it back as index 0.
            mSupportedEnabledGameLanguages.add(0, defaultLanguageToApply);
        }

        // Update the appropriate state booleans
        mHasSupportedEnabledGameLanguages = mSupportedEnabledGameLanguages.size() > 0;
    }

    public boolean hasDetectedUnsupportedLanguagesInUserData() {
        // This is reported only once both the default and the enabled language info have been
        // parsed at least once. Until then it is false, even if one of the two already showed an
        // unsupported language.
        return mHasParsedDefaultLanguage && mHasParsedEnabledLanguages &&
            (mServerDefaultLanguageInfoContainsUnsupportedLanguge || mServerEnabledLanguagesInfoContainsUnsupportedLanguge);
    }

    public boolean hasLanguageDataBeenSetForUser() {
        return mHasParsedDefaultLanguage && mHasParsedEnabledLanguages;
    }

    public Game.GameLanguage getSupportedDefaultGameLanguage() {
        // Index 0 holds the default language placed there by parseUserLanguageData(). UNSUPPORTED
        // means no language is known.
        return mSupportedEnabledGameLanguages.size() > 0 ?
            mSupportedEnabledGameLanguages.get(DEFAULT_LANGUAGE_INDEX) : Game.GameLanguage.UNSUPPORTED;
    }

    public ArrayList<Game.GameLanguage> getSupportedEnabledLanguages() {
        // Returns a copy, so callers cannot reorder the stored list or break the rule that the
        // default is at index 0.
        return new ArrayList<Game.GameLanguage>(mSupportedEnabledGameLanguages);
    }

    public ArrayList<Game.GameLanguage> getSupportedFastModeLanguages() {
        return new ArrayList<Game.GameLanguage>(mSupportedFastModeGameLanguages);
    }

    /**
     * @param extendedData
     *            The extended information for the user. Extended data contains fields as defined by
     *            the server and is used to store more information about the user than the main user
     *            record.
     */
    public void setExtendedData(Map<String, String> extendedData) {
        // set the extended data
        mExtendedData = extendedData;

        // parse the extended data for its game language info
        parseUserLanguageData(extendedData);
    }

    /**
     * @return The id of the user.
     */
    public long getUserId() {
        return mUserId;
    }

    /**
     * @return The user's email address.
     */
    public String getEmailAddress() {
        return mEmailAddress;
    }

    public void setEmailAddress(String emailAddress) {
        mEmailAddress = emailAddress;
    }

    /**
     * @return Name assigned to the user.
     */
    public String getName() {
        return mName;
    }

    public void setName(String name) {
        mName = name;
    }

    /**
     * Return the user's username from the profile if it is set, otherwise the name. To display a
     * name to the user getDisplayName() should be called.
     * 
     * @return The name assigned to the user.
     */
    public String getUsername() {
        // An empty profile username falls back to mName, the same as a missing one.
        if (mProfile != null && mProfile.getUserName() != null && mProfile.getUserName().length() > 0) {
            return mProfile.getUserName();
        } else {
            return mName;
        }
    }

    public String getFacebookName() {
        return mFacebookName;
    }

    public void setFacebookName(String facebookName) {
        mFacebookName = facebookName;
    }

    /**
     * @param shortForm
     *            Whether or not the shorted or long form should be returned.
     * @return The display name of the user. Will be the local username, the meldelix profile or the
     *         facebook name depending on what is available.
     */
    private String getDisplayName(boolean shortForm) {
        // if the user has a local username then return it.  Otherwise continue on
        String displayName = WFApplication.getInstance().getUserCenter().getLocalUsername(this);
        if (displayName == null) {
            if (mProfile != null && mProfile.getFirstName() != null && mProfile.getFirstName().length() > 0) {
                // For meldelix names, concat firstname + lastname
                // if there's a last name. respect short mode
                StringBuilder fullName = new StringBuilder();
                fullName.append(mProfile.getFirstName());
                if (mProfile.getLastName() != null && mProfile.getLastName().length() > 0) {
                    fullName.append(" ");
                    // The short form keeps only the initial of the last name, as in "Ann S.".
                    if (shortForm) {
                        fullName.append(StringUtils.firstLetterUpper(mProfile.getLastName()));
                        fullName.append(".");
                    } else {
                        fullName.append(mProfile.getLastName());
                    }
                }
                displayName = fullName.toString();
            } else {
                // Fallback is to check facebook ID / Name
                displayName = getFacebookOrGWFName(shortForm);
            }
        }
        return displayName;
    }

    public String getShortDisplayName() {
        return getDisplayName(true);
    }

    public String getDisplayName() {
        return getDisplayName(false);
    }

    /**
     * Gets the display name of the user in facebook if it exists.
     *
     * @param shortForm
     *            Whether or not the shorted or long form should be returned.
     * @return The display name of the user on facebook if it exists, if not this returns the name.
     */
    private String getFacebookOrGWFName(boolean shortForm) {
        // Facebook names are only used while the session is valid. Otherwise this returns mName,
        // which may be null.
        FacebookManager facebookManager = WFComponentProvider.get().provideFacebookManager();

        // if the user logged into facebook then try to return their facebook name
        // for the opponent
        if (facebookManager.isSessionValid()) {
            try {
                // If the opponent is the current user.
                if (WFApplication.getInstance().getUserCenter().getUser().getUserId() == mUserId) {
                    // Return the current user.
                    if (shortForm) {
                        return facebookManager.getCurrentFacebookUser().getShortDisplayName();
                    } else {
                        return facebookManager.getCurrentFacebookUser().getDisplayName();
                    }
                }
            } catch (UserNotFoundException e) {
                // do nothing
            }
            FacebookFriend friend = facebookManager.getCurrentFacebookUser().getFacebookAppFriendById(mFacebookId);

            // A friend without a short display name is treated as not found, and the stored
            // Facebook name is tried instead.
            if (friend != null && friend.getShortDisplayName() != null) {
                if (shortForm) {
                    return friend.getShortDisplayName();
                } else {
                    return friend.getDisplayName();
                }
            } else if (mFacebookName != null && !mFacebookName.equals("")) {
                if (shortForm) {
                    // Get the short name from facebook name
                    return FacebookFriend.getShortDisplayName(mFacebookName);
                } else {
                    return mFacebookName;
                }
            }
        }

        // fallback to the servers gwf name
        return mName;
    }

    public String getTileDisplayLetter() {
        // This is derived from the long display name, so it follows the same lookup order.
        return StringUtils.firstLetterUpper(getDisplayName());
    }

    /**
     * @return The date the user created their account.
     */
    public Date getCreatedAt() {
        return mCreatedAt;
    }

    public Date getReactivationDate() {
        return mReactivationDate;
    }

    public void setReactivationDate(Date reactivationDate) {
        mReactivationDate = reactivationDate;
    }

    /**
     * @return The user's phone number.
     */
    public String getPhoneNumber() {
        return mPhoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        mPhoneNumber = phoneNumber;
    }

    /**
     * @return Date user last agreed to the latest EULA.
     */
    public Date getLastSignedEulaDate() {
        return mLastSignedEulaDate;
    }

    /**
     * @param eulaDate
     *            The date value that the EULA was last signed.
     */
    public void setLastSignedEulaDate(Date eulaDate) {
        mLastSignedEulaDate = eulaDate;
    }

    /**
     * @return The base64 encoded string that is used to authenticate and refresh the user.
     */
    public String getEncodedAuthentication() {
        return mEncodedAuthentication;
    }

    /**
     * @return The server cookie.
     */
    public String getGWFCookie() {
        return mGWFCookie;
    }

    /**
     * @return Custom data of the user.
     */
    public Map<String, String> getCustomData() {
        return mCustomData;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public long getServerId() {
        return mUserId;
    }

    public String getSerializedServerDialog() {
        return mSerializedCustomServerDialog;
    }

    public void setSerializedServerDialog(String serializedServerDialog) {
        mSerializedCustomServerDialog = serializedServerDialog;
    }

    public long getLastSyncChatMessageId() {
        return mLastSyncChatMessageId;
    }

    public void setLastSyncChatMessageId(long id) {
        mLastSyncChatMessageId = id;
    }

    public Date getLastSyncReadChatsDate() {
        return mLastSyncReadChatsDate;
    }

    public void setLastSyncReadChatsDate(Date date) {
        mLastSyncReadChatsDate = date;
    }

    public Date getLastSyncGameDate() {
        return mLastSyncGameDate;
    }

    public long getLastSyncMoveId() {
        return mLastSyncMoveId;
    }

    public void setLastSyncGameDate(Date date) {
        mLastSyncGameDate = date;
    }

    public void setLastSyncMoveId(long id) {
        mLastSyncMoveId = id;
    }

    public void setEncodedAuthentication(String encodedAuthentication) {
        mEncodedAuthentication = encodedAuthentication;
    }

    public void setGWFCookie(String GWFCookie) {
        mGWFCookie = GWFCookie;
    }

    /**
     * The username is lower-cased with a fixed English locale, so the credential does not depend
     * on how the username was typed or on the device language. For example, "Bob" and "pw" encode
     * the bytes of "bob:pw". A null username throws a NullPointerException.
     */
    public void setEncodedAuthentication(String username, String password) {
        // getBytes() uses the platform default charset.
        String encodedAuthentication = Base64.encodeBytes((username.toLowerCase(Locale.ENGLISH) + ":" + password).getBytes());

        setEncodedAuthentication(encodedAuthentication);
    }

    /**
     * @return Experience points of the user.
     */
    public long getXp() {
        return mXp;
    }

    /**
     * @return Level of the user.
     */
    public long getLevel() {
        return mLevel;
    }

    /**
     * @return The coins of the user.
     */
    public long getCoin() {
        return mCoin;
    }

    /**
     * @return Extended information for the user. Extended data contains fields as defined by the
     *         server and is used to store more information about the user than the main user record.
     */
    public Map<String, String> getExtendedData() {
        return mExtendedData;
    }

    /**
     * @return The user's recent opponents.
     */
    public Map<String, String> getRecentOpponents() {
        return mRecentOpponents;
    }

    /**
     * @return Last time the user was active in one of their games.
     */
    public Date getLastGameActiveDate() {
        return mLastGameActiveDate;
    }

    public void setLastGameActiveDate(Date date) {
        mLastGameActiveDate = date;
    }

    /**
     * @return The id of the Facebook user.
     */
    public long getFacebookId() {
        return mFacebookId;
    }

    public void setFacebookId(long facebookId) {
        mFacebookId = facebookId;
    }

    /**
     * @return The server consumer properties.
     */
    public Map<String, Object> getServerProperties() {
        return mServerProperties;
    }

    /**
     * @return The Facebook share feed of the user.
     */
    public String getFacebookShareFeed() {
        return mFacebookShareFeed;
    }

    /**
     * @param facebookShareFeed
     *            The new mFacebookShareFeed for the user.
     */
    public void setFacebookShareFeed(String facebookShareFeed) {
        mFacebookShareFeed = facebookShareFeed;
    }

    /**
     * @return The Facebook invite feed of the user.
     */
    public String getFacebookInviteFeed() {
        return mFacebookInviteFeed;
    }

    /**
     * @param facebookInviteFeed
     *            The new mFacebookInviteFeed for the user.
     */
    public void setFacebookInviteFeed(String facebookInviteFeed) {
        mFacebookInviteFeed = facebookInviteFeed;
    }

    /**
     * @return The facebook "is new" game started flag of the user.
     */
    public boolean isFacebookIsNewGameStarted() {
        return mFacebookIsNewGameStarted;
    }

    /**
     * @return The facebook "is new" display count of the user.
     */
    public int getFacebookIsNewDisplayCount() {
        return mFacebookIsNewDisplayCount;
    }

    /**
     * Increments the facebook "is new" display count of the user.
     */
    public void incrementFacebookIsNewDisplayCount() {
        mFacebookIsNewDisplayCount += 1;
    }

    /**
     * @param facebookIsNewGameStarted
     *            The new facebookIsNewGameStarted for the user.
     */
    public void setFacebookIsNewGameStarted(boolean facebookIsNewGameStarted) {
        mFacebookIsNewGameStarted = facebookIsNewGameStarted;
    }

    /**
     * @param facebookIsNewDisplayCount
     *            The new facebookIsNewDisplayCount for the user.
     */
    public void setFacebookIsNewDisplayCount(int facebookIsNewDisplayCount) {
        mFacebookIsNewDisplayCount = facebookIsNewDisplayCount;
    }

    /**
     * @return The first time this friend was shown with the facebook is new view.
     */
    public Date getFacebookIsNewFirstDisplayDate() {
        return mFacebookIsNewFirstDisplayDate;
    }

    /**
     * @param firstDisplayDate
     *            The new first display date for the user.
     */
    public void setFacebookIsNewFirstDisplayDate(Date firstDisplayDate) {
        mFacebookIsNewFirstDisplayDate = firstDisplayDate;
    }

    /**
     * @return The invitation message to send via Twitter.
     */
    public String getTwitterInviteText() {
        return mTwitterInviteText;
    }

    /**
     * @return The invitation link to send via Twitter.
     */
    public String getTwitterInviteLink() {
        return mTwitterInviteLink;
    }

    /**
     * @return The text to send when bragging via Twitter.
     */
    public String getTwitterBragText() {
        return mTwitterBragText;
    }

    /**
     * @return The link to send when bragging via Twitter.
     */
    public String getTwitterBragLink() {
        return mTwitterBragLink;
    }

    /**
     * @return The number of active games the user has.
     */
    public int getNumActiveGames() {
        return mNumActiveGames;
    }

    /**
     * @param numActiveGames
     *            The number of active games the user has.
     */
    public void setNumActiveGames(int numActiveGames) {
        mNumActiveGames = numActiveGames;
    }

    /**
     * @return The DAPI session token.
     */
    public String getDapiSessionToken() {
        return mDapiSessionToken;
    }

    /**
     * @param dapiSessionToken
     *            The DAPI session token.
     */
    public void setDapiSessionToken(String dapiSessionToken) {
        mDapiSessionToken = dapiSessionToken;
    }

    /**
     * @param zid
     *            The Zid of the user as assigned by Accounts.
     */
    public void setZid(long zid) {
        mZid = zid;
    }

    /**
     * @return The Zid of the user as assigned by Accounts.
     */
    public long getZid() {
        return mZid;
    }

    /**
     * @param zid
     *            The Meldelix account id of the user as assigned by Accounts.
     */
    public void setMeldelixAccountId(long zid) {
        mMeldelixAccountId = zid;
    }

    /**
     * @return The Meldelix account id of the user as assigned by Accounts.
     */
    public long getMeldelixAccountId() {
        return mMeldelixAccountId;
    }

    /**
     * @return An indication as to whether or not this user has a Meldelix account id.
     */
    public boolean hasMeldelixAccountId() {
        // Any value above -1 counts, so 0 is treated as a known account id.
        return mMeldelixAccountId > UNINITIALIZED_USER_ID;
    }

    /**
     * @return gets the google id if it exists
     */
    public String getGoogleId() {
        return mGoogleId;
    }

    /**
     * Sets the profile corresponding to this user. This has no interaction with any kind
     * of database manager, so persistence must be dealt with elsewhere.
     * 
     * @param profile
     *            Profile object for the user corresponding with this object.
     */
    public void setProfile(final Profile profile) {
        mProfile = profile;
    }

    /**
     * Get the profile object for this user.
     * 
     * @return A profile object corresponding to the user, NULL if none is set.
     */
    public Profile getProfile() {
        return mProfile;
    }

    /**
     * Get a localized user gender from the profile of this user.
     * 
     * @return user gender, NULL if there is no profile or the gender is unknown.
     */
    public String getGender() {
        String gender = null;

        if (mProfile != null) {
            // Generate the gender for the player
            String result_fetch = mProfile.getGender();
            String[] genders = WFApplication.getInstance().getResources().getStringArray(R.array.zn_gender_array);

            // Only the codes "o", "m" and "f" map to entries 0, 1 and 2 of the gender string
            // array. Any other code gives null.
            if (result_fetch != null) {
                // Map the gender code to the localized gender name
                if (result_fetch.equals("o")) {
                    gender = genders[0];
                } else if (result_fetch.equals("m")) {
                    gender = genders[1];
                } else if (result_fetch.equals("f")) {
                    gender = genders[2];
                }
            }
        }

        return gender;
    }

    /**
     * Returns the college for the given user.
     * 
     * @return A college (or NULL if the user has no profile)
     */
    public String getCollege() {
        String college = null;

        // Generate the college for the player
        if (mProfile != null) {
            college = mProfile.getCollege();
        }

        return college;
    }

    /**
     * Get the location associated with the player, in form "state, country".
     * 
     * @param full
     *            Whether the state is appended as stored instead of being looked up from its code.
     */
    private String getLocation(boolean full) {
        String location = null;

        if (mProfile != null) {
            ProfileLocation info = mProfile.getLocation();
            if (info != null) {
                StringBuilder str = new StringBuilder();
                if (info.getState() != null) {
                    if (full) {
                        str.append(info.getState());
                    } else {
                        str.append(LocationUtils.stateFromCode(info.getState()));
                    }
                }

                if (info.getCountry() != null) {
                    // Append the localized country name
                    Locale loc = new Locale("", info.getCountry());
                    if (str.length() > 0) {
                        str.append(", ");
                    }
                    if (info.getCountry().equals(Locale.US.getCountry())) {
                        str.append(WFApplication.getInstance().getString(R.string.profile_locale_US));
                    } else {
                        str.append(loc.getDisplayCountry(Locale.getDefault()));
                    }

                }

                if (str.length() > 0) {
                    location = str.toString();
                }
            }
        }

        return location;
    }

    /**
     * Get the location associated with the player, in form "state, country", with the state looked up from its code.
     */
    public String getLocation() {
        return getLocation(false);
    }

    /**
     * Gets the date when the user's Meldelix profile was created.
     * 
     * @return A date string joined meldelix
     */
    public String getJoinedMeldelix() {
        String joinedMeldelix = null;
        if (mProfile != null) {
            // A null create time is only reported. The date is still formatted with that null
            // value.
            if (mProfile.getCreateTime() == null) {
                WFApplication
                        .getInstance()
                        .caughtException(new RuntimeException("Profile had null create time " + mProfile.toString()));
            }
            joinedMeldelix = Localize.getPlayedSinceDate(mProfile.getCreateTime());
        }
        return joinedMeldelix;
    }

    /**
     * @return A URL that points to the user's profile picture at 256x256.
     */
    public String getProfilePictureURL() {
        return getProfilePictureURL(256, 256, false, false, false);
    }

    /**
     * Gets a profile picture for the user.
     * 
     * @param width
     *            The desired width of the profile picture.
     * @param height
     *            The desired height of the profile picture.
     * @param ignoreMeldelix
     *            If we should ignore Meldelix profile pictures
     * @param ignoreFacebook
     *            If we should ignore Facebook profile pictures
     * @param ignoreGooglePlus
     *            If we should ignore Google Plus profile pictures
     * @return The local resource image URL of the user if there is one, otherwise a URL on the
     *         GWF server that points to the user's profile picture.
     */
    public String getProfilePictureURL(int width, int height, boolean ignoreMeldelix, boolean ignoreFacebook, boolean ignoreGooglePlus) {
        String url = null;
        // A local resource image takes priority. The width, height and "ignore" flags only affect
        // the server URL.
        url = WFApplication.getInstance().getUserCenter().getLocalResourceImageURL(this);

        if (url == null) {
            StringBuilder urlBuilder = new StringBuilder(WFApplication.getInstance().getGWFServerUrl());
            // The ignore flags add query parameters only when they are true. False values are left
            // out rather than sent.
            urlBuilder.append("/users/profile_picture?id=").append(getUserId()).append("&width=").append(width)
                    .append("&height=").append(height);
    
            if (ignoreMeldelix) {
                urlBuilder.append("&ignore_meldelix=true");
            }
    
            if (ignoreFacebook) {
                urlBuilder.append("&ignore_fb=true");
            }
    
            if (ignoreGooglePlus) {
                urlBuilder.append("&ignore_google_plus=true");
            }
    
            url = urlBuilder.toString();
        }
        return url;
    }

    // Marks whether this user was shown on the featured new games list
    public boolean wasShownOnFeaturedNewList() {
        return mWasShownOnFeaturedNewList;
    }

    public void setWasShownOnFeaturedNewList(boolean wasShownOnFeaturedNewList) {
        mWasShownOnFeaturedNewList = wasShownOnFeaturedNewList;
    }

    public Set<Long> getServerGameIds() {
        return mServerGameIds;
    }

    public void setServerGameIds(Set<Long> ids) {
        mServerGameIds = ids;
    }

    private void setServerGameIds(String serverGameIds) {
        // A set previously handed out by getServerGameIds() is emptied here. The field itself then
        // ends up holding the new set returned by extractGameIds().
        if (mServerGameIds == null) {
            mServerGameIds = Collections.synchronizedSet(new HashSet<Long>());
        } else {
            mServerGameIds.clear();
        }
        mServerGameIds = extractGameIds(serverGameIds);
    }

    public Set<Long> getYourTurnServerGameIds() {
        return mYourTurnServerGameIds;
    }

    public void setYourTurnServerGameIds(Set<Long> ids) {
        mYourTurnServerGameIds = ids;
    }

    private void setYourTurnServerGameIds(String yourTurnServerGameIds) {
        // As with the server game ids, a previously returned set is emptied and the field then
        // holds a new set.
        if (mYourTurnServerGameIds == null) {
            mYourTurnServerGameIds = Collections.synchronizedSet(new HashSet<Long>());
        } else {
            mYourTurnServerGameIds.clear();
        }
        mYourTurnServerGameIds = extractGameIds(yourTurnServerGameIds);
    }

    public Set<Long> getTheirTurnServerGameIds() {
        return mTheirTurnServerGameIds;
    }

    public void setTheirTurnServerGameIds(Set<Long> ids) {
        mTheirTurnServerGameIds = ids;
    }

    private void setTheirTurnServerGameIds(String theirTurnServerGameIds) {
        // As with the server game ids, a previously returned set is emptied and the field then
        // holds a new set.
        if (mTheirTurnServerGameIds == null) {
            mTheirTurnServerGameIds = Collections.synchronizedSet(new HashSet<Long>());
        } else {
            mTheirTurnServerGameIds.clear();
        }
        mTheirTurnServerGameIds = extractGameIds(theirTurnServerGameIds);
    }

    public int getChatFeatureState() {
        return this.mChatFeatureState;
    }

    public void setChatFeatureState(int chatFeatureState) {
        this.mChatFeatureState = chatFeatureState;
    }

    public long getSupportedGameVersion() {
        return this.mSupportedGameVersion;
    }

    public void setSupportedGameVersion(long version) {
        this.mSupportedGameVersion = version;
    }

    /**
     * Sets the experience points for this user to the value passed in.
     * @param xp the experience point value.
     */
    public void setXp(long xp) {
        this.mXp = xp;
    }

    /**
     * Sets the users level to the value passed in.
     * @param level the users level.
     */
    public void setLevel(long level) {
        this.mLevel = level;
    }

    /**
     * Sets the coin value for the user to the value passed in.
     * @param coin the new users coin value.
     */
    public void setCoin(long coin) {
        this.mCoin = coin;
    }

    /**
     * Sets the recent opponents map for this user.
     * @param recentOpponents the recent opponents of the user.
     */
    public void setRecentOpponents(Map<String, String> recentOpponents) {
        this.mRecentOpponents = recentOpponents;
    }

    /**
     * Accepts forms such as "[1, 2,x, ,3]". The brackets are removed, each piece is trimmed, and
     * empty or non-numeric pieces are skipped, giving {1, 2, 3}. Duplicates collapse because the
     * result is a set. The returned set is synchronized.
     */
    private Set<Long> extractGameIds(String serverGameIdSet) {
        Set<Long> gameIdSet = Collections.synchronizedSet(new HashSet<Long>());

        if (!TextUtils.isEmpty(serverGameIdSet)) {
            String replacedData = serverGameIdSet.replaceAll("[\\[\\]]", "");
            String[] gameIds= replacedData.split(",");
            if (gameIds != null) {
                for (int i = 0; i < gameIds.length; i++) {
                    try {
                        String serverGameId = gameIds[i].trim();
                        if (serverGameId.length() > 0) {
                            gameIdSet.add(Long.parseLong(serverGameId));
                        }
                    } catch (NumberFormatException e) {
                        // just skip any that have problems
                    }
                }
            }
        }
        return gameIdSet;
    }

    /**
     * Schedules a background fetch of this user's extended data, keeping a per-user attempt count
     * that is static and shared across every User instance built with the same id. Because the
     * check is "retries <= 3", one user id gets at most four attempts (counts 0, 1, 2 and 3). The
     * delay grows with the count: 0 ms, 2000 ms, 4000 ms, then 6000 ms. After the fourth attempt,
     * later instances for that id schedule nothing until clearUpdateExtendedDataRetries() empties
     * the map.
     */
    private void tryUpdateUserExtendedDataOnInit() {
        Integer retries = sUpdateExtendedDataRetriesOnInit.get(mUserId);
        if (retries == null) {
            retries = 0;
            sUpdateExtendedDataRetriesOnInit.put(mUserId, retries);
        }

        if (retries <= UPDATE_EXTENDED_DATA_MAX_RETRIES) {
            // Example: on the third attempt retries is 2, so the fetch is posted 2000 * 2 = 4000
            // ms later.
            final long retryDelay = UPDATE_EXTENDED_DATA_RETRY_DELAY * retries;

            // Increase the counter before scheduling the refresh of the extended data.
            sUpdateExtendedDataRetriesOnInit.put(mUserId, retries + 1);

            // The runnable only posts to the main looper. The network call itself is made on a
            // background thread by updateUserExtendedData(), and it is skipped when a local
            // username already exists for this user.
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    updateUserExtendedData();
                }
            }, retryDelay);
        }
    }

    /**
     * Resets every user's attempt count, so users built afterwards may start fetching again from a
     * zero delay.
     */
    public static void clearUpdateExtendedDataRetries() {
        sUpdateExtendedDataRetriesOnInit.clear();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String toString() {
        StringBuilder b = new StringBuilder();
        // The encoded authentication and the cookie are left out of this dump. The DAPI session
        // token is included.
        b.append("USER\n");
        b.append("PK = ").append(getPrimaryKey()).append('\n');
        b.append("ID = ").append(mUserId).append('\n');
        b.append("Created At = ").append(mCreatedAt).append('\n');
        b.append("Email Address = ").append(mEmailAddress).append('\n');
        b.append("Name = ").append(mName).append('\n');
        b.append("Phone Number = ").append(mPhoneNumber).append('\n');
        b.append("Last Signed Eula Date = ").append(mLastSignedEulaDate).append('\n');

        b.append("Custom Data = ").append(mCustomData).append('\n');
        b.append("Xp = ").append(mXp).append('\n');
        b.append("Level = ").append(mLevel).append('\n');
        b.append("Coin = ").append(mCoin).append('\n');
        b.append("ExtendedData = ").append(mExtendedData).append('\n');
        b.append("RecentOpponents = ").append(mRecentOpponents).append('\n');
        b.append("chatFeatureState = ").append(mChatFeatureState).append('\n');
        b.append("supportedGameVersion = ").append(mSupportedGameVersion).append('\n');
        b.append("LastSyncGameDate = ").append(mLastSyncGameDate).append('\n');
        b.append("LastChatMessageId = ").append(mLastSyncChatMessageId).append('\n');
        b.append("LastReadChatsDate = ").append(mLastSyncReadChatsDate).append("\n");
        b.append("LastSyncMoveId = ").append(mLastSyncMoveId).append('\n');
        b.append("Last Game Active Date = ").append(mLastGameActiveDate).append('\n');

        b.append("facebookId = ").append(mFacebookId).append('\n');
        b.append("facebookShareFeed = ").append(mFacebookShareFeed).append('\n');
        b.append("facebookInviteFeed = ").append(mFacebookInviteFeed).append('\n');
        b.append("facebookIsNewGameStarted = ").append(mFacebookIsNewGameStarted)
                .append('\n');
        b.append("facebookIsNewDisplayCount = ").append(mFacebookIsNewDisplayCount)
                .append('\n');
        b.append("facebookIsNewFirstDisplayDate = ").append(mFacebookIsNewFirstDisplayDate)
                .append('\n');

        b.append("twitterInviteText = ").append(mTwitterInviteText).append('\n');
        b.append("twitterInviteLink = ").append(mTwitterInviteLink).append('\n');
        b.append("twitterBragText = ").append(mTwitterBragText).append('\n');
        b.append("twitterBragLink = ").append(mTwitterBragLink).append('\n');

        b.append("serializedCustomDialog = ").append(mSerializedCustomServerDialog).append('\n');
        b.append("Active Games = ").append(mNumActiveGames).append('\n');
        b.append("DAPI session token = ").append(mDapiSessionToken).append('\n');
        b.append("mMeldelixAccountId = ").append(mMeldelixAccountId).append('\n');
        b.append("mGoogleId = ").append(mGoogleId).append('\n');
        b.append("mReactivationDate = ").append(mReactivationDate).append('\n');
        b.append("mWasShownOnFeaturedNewList = ").append(mWasShownOnFeaturedNewList).append('\n');
        b.append("mServerGameIds = ").append(mServerGameIds).append('\n');
        b.append("mYourTurnServerGameIds = ").append(mYourTurnServerGameIds).append('\n');
        b.append("mTheirTurnServerGameIds = ").append(mTheirTurnServerGameIds).append('\n');

        return b.toString();
    }
}
