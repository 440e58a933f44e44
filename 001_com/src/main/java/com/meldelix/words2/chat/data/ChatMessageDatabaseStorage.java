/*
 * Stores chat messages in one database table and answers the chat queries on it: by game, by read
 * code, unread counts, and bulk read or delete updates. Columns are declared in createTable, read
 * back in loadFromCursor and written in getContentValues, so these three must stay in step with
 * the column list in LocalStorageConstants. The code column holds read state, 0 for unread and 1
 * for read. Several methods set it with raw UPDATE statements built only from numbers. The query
 * methods report exceptions to the application and return empty lists or 0; they don't throw.
 */
package com.meldelix.words2.chat.data;

import android.content.ContentValues;
import android.database.Cursor;

import com.meldelix.wwf3.WFApplication;
import com.meldelix.wwf3.base.localstorage.DatabaseModelStorage;
import com.meldelix.words2.base.localstorage.LocalStorageConstants;
import com.meldelix.wwf3.base.localstorage.ModelObjectNotFoundException;
import com.meldelix.wwf3.common.utils.DatabaseManager;
import com.meldelix.words2.common.utils.ListUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ChatMessageDatabaseStorage extends DatabaseModelStorage<ChatMessage>
{
    /**
     * Constructor.
     */
    public ChatMessageDatabaseStorage(DatabaseManager databaseManager, String databaseName)
    {
        super(databaseManager, databaseName);
    }

    /**
     * Get the table name.
     */
    @Override
    public String getTableName()
    {
        // Every method here builds its SQL from this name, so it must match the table that
        // createTable made on the device.
        return "chat_messages";
    }

    /**
     * Get the column name of the server key.
     */
    @Override
    public String getServerKeyColumnName()
    {
        // Names the column that createTable adds first and that holds the value serverId()
        // returns.
        return "chat_message_id";
    }

    /**
     * Create table.
     */
    @Override
    public void createTable()
    {
        String tableName = this.getTableName();

        // Create table.
        mDatabaseManager.createTable(tableName);

        // Add server key column.
        mDatabaseManager.addColumn("chat_message_id", tableName, DatabaseManager.DataType.Long, true);

        // Add regular columns.
        mDatabaseManager.addColumn("message", tableName, DatabaseManager.DataType.String, false);
        mDatabaseManager.addColumn("code", tableName, DatabaseManager.DataType.Int, false);
        mDatabaseManager.addColumn("created_at", tableName, DatabaseManager.DataType.Date, false);
        mDatabaseManager.addColumn("user_id", tableName, DatabaseManager.DataType.Long, false);
        // game_id gets the same true flag as the server key, unlike the other regular columns.
        // findByGameId and deleteChatsFromGames both filter on it.
        mDatabaseManager.addColumn("game_id", tableName, DatabaseManager.DataType.Long, true);
    }

    /**
     * Load a ChatMessage from a cursor.
     */
    @Override
    protected ChatMessage loadFromCursor(Cursor cursor)
    {
        // Each getter reads by column name, so the cursor must include pk and the six data
        // columns. getColumns and the findByGameId queries supply them from LocalStorageConstants.
        int pk = this.getInt(cursor, "pk");
        long chatMessageId = this.getLong(cursor, "chat_message_id");
        String message = this.getString(cursor, "message");
        int code = this.getInt(cursor, "code");
        Date createdAt = this.getDate(cursor, "created_at");
        long userId = this.getLong(cursor, "user_id");
        long gameId = this.getLong(cursor, "game_id");

        // Create ChatMessage.
        ChatMessage chatMessage = new ChatMessage(pk, chatMessageId, message, userId, createdAt, code, gameId);

        return chatMessage;
    }

    /**
     * Get ContentValues.
     */
    @Override
    protected ContentValues getContentValues(ChatMessage chatMessage)
    {
        ContentValues contentValues = new ContentValues();
        contentValues.put("chat_message_id", chatMessage.getChatMessageId());
        // Message text and date go through the base helpers escapeString and dateToString; they
        // aren't stored as is.
        contentValues.put("message", this.escapeString(chatMessage.getMessage()));
        contentValues.put("code", chatMessage.getCode());
        contentValues.put("created_at", this.dateToString(chatMessage.getCreatedAt()));
        contentValues.put("user_id", chatMessage.getUserId());
        contentValues.put("game_id", chatMessage.getGameId());
        return contentValues;
    }

    /**
     * Get the columns.
     */
    @Override
    public String[] getColumns()
    {
        return LocalStorageConstants.chatMessageColumns;
    }

    /**
     * Create the chat message and, if it is already read, set its code to 1.
     */
    public void create(ChatMessage model, boolean isRead)
    {
        // The insert runs first, and the UPDATE then uses whatever primary key the model holds
        // afterwards. With isRead true the row ends with code 1 even if the model was built with
        // code 0. The in-memory model keeps its old code.
        super.create(model);

        if (isRead) {
            int pk = model.getPrimaryKey();

            String tableName = this.getTableName();
            StringBuilder updateBuf = new StringBuilder();
            updateBuf.append("UPDATE ");
            updateBuf.append(tableName);
            updateBuf.append(" SET ").append("code").append(" = ").append(1);
            updateBuf.append(" WHERE ").append("pk").append(" = ").append(pk);

            mDatabaseManager.executeSqlStatement(updateBuf.toString());
        }
    }

    /**
     * Find a list of chat messages belonging to this game.
     */
    public List<ChatMessage> findByGameId(long gameId)
    {
        List<ChatMessage> chatList = new ArrayList<>();

        Cursor cursor = null;
        try {
            // Rows come back oldest first by created_at. If the cursor has no first row, the empty
            // list made above is returned. If getCursor throws or returns null, the failure is
            // reported and the empty list is also returned.
            cursor = mDatabaseManager.getCursor(this.getTableName(), LocalStorageConstants.chatMessageColumns, "game_id", String.valueOf(gameId), "created_at" + " ASC");

            if (cursor.moveToFirst()) {
                chatList = this.loadListFromCursor(cursor);
            }
        }
        catch (Exception e) {
            WFApplication.getInstance().caughtException(e);
        }
        finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return chatList;
    }

    /**
     * Find a list of chat messages belonging to this game with the given code.
     */
    public List<ChatMessage> findByGameId(long gameId, int code)
    {
        List<ChatMessage> chatList = new ArrayList<>();

        Cursor cursor = null;
        try {
            // Works like the overload above but also matches code. For example, code 0 gives one
            // game's unread messages in time order.
            cursor = mDatabaseManager.getCursor(this.getTableName(), LocalStorageConstants.chatMessageColumns, new String[] {"game_id", "code"}, new String[] {String.valueOf(gameId), String.valueOf(code)}, "created_at" + " ASC");

            if (cursor.moveToFirst()) {
                chatList = this.loadListFromCursor(cursor);
            }
        }
        catch (Exception e) {
            WFApplication.getInstance().caughtException(e);
        }
        finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return chatList;
    }

    /**
     * Mark the chats with the given PKs as read
     */
    public void markChatMessagesRead(List<Integer> chatMessagePks)
    {
        // Returning early on an empty list avoids building an empty IN () clause and running a
        // needless statement. A null list isn't checked and throws NullPointerException here.
        if (chatMessagePks.size() == 0) {
            return;
        }

        StringBuilder updateBuf = new StringBuilder();
        updateBuf.append("UPDATE ");
        updateBuf.append(this.getTableName());
        updateBuf.append(" SET ").append("code").append(" = ").append(1);
        updateBuf.append(" WHERE ").append("pk");
        updateBuf.append(" IN (");
        // Joins the keys with commas. For example, [3, 7, 9] becomes UPDATE chat_messages SET code
        // = 1 WHERE pk IN (3,7,9). A null element throws NullPointerException when it is unboxed.
        boolean first = true;
        for (int i=0;i<chatMessagePks.size();++i) {
            int pk = chatMessagePks.get(i);

            if (!first) {
                updateBuf.append(',');
            }
            updateBuf.append(pk);

            first = false;
        }
        updateBuf.append(')');

        mDatabaseManager.executeSqlStatement(updateBuf.toString());
    }

    /**
     * Get the number of unread chat messages in this game.
     */
    public int getNumberOfUnreadChatMessages(long gameId)
    {
        // Stays 0 when the query fails or returns no row, so a caller can't tell an error from a
        // game with nothing unread.
        int numUnread = 0;

        StringBuilder buf = new StringBuilder();
        // Counts rows with code 0 in the game. For example, messages with codes 0, 1, 0 in game 42
        // give numUnread 2. The AS alias is the column name that getInt reads below.
        buf.append("SELECT COUNT(").append("chat_message_id");
        buf.append(") AS numUnread FROM ").append(this.getTableName());
        buf.append(" WHERE ").append("game_id").append(" = ").append(gameId);
        buf.append(" AND ").append("code").append(" = ").append(0);

        Cursor cursor = null;
        try {
            cursor = mDatabaseManager.getCursor(buf.toString());

            if (cursor.moveToFirst()) {
                numUnread = this.getInt(cursor, "numUnread");
            }
        }
        catch (Exception e) {
            WFApplication.getInstance().caughtException(e);
        }
        finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return numUnread;
    }

    /**
     * Mark chat messages from user as read.
     */
    public void markChatMessagesFromUserAsRead(long userId)
    {
        String tableName = this.getTableName();
        StringBuilder updateBuf = new StringBuilder();
        updateBuf.append("UPDATE ");
        updateBuf.append(tableName);
        updateBuf.append(" SET ").append("code").append(" = ").append(1);
        // Marks every stored message from this user as read in all games, not just one.
        updateBuf.append(" WHERE ").append("user_id").append(" = ").append(userId);

        mDatabaseManager.executeSqlStatement(updateBuf.toString());
    }

    /**
     * Get all unread chat messages
     */
    public List<ChatMessage> getAllUnreadChatMessages()
    {
        List<ChatMessage> modelObjectList = new ArrayList<>();

        StringBuilder buf = new StringBuilder();
        // The selection is the literal text code = 0, passed as a where clause with no arguments.
        buf.append("code").append(" = ").append(0);

        Cursor cursor = null;
        try {
            cursor = mDatabaseManager.getCursor(this.getTableName(), this.getColumns(), buf.toString());

            if (cursor.moveToFirst()) {
                while (cursor.isAfterLast() == false) {
                    // Each matching row is reloaded through get(pk), not built from this cursor. A
                    // pk that get can't find is reported and skipped, so the other rows still
                    // load.
                    int pk = cursor.getInt(cursor.getColumnIndex("pk"));

                    try {
                        ChatMessage modelObject = this.get(pk);
                        if (modelObject != null) {
                            modelObjectList.add(modelObject);
                        }
                    }
                    catch (ModelObjectNotFoundException e) {
                        WFApplication.getInstance().caughtException(e);
                    }

                    cursor.moveToNext();
                }
            }
        }
        catch (Exception e) {
            WFApplication.getInstance().caughtException(e);
        }
        finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return modelObjectList;
    }

    /**
     * Delete chat messages that belong to the following game IDs
     */
    public void deleteChatsFromGames(final List<Long> gameIds)
    {
        // A null list is ignored. An empty list is still passed on to removeAll.
        if (gameIds == null) {
            return;
        }

        mDatabaseManager.removeAll(this.getTableName(),
                                        "game_id",
                                        ListUtils.toLongArray(gameIds));
    }
}
