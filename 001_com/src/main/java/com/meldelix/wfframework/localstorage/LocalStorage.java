/*
 * Gathers the app's database-backed stores for users, games, moves, partial moves, chat,
 * conversations, inventory, challenges and badges behind one singleton, and routes each call to
 * the matching per-table storage object. The constructor builds a DatabaseManager with an
 * initializer that holds this instance, creates every storage on it, and only then opens the
 * database. The current user is resolved from the "CurrentUserId" config value and cached in
 * memory until logout clears the cache and wipes every table. Games and moves are stored apart
 * from their partial moves, so reads rejoin them by game id and move index, and writes save both.
 * The game and user centers are supplied later through setters, and the user center must be set
 * before the nuke check runs.
 */
package com.meldelix.wfframework.localstorage;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;

import com.meldelix.toybox.config.ConfigManager;
import com.meldelix.toybox.features.IFeatureManager;
import com.meldelix.toybox.utils.DatabaseManager;
import com.meldelix.toybox.utils.ListUtils;
import com.meldelix.words2.analytics.domain.ZTrackManager;
import com.meldelix.wfframework.appmodel.game.IGameCenter;
import com.meldelix.wfframework.appmodel.user.IUserCenter;
import com.meldelix.wfframework.config.Config;
import com.meldelix.wfframework.datamodel.ChatMessage;
import com.meldelix.wfframework.datamodel.Conversation;
import com.meldelix.wfframework.datamodel.Game;
import com.meldelix.wfframework.datamodel.GameAction;
import com.meldelix.wfframework.datamodel.Message;
import com.meldelix.wfframework.datamodel.Move;
import com.meldelix.wfframework.datamodel.PartialMove;
import com.meldelix.wfframework.datamodel.User;
import com.meldelix.wfframework.datamodel.UserPreferences;
import com.meldelix.wfframework.debuggingtools.ExceptionLogger;
import com.meldelix.wfframework.exception.ChatMessageNotFoundException;
import com.meldelix.wfframework.exception.GameNotFoundException;
import com.meldelix.wfframework.exception.ModelObjectNotFoundException;
import com.meldelix.wfframework.exception.MoveNotFoundException;
import com.meldelix.wfframework.exception.UserNotFoundException;
import com.meldelix.wfframework.jni.WFBindings;
import com.meldelix.wfframework.localstorage.datamodel.database.BadgeDatabaseStorage;
import com.meldelix.wfframework.localstorage.datamodel.database.BadgeMetaDataDatabaseStorage;
import com.meldelix.wfframework.localstorage.datamodel.database.BadgeUserDataDatabaseStorage;
import com.meldelix.wfframework.localstorage.datamodel.database.ChallengeDatabaseStorage;
import com.meldelix.wfframework.localstorage.datamodel.database.ChallengeGoalDatabaseStorage;
import com.meldelix.wfframework.localstorage.datamodel.database.ChallengeRewardDatabaseStorage;
import com.meldelix.wfframework.localstorage.datamodel.database.ChatMessageDatabaseStorage;
import com.meldelix.wfframework.localstorage.datamodel.database.ConversationDatabaseStorage;
import com.meldelix.wfframework.localstorage.datamodel.database.ConversationMessageDatabaseStorage;
import com.meldelix.wfframework.localstorage.datamodel.database.GameDatabaseStorage;
import com.meldelix.wfframework.localstorage.datamodel.database.InventoryDatabaseStorage;
import com.meldelix.wfframework.localstorage.datamodel.database.MoveDatabaseStorage;
import com.meldelix.wfframework.localstorage.datamodel.database.PartialMoveDatabaseStorage;
import com.meldelix.wfframework.localstorage.datamodel.database.UserDatabaseStorage;
import com.meldelix.wfframework.network.game.GameData;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

/**
 * Marked for one shared instance per injector, so cachedUserId and all storage objects are shared
 * by every caller.
 */
@Singleton
public class LocalStorage implements ILocalStorage {
    
    /**
     * Each storage wraps one table and is built on the same DatabaseManager and handler in the
     * constructor; none of these fields is reassigned after that.
     */
    private UserDatabaseStorage userStorage;
    private GameDatabaseStorage gameStorage;
    private MoveDatabaseStorage moveStorage;
    private PartialMoveDatabaseStorage partialMoveStorage;
    private ChatMessageDatabaseStorage chatMessageStorage;
    private ConversationDatabaseStorage conversationStorage;
    private ConversationMessageDatabaseStorage conversationMessageStorage;
    private InventoryDatabaseStorage inventoryStorage;
    private ChallengeDatabaseStorage challengeStorage;
    private ChallengeGoalDatabaseStorage challengeGoalStorage;
    private ChallengeRewardDatabaseStorage challengeRewardStorage;
    private BadgeDatabaseStorage badgeStorage;
    private BadgeUserDataDatabaseStorage badgeUserDataStorage;
    private BadgeMetaDataDatabaseStorage badgeMetaDataStorage;

    /**
     * Assigned only in debug mode and null otherwise, so any reader must check it before use.
     */
    @Nullable
    DatabaseCursorTracker cursorTracker;
    private static final String logTag = LocalStorage.class.getSimpleName();
    
    /**
     * The manager returned for this handler; every storage shares it, and performTransaction
     * starts its transactions on it.
     */
    private DatabaseManager databaseManager;
    ExceptionLogger exceptionLogger;
    ZTrackManager ztrackManager;
    IGameCenter gameCenter;
    IUserCenter userCenter;
    /**
     * -1 means not loaded yet; getUserId fills it from config on its first success, and
     * logoutCurrentUser sets it back to -1.
     */
    private long cachedUserId = -1;
    /**
     * Keeps the application context instead of the context passed in, so this long-lived singleton
     * holds no reference to a shorter-lived context.
     */
    private Context appContext;
    private IFeatureManager featureManager;
    /**
     * Supplies the stored current user id and the software code compared in
     * shouldNukeGamesFromLocalStorage.
     */
    final ConfigManager configManager;
    
	@Inject
    public LocalStorage(
    			@Named("application_context") Context appContext, 
    			@Named("database_handler") String handler,
    			@Named("database_name") String name,
    			@Named("database_version") int versionNumber,
    			@Named("database_tracker_report_mode") int cursorTrackerReportMode,
    			@Named("debug_mode") boolean isDebugMode,
    			ExceptionLogger exceptionLogger,
    			ZTrackManager ztrackManager,
    			IFeatureManager featureManager,
                ConfigManager configManager){
        this.appContext = appContext.getApplicationContext();
        this.featureManager = featureManager;
        this.configManager = configManager;

        // The initializer receives this instance before any storage field is set; the storages are
        // all assigned below, ahead of openDatabase.
        final DatabaseInitializer initializer = new DatabaseInitializer(this, handler);
        LocalStorageTrackingCursorFactory cursorFactory = null;
        
        // Cursor tracking is debug-only: otherwise cursorFactory reaches the manager as null and
        // cursorTracker stays null.
        if (isDebugMode) {
            cursorTracker = new DatabaseCursorTracker(cursorTrackerReportMode);
            cursorFactory = new LocalStorageTrackingCursorFactory(this);
        }
        
        this.databaseManager = DatabaseManager.initializeDatabaseManager(handler, this.appContext,  name, versionNumber, initializer, cursorFactory);
        
        // Every storage gets the same manager and handler, so all of them work on one database.
        userStorage = new UserDatabaseStorage(this.databaseManager, handler);
        gameStorage = new GameDatabaseStorage(this.databaseManager, handler);
        moveStorage = new MoveDatabaseStorage(this.databaseManager, handler);
        partialMoveStorage = new PartialMoveDatabaseStorage(this.databaseManager, handler);
        chatMessageStorage = new ChatMessageDatabaseStorage(this.databaseManager, handler);
        conversationStorage = new ConversationDatabaseStorage(this.databaseManager, handler);
        conversationMessageStorage = new ConversationMessageDatabaseStorage(this.databaseManager, handler);
        inventoryStorage = new InventoryDatabaseStorage(this.databaseManager, handler);
		challengeStorage = new ChallengeDatabaseStorage(this.databaseManager, handler);
		challengeGoalStorage = new ChallengeGoalDatabaseStorage(this.databaseManager, handler);
		challengeRewardStorage = new ChallengeRewardDatabaseStorage(this.databaseManager, handler);
		badgeStorage = new BadgeDatabaseStorage(this.databaseManager, handler);
		badgeUserDataStorage = new BadgeUserDataDatabaseStorage(this.databaseManager, handler);
		badgeMetaDataStorage = new BadgeMetaDataDatabaseStorage(this.databaseManager, handler);

        // Runs only after every storage exists, so if opening calls back into the initializer, the
        // storage fields it reaches through this instance are already set.
        this.databaseManager.openDatabase();

        this.exceptionLogger = exceptionLogger;
        this.ztrackManager = ztrackManager;
    }

    @Override
    public void setGameCenter(IGameCenter gameCenter) {
      // Set after construction rather than injected; nothing else in this class reads it.
      this.gameCenter = gameCenter;
    }

    @Override
    public void setUserCenter(IUserCenter userCenter) {
      // shouldNukeGamesFromLocalStorage calls userCenter.getUserPreferences() directly, so this
      // must be called before that check.
      this.userCenter = userCenter;
    }
    
    @Override public UserDatabaseStorage getUserStorage(){return userStorage;}
    @Override public GameDatabaseStorage getGameStorage(){return gameStorage;}
    @Override public MoveDatabaseStorage getMoveStorage(){return moveStorage;}
	@Override public PartialMoveDatabaseStorage getPartialMoveStorage() {return partialMoveStorage;}
	@Override public ChatMessageDatabaseStorage getChatMessageStorage() {return chatMessageStorage;}
	@Override public ConversationDatabaseStorage getConversationStorage() {return conversationStorage;}
    @Override public ConversationMessageDatabaseStorage getConversationMessageStorage() {return conversationMessageStorage;}
	@Override public InventoryDatabaseStorage getInventoryStorage() {return inventoryStorage;}
    @Override public ChallengeDatabaseStorage getChallengeStorage() {return challengeStorage;}
	@Override public ChallengeGoalDatabaseStorage getChallengeGoalStorage() {return challengeGoalStorage;}
	@Override public ChallengeRewardDatabaseStorage getChallengeRewardStorage() {return challengeRewardStorage;}
	@Override public BadgeDatabaseStorage getBadgeStorage() {return badgeStorage;}
	@Override public BadgeUserDataDatabaseStorage getBadgeUserDataStorage() {return badgeUserDataStorage;}
	@Override public BadgeMetaDataDatabaseStorage getBadgeMetaDataStorage() {return badgeMetaDataStorage;}

    @Override
    public boolean createUser(User user, boolean isCurrentUser){
        boolean success = true;
        try{
            userStorage.create(user);
            if(isCurrentUser){
                WFBindings.updateUserId(user.getUserId());
            }
        }
        catch(Exception e){
            Log.w(logTag, "Could not create user", e);
            // The report carries the user's string form and the flag, while the caught exception
            // itself goes only to the log.
            exceptionLogger.caughtException(new Throwable("Could not create user: " + user + " current user:" + isCurrentUser));
            success = false;
        }
        return success;
    }

    @Override
    public void updateCurrentUserData(long xp, long coins, long gems,  Map<String, String> userStats, Map<String, String> userConfigs)
    		throws UserNotFoundException {
        // The target row is found through getUser(), so a missing stored current user id throws
        // UserNotFoundException before anything is written.
        userStorage.updateUserData(getUser().getUserId(), xp, coins, gems, userStats, userConfigs);
    }
    
    @Override
    public void updateCurrentUserRefreshState(Date gameCenterRequestedAt, long heartBeatId, Date sessionStartDate, long sessionId) throws UserNotFoundException {
    	// Uses the same current-user lookup as updateCurrentUserData and writes all four refresh
    	// values for that one user id.
    	userStorage.updateRefreshState(getUser().getUserId(), gameCenterRequestedAt, heartBeatId, sessionStartDate, sessionId);
    }
    
    @Override
    public void resetCurrentUserRefreshState() throws UserNotFoundException {
    	// Also resolves the current user first, so it throws rather than resetting anything when
    	// no current user id is stored.
    	userStorage.resetRefreshState(getUser().getUserId());
    }
    
    @Override
    public void updateUserName(long userId, String newUserName) throws UserNotFoundException {
        // Called only as an existence check: its result is discarded, so any exception it throws
        // stops the update. Email and phone number are passed as null, so only the name is
        // supplied.
        getUser(userId);
        userStorage.updateUserNameAndEmailAndPhoneNumber(userId, newUserName, null, null);
    }

    @Override
    public void markMessagesSentByUserAsRead(long userId) throws UserNotFoundException {
        chatMessageStorage.markChatMessagesFromUserAsRead(userId);      
    }

    @Override
    public User getUser(int userID) throws UserNotFoundException{
        try{
            return userStorage.get(userID);
        }
        catch(ModelObjectNotFoundException e){
            throw new UserNotFoundException(userID, e);
        }
    }
    
    @Override
    public boolean hasUser(long userID){
        try{
            getUser(userID);
            return true;
        }
        catch(UserNotFoundException e){
            return false;
        }
    }
    
    @Override
    public User getUser(long userID) throws UserNotFoundException{
        return userStorage.get(userID);
    }

    @Override
    public List<User> getUsers(){
        return userStorage.find();
    }
    
    @Override
    public void updateGameData(long gameID, @NonNull List<PartialMove> partialMoves, long syncTimestamp, GameData gameData){
        gameStorage.updateGameData(gameID, syncTimestamp, gameData);
        partialMoveStorage.saveAll(partialMoves);
    }
    
    @Override
    public void updateGameDisplayState(long gameID, long syncTimestamp, Game.DisplayState displayState, Date activeDate, long activeMoveNum, String endReason, GameData gameData){
        gameStorage.updateGameDisplayState(gameID, syncTimestamp, displayState, activeDate, activeMoveNum, endReason, gameData);
    }

    @Override
    public void updateGameCurrentDisplayStateViewed(long gameId, boolean hasViewedCurrentDisplayState){
        gameStorage.updateGameCurrentDisplayStateViewed(gameId, hasViewedCurrentDisplayState);
    }
    
    // Updates the stored current user with the data of a synced user object
    @Override
    public void updateCurrentUserFromSync(User user) throws UserNotFoundException{
        User currentUser = getUser();
        // The row is chosen by the stored current user's id, not by any id inside the synced
        // object.
        userStorage.updateUserFromSync(currentUser.getUserId(), user);
    }
    
    @Override
    public void updateCurrentUserGWFCookie(String gwfCookie) throws UserNotFoundException{
        userStorage.updateUserGWFCookie(getUser().getUserId(), gwfCookie);
    }
    
    @Override
    public User getUser() throws UserNotFoundException{
        long currentUserId = getUserId();
        return userStorage.get(currentUserId);
    }

    @Override
    public void deleteUser(long userId) {
        userStorage.delete(userId);
    }
    
    @Override
    public long getUserId() throws UserNotFoundException{
        
        // Config is read only while the cache holds -1. After the first success the cached id is
        // returned even if the config value changes later, until logoutCurrentUser clears it.
        if(cachedUserId != -1){
            return cachedUserId;
        }
        
        // Example: with 42 stored, the first call caches and returns 42; with no value stored, the
        // -1 default makes the next check throw.
        long currentUserId = configManager.getLong("CurrentUserId", -1L);
        
        if(currentUserId == -1L){
            throw new UserNotFoundException("Could not find current user id.");
        }
        
        cachedUserId = currentUserId;
        
        return cachedUserId;
        
    }
    
    @Override
    public boolean hasUser(){
        
        try{
            getUser(getUserId());
            return true;
        }
        catch(UserNotFoundException e){
            return false;
        }
        
    }
    
    @Override
    public void logoutCurrentUser(){
        
        // Clearing the cache first makes the next getUserId go back to config; WFBindings then
        // receives -1, the same value used here for no user.
        cachedUserId = -1L;
        
        WFBindings.updateUserId(cachedUserId);
        
        // Removes the rows of every table, not only this user's data.
        this.wipe();
        
    }
    
    @Override
    public boolean createGame(Game game){
        boolean success = true;
        try{
            gameStorage.create(game);
            partialMoveStorage.saveAll(game.getIntermediateState());
        }
        catch (Exception e){
            Log.e(logTag, "Could not create game", e);
            success = false;
        }
        return success;
    }

    @Override
    public void deleteGames(long[] gameIds){
        // Game rows are deleted by primitive ids, and the same ids are then boxed into the
        // List<Long> the partial-move storage takes; an empty array reaches both calls as empty
        // input.
        gameStorage.delete(gameIds);
        ArrayList<Long> boxedGameIds = new ArrayList<>();
        for (int gameIndex = 0; gameIndex < gameIds.length; gameIndex++)
        {
            boxedGameIds.add(gameIds[gameIndex]);
        }
        partialMoveStorage.deletePartialMovesFromGames(boxedGameIds);
    }
    
    /**
     * The intermediate state is the set of partial moves for the next move index after the last
     * stored move. With a last stored index of 4 it loads index 5; with no stored moves it loads
     * index 0. Whatever intermediate state the game held before is replaced.
     */
    private void loadIntermediateState(Game game){
        
        int desiredMoveIndex;
        try{
            desiredMoveIndex = moveStorage.getLastMoveIndex(game.getGameId()) + 1;
        }
        catch(MoveNotFoundException e){
            // No moves stored yet, so the intermediate state belongs to the first move.
            desiredMoveIndex = 0;
        }
        
        game.setIntermediateState(partialMoveStorage.get(game.getGameId(), desiredMoveIndex));
    }

    @Override
    public List<Game> findGamesByCreateType(String createType){ return gameStorage.findGamesByCreateType(createType); }
    
    @Override
    public Game getGame(int gameID) throws GameNotFoundException{
        try{
            Game g = gameStorage.get(gameID);
            this.loadIntermediateState(g);
            return g;
        }
        catch(ModelObjectNotFoundException e){
            throw new GameNotFoundException(gameID, e);
        }
    }

    @Override
    public Game getGame(long gameID) throws GameNotFoundException{
        try{
            Game g = gameStorage.get(gameID);
            this.loadIntermediateState(g);
            return g;
        }
        catch(ModelObjectNotFoundException e){
            throw new GameNotFoundException(e);
        }
    }

    @Override
    public boolean hasGameWithServerId(long serverId){
        try{
            gameStorage.get(serverId);
            return true;
        }
        catch(ModelObjectNotFoundException e){
            return false;
        }
    }
    
    @Override
    public List<Game> getGames(){
        return gameStorage.find();
    }
    
    @Override
    public List<Game> getGames(Set<Long> gameIDs){
        return gameStorage.find(gameIDs);
    }

    @Override
    public List<Game> getGames(boolean inThePastTab, Game.DisplayState ... displayStates){
        return gameStorage.findGames(inThePastTab, displayStates);
    }
    
    @Override
    public int getYourMoveGameCount(){
        return gameStorage.getYourMoveGameCount();
    }

    @Override
    public List<Game> getYourMoveGames(){
        return gameStorage.findYourMoveGames();
    }
    
    @Override
    public int getTheirMoveGameCount(){
        return gameStorage.getTheirMoveGameCount();
    }
    
    @Override
    public int getCompletedGameCount(){
        return gameStorage.getCompletedGameCount();
    }
    
    @Override
    public int getNumberOfActiveGames(){
        return gameStorage.getNumberOfActiveGames();
    }

    @Override
    public List<Game> getNonHiddenGames(){
        return gameStorage.findNonHiddenGames();
    }
    
    @Override
    public boolean createMove(Move move){
        boolean success = true;
        try{
            moveStorage.create(move);
            partialMoveStorage.saveAll(move.getPartialMoves());
        }
        catch(Exception e){
            Log.w(logTag, "Could not create move", e);
            success = false;
        }
        return success;
    }
    
    /**
     * Looks up partial moves by the move's game id and move index and replaces the move's current
     * list with the result.
     */
    private void loadPartialMoves(Move move){
        move.setPartialMoves( partialMoveStorage.get(move.getGameId(), move.getMoveIndex()) );
    }
    
    @Override
    public List<Move> getMovesByUser(long userId){
        return moveStorage.findByUserId(userId);
    }
    
    @Override
    public List<Move> getMoves(long gameID){
        // Delegates with partial moves off, so moves come back as the storage returns them.
        return this.getMoves(gameID, false);
    }
    
    @Override
    public List<Move> getMoves(long gameID, boolean includePartialMoves){
        
        // With the flag off, these moves are returned as stored.
        List<Move> moves = moveStorage.findByGameId(gameID);
        
        if(includePartialMoves){
            // One query finds which move indices have partial data, and only those moves get a
            // second lookup. For example, indices [2, 5] load partial moves for moves 2 and 5 and
            // leave the rest untouched; an empty list skips the loop.
            List<Integer> movesWithPartialData = partialMoveStorage.getMoveIndicesWithPartialMoves(gameID);
            if(!ListUtils.isEmpty(movesWithPartialData)){
                for(Move move : moves){
                    if(movesWithPartialData.contains(move.getMoveIndex())){
                        this.loadPartialMoves(move);
                    }
                }
            }
        }
        
        return moves;
    }
    
    @Override
    public boolean createPartialMove(PartialMove move){
        boolean success = true;
        try{
            partialMoveStorage.create(move);
        }
        catch(Exception e){
            Log.w(logTag, "Could not create partial move", e);
            success = false;
        }
        return success;
    }
    
    @Override
    public GameAction getNextLocalGameAction(long gameId){
        
        GameAction na = null;
        
        // First try to find a partial move on the move index after the last confirmed move.
        
        try{
            int lastConfirmedMoveIndex = moveStorage.getLastConfirmedMoveIndex(gameId);
            na = partialMoveStorage.getNextLocalPartialMove(gameId, lastConfirmedMoveIndex + 1);
        }
        catch(MoveNotFoundException e){ 
            // No confirmed move yet, so look for a partial move at the first move index
            na = partialMoveStorage.getNextLocalPartialMove(gameId, 0);
        }
        
        // Only when no partial move was found does it fall back to the next local move, loaded
        // with its partial moves; the result is null when neither exists.
        if(na == null){
            na = this.getNextLocalMove(gameId, true);
        }
        
        return na;
        
    }
    
    @Override
    public boolean createChatMessage(ChatMessage chatMessage, boolean incrementUnreadCount){
        boolean success = true;
        try{
            chatMessageStorage.create(chatMessage, incrementUnreadCount);
        }
        catch(Exception e){
            Log.w(logTag, "Could not create chat message", e);
            success = false;
        }
        return success;
    }

    @Override
    public boolean hasChatMessage(long chatMessageId) {
        // Starts true and turns false only on ChatMessageNotFoundException; other exceptions reach
        // the caller.
        boolean exists = true;

        try {
            getChatMessage(chatMessageId);
        } catch (ChatMessageNotFoundException e) {
            exists = false;
        }

        return exists;
    }
    
    @Override
    public ChatMessage getChatMessage(long messageId) throws ChatMessageNotFoundException{
        // Wraps the storage's not-found exception in ChatMessageNotFoundException.
        try{
            return chatMessageStorage.get(messageId);
        }
        catch(ModelObjectNotFoundException e){
            throw new ChatMessageNotFoundException(e);
        }
    }
    
    @Override public List<ChatMessage> getChatMessages(){return chatMessageStorage.find();}
    @Override public List<ChatMessage> getChatMessages(long gameID){return chatMessageStorage.findByGameId(gameID);}
    @Override public List<ChatMessage> getChatMessages(long gameID, int numMsgLimit){return chatMessageStorage.findByGameId(gameID, numMsgLimit);}

    @Override
    public void deleteChatMessage(int chatMessageId) {
        chatMessageStorage.delete(chatMessageId);
    }

    @Override
    public void markChatMessagesRead(List<Integer> chatMessageIds) {
        chatMessageStorage.markChatMessagesRead(chatMessageIds);
    }

    /*
     *  Public API for generic chat conversations
     */

    @Override
    public void createConversation(Conversation conversation) {
        conversationStorage.insertOrUpdateConversation(conversation);
    }
    
    @Override
    public void deleteConversation(String conversationId) {
        conversationStorage.deleteConversation(conversationId);
    }

    @Override
    public void deleteConversations(List<String> conversationIds) {
        conversationStorage.deleteConversations(conversationIds);
    }

    @Override
    public void pruneConversationsByDays(int days) {
        // Example: days = 7 gives a cutoff of the current time minus 604,800,000 ms, and days = 0
        // uses the current instant. Conversations the storage reports as stale against that cutoff
        // are removed.
        Date cutoffDate = new Date(System.currentTimeMillis() - TimeUnit.MILLISECONDS.convert(days, TimeUnit.DAYS));
        List<String> conversationsToDeleteIds = conversationStorage.getStaleConversations(cutoffDate);

        // delete all of the messages associated with these conversations
        for (String conversationId : conversationsToDeleteIds) {
            conversationMessageStorage.deleteMessagesFromConversation(conversationId);
        }

        // delete all of the conversations, now messages belonging to them have been removed
        conversationStorage.deleteConversations(conversationsToDeleteIds);
    }
    
    @Override
    public Conversation getConversation(String conversationId) {
        return conversationStorage.getConversation(conversationId);
    }

    @Override
    public List<String> getAllConversationIds() {
        return conversationStorage.getAllConversationIds();
    }
        
    @Override
    public void createMessage(Message message) {
        conversationMessageStorage.insertOrUpdateMessage(message);
    }

    @Override
    public void deleteMessagesFromConversation(String conversationId) {
        conversationMessageStorage.deleteMessagesFromConversation(conversationId);
    }

    @Override
    public void pruneMessagesFromConversation(String conversationId, int messageLimit) {
        conversationMessageStorage.pruneMessages(conversationId, messageLimit);
    }
    
    @Override
    public Message getMessage(int messageId, String conversationId) {
        return conversationMessageStorage.getMessage(messageId, conversationId);
    }

    @Override
    public List<Message> getMessages(String conversationId) {
        return conversationMessageStorage.getMessages(conversationId);
    }
    
    @Override
    public Move getLastMove(long gameId) throws MoveNotFoundException{
        return moveStorage.getLastMove(gameId);
    }
    
    @Override
    public boolean hasMove(long gameId, int moveIndex) {
        return moveStorage.hasMove(gameId, moveIndex);
    }

    @Override
    public Move getNextLocalMove(long gameId){
        // Delegates with partial moves off.
        return getNextLocalMove(gameId, false);
    }
    
    @Override
    public Move getNextLocalMove(long gameId, boolean loadPartialMoves){
        // Partial moves are loaded only when a move exists and the flag is set; a null move is
        // returned as null.
        Move m = moveStorage.getNextLocalMove(gameId);
        if(m != null && loadPartialMoves){
            this.loadPartialMoves(m);
        }
        return m;
    }

    @Override
    public int getNumberOfMovesForGame(long gameId){
        return moveStorage.getMoveCountForGame(gameId);
    }
    
    @Override
    public void performTransaction(final Runnable r){
        
        // Wraps the runnable in a transaction object bound to this storage and starts it on the
        // shared manager; the work runs through that object rather than directly here.
        LocalStorageRunnableTransaction transaction = new LocalStorageRunnableTransaction(this, r);
        
        transaction.start(this.databaseManager);
        
    }
    
    // Purge all the things
    @Override
    public void wipe(){
        // Deletes the rows of all fourteen tables but leaves the tables themselves in place;
        // logoutCurrentUser also reaches this.
        inventoryStorage.deleteAll();
        moveStorage.deleteAll();
        partialMoveStorage.deleteAll();
        gameStorage.deleteAll();
        chatMessageStorage.deleteAll();
        conversationStorage.deleteAll();
        conversationMessageStorage.deleteAll();
        userStorage.deleteAll();
        challengeStorage.deleteAll();
        challengeGoalStorage.deleteAll();
        challengeRewardStorage.deleteAll();
        badgeStorage.deleteAll();
        badgeUserDataStorage.deleteAll();
        badgeMetaDataStorage.deleteAll();
    }
    
    @Override
    public void wipeGameRelated(){
        // Clears only moves, partial moves, games and chat messages; users, conversations,
        // inventory, challenges and badges stay.
        moveStorage.deleteAll();
        partialMoveStorage.deleteAll();
        gameStorage.deleteAll();
        chatMessageStorage.deleteAll();
    }
    
    @Override
    public void updateUnreadMessageCount(Set<Long> gameIds){
        gameStorage.updateUnreadMessageCount(gameIds);
    }

    @Override
    public List<ChatMessage> getAllUnreadChatMessages() {
        return chatMessageStorage.getAllUnreadChatMessages();
    }
    
    @Override
    public void updateMove(long gameId, int moveIndex, long chosenPower, Date timestamp, @NonNull List<PartialMove> partialMoves) {
        // Writes the new power and timestamp to the move row, then saves the supplied partial
        // moves; the list must be non-null.
        moveStorage.updateMove(gameId, moveIndex, chosenPower, timestamp);
        partialMoveStorage.saveAll(partialMoves);
    }

    @Override
    public void acceptInvite(long gameId) {
        gameStorage.updateAcceptInvite(gameId, true);
    }
    
    @Override
    public void createDatabase(){
        // createDatabase, dropDatabase and upgradeDatabase cover the same fourteen storages in the
        // same order, with each storage handling its own table; a new storage has to be added to
        // all three and to wipe to keep them in step.
        this.userStorage.createTable();
        this.gameStorage.createTable();
        this.chatMessageStorage.createTable();
        this.conversationStorage.createTable();
        this.conversationMessageStorage.createTable();
        this.moveStorage.createTable();
        this.partialMoveStorage.createTable();
        this.inventoryStorage.createTable();
        this.challengeStorage.createTable();
        this.challengeGoalStorage.createTable();
        this.challengeRewardStorage.createTable();
        this.badgeStorage.createTable();
        this.badgeUserDataStorage.createTable();
        this.badgeMetaDataStorage.createTable();
    }
    
    @Override
    public void dropDatabase(){
        this.userStorage.dropTable();
        this.gameStorage.dropTable();
        this.chatMessageStorage.dropTable();
        this.conversationStorage.dropTable();
        this.conversationMessageStorage.dropTable();
        this.moveStorage.dropTable();
        this.partialMoveStorage.dropTable();
        this.inventoryStorage.dropTable();
        this.challengeStorage.dropTable();
        this.challengeGoalStorage.dropTable();
        this.challengeRewardStorage.dropTable();
        this.badgeStorage.dropTable();
        this.badgeUserDataStorage.dropTable();
        this.badgeMetaDataStorage.dropTable();
    }
    
    @Override
    public void upgradeDatabase(int oldVersion, int newVersion){
        // Every storage receives the same old and new version pair and decides for itself what to
        // change; no storage is skipped.
        this.userStorage.upgradeTable(oldVersion, newVersion);
        this.gameStorage.upgradeTable(oldVersion, newVersion);
        this.chatMessageStorage.upgradeTable(oldVersion, newVersion);
        this.conversationStorage.upgradeTable(oldVersion, newVersion);
        this.conversationMessageStorage.upgradeTable(oldVersion, newVersion);
        this.moveStorage.upgradeTable(oldVersion, newVersion);
        this.partialMoveStorage.upgradeTable(oldVersion, newVersion);
        this.inventoryStorage.upgradeTable(oldVersion, newVersion);
        this.challengeStorage.upgradeTable(oldVersion, newVersion);
        this.challengeGoalStorage.upgradeTable(oldVersion, newVersion);
        this.challengeRewardStorage.upgradeTable(oldVersion, newVersion);
        this.badgeStorage.upgradeTable(oldVersion, newVersion);
        this.badgeUserDataStorage.upgradeTable(oldVersion, newVersion);
        this.badgeMetaDataStorage.upgradeTable(oldVersion, newVersion);
    }

    @Override
    public void performDBNuke(final String nukeToken) {
        // Builds the task with this storage and the token and starts it with execute(); no check
        // is made here, because shouldNukeGamesFromLocalStorage is the decision step.
        LocalStorageNukeOnlineGamesTask endGames = new LocalStorageNukeOnlineGamesTask(this, nukeToken);
        endGames.execute();
    }
    
    @Override
    public boolean shouldNukeGamesFromLocalStorage(final String nukeToken) {
        // Returns true only when the feature flag is on, a minimum version is set, the software
        // code reaches it, and a token other than the placeholder is already stored that differs
        // from the given token, ignoring case.
        boolean passedVersionCheck = false;

        if (featureManager.isActive("wf_nuke_db")) {
            String minNukeVersionCheck = Config.getMinNukeVersion();
            UserPreferences prefs = userCenter.getUserPreferences();
            String currentNukeToken = prefs.getCurrentDbNukeToken();
            // A null stored token is treated as the placeholder, so a token that was never stored
            // and the placeholder behave the same.
            if (currentNukeToken == null) {
                currentNukeToken = "WFDefaultNukeToken";
            }
            
            int minNukeVersionCheckAsInt = 0;
            if (!TextUtils.isEmpty(minNukeVersionCheck)) {
                // The minimum version is a decimal string scaled by 1000 and rounded: "2.5"
                // becomes 2500, so software code 2600 passes and 2400 does not. An empty value
                // leaves 0, which the next check always rejects. A non-numeric value makes
                // Float.valueOf throw NumberFormatException, which this method does not catch.
                minNukeVersionCheckAsInt = Math.round(Float.valueOf(minNukeVersionCheck) * 1000);
            }

            if (configManager.getSoftwareCode() >= minNukeVersionCheckAsInt && minNukeVersionCheckAsInt != 0) {
                // On the first passing check with only the placeholder stored, the given token is
                // saved and false is returned, so only a later call with a different token returns
                // true.
                if (currentNukeToken.equals("WFDefaultNukeToken")) {
                    prefs.markAndSetNukeToken(nukeToken);
                } else if (!currentNukeToken.equalsIgnoreCase(nukeToken)) {
                    passedVersionCheck = true;
                }
            }
        }

        return passedVersionCheck;
    }

    @Override
    public Date getMostRecentGameUpdatedAt() {
        return gameStorage.getMostRecentGameUpdatedAt();
    }

    @Override
    public int getNumberOfActiveGamesWithUser(long userId) {
        // Passes the user id to the storage's count of active games against that user.
        return gameStorage.getNumberOfActiveGamesAgainstUser(userId);
    }
}
