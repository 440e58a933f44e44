package com.meldelix.wwf3.user.data;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.meldelix.wwf3.W2ComponentProvider;
import com.meldelix.wwf3.WFApplication;
import com.meldelix.wwf3.base.localstorage.ModelObject;
import com.meldelix.wwf3.common.schedulers.W2Schedulers;
import com.meldelix.wwf3.common.utils.Base64;
import com.meldelix.words2.common.utils.DateUtils;
import com.meldelix.words2.common.utils.ListUtils;
import com.meldelix.words2.common.utils.MapUtils;
import com.meldelix.wwf3.common.utils.StringUtils;
import com.meldelix.wwf3.facebook.domain.FacebookFriend;
import com.meldelix.wwf3.facebook.domain.FacebookManager;
import com.meldelix.wwf3.game.data.GameLanguage;
import com.meldelix.wwf3.user.UserUtils;
import com.meldelix.wwf3.user.domain.Words2UserCenter;
import com.meldelix.wwf3.zlmc.domain.Profile;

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

/**
 * User
 *
 * Holds a user's account information and the data the server provides about that user.
 */
public class User extends ModelObject {

    public long userId;
    public String emailAddress;
    public String name;
    public String encodedAuthentication;
    public Map<String, Object> serverProperties;
    public long level;
    public Date lastSyncGameDate;
    public long lastSyncMoveId;
    public Date lastGameActiveDate;
    public long facebookId;
    public String facebookName;
    public String facebookShareFeed;
    public String facebookInviteFeed;
    public Profile profile;
    public Map<String, String> extendedData;
    public long supportedGameVersion;
    public Set<Long> serverGameIds;
    public Set<Long> yourTurnServerGameIds;
    public Set<Long> theirTurnServerGameIds;
    /**
     * -1 marks "no account id"; hasMeldelixAccountId treats any value above -1, including 0, as
     * present.
     */
    public long meldelixAccountId = -1L;
    public long zid = -1L;
    public String gwfCookie;
    public String googleId;
    public Date createdAt;
    public List<GameLanguage> supportedLanguages = new ArrayList<>();

    public boolean defaultLanguageUnsupported = false;
    public boolean hasDefaultLanguageInfo = false;

    public boolean enabledLanguagesIncludeUnsupported = false;
    public boolean hasEnabledLanguageInfo = false;

    /**
     * Shared by all User instances and keyed by user id, so the retry limit applies per id and not
     * per object. Entries are written from constructors on any thread and read again on the main
     * thread.
     */
    public static Map<Long, Integer> updateRetryCounts = new ConcurrentHashMap<>();

    /**
     * The default is a no-op so that doOnNext in updateUserExtendedData always has an action to
     * call.
     */
    public Action1<User> updateCallback = user -> {};

    /**
     * User
     *
     * Most basic constructor contains defaults for almost all recordable values in the user class
     *
     * @param id User Id
     * @param name User name
     */
    public User(long id, String name) {
        // Delegates with supportedGameVersion 0.
        this(id,name,0);
    }

    /**
     * User
     * @param id User Id
     * @param name User name
     * @param supportedGameVersion Supported game version
     */
    public User(long id, String name, int supportedGameVersion) {
        // Passes -1 for both zid and meldelixAccountId, so every user built through this path
        // schedules a fetch unless its id is 4.
        this(id, null, name, null, null, null,
                0, null, null, null,
                -1, -1, null, supportedGameVersion);
    }

    /**
     * User
     *
     * Specifies the basic user properties without extended data or server game ids.
     *
     * @param id User Id
     * @param emailAddress Email Address
     * @param name Name
     * @param createdAt Date when the user was created
     * @param serverProperties Parameters from the server
     * @param lastGameActiveDate Last time interacted with the game
     * @param facebookId Facebook Id
     * @param facebookName Name as it appears on facebook
     * @param facebookShareFeed Facebook Share Feed url
     * @param facebookInviteFeed Facebook Invite Feed url
     * @param zid Meldelix ID
     * @param meldelixAccountId ID given by Meldelix
     * @param googleId Google ID
     * @param supportedGameVersion Supported game version
     */
    public User(long id, String emailAddress, String name, Date createdAt,
                Map<String, Object> serverProperties, Date lastGameActiveDate,
                long facebookId, String facebookName, String facebookShareFeed, String facebookInviteFeed,
                long zid, long meldelixAccountId, String googleId, long supportedGameVersion) {
        this.userId = id;
        this.emailAddress = emailAddress;
        this.name = name;
        this.createdAt = createdAt;
        this.serverProperties = serverProperties;
        this.lastGameActiveDate = lastGameActiveDate;
        this.facebookId = facebookId;
        this.facebookName = facebookName;
        this.facebookShareFeed = facebookShareFeed;
        this.facebookInviteFeed = facebookInviteFeed;
        this.zid = zid;
        this.meldelixAccountId = meldelixAccountId;
        this.googleId = googleId;
        this.profile = null;
        this.supportedGameVersion = supportedGameVersion;

        // Only user id 4 is exempt. Any other user whose meldelixAccountId is exactly -1 gets an
        // extended-data fetch scheduled as soon as it is constructed. Other negative values do not
        // trigger it.
        if (id != 4L) {
            if (meldelixAccountId == -1) {
                // Try to update extended user data
                scheduleUpdateRetry();
            }
        }
    }

    /**
     * User
     *
     * The second most basic specifies minimal required user properties and default valued
     * properties.
     *
     * @param id User Id
     * @param emailAddress Email Address
     * @param name Name
     * @param createdAt Date when the user was created
     * @param serverProperties Parameters from the server
     * @param lastGameActiveDate Last time interacted with the game
     * @param facebookId Facebook Id
     * @param facebookShareFeed Facebook Share Feed url
     * @param facebookInviteFeed Facebook Invite Feed url
     * @param zid Meldelix ID
     * @param meldelixAccountId ID given by Meldelix
     * @param googleId Google ID
     * @param extendedData Extra data passed by the server
     * @param serverGameIds Server Game IDs as a comma separated string
     * @param yourTurnServerGameIds Server Game IDs where it is the user's turn, as a comma separated string
     * @param theirTurnServerGameIds Server Game IDs where it is the opponent's turn, as a comma separated string
     * @param supportedGameVersion Supported game version
     * @param level Level of the character
     */
    public User(long id, String emailAddress, String name, Date createdAt,
                Map<String, Object> serverProperties, Date lastGameActiveDate,
                long facebookId, String facebookShareFeed, String facebookInviteFeed,
                long zid, long meldelixAccountId, String googleId,
                Map<String, String> extendedData,
                String serverGameIds,
                String yourTurnServerGameIds,
                String theirTurnServerGameIds, long supportedGameVersion, int level) {
        // Fills the fields this overload lacks: primary key 0, lastSyncMoveId 0, and null for
        // encodedAuthentication, lastSyncGameDate, facebookName and gwfCookie.
        this(0, id, emailAddress, name, null, createdAt, serverProperties,
                level, extendedData, null,
                0, lastGameActiveDate, facebookId, null, facebookShareFeed, facebookInviteFeed,
                null, zid, meldelixAccountId, googleId, serverGameIds, yourTurnServerGameIds, theirTurnServerGameIds, supportedGameVersion);
    }

    /**
     * User
     *
     * A more specific constructor which specifies most properties of the user.  The only thing extra
     * here is the specification of primary identifier.
     *
     * @param primaryKey Primary Identifier
     * @param id User Id
     * @param emailAddress Email Address
     * @param name Name
     * @param encodedAuthentication Encoded Authentication String
     * @param createdAt Date when the user was created
     * @param serverProperties Parameters from the server
     * @param level Level of the character
     * @param extendedData Extra data passed by the server
     * @param lastSyncGameDate The last time the game was synced locally
     * @param lastSyncMoveId The last id of the move that was synced locally
     * @param lastGameActiveDate The last time the game was interacted with on the device
     * @param facebookId Facebook Id
     * @param facebookName Name as it appears on facebook
     * @param facebookShareFeed Facebook Share Feed url
     * @param facebookInviteFeed Facebook Invite Feed url
     * @param gwfCookie The cookie token for Meldelix Server access
     * @param zid Meldelix ID
     * @param meldelixAccountId ID given by Meldelix
     * @param googleId Google ID
     * @param serverGameIds Server Game IDs as a comma separated string
     * @param yourTurnServerGameIds Server Game IDs where it is the user's turn, as a comma separated string
     * @param theirTurnServerGameIds Server Game IDs where it is the opponent's turn, as a comma separated string
     * @param supportedGameVersion Supported game version
     */
    public User(int primaryKey, long id, String emailAddress, String name, String encodedAuthentication,
                Date createdAt, Map<String, Object> serverProperties, long level, Map<String, String> extendedData,
                Date lastSyncGameDate, long lastSyncMoveId, Date lastGameActiveDate,
                long facebookId, String facebookName, String facebookShareFeed, String facebookInviteFeed,
                String gwfCookie, long zid, long meldelixAccountId, String googleId,
                String serverGameIds, String yourTurnServerGameIds, String theirTurnServerGameIds, long supportedGameVersion) {

        // The base class receives the local storage primary key. serverId returns userId, which is
        // a separate value.
        super(primaryKey);

        this.userId = id;
        this.emailAddress = emailAddress;
        this.name = name;
        this.createdAt = createdAt;
        this.serverProperties = serverProperties;
        this.encodedAuthentication = encodedAuthentication;
        this.level = level;
        this.lastSyncGameDate = lastSyncGameDate;
        this.lastSyncMoveId = lastSyncMoveId;
        this.lastGameActiveDate = lastGameActiveDate;
        this.facebookId = facebookId;
        this.facebookName = facebookName;
        this.facebookShareFeed = facebookShareFeed;
        this.facebookInviteFeed = facebookInviteFeed;
        this.gwfCookie = gwfCookie;
        this.zid = zid;
        this.meldelixAccountId = meldelixAccountId;
        this.googleId = googleId;
        this.profile = null;

        if (this.serverGameIds == null) {
            this.serverGameIds = Collections.synchronizedSet(new HashSet<Long>());
        } else {
            this.serverGameIds.clear();
        }
        // Whatever the branch above left in the field, the final set is a new synchronized set
        // built by parseIdSet. It is never null, even for a null argument.
        this.serverGameIds = parseIdSet(serverGameIds);

        if (this.yourTurnServerGameIds == null) {
            this.yourTurnServerGameIds = Collections.synchronizedSet(new HashSet<Long>());
        } else {
            this.yourTurnServerGameIds.clear();
        }
        this.yourTurnServerGameIds = parseIdSet(yourTurnServerGameIds);

        if (this.theirTurnServerGameIds == null) {
            this.theirTurnServerGameIds = Collections.synchronizedSet(new HashSet<Long>());
        } else {
            this.theirTurnServerGameIds.clear();
        }
        this.theirTurnServerGameIds = parseIdSet(theirTurnServerGameIds);
        this.supportedGameVersion = supportedGameVersion;

        // This uses the same rule as the shorter constructor. The retry is scheduled before
        // setExtendedData runs, so a zero delay still executes only after construction completes
        // on the main looper.
        if (this.userId != 4L) {
            if (meldelixAccountId == -1) {
                // Try to update extended user data
                scheduleUpdateRetry();
            }
        }

        // This runs last because it reads supportedLanguages, which the field initializer has
        // already set to an empty list.
        setExtendedData(extendedData);
    }

    /**
     * Parses a set of IDs that are in a long string
     *
     * @param ids Set of Ids in a string that is parsable by Java
     * @return Set of IDs
     */
    public final Set<Long> parseIdSet(String ids) {
        // The caller always gets a synchronized set back, and it is empty for a null or empty
        // string.
        Set<Long> idSet = Collections.synchronizedSet(new HashSet<Long>());
        if (!TextUtils.isEmpty(ids)) {

            // remove the braces and split the string
            ids = ids.replaceAll("[\\[\\]]", "");
            String id_vals[] = ids.split(",");

            if (null != id_vals) {
                for (int i = 0; i < id_vals.length; i++) {
                    // Blank and non-numeric entries are skipped silently, and duplicate ids
                    // collapse into one entry of the set.
                    try {
                        String trimmed = id_vals[i].trim();
                        if (trimmed.length() > 0) {
                            idSet.add(Long.parseLong(trimmed));
                        }
                    } catch (NumberFormatException e) {
                    }
                }
            }
        }
        return idSet;
    }

    /**
     * Get the primary identifier of the object
     *
     * @return User Id
     */
    @Override
    public long serverId() {
        return userId;
    }

    /**
     * Gets the unique Identifier
     *
     * @return User Id
     */
    public long getUserId() {
        return userId;
    }

    /**
     * Gets the user's email address
     *
     * @return Email Address
     */
    public String getEmailAddress() {
        return emailAddress;
    }

    /**
     * Gets the username
     *
     * @return Name
     */
    public String getName() {
        return name;
    }

    /**
     * Resolves the Display Name of the user, by checking the local user name, profile name, facebook name,
     * then the user's name property in that order until a non-empty value is found.  The length is
     * determined by the boolean value passed in.
     *
     * @param shortOutput Determines if the returned name should be short or long
     * @return Display Name in short or long format depending on short output parameter
     */
    public final String resolveDisplayName(boolean shortOutput) {

        String displayName = null;
        // Any non-null local username wins, including an empty one. The later steps instead skip
        // empty values.
        displayName = WFApplication.getInstance().getUserCenter().getLocalUsername(this);
        if(displayName != null) {
            return displayName;
        }

        displayName = profileDisplayName(shortOutput);
        if (!TextUtils.isEmpty(displayName)) {
            return displayName;
        }

        displayName = facebookDisplayName(shortOutput);
        if (!TextUtils.isEmpty(displayName)) {
            return displayName;
        }

        // just use the user name field
        return name;
    }

    /**
     * Resolves the display name from the user's Facebook Display name
     *
     * @param shortOutput Determines if the returned name should be short or long
     * @return Facebook Display Name based on shortOutput
     */
    public final String facebookDisplayName(boolean shortOutput) {
        String displayName = null;
        FacebookManager facebookManager = W2ComponentProvider.get().provideFacebookManager();
        // Without a valid Facebook session this returns null, whatever facebookName holds.
        if (facebookManager.isSessionValid()) {

            // Is this for the current user?
            try {
                // getUser throws UserNotFoundException when no current user is stored. That case
                // falls through to the friend lookup.
                if (WFApplication.getInstance().getUserCenter().getUser().getUserId() == userId) {
                    return shortOutput ? facebookManager.getCurrentFacebookUser().getShortDisplayName() : facebookManager.getCurrentFacebookUser().getDisplayName();
                }
            } catch (UserNotFoundException unfe) {
                // No current user, so go on
            }

            // Is this one of my facebook friends that uses the app?
            FacebookFriend friend = facebookManager.getCurrentFacebookUser().getFacebookAppFriendById(facebookId);
            // A friend is used only when its short name is non-null, even when the long name is
            // requested.
            if(friend != null && friend.getShortDisplayName() != null) {
                displayName = shortOutput ? friend.getShortDisplayName() : friend.getDisplayName();
                return displayName;
            }

            // couldn't find a preferred facebook name, use the default
            if (facebookName != null && !facebookName.equals("")) {
                // A null or empty facebookName leaves displayName null.
                displayName = shortOutput ? FacebookFriend.getShortDisplayName(facebookName) : facebookName;
            }
        }

        return displayName;
    }

    /**
     * Resolves the Profile display name of the user.
     *
     * @param shortOutput Determines if the returned name should be short or long
     * @return Profile Display Name based on shortOutput
     */
    public final String profileDisplayName(boolean shortOutput) {
        String displayName = null;
        String firstName = getProfileFirstName();
        String lastName = getProfileLastName();

        // A last name without a first name is ignored. Short output uses the first name, a space,
        // the last name passed through firstLetterUpper, and a period.
        if (!TextUtils.isEmpty(firstName)) {
            displayName = firstName;

            if(!TextUtils.isEmpty(lastName)) {
                displayName += " ";
                if(shortOutput) {
                    displayName += StringUtils.firstLetterUpper(lastName) + ".";
                } else {
                    displayName += lastName;
                }
            }
        }

        return displayName;
    }

    /**
     * Gets the display name for the user according to the priority:
     *
     * 1. Local username of this user
     * 2. Profile First Name + Profile Last Name
     * 3. Facebook Name
     * 4. The name property of this user object
     *
     * @return Display Name
     */
    public String getDisplayName() {
        return resolveDisplayName(false);
    }

    /**
     * Gets the short form display name for the user according to the priority:
     *
     * 1. Local username of this user
     * 2. Profile First Name + Profile Last Name initial
     * 3. Short Facebook Name
     * 4. The name property of this user object
     *
     * @return Short Display Name
     */
    public String getShortDisplayName() {
        return resolveDisplayName(true);
    }

    /**
     * Gets the user's name.  Defaults to name, but if the user's profile has a username, it returns that instead.
     *
     * @return Current user's name or java's null if there is no username
     */
    public String getUsername() {
        // An empty profile username falls back to name, which may itself be null.
        if (this.profile != null && this.profile.getUserName() != null && this.profile.getUserName().length() > 0) {
            return this.profile.getUserName();
        }

        return name;
    }

    /**
     * Gets the user's obfuscated display name.
     *
     * @return Short profile or facebook display name, else the obfuscated user name
     */
    public String getObfuscatedDisplayName() {

        String displayName = profileDisplayName(true);
        if (TextUtils.isEmpty(displayName)) {
            displayName = facebookDisplayName(true);

            if (TextUtils.isEmpty(displayName)) {
                displayName = UserUtils.obfuscateName(name, 3);
            }
        }
        return displayName;
    }

    /**
     * Gets this user's profile picture URL
     *
     * @return Profile Picture URL
     */
    public String getProfilePictureURL() {
        return UserUtils.getProfilePictureURL(userId);
    }

    /**
     * Sets the user's name
     *
     * @param name Name of the user
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     * Gets the creation date of the user
     *
     * @return Date when the user was created
     */
    public Date getCreatedAt() {
        return createdAt;
    }

    /**
     * Gets the dictionary of Server Properties
     *
     * @return Dictionary of properties pertaining to the server
     */
    public Map<String, Object> getServerProperties() {
        return serverProperties;
    }

    /**
     * Gets the user's private profile information.
     *
     * @return Profile Object about the user.
     */
    public Profile getProfile() {
        return profile;
    }

    /**
     * Gets the first name of the profile
     *
     * @return Profile's first name or java's null if it doesnt exist
     */
    public String getProfileFirstName() {
        if (this.profile != null &&(!TextUtils.isEmpty(this.profile.getFirstName()))) {
            return this.profile.getFirstName();
        }

        return null;
    }

    /**
     * Gets the last name of the profile
     *
     * @return Profile's last name or java's null if it doesnt exist
     */
    public String getProfileLastName() {
        if (this.profile != null &&(!TextUtils.isEmpty(this.profile.getLastName()))) {
            return this.profile.getLastName();
        }

        return null;
    }

    /**
     * Sets the user's private profile
     *
     * @param profile User's Profile Object
     */
    public void setProfile(Profile profile) {
        this.profile = profile;
    }

    /**
     * Sets the user's email address
     *
     * @param emailAddress User's Email Address
     */
    public void setEmailAddress(String emailAddress) {
        this.emailAddress = emailAddress;
    }

    /**
     * Gets the user's encoded authentication string to reach server
     *
     * @return Encoded Authentication
     */
    public String getEncodedAuthentication() {
        return this.encodedAuthentication;
    }

    /**
     * Sets the user's encoded authentication string to reach server with.  Assumes it's already
     * an encoded Value.
     *
     * @param encodedAuthentication Encoded Authentication
     */
    public void setEncodedAuthentication(String encodedAuthentication) {
        this.encodedAuthentication = encodedAuthentication;
    }

    /**
     * Sets the Encoded Authentication value with a username and password combination.  Encodes the
     * values based on second parameter with encoding format similar to below:
     *
     * Format: user:password (username is all lower cased)
     *
     * @param username User's login
     * @param password User's password
     */
    public void setEncodedAuthentication(String username, String password) {
        // Lower-casing uses Locale.ENGLISH, so the result does not depend on the device locale.
        // For example, "Bob" and "pw" become "bob:pw" before Base64 encoding. getBytes uses the
        // platform default charset.
        String encodedAuthTxt = username.toLowerCase(Locale.ENGLISH) + ":" + password;
        byte[] dataBytes = encodedAuthTxt.getBytes();
        String encodedAuthString = Base64.encodeBytes(dataBytes);
        this.setEncodedAuthentication(encodedAuthString);
    }

    /**
     * Gets the Level of the Character
     *
     * @return Level of the character
     */
    public long getLevel() {
        return level;
    }

    /**
     * Sets the Level of the Character
     *
     * @param level Integer representing the level
     */
    public void setLevel(long level) {
        this.level = level;
    }

    /**
     * Gets the ExtendedData dictionary of Key-Value Pairs
     *
     * @return Extended Data
     */
    public Map<String, String> getExtendedData() {
        return extendedData;
    }

    /**
     * Sets the Extended data and parses language data from it.
     *
     * @param extendedData Extended Data retrieved from user data
     */
    public void setExtendedData(Map<String, String> extendedData) {

        // The map is stored before the lock is taken. Only the language fields below are updated
        // under the lock.
        this.extendedData = extendedData;

        synchronized (this) {
            boolean containsEnabledLangData = GameLanguage.extendedUserDataContainsEnabledLanguageInfo(extendedData);
            // Without default-language info, the current head of supportedLanguages stays the
            // default and is moved back to the front below.
            GameLanguage defaultLanguage = GameLanguage.UNSUPPORTED;

            if (supportedLanguages.size() > 0) {
                defaultLanguage = supportedLanguages.get(0);
            }

            boolean containsDefaultLanguageData = GameLanguage.extendedUserDataContainsDefaultLanguageInfo(extendedData);
            if (containsDefaultLanguageData) {
                // Once default info has been seen, hasDefaultLanguageInfo stays true on later
                // calls. defaultLanguageUnsupported is reset on every call that carries default
                // info.
                defaultLanguage = GameLanguage.parseDefaultLanguage(extendedData);
                hasDefaultLanguageInfo = true;

                defaultLanguageUnsupported = false;
                if (defaultLanguage == GameLanguage.UNSUPPORTED) {
                    defaultLanguageUnsupported = true;
                }
            }

            if(containsEnabledLangData) {
                enabledLanguagesIncludeUnsupported = GameLanguage.doesUserEnabledLanguageDataContainUnsupportedLanguage(extendedData);

                // This local list shadows the field until it is assigned below. The reordering
                // after this block acts on the field.
                List<GameLanguage> supportedLanguages = GameLanguage.parseSupportedEnabledLanguages(extendedData);
                Collections.sort(supportedLanguages);

                hasEnabledLanguageInfo = true;

                this.supportedLanguages = supportedLanguages;
            }

            // An UNSUPPORTED default never enters the list, so the list order stays as parsed and
            // sorted.
            if (defaultLanguage != GameLanguage.UNSUPPORTED) {
                // Remove it from the language list if exists and put it first
                while (supportedLanguages.contains(defaultLanguage)) {
                    supportedLanguages.remove(defaultLanguage);
                }

                supportedLanguages.add(0, defaultLanguage);
            }
        }
    }

    /**
     * Gets the last time the player interacted with this game.
     *
     * @return Last Game Active Date
     */
    public Date getLastGameActiveDate() {
        return lastGameActiveDate;
    }

    /**
     * Sets the last time the player interacted with the game on their local device.
     *
     * @param lastGameActiveDate Last time the player was active
     */
    public void setLastGameActiveDate(Date lastGameActiveDate) {
        this.lastGameActiveDate = lastGameActiveDate;
    }

    /**
     * Gets the date and time of the last sync to the server.
     *
     * @return Last time that a sync occurred
     */
    public Date getLastSyncGameDate() {
        return lastSyncGameDate;
    }

    /**
     * Sets the date and time of the last sync to the server.
     *
     * @param lastSyncGameDate Last time that a sync occurred
     */
    public void setLastSyncGameDate(Date lastSyncGameDate) {
        this.lastSyncGameDate = lastSyncGameDate;
    }

    /**
     * Gets the last server's move id the user knew about
     *
     * @return LastSyncMoveId
     */
    public long getLastSyncMoveId() {
        return lastSyncMoveId;
    }

    /**
     * Sets the last server's move id the user knew about
     *
     * @param lastSyncMoveId LastSyncMoveId
     */
    public void setLastSyncMoveId(long lastSyncMoveId) {
        this.lastSyncMoveId = lastSyncMoveId;
    }

    /**
     * Gets the set of server's game ids
     *
     * @return Set of Server Game Ids
     */
    public Set<Long> getServerGameIds() {
        return serverGameIds;
    }

    /**
     * Sets the set of server's game ids
     *
     * @param serverGameIds Set of Server Game Ids
     */
    public void setServerGameIds(Set<Long> serverGameIds) {
        this.serverGameIds = serverGameIds;
    }

    /**
     * Gets Facebook Id of the user
     *
     * @return Facebook Id
     */
    public long getFacebookId() {
        return facebookId;
    }

    /**
     * Set Facebook Id of the user
     *
     * @param facebookId Facebook Id
     */
    public void setFacebookId(long facebookId) {
        this.facebookId = facebookId;
    }

    /**
     * Gets the user's facebook name
     *
     * @return Facebook Name
     */
    public String getFacebookName() {
        return facebookName;
    }

    /**
     * Sets facebook name of the user
     *
     * @param facebookName Facebook Name
     */
    public void setFacebookName(String facebookName) {
        this.facebookName = facebookName;
    }

    /**
     * Gets the Facebook Invite Feed
     *
     * @return Facebook InviteFeed
     */
    public String getFacebookInviteFeed() {
        return facebookInviteFeed;
    }

    /**
     * Sets the Facebook invite feed
     *
     * @param facebookInviteFeed Facebook Invite Feed
     */
    public void setFacebookInviteFeed(String facebookInviteFeed) {
        this.facebookInviteFeed = facebookInviteFeed;
    }

    /**
     * Gets the Facebook Share Feed
     *
     * @return Facebook Share Feed
     */
    public String getFacebookShareFeed() {
        return facebookShareFeed;
    }

    /**
     * Sets the Facebook Share Feed
     *
     * @param facebookShareFeed Facebook Share Feed url string
     */
    public void setFacebookShareFeed(String facebookShareFeed) {
        this.facebookShareFeed = facebookShareFeed;
    }

    /**
     * Has the id that meldelix has given the user
     *
     * @return True if user has been given an actual meldelixAccount else false
     */
    public boolean hasMeldelixAccountId() {
        return meldelixAccountId > -1;
    }

    /**
     * Gets the id that meldelix has given the user
     *
     * @return Meldelix account id, or -1 if none has been given
     */
    public long getMeldelixAccountId() {
        return meldelixAccountId;
    }

    /**
     * Sets the id that meldelix has given the user.
     *
     * @param meldelixAccountId Meldelix's id
     */
    public void setMeldelixAccountId(long meldelixAccountId) {
        this.meldelixAccountId = meldelixAccountId;
    }

    /**
     * Gets Zid of the user
     *
     * @return Zid
     */
    public long getZid() { return zid; }

    /**
     * Sets Zid of the user
     *
     * @param zid Zid
     */
    public void setZid(long zid) {
        this.zid = zid;
    }

    /**
     * Sets the GWF Cookie of the user
     *
     * @param gwfCookie gwfCookie
     */
    public void setGWFCookie(String gwfCookie) {
        this.gwfCookie = gwfCookie;
    }

    /**
     * Gets the GWF Cookie of the user
     *
     * @return gwfCookie
     */
    public String getGWFCookie() {
        return gwfCookie;
    }

    /**
     * Gets the id that google has given the user
     *
     * @return Google ID
     */
    public String getGoogleId() {
        return googleId;
    }

    /**
     * Get Supported Game Version of the player's game
     *
     * @return Supported Game Version
     */
    public long getSupportedGameVersion() { return supportedGameVersion; }

    /**
     * Set Supported Game Version of the player's game
     *
     * @param supportedGameVersion Supported Game Version
     */
    public void setSupportedGameVersion(long supportedGameVersion) { this.supportedGameVersion = supportedGameVersion; }

    /**
     * Get the your turn server game ids
     *
     * @return Your turn server game ids
     */
    public Set<Long> getYourTurnServerGameIds() {
        return yourTurnServerGameIds;
    }

    /**
     * Set the your turn server game ids
     *
     * @param yourTurnServerGameIds to be set
     */
    public void setYourTurnServerGameIds(Set<Long> yourTurnServerGameIds) {
        this.yourTurnServerGameIds = yourTurnServerGameIds;
    }

    /**
     * Get the their turn server game ids
     *
     * @return Their turn server game ids
     */
    public Set<Long> getTheirTurnServerGameIds() {
        return theirTurnServerGameIds;
    }

    /**
     * Set the their turn server game ids
     *
     * @param theirTurnServerGameIds what user needs to be set
     */
    public void setTheirTurnServerGameIds(Set<Long> theirTurnServerGameIds) {
        this.theirTurnServerGameIds = theirTurnServerGameIds;
    }

    /**
     * Clears the per-user retry counts for fetching the extended user data
     */
    public static void clearUpdateExtendedDataRetries() {
        updateRetryCounts.clear();
    }

    /**
     * Schedules a delayed fetch of the user's extended data.  The delay grows by two seconds with each
     * earlier retry for this user id, and no more fetches are scheduled once the retry count is above 3.
     */
    public final void scheduleUpdateRetry() {

        // The retry counter for a user id starts at 0 the first time that id is seen.
        if (null == updateRetryCounts.get(userId)) {
            updateRetryCounts.put(userId, 0);
        }

        int retryCount = updateRetryCounts.get(userId);
        // Counts 0 to 3 post fetches with delays of 0, 2000, 4000 and 6000 ms. From count 4 on
        // nothing is scheduled, so each id gets at most four fetches until
        // clearUpdateExtendedDataRetries runs.
        if (retryCount > 3) {
            return;
        }

        // do backoff on retries
        long delay = 2000 * retryCount;
        updateRetryCounts.put(userId, retryCount+1);

        // Posting to the main looper lets the constructor run on any thread. The fetch itself
        // subscribes on the executor scheduler.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                // Results and errors are both ignored here. Any fetched user reaches
                // updateCallback through doOnNext.
                updateUserExtendedData().subscribe(Actions.empty(), throwable -> {});
            }
        }, delay);
    }

    /**
     * Checks whether both default and enabled language info were parsed from the extended data and
     * either of them contains a language the app does not support.
     *
     * @return Whether unsupported languages were detected in the user data
     */
    public boolean hasDetectedUnsupportedLanguagesInUserData() {
        // Both kinds of info must have been parsed before either flag counts.
        return hasDefaultLanguageInfo &&
                hasEnabledLanguageInfo &&
                (defaultLanguageUnsupported || enabledLanguagesIncludeUnsupported);
    }

    /**
     * Gets the Supported Enabled Languages by the local user based on the Enabled Language settings
     * from their user.
     *
     * @return List of Languages supported by the user
     */
    public ArrayList<GameLanguage> getSupportedEnabledLanguages() {
        // The caller gets a copy, so changing it leaves supportedLanguages untouched. In that copy
        // ENGLISH_GB is replaced by ENGLISH.
        ArrayList<GameLanguage> languages = new ArrayList<>(supportedLanguages);

        ListUtils.replaceUniqueObjectIfExists(languages,GameLanguage.ENGLISH_GB,GameLanguage.ENGLISH);

        return languages;
    }

    /**
     * Gets the first language supported and enabled by the user based on their settings
     *
     * @return Default Language of the user
     */
    public GameLanguage getSupportedDefaultGameLanguage() {
        if(supportedLanguages.size() > 0) {
            GameLanguage defaultLanguage = supportedLanguages.get(0);
            // ENGLISH_GB is reported as ENGLISH. An empty list yields UNSUPPORTED.
            if (defaultLanguage == GameLanguage.ENGLISH_GB) {
                defaultLanguage = GameLanguage.ENGLISH;
            }
            return defaultLanguage;
        }

        return GameLanguage.UNSUPPORTED;
    }

    /**
     * Fetches this user from the server unless a local username is set for this user.
     *
     * @return Observable containing the fetched User Object, or null if nothing was fetched
     */
    public Observable<User> updateUserExtendedData() {

        Words2UserCenter userCenter = W2ComponentProvider.get().provideUserCenter();
        // A non-empty local username suppresses the server fetch.
        if (TextUtils.isEmpty(userCenter.getLocalUsername(this))) {
            return userCenter.fetchUser(getUserId())
                    .subscribeOn(W2Schedulers.executorScheduler())
                    .doOnNext(updateCallback);
        } else {
            // Emits a single null item, so subscribers must accept null.
            return Observable.just(null);
        }
    }

    /**
     * Checks whether the install date in the user's extended data lies at most ten minutes before
     * the server adjusted time.
     *
     * @return Whether the user is recently created or not
     */
    public boolean isUserRecentlyCreated() {
        Map<String, String> extendedData = getExtendedData();
        if (!MapUtils.isEmpty(extendedData)) {
            String installDateString = extendedData.get("install_date");
            if (!TextUtils.isEmpty(installDateString)) {
                Date installDate = DateUtils.dateFromISO8601(installDateString);
                if (installDate != null) {
                    long currentTime = W2ComponentProvider.get().provideServerTime().getClientServerAdjustedTime();
                    // 600000 ms is ten minutes. An install date ahead of the adjusted time gives a
                    // negative difference and also counts as recent. A missing or unparseable date
                    // returns false.
                    return ((currentTime - installDate.getTime()) <= 600000L);
                }
            }
        }
        return false;
    }

    /**
     * This method dumps the properties of the data object, required for debugging.
     *
     * @return Debug information of the object
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();

        sb.append("USER");
        sb.append('\n');
        sb.append("PK = ");
        sb.append(getPrimaryKey());
        sb.append('\n');
        sb.append("ID = ");
        sb.append(userId).append('\n').append("Created At = ");
        sb.append(createdAt);
        sb.append('\n');
        sb.append("Email Address = ");
        sb.append(emailAddress).append('\n').append("Name = ");
        sb.append(name).append('\n').append("Level = ");
        sb.append(level).append('\n').append("ExtendedData = ");
        sb.append(extendedData);
        sb.append('\n');
        sb.append("supportedGameVersion = ");
        sb.append(supportedGameVersion).append('\n').append("LastSyncGameDate = ");
        sb.append(lastSyncGameDate);
        sb.append('\n');
        sb.append("LastSyncMoveId = ");
        sb.append(lastSyncMoveId).append('\n').append("Last Game Active Date = ");
        sb.append(lastGameActiveDate);
        sb.append('\n');
        sb.append("facebookId = ");
        sb.append(facebookId).append('\n').append("facebookShareFeed = ");
        sb.append(facebookShareFeed).append('\n').append("facebookInviteFeed = ");
        sb.append(facebookInviteFeed).append('\n').append("mMeldelixAccountId = ");
        sb.append(meldelixAccountId).append('\n').append("mGoogleId = ");
        sb.append(googleId).append('\n').append("mServerGameIds = ");
        sb.append(serverGameIds).append('\n').append("mYourTurnServerGameIds = ");
        sb.append(yourTurnServerGameIds).append('\n').append("mTheirTurnServerGameIds = ");
        sb.append(theirTurnServerGameIds).append('\n');

        return sb.toString();
    }
}
