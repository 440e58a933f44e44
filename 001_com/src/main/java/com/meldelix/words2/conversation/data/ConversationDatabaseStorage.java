/*
 * Stores Conversation objects in a SQLite table through DatabaseManager, with the string conv_id
 * as the key that inserts, updates, deletes and lookups match on. Rows map to and from the model
 * through loadFromCursor and getContentValues. Id-list queries share one cursor loop that reports
 * errors instead of throwing. Unread counts and muted flags are changed with raw UPDATE
 * statements, ids quoted with sqlEscapeString. upgradeTable either creates the whole table or adds
 * the later is_muted column, depending on the old version.
 */
package com.meldelix.words2.conversation.data;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.text.TextUtils;
import android.util.Log;

import com.google.common.base.Joiner;
import com.meldelix.wwf3.WFApplication;
import com.meldelix.wwf3.base.localstorage.DatabaseModelStorage;
import com.meldelix.words2.base.localstorage.LocalStorageConstants;
import com.meldelix.wwf3.common.utils.DatabaseManager;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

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
        mDatabaseManager.createTable(tableName);
        // conv_id is the column every lookup, delete and update here filters on.
        mDatabaseManager.addColumn("conv_id", tableName, DatabaseManager.DataType.String, true);
        mDatabaseManager.addColumn("creator_meldelix_id", tableName, DatabaseManager.DataType.Long, false);
        mDatabaseManager.addColumn("created_at", tableName, DatabaseManager.DataType.Long, false);
        mDatabaseManager.addColumn("modified_at", tableName, DatabaseManager.DataType.Long, false);
        mDatabaseManager.addColumn("unread_count", tableName, DatabaseManager.DataType.Int, false);
        mDatabaseManager.addColumn("is_muted", tableName, DatabaseManager.DataType.Bool, false);
    }

    @Override
    protected Conversation loadFromCursor(Cursor cursor)
    {
        // The row's pk becomes the model's primary key through the uid constructor.
        int uid = getInt(cursor, "pk");
        String conversationId = getString(cursor, "conv_id");
        long creatorId = getLong(cursor, "creator_meldelix_id");
        long createdAt = getLong(cursor, "created_at");
        long modifiedAt = getLong(cursor, "modified_at");
        int unreadCount = getInt(cursor, "unread_count");
        boolean isMuted = getBoolean(cursor, "is_muted");
        return new Conversation(uid, conversationId, creatorId, createdAt, modifiedAt, unreadCount, isMuted);
    }

    @Override
    protected ContentValues getContentValues(Conversation conversation)
    {
        ContentValues cv = new ContentValues();
        cv.put("conv_id", conversation.getConversationId());
        cv.put("creator_meldelix_id", conversation.getCreatorMeldelixId());
        cv.put("created_at", conversation.getCreatedAt());
        cv.put("modified_at", conversation.getModifiedAt());
        cv.put("unread_count", conversation.getUnreadCount());
        // Muted is written as "1" or "0", matching the "= 1" filter in getMutedConversationIds and
        // the values updateMuted writes.
        cv.put("is_muted", conversation.isMuted() ? "1" : "0");
        return cv;
    }

    @Override
    public String[] getColumns()
    {
        return LocalStorageConstants.conversationColumns;
    }

    @Override
    public String getServerKeyColumnName()
    {
        // No server key column; conversations are matched by conv_id instead.
        return null;
    }

    @Override
    public String getTableName()
    {
        return "conversations";
    }

    public void insertOrUpdateConversation(Conversation conversation)
    {
        // A null conversation or an empty id is ignored and nothing is written.
        if (conversation != null && !TextUtils.isEmpty(conversation.getConversationId()))
        {
            // Stays -1 when no row has this conv_id; otherwise takes the first matching pk, so
            // with two rows for "12:34" an error is logged and only the first is updated.
            int primaryKey = -1;
            String selection = "conv_id" + " = ?";
            List<Integer> primaryKeys = mDatabaseManager.getPrimaryKeys(getTableName(), selection, new String[]{conversation.getConversationId()});
            if (primaryKeys.size() > 0)
            {
                if (primaryKeys.size() > 1)
                {
                    Log.e(TAG, "2+ primary keys found for a single conversation ID: " + conversation.getConversationId());
                }
                primaryKey = primaryKeys.get(0);
            }

            ContentValues cv = getContentValues(conversation);
            primaryKey = mDatabaseManager.insertOrUpdate(getTableName(), primaryKey, cv);
            // The model keeps its previous key if the manager returns -1.
            if (primaryKey != -1) {
                conversation.setPrimaryKey(primaryKey);
            }
        }
    }

    public void deleteConversation(String conversationId)
    {
        // Empty or null ids are a no-op.
        if (TextUtils.isEmpty(conversationId))
        {
            return;
        }
        mDatabaseManager.remove(getTableName(), "conv_id", conversationId);
    }

    public void deleteConversations(List<String> conversationIds)
    {
        // Null or empty lists return early; otherwise the ids are copied to an array for one
        // removeAll call.
        if (conversationIds == null || conversationIds.size() == 0)
        {
            return;
        }

        String[] convIdArray = new String[conversationIds.size()];
        conversationIds.toArray(convIdArray);
        mDatabaseManager.removeAll(getTableName(), "conv_id", convIdArray);
    }

    public Conversation getConversation(String conversationId)
    {
        if (TextUtils.isEmpty(conversationId))
        {
            return null;
        }
        // The id is quoted as a SQL literal, so "12:34" gives conv_id = '12:34' and a quote inside
        // the id is doubled.
        String selection = "conv_id" + " = " + DatabaseUtils.sqlEscapeString(conversationId);

        Conversation currentConversation = null;
        Cursor cursor = null;
        try
        {
            cursor = mDatabaseManager.getCursor(getTableName(), getColumns(), selection);
            // Only the first matching row is read; the result is null when none matches or when an
            // exception is reported.
            if (cursor.moveToFirst())
            {
                currentConversation = loadFromCursor(cursor);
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

        return currentConversation;
    }

    public List<String> getAllConversationIds()
    {
        StringBuilder query = new StringBuilder();
        query.append("SELECT ").append("conv_id")
                .append(" FROM ").append(getTableName());

        return queryIds(query);
    }

    /**
     * A null date gives an empty list. Rows match when modified_at is strictly below
     * date.getTime(), so for 1000 a row at 999 is returned and one at 1000 is not; this only lines
     * up if modified_at is stored in milliseconds.
     */
    public List<String> getStaleConversations(Date date)
    {
        if (date == null)
        {
            return new ArrayList<>();
        }

        long dateValue = date.getTime();
        StringBuilder query = new StringBuilder();
        query.append("SELECT ").append("conv_id")
                .append(" FROM ").append(getTableName())
                .append(" WHERE ").append("modified_at").append(" < ").append(dateValue);
        return queryIds(query);
    }

    public List<String> getMutedConversationIds()
    {
        StringBuilder query = new StringBuilder();
        query.append("SELECT ").append("conv_id")
                .append(" FROM ").append(getTableName())
                .append(" WHERE ").append("is_muted").append(" = 1");
        return queryIds(query);
    }

    /**
     * Reads column 0 of each row; on an exception it is reported and the ids gathered so far are
     * returned, so the list can be partial.
     */
    private List<String> queryIds(StringBuilder query)
    {
        List<String> ret = new ArrayList<>();
        Cursor cursor = null;
        try
        {
            String queryStr = query.toString();
            cursor = mDatabaseManager.getCursor(queryStr);
            if (cursor.moveToFirst())
            {
                do
                {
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
     * Empty ids are a no-op; the int is appended as a number and the id as a quoted literal, and
     * IS acts like = for a non-null id.
     */
    final void updateUnreadCount(String conversationId, int unreadCount)
    {
        if (TextUtils.isEmpty(conversationId))
        {
            return;
        }

        String tableName = getTableName();
        StringBuilder query = new StringBuilder();
        query.append("UPDATE ").append(tableName)
                .append(" SET ").append("unread_count").append(" = ").append(unreadCount)
                .append(" WHERE ")
                .append("conv_id").append(" IS ")
                .append(DatabaseUtils.sqlEscapeString(conversationId));

        mDatabaseManager.executeSqlStatement(query.toString());
    }

    /**
     * The list must not be null, since isEmpty is called on it directly. ["1:2", "3:4"] becomes
     * conv_id IN ('1:2', '3:4'), and one statement sets the flag on all matches.
     */
    final void updateMuted(List<String> conversationIds, boolean isMuted)
    {
        if (conversationIds.isEmpty())
        {
            return;
        }
        List<String> escapedIds = new ArrayList<>();
        for (String conversationId : conversationIds)
        {
            escapedIds.add(DatabaseUtils.sqlEscapeString(conversationId));
        }
        StringBuilder query = new StringBuilder();
        query.append("UPDATE ")
                .append(getTableName())
                .append(" SET ")
                .append("is_muted")
                .append(" = ")
                .append(isMuted ? "1" : "0")
                .append(" WHERE ")
                .append("conv_id")
                .append(" IN (")
                .append(Joiner.on(", ").join(escapedIds))
                .append(")");

        mDatabaseManager.executeSqlStatement(query.toString());
    }

    @Override
    public void upgradeTable(int currVersion, int lastVersion)
    {
        // The base class upgrade runs before this table's own steps.
        super.upgradeTable(currVersion, lastVersion);

        // Below 218 the full table is created, is_muted included, and the method returns; from 218
        // to 239 only is_muted is added; at 240 or above nothing changes here.
        if (currVersion < 218)
        {
            createTable();
            return;
        }

        if (currVersion < 240)
        {
            mDatabaseManager.addColumn("is_muted", getTableName(), DatabaseManager.DataType.Bool, false);
        }
    }
}
