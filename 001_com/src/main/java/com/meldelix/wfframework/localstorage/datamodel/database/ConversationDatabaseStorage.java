package com.meldelix.wfframework.localstorage.datamodel.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.text.TextUtils;
import android.util.Log;

import com.meldelix.toybox.utils.DatabaseManager;
import com.meldelix.wfframework.WFApplication;
import com.meldelix.wfframework.datamodel.Conversation;
import com.meldelix.wfframework.localstorage.LocalStorageConstants;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * SQLite storage for the framework's conversations keyed by the "conv_id" text column; the "pk"
 * column is the row key. (The framework's conversation has no muted flag.)
 */
public class ConversationDatabaseStorage extends DatabaseModelStorage<Conversation>
{
    private static final String TAG = "ConversationDatabaseStorage";

    public ConversationDatabaseStorage(DatabaseManager dbManager, String tableName)
    {
        super(dbManager, tableName);
    }

    @Override
    public void createTable()
    {
        String tableName = getTableName();
        databaseManager.createTable(tableName);
        // conv_id is the only column added with the flag set to true; the other columns are plain
        // values.
        databaseManager.addColumn("conv_id", tableName, DatabaseManager.DataType.String, true);
        databaseManager.addColumn("creator_meldelix_id", tableName, DatabaseManager.DataType.Long, false);
        databaseManager.addColumn("created_at", tableName, DatabaseManager.DataType.Long, false);
        databaseManager.addColumn("modified_at", tableName, DatabaseManager.DataType.Long, false);
        databaseManager.addColumn("unread_count", tableName, DatabaseManager.DataType.Int, false);
    }

    @Override
    protected Conversation loadFromCursor(Cursor cursor)
    {
        // These names must match the columns added in createTable and written in getContentValues.
        int uid = getIntColumn(cursor, "pk");
        String conversationId = getStringColumn(cursor, "conv_id");
        long creatorId = getLongColumn(cursor, "creator_meldelix_id");
        long createdAt = getLongColumn(cursor, "created_at");
        long modifiedAt = getLongColumn(cursor, "modified_at");
        int unreadCount = getIntColumn(cursor, "unread_count");
        return new Conversation(uid, conversationId, creatorId, createdAt, modifiedAt, unreadCount);
    }

    @Override
    protected ContentValues getContentValues(Conversation conversation)
    {
        // pk is not put, so the row key comes from insertOrUpdate and not from the object.
        ContentValues cv = new ContentValues();
        cv.put("conv_id", conversation.getConversationId());
        cv.put("creator_meldelix_id", conversation.getCreatorMeldelixId());
        cv.put("created_at", conversation.getCreatedAt());
        cv.put("modified_at", conversation.getModifiedAt());
        cv.put("unread_count", conversation.getUnreadCount());
        return cv;
    }

    @Override
    protected String[] getColumns()
    {
        return LocalStorageConstants.conversationColumns;
    }

    @Override
    protected String getServerKeyColumnName()
    {
        // No server key column; lookups go through conv_id instead.
        return null;
    }

    @Override
    protected String getTableName()
    {
        return "conversations";
    }

    /**
     * Upsert by conv_id: an existing row is updated, otherwise one is inserted; null or empty ids
     * are ignored.
     */
    public void insertOrUpdateConversation(Conversation conversation)
    {
        if (conversation != null && !TextUtils.isEmpty(conversation.getConversationId()))
        {
            // Stays -1 when no row matches, which makes insertOrUpdate insert a new row.
            int primaryKey = -1;
            // The id is bound through "?" here, so it needs no escaping.
            String selection = "conv_id" + " = ?";
            List<Integer> primaryKeys = databaseManager.getPrimaryKeys(getTableName(), selection, new String[]{conversation.getConversationId()});
            if (primaryKeys.size() > 0)
            {
                // Duplicates are only logged; the first key found is updated and the others are
                // left.
                if (primaryKeys.size() > 1)
                {
                    Log.e(TAG, "2+ primary keys found for a single conversation ID: " + conversation.getConversationId());
                }
                primaryKey = primaryKeys.get(0);
            }

            ContentValues cv = getContentValues(conversation);
            primaryKey = databaseManager.insertOrUpdate(getTableName(), primaryKey, cv);
            // The primary key is set on the object only when the write returned one, so a failed
            // write keeps the old key.
            if (primaryKey != -1) {
                conversation.setPrimaryKey(primaryKey);
            }
        }
    }

    public void deleteConversation(String conversationId)
    {
        // An empty or null id returns before any delete is run.
        if (TextUtils.isEmpty(conversationId))
        {
            return;
        }
        databaseManager.remove(getTableName(), "conv_id", conversationId);
    }

    /**
     * Null or empty lists return early so no removal runs with an empty id set.
     */
    public void deleteConversations(List<String> conversationIds)
    {
        if (conversationIds == null || conversationIds.size() == 0)
        {
            return;
        }

        String[] convIdArray = new String[conversationIds.size()];
        conversationIds.toArray(convIdArray);
        databaseManager.removeAll(getTableName(), "conv_id", convIdArray);
    }

    public Conversation getConversation(String conversationId)
    {
        if (TextUtils.isEmpty(conversationId))
        {
            return null;
        }
        // The id is escaped because it is built into the SQL text rather than bound.
        String selection = "conv_id" + " = " + DatabaseUtils.sqlEscapeString(conversationId);

        Conversation currentConversation = null;
        Cursor cursor = null;
        try
        {
            cursor = databaseManager.getCursor(getTableName(), getColumns(), selection);
            // Only the first matching row is read, and any duplicate rows for the id are ignored.
            if (cursor.moveToFirst())
            {
                currentConversation = loadFromCursor(cursor);
            }
        }
        catch (Exception e)
        {
            // Query errors are reported and the method returns null, the same as no match.
            WFApplication.getInstance().caughtException(e);
        }
        finally
        {
            if (cursor != null)
            {
                cursor.close();
            }
        }

        return currentConversation;
    }

    public List<String> getAllConversationIds()
    {
        StringBuilder query = new StringBuilder();
        // There is no WHERE or ORDER BY, so every row is returned in the order SQLite yields them.
        query.append("SELECT ").append("conv_id")
                .append(" FROM ").append(getTableName());

        return queryIds(query);
    }

    /**
     * Returns ids whose modified_at is before the date's epoch milliseconds; a null date gives an
     * empty list.
     */
    public List<String> getStaleConversations(Date date)
    {
        if (date == null)
        {
            return new ArrayList<>();
        }

        // The cutoff is epoch milliseconds, so modified_at has to be stored in the same unit. A
        // cutoff of 1000 selects rows with modified_at of 999 or less.
        long dateValue = date.getTime();
        StringBuilder query = new StringBuilder();
        query.append("SELECT ").append("conv_id")
                .append(" FROM ").append(getTableName())
                .append(" WHERE ").append("modified_at").append(" < ").append(dateValue);
        return queryIds(query);
    }

    /**
     * Reads the first column of each row as a string; on error, ids read so far are returned.
     */
    private List<String> queryIds(StringBuilder query)
    {
        List<String> ret = new ArrayList<>();
        Cursor cursor = null;
        try
        {
            String queryStr = query.toString();
            cursor = databaseManager.getCursor(queryStr);
            if (cursor.moveToFirst())
            {
                do
                {
                    // Column 0 is conv_id for both queries built in this class.
                    ret.add(cursor.getString(0));
                } while (cursor.moveToNext());
            }
        }
        catch (Exception e)
        {
            WFApplication.getInstance().caughtException(e);
        }
        finally
        {
            if (cursor != null)
            {
                cursor.close();
            }
        }

        return ret;
    }

    /**
     * Unread count is an int, so it is appended directly; only the id needs escaping.
     */
    final void updateUnreadCount(String conversationId, int unreadCount)
    {
        if (TextUtils.isEmpty(conversationId))
        {
            return;
        }

        String tableName = getTableName();
        StringBuilder query = new StringBuilder();
        // For a non-null id, IS matches the same rows as "=". unreadCount is appended as a number,
        // so 3 gives "SET unread_count = 3".
        query.append("UPDATE ").append(tableName)
                .append(" SET ").append("unread_count").append(" = ").append(unreadCount)
                .append(" WHERE ")
                .append("conv_id").append(" IS ")
                .append(DatabaseUtils.sqlEscapeString(conversationId));

        databaseManager.executeSqlStatement(query.toString());
    }
}
