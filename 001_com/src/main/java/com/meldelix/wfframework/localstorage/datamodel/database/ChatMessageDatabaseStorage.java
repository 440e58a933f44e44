package com.meldelix.wfframework.localstorage.datamodel.database;

import android.content.ContentValues;
import android.database.Cursor;

import com.meldelix.toybox.utils.DatabaseManager;
import com.meldelix.words2.common.utils.DateUtils;
import com.meldelix.toybox.utils.ListUtils;
import com.meldelix.wfframework.WFApplication;
import com.meldelix.wfframework.datamodel.ChatMessage;
import com.meldelix.wfframework.exception.ModelObjectNotFoundException;
import com.meldelix.wfframework.localstorage.LocalStorageConstants;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * The database storage implementation for {@link ChatMessage} data models
 */
public class ChatMessageDatabaseStorage extends DatabaseModelStorage<ChatMessage> {

  /**
   * Standard Constructor for the storage implementation.
   * @param databaseManager - the database manager to use for storage
   * @param tableName - the name of the database table to use for the storage
   */
  public ChatMessageDatabaseStorage(DatabaseManager databaseManager, String tableName) {
    super(databaseManager, tableName);
  }

  /**
   * Creates the database table for the chat message data.
   */
  @Override
  public void createTable() {
    String tableName = this.getTableName();
    this.databaseManager.createTable(tableName);
    this.databaseManager.addColumn("chat_message_id", tableName, DatabaseManager.DataType.Long, true);
    this.databaseManager.addColumn("message", tableName, DatabaseManager.DataType.String, false);
    this.databaseManager.addColumn("code", tableName, DatabaseManager.DataType.Int, false);
    this.databaseManager.addColumn("created_at", tableName, DatabaseManager.DataType.Date, false);
    this.databaseManager.addColumn("user_id", tableName, DatabaseManager.DataType.Long, false);
    this.databaseManager.addColumn("game_id", tableName, DatabaseManager.DataType.Long, true);
  }

  /**
   * Loads a model object from a cursor {@link Cursor cursor} object
   * @param c the cursor to load from
   * @return {ChatMessage} that represents the current row of the cursor.
   */
  @Override
  protected ChatMessage loadFromCursor(Cursor c) {
    // The row's pk is kept on the model, and create(model, true) uses it to target the read-flag
    // update.
    int primaryKey = this.getIntColumn(c, "pk");
    long chatMessageId = this.getLongColumn(c, "chat_message_id");
    String message = this.getStringColumn(c, "message");
    int code = this.getIntColumn(c, "code");
    Date createdAt = this.getDateColumn(c, "created_at");
    long userId = this.getLongColumn(c, "user_id");
    long gameId = this.getLongColumn(c, "game_id");

    return new ChatMessage(primaryKey, chatMessageId, message, userId, createdAt, code, gameId);
  }

  /**
   * Get the ContentValues object used for database insert/update
   * @param model - the model to get the content values for
   * @return {ContentValues} a modified {ContentValues} based on the input model
   */

  @Override
  protected ContentValues getContentValues(ChatMessage model) {
    ContentValues contentValues = new ContentValues();
    contentValues.put("chat_message_id", model.getChatMessageId());
    // The message is stored in escaped form. loadFromCursor returns the stored text as is.
    contentValues.put("message", escapeQuotes(model.getMessage()));
    contentValues.put("code", model.getCode());
    // Dates are written as ISO 8601 strings in the created_at column.
    contentValues.put("created_at", DateUtils.dateToISO8601(model.getCreatedAt()));
    contentValues.put("user_id", model.getUserId());
    contentValues.put("game_id", model.getGameId());
    return contentValues;
  }

  /**
   * Get the name of the table associated with the data models in the storage.
   * @return the name of the database table
   */
  @Override
  protected String getTableName() {
    return "chat_messages";
  }

  /**
   * The columns to use for basic select statements.
   * @return the table columns used
   */
  @Override
  protected String[] getColumns() {
    return LocalStorageConstants.chatMessageColumns;
  }

  /**
   * Get the column name for the database id.
   * @return - the column name for the database id
   */
  @Override
  protected String getServerKeyColumnName() {
    return "chat_message_id";
  }

  /**
   * Create a new database object instance.
   * @param model - the model containing the data to create
   * @param markRead if this as a new message that will be marked read
   */

  public void create(ChatMessage model, boolean markRead) {
    // The row is inserted first. When markRead is set, code is then set to 1 for the primary key
    // held by the model.
    super.create(model);   
    if (markRead) {
      int primaryKey = model.getPrimaryKey();    
      // Create the sql statement string
      final StringBuilder buffer = new StringBuilder();
      buffer.append("UPDATE ").append(this.getTableName()).append(" SET ");
      // A code of 1 means read and 0 means unread; the unread queries below filter on code = 0.
      buffer.append("code = 1 WHERE ").append("pk");
      buffer.append(" = ").append(primaryKey);
      // Execute the statement
      this.databaseManager.executeSqlStatement(buffer.toString());
    } 
  }

  /**
   * Load the chat messages for a specific game
   * @param gameId - gameId of the game to load from
   * @return - list of chat messages for the game
   */

  public List<ChatMessage> findByGameId(long gameId) {

    List<ChatMessage> result = null;
    Cursor cursor = null;
    try {
      // Messages are returned oldest first. No rows or a failure both yield an empty list, never
      // null.
      cursor = this.databaseManager.getCursor(this.getTableName(), LocalStorageConstants.chatMessageColumns, "game_id", String.valueOf(gameId), "created_at ASC");
      if (!cursor.moveToFirst()) {
        result = new ArrayList<ChatMessage>();
      } else {
        result = this.loadList(cursor);
      }
    } catch (Exception e) {
      result = new ArrayList<ChatMessage>();
      WFApplication.getInstance().caughtException(e);
    } finally {
      if (cursor != null) {
        cursor.close();
      }
    }
    return result;
  }

  /**
   * Load the chat messages for a specific game
   * @param gameId - gameId of the game to load from
   * @param status - code being chat message is read 0 unread 1 read
   * @return - list of chat messages for the game
   */

  public List<ChatMessage> findByGameId(long gameId, int status) {

    List<ChatMessage> result = null;
    Cursor cursor = null;
    try {
      // Both game_id and code must match, so status 0 returns only unread messages and 1 only read
      // ones.
      cursor = this.databaseManager.getCursor(this.getTableName(), LocalStorageConstants.chatMessageColumns, new String[]{"game_id", "code"}, new String[]{String.valueOf(gameId), String.valueOf(status)}, "created_at ASC");
      if (!cursor.moveToFirst()) {
        result = new ArrayList<ChatMessage>();
      } else {
        result = this.loadList(cursor);
      }
    } catch (Exception e) {
      result = new ArrayList<ChatMessage>();
      WFApplication.getInstance().caughtException(e);
    } finally {
      if (cursor != null) {
        cursor.close();
      }
    }

    return result;
  }

  /**
   * Marks a list chat messages with a unread code to make them read
   * @param primaryKeys - pk of chat messages to create read
   */

  public void markChatMessagesRead(List<Integer> primaryKeys) {

    // An empty list runs no statement. For example, [3, 7] builds "UPDATE chat_messages SET code =
    // 1 WHERE pk IN (3,7)".
    if (primaryKeys.size() != 0) {

      // Create the sql statement string
      final StringBuilder buffer = new StringBuilder();
      buffer.append("UPDATE ").append(this.getTableName()).append(" SET ");
      buffer.append("code = 1 WHERE ").append("pk");
      buffer.append(" IN (");
      boolean isFirst = true;
      for (int i = 0; i < primaryKeys.size(); i++) {
        int value = primaryKeys.get(i);
        if (!isFirst) {
          buffer.append(',');
        }
        buffer.append(value);
        isFirst = false;
      }
      buffer.append(')');
      // Execute the statement
      this.databaseManager.executeSqlStatement(buffer.toString());
    } 
  }

  /**
   * Get the number of chat messages that are unread in the database for a associated game
   * @param gameId - gameId messages associated with
   * @return number, of unread messages
   */

  public int getNumberOfUnreadChatMessages(long gameId) {
    // Create the sql statement string
    int result = 0;
    // For example, game 42 builds "SELECT COUNT(chat_message_id) AS numUnread FROM chat_messages
    // WHERE game_id = 42 AND code = 0".
    final StringBuilder buffer = new StringBuilder();
    buffer.append("SELECT COUNT(");
    buffer.append("chat_message_id").append(") AS numUnread FROM ");
    buffer.append(this.getTableName()).append(" WHERE ");
    buffer.append("game_id").append(" = ").append(gameId);
    buffer.append(" AND ").append("code").append(" = 0");

    // Execute the statement
    Cursor cursor = null;
    try {
      cursor = this.databaseManager.getCursor(buffer.toString());
      if (cursor.moveToFirst()) {
        // Stays 0 when no row comes back or the query fails.
        result = this.getIntColumn(cursor, "numUnread");
      }
    } catch (Exception e) {
      WFApplication.getInstance().caughtException(e);
    } finally {
      if (cursor != null) {
        cursor.close();
      }
    }
    return result;
  }

  /**
   * Marks all chat message from a user as read
   * @param uid - uid of the user associated with the messages to mark
   */

  public void markChatMessagesFromUserAsRead(long uid) {

    // Create the sql statement string
    final StringBuilder buffer = new StringBuilder();
    buffer.append("UPDATE ").append(this.getTableName()).append(" SET ");
    // Marks every message from this user as read, across all games.
    buffer.append("code = 1 WHERE ").append("user_id");
    buffer.append(" = ").append(uid);
    // Execute the statement
    this.databaseManager.executeSqlStatement(buffer.toString());
  }

  /**
   * Get all chat messages across games that have not been marked as read
   * @return - list of all unread messages ALL games
   */

  public List<ChatMessage> getAllUnreadChatMessages() {
    List<ChatMessage> unreadMessages = new ArrayList<ChatMessage>();

    StringBuilder where = new StringBuilder("code" + " = 0");

    Cursor cursor = null;
    try {
      // Each unread row is fetched again by pk. Rows that cannot be loaded are reported and
      // skipped, so the rest are still returned.
      cursor = this.databaseManager.getCursor(this.getTableName(), this.getColumns(), where.toString());
      if (cursor.moveToFirst()) {
        while (!cursor.isAfterLast()) {
          int cursorIndex = cursor.getColumnIndex("pk");
          int pk = cursor.getInt(cursorIndex);
          try {
            ChatMessage unreadMessage = this.get(pk);
            if (unreadMessage != null) {
              unreadMessages.add(unreadMessage);
            } 
          } catch (ModelObjectNotFoundException e) {
            WFApplication.getInstance().caughtException(e);
          }
          cursor.moveToNext();
        }
      }
    } catch (Exception e) {
      WFApplication.getInstance().caughtException(e);
    } finally {
      if (cursor != null) {
        cursor.close();
      }
    }

    return unreadMessages;

  }

  /**
   * Delete all chat messages associated with a game
   * @param gameIds - ids of associated games to delete chat for
   */

  public void deleteChatsFromGames(List<Long> gameIds) {

    // A null list does nothing, and an empty list is passed through to removeAll.
    if (gameIds != null) {
      this.databaseManager.removeAll(this.getTableName(), "game_id", ListUtils.toLongArray(gameIds));
    }
  }
}
