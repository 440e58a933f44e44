/*
 * Declares the requests the app can make of the game server, with HTTPRemoteService as one
 * implementation. init must run first, and setFacebookAttached, clearFacebookAttached and
 * setIsLoggingOut set state that the implementation keeps between requests. Most request methods
 * take a Context, a typed callback and a ThreadMode and return an int, with results and errors
 * reported through the callback. serviceSync, sendMove, sendSwapPlusPartialMove and resyncGames
 * return void and take no ThreadMode, while submitWords takes no callback at all.
 */
package com.meldelix.wfframework.remoteservice;

import com.meldelix.wwf3.base.remoteservice.ThreadMode;
import com.meldelix.wfframework.block.BlockUsersManager;
import com.meldelix.zlive.ZLiveSSO;
import android.content.Context;
import android.support.v4.util.LongSparseArray;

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
import com.meldelix.wfframework.network.game.GameData;
import com.meldelix.words2.inventory.data.UseSwapPlusResult;
import com.meldelix.wfframework.remoteservice.command.GetConfigCommandResult;
import com.meldelix.zlive.ZLiveSSO.UserAccountDataObject;

import java.util.Date;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Parameter names here differ in places from HTTPRemoteService's, such as hash for a user id and
 * authoritative and keys for the stats options; arguments always bind by position.
 */
public interface IRemoteService {

    // Initializes the remote service with keys.
    void init(Context appContext, String client_id, String client_secret, int platformID);

    // Use this to specify that the remote service should be attaching a Facebook account
    void setFacebookAttached(boolean value);

    /**
     * Same effect as setFacebookAttached(false) in HTTPRemoteService.
     */
    void clearFacebookAttached();

    // Returns true if a facebook account is currently attached, false otherwise.
    boolean isFacebookAttached();

    // Lets us know the app is logging out
    void setIsLoggingOut(boolean isLoggingOut);

    /**
     * HTTPRemoteService returns 0 from every int method here, so the return value should not be
     * read as a success code.
     */
    int registerUser(
            Context context,
            String creationSource,
            String localId,
            String deviceId,
            String hardwareId,
            IRemoteServiceCallback<User> remoteService,
            ThreadMode mode);

    /**
     * Creates an account with no credentials; the new User comes through the callback.
     */
    int createWithNoCreds(
            Context context,
            IRemoteServiceCallback<User> remoteService,
            ThreadMode mode);

    /**
     * Login pairs creationSource and localId as registerUser does, but without device or hardware
     * ids.
     */
    int login(
        Context context,
        String creationSource,
        String localId,
        IRemoteServiceCallback<User> remoteService,
        ThreadMode mode);

    /**
     * The Void callback reports only completion or error.
     */
    int unregisterPurchase(Context context, IRemoteServiceCallback<Void> remoteService, ThreadMode mode);

    // FBProvider
    int loginFacebookUser(Context context, String token, IRemoteServiceCallback<User> remoteService, ThreadMode mode);
    /**
     * HTTPRemoteService ignores accessToken and re-fetches the user already authenticated in
     * WFCookieJar.
     */
    int attachFacebookUser(Context context, String accessToken, IRemoteServiceCallback<User> remoteService, ThreadMode mode);

    // UserProvider
    int getUser(Context context, String username, IRemoteServiceCallback<User> remoteService, ThreadMode mode);
    /**
     * Id overload of the username lookup above.
     */
    int getUser(Context context, long userID, IRemoteServiceCallback<User> remoteService, ThreadMode mode);
    /**
     * Batch lookup; one list of matching users comes back.
     */
    int getFacebookUsers(Context context, List<Long> facebookIDs, IRemoteServiceCallback<List<User>> remoteService, ThreadMode mode);
    int getGWFUsers(Context context, List<Long> gwfIDs, IRemoteServiceCallback<List<User>> remoteService, ThreadMode mode);
    int setEnabledLanguages(Context context, JSONArray languages, long userId, IRemoteServiceCallback<Integer> remoteService, ThreadMode mode);
    /**
     * hash is the user id; HTTPRemoteService forwards it as userId.
     */
    int setDefaultLanguage(Context context, String language, long hash, IRemoteServiceCallback<Integer> remoteService, ThreadMode mode);

    // StatsProvider
    int getRivalStats(Context context, List<Long> userIDs, boolean filterByCurrentGameType, IRemoteServiceCallback<LongSparseArray<WFRivalryStats>> remoteService, ThreadMode mode);
    /**
     * authoritative and keys are forwarded as the provider's includeFields and fields.
     */
    int getUserStats(Context context, List<Long> user_ids, boolean authoritative, List<String> keys, IRemoteServiceCallback<LongSparseArray<JSONObject>> remoteService, ThreadMode mode);

    // GameProvider
    int createGameAgainstUser(Context context, long userID, long opponentID, Game.CreateType createGameType, Game.GameLanguage gameLanguage, GameData gameData, IRemoteServiceCallback<Game> remoteService, ThreadMode mode);
    int createGameAgainstRandomOpponent(Context context, Game.CreateType createGameType, Game.GameLanguage gameLanguage, Game.SubCreateType subCreateType, IRemoteServiceCallback<Game> remoteService, ThreadMode mode);
    int updateGameData(Context context, long gameId, Map<String, String> gameData, IRemoteServiceCallback<Game> remoteService, ThreadMode mode);
    /**
     * In HTTPRemoteService, hash is the userId and isAfterParty the plus flag.
     */
    int setUserInfo(Context context, long hash, String firstName, String lastName, String birthDate, String zip, boolean isAfterParty, IRemoteServiceCallback<Void> remoteService, ThreadMode mode);

    // Controller/GameProvider
    int getGame(Context context, int gameID, IRemoteServiceCallback<Game> remoteService, ThreadMode mode);
    /**
     * Returns void, so the sync result arrives only through serviceSyncCallback; HTTPRemoteService
     * does not send gamesFetchedAt.
     */
    void serviceSync(Context context, Date modifiedGamesSince, long lastSubscriptionExpirationTimestamp, long lastItemExpirationGamesFetchTimestamp, IRemoteService.PollType pollType, Date gamesFetchedAt, List<Long> rematchParentsOfActiveModifiedGames, IRemoteServiceCallback<RemoteServiceSyncResult> serviceSyncCallback);

    // MoveProvider
    void sendMove(long gameId, long hash, int last_move_id,
                  int numTiles, int moveType, int blankTileLocation, String gameData,
                  int score, int move_num, List<Map<String, Object>> letters, Map<String, String> moveTrackingMap, IRemoteServiceCallback<Move> callback);

    // InventoryProvider
    void sendSwapPlusPartialMove(
            long gameId,
            int moveNumber,
            int numSwaps,
            String moveData,
            int swapPlusActivated,
            IRemoteServiceCallback<UseSwapPlusResult> remoteServiceCallback);

    // ChatProvider
    int sendChatMessage(Context context, String message, int idx, long gameID, long hash, IRemoteServiceCallback<ChatMessage> remoteService, ThreadMode mode);

    // UserDataProvider
    int getUserData(Context context, boolean getGameNotes, IRemoteServiceCallback<UserData> remoteService, ThreadMode mode);
    /**
     * The UserData produced by the update comes back through the callback.
     */
    int setCurrentUserData(Context context, Map<String, Object> userData, IRemoteServiceCallback<UserData> remoteService, ThreadMode mode);

    // ConfigProvider
    int getConfig(Context context, IRemoteServiceCallback<GetConfigCommandResult> remoteService, ThreadMode mode);

    /**
     * Nudges by game id; the Void callback reports only completion or error.
     */
    int nudgeGame(Context context, long gameID, IRemoteServiceCallback<Void> remoteService, ThreadMode mode);

    // AuthProvider
    int getZLiveSSOToken(Context context, IRemoteServiceCallback<ZLiveSSO.UserAccountDataObject> remoteService, ThreadMode mode);
    /**
     * The SSO token is forwarded unchanged to a login request, and the logged-in User comes back.
     */
    int loginZLiveSSOUser(Context context, String ssoToken, IRemoteServiceCallback<User> remoteService, ThreadMode mode);
    int getRecentFromDeviceId(Context context, String deviceID, IRemoteServiceCallback<RecentFromDeviceId> remoteService, ThreadMode mode);
    int sendResetPasswordEmail(Context context, String deviceID, IRemoteServiceCallback<Void> remoteService, ThreadMode mode);
    /**
     * HTTPRemoteService sends the platformID given to init here.
     */
    int getGWFToken(Context context, IRemoteServiceCallback<JSONObject> remoteService, ThreadMode mode);
    /**
     * HTTPRemoteService does not forward token.
     */
    int getBlockedUsers(Context context, IRemoteServiceCallback<List<Long>> remoteService, String token, ThreadMode mode);
    /**
     * HTTPRemoteService does not forward token either; only userList and the callback are sent.
     */
    int blockUsers(Context context, List<BlockUsersManager.BlockUserData> userList, IRemoteServiceCallback<List<Long>> remoteService, String token, ThreadMode mode);
    int getFBToken(Context context, IRemoteServiceCallback<String> remoteService, ThreadMode mode);

    // ChatProvider
    int setChatMessageRead(Context context, long gameId, long messageId, IRemoteServiceCallback<Void> remoteService, ThreadMode mode);

    /**
     * Maps to the user provider's acceptEula, with a Void callback.
     */
    int acceptCurrentEula(Context context, IRemoteServiceCallback<Void> remoteService, ThreadMode mode);

    int getReactFriends(Context context, String sourcePiece, IRemoteServiceCallback<List<ReactNoTurnSuggestedFriend>> remoteService, ThreadMode mode);

    /**
     * Returns void; shouldIncludeChat is forwarded as the chat flag, and the result comes only
     * through resultCallback.
     */
    void resyncGames(Context context, List<Long> gameIds, boolean shouldIncludeChat, IRemoteServiceCallback<RemoteServiceResyncResult> resultCallback);

    /**
     * The only method here that takes the concrete RemoteServiceCallback class instead of the
     * interface, so callers must pass a subclass of it.
     */
    int getDiscoverUsersAndMOTD(Context context, String source, JSONObject languages, JSONArray userIds, JSONArray gameIds, JSONArray friends, JSONArray freeText, Integer game_length, List<String> motdCategories,  RemoteServiceCallback<DiscoverData> remoteService, ThreadMode mode);

    //SubmitWordsProvider
    int submitWords(Context context, Map<String, String> requestParams, String source, ThreadMode mode);

    /**
     * Selects the kind of sync for serviceSync; HTTPRemoteService passes it to the game provider
     * unchanged.
     */
    public enum PollType { Timer, EmptyDB, Game, Load };
}
