/*
 * Stores game inventory items in the game_inventory table and keeps an in-memory cache of whole
 * per-game lists keyed by game id. replaceInventoryForGame swaps a game's rows and resets the
 * cache to just that game. getGameInventory serves unfiltered reads from the cache and fills it on
 * a miss, while reads filtered to one user always query the table.
 */
package com.meldelix.wfframework.localstorage.datamodel.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.support.v4.util.LongSparseArray;

import com.meldelix.toybox.utils.DatabaseManager;
import com.meldelix.toybox.utils.DatabaseManager.DataType;
import com.meldelix.wfframework.WFApplication;
import com.meldelix.wfframework.datamodel.GameInventoryItem;
import com.meldelix.wfframework.localstorage.LocalStorageConstants;

import java.util.ArrayList;
import java.util.List;

public class GameInventoryDatabaseStorage extends DatabaseModelStorage<GameInventoryItem> {
    // Marks a lookup that is not filtered by user.
    private static long anyUser = Long.MAX_VALUE;
    /**
     * Maps game id to the list last stored or read for it; lists are kept as the same objects, so
     * later changes a caller makes to a passed-in list show through cached reads.
     */
    private LongSparseArray<List<GameInventoryItem>> inventoryCache = new LongSparseArray<>();

    public GameInventoryDatabaseStorage(Context context, String applicationId) {
        super(context, applicationId);
    }

    @Override
    public void createTable() {
        DatabaseManager databaseManager = DatabaseManager.getInstance(this.databaseKey);
        String tableName = getTableName();
        databaseManager.createTable(tableName);
        // These column names must match the ones used in getContentValues, loadFromCursor and the
        // where clauses below.
        databaseManager.addColumn("inventory_key", tableName, DataType.String, true);
        databaseManager.addColumn("game_id", tableName, DataType.Long, true);
        databaseManager.addColumn("user_id", tableName, DataType.Long, true);
        databaseManager.addColumn("type", tableName, DataType.String, true);
        databaseManager.addColumn("platform", tableName, DataType.String, true);
    }

    @Override
    protected GameInventoryItem loadFromCursor(Cursor cursor) {
        return new GameInventoryItem(getIntValue(cursor, "pk"), getStringValue(cursor, "inventory_key"), getLongValue(cursor, "game_id"), getLongValue(cursor, "user_id"), getStringValue(cursor, "type"), getStringValue(cursor, "platform"));
    }

    @Override
    protected ContentValues getContentValues(GameInventoryItem model) {
        ContentValues cv = new ContentValues();
        cv.put("inventory_key", model.getProductId());
        cv.put("game_id", Long.valueOf(model.getGameId()));
        cv.put("user_id", Long.valueOf(model.getUserId()));
        cv.put("type", model.getType());
        cv.put("platform", model.getPlatform());
        return cv;
    }

    @Override
    protected String getTableName() {
        return "game_inventory";
    }

    @Override
    protected String[] getColumns() {
        return LocalStorageConstants.GAME_INVENTORY_COLUMNS;
    }

    @Override
    protected String getServerKeyColumnName() {
        return null;
    }

    public void replaceInventoryForGame(List<GameInventoryItem> items, long gameId) {
        // A null list or a negative game id leaves both the cache and the table untouched. The
        // cache is cleared and set before the database work is handed to performTransaction, so
        // unfiltered reads return this list however that work ends.
        if (items != null && gameId >= 0) {
            this.inventoryCache.clear();
            this.inventoryCache.put(gameId, items);
            final List<GameInventoryItem> list = items;
            final long targetGameId = gameId;
            WFApplication.getInstance().getLocalStorage().performTransaction(new Runnable() {
                @Override
                public void run() {
                    // Deletes every stored row for the game first, so items missing from the new
                    // list do not linger, then inserts each new item through create.
                    StringBuilder stringBuilder = new StringBuilder();
                    stringBuilder.append("DELETE FROM ").append(getTableName());
                    stringBuilder.append(" WHERE game_id").append(" = ?");
                    DatabaseManager.getInstance(databaseKey).executeSqlStatement(stringBuilder.toString(), new String[]{Long.toString(targetGameId)});
                    for (GameInventoryItem item : list) {
                        create(item);
                    }
                }
            });
        }
    }

    public List<GameInventoryItem> getGameInventory(long gameId) {
        // Uses the anyUser sentinel, so this read may be served from the cache and its result is
        // cached.
        return getGameInventory(gameId, anyUser);
    }

    public List<GameInventoryItem> getGameInventory(long gameId, long userId) {
        List<GameInventoryItem> items = null;
        List<GameInventoryItem> result;
        List<GameInventoryItem> result2;
        List<GameInventoryItem> result3 = this.inventoryCache.get(gameId);
        // The cache is reused only when no user filter is asked for; lookups for one user always
        // read the table.
        if (result3 == null || userId != anyUser) {
            Cursor cursor = null;
            try {
                String whereClause = null;
                String[] whereArgs = null;
                if (userId == anyUser) {
                    whereClause = "game_id = ?";
                    whereArgs = new String[]{Long.toString(gameId)};
                } else {
                    whereClause = "game_id = ? AND user_id = ?";
                    whereArgs = new String[]{Long.toString(gameId), Long.toString(userId)};
                }
                cursor = DatabaseManager.getInstance(this.databaseKey).getCursor(getTableName(), LocalStorageConstants.GAME_INVENTORY_COLUMNS, whereClause, whereArgs);
                // Trace: a first getGameInventory(7) with no rows makes moveToFirst false, items
                // stays null and an empty list is cached for game 7, so the next unfiltered call
                // returns it without a query. A query exception is reported to the application and
                // also yields an empty list.
                if (cursor.moveToFirst()) {
                    items = loadListFromCursor(cursor);
                }
            } catch (Exception e) {
                WFApplication.getInstance().caughtException(e);
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
            if (items == null) {
                result2 = new ArrayList<>(0);
            } else {
                result2 = items;
            }
            // An unfiltered fetched list replaces whatever this game had in the cache; lists
            // filtered to one user are not cached.
            if (userId == anyUser) {
                this.inventoryCache.put(gameId, result2);
            }
            result = result2;
        } else {
            result = result3;
        }
        return result;
    }

    @Override
    public void upgradeTable(int oldVersion, int newVersion) {
        super.upgradeTable(oldVersion, newVersion);
        // Databases upgraded from a version below 110 get this table created after the base class
        // upgrade; newer ones are left as they are.
        if (oldVersion < 110) {
            createTable();
        }
    }
}
