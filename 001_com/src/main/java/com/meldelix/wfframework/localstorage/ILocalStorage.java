package com.meldelix.wfframework.localstorage;

import android.support.annotation.NonNull;

import com.meldelix.wfframework.appmodel.game.IGameCenter;
import com.meldelix.wfframework.appmodel.user.IUserCenter;
import com.meldelix.wfframework.datamodel.ChatMessage;
import com.meldelix.wfframework.datamodel.Conversation;
import com.meldelix.wfframework.datamodel.Game;
import com.meldelix.wfframework.datamodel.GameAction;
import com.meldelix.wfframework.datamodel.Message;
import com.meldelix.wfframework.datamodel.Move;
import com.meldelix.wfframework.datamodel.PartialMove;
import com.meldelix.wfframework.datamodel.User;
import com.meldelix.wfframework.exception.ChatMessageNotFoundException;
import com.meldelix.wfframework.exception.GameNotFoundException;
import com.meldelix.wfframework.exception.MoveNotFoundException;
import com.meldelix.wfframework.exception.UserNotFoundException;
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

import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Interface to use local storage.
 *
 */
public interface ILocalStorage {
    /**
     * Perform the given runnable as a transaction on local storage.
     * @param runnable the runnable block you wish to perform on this
     *                 local storage
     */
    void performTransaction(Runnable runnable);

    /**
     * Set the game center to be used
     * @param gameCenter The current game center
     */
    void setGameCenter(IGameCenter gameCenter);

    /**
     * Set the user center to be used
     * @param userCenter The current user center
     */
    void setUserCenter(IUserCenter userCenter);

    /**
     * Get the user table storage
     */
    UserDatabaseStorage getUserStorage();

    /**
     * Get the game table storage
     */
    GameDatabaseStorage getGameStorage();

    /**
     * Get the move table storage
     */
    MoveDatabaseStorage getMoveStorage();

    /**
     * Get the chat message table storage
     */
    ChatMessageDatabaseStorage getChatMessageStorage();

    /**
     * Get the partial move storage.
     */
    PartialMoveDatabaseStorage getPartialMoveStorage();

    /**
     * Get the Challenge storage container
     */
    ChallengeDatabaseStorage getChallengeStorage();

    /**
     * Get the storage for the Challenge's goals
     */
    ChallengeGoalDatabaseStorage getChallengeGoalStorage();


    /**
     * Get the storage for challenge rewards
     */
    ChallengeRewardDatabaseStorage getChallengeRewardStorage();

    /**
     * Get the badge storage
     */
    BadgeDatabaseStorage getBadgeStorage();

    /**
     * Get the BadgeUserData storage
     */
    BadgeUserDataDatabaseStorage getBadgeUserDataStorage();

    /**
     * Get the meta data for badges
     */
    BadgeMetaDataDatabaseStorage getBadgeMetaDataStorage();

    /**
     * Get the conversation storage table.
     * @return the conversation storage table.
     */
    ConversationDatabaseStorage getConversationStorage();

    /**
     * Get the conversation message table.
     * @return the conversation message table.
     */
    ConversationMessageDatabaseStorage getConversationMessageStorage();

    /**
     * Get the inventory table
     * @return the inventory table.
     */
    InventoryDatabaseStorage getInventoryStorage();

    /**
     * @return the userId if one exists otherwise it throws a UserNotFoundException
     */
    long getUserId() throws UserNotFoundException;

    /**
     * @return the User if one exists otherwise it throws a UserNotFoundException
     */
    User getUser() throws UserNotFoundException;

    /**
     * Gets all the users
     * @return a list of all locally stored users
     */
    List<User> getUsers();

    /**
     * Gets a locally stored user by their user id
     * @param userId user's id
     * @return the locally stored user if they exist otherwise it throws a UserNotFoundException
     */
    User getUser(long userId) throws UserNotFoundException;

    /**
     * Gets a locally stored user by their account id
     * @param accountId user's account id
     * @return the locally stored user if they exist otherwise it throws a UserNotFoundException
     */
    User getUser(int accountId) throws UserNotFoundException;

    /**
     * Reset current user's refresh state
     */
    void resetCurrentUserRefreshState() throws UserNotFoundException;

    /**
     * Create a new conversation
     * @param conversation the conversation to create
     */
    void createConversation(Conversation conversation);

    /**
     * Get the conversation metadata
     * @param convId the id of the conversation to retrieve
     */
    Conversation getConversation(String convId);

    /**
     * Create a new message in the database
     * @param message the message to create
     */
    void createMessage(Message message);

    /**
     * Get the message with the given id
     * @param messageId the id of the message to get
     * @param convId the id of the conversation that the message belongs to
     */
    Message getMessage(int messageId, String convId);

    /**
     * @param conversationId the id of the conversation
     * @return the messages of the given conversation
     */
    List<Message> getMessages(String conversationId);

    /**
     * Delete the specified conversation
     * @param convId the id of the conversation to delete
     */
    void deleteConversation(String convId);

    /**
     * Delete all of the items in the given list of conversations
     * @param convIds the ids of the conversation to delete.
     */
    void deleteConversations(List<String> convIds);

    /**
     * Prune the list of conversation to remove all of the conversations that have not been active in the last specified number of days.
     * @param numDays the number of days of non-activity
     */
    void pruneConversationsByDays(int numDays);

    /**
     * Delete all messages from the conversation except for the first N most recent messages.
     * @param numMessagesToRetain -- the number of messages to retain after deleting the older messages.
     */
    void pruneMessagesFromConversation(String convId, int numMessagesToRetain);

    /**
     * Deletes all messages from the given conversation.
     * @param convId the conversationId to remove messages from
     */
    void deleteMessagesFromConversation(String convId);

    /**
     * Get a list of all of the convids that currently have conversations.
     * @return the list of all of the convids
     */
    List<String> getAllConversationIds();

    /**
     * Wipe ALL data from local storage.
     */
    void wipe();

    /**
     * Wipe all game related data from local storage.
     */
    void wipeGameRelated();

    /**
     * @return the number of completed games in local storage
     */
    int getCompletedGameCount();

    /**
     * @return the number of active games in local storage
     */
    int getNumberOfActiveGames();

    /**
     * @return the number of games with active game state in local storage where the user is waiting on opponent
     */
    int getTheirMoveGameCount();

    /**
     * @return the number of games with active game state in local storage where it is the user's turn
     */
    int getYourMoveGameCount();

    /**
     * @return a list of games with active game state in local storage where it is the user's turn
     */
    List<Game> getYourMoveGames();

    /**
     * Gets Games from local storage
     * @param gameIds game ids are the keys
     * @return List of Games
     */
    List<Game> getGames(Set<Long> gameIds);

    /**
     * @return the list of games from local storage
     */
    List<Game> getGames();

    /**
     * Delete the games with the specified ids
     * @param gameIds the game ids to delete
     */
    void deleteGames(long[] gameIds);

    /**
     * @param gameCreateType the game type to load
     * @return the list of games from local storage with the specified create type
     */
    List<Game> findGamesByCreateType(String gameCreateType);

    /**
     * @param includeActive true to include games with active game state
     * @param displayStates a list of display states to include in the list of games returned
     * @return the list of games from local storage optionally filtered by active game state games and specified display states
     */
    List<Game> getGames(boolean includeActive, Game.DisplayState... displayStates);

    /**
     * Gets a list of all games that are not marked as hidden
     * @return The list of all non-hidden games from local storage
     */
    List<Game> getNonHiddenGames();

    /**
     * @param gameId the game id to load
     * @return the game from local storage loaded for the specified game id
     * @exception GameNotFoundException
     */
    Game getGame(int gameId) throws GameNotFoundException;

    /**
     * @param gameId the game id to load
     * @return the game from local storage loaded for the specified game id
     * @exception GameNotFoundException
     */
    Game getGame(long gameId) throws GameNotFoundException;

    boolean hasGameWithServerId(long serverId);

    /**
     * @param gameId the game id used to load
     * @return the list of moves from local storage loaded for the specified game id
     * @exception GameNotFoundException
     */
    List<Move> getMoves(long gameId) throws GameNotFoundException;

    /**
     * @param gameId the game id used to load
     * @param includePartial If true, includes server-side partial moves as moves.
     * @return the list of moves from local storage loaded for the specified game id
     * @exception GameNotFoundException
     */
    List<Move> getMoves(long gameId, boolean includePartial) throws GameNotFoundException;

    /**
     * @param gameId the game id to load
     * @return the last move from local storage loaded for the specified game id
     * @exception MoveNotFoundException
     */
    Move getLastMove(long gameId) throws MoveNotFoundException;

    /**
     * @return the most recent game update date from local storage
     */
    Date getMostRecentGameUpdatedAt();

    /**
     * @param userId the user id to use for loading
     * @return the list of moves from local storage loaded for the specified user id
     */
    List<Move> getMovesByUser(long userId);

    /**
     * @return true if there is a user stored in local storage, false otherwise
     */
    boolean hasUser();

    /**
     * @param userId the user id to check
     * @return true if the specified user id is available in local storage
     */
    boolean hasUser(long userId);

    /**
     * Delete the specified user
     * @param userId The user id to use for deletion
     */
    void deleteUser(long userId);

    /**
     * Update the current user data in the current user table locally
     * @param xp The user's XP level
     * @param level The user's level
     * @param coin The user's coin
     * @param customData The custom information extracted from the presence response
     * @param extendedUserData Extended user data from the presence response
     * @exception UserNotFoundException
     */
    void updateCurrentUserData(long xp, long level, long coin, Map<String, String> customData,
                               Map<String, String> extendedUserData) throws UserNotFoundException;

    /**
     * Updates current user from the sync payload
     * @param user The user to update with
     * @exception UserNotFoundException
     */
    void updateCurrentUserFromSync(User user) throws UserNotFoundException;

    /**
     * Update the current user GWF session cookie stored in the user table
     * @param sessionCookie The session cookie to set
     * @exception UserNotFoundException
     */
    void updateCurrentUserGWFCookie(String sessionCookie) throws UserNotFoundException;

    /**
     * @param userId The userId of the user to update
     * @param name The name of the user to update
     */
    void updateUserName(long userId, String name) throws UserNotFoundException;

    /**
     * Updates the refresh state of the current user
     * @param gameLastUpdatedAt The last time the game was updated
     * @param chatLastMessageId The id of the last chat message
     * @param readChatsLastUpdatedAt The last time read chats were updated
     * @param moveLastMoveId The last move id
     * @exception UserNotFoundException
     */
    void updateCurrentUserRefreshState(Date gameLastUpdatedAt, long chatLastMessageId, Date readChatsLastUpdatedAt,
                                       long moveLastMoveId) throws UserNotFoundException;

    /**
     * @param gameId The game id to use
     * @param updatedAt The date the game was updated
     * @param displayState The current display state of the game
     * @param displayStateLastUpdatedAt The date the display state was last updated
     * @param moveCount The count of moves on this game
     * @param displayStateString The current display state string
     * @param gameData The game data
     */
    void updateGameDisplayState(long gameId, long updatedAt, Game.DisplayState displayState, Date displayStateLastUpdatedAt, long moveCount,
                                String displayStateString, GameData gameData) throws GameNotFoundException;

    /**
     * @param gameId The gameId of the game to update
     * @param viewed whether the current display state was viewed
     */
    void updateGameCurrentDisplayStateViewed(long gameId, boolean viewed) throws GameNotFoundException;

    /**
     * @param gameIds The list of game ids to update
     */
    void updateUnreadMessageCount(Set<Long> gameIds);

    /**
     * Create the local storage tables.
     */
    void createDatabase();

    /**
     * Delete local storage tables
     */
    void dropDatabase();

    /**
     * @param upgradeFrom The version to upgrade from
     * @param upgradeTo The version to upgrade to
     */
    void upgradeDatabase(int upgradeFrom, int upgradeTo);

    /**
     * @return the next local game action for the given game
     */
    GameAction getNextLocalGameAction(long gameId);

    /**
     * Gets the next move from local storage (highest move that is unacked)
     * @return the next local move, null if no local move exists
     * @param gameId The game id
     */
    Move getNextLocalMove(long gameId);

    /**
     * Get the next move from local storage (highest move that is unacked)
     * @param gameId The game id
     * @param includePartial If true, includes server-side partial moves as regular moves.
     * @return the next local move, null if no local move exists
     */
    Move getNextLocalMove(long gameId, boolean includePartial);

    /**
     * @return the number of moves for a particular game
     */
    int getNumberOfMovesForGame(long gameId);

    /**
     * @return the number of active games between the current user and opponentId
     */
    int getNumberOfActiveGamesWithUser(long opponentId);

    /**
     * Create the User user data in local storage
     * @param user The user to store
     * @param replaceExisting if we already have a user do we replace according to the new values or just exit
     * @return true if we created user data, false otherwise
     */
    boolean createUser(User user, boolean replaceExisting);

    /**
     * Create a game in local storage.
     * @param game the game whose data we want to save to db
     * @return true if we created the game, false otherwise
     */
    boolean createGame(Game game);

    /**
     * Create a move in local storage.
     * @param move the move whose data we want to save to db
     * @return true if we created the move, false otherwise
     */
    boolean createMove(Move move);

    /**
     * Create a partial move in local storage.
     * @param partialMove the partial move whose data we want to save to db
     * @return true if we created the partial move, false otherwise
     */
    boolean createPartialMove(PartialMove partialMove);

    /**
     * Create the ChatMessage in local storage
     * @param chatMessage The user message.
     * @param shouldAckReceived Whether we should ack the message received.
     * @return true if we create chat message, false otherwise
     */
    boolean createChatMessage(ChatMessage chatMessage, boolean shouldAckReceived);


    /**
     * If local storage should nuke the database from an incompatible
     * migration.  This is dependent upon the change name.
     * @param _change the change we want to check
     * @return true if the games should be nuked, false otherwise
     */
    boolean shouldNukeGamesFromLocalStorage(String _change);

    /**
     * Performs a DB nuke of the entire database.  This is a catastrophic 
     * data loss condition.
     * 
     * @param _droplocation a location to track the drop of the DB so that
     * we can identify when, where, and how it happened.
     */
    void performDBNuke(String _droplocation);

    /**
     * Mark chat message as read
     * @param chatMessageIds The chat message id
     */
    void markChatMessagesRead(List<Integer> chatMessageIds);

    /**
     * Mark all messages that the given user has send as read.
     * @param userId The user id
     */
    void markMessagesSentByUserAsRead(long userId) throws UserNotFoundException;

    /**
     * @return All of the unread chat messages
     */
    List<ChatMessage> getAllUnreadChatMessages();

    /**
     * @param chatMessageId The id of chat message
     * @return the chat message if it exists
     */
    ChatMessage getChatMessage(long chatMessageId) throws ChatMessageNotFoundException;

    /**
     * @param chatMessageId The id of chat message
     * @return true if the chat message exists, false otherwise
     */
    boolean hasChatMessage(long chatMessageId);

    /**
     * @return the list of chat messages
     */
    List<ChatMessage> getChatMessages();

    /**
     * @param chatMessageId The id of chat message
     * @exception ChatMessageNotFoundException
     */
    void deleteChatMessage(int chatMessageId) throws ChatMessageNotFoundException;

    /**
     * Gets the chat messages for given game id
     * @param gameId the id of the game to retrieve chat messages for
     * @return the chat messages for the given game id
     * @exception GameNotFoundException
     */
    List<ChatMessage> getChatMessages(long gameId)  throws GameNotFoundException;

    /**
     * Gets the chat messages for given game id with a maximum limit
     * @param gameId the id of the game to retrieve chat messages for
     * @param limit the maximum number of chats to include in the result
     * @return the chat messages for the given game id
     * @exception GameNotFoundException
     */
    List<ChatMessage> getChatMessages(long gameId, int limit) throws GameNotFoundException;

    /**
     * Does the move exist in local storage.
     * @param gameId The game id used to load 
     * @param moveIndex the move index 
     * @return true if the move exists, false otherwise 
     */
    boolean hasMove(long gameId, int moveIndex);

    /**
     * Update the move.
     * @param gameId the game id 
     * @param moveIndex the move index
     * @param userId the user id 
     * @param createTimestamp the move's creation timestamp
     * @param partialMoveContents the partial moves of the move
     * @throws GameNotFoundException 
     * @throws MoveNotFoundException 
     */
    void updateMove(long gameId, int moveIndex, long userId, Date createTimestamp, List<PartialMove> partialMoveContents) throws GameNotFoundException, MoveNotFoundException;

    /**
     * Accept a pending game.
     *
     * @param gameId - ID of the game to accept.
     * @throws GameNotFoundException - Thrown if no game with gameId is found in local storage.
     */
    void acceptInvite(long gameId) throws GameNotFoundException;

    /**
     * Updates the game data and its partial moves
     * @param gameId the game id
     * @param partialMoves the partial moves
     * @param originalUpdatedAt the last known updated_at as received from the server
     * @param updatedGameData the game data that should be updated with this move response from the server.
     */
    void updateGameData(long gameId, @NonNull List<PartialMove> partialMoves, long originalUpdatedAt, GameData updatedGameData) throws GameNotFoundException;

    /**
     * Logout the current user
     */
    void logoutCurrentUser();
}
