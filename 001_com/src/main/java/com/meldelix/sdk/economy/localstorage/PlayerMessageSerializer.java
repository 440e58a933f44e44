package com.meldelix.sdk.economy.localstorage;

import android.content.ContentValues;
import android.database.Cursor;

import com.meldelix.sdk.economy.Economy;
import com.meldelix.sdk.economy.model.PlayerMessage;
import com.meldelix.sdk.economy.model.json.JsonSerializingHelper;
import com.meldelix.sdk.economy.util.DateUtils;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Converts a player message to and from a row of the player_message table.
 */
public class PlayerMessageSerializer {

    private PlayerMessageSerializer() {
    }

    public static ContentValues getContentValues(PlayerMessage playerMessage) throws JSONException {
        ContentValues values = new ContentValues();
        values.put("code", playerMessage.getCode());
        // The type is stored by its enum name, so renaming a constant makes valueOf throw on rows
        // written earlier.
        values.put("type", playerMessage.getType().name());
        values.put("title", playerMessage.getTitle());
        values.put("message", playerMessage.getMessage());
        values.put("date", DateUtils.dateToISO8601(playerMessage.getDate()));
        values.put("currency_adjustments", JsonSerializingHelper.adjustmentsToJsonArray(playerMessage.getCurrencyAdjustments()).toString());
        values.put("good_adjustments", JsonSerializingHelper.adjustmentsToJsonArray(playerMessage.getGoodAdjustments()).toString());
        // A null snid leaves the column NULL. It reads back as 0 and then as null.
        if (playerMessage.getSenderSnid() != null) {
            // toString yields the numeric id, so TWITTER is stored as the integer 17.
            values.put("sender_snid", Integer.parseInt(playerMessage.getSenderSnid().toString()));
        }
        values.put("sender_zid", playerMessage.getSenderZid());
        // SQLite has no boolean type, so this is stored as 1 or 0 and read back as nonzero.
        values.put("acknowledged", playerMessage.isAcknowledged() ? 1 : 0);
        values.put("economy_digest", playerMessage.getEconomyDigest());
        return values;
    }

    public static PlayerMessage getPlayerMessage(Cursor cursor) throws JSONException {
        // A NULL column reads as 0, which is why 0 means no sender network below.
        int senderSnid = cursor.getInt(cursor.getColumnIndexOrThrow("sender_snid"));
        // An id that matches no network also comes back as a null snid. The adjustment columns
        // must hold JSON arrays, or a JSONException is thrown.
        return new PlayerMessage(
                cursor.getString(cursor.getColumnIndexOrThrow("code")),
                PlayerMessage.PlayerMessageType.valueOf(cursor.getString(cursor.getColumnIndexOrThrow("type"))),
                DateUtils.dateFromISO8601(cursor.getString(cursor.getColumnIndexOrThrow("date"))),
                cursor.getString(cursor.getColumnIndexOrThrow("title")),
                cursor.getString(cursor.getColumnIndexOrThrow("message")),
                senderSnid == 0 ? null : Economy.createSnid("" + senderSnid),
                cursor.getString(cursor.getColumnIndexOrThrow("sender_zid")),
                JsonSerializingHelper.adjustmentsFromJsonArray(new JSONArray(cursor.getString(cursor.getColumnIndexOrThrow("currency_adjustments")))),
                JsonSerializingHelper.adjustmentsFromJsonArray(new JSONArray(cursor.getString(cursor.getColumnIndexOrThrow("good_adjustments")))),
                cursor.getInt(cursor.getColumnIndexOrThrow("acknowledged")) != 0,
                cursor.getString(cursor.getColumnIndexOrThrow("economy_digest")));
    }
}
