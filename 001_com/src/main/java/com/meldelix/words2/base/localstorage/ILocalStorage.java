/*
 * Declares the app's local storage facade: database lifecycle (create, drop, upgrade, wipe),
 * conversation and chat-message operations, user records and the current user, wiring of the game
 * and user centers, and accessors for each per-table storage object. DatabaseInitializer drives
 * createDatabase, dropDatabase and upgradeDatabase from DatabaseManager's callbacks. Conversations
 * and their messages are addressed by String GUIDs, while chat messages and users use long server
 * keys or int primary keys.
 */
package com.meldelix.words2.base.localstorage;

import com.meldelix.words2.achievements.data.AchievementDatabaseStorage;
import com.meldelix.words2.achievements.data.AchievementLevelsDatabaseStorage;
import com.meldelix.words2.achievements.data.AchievementTierDatabaseStorage;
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
import com.meldelix.words2.conversation.data.Conversation;
import com.meldelix.words2.conversation.data.ConversationDatabaseStorage;
import com.meldelix.words2.conversation.data.ConversationMessageDatabaseStorage;
import com.meldelix.wwf3.conversation.data.Message;
import com.meldelix.words2.customtile.data.CustomTilesetDatabaseStorage;
import com.meldelix.words2.customtile.data.CustomTilesetMetaDataDatabaseStorage;
import com.meldelix.words2.customtile.data.CustomTilesetUserDataDatabaseStorage;
import com.meldelix.words2.game.data.GameDatabaseStorage;
import com.meldelix.wwf3.game.data.GameNotFoundException;
import com.meldelix.words2.game.domain.GameCenter;
import com.meldelix.words2.inventory.data.InventoryDatabaseStorage;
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

/**
 * Facade for a local storage mechanism.
 */
public interface ILocalStorage {

    /**
     * The work is handed over as a Runnable, so the implementation decides how it is wrapped and
     * when it runs.
     */
    public void performTransaction(final Runnable runnable);

    /**
     * DatabaseInitializer calls createDatabase on creation, and calls dropDatabase then
     * createDatabase when upgrading to version 100.
     */
    public void createDatabase();
    public void dropDatabase();
    public void wipe();
    public void wipeGameRelated();

    public void createConversation(Conversation conversation);
    public void createMessage(Message message);
    public boolean createChatMessage(final ChatMessage chatMessage, boolean size);
    /**
     * Takes the local int primary key, while getChatMessage and hasChatMessage take the long
     * server key.
     */
    public void deleteChatMessage(final int primaryKey) throws ChatMessageNotFoundException;
    public void deleteConversations(List<String> conversationIds);
    public void deleteConversation(String conversationId);
    public void deleteMessagesFromConversation(String conversationId);
    public List<ChatMessage> getAllUnreadChatMessages();
    public ChatMessage getChatMessage(long serverKey) throws ChatMessageNotFoundException;
    public List<ChatMessage> getChatMessages();

    /**
     * Get all the chat messages for a 1-way game that are unread.
     * @throws GameNotFoundException exception thrown when the game is not found locally
     */
    public List<ChatMessage> getChatMessages(long gameKey) throws GameNotFoundException;

    /**
     * Get the last n chat messages for a 1-way game that are unread.
     * @throws GameNotFoundException exception thrown when the game is not found locally
     */
    public List<ChatMessage> getChatMessages(long gameKey, int n) throws GameNotFoundException;

    /**
     * Conversation and message lookups use the String GUID, unlike the numeric keys used for chat
     * messages.
     */
    public List<Message> getMessages(String conversationGuid);
    public List<String> getAllConversationIds();
    public Conversation getConversation(String conversationGuid);
    public Message getMessage(final int primaryKey, final String messageGuid);
    public void markChatMessagesRead(List<Integer> chatMessageIds);
    public void markMessagesSentByUserAsRead(long userKey) throws UserNotFoundException;
    /**
     * Both prune methods take a minimum number of days of conversations or messages to keep.
     */
    public void pruneConversationsByDays(int minNumberOfDaysToKeepConversations);
    public void pruneMessagesFromConversation(String conversationGuid,  int minNumberOfDaysToKeepMessages);
    public boolean hasChatMessage(long serverKey);

    public boolean hasUser(long serverId);
    public boolean createUser(User user, boolean overrideExistingCurrentUser);
    public void updateCurrentUserFromSync(User user) throws UserNotFoundException;
    public void updateCurrentUserData(long syncCount, long refreshCount, long inboxCount,  Map<String, String> inboxMeta, Map<String, String> games) throws UserNotFoundException;
    public void updateCurrentUserGWFCookie(String gwfCookie) throws UserNotFoundException;
    public void resetCurrentUserRefreshState() throws UserNotFoundException;
    public void updateCurrentUserRefreshState(Date refreshDate, long refreshCount, Date syncDate, long syncCount) throws UserNotFoundException;
    public void logoutCurrentUser();
    /**
     * getUser(long) and getUser(int) differ only by argument type. An int argument selects the
     * overload whose parameter is named primaryKey, so a server id held in an int must be widened
     * to long.
     */
    public User getUser(long id) throws UserNotFoundException;
    public User getUser() throws UserNotFoundException;
    public User getUser(int primaryKey) throws UserNotFoundException;
    public List<User> getUsers();
    public void deleteUser(long id);
    public void updateUserName(long serverId, String name) throws UserNotFoundException;
    public boolean hasUser();
    public long getUserId() throws UserNotFoundException;

    /**
     * These collaborators are supplied through setters after the storage exists rather than
     * through the interface's other methods.
     */
    public void setGameCenter(GameCenter gameCenter);
    public void setUserCenter(IUserCenter userCenter);

    /**
     * Each accessor exposes one per-table storage object directly, alongside the facade's own
     * methods above.
     */
    public BadgeDatabaseStorage getBadgeStorage();
    public BadgeMetaDataDatabaseStorage getBadgeMetaDataStorage();
    public BadgeUserDataDatabaseStorage getBadgeUserDataStorage();
    public ChatMessageDatabaseStorage getChatMessageStorage();
    public ChallengeDatabaseStorage getChallengeStorage();
    public ChallengeGoalDatabaseStorage getChallengeGoalStorage();
    public ChallengeRewardDatabaseStorage getChallengeRewardStorage();
    public ChallengeIntervalRewardDatabaseStorage getChallengeIntervalRewardStorage();
    public ConversationDatabaseStorage getConversationStorage();
    public ConversationMessageDatabaseStorage getConversationMessageStorage();
    public GameDatabaseStorage getGameStorage();
    public InventoryDatabaseStorage getInventoryStorage();
    public MoveDatabaseStorage getMoveStorage();
    public PartialMoveDatabaseStorage getPartialMoveStorage();
    public UserDatabaseStorage getUserStorage();
    public CustomTilesetDatabaseStorage getCustomTilesetDatabaseStorage();
    public CustomTilesetMetaDataDatabaseStorage getCustomTilesetMetaDataDatabaseStorage();
    public CustomTilesetUserDataDatabaseStorage getCustomTilesetUserDataDatabaseStorage();
    public MysteryBoxDatabaseStorage getMysteryBoxStorage();
    public AchievementDatabaseStorage getAchievementDatabaseStorage();
    public AchievementLevelsDatabaseStorage getAchievementLevelsDatabaseStorage();
    public AchievementTierDatabaseStorage getAchievementTierDatabaseStorage();
    /**
     * DatabaseInitializer.onUpgrade calls this for every version change except an upgrade to
     * version 100, downgrades included, so it can receive oldVersion greater than newVersion.
     */
    public void upgradeDatabase(int oldVersion, int newVersion);
}
