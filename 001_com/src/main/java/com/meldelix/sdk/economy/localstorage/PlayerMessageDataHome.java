/*
 * Stores player messages in the SQLite table player_message, using the database handle inherited
 * from DataHome and the helper built in the constructor. createTableStatement gives the base
 * schema, and addEconomyDigestColumn adds the economy_digest column that
 * updatePlayerMessageEconomyDigest writes. PlayerMessageSerializer converts rows to and from
 * PlayerMessage objects. setPlayerMessages replaces the whole table, and the acknowledge and
 * digest updates match rows by code. Write methods run inside a transaction and report failure as
 * false instead of throwing.
 */
package com.meldelix.sdk.economy.localstorage;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.meldelix.sdk.economy.model.PlayerMessage;
import com.meldelix.sdk.economy.util.EconomyLog;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

public class PlayerMessageDataHome extends DataHome
{
    private static final String logTag = PlayerMessageDataHome.class.getSimpleName();

    /**
     * pk is an autoincrement key separate from code, and code has no unique constraint, so several
     * rows can share a code. acknowledged is an INTEGER flag that acknowledgePlayerMessage sets to
     * 1.
     */
    public static String createTableStatement()
    {
        StringBuilder cts = new StringBuilder();
        cts.append("CREATE TABLE ").append("player_message (")
                .append("pk INTEGER PRIMARY KEY AUTOINCREMENT, ")
                .append("code TEXT, ")
                .append("type TEXT, ")
                .append("title TEXT, ")
                .append("message TEXT, ")
                .append("date TEXT, ")
                .append("currency_adjustments TEXT, ")
                .append("good_adjustments TEXT, ")
                .append("sender_snid INTEGER, ")
                .append("sender_zid TEXT, ")
                .append("acknowledged INTEGER)");

        return cts.toString();
    }

    /**
     * Must run on a table made by createTableStatement before economy_digest can be written.
     * SQLite rejects a second run because the column already exists.
     */
    public static void addEconomyDigestColumn(SQLiteDatabase db)
    {
        db.execSQL("ALTER TABLE player_message ADD COLUMN economy_digest TEXT");
    }

    public PlayerMessageDataHome(Context context)
    {
        helper = new LocalDatabaseHelper(context);
    }

    /**
     * The delete and every insert share one transaction. If an exception occurs, endTransaction
     * rolls back and the previous rows stay. An empty list leaves the table empty and still
     * returns true.
     */
    public boolean setPlayerMessages(List<PlayerMessage> playerMessages)
    {
        database.beginTransaction();
        try {
            // kill the old player messages
            database.delete("player_message", null, null);

            // add new player messages
            for (PlayerMessage playerMessage : playerMessages) {
                ContentValues values = PlayerMessageSerializer.getContentValues(playerMessage);
                database.insert("player_message", null, values);
            }

            database.setTransactionSuccessful();
            return true;
        } catch (Exception e) {
            EconomyLog.e(logTag, "Could not write player message to local database", e);
            return false;
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Returns null rather than an empty list when any row fails JSON parsing, so callers can tell
     * a read error from having no messages. The cursor is closed in every case.
     */
    public List<PlayerMessage> getPlayerMessages()
    {
        List<PlayerMessage> playerMessages = new ArrayList<PlayerMessage>();
        Cursor cursor = database.query("player_message", null, null, null, null, null, null);
        try {
            while (cursor.moveToNext()) {
                PlayerMessage playerMessage = PlayerMessageSerializer.getPlayerMessage(cursor);
                playerMessages.add(playerMessage);
            }
        } catch (JSONException e) {
            EconomyLog.e(logTag, "Error parsing JSON for player messages", e);
            return null;
        } finally {
            cursor.close();
        }

        return playerMessages;
    }

    /**
     * Updates every row with the code. The affected-row count is not checked, so an unknown code
     * still returns true.
     */
    public boolean acknowledgePlayerMessage(String messageCode)
    {
        database.beginTransaction();
        try {
            ContentValues values = new ContentValues();
            values.put("acknowledged", 1);
            String[] whereArgs = { messageCode };
            database.update("player_message", values, "code = ?", whereArgs);

            database.setTransactionSuccessful();
            return true;
        } catch (Exception e) {
            EconomyLog.e(logTag, "Could not update acknowledgeable in local db", e);
            return false;
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Follows the same pattern as acknowledgePlayerMessage, but writes the economy_digest column
     * that addEconomyDigestColumn adds. An unknown code also returns true.
     */
    public boolean updatePlayerMessageEconomyDigest(String messageCode, String economyDigest)
    {
        database.beginTransaction();
        try {
            ContentValues values = new ContentValues();
            values.put("economy_digest", economyDigest);
            String[] whereArgs = { messageCode };
            database.update("player_message", values, "code = ?", whereArgs);

            database.setTransactionSuccessful();
            return true;
        } catch (Exception e) {
            EconomyLog.e(logTag, "Could not update player message record digest in local db", e);
            return false;
        } finally {
            database.endTransaction();
        }
    }
}
