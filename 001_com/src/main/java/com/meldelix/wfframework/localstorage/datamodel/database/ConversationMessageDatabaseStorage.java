/*
 * Keeps chat messages in the messages table through the shared DatabaseManager, building on
 * DatabaseModelStorage for row mapping. Writes go through insertOrUpdateMessage, which looks up an
 * existing row by conversation and message id before calling insertOrUpdate. Reads build SQL with
 * the conversation id escaped and rebuild each row with loadFromCursor. The MIN and MAX id queries
 * give callers the cached id range, and pruneMessages uses the MAX to trim older rows. Each read
 * catches its own exceptions, reports them to the application rather than throwing, and closes its
 * cursor in finally.
 */
package com.meldelix.wfframework.localstorage.datamodel.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.text.TextUtils;
import android.util.Log;


import com.meldelix.toybox.utils.DatabaseManager;
import com.meldelix.wfframework.WFApplication;
import com.meldelix.wfframework.datamodel.Message;
import com.meldelix.wfframework.datamodel.StickerMessage;
import com.meldelix.wfframework.datamodel.TextMessage;
import com.meldelix.wfframework.datamodel.UnsupportedMessage;
import com.meldelix.wfframework.datamodel.XpromoMessage;
import com.meldelix.wfframework.localstorage.LocalStorageConstants;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * Local cache of conversation messages, one row per message keyed by conversation id plus message
 * id. The "type" column picks the Message subclass rebuilt when a row is read.
 */
public class ConversationMessageDatabaseStorage extends DatabaseModelStorage<Message> {
    private static final String TAG = "ConversationMessageDatabaseStorage";

    public ConversationMessageDatabaseStorage(DatabaseManager databaseManager, String tableName) {
        super(databaseManager, tableName);
    }

    @Override
    public void createTable() {
        // Every column here is added to the fixed table name from getTableName, whatever name was
        // passed to the constructor.
        String tableName = getTableName();
        databaseManager.createTable(tableName);
        // The boolean argument is true only for message_id and conv_id, the two columns that
        // together locate a message in insertOrUpdateMessage and the queries below.
        databaseManager.addColumn("message_id", tableName, DatabaseManager.DataType.Int, true);
        databaseManager.addColumn("type", tableName, DatabaseManager.DataType.Int, false);
        // conv_id is a String column, which is why the queries below compare it against an escaped
        // string literal or a bound argument.
        databaseManager.addColumn("conv_id", tableName, DatabaseManager.DataType.String, true);
        databaseManager.addColumn("created_at", tableName, DatabaseManager.DataType.Long, false);
        databaseManager.addColumn("metadata", tableName, DatabaseManager.DataType.String, false);
        databaseManager.addColumn("user_meldelix_id", tableName, DatabaseManager.DataType.Long, false);
        databaseManager.addColumn("text", tableName, DatabaseManager.DataType.String, false);
    }

    @Override
    protected Message loadFromCursor(Cursor cursor) {
        // The shared columns are read for every row before the type decides which subclass to
        // build.
        int pk = getIntColumn(cursor, "pk");
        int type = getIntColumn(cursor, "type");
        int messageId = getIntColumn(cursor, "message_id");
        String conversationId = getStringColumn(cursor, "conv_id");
        long createdAt = getLongColumn(cursor, "created_at");
        String metaData = getStringColumn(cursor, "metadata");
        long userMeldelixId = getLongColumn(cursor, "user_meldelix_id");
        // Stays null when the type matches no case, which the default branch reports.
        Message message = null;

        switch (type) {
            case Message.TYPE_PLAIN_TEXT: {
                // Only the plain-text and xpromo branches read the text column, so text stored on
                // sticker or unknown rows is ignored on load.
                String text = getStringColumn(cursor, "text");

                message = new TextMessage(text, messageId, conversationId, userMeldelixId, createdAt, metaData);
                break;
            }
            case Message.TYPE_STICKER: {
                message = new StickerMessage(messageId, conversationId, userMeldelixId, createdAt, metaData);
                break;
            }
            case Message.TYPE_UNKNOWN: {
                message = new UnsupportedMessage(messageId, conversationId, userMeldelixId, createdAt, metaData);
                break;
            }
            case Message.TYPE_XPROMO: {
                String text = getStringColumn(cursor, "text");
                message = new XpromoMessage(text, messageId, conversationId, userMeldelixId, createdAt, metaData);
                break;
            }
            default:
                // No exception is thrown here. The row is skipped by returning null, which
                // getMessages still adds to its list.
                WFApplication.getInstance().caughtException(new SQLException("Invalid message type in message db: " + type));
        }

        // The local row key is copied onto the message so later writes update this row instead of
        // inserting a new one.
        if (message != null) {
            message.setPrimaryKey(pk);
        }
        return message;
    }

    @Override
    protected ContentValues getContentValues(Message message) {
        // Delegates to the message, so each subclass decides which columns it writes.
        return message.toContentValues();
    }

    @Override
    protected String[] getColumns() {
        // The column list is defined in LocalStorageConstants, apart from the columns added in
        // createTable.
        return LocalStorageConstants.conversationMessageColumns;
    }

    /**
     * Upserts by (conv_id, message_id). A null message or one with an empty conversation id is
     * ignored without writing.
     */
    public void insertOrUpdateMessage(Message message) {
        if (message == null || TextUtils.isEmpty(message.getConversationId())) {
            return;
        }

        // Both values are bound as ? arguments here rather than escaped, with message_id passed in
        // its string form.
        StringBuilder whereSqlBuilder = new StringBuilder();
        whereSqlBuilder.append("conv_id = ?")
                .append(" AND ").append("message_id = ?");
        // Returns every pk matching both columns; normally there is none or exactly one.
        List<Integer> primaryKeys = databaseManager.getPrimaryKeys(getTableName(),
                whereSqlBuilder.toString(), new String[] {
                        message.getConversationId(), String.valueOf(message.getMessageId())
                });

        // -1 means no existing row, which lets insertOrUpdate insert. With duplicate rows only the
        // first key is updated and the rest stay as they are.
        int pk = -1;
        if (primaryKeys.size() > 0) {
            pk = primaryKeys.get(0).intValue();

            if (primaryKeys.size() > 1) {
                Log.e(TAG, "2+ primary keys found for a single message: " + message.getConversationId() + " "
                        + message.getMessageId());
            }
        }

        int primaryKey = databaseManager.insertOrUpdate(getTableName(), pk, message.toContentValues());
        // A -1 result is treated as a failed write, and the message keeps its previous primary
        // key.
        if (primaryKey != -1) {
            message.setPrimaryKey(primaryKey);
        }
    }

    public void deleteMessagesFromConversation(String conversationId) {
        if (TextUtils.isEmpty(conversationId)) {
            return;
        }
        // Removes every row whose conv_id equals the given id.
        databaseManager.remove(getTableName(), "conv_id", conversationId);
    }

    /**
     * Keeps messages whose id is at least (highest cached id - keepLastN). For example, a max of
     * 120 with keepLastN 50 deletes ids below 70, keeping ids 70 to 120. That is 51 ids if all are
     * present, not 50.
     */
    public void pruneMessages(String conversationId, int keepLastN) {
        if (TextUtils.isEmpty(conversationId)) {
            return;
        }
        // Messages below this id are deleted
        int minMessageId = getLastCachedMessageID(conversationId) - keepLastN;
        // Nothing is deleted when the cache is empty (max -1) or holds no more than keepLastN ids
        // above zero.
        if (minMessageId <= 0) {
            return;
        }
        // The escaped id and the int bound are written straight into the SQL rather than bound.
        // For example, conversation abc and bound 70 give DELETE FROM messages WHERE conv_id='abc'
        // AND message_id < 70.
        databaseManager.executeSqlStatement(new StringBuilder()
                .append("DELETE ")
                .append(" FROM ").append(getTableName())
                .append(" WHERE conv_id")
                .append("=").append(DatabaseUtils.sqlEscapeString(conversationId))
                .append(" AND message_id").append(" < ")
                .append(minMessageId).toString());
    }

    /**
     * Returns null for a negative id, an empty conversation id, no match, or a query error, which
     * is reported rather than thrown.
     */
    public Message getMessage(int messageId, String conversationId) {
        if (messageId < 0 || TextUtils.isEmpty(conversationId)) {
            return null;
        }
        Message msg = null;

        // Matches on conversation and message id, with the message id written as a quoted literal.
        // Only the first matching row is read, so any duplicates beyond it are ignored.
        StringBuilder sql = new StringBuilder()
                .append("SELECT * FROM ").append(getTableName())
                .append(" WHERE conv_id")
                .append("=").append(DatabaseUtils.sqlEscapeString(conversationId))
                .append(" AND message_id")
                .append("=\"").append(messageId).append("\"");
        Cursor cursor = null;
        try {
            // If getCursor throws, cursor stays null and the finally block skips close.
            cursor = databaseManager.getCursor(sql.toString());
            if (cursor.moveToFirst()) {
                msg = loadFromCursor(cursor);
            }
        } catch (Exception ex) {
            WFApplication.getInstance().caughtException(ex);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return msg;
    }

    /**
     * NOTE: This will return all messages for a conversation, ordered by message id.
     * @param conversationId
     */
    public List<Message> getMessages(String conversationId) {
        // The list is created before the empty check, so callers always get a non-null list, which
        // is empty on bad input.
        List<Message> messages = new ArrayList<Message>();

        if (TextUtils.isEmpty(conversationId)) {
            return messages;
        }

        StringBuilder sql = new StringBuilder()
                .append("SELECT * FROM ").append(getTableName())
                .append(" WHERE conv_id")
                .append("=").append(DatabaseUtils.sqlEscapeString(conversationId))
                .append(" ORDER BY message_id").append(" ASC ");
        Cursor cursor = null;
        try {
            cursor = databaseManager.getCursor(sql.toString());
            // moveToFirst guards the do-while, so an empty result leaves the list empty. Rows
            // arrive in ascending message_id order.
            if (cursor.moveToFirst()) {
                do {
                    messages.add(loadFromCursor(cursor));
                } while (cursor.moveToNext());
            }
        } catch (Exception ex) {
            // If an error happens mid-loop, the messages read so far stay in the returned list.
            WFApplication.getInstance().caughtException(ex);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return messages;
    }

    /**
     * MIN over no matching rows yields one NULL row, which getInt reads as 0. So an empty
     * conversation returns 0, and -1 comes only from an empty id or a query error.
     */
    public int getFirstCachedMessageID(String conversationId) {
        if (TextUtils.isEmpty(conversationId)) {
            return -1;
        }

        int firstCachedMessageId = -1;
        StringBuilder sql = new StringBuilder()
                .append("SELECT MIN(").append("message_id)")
                .append(" FROM ").append(getTableName())
                .append(" WHERE conv_id")
                .append("=").append(DatabaseUtils.sqlEscapeString(conversationId));
        Cursor cursor = null;
        try {
            cursor = databaseManager.getCursor(sql.toString());
            if (cursor.moveToFirst()) {
                // For example, cached ids 5, 6 and 9 give 5.
                firstCachedMessageId = cursor.getInt(0);
            }
        } catch (Exception ex) {
            WFApplication.getInstance().caughtException(ex);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return firstCachedMessageId;
    }

    /**
     * Same as above with MAX: an empty conversation gives 0 and an empty id or error gives -1.
     * pruneMessages and new-message unread counting rely on these values.
     */
    public int getLastCachedMessageID(String conversationId) {
        if (TextUtils.isEmpty(conversationId)) {
            return -1;
        }

        int lastCachedMessageId = -1;
        StringBuilder sql = new StringBuilder()
                .append("SELECT MAX(").append("message_id)")
                .append(" FROM ").append(getTableName())
                .append(" WHERE conv_id")
                .append("=").append(DatabaseUtils.sqlEscapeString(conversationId));
        Cursor cursor = null;
        try {
            cursor = databaseManager.getCursor(sql.toString());
            if (cursor.moveToFirst()) {
                // For example, cached ids 5, 6 and 9 give 9, so pruneMessages with keepLastN 3
                // would delete only id 5.
                lastCachedMessageId = cursor.getInt(0);
            }
        } catch (Exception ex) {
            WFApplication.getInstance().caughtException(ex);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return lastCachedMessageId;
    }

    @Override
    public void upgradeTable(int oldVersion, int newVersion) {
        super.upgradeTable(oldVersion, newVersion);

        // The table first appeared in schema version 218, so any older database gets it created
        // during upgrade.
        if (oldVersion < 218) {
            // Added in version 218
            createTable();
        }
    }

    @Override
    protected String getServerKeyColumnName() {
        // Returns null, so no server key column is named for this table. Rows are located by
        // conv_id and message_id instead.
        return null;
    }

    @Override
    protected String getTableName() {
        // This fixed name is used by createTable and every query in this class.
        return "messages";
    }
}
