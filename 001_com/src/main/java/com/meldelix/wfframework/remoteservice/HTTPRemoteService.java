/*
 * Serves the IRemoteService contract by handing each request to one of thirteen injected network
 * providers. The caller's callback is passed straight through, so results and errors arrive only
 * through that callback. The constructor stores the providers and the Facebook manager. init must
 * then run: it records the client credentials and the platform id that getZLiveSSOToken and
 * getGWFToken send, seeds WFCookieJar with the user center's current user, and marks Facebook as
 * attached when the Facebook manager holds a valid session. The Context and ThreadMode arguments
 * are never forwarded, and every int-returning method returns 0 once its request is handed off,
 * whatever the outcome.
 */
package com.meldelix.wfframework.remoteservice;

import com.meldelix.wwf3.base.remoteservice.ThreadMode;
import com.meldelix.wfframework.block.BlockUsersManager;
import com.meldelix.zlive.ZLiveSSO;
import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.v4.util.LongSparseArray;

import com.meldelix.toybox.facebook.FacebookManager;
import com.meldelix.wfframework.WFApplication;
import com.meldelix.wfframework.block.BlockUsersManager.BlockUserData;
import com.meldelix.wfframework.datamodel.ChatMessage;
import com.meldelix.wfframework.datamodel.DiscoverData;
import com.meldelix.wfframework.datamodel.Game;
import com.meldelix.wfframework.datamodel.Game.CreateType;
import com.meldelix.wfframework.datamodel.Game.GameLanguage;
import com.meldelix.wfframework.datamodel.Game.SubCreateType;
import com.meldelix.wfframework.datamodel.Move;
import com.meldelix.wfframework.datamodel.ReactNoTurnSuggestedFriend;
import com.meldelix.wfframework.datamodel.RecentFromDeviceId;
import com.meldelix.wfframework.datamodel.User;
import com.meldelix.wfframework.datamodel.UserData;
import com.meldelix.wfframework.datamodel.WFRivalryStats;
import com.meldelix.wfframework.exception.UserNotFoundException;
import com.meldelix.wfframework.network.WFCookieJar;
import com.meldelix.wfframework.network.auth.AuthProvider;
import com.meldelix.wfframework.network.chat.ChatProvider;
import com.meldelix.wfframework.network.config.ConfigProvider;
import com.meldelix.wfframework.network.game.GameData;
import com.meldelix.wfframework.network.game.GameProvider;
import com.meldelix.wfframework.network.group.GroupProvider;
import com.meldelix.wfframework.network.inventory.InventoryProvider;
import com.meldelix.words2.inventory.data.UseSwapPlusResult;
import com.meldelix.wfframework.network.move.MoveProvider;
import com.meldelix.wfframework.network.privacy.NetworkAccountProvider;
import com.meldelix.wfframework.network.session.SessionProvider;
import com.meldelix.wfframework.network.stats.StatsProvider;
import com.meldelix.wfframework.network.suggestedwords.SuggestedWordsProvider;
import com.meldelix.wfframework.network.user.UserProvider;
import com.meldelix.wfframework.network.userdata.UserDataProvider;
import com.meldelix.wfframework.remoteservice.command.GetConfigCommandResult;
import com.meldelix.zlive.ZLiveSSO.UserAccountDataObject;

import java.util.Date;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * This connects to WF Server
 */
public abstract class HTTPRemoteService implements IRemoteService {
    private static final String TAG = HTTPRemoteService.class.getSimpleName();
    /**
     * Flag for logged in with facebook
     */
    protected boolean facebookAttached;

    /**
     * Providers for fetching/setting users
     */
    private UserProvider userProvider;

    /**
     * Providers for fetching/setting games
     */
    private GameProvider gameProvider;

    /**
     * Provider for setting/updating moves
     */
    private MoveProvider moveProvider;

    /**
     * Provider for getting stat information
     */
    private StatsProvider statsProvider;

    /**
     * Provider for fetching config information
     */
    private ConfigProvider configProvider;

    /**
     * Provider for getting and setting user data information
     */
    private UserDataProvider userDataProvider;

    /**
     * Provider for fetching groups
     */
    private GroupProvider groupProvider;

    /**
     * Provider handling chats
     */
    private ChatProvider chatProvider;

    /**
     * Provider handling user logins
     */
    private SessionProvider sessionProvider;

    /**
     * Provider for handling authentication related providers
     */
    private AuthProvider authProvider;

    /**
     * Provider for handling user interactions with inventory
     */
    private InventoryProvider inventoryProvider;

    /**
     * Provider for handling network user account related providers ( fetching and blocking users)
     */
    private NetworkAccountProvider networkAccountProvider;

    /**
     * Provider for handling submitting suggested Words
     */
    private SuggestedWordsProvider suggestedWordsProvider;

    /**
     * The manager for the Facebook session
     */
    private FacebookManager facebookManager;

    /**
     * Platform id passed along with token requests
     */
    private int platformId = -1;

    /**
     * Client credentials recorded by init; protected so subclasses can read them, and null until
     * init runs.
     */
    protected String clientId;
    protected String clientSecret;
    /**
     * Set while the app is logging out
     */
    private boolean isLoggingOut = false;

    /**
     * Only stores its arguments and makes no request. None is checked for null, so a null provider
     * surfaces as a NullPointerException only when a method that forwards to it is called, while
     * the Facebook manager must be non-null because init dereferences it.
     */
    public HTTPRemoteService(
            UserProvider userProvider,
            GameProvider gameProvider,
            MoveProvider moveProvider,
            StatsProvider statsProvider,
            ConfigProvider configProvider,
            UserDataProvider userDataProvider,
            GroupProvider groupProvider,
            ChatProvider chatProvider,
            SessionProvider sessionProvider,
            AuthProvider authProvider,
            InventoryProvider inventoryProvider,
            NetworkAccountProvider networkAccountProvider,
            SuggestedWordsProvider suggestedWordsProvider,
            FacebookManager facebookManager) {
        this.facebookManager = facebookManager;
        // Starts false; only init or the setters below turn it on.
        this.facebookAttached = false;
        this.userProvider = userProvider;
        this.gameProvider = gameProvider;
        this.moveProvider = moveProvider;
        this.statsProvider = statsProvider;
        this.configProvider = configProvider;
        this.userDataProvider = userDataProvider;
        this.groupProvider = groupProvider;
        this.chatProvider = chatProvider;
        this.sessionProvider = sessionProvider;
        this.authProvider = authProvider;
        this.inventoryProvider = inventoryProvider;
        this.networkAccountProvider = networkAccountProvider;
        this.suggestedWordsProvider = suggestedWordsProvider;
    }

    /**
     * Subclasses overriding init must call super, or the credentials, the cookie-jar user and the
     * Facebook flag stay unset and platformId stays -1.
     */
    @CallSuper
    @Override
    public void init(Context context, String clientID, String clientSecret, int platformId) {
        this.clientId = clientID;
        this.clientSecret = clientSecret;
        // Replaces the -1 default; getZLiveSSOToken and getGWFToken read it at call time, so a
        // later init call changes what they send.
        this.platformId = platformId;
        // If the user center has a current user, set it as the authenticated user in the cookie jar.
        try {
            // If getUser throws UserNotFoundException the jar keeps whatever user it already had
            // and init carries on to the Facebook check; nothing is logged.
            WFCookieJar.setAuthenticatedUser(WFApplication.getInstance().getUserCenter().getUser());
        } catch (UserNotFoundException e) {
        }

        // If a facebook session is set and valid then set to facebook attached.

        if (facebookManager.getAccessToken() != null && facebookManager.isSessionValid()) {
            // Only ever sets the flag true here; a missing or invalid session leaves it as it was
            // rather than clearing it, so a second init cannot turn it off.
            setFacebookAttached(true);
        }
    }

    /**
     * Overwrites the flag with no checks; isFacebookAttached returns whatever was last set here,
     * by clearFacebookAttached or by init.
     */
    @Override
    public void setFacebookAttached(boolean value) {
        this.facebookAttached = value;
    }

    /**
     * Same effect as setFacebookAttached(false).
     */
    @Override
    public void clearFacebookAttached() {
        this.facebookAttached = false;
    }

    @Override
    public boolean isFacebookAttached() {
        return this.facebookAttached;
    }

    @Override
    public void setIsLoggingOut(boolean isLoggingOut) {
        this.isLoggingOut = isLoggingOut;
    }

    // region UserProvider

    @Override
    public int registerUser(
            Context context,
            String creationSource,
            String localId,
            String deviceId,
            String hardwareId,
            IRemoteServiceCallback<User> remoteService,
            ThreadMode mode) {
        // The provider reports the new user through remoteService; this returns 0 as soon as the
        // request is handed over, so the return value says nothing about success.
        userProvider.registerUser(creationSource, localId, deviceId, hardwareId, remoteService);
        return 0;
    }

    @Override
    public int createWithNoCreds(Context context, IRemoteServiceCallback<User> remoteService, ThreadMode mode) {
        // Asks the user provider to create an account from no credentials at all; the created User
        // comes back through the callback.
        userProvider.createWithNoCreds(remoteService);
        return 0;
    }

    @Override
    public int login(Context context, String creationSource, String localId, IRemoteServiceCallback<User> remoteService, ThreadMode mode) {
        // Logging in goes through the session provider rather than the user provider, with the
        // same creationSource and localId pair that registerUser sends.
        sessionProvider.loginUser(creationSource, localId, remoteService);
        return 0;
    }

    @Override
    public int unregisterPurchase(Context context, IRemoteServiceCallback<Void> remoteService, ThreadMode mode) {
        // Handled by the user provider; the Void callback only signals completion or error.
        userProvider.unregisterPurchase(remoteService);
        return 0;
    }

    // endregion

    // region FBProvider

    @Override
    public int loginFacebookUser(Context context, String token, IRemoteServiceCallback<User> remoteService, ThreadMode mode) {
        // The Facebook token goes to the session provider unchanged; the facebookAttached flag is
        // not touched here, so callers set it themselves on success.
        sessionProvider.loginFacebookUser(token, remoteService);
        return 0;
    }

    @Override
    public int attachFacebookUser(
            Context context,
            String token,
            IRemoteServiceCallback<User> remoteService,
            ThreadMode mode) {
        // Needs an authenticated user already in WFCookieJar, such as the one init copies from the
        // user center; the token argument is not sent anywhere.
        User currentUser = WFCookieJar.getAuthenticatedUser();
        // Re-fetches that user's record by id and delivers it through the caller's callback, so
        // the result is the server's current record of the signed-in user.
        userProvider.fetchUserWithId(currentUser.getUserId(), remoteService);
        return 0;
    }

    // endregion

    // region UserProvider

    @Override
    public int getUser(Context context, String username, IRemoteServiceCallback<User> remoteService, ThreadMode mode) {
        // This overload looks a user up by username; the long overload below looks one up by id,
        // through a different provider call.
        userProvider.fetchUserWithUsername(username, remoteService);
        return 0;
    }

    @Override
    public int getUser(Context context, long userID, IRemoteServiceCallback<User> remoteService, ThreadMode mode) {
        userProvider.fetchUserWithId(userID, remoteService);
        return 0;
    }

    @Override
    public int getFacebookUsers(
            Context context,
            List<Long> facebookIDs,
            IRemoteServiceCallback<List<User>> remoteService,
            ThreadMode mode) {
        // The whole id list goes out in one provider call, and the matching users come back
        // together as one list.
        userProvider.fetchUsersMatchingFbIds(facebookIDs, remoteService);
        return 0;
    }

    @Override
    public int getGWFUsers(
            Context context,
            List<Long> gwfIDs,
            IRemoteServiceCallback<List<User>> remoteService,
            ThreadMode mode) {
        // Same shape as getFacebookUsers, but the ids are matched as GWF ids.
        userProvider.fetchUsersMatchingGwfIds(gwfIDs, remoteService);
        return 0;
    }

    // endregion

    // region StatsProvider

    @Override
    public int getRivalStats(
            Context context,
            List<Long> userIDs,
            boolean filterByCurrentGameType,
            IRemoteServiceCallback<LongSparseArray<WFRivalryStats>> remoteService,
            ThreadMode mode) {
        // Results come back keyed by user id in a LongSparseArray; filterByCurrentGameType is
        // passed through unchanged.
        statsProvider.fetchRivalryStats(userIDs, filterByCurrentGameType, remoteService);
        return 0;
    }

    @Override
    public int getUserStats(
            Context context,
            List<Long> userIds,
            boolean includeFields,
            List<String> fields,
            IRemoteServiceCallback<LongSparseArray<JSONObject>> remoteService,
            ThreadMode mode) {
        // The interface names these two arguments authoritative and keys; they map by position
        // onto includeFields and fields here, and each user's stats arrive as a JSONObject keyed
        // by user id.
        statsProvider.fetchUserStats(userIds, includeFields, fields, remoteService);
        return 0;
    }

    // endregion

    // region UserProvider

    @Override
    public int setEnabledLanguages(
            Context context,
            JSONArray languages,
            long userId,
            IRemoteServiceCallback<Integer> remoteService,
            ThreadMode mode) {
        // The provider takes userId before languages, the reverse of this method's parameter
        // order, so keep the swap if either signature changes.
        userProvider.setEnabledLanguages(userId, languages, remoteService);
        return 0;
    }

    @Override
    public int setDefaultLanguage(
            Context context,
            String language,
            long userId,
            IRemoteServiceCallback<Integer> remoteService,
            ThreadMode mode) {
        // Same swap as setEnabledLanguages: userId first, then the language string. The interface
        // calls this id hash.
        userProvider.setDefaultLanguage(userId, language, remoteService);
        return 0;
    }

    // endregion

    // region GameProvider

    @Override
    public int createGameAgainstUser(
            Context context,
            long userId,
            long opponentId,
            Game.CreateType createType,
            Game.GameLanguage gameLanguage,
            GameData gameData,
            IRemoteServiceCallback<Game> remoteService,
            ThreadMode mode) {
        // The provider wants opponentId before userId, the reverse of this method's order, and
        // null fills the fourth provider parameter, which this method does not expose.
        gameProvider.createGameWithUserId(opponentId, userId, createType, null, gameLanguage, gameData, remoteService);
        return 0;
    }

    @Override
    public int createGameAgainstRandomOpponent(
            Context context,
            Game.CreateType createType,
            Game.GameLanguage gameLanguage,
            Game.SubCreateType subCreateType,
            IRemoteServiceCallback<Game> remoteService,
            ThreadMode mode) {
        // The provider takes subCreateType before gameLanguage, whereas this method lists the
        // language first.
        gameProvider.createGameWithRandomUser(createType, subCreateType, gameLanguage, remoteService);
        return 0;
    }

    @Override
    public int updateGameData(
            Context context,
            long gameId,
            Map<String, String> updateMap,
            IRemoteServiceCallback<Game> remoteService,
            ThreadMode mode) {
        // updateMap is handed over as is; the updated Game arrives through the callback.
        gameProvider.updateGameData(gameId, updateMap, remoteService);
        return 0;
    }

    @Override
    public int setUserInfo(
            Context context,
            long userId,
            String firstName,
            String lastName,
            String birthDate,
            String zipLoc,
            boolean plus,
            IRemoteServiceCallback<Void> remoteService,
            ThreadMode mode) {
        // All profile fields pass through in their declared order; the interface names the userId
        // slot hash and the boolean slot isAfterParty.
        userProvider.setUserInfo(userId, firstName, lastName, birthDate, zipLoc, plus, remoteService);
        return 0;
    }

    // endregion

    @Override
    public int getGame(Context context, int gameId, IRemoteServiceCallback<Game> remoteService, ThreadMode mode) {
        // Fetches one game by id through the game provider.
        gameProvider.fetchGameWithId(gameId, remoteService);
        return 0;
    }

    @Override
    public void serviceSync(
            Context context,
            Date modifiedGamesSince,
            long lastSubscriptionExpirationTimestamp,
            long lastItemExpirationGamesFetchTimestamp,
            IRemoteService.PollType pollType,
            Date gamesFetchedAt,
            List<Long> rematchParentsOfActiveModifiedGames,
            IRemoteServiceCallback<RemoteServiceSyncResult> serviceSyncCallback) {
        // Sync is a game-provider fetch keyed by pollType. The provider takes the item-expiration
        // timestamp before the subscription one, and gamesFetchedAt is not sent. The method
        // returns nothing, so the sync result exists only in serviceSyncCallback.
        gameProvider.fetchGamesWithPollType(pollType, modifiedGamesSince,
                lastItemExpirationGamesFetchTimestamp, lastSubscriptionExpirationTimestamp, rematchParentsOfActiveModifiedGames, serviceSyncCallback);
    }

    @Override
    public void sendMove(
            long gameId,
            long previousMoveId,
            int numSwaps,
            int numTiles,
            int type,
            int submitType,
            String words,
            int score,
            int move_num,
            List<Map<String, Object>> moveData,
            Map<String, String> moveTrackingMap,
            IRemoteServiceCallback<Move> moveCallback) {
        // Every argument is forwarded by position; the interface gives several of these positions
        // other names, so match them by position when editing either side.
        moveProvider.sendMove(gameId,previousMoveId,numSwaps, numTiles, type, submitType, words, score, move_num, moveData, moveTrackingMap, moveCallback);
    }

    @Override
    public void sendSwapPlusPartialMove(
            long gameId,
            int moveNumber,
            int numSwaps,
            String moveData,
            int swapPlusActivated,
            IRemoteServiceCallback<UseSwapPlusResult> callback) {
        // Swap-plus partial moves go through the inventory provider rather than the move provider.
        inventoryProvider.sendSwapPlusPartialMove(gameId, moveNumber, numSwaps, moveData, swapPlusActivated, callback);
    }

    @Override
    public int sendChatMessage(
            Context context,
            String message,
            int idx,
            long gameID,
            long hash,
            IRemoteServiceCallback<ChatMessage> remoteService,
            ThreadMode mode) {
        // message, idx, gameID and hash are forwarded in the same order; the sent ChatMessage
        // comes back through the callback.
        chatProvider.sendChat(message, idx, gameID, hash, remoteService);
        return 0;
    }

    @Override
    public int getUserData(Context context, boolean getGameNotes, IRemoteServiceCallback<UserData> remoteService, ThreadMode mode) {
        // The getGameNotes flag goes to the provider unchanged, and the resulting UserData is
        // reported through the callback.
        userDataProvider.fetchUserData(getGameNotes, remoteService);
        return 0;
    }

    @Override
    public int setCurrentUserData(Context context, Map<String, Object> userData, IRemoteServiceCallback<UserData> remoteService, ThreadMode mode) {
        // The map is sent as given, and the provider answers with the resulting UserData.
        userDataProvider.setUserData(userData, remoteService);
        return 0;
    }

    @Override
    public int getConfig(Context context, IRemoteServiceCallback<GetConfigCommandResult> remoteService, ThreadMode mode) {
        // Config arrives as a GetConfigCommandResult through the callback.
        configProvider.fetchConfig(remoteService);
        return 0;
    }

    @Override
    public int nudgeGame(Context context, long gameID, IRemoteServiceCallback<Void> remoteService, ThreadMode mode) {
        // Nudge is a game-provider request; the Void callback signals only completion or error.
        gameProvider.nudgeGameWithGameId(gameID, remoteService);
        return 0;
    }

    @Override
    public int getZLiveSSOToken(
            Context context,
            IRemoteServiceCallback<ZLiveSSO.UserAccountDataObject> remoteService,
            ThreadMode mode) {
        // Sends the platformId stored by init; before init it is still -1.
        authProvider.getZLiveSSOToken(platformId, remoteService);
        return 0;
    }

    @Override
    public int loginZLiveSSOUser(
            Context context,
            String ssoToken,
            IRemoteServiceCallback<User> remoteService,
            ThreadMode mode) {
        // The SSO token goes to the session provider unchanged, like the Facebook login path.
        sessionProvider.loginZLiveSSOUser(ssoToken, remoteService);
        return 0;
    }

    @Override
    public int getRecentFromDeviceId(
            Context context,
            String deviceID,
            IRemoteServiceCallback<RecentFromDeviceId> remoteService,
            ThreadMode mode) {
        // Passes the device id to the auth provider, which returns a RecentFromDeviceId through
        // the callback.
        authProvider.getRecentFromDeviceId(deviceID, remoteService);
        return 0;
    }

    @Override
    public int sendResetPasswordEmail(
            Context context,
            String deviceID,
            IRemoteServiceCallback<Void> remoteService,
            ThreadMode mode) {
        // The only argument the auth provider receives is deviceID.
        authProvider.sendResetPasswordEmail(deviceID, remoteService);
        return 0;
    }

    @Override
    public int getGWFToken(Context context, IRemoteServiceCallback<JSONObject> remoteService, ThreadMode mode) {
        // Like getZLiveSSOToken, this sends the platformId stored by init, and it reports a raw
        // JSONObject.
        authProvider.getGWFToken(platformId, remoteService);
        return 0;
    }

    @Override
    public int getBlockedUsers(
            Context context,
            IRemoteServiceCallback<List<Long>> remoteService,
            String token,
            ThreadMode mode) {
        // The token argument is not forwarded; the provider receives only the callback.
        networkAccountProvider.getBlockedUsers(remoteService);
        return 0;
    }

    @Override
    public int blockUsers(
            Context context,
            List<BlockUsersManager.BlockUserData> userList,
            IRemoteServiceCallback<List<Long>> remoteService,
            String token,
            ThreadMode mode) {
        // token is dropped here as well; userList goes to the provider and a list of ids comes
        // back.
        networkAccountProvider.blockUsers(userList, remoteService);
        return 0;
    }

    @Override
    public int getFBToken(Context context, IRemoteServiceCallback<String> remoteService, ThreadMode mode) {
        // The Facebook token string is fetched by the auth provider and delivered through the
        // callback.
        authProvider.getFBToken(remoteService);
        return 0;
    }

    @Override
    public int setChatMessageRead(Context context, long gameId, long messageId, IRemoteServiceCallback<Void> remoteService, ThreadMode mode) {
        // gameId and messageId are passed through in the same order without being interpreted.
        chatProvider.setChatMessageRead(gameId, messageId, remoteService);
        return 0;
    }

    @Override
    public int acceptCurrentEula(Context context, IRemoteServiceCallback<Void> remoteService, ThreadMode mode) {
        // acceptCurrentEula maps to the user provider's acceptEula.
        userProvider.acceptEula(remoteService);
        return 0;
    }

    @Override
    public int getReactFriends(
            Context context,
            String sourcePiece,
            IRemoteServiceCallback<List<ReactNoTurnSuggestedFriend>> remoteService,
            ThreadMode mode) {
        // sourcePiece is forwarded unchanged to the group provider.
        groupProvider.fetchReactSuggestedFriends(sourcePiece, remoteService);
        return 0;
    }

    @Override
    public void resyncGames(
            Context context,
            List<Long> gameIds,
            boolean shouldIncludeChate,
            IRemoteServiceCallback<RemoteServiceResyncResult> resultCallback
    ) {
        // Returns nothing, so the resync result exists only in resultCallback; shouldIncludeChate
        // is passed as the chat flag.
        gameProvider.fetchGamesWithGameIds(gameIds, shouldIncludeChate, resultCallback);
    }

    @Override
    public int getDiscoverUsersAndMOTD(
            Context context,
            String source,
            JSONObject languages,
            JSONArray userIds,
            JSONArray gameIds,
            JSONArray friends,
            JSONArray freeText,
            Integer game_length,
            List<String> motdCategories,
            RemoteServiceCallback<DiscoverData> remoteService,
            ThreadMode mode) {
        // Takes the abstract RemoteServiceCallback class, not the interface. Every filter is
        // forwarded by position, and game_length, an Integer, is passed without a null check.
        groupProvider.fetchDiscoverUsers(source, languages, userIds, gameIds, friends, freeText, game_length, motdCategories, remoteService);
        return 0;
    }

    @Override
    public int submitWords(
            Context context,
            Map<String, String> requestParams,
            String source,
            ThreadMode mode) {

        // No callback exists for this request, so the caller learns nothing of its outcome; 0 is
        // returned regardless.
        suggestedWordsProvider.suggestWord(requestParams, source);
        return 0;
    }
}
