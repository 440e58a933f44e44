/*
 * Holds one player's account record (identity, login credentials, progression numbers, social
 * data, sync cursors, server game id sets and language preferences) and derives display names and
 * language choices from it. Constructors either take a full stored record or delegate to one of
 * two base forms. A user built without an account id queues a delayed server fetch through
 * scheduleUpdateRetry, and attempts are counted per user id in a static map shared by all
 * instances. That fetch runs through updateUserExtendedData, whose result has its account id,
 * extended data, chat state, game version and level written to local storage off the calling
 * thread. setExtendedData stores the extended-data map and runs applyLanguageInfo, which fills the
 * language list that the language getters read.
 */
package com.meldelix.words2.user.data;
import com.meldelix.wwf3.user.data.UserNotFoundException;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.meldelix.words2.Localize;
import com.meldelix.wwf3.W2ComponentProvider;
import com.meldelix.wwf3.WFApplication;
import com.meldelix.wwf3.base.localstorage.ModelObject;
import com.meldelix.words2.common.schedulers.W2Schedulers;
import com.meldelix.words2.common.utils.Base64;
import com.meldelix.words2.common.utils.DateUtils;
import com.meldelix.words2.common.utils.ListUtils;
import com.meldelix.words2.common.utils.LocationUtils;
import com.meldelix.words2.common.utils.MapUtils;
import com.meldelix.words2.common.utils.StringUtils;
import com.meldelix.words2.discover.domain.DiscoverManager;
import com.meldelix.words2.discover.domain.DiscoverUser;
import com.meldelix.wwf3.facebook.domain.FacebookFriend;
import com.meldelix.words2.facebook.domain.FacebookManager;
import com.meldelix.words2.game.data.GameLanguage;
import com.meldelix.words2.user.UserUtils;
import com.meldelix.wwf3.user.domain.UserCenter;
import com.meldelix.words2.user.domain.IUserCenter;
import com.meldelix.words2.zlmc.domain.Profile;
import com.meldelix.wwf2.free.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Actions;
import rx.functions.Func0;

/**
 * The int id given to super is the local storage key, while serverId reports userId, so the two
 * ids are separate. Constructors that do not call super(id) leave the key at whatever
 * ModelObject's no-argument constructor sets.
 */
public class User extends ModelObject {
    private static final String TAG = User.class.getSimpleName();

    private long userId;
    private String emailAddress;
    private String name;
    private String phoneNumber;
    private Date createdAt;
    private Date lastSignedEulaDate;
    private Map<String, Object> serverProperties;

    /**
     * Base64 of the lowercased login name, a colon and the password when built by
     * setEncodedAuthentication(String, String); the one-argument setter stores a ready value
     * unchanged.
     */
    private String encodedAuthentication;

    private Map<String, String> customData;

    // information used in progression system
    private long totalXp;
    /**
     * Stored raw and possibly negative; getTotalXp and getXpForCurrentLevel clamp negatives to 0
     * on read, so code using the getters never sees values below zero.
     */
    private long xpForCurrentLevel;
    private long level;
    private long coin;

    /**
     * Server key/value data that is saved as a whole, feeds the language fields below and supplies
     * the install_date read by isUserRecentlyCreated. Assign it only through setExtendedData so
     * the language fields stay in step with it.
     */
    private Map<String, String> extendedData;
    private Map<String, String> recentOpponents;

    // GWF specific data
    private Date lastSyncGameDate;
    /**
     * Incremental sync cursors that are only stored and returned here; nothing in this class
     * advances them, callers set them.
     */
    private long lastSyncChatMessageId;
    private Date lastSyncReadChatsDate;
    private long lastSyncMoveId;
    private Date lastGameActiveDate;

    //facebook user id
    private long facebookId;
    private String facebookName;
    private String facebookShareFeed;
    private String facebookInviteFeed;
    private boolean facebookIsNewGameStarted;
    /**
     * Raised by incrementFacebookIsNewDisplayCount or set outright; kept next to the first display
     * date and the game-started flag.
     */
    private int facebookIsNewDisplayCount;
    private Date facebookIsNewFirstDisplayDate;
    private String twitterInviteText;
    private String twitterInviteLink;
    private String twitterBragText;
    private String twitterBragLink;
    private String serializedServerDialog;

    //other meta data about the user:
    private int numActiveGames;

    private String gwfCookie;

    // Dapi session data
    private String dapiSessionToken;
    // retry count per user id for scheduled extended data updates
    private static Map<Long, Integer> updateRetryCounts = new ConcurrentHashMap<Long, Integer>();

    //meldelix identifiers
    private long zid = -1;
    /**
     * -1 marks a missing account id: hasMeldelixAccountId tests for values above -1, and
     * constructors that end with -1 here queue scheduleUpdateRetry. zid uses the same -1 default.
     */
    private long meldelixAccountId = -1;
    private String googleId;
    private Date reactivationDate;
    private boolean wasShownOnFeaturedNewList;

    //zlmc profile
    private Profile profile;

    //games the user is active in according to our server
    private Set<Long> serverGameIds;
    /**
     * Filled by parseGameIds with Collections.synchronizedSet wrappers, but the setters store
     * whatever set they are given, so that wrapping only holds for parsed sets. Constructors that
     * take no id strings leave all three null.
     */
    private Set<Long> yourTurnServerGameIds;
    private Set<Long> theirTurnServerGameIds;

    /**
     * Holds a ChatFeatureStates value as its int. The USE_GWF_CHAT (1) default is overwritten by
     * every constructor with its argument.
     */
    private int chatFeatureState = ChatFeatureStates.USE_GWF_CHAT.getValue();
    private long supportedGameVersion;

    /**
     * The head of this list is the default language: applyLanguageInfo sorts the parsed list and
     * then moves the default to index 0, and getSupportedDefaultGameLanguage reads index 0. It
     * stays empty until extended data carrying language info arrives.
     */
    private List<GameLanguage> supportedEnabledLanguages = new ArrayList<>();
    /**
     * Sorted fast-mode languages. It is replaced only when the extended data carries
     * enabled-language info; otherwise the previous list stays.
     */
    private ArrayList<GameLanguage> supportedFastModeLanguages = new ArrayList<>();

    /**
     * Flags recomputed by applyLanguageInfo. hasSupportedLanguages mirrors a non-empty enabled
     * list, and the two has...Info flags become true once matching data is seen and are never set
     * back to false.
     */
    private boolean hasSupportedLanguages = false;
    private boolean defaultLanguageUnsupported = false;
    private boolean hasDefaultLanguageInfo = false;
    private boolean enabledLanguagesContainUnsupported = false;
    private boolean hasEnabledLanguageInfo = false;

    /**
     * Feature flags for settings up chat feature per user
     */
    public enum ChatFeatureStates {
        /**
         * Each constant carries the int kept in chatFeatureState and written to local storage by
         * saveUser; getValue is the only conversion, so constants need distinct numbers to be told
         * apart.
         */
        USE_GWF_CHAT(1),
        USE_ZCONVERSATION_IN_ALL_GAMES(2),
        USE_ZCONVERSATION_EVEN_OUTSIDE_OF_GAMES(3);

        private int value;

        ChatFeatureStates(int value) {
            this.value = value;
        }

        public final int getValue() {
            return value;
        }
    }

    /**
     * Builds a user from a complete stored record and hands the local primary key to ModelObject.
     * The three id strings become synchronized sets through parseGameIds, and the extended data is
     * applied last, after the retry check.
     */
    public User(int id, long userId, String emailAddress, String name, String phoneNumber, String encodedAuthentication, Date createdAt, Map<String, Object> serverProperties, Date lastSignedEulaDate, long totalXp, long xpForCurrentLevel, long level, long coin, Map<String, String> extendedData, Map<String, String> recentOpponents, Date lastSyncGameDate, long lastSyncChatMessageId, Date lastSyncReadChatsDate, long lastSyncMoveId, Date lastGameActiveDate, long facebookId, String facebookName, String facebookShareFeed, String facebookInviteFeed, boolean facebookIsNewGameStarted, int facebookIsNewDisplayCount, Date facebookIsNewFirstDisplayDate, String twitterInviteText, String twitterInviteLink, String twitterBragText, String twitterBragLink, Map<String, String> customData, String serializedServerDialog, int numActiveGames, String gwfCookie, long zid, long meldelixAccountId, String googleId, Date reactivationDate, boolean wasShownOnFeaturedNewList, String serverGameIds, String yourTurnServerGameIds, String theirTurnServerGameIds, int chatFeatureState, long supportedGameVersion) {
        super(id);
        this.userId = userId;
        this.emailAddress = emailAddress;
        this.name = name;
        this.phoneNumber = phoneNumber;
        this.createdAt = createdAt;
        this.lastSignedEulaDate = lastSignedEulaDate;
        this.serverProperties = serverProperties;
        this.encodedAuthentication = encodedAuthentication;
        this.customData = customData;

        // level system
        this.totalXp = totalXp;
        this.xpForCurrentLevel = xpForCurrentLevel;
        this.level = level;
        this.coin = coin;

        this.recentOpponents = recentOpponents;
        this.lastSyncGameDate = lastSyncGameDate;
        this.lastSyncChatMessageId = lastSyncChatMessageId;
        this.lastSyncReadChatsDate = lastSyncReadChatsDate;
        this.lastSyncMoveId = lastSyncMoveId;
        this.lastGameActiveDate = lastGameActiveDate;

        this.facebookId = facebookId;
        this.facebookName = facebookName;
        this.facebookShareFeed = facebookShareFeed;
        this.facebookInviteFeed = facebookInviteFeed;
        this.facebookIsNewGameStarted = facebookIsNewGameStarted;
        this.facebookIsNewDisplayCount = facebookIsNewDisplayCount;
        this.facebookIsNewFirstDisplayDate = facebookIsNewFirstDisplayDate;
        this.twitterInviteText = twitterInviteText;
        this.twitterInviteLink = twitterInviteLink;
        this.twitterBragText = twitterBragText;
        this.twitterBragLink = twitterBragLink;
        this.serializedServerDialog = serializedServerDialog;
        this.numActiveGames = numActiveGames;
        this.gwfCookie = gwfCookie;

        //meldelix identifiers
        this.zid = zid;
        this.meldelixAccountId = meldelixAccountId;
        this.googleId = googleId;
        this.reactivationDate = reactivationDate;
        this.wasShownOnFeaturedNewList = wasShownOnFeaturedNewList;
        this.profile = null;

        if (this.serverGameIds == null){
            this.serverGameIds = Collections.synchronizedSet(new HashSet<>());
        } else {
            this.serverGameIds.clear();
        }
        this.serverGameIds = parseGameIds(serverGameIds);

        if (this.yourTurnServerGameIds == null){
            this.yourTurnServerGameIds = Collections.synchronizedSet(new HashSet<>());
        } else {
            this.yourTurnServerGameIds.clear();
        }
        this.yourTurnServerGameIds = parseGameIds(yourTurnServerGameIds);

        if (this.theirTurnServerGameIds == null){
            this.theirTurnServerGameIds = Collections.synchronizedSet(new HashSet<>());
        } else {
            this.theirTurnServerGameIds.clear();
        }
        this.theirTurnServerGameIds = parseGameIds(theirTurnServerGameIds);

        this.chatFeatureState = chatFeatureState;
        this.supportedGameVersion = supportedGameVersion;

        // User id 4 is exempt from the extended data refresh. Any other user built without a Meldelix
        // account id (-1) schedules a delayed fetch from the server so the id can be filled in.
        if (this.userId != 4L && this.meldelixAccountId == -1){
            scheduleUpdateRetry();
        }
        // Used instead of a plain assignment so applyLanguageInfo fills the language list and
        // flags from the given map once every other field is set.
        setExtendedData(extendedData);
    }

    /**
     * Lighter form with no local primary key. It never sets extended data, XP, coin, sync cursors,
     * cookie or the three game id sets, so the id sets and extended data stay null and no language
     * info is derived. The EULA date is cleared explicitly.
     */
    public User(long userId, String emailAddress, String name, String phoneNumber, Date createdAt, Map<String, Object> serverProperties, Date lastGameActiveDate, long facebookId, String facebookName, String facebookShareFeed, String facebookInviteFeed, String twitterInviteText, String twitterInviteLink, String twitterBragText, String twitterBragLink, String serializedServerDialog, int numActiveGames, long zid, long meldelixAccountId, String googleId, Date reactivationDate, int chatFeatureState, long supportedGameVersion) {
        this.userId = userId;
        this.emailAddress = emailAddress;
        this.name = name;
        this.phoneNumber = phoneNumber;
        this.createdAt = createdAt;
        this.lastSignedEulaDate = null;
        this.serverProperties = serverProperties;
        this.lastGameActiveDate = lastGameActiveDate;
        this.facebookId = facebookId;
        this.facebookName = facebookName;
        this.facebookShareFeed = facebookShareFeed;
        this.facebookInviteFeed = facebookInviteFeed;
        this.twitterInviteText = twitterInviteText;
        this.twitterInviteLink = twitterInviteLink;
        this.twitterBragText = twitterBragText;
        this.twitterBragLink = twitterBragLink;
        this.serializedServerDialog = serializedServerDialog;
        this.numActiveGames = numActiveGames;
        this.zid = zid;
        this.meldelixAccountId = meldelixAccountId;
        this.googleId = googleId;
        this.reactivationDate = reactivationDate;
        this.profile = null;
        this.chatFeatureState = chatFeatureState;
        this.supportedGameVersion = supportedGameVersion;

        if (this.userId != 4L && this.meldelixAccountId == -1){
            scheduleUpdateRetry();
        }
    }

    /**
     * Server form that reuses the full constructor with primary key 0, zero coin, no sync cursors,
     * no cookie and no Facebook name, so the game id strings and extended data are parsed exactly
     * as for stored records; the int level widens to long.
     */
    public User(long userId, String emailAddress, String name, String phoneNumber, Date createdAt, Map<String, Object> serverProperties, Date lastGameActiveDate, long facebookId, String facebookShareFeed, String facebookInviteFeed, String twitterInviteText, String twitterInviteLink, String twitterBragText, String twitterBragLink, String serializedServerDialog, int numActiveGames, long zid, long meldelixAccountId, String googleId, Date reactivationDate, Map<String, String> extendedData, String serverGameIds, String yourTurnServerGameIds, String theirTurnServerGameIds, int chatFeatureState, long supportedGameVersion, long totalXp, long xpForCurrentLevel, int level) {
        this(0, userId, emailAddress, name, phoneNumber, null, createdAt, serverProperties, null,
             totalXp, xpForCurrentLevel, level, 0L, extendedData, null, null, 0, null, 0, lastGameActiveDate,
             facebookId, null, facebookShareFeed, facebookInviteFeed, false, 0, null,
             twitterInviteText, twitterInviteLink, twitterBragText, twitterBragLink, null, serializedServerDialog,
             numActiveGames, null, zid, meldelixAccountId, googleId, reactivationDate, false, serverGameIds, yourTurnServerGameIds, theirTurnServerGameIds, chatFeatureState, supportedGameVersion);
    }

    /**
     * When the user center holds no local username for this user (null or empty), returns the
     * server fetch of this user id on the executor scheduler, and each fetched user is saved
     * asynchronously through extendedDataAction. The fetched user is a separate object, so this
     * instance's fields are not changed. When a local username exists, it emits a single null and
     * completes without saving anything.
     */
    public Observable<User> updateUserExtendedData() {

        final UserCenter userCenter = W2ComponentProvider.get().provideUserCenter();

        if (TextUtils.isEmpty(userCenter.getLocalUsername(this))) {
            // User center does not have local username so get user from server and update cache
            return userCenter.fetchUser(getUserId())
                    .subscribeOn(W2Schedulers.executorScheduler())
                    .doOnNext(extendedDataAction);
        }

        return Observable.just(null);
    }

    /**
     * Delegates with supported game version 0.
     */
    public User(long userId, String name){
        this(userId, name, 0);
    }

    /* The wwf3 twin's form (RNAuthBridge's login from React Native): no phone, Twitter or dialog data. */
    public User(long userId, String emailAddress, String name, Date createdAt, Map<String, Object> serverProperties, Date lastGameActiveDate, long facebookId, String facebookName, String facebookShareFeed, String facebookInviteFeed, long zid, long meldelixAccountId, String googleId, long supportedGameVersion) {
        // Passes 0 for active games and for the chat state, a value outside the 1 to 3 carried by
        // ChatFeatureStates; the retry check then runs on the given account id.
        this(userId, emailAddress, name, null, createdAt, serverProperties, lastGameActiveDate, facebookId, facebookName, facebookShareFeed, facebookInviteFeed, null, null, null, null, null, 0, zid, meldelixAccountId, googleId, null, 0, supportedGameVersion);
    }

    /**
     * Minimal form for a user known only by id and name. Active games, zid and account id are all
     * -1, so apart from the exempt id it immediately queues scheduleUpdateRetry to fetch the rest
     * from the server.
     */
    public User(long userId, String name, int supportedGameVersion){
        this(userId, null, name, null, null,
             null, null, 0, null, null, null,
             null, null, null, null, null, -1, -1,
             -1, null, null, ChatFeatureStates.USE_GWF_CHAT.getValue(), supportedGameVersion);
    }

    /**
     * Derives every language field from one extended-data map under the instance lock. The default
     * is read from the current list head before the list is replaced, so a map with enabled
     * languages but no default keeps the previous default in front. Example: list [A] and a map
     * enabling B and C with no default; the sorted new list [B, C] becomes [A, B, C], and A is put
     * back even though the map did not enable it.
     */
    private synchronized void applyLanguageInfo(Map<String, String> extendedData) {
        boolean containsLanguageData = GameLanguage.extendedUserDataContainsEnabledLanguageInfo(extendedData);
        // Fast-mode languages are parsed only when enabled-language info is present, and they are
        // sorted so callers always get the same order.
        if (containsLanguageData) {
            ArrayList<GameLanguage> fastModeLanguages = GameLanguage.parseEnabledFastModeLanguages(extendedData);
            Collections.sort(fastModeLanguages);
            this.supportedFastModeLanguages = fastModeLanguages;
        }

        GameLanguage defaultLanguage = GameLanguage.UNSUPPORTED;
        if (this.supportedEnabledLanguages.size() > 0) {
            defaultLanguage = this.supportedEnabledLanguages.get(0);
        }

        // Default info in the map overrides the head taken above. An UNSUPPORTED default sets
        // defaultLanguageUnsupported and is kept out of the list by the check below.
        if (GameLanguage.extendedUserDataContainsDefaultLanguageInfo(extendedData)) {
            defaultLanguage = GameLanguage.parseDefaultLanguage(extendedData);
            hasDefaultLanguageInfo = true;
            defaultLanguageUnsupported = false;
            if (defaultLanguage == GameLanguage.UNSUPPORTED) {
                defaultLanguageUnsupported = true;
            }
        }

        if (containsLanguageData) {
            enabledLanguagesContainUnsupported = GameLanguage.doesUserEnabledLanguageDataContainUnsupportedLanguage(extendedData);

            List<GameLanguage> enabledLanguages = GameLanguage.parseSupportedEnabledLanguages(extendedData);
            Collections.sort(enabledLanguages);
            hasEnabledLanguageInfo = true;
            this.supportedEnabledLanguages = enabledLanguages;
        }

        // The loop removes every copy so the default appears once, then index 0 receives it.
        // Example: [A, B, A] with default A becomes [B], then [A, B]. An UNSUPPORTED default
        // leaves the list as parsed.
        if (defaultLanguage != GameLanguage.UNSUPPORTED) {
            while (this.supportedEnabledLanguages.contains(defaultLanguage)) {
                this.supportedEnabledLanguages.remove(defaultLanguage);
            }
            this.supportedEnabledLanguages.add(0, defaultLanguage);
        }

        hasSupportedLanguages = this.supportedEnabledLanguages.size() > 0;
    }

    /**
     * True only after both default and enabled info have been seen and either the default was
     * unsupported or the enabled data named an unsupported language. Before both arrive it stays
     * false, whatever the individual flags hold.
     */
    public boolean hasDetectedUnsupportedLanguagesInUserData() {
        return hasDefaultLanguageInfo && hasEnabledLanguageInfo && (defaultLanguageUnsupported || enabledLanguagesContainUnsupported);
    }

    public boolean hasLanguageDataBeenSetForUser() {
        return hasDefaultLanguageInfo && hasEnabledLanguageInfo;
    }

    /**
     * Reads the list head that applyLanguageInfo maintains. It returns UNSUPPORTED when the list
     * is empty, meaning no language info has produced an entry yet.
     */
    public GameLanguage getSupportedDefaultGameLanguage() {
        // Treat 'en_GB' as 'en'.
        GameLanguage defaultLanguage = GameLanguage.UNSUPPORTED;
        if (this.supportedEnabledLanguages.size() > 0) {
            defaultLanguage = this.supportedEnabledLanguages.get(0);
            if (defaultLanguage == GameLanguage.ENGLISH_GB) {
                defaultLanguage = GameLanguage.ENGLISH;
            }
        }
        return defaultLanguage;
    }

    /**
     * Works on a copy, so the en_GB substitution done by ListUtils never alters the stored list,
     * whose head still marks the default; callers may change the returned list freely.
     */
    public ArrayList<GameLanguage> getSupportedEnabledLanguages() {
        // Treat 'en_GB' as 'en'.
        ArrayList<GameLanguage> languages = new ArrayList<GameLanguage>(this.supportedEnabledLanguages);

        ListUtils.replaceUniqueObjectIfExists(
                languages,
                GameLanguage.ENGLISH_GB,
                GameLanguage.ENGLISH
        );

        return languages;
    }

    /**
     * Returns a copy so callers cannot reorder or change the stored sorted list.
     */
    public ArrayList<GameLanguage> getSupportedFastModeLanguages() {
        return new ArrayList<GameLanguage>(this.supportedFastModeLanguages);
    }

    /**
     * The path that keeps extendedData and the language fields consistent. A map without language
     * info leaves both lists unchanged, because the current head is simply moved back to index 0.
     */
    public void setExtendedData(Map<String, String> extendedData) {
        this.extendedData = extendedData;
        applyLanguageInfo(extendedData);
    }

    /**
     * Action that performs an async save of a user returned by UserCenter fetchUser call
     */
    private Action1<User> extendedDataAction = new Action1<User>() {
        @Override
        public void call(final User user) {
            saveUserAsync(user);
        }
    };

    /**
     * Performs an asynchronous save of the given user.
     * @param user The user to save.
     */
    private static void saveUserAsync(final User user) {
        //Aynchronously save the user
        Observable.defer(new Func0<Observable<Object>>() {
            @Override
            public Observable<Object> call() {
                // defer holds off the storage writes until subscription, so they run on the
                // executor thread chosen by subscribeOn rather than on the caller's thread. The
                // empty actions discard both completion and any error.
                return saveUser(user);
            }
        }).subscribeOn(W2Schedulers.executorScheduler())
          .subscribe(Actions.empty(), Actions.empty());
    }

    /**
     * Save the partial user updated by fetchUser API call
     * @param user User object returned from fetchUser call
     * @return Empty observable
     */
    private static Observable saveUser(final User user) {
        //Update all the values that might have been updated
        final long userId = user.getUserId();
        // Writes five columns keyed by the fetched user's id, one call each. Other fields of the
        // fetched user, such as name, Facebook data or game ids, are not stored here.
        final UserDatabaseStorage db = WFApplication.getInstance().getLocalStorage().getUserStorage();
        db.updateUserMeldelixAccountId(userId, user.getMeldelixAccountId());
        db.updateUserExtendedData(userId, user.getExtendedData());
        db.updateUserChatFeatureState(userId, user.getChatFeatureState());
        db.updateUserSupportedGameVersion(userId, user.getSupportedGameVersion());
        db.updateUserLevel(userId, user.getLevel());

        // Completes at once without a value; callers only observe completion.
        return Observable.empty();
    }

    public long getUserId() {
        return userId;
    }

    public String getEmailAddress() {
        return emailAddress;
    }

    public void setEmailAddress(String emailAddress) {
        this.emailAddress = emailAddress;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
    /**
     * Prefers a non-empty profile username and otherwise returns the stored name, which may be
     * null.
     */
    public String getUsername() {
        if (this.profile != null && this.profile.getUserName() != null && this.profile.getUserName().length() > 0){
            return this.profile.getUserName();
        }

        return this.name;
    }

    public String getFacebookName() {
        return this.facebookName;
    }

    public void setFacebookName(String facebookName) {
        this.facebookName = facebookName;
    }

    /**
     * Returns the first hit from a fixed order: a cached local username (any non-null value, even
     * an empty one), then the profile, Facebook and discover names built in the same short or long
     * format, then the stored name. Example: with no local name and a profile first name Ann with
     * no last name, the result is Ann and Facebook is never consulted.
     */
    private String resolveDisplayName(final boolean short_format){

        // Use the locally cached username for this user if there is one
        final IUserCenter userCenter = WFApplication.getInstance().getUserCenter();
        final String localUserName = userCenter.getLocalUsername(this);
        if (localUserName != null) {
            return localUserName;
        }

        // First check profile
        String displayName = getProfileDisplayName(short_format);
        if (!TextUtils.isEmpty(displayName)){ return displayName; }

        // Then check Facebook
        displayName = getFacebookDisplayName(short_format);
        if (!TextUtils.isEmpty(displayName)){ return displayName; }

        // Lastly check discover
        displayName = getDiscoverDisplayName(short_format);
        if (!TextUtils.isEmpty(displayName)){ return displayName; }

        return name;
    }

    public String getShortDisplayName(){return resolveDisplayName(true);}
    public String getDisplayName() {
        return resolveDisplayName(false);
    }

    /**
     * A profile or discover first name wins outright. Otherwise the first space-separated token of
     * getDisplayName is used, so Ann Marie Smith gives Ann.
     */
    public String getFirstName(){
        // First check profile
        String firstName = getProfileFirstName();
        if (!TextUtils.isEmpty(firstName))
            return firstName;

         //Then check zconversation
        firstName = getDiscoverFirstName();
        if (!TextUtils.isEmpty(firstName)){ return firstName; }

        // Last resort. Take the display name and return first part of it
        return getDisplayName().split(" ")[0];
    }

    /**
     * Follows the same order as getFirstName. The fallback takes the last token, so Ann Marie
     * Smith gives Smith, while a one-word display name gives null rather than repeating the first
     * name.
     */
    public String getLastName(){
        // First check profile
        String lastName = getProfileLastName();
        if (!TextUtils.isEmpty(lastName))
            return lastName;

        // Then check zconversation
        lastName = getDiscoverLastName();
        if (!TextUtils.isEmpty(lastName))
            return lastName;

        // Last resort. Take the display name and return last part of it
        String[] splitedName = getDisplayName().split(" ");
        if (splitedName.length > 1){
            lastName = splitedName[splitedName.length - 1];
            return lastName;
        }else{
            //one word name! null
            return null;
        }
    }

    public String getProfileFirstName(){
        if (this.profile != null && !TextUtils.isEmpty(this.profile.getFirstName())){
            return this.profile.getFirstName();
        }
        return null;
    }

    public String getProfileLastName(){
        if (this.profile != null && !TextUtils.isEmpty(this.profile.getLastName())){
            return this.profile.getLastName();
        }
        return null;
    }

    /**
     * The discover cache is queried by user id on every call. The literal text null, in any letter
     * case, is treated as missing, and so is an empty value.
     */
    public String getDiscoverFirstName(){
        DiscoverUser zconversationUser = DiscoverManager.getInstance().getDiscoverUserWithUserId(this.userId);
        if (zconversationUser != null){
            String zconversationFirstName = zconversationUser.getFirstName();
            if (!TextUtils.isEmpty(zconversationFirstName) && !zconversationFirstName.equalsIgnoreCase("null")){
                return zconversationFirstName;
            }
        }
        return null;
    }

    public String getDiscoverLastName(){
        DiscoverUser zconversationUser = DiscoverManager.getInstance().getDiscoverUserWithUserId(this.userId);
        if (zconversationUser != null){
            String zconversationLastName = zconversationUser.getLastName();
            if (!TextUtils.isEmpty(zconversationLastName) && !zconversationLastName.equalsIgnoreCase("null")){
                return zconversationLastName;
            }
        }
        return null;
    }

    private String getProfileDisplayName(boolean shortFormat){

        String firstName = getProfileFirstName();
        String lastName = getProfileLastName();

        return formatDisplayName(firstName, lastName, shortFormat);
    }

    private String getDiscoverDisplayName(boolean shortFormat){

        String firstName = getDiscoverFirstName();
        String lastName = getDiscoverLastName();

        return formatDisplayName(firstName, lastName, shortFormat);
    }

    /**
     * Requires a first name; without one it returns null even when a last name exists. With both,
     * the long form joins them with a space, as in Ann Smith, and the short form appends
     * StringUtils.firstLetterUpper of the last name followed by a period.
     */
    private static String formatDisplayName(String firstName, String lastName, boolean shortFormat){
        if (!TextUtils.isEmpty(firstName)) {
            StringBuilder sb = new StringBuilder();
            sb.append(firstName);
            if (!TextUtils.isEmpty(lastName)) {
                sb.append(" ");
                if (shortFormat) {
                    sb.append(StringUtils.firstLetterUpper(lastName));
                    sb.append(".");
                } else {
                    sb.append(lastName);
                }
            }
            return sb.toString();
        }
        return null;
    }


    /**
     * Returns null unless the Facebook session is valid. For the signed-in user, the current
     * Facebook user's own name wins. Otherwise the app friend with this facebookId is used, and
     * after that the stored facebookName, which FacebookFriend shortens for the short form.
     */
    private String getFacebookDisplayName(boolean shortFormat) {
        FacebookManager facebookManager = W2ComponentProvider.get().provideFacebookManager();
        if (facebookManager.isSessionValid()) {
            try {
                User ourUser = WFApplication.getInstance().getUserCenter().getUser();
                if (ourUser.getUserId() == this.userId) {
                    return shortFormat ? facebookManager.getCurrentFacebookUser().getShortDisplayName() : facebookManager.getCurrentFacebookUser().getDisplayName();
                }
            } catch (UserNotFoundException e) {
                // continue checking logic below, maybe we don't have a user locally
            }
            FacebookFriend friend = facebookManager.getCurrentFacebookUser().getFacebookAppFriendById(this.facebookId);
            // A friend counts as found only if its short name is non-null; otherwise the stored
            // name is tried.
            if (friend != null && friend.getShortDisplayName() != null) {
                return shortFormat ? friend.getShortDisplayName() : friend.getDisplayName();
            } else if (this.facebookName != null && !this.facebookName.equals("")) { //fall back to the stored facebook name
                return shortFormat ? FacebookFriend.getShortDisplayName(this.facebookName) : this.facebookName;
            }
        }

        return null;
    }

    /**
     * First name, last initial formatted user name. Falls back to the obfuscated name if no first/last name available.
     */
    public String getObfuscatedDisplayName() {
        String displayName = getProfileDisplayName(true);
        if (TextUtils.isEmpty(displayName)) {

            displayName = getFacebookDisplayName(true);

            if (TextUtils.isEmpty(displayName)) {

                displayName = getDiscoverDisplayName(true);

                if (TextUtils.isEmpty(displayName)) {
                    displayName = UserUtils.obfuscateName(name, 3);
                }

            }
        }
        return displayName;
    }

    /**
     * Built from getDisplayName, so the tile letter follows the same fallback chain, starting with
     * the local username.
     */
    public String getTileDisplayLetter() {
        String name = getDisplayName();
        // Returns First letter of name/email
        return StringUtils.firstLetterUpper(name);
    }

    public Date getCreatedAt() {
        return createdAt;
    }

    public Date getReactivationDate() {
        return this.reactivationDate;
    }

    public void setReactivationDate(Date reactivationDate) {
        this.reactivationDate = reactivationDate;
    }

    public String getPhoneNumber() {
        return this.phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public Date getLastSignedEulaDate() {
        return lastSignedEulaDate;
    }

    public void setLastSignedEulaDate(Date lastSignedEulaDate) {
        this.lastSignedEulaDate = lastSignedEulaDate;
    }

    public String getEncodedAuthentication(){
        return encodedAuthentication;
    }

    public String getGWFCookie() {
        return this.gwfCookie;
    }

    public Map<String, String> getCustomData() {
        return customData;
    }

    public long getLastSyncChatMessageId() {
        return lastSyncChatMessageId;
    }

    public void setLastSyncChatMessageId(long id) {
        this.lastSyncChatMessageId = id;
    }

    public Date getLastSyncReadChatsDate() {
        return lastSyncReadChatsDate;
    }

    public void setLastSyncReadChatsDate(Date lastSyncReadChatsDate) {
        this.lastSyncReadChatsDate = lastSyncReadChatsDate;
    }

    public Date getLastSyncGameDate() {
        return lastSyncGameDate;
    }

    public void setLastSyncGameDate(Date lastSyncGameDate) {
        this.lastSyncGameDate = lastSyncGameDate;
    }
    public long getLastSyncMoveId() {
        return lastSyncMoveId;
    }

    public void setLastSyncMoveId(long lastMoveId) {
        this.lastSyncMoveId = lastMoveId;
    }

    public void setEncodedAuthentication(String encodedAuthentication) {
        this.encodedAuthentication = encodedAuthentication;
    }

    public void setGWFCookie(String gwfCookie) {
        this.gwfCookie = gwfCookie;
    }

    public void setEncodedAuthentication(String name, String password){
        // Lowercases the login name with the English locale so the result does not depend on the
        // device locale, joins it to the password with a colon and Base64-encodes the bytes
        // (UTF-8, Android's default charset). name must be non-null. Example: Ann and pw encode
        // the text ann:pw.
        String encodedAuth = Base64.encodeBytes((name.toLowerCase(Locale.ENGLISH) + ":" + password).getBytes());
        setEncodedAuthentication(encodedAuth);
    }

    public long getTotalXp() {
        // Negative stored values read as 0. The field keeps the raw value, and toString prints it
        // unclamped.
        return totalXp > 0 ? totalXp : 0;
    }

    public long getXpForCurrentLevel() {
        return xpForCurrentLevel > 0 ? xpForCurrentLevel : 0;
    }

    public long getLevel() {
        return level;
    }

    public long getCoin() {
        return coin;
    }

    public Map<String, String> getExtendedData() {
        return extendedData;
    }

    public Map<String, String> getRecentOpponents() {
        return recentOpponents;
    }

    public Date getLastGameActiveDate() {
        return lastGameActiveDate;
    }

    public void setLastGameActiveDate(Date lastActiveDate) {
        this.lastGameActiveDate = lastActiveDate;
    }

    public long getFacebookId() {
        return facebookId;
    }

    public void setFacebookId(long facebookId) {
        this.facebookId = facebookId;
    }

    public Map<String, Object> getServerProperties() {
        return serverProperties;
    }

    public String getFacebookShareFeed(){
        return this.facebookShareFeed;
    }

    public void setFacebookShareFeed(String jsonFeedData) {
        this.facebookShareFeed = jsonFeedData;
    }

    public String getFacebookInviteFeed(){
        return this.facebookInviteFeed;
    }

    public void setFacebookInviteFeed(String jsonFeedData) {
        this.facebookInviteFeed = jsonFeedData;
    }

    public boolean isFacebookIsNewGameStarted() { return facebookIsNewGameStarted; }

    public int getFacebookIsNewDisplayCount() {
        return facebookIsNewDisplayCount;
    }

    public void incrementFacebookIsNewDisplayCount() {
        this.facebookIsNewDisplayCount++;
    }

    public void setFacebookIsNewGameStarted(boolean facebookIsNewGameStarted) {
        this.facebookIsNewGameStarted = facebookIsNewGameStarted;
    }

    public void setFacebookIsNewDisplayCount(int facebookIsNewDisplayCount) {
        this.facebookIsNewDisplayCount = facebookIsNewDisplayCount;
    }

    public Date getFacebookIsNewFirstDisplayDate() {
        return facebookIsNewFirstDisplayDate;
    }

    public void setFacebookIsNewFirstDisplayDate(Date facebookIsNewFirstDisplayDate) {
        this.facebookIsNewFirstDisplayDate = facebookIsNewFirstDisplayDate;
    }

    public String getTwitterInviteText() {
        return this.twitterInviteText;
    }

    public String getTwitterInviteLink() { return this.twitterInviteLink; }

    public String getTwitterBragText() {
        return this.twitterBragText;
    }

    public String getTwitterBragLink() { return this.twitterBragLink; }

    /**
     * The server id seen by ModelObject is the user id, distinct from the local primary key
     * printed as PK by toString.
     */
    @Override
    public long serverId() {
        return this.userId;
    }

    public String getSerializedServerDialog() {
        return this.serializedServerDialog;
    }

    public void setSerializedServerDialog(String serializedDialogData) {
        this.serializedServerDialog = serializedDialogData;
    }

    public int getNumActiveGames() {
        return this.numActiveGames;
    }

    public void setNumActiveGames(int numActiveGames) {
        this.numActiveGames = numActiveGames;
    }

    public String getDapiSessionToken() {
        return this.dapiSessionToken;
    }

    public void setDapiSessionToken(String dapiSessionToken) {
        this.dapiSessionToken = dapiSessionToken;
    }

    public void setZid(long zid) {
        this.zid = zid;
    }

    public long getZid() {
        return this.zid;
    }

    public void setMeldelixAccountId(long meldelixAccountId) {
        this.meldelixAccountId = meldelixAccountId;
    }

    public long getMeldelixAccountId() {
        return this.meldelixAccountId;
    }

    /**
     * -1 is the no-account marker; 0 and above count as present.
     */
    public boolean hasMeldelixAccountId() {
        return this.meldelixAccountId > -1;
    }

    public String getGoogleId() {
        return this.googleId;
    }

    public void setProfile(Profile profile) {
        this.profile = profile;
    }
    public Profile getProfile() {
        return this.profile;
    }

    /**
     * Maps the profile's one-letter code o, m or f to entries 0, 1 and 2 of the gender string
     * array, so that resource's order decides the labels. Any other code, a null code or a missing
     * profile gives null.
     */
    public String getGender() {
        if (this.profile != null) {
            String genderValue = this.profile.getGender();
            String[] genders = WFApplication.getInstance().getResources().getStringArray(R.array.zn_gender_array);

            if (genderValue == null) {
                return null;
            }
            if (genderValue.equals("o")) {
                return genders[0]; // Other
            } else if (genderValue.equals("m")) {
                return genders[1]; // Male
            } else if (genderValue.equals("f")) {
                return genders[2]; // Female
            }
        }
        return null;
    }

    public String getCollege() {
        if (this.profile != null) {
            return this.profile.getCollege();
        }
        return null;
    }

    /**
     * Uses the profile's create time when a profile exists and createdAt otherwise; a null profile
     * create time is reported through caughtException before parsing. When the achievements config
     * has its UI enabled, only the year is shown; otherwise the full date is shown. Localize
     * formats both.
     */
    public String getPlayingSince() {
        boolean isMeow = W2ComponentProvider.get().provideAchievementsEOSConfig().isUiEnabled();
        Date date = this.createdAt;
        if (this.profile != null) {
            if (this.profile.getCreateTime() == null) {
                WFApplication.getInstance().caughtException(new RuntimeException("Profile had null create time " + this.profile.toString()));
            }
            date = Localize.getDateFromTimeString(this.profile.getCreateTime());
        }
        return isMeow ? Localize.getPlayingSinceYear(date) : Localize.getPlayingSinceDate(date);
    }

    public String getProfilePictureURL() {
        return UserUtils.getProfilePictureURL(this.userId);
    }

    /**
     * Returns a non-empty image URL from the discover cache, or null. getProfilePictureURL instead
     * builds a URL from the id alone.
     */
    public String getProfilePictureURLFromDiscover() {

        DiscoverUser zconversationUser = DiscoverManager.getInstance().getDiscoverUserWithUserId(this.userId);
        if (zconversationUser != null) {

            String zconversationImageUrl = zconversationUser.getImageUrl();
            if (!TextUtils.isEmpty(zconversationImageUrl)) {
                return zconversationImageUrl;
            }
        }
        return null;
    }

    public String getProfilePictureURLFromProfile() {
        if (this.profile != null) {
            return this.profile.getImage();
        }
        return null;
    }

    public boolean wasShownOnFeaturedNewList() {
        return this.wasShownOnFeaturedNewList;
    }

    public void setWasShownOnFeaturedNewList(boolean wasShown) {
        this.wasShownOnFeaturedNewList = wasShown;
    }

    public Set<Long> getServerGameIds() {
        return this.serverGameIds;
    }

    public void setServerGameIds(Set<Long> ids) {
        this.serverGameIds = ids;
    }

    public Set<Long> getYourTurnServerGameIds() {
        return this.yourTurnServerGameIds;
    }

    public void setYourTurnServerGameIds(Set<Long> ids) {
        this.yourTurnServerGameIds = ids;
    }

    public Set<Long> getTheirTurnServerGameIds() {
        return this.theirTurnServerGameIds;
    }

    public void setTheirTurnServerGameIds(Set<Long> ids) {
        this.theirTurnServerGameIds = ids;
    }

    public int getChatFeatureState() {
        return chatFeatureState;
    }

    public void setChatFeatureState(int chatFeatureState) {
        this.chatFeatureState = chatFeatureState;
    }

    public long getSupportedGameVersion() {
        return supportedGameVersion;
    }

    public void setSupportedGameVersion(long supportedGameVersion) {
        this.supportedGameVersion = supportedGameVersion;
    }

    public void setTotalXp(long totalXp) {
        this.totalXp = totalXp;
    }

    public void setXpForCurrentLevel(long xpForCurrentLevel) {
        this.xpForCurrentLevel = xpForCurrentLevel;
    }

    public void setLevel(long level) {
        this.level = level;
    }

    public void setCoin(long coin) {
        this.coin = coin;
    }

    public void setRecentOpponents(Map<String, String> recentOpponents) {
        this.recentOpponents = recentOpponents;
    }

    /**
     * Reads install_date from the extended data as ISO 8601 and compares it with the
     * server-adjusted clock. Example: an install 4 minutes ago is 240000 ms old, within 600000, so
     * true. A missing or unparsable date gives false, while an install date later than the
     * adjusted time gives a negative difference and therefore true.
     */
    public boolean isUserRecentlyCreated() {
        Map<String, String> extendedData = this.getExtendedData();
        if (!MapUtils.isEmpty(extendedData)) {
            String installDateStr = extendedData.get("install_date");
            if (!TextUtils.isEmpty(installDateStr)) {
                Date installDate = DateUtils.dateFromISO8601(installDateStr);
                if (installDate != null) {
                    // if the install date is within the last 10 minutes return true
                    return (W2ComponentProvider.get().provideServerTime().getClientServerAdjustedTime() - installDate.getTime()) <= 600000L;
                }
            }
        }
        return false;
    }

    /**
     * Takes a comma-separated id list, with or without brackets, and returns a new synchronized
     * set; null or empty input gives an empty set. Example: [12, 34,x, ] loses its brackets and
     * splits into 12, 34, x and a blank. The blank is skipped, x fails Long.parseLong and is
     * dropped, and the result is {12, 34}.
     */
    private static Set<Long> parseGameIds(String serverGameIds){
        Set<Long> gameIdSet = Collections.synchronizedSet(new HashSet<>());

        if (!TextUtils.isEmpty(serverGameIds)) {

            // Strips every [ and ], not only those at the ends.
            serverGameIds = serverGameIds.replaceAll("[\\[\\]]", "");

            String[] serverGameIdsArray = serverGameIds.split(",");
            if (serverGameIdsArray != null) {
                for (int j = 0; j < serverGameIdsArray.length; j++) {
                    try {
                        String trimmedId = serverGameIdsArray[j].trim();
                        if (trimmedId.length() > 0) {
                            gameIdSet.add(Long.parseLong(trimmedId));
                        }
                    } catch (NumberFormatException e) {

                    }
                }
            }
        }
        return gameIdSet;
    }

    /**
     * Counts attempts per user id in the shared static map and posts a delayed
     * updateUserExtendedData on the main looper. The delay is 2000 ms times the count before the
     * increment, so successive calls for one id wait 0, 2000, 4000 and 6000 ms. After that the
     * count is 4 and further calls return early until clearUpdateExtendedDataRetries empties the
     * map. Every construction with that id counts, not only failed fetches.
     */
    private void scheduleUpdateRetry() {
        Integer retryCount = updateRetryCounts.get(userId);

        if (retryCount == null) {
            retryCount = 0;
            updateRetryCounts.put(userId, retryCount);
        }

        if (retryCount > 3) {
            return;
        }

        long delayMillis = 2000 * retryCount;

        retryCount++;
        updateRetryCounts.put(userId, retryCount);

        // The runnable runs on the main thread, where updateUserExtendedData checks the local
        // username before moving the fetch to the executor scheduler. Errors go to
        // caughtException, and success is ignored.
        Handler h = new Handler(Looper.getMainLooper());
        h.postDelayed(new Runnable() {
            @Override
            public void run() {
                User.this.updateUserExtendedData()
                        .subscribe(Actions.empty(), new Action1<Throwable>() {
                            @Override
                            public void call(Throwable throwable) {
                                WFApplication.getInstance().caughtException(throwable);
                            }
                        });
            }
        }, delayMillis);
    }

    /**
     * Resets the counts for all user ids, so each id can again schedule up to four fetches.
     */
    public static void clearUpdateExtendedDataRetries() {
        updateRetryCounts.clear();
    }

    @Override
    public String toString() {
        // Lists most fields one per line, starting with the primary key. The encoded
        // authentication, cookie, profile and language fields are not part of it.
        return "USER\n"
                + "PK = " + getPrimaryKey() + "\n"
                + "ID = " + userId + "\n"
                + "Created At = " + createdAt + "\n"
                + "Email Address = " + emailAddress + "\n"
                + "Name = " + name + "\n"
                + "Phone Number = " + phoneNumber + "\n"
                + "Last Signed Eula Date = " + lastSignedEulaDate + "\n"
                + "Custom Data = " + customData + "\n"
                + "Total Xp = " + totalXp + "\n"
                + "Xp for Current Level = " + xpForCurrentLevel + "\n"
                + "Level = " + level + "\n"
                + "Coin = " + coin + "\n"
                + "ExtendedData = " + extendedData + "\n"
                + "RecentOpponents = " + recentOpponents + "\n"
                + "chatFeatureState = " + chatFeatureState + "\n"
                + "supportedGameVersion = " + supportedGameVersion + "\n"
                + "LastSyncGameDate = " + lastSyncGameDate + "\n"
                + "LastChatMessageId = " + lastSyncChatMessageId + "\n"
                + "LastReadChatsDate = " + lastSyncReadChatsDate + "\n"
                + "LastSyncMoveId = " + lastSyncMoveId + "\n"
                + "Last Game Active Date = " + lastGameActiveDate + "\n"
                + "facebookId = " + facebookId + "\n"
                + "facebookShareFeed = " + facebookShareFeed + "\n"
                + "facebookInviteFeed = " + facebookInviteFeed + "\n"
                + "facebookIsNewGameStarted = " + facebookIsNewGameStarted + "\n"
                + "facebookIsNewDisplayCount = " + facebookIsNewDisplayCount + "\n"
                + "facebookIsNewFirstDisplayDate = " + facebookIsNewFirstDisplayDate + "\n"
                + "twitterInviteText = " + twitterInviteText + "\n"
                + "twitterInviteLink = " + twitterInviteLink + "\n"
                + "twitterBragText = " + twitterBragText + "\n"
                + "twitterBragLink = " + twitterBragLink + "\n"
                + "serializedCustomDialog = " + serializedServerDialog + "\n"
                + "Active Games = " + numActiveGames + "\n"
                + "DAPI session token = " + dapiSessionToken + "\n"
                + "mMeldelixAccountId = " + meldelixAccountId + "\n"
                + "mGoogleId = " + googleId + "\n"
                + "mReactivationDate = " + reactivationDate + "\n"
                + "mWasShownOnFeaturedNewList = " + wasShownOnFeaturedNewList + "\n"
                + "mServerGameIds = " + serverGameIds + "\n"
                + "mYourTurnServerGameIds = " + yourTurnServerGameIds + "\n"
                + "mTheirTurnServerGameIds = " + theirTurnServerGameIds + "\n";
    }

    /**
     * Short form, in which the state code goes through LocationUtils.stateFromCode.
     */
    public String getLocation() {
        return getLocation(false);
    }

    /**
     * The location as "state, country"; full appends the state as stored instead of looking it up
     * from its code.
     */
    public String getLocation(boolean full) {
        // Builds "state, country" from the profile location. Either part may be missing, and the
        // comma appears only when both are present. The US code uses the app's own string
        // resource; other codes use the country name in the device's default locale, so FR gives
        // France under an English locale. The result is null when there is no profile, no location
        // or no part.
        if (this.profile != null) {
            Profile.ProfileLocation location = this.profile.getLocation();
            if (location != null) {
                StringBuilder sb = new StringBuilder();

                if (location.getState() != null) {
                    sb.append(full ? location.getState() : LocationUtils.stateFromCode(location.getState()));
                }

                if (location.getCountry() != null) {
                    Locale locale = new Locale("", location.getCountry());
                    if (sb.length() > 0) {
                        sb.append(", ");
                    }

                    if (location.getCountry().equals(Locale.US.getCountry())) {
                        sb.append(WFApplication.getInstance().getString(R.string.profile_locale_US));
                    } else {
                        sb.append(locale.getDisplayCountry(Locale.getDefault()));
                    }
                }

                if (sb.length() > 0) {
                    return sb.toString();
                }
            }
        }

        return null;
    }
}
