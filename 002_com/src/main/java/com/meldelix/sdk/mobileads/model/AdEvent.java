/*
 * Represents an ad event whose data is kept in one JSONObject holding a type name, a timestamp and
 * any custom fields, with a database row id and an attempt count kept outside it. Events are built
 * fresh from a name, or rebuilt from a Cursor row written earlier by serializeToDb, which stores
 * the fields as a JSON string beside the id and attempt columns. toJSONObject returns a copy with
 * the attempt count merged in, and ATTEMPT_COMPARATOR orders events by that count. FailureCause
 * pairs each failure with a cause string and a bitmask it can merge with one from the server.
 */
package com.meldelix.sdk.mobileads.model;

import android.content.ContentValues;
import android.database.Cursor;

import java.util.Comparator;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class AdEvent extends DatabaseModel {
    public static final String  LOG_TAG                   = AdEvent.class.getSimpleName();
    public static Comparator<AdEvent> ATTEMPT_COMPARATOR  = new Comparator<AdEvent>() {
        @Override
        public int compare(AdEvent event1, AdEvent event2) {
            // Sorts ascending, so sorting a list with this comparator puts the events with the
            // fewest attempts first; equal counts compare as 0.
            return event1.getAttemptCount() < event2.getAttemptCount() ? -1 :
                    ( event1.getAttemptCount() == event2.getAttemptCount() ? 0 :
                            1
                    );
        }
    };

    public interface Json
    {
        static final String TYPE      = "type";
        static final String TIMESTAMP = "timestamp";
        static final String ATTEMPTS  = "attempts";
    }

    public interface DbFields
    {
        static final String ID            = "_id";
        static final String PENDING       = "pending";
        static final String ATTEMPTS      = "attempts";
        static final String CUSTOM_FIELDS = "customFields";
    }

    private Long        mId       = null;
    private JSONObject  mFields   = null;
    private int         mAttempts = 0;

    public AdEvent(String name)
    {
        this(name, System.currentTimeMillis());
    }

    public AdEvent(String name, JSONObject fields)
    {
        this(name, System.currentTimeMillis(), fields);
    }

    public AdEvent(String name, long timestamp)
    {
        this(name, timestamp, null);
    }

    /**
     * Custom fields are copied before type and timestamp are written, so a "type" or "timestamp"
     * key inside fields is overwritten by the name and timestamp arguments.
     */
    public AdEvent(String name, long timestamp, JSONObject fields)
    {
        this.mFields = new JSONObject();

        try
        {
            if (fields != null)
                copyJSON(fields, this.mFields);

            this.mFields.put(AdEvent.Json.TYPE,      name);
            this.mFields.put(AdEvent.Json.TIMESTAMP, timestamp);
        }
        catch (JSONException e) { }
    }

    /**
     * Only id, attempts and the JSON text are read; type and timestamp come back from inside that
     * JSON, and a null column yields an empty field set.
     */
    public AdEvent(Cursor cursor) throws JSONException
    {
        this.mId       = getLong(cursor, AdEvent.DbFields.ID);
        this.mAttempts = getInt(cursor, AdEvent.DbFields.ATTEMPTS);

        String fields  = getString(cursor, AdEvent.DbFields.CUSTOM_FIELDS);
        if (fields != null)
            this.mFields = new JSONObject(fields);
        else
            this.mFields = new JSONObject();
    }

    public AdEvent set(String key, String value)
    {
        // A null value is skipped, leaving any earlier value under the key in place rather than
        // removing it.
        if (value != null)
        {
            try { this.mFields.put(key, value); }
            catch (JSONException e) { }
        }

        return this;
    }

    public AdEvent set(String key, boolean value)
    {
        try { this.mFields.put(key, value); }
        catch (JSONException e) { }

        return this;
    }

    public AdEvent set(String key, long value)
    {
        try { this.mFields.put(key, value); }
        catch (JSONException e) { }

        return this;
    }

    public boolean hasKey(String key)
    {
        return this.mFields.has(key);
    }

    /**
     * optString returns an empty string for a missing key, just as getBoolean gives false and
     * getLong gives 0.
     */
    public String getString(String key)
    {
        return this.mFields.optString(key);
    }

    public boolean getBoolean(String key)
    {
        return this.mFields.optBoolean(key);
    }

    public long getLong(String key)
    {
        return this.mFields.optLong(key);
    }

    /**
     * Works on a fresh object, so adding "attempts" never changes mFields, and the attempt count
     * replaces any custom "attempts" key in the output only; nested values are the same instances
     * as in mFields.
     */
    public JSONObject toJSONObject()
    {
        JSONObject result = new JSONObject();

        try
        {
            copyJSON(this.mFields, result);
            result.put(AdEvent.Json.ATTEMPTS, this.mAttempts);
        }
        catch (JSONException e) { }

        return result;
    }

    @Override
    public ContentValues serializeToDb()
    {
        ContentValues values = new ContentValues();
        // mId is null for an event that has not been given a row id yet, so the id is stored as
        // null.
        values.put(AdEvent.DbFields.ID,            this.mId);
        values.put(AdEvent.DbFields.ATTEMPTS,      this.mAttempts);
        values.put(AdEvent.DbFields.CUSTOM_FIELDS, this.mFields.toString());

        return values;
    }


    @Override
    public String toString()
    {
        JSONObject copy = this.toJSONObject();
        return String.valueOf(copy);
    }

    public Long getId()
    {
        return this.mId;
    }

    public AdEvent setId(long id)
    {
        this.mId = id;
        return this;
    }

    public void incrementAttemptCount()
    {
        // Changes only the in-memory count; it reaches the database on the next serializeToDb.
        this.mAttempts++;
    }

    public int getAttemptCount()
    {
        return this.mAttempts;
    }

    // PRIVATE STATICS //

    private static void copyJSON(JSONObject from, JSONObject to) throws JSONException
    {
        for (Iterator<?> iterator = from.keys(); iterator.hasNext(); )
        {
            String key = (String) iterator.next();
            // Any key already present in the target is overwritten with the source value.
            to.put(key, from.get(key));
        }
    }

    /**
     * The different causes, and associated strings, of failures for the ad pipeline.
     */
    public enum FailureCause {
        InvalidAd("INVALID_AD", "0000000000000000100000000000000000000000"),
        NoAd("NO_AD", "0000000000000000000000000000000000000000"),
        LoadFail("CREATIVE_LOAD_FAILED", "0000000000000000010000000000000000000000"),
        DisplayFail("DISPLAY_FAILED", "0000000000000000001000000000000000000000"),
        Offline("OFFLINE", "0000000000000000000100000000000000000000"),
        ContentUnsupported("CONTENT_UNSUPPORTED", "0000000000000000000010000000000000000000"),
        SelectAdFail("SELECT_ADS_FAILED", "0000000000000000000001000000000000000000"),
        AdAbandoned("AD_ABANDONED", "0000000000000000000000000000000000000000"),
        UnableToRotate("UNABLE_TO_ROTATE", "0000000000000000000000000000000000000000"),
        UnfilledFromServer("UNFILLED_FROM_SERVER", "0000000000000000000000010000000000000000");

        public final String causeString;
        private final String unfulfilledBitmask;

        FailureCause(final String causeString, final String unfulfilledBitmask) {
            this.causeString = causeString;
            this.unfulfilledBitmask = unfulfilledBitmask;
        }

        /**
         * Combine the FailureCause's bitmask, if any, with the unfulfilled bitmask received from the server.
         * A position is '1' if it is '1' in either bitmask.
         *
         * @param serverUnfulfillBitmask The unfulfilled bitmask received from the server, or null.
         * @return The combined bitmask, or this cause's own bitmask if the server gave none.
         */
        public String getUnfulfilledBitmask(final String serverUnfulfillBitmask) {

            // The capacity is only a sizing hint; the output length is set by the branch taken
            // below.
            final StringBuilder bitmaskBuilder = new StringBuilder(UNFULFILLED_BITMASK_LENGTH);

            if (serverUnfulfillBitmask == null) {
                // With no server mask, this cause's own mask is returned unchanged.
                bitmaskBuilder.append(this.unfulfilledBitmask);
            } else {
                // Each position is '1' if it is '1' in either mask, and a mask shorter than the
                // index counts as '0' there. For example, a server mask of "1" sets position 0 and
                // positions 1 to 39 then follow this cause's mask, so the result is always 40
                // characters long.
                for (int i = 0; i < UNFULFILLED_BITMASK_LENGTH; i++) {
                    if (this.unfulfilledBitmask.length() > i && this.unfulfilledBitmask.charAt(i) == '1') {
                        bitmaskBuilder.append('1');
                    } else if (serverUnfulfillBitmask.length() > i && serverUnfulfillBitmask.charAt(i) == '1') {
                        bitmaskBuilder.append('1');
                    } else {
                        bitmaskBuilder.append('0');
                    }
                }
            }
            return bitmaskBuilder.toString();
        }
    }

    /**
     * Public all-zero mask, the same value that NoAd, AdAbandoned and UnableToRotate carry.
     */
    public static final String UNFULFILLED_BITMASK_NONE = "0000000000000000000000000000000000000000";

    private static final String UNFULFILLED_BITMASK_C17 = "0000000000000000100000000000000000000000";
    private static final String UNFULFILLED_BITMASK_C18 = "0000000000000000010000000000000000000000";
    private static final String UNFULFILLED_BITMASK_C19 = "0000000000000000001000000000000000000000";
    private static final String UNFULFILLED_BITMASK_C20 = "0000000000000000000100000000000000000000";
    private static final String UNFULFILLED_BITMASK_C21 = "0000000000000000000010000000000000000000";
    private static final String UNFULFILLED_BITMASK_C22 = "0000000000000000000001000000000000000000";

    private static final String UNFULFILLED_BITMASK_C24 = "0000000000000000000000010000000000000000";

    /**
     * Fixes how many positions the merge in getUnfulfilledBitmask walks when a server mask is
     * given.
     */
    private static final int UNFULFILLED_BITMASK_LENGTH = 40;
}
