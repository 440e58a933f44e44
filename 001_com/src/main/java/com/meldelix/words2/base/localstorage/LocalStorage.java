/*
 * Facade over the game's local Android SQLite data. The constructor builds one DatabaseManager and
 * twenty-two table storages that all share it, then opens the database. Callers either take a
 * storage through its getter or use the convenience methods, which delegate to one storage and
 * turn not-found results into UserNotFoundException or ChatMessageNotFoundException. The current
 * user's id is read from ConfigManager and cached until logoutCurrentUser resets it and wipes
 * every table. createDatabase, dropDatabase and upgradeDatabase run the same schema step over all
 * twenty-two storages, and in debug mode a custom cursor factory reports every cursor to the stats
 * and tracker objects.
 */
package com.meldelix.words2.base.localstorage;
import com.meldelix.wwf3.base.localstorage.DatabaseCursorTracker;
import com.meldelix.wwf3.base.localstorage.ModelObjectNotFoundException;

import android.annotation.SuppressLint;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteCursorDriver;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQuery;
import android.util.Log;

import androidx.annotation.Nullable;

import com.meldelix.words2.achievements.data.AchievementDatabaseStorage;
import com.meldelix.words2.achievements.data.AchievementLevelsDatabaseStorage;
import com.meldelix.words2.achievements.data.AchievementTierDatabaseStorage;
import com.meldelix.words2.analytics.domain.ZTrackManager;
import com.meldelix.words2.badge.data.BadgeDatabaseStorage;
import com.meldelix.words2.badge.data.BadgeMetaDataDatabaseStorage;
import com.meldelix.words2.badge.data.BadgeUserDataDatabaseStorage;
import com.meldelix.words2.challenge.data.ChallengeDatabaseStorage;
import com.meldelix.words2.challenge.data.ChallengeGoalDatabaseStorage;
import com.meldelix.words2.challenge.data.ChallengeIntervalRewardDatabaseStorage;
import com.meldelix.words2.challenge.data.ChallengeRewardDatabaseStorage;
import com.meldelix.words2.chat.data.ChatMessage;
import com.meldelix.words2.chat.data.ChatMessageDatabaseStorage;
import com.meldelix.words2.chat.data.ChatMessageNotFoundException;
import com.meldelix.wwf3.common.utils.DatabaseManager;
import com.meldelix.wwf3.common.utils.DatabaseManagerTransaction;
import com.meldelix.words2.common.utils.IDatabaseStats;
import com.meldelix.words2.config.domain.ConfigManager;
import com.meldelix.words2.conversation.data.Conversation;
import com.meldelix.words2.conversation.data.ConversationDatabaseStorage;
import com.meldelix.words2.conversation.data.ConversationMessageDatabaseStorage;
import com.meldelix.wwf3.conversation.data.Message;
import com.meldelix.words2.customtile.data.CustomTilesetDatabaseStorage;
import com.meldelix.words2.customtile.data.CustomTilesetMetaDataDatabaseStorage;
import com.meldelix.words2.customtile.data.CustomTilesetUserDataDatabaseStorage;
import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.wwf3.features.domain.IFeatureManager;
import com.meldelix.words2.game.data.GameDatabaseStorage;
import com.meldelix.words2.game.domain.GameCenter;
import com.meldelix.words2.inventory.data.InventoryDatabaseStorage;
import com.meldelix.words2.jni.WFBindings;
import com.meldelix.wwf3.move.data.MoveDatabaseStorage;
import com.meldelix.wwf3.move.data.PartialMoveDatabaseStorage;
import com.meldelix.words2.mysterybox.data.MysteryBoxDatabaseStorage;
import com.meldelix.words2.user.data.User;
import com.meldelix.words2.user.data.UserDatabaseStorage;
import com.meldelix.wwf3.user.data.UserNotFoundException;
import com.meldelix.words2.user.domain.IUserCenter;

import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

/**
 * Injected as a singleton, so the database, the storages and cachedUserId are shared by every
 * holder of this ILocalStorage within that scope.
 */
@Singleton
public class LocalStorage implements ILocalStorage {
  /**
   * Tag for the Log.w warnings written when creating a user or a chat message fails.
   */
  private static final String logTag = "LocalStorage";

  private GameCenter gameCenter;
  private IUserCenter userCenter;

  /**
   * Each storage is built in the constructor from the same databaseManager and handler name. A
   * storage added here must also be built there and given a getter. It must also be listed in
   * wipe, createDatabase, dropDatabase and upgradeDatabase, which each name all twenty-two.
   */
  private UserDatabaseStorage userStorage;
  private GameDatabaseStorage gameStorage;
  private MoveDatabaseStorage moveStorage;
  private PartialMoveDatabaseStorage partialMoveStorage;
  private ChatMessageDatabaseStorage chatMessageStorage;
  private ConversationDatabaseStorage conversationStorage;
  private ConversationMessageDatabaseStorage conversationMessageStorage;
  private InventoryDatabaseStorage inventoryStorage;
  private MysteryBoxDatabaseStorage mysteryBoxStorage;
  private ChallengeDatabaseStorage challengeStorage;
  private ChallengeGoalDatabaseStorage challengeGoalStorage;
  private ChallengeRewardDatabaseStorage challengeRewardStorage;
  private ChallengeIntervalRewardDatabaseStorage challengeIntervalRewardStorage;
  private BadgeDatabaseStorage badgeStorage;
  private BadgeUserDataDatabaseStorage badgeUserDataStorage;
  private BadgeMetaDataDatabaseStorage badgeMetaDataStorage;
  private AchievementDatabaseStorage achievementStorage;
  private AchievementTierDatabaseStorage achievementTierStorage;
  private AchievementLevelsDatabaseStorage achievementLevelsStorage;
  private CustomTilesetDatabaseStorage customTilesetStorage;
  private CustomTilesetMetaDataDatabaseStorage customTilesetMetaDataStorage;
  private CustomTilesetUserDataDatabaseStorage customTilesetUserDataStorage;

  private ExceptionLogger exceptionLogger;
  private ZTrackManager trackManager;

  /**
   * Shared by every storage and by performTransaction; opened at the end of the constructor, once
   * every storage exists.
   */
  private DatabaseManager databaseManager;

  /**
   * Receives a report from the debug cursor factory for each cursor, with the table, the query
   * text and the stack trace of its creation.
   */
  private IDatabaseStats databaseStats;

  private IFeatureManager featureManager;
  /**
   * Read only by getUserId, for the CurrentUserId entry.
   */
  private final ConfigManager configManager;

  private Context context;
  /**
   * Decides whether the tracking cursor factory and cursorTracker are created; set once in the
   * constructor.
   */
  private boolean debugMode;

  /**
   * Non-null only when debugMode was true at construction, which is also the only case in which
   * the cursor factory that dereferences it exists.
   */
  @Nullable
  private DatabaseCursorTracker cursorTracker;

  /**
   * Cached current user id, -1 when not yet loaded.
   */
  private long cachedUserId = -1;

  /**
   * Built by the injector from named bindings. The order matters: the cursor factory has to exist
   * before DatabaseManager is initialized with it. Every storage is assigned before openDatabase
   * runs.
   */
  @Inject
  public LocalStorage(@Named("application_context") Context context,
                      @Named("database_handler") String databaseHandler,
                      @Named("database_name") String databaseName,
                      @Named("database_version") int databaseVersion,
                      @Named("database_tracker_report_mode") int databaseTrackerReportMode,
                      @Named("debug_mode") boolean debugMode,
                      IDatabaseStats databaseStats,
                      ExceptionLogger exceptionLogger,
                      ZTrackManager trackManager,
                      IFeatureManager featureManager,
                      ConfigManager configManager) {
    // Keeps the application-wide context so this singleton does not hold on to a shorter-lived one
    // such as an Activity.
    this.context = context.getApplicationContext();
    this.debugMode = debugMode;

    this.databaseStats = databaseStats;
    this.featureManager = featureManager;
    this.configManager = configManager;

    // The initializer is handed this object while it is still being constructed, before any
    // storage field is assigned.
    DatabaseInitializer databaseInitializer = new DatabaseInitializer(this, databaseHandler);

    // Stays null unless debugMode is true; it is passed to DatabaseManager either way.
    SQLiteDatabase.CursorFactory cursorFactory = null;

    if (debugMode) {
      cursorTracker = new DatabaseCursorTracker(databaseTrackerReportMode);
      cursorFactory = new SQLiteDatabase.CursorFactory() {
        @Override
        @SuppressLint("NewApi")
        public Cursor newCursor(SQLiteDatabase db, SQLiteCursorDriver driver, String editTable,
                                SQLiteQuery query) {
          // Captures the stack once per cursor and passes the same array to both the stats and the
          // tracker, so each report shows which caller opened the cursor.
          StackTraceElement[] stackTrace = Thread.currentThread().getStackTrace();
          if (LocalStorage.this.debugMode) {
            // Stats get the query as text, while the tracker on the next line receives the
            // SQLiteQuery object itself.
            LocalStorage.this.databaseStats.onCursorCreated(editTable, query.toString(), stackTrace);
          }
          LocalStorage.this.cursorTracker.onCursorCreated(editTable, query, stackTrace);
          // The factory only observes: it returns a plain SQLiteCursor, so query results are the
          // same as without tracking.
          return new SQLiteCursor(driver, editTable, query);
        }
      };
    }

    // The returned manager is the one every storage below is bound to, carrying the handler name,
    // database name, version, initializer, optional cursor factory and stats.
    this.databaseManager = DatabaseManager.initializeDatabaseManager(databaseHandler, this.context, databaseName,
            databaseVersion, databaseInitializer, cursorFactory, databaseStats, debugMode);

    this.userStorage = new UserDatabaseStorage(databaseManager, databaseHandler);
    this.gameStorage = new GameDatabaseStorage(databaseManager, databaseHandler);
    this.moveStorage = new MoveDatabaseStorage(databaseManager, databaseHandler);
    this.partialMoveStorage = new PartialMoveDatabaseStorage(databaseManager, databaseHandler);
    this.chatMessageStorage = new ChatMessageDatabaseStorage(databaseManager, databaseHandler);
    this.conversationStorage = new ConversationDatabaseStorage(databaseManager, databaseHandler);
    this.conversationMessageStorage = new ConversationMessageDatabaseStorage(databaseManager, databaseHandler);
    this.inventoryStorage = new InventoryDatabaseStorage(databaseManager, databaseHandler);
    this.mysteryBoxStorage = new MysteryBoxDatabaseStorage(databaseManager, databaseHandler);
    this.challengeStorage = new ChallengeDatabaseStorage(databaseManager, databaseHandler);
    this.challengeGoalStorage = new ChallengeGoalDatabaseStorage(databaseManager, databaseHandler);
    this.challengeRewardStorage = new ChallengeRewardDatabaseStorage(databaseManager, databaseHandler);
    this.challengeIntervalRewardStorage = new ChallengeIntervalRewardDatabaseStorage(databaseManager, databaseHandler);
    this.badgeStorage = new BadgeDatabaseStorage(databaseManager, databaseHandler);
    this.badgeUserDataStorage = new BadgeUserDataDatabaseStorage(databaseManager, databaseHandler);
    this.badgeMetaDataStorage = new BadgeMetaDataDatabaseStorage(databaseManager, databaseHandler);
    this.achievementStorage = new AchievementDatabaseStorage(databaseManager, databaseHandler);
    this.achievementTierStorage = new AchievementTierDatabaseStorage(databaseManager, databaseHandler);
    this.achievementLevelsStorage = new AchievementLevelsDatabaseStorage(databaseManager, databaseHandler);
    this.customTilesetStorage = new CustomTilesetDatabaseStorage(databaseManager, databaseHandler);
    this.customTilesetMetaDataStorage = new CustomTilesetMetaDataDatabaseStorage(databaseManager, databaseHandler);
    this.customTilesetUserDataStorage = new CustomTilesetUserDataDatabaseStorage(databaseManager, databaseHandler);

    // Runs only after all storages have been constructed.
    this.databaseManager.openDatabase();

    // Initialize trackers.
    this.exceptionLogger = exceptionLogger;
    this.trackManager = trackManager;
  }

  @Override
  public void setGameCenter(GameCenter gameCenter) {
    this.gameCenter = gameCenter;
  }

  @Override
  public void setUserCenter(IUserCenter userCenter) {
    this.userCenter = userCenter;
  }

  /**
   * The getters hand out the storages built in the constructor, the same instance on every call,
   * for work the convenience methods below don't cover.
   */
  @Override
  public UserDatabaseStorage getUserStorage() {
    return this.userStorage;
  }

  @Override
  public GameDatabaseStorage getGameStorage() {
    return this.gameStorage;
  }

  @Override
  public MoveDatabaseStorage getMoveStorage() {
    return this.moveStorage;
  }

  @Override
  public PartialMoveDatabaseStorage getPartialMoveStorage() {
    return this.partialMoveStorage;
  }

  @Override
  public ChatMessageDatabaseStorage getChatMessageStorage() {
    return this.chatMessageStorage;
  }

  @Override
  public ConversationDatabaseStorage getConversationStorage() {
    return this.conversationStorage;
  }

  @Override
  public ConversationMessageDatabaseStorage getConversationMessageStorage() {
    return this.conversationMessageStorage;
  }

  @Override
  public InventoryDatabaseStorage getInventoryStorage() {
    return this.inventoryStorage;
  }

  @Override
  public MysteryBoxDatabaseStorage getMysteryBoxStorage() {
    return this.mysteryBoxStorage;
  }

  @Override
  public ChallengeDatabaseStorage getChallengeStorage() {
    return this.challengeStorage;
  }

  @Override
  public ChallengeGoalDatabaseStorage getChallengeGoalStorage() {
    return this.challengeGoalStorage;
  }

  @Override
  public ChallengeRewardDatabaseStorage getChallengeRewardStorage() {
    return this.challengeRewardStorage;
  }

  @Override
  public ChallengeIntervalRewardDatabaseStorage getChallengeIntervalRewardStorage() {
    return this.challengeIntervalRewardStorage;
  }

  @Override
  public BadgeDatabaseStorage getBadgeStorage() {
    return this.badgeStorage;
  }

  @Override
  public BadgeUserDataDatabaseStorage getBadgeUserDataStorage() {
    return this.badgeUserDataStorage;
  }

  @Override
  public BadgeMetaDataDatabaseStorage getBadgeMetaDataStorage() {
    return this.badgeMetaDataStorage;
  }

  @Override
  public AchievementDatabaseStorage getAchievementDatabaseStorage() {
    return this.achievementStorage;
  }

  @Override
  public AchievementTierDatabaseStorage getAchievementTierDatabaseStorage() {
    return this.achievementTierStorage;
  }

  @Override
  public AchievementLevelsDatabaseStorage getAchievementLevelsDatabaseStorage() {
    return achievementLevelsStorage;
  }

  @Override
  public CustomTilesetDatabaseStorage getCustomTilesetDatabaseStorage() {
    return customTilesetStorage;
  }

  @Override
  public CustomTilesetUserDataDatabaseStorage getCustomTilesetUserDataDatabaseStorage() {
    return customTilesetUserDataStorage;
  }

  @Override
  public CustomTilesetMetaDataDatabaseStorage getCustomTilesetMetaDataDatabaseStorage() {
    return customTilesetMetaDataStorage;
  }

  /**
   * Inserts the user and, for the current user only, also pushes the id to WFBindings. Any
   * exception from either step is caught and logged locally. A new Throwable naming the user and
   * the flag goes to the exception logger without the original cause, and false is returned. So a
   * failure in updateUserId returns false even though the row was already inserted.
   */
  @Override
  public boolean createUser(User user, boolean isCurrentUser) {
    try {
      this.userStorage.create(user);
      if (isCurrentUser) {
        WFBindings.updateUserId(user.getUserId());
      }
      return true;
    } catch(Exception e) {
      Log.w(logTag, "Could not create user", e);
      exceptionLogger.caughtException(new Throwable("Could not create user: " + user
          + " current user:" + isCurrentUser));
    }
    return false;
  }

  @Override
  public void updateCurrentUserData(long newGold, long newXp, long newLevel,
                                    Map<String, String> commonInfo,
                                    Map<String, String> prefixSuffixInfo) throws UserNotFoundException {
    // Resolves the current user through getUser(), so a missing config id or a missing row throws
    // UserNotFoundException before anything is written; the literal -1L is passed through in the
    // slot after newGold.
    this.userStorage.updateUserData(this.getUser().getUserId(), newGold, -1L,
        newXp, newLevel, commonInfo, prefixSuffixInfo);
  }

  @Override
  public void updateCurrentUserRefreshState(Date refreshStartDate, long refreshBalance, Date prevRefreshStart, long prevRefreshBalance) throws UserNotFoundException {
    // Uses the same current-user lookup as updateCurrentUserData; the new and the previous refresh
    // start and balance are written in one storage call.
    this.userStorage.updateRefreshState(this.getUser().getUserId(), refreshStartDate, refreshBalance, prevRefreshStart, prevRefreshBalance);
  }

  @Override
  public void resetCurrentUserRefreshState() throws UserNotFoundException {
    this.userStorage.resetRefreshState(this.getUser().getUserId());
  }

  @Override
  public void updateUserName(long userId, String newName) throws UserNotFoundException {
    // First get the user and the user object will throw if no user exists.
    this.getUser(userId);
    // Only the name is supplied; email and phone are passed as null.
    this.userStorage.updateUserNameAndEmailAndPhoneNumber(userId, newName, null, null);
  }

  @Override
  public void markMessagesSentByUserAsRead(long userId) throws UserNotFoundException {
    // Goes straight to the chat storage; unlike updateUserName it does not look the user up first.
    this.chatMessageStorage.markChatMessagesFromUserAsRead(userId);
  }

  /**
   * The int overload looks up by local primary key, while getUser(long) looks up by user id. Java
   * picks the overload by the argument's static type, so an int variable holding a user id
   * silently selects this one. The storage's not-found exception is rewrapped together with the
   * local id.
   */
  @Override
  public User getUser(int localUserId) throws UserNotFoundException {
    try {
      return this.userStorage.get(localUserId);
    } catch (ModelObjectNotFoundException e) {
      throw new UserNotFoundException(localUserId, e);
    }
  }

  /**
   * Existence check made by attempting the lookup and treating UserNotFoundException as absent.
   */
  @Override
  public boolean hasUser(long userId) {
    try {
      this.getUser(userId);
      return true;
    } catch (UserNotFoundException e) {
      return false;
    }
  }

  @Override
  public User getUser(long userId) throws UserNotFoundException {
    return this.userStorage.get(userId);
  }

  @Override
  public List<User> getUsers() {
    // Returns every stored user, not only the current one.
    return this.userStorage.find();
  }

  @Override
  public void updateCurrentUserFromSync(User syncedUser) throws UserNotFoundException {
    // The row to update is chosen by the current user's id from getUser(), not by syncedUser,
    // which only supplies the new values.
    User currentUser = this.getUser();
    this.userStorage.updateUserFromSync(currentUser.getUserId(), syncedUser);
  }

  @Override
  public void updateCurrentUserGWFCookie(String gwfCookie) throws UserNotFoundException {
    this.userStorage.updateUserGWFCookie(this.getUser().getUserId(), gwfCookie);
  }

  @Override
  public User getUser() throws UserNotFoundException {
    // Two steps: getUserId supplies the cached or config id, then the storage loads the row;
    // either step may throw UserNotFoundException.
    long userId = this.getUserId();
    return this.userStorage.get(userId);
  }

  @Override
  public void deleteUser(long userId) {
    // The long argument selects the storage's delete(long) overload rather than the primary-key
    // one.
    this.userStorage.delete(userId);
  }

  @Override
  public long getUserId() throws UserNotFoundException {
    // Cache the user id once it has been read from the config.
    if (this.cachedUserId != -1) {
      return cachedUserId;
    }

    long currUserId = configManager.getLong("CurrentUserId", -1);
    if (currUserId == -1) {
      throw new UserNotFoundException("Could not find current user id.");
    }
    this.cachedUserId = currUserId;
    return this.cachedUserId;
  }

  @Override
  public boolean hasUser() {
    // True only when a current id is available and a matching user row exists.
    try {
      this.getUser(this.getUserId());
    } catch (UserNotFoundException e) {
      return false;
    }
    return true;
  }

  @Override
  public void logoutCurrentUser() {
    // Order: clear the cache, send -1 to WFBindings, then delete all rows. The CurrentUserId
    // config entry is not touched here, so the next getUserId reads the config again and loads
    // whatever id it still holds.
    cachedUserId = -1;

    // Reset userid in wf sdk.
    WFBindings.updateUserId(cachedUserId);

    // Do wipe.
    this.wipe();
  }

  @Override
  public boolean createChatMessage(ChatMessage chatMessage, boolean replaceExisting) {
    // Unlike createUser, a failure is only logged with Log.w and reported as false; nothing goes
    // to the exception logger. replaceExisting is handed to the storage as is.
    try {
      this.chatMessageStorage.create(chatMessage, replaceExisting);
    } catch (Exception e) {
      Log.w(logTag, "Could not create chat message", e);
      return false;
    }
    return true;
  }

  @Override
  public boolean hasChatMessage(long chatMessageId) {
    // Existence check by lookup, treating ChatMessageNotFoundException as absent.
    try {
      this.getChatMessage(chatMessageId);
    } catch (ChatMessageNotFoundException e) {
      return false;
    }
    return true;
  }

  @Override
  public ChatMessage getChatMessage(long chatMessageId) throws ChatMessageNotFoundException {
    try {
      // The long id selects the storage's get(long) overload; its not-found exception is rewrapped
      // as ChatMessageNotFoundException.
      return this.chatMessageStorage.get(chatMessageId);
    } catch (ModelObjectNotFoundException e) {
      throw new ChatMessageNotFoundException(e);
    }
  }

  @Override
  public List<ChatMessage> getChatMessages() {
    return this.chatMessageStorage.find();
  }

  @Override
  public List<ChatMessage> getChatMessages(long gameId) {
    return this.chatMessageStorage.findByGameId(gameId);
  }

  @Override
  public List<ChatMessage> getChatMessages(long gameId, int limit) {
    return this.chatMessageStorage.findByGameId(gameId, limit);
  }

  @Override
  public void deleteChatMessage(int chatMessageId) {
    // Takes an int, so this deletes by local primary key through delete(int), not by the long id
    // that getChatMessage uses.
    this.chatMessageStorage.delete(chatMessageId);
  }

  @Override
  public void markChatMessagesRead(List<Integer> chatMessageIds) {
    this.chatMessageStorage.markChatMessagesRead(chatMessageIds);
  }

  @Override
  public void createConversation(Conversation conversation) {
    this.conversationStorage.insertOrUpdateConversation(conversation);
  }

  @Override
  public void deleteConversation(String conversationId) {
    this.conversationStorage.deleteConversation(conversationId);
  }

  @Override
  public void deleteConversations(List<String> conversationIds) {
    this.conversationStorage.deleteConversations(conversationIds);
  }

  @Override
  public void pruneConversationsByDays(int days) {
    // The cutoff is now minus the given days; for days = 7 that is now minus 604,800,000 ms, and
    // for days = 0 it is now.
    Date cutOffDate = new Date(System.currentTimeMillis() -
        TimeUnit.MILLISECONDS.convert(days, TimeUnit.DAYS));
    List<String> idList = conversationStorage.getStaleConversations(cutOffDate);

    // Messages of each stale conversation are deleted first, one storage call per conversation,
    // and the conversations themselves afterwards. With no stale ids the loop does nothing and
    // deleteConversations gets an empty list. These steps are not wrapped in a transaction here;
    // callers that need them together can run this inside performTransaction.
    for (String conversationId : idList) {
      conversationMessageStorage.deleteMessagesFromConversation(conversationId);
    }

    conversationStorage.deleteConversations(idList);
  }

  @Override
  public Conversation getConversation(String conversationId) {
    return this.conversationStorage.getConversation(conversationId);
  }

  @Override
  public List<String> getAllConversationIds() {
    return this.conversationStorage.getAllConversationIds();
  }

  @Override
  public void createMessage(Message message) {
    this.conversationMessageStorage.insertOrUpdateMessage(message);
  }

  @Override
  public void deleteMessagesFromConversation(String conversationId) {
    this.conversationMessageStorage.deleteMessagesFromConversation(conversationId);
  }

  @Override
  public void pruneMessagesFromConversation(String conversationId, int remainingMessageCount) {
    this.conversationMessageStorage.pruneMessages(conversationId, remainingMessageCount);
  }

  @Override
  public Message getMessage(int userId, String conversationId) {
    return this.conversationMessageStorage.getMessage(userId, conversationId);
  }

  @Override
  public List<Message> getMessages(String conversationId) {
    return this.conversationMessageStorage.getMessages(conversationId);
  }

  @Override
  public void performTransaction(final Runnable txRunnable) {
    // Adapts a plain Runnable to the DatabaseManagerTransaction template by making its run body
    // call the runnable. The template is then started on the shared databaseManager. Every storage
    // uses that same manager, so storage calls made inside the runnable go through the manager the
    // transaction was started on.
    DatabaseManagerTransaction txTemplate = new DatabaseManagerTransaction() {
      @Override
      public void run() {
        txRunnable.run();
      }
    };
    txTemplate.start(this.databaseManager);
  }

  @Override
  public void wipe() {
    // Deletes the rows of all twenty-two storages but keeps the tables, unlike dropDatabase. It
    // does not reset cachedUserId or the WFBindings user id; logoutCurrentUser does that before
    // calling it.
    this.inventoryStorage.deleteAll();
    this.mysteryBoxStorage.deleteAll();
    this.moveStorage.deleteAll();
    this.partialMoveStorage.deleteAll();
    this.gameStorage.deleteAll();
    this.chatMessageStorage.deleteAll();
    this.conversationStorage.deleteAll();
    this.conversationMessageStorage.deleteAll();
    this.userStorage.deleteAll();
    this.challengeStorage.deleteAll();
    this.challengeGoalStorage.deleteAll();
    this.challengeRewardStorage.deleteAll();
    this.challengeIntervalRewardStorage.deleteAll();
    this.badgeStorage.deleteAll();
    this.badgeUserDataStorage.deleteAll();
    this.badgeMetaDataStorage.deleteAll();
    this.achievementStorage.deleteAll();
    this.achievementTierStorage.deleteAll();
    this.achievementLevelsStorage.deleteAll();
    this.customTilesetStorage.deleteAll();
    this.customTilesetUserDataStorage.deleteAll();
    this.customTilesetMetaDataStorage.deleteAll();
  }

  @Override
  public void wipeGameRelated() {
    // Clears only moves, partial moves, games and chat messages. Users, conversations, inventory,
    // challenges, badges, achievements and tilesets keep their rows.
    this.moveStorage.deleteAll();
    this.partialMoveStorage.deleteAll();
    this.gameStorage.deleteAll();
    this.chatMessageStorage.deleteAll();
  }

  @Override
  public List<ChatMessage> getAllUnreadChatMessages() {
    return this.chatMessageStorage.getAllUnreadChatMessages();
  }

  @Override
  public void createDatabase() {
    // Runs each storage's own createTable, so every storage owns its schema; this method and the
    // other three schema methods have to list the same storages.
    this.userStorage.createTable();
    this.gameStorage.createTable();
    this.chatMessageStorage.createTable();
    this.conversationStorage.createTable();
    this.conversationMessageStorage.createTable();
    this.moveStorage.createTable();
    this.partialMoveStorage.createTable();
    this.inventoryStorage.createTable();
    this.mysteryBoxStorage.createTable();
    this.challengeStorage.createTable();
    this.challengeGoalStorage.createTable();
    this.challengeRewardStorage.createTable();
    this.challengeIntervalRewardStorage.createTable();
    this.badgeStorage.createTable();
    this.badgeUserDataStorage.createTable();
    this.badgeMetaDataStorage.createTable();
    this.achievementStorage.createTable();
    this.achievementTierStorage.createTable();
    this.achievementLevelsStorage.createTable();
    this.customTilesetStorage.createTable();
    this.customTilesetUserDataStorage.createTable();
    this.customTilesetMetaDataStorage.createTable();
  }

  @Override
  public void dropDatabase() {
    // Drops all twenty-two tables, which also discards their data; calling createDatabase
    // afterwards rebuilds them empty.
    this.userStorage.dropTable();
    this.gameStorage.dropTable();
    this.chatMessageStorage.dropTable();
    this.conversationStorage.dropTable();
    this.conversationMessageStorage.dropTable();
    this.moveStorage.dropTable();
    this.partialMoveStorage.dropTable();
    this.inventoryStorage.dropTable();
    this.mysteryBoxStorage.dropTable();
    this.challengeStorage.dropTable();
    this.challengeGoalStorage.dropTable();
    this.challengeRewardStorage.dropTable();
    this.challengeIntervalRewardStorage.dropTable();
    this.badgeStorage.dropTable();
    this.badgeUserDataStorage.dropTable();
    this.badgeMetaDataStorage.dropTable();
    this.achievementStorage.dropTable();
    this.achievementTierStorage.dropTable();
    this.achievementLevelsStorage.dropTable();
    this.customTilesetStorage.dropTable();
    this.customTilesetUserDataStorage.dropTable();
    this.customTilesetMetaDataStorage.dropTable();
  }

  @Override
  public void upgradeDatabase(int oldVersion, int newVersion) {
    // Hands the same old and new version to every storage, which decides for itself what its table
    // needs; a storage left out of this list would not be upgraded.
    this.userStorage.upgradeTable(oldVersion, newVersion);
    this.gameStorage.upgradeTable(oldVersion, newVersion);
    this.chatMessageStorage.upgradeTable(oldVersion, newVersion);
    this.conversationStorage.upgradeTable(oldVersion, newVersion);
    this.conversationMessageStorage.upgradeTable(oldVersion, newVersion);
    this.moveStorage.upgradeTable(oldVersion, newVersion);
    this.partialMoveStorage.upgradeTable(oldVersion, newVersion);
    this.inventoryStorage.upgradeTable(oldVersion, newVersion);
    this.mysteryBoxStorage.upgradeTable(oldVersion, newVersion);
    this.challengeStorage.upgradeTable(oldVersion, newVersion);
    this.challengeGoalStorage.upgradeTable(oldVersion, newVersion);
    this.challengeRewardStorage.upgradeTable(oldVersion, newVersion);
    this.challengeIntervalRewardStorage.upgradeTable(oldVersion, newVersion);
    this.badgeStorage.upgradeTable(oldVersion, newVersion);
    this.badgeUserDataStorage.upgradeTable(oldVersion, newVersion);
    this.badgeMetaDataStorage.upgradeTable(oldVersion, newVersion);
    this.achievementStorage.upgradeTable(oldVersion, newVersion);
    this.achievementTierStorage.upgradeTable(oldVersion, newVersion);
    this.achievementLevelsStorage.upgradeTable(oldVersion, newVersion);
    this.customTilesetStorage.upgradeTable(oldVersion, newVersion);
    this.customTilesetUserDataStorage.upgradeTable(oldVersion, newVersion);
    this.customTilesetMetaDataStorage.upgradeTable(oldVersion, newVersion);
  }
}
