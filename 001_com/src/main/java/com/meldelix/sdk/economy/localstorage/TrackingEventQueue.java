package com.meldelix.sdk.economy.localstorage;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.meldelix.sdk.economy.model.PurchaseTrackingEvent;
import com.meldelix.sdk.economy.model.TrackingEvent;
import com.meldelix.sdk.economy.util.EconomyLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The tracking events waiting to be sent, each kept as its JSON under its event id, in the order
 * they were queued.
 */
public class TrackingEventQueue extends DataHome {

    private static final String logTag = TrackingEventQueue.class.getSimpleName();

    static final String TABLE = "tracking_event";

    public TrackingEventQueue(Context context) {
        helper = new LocalDatabaseHelper(context);
    }

    /**
     * False if the event cannot be written as JSON, in which case nothing is stored, or if the
     * insert fails.
     */
    public synchronized boolean addEventToQueue(TrackingEvent event) {
        ContentValues values = toValues(event);
        return values != null && database.insert(TABLE, null, values) != -1;
    }

    public synchronized boolean updateEventInQueue(TrackingEvent event) {
        ContentValues values = toValues(event);
        // Overwrites the stored JSON of the row with the event's id. False if no row has that id
        // or the JSON cannot be built.
        return values != null && database.update(TABLE, values, "event_id = ?", new String[] { event.getIdentifier() }) > 0;
    }

    public synchronized List<TrackingEvent> getAllEventsInQueue() {
        List<TrackingEvent> events = new ArrayList<TrackingEvent>();
        // Sorted by pk so the list comes back in queue order.
        Cursor cursor = database.query(TABLE, new String[] { "event" }, null, null, null, null, "pk");
        try {
            while (cursor.moveToNext()) {
                try {
                    events.add(fromJson(new JSONObject(cursor.getString(0))));
                } catch (JSONException e) {
                    EconomyLog.e(logTag, "Could not read a tracking event", e);
                }
            }
        } finally {
            cursor.close();
        }
        return events;
    }

    /**
     * The events to send: all queued ones.
     */
    public synchronized List<TrackingEvent> getEvents() {
        return getAllEventsInQueue();
    }

    public synchronized boolean deleteEventsInQueue(List<TrackingEvent> events) {
        boolean success = true;
        for (TrackingEvent event : events) {
            // Every event is tried even after a failure. The result is false if any id matched no
            // row, for example one that was already deleted.
            success &= database.delete(TABLE, "event_id = ?", new String[] { event.getIdentifier() }) > 0;
        }
        return success;
    }

    public synchronized void wipe() {
        database.delete(TABLE, null, null);
    }

    private static ContentValues toValues(TrackingEvent event) {
        ContentValues values = new ContentValues();
        values.put("event_id", event.getIdentifier());
        try {
            values.put("event", event.toJsonString());
        } catch (JSONException e) {
            EconomyLog.e(logTag, "Could not store tracking event " + event.getIdentifier(), e);
            // Null makes both callers report failure without touching the table.
            return null;
        }
        return values;
    }

    /**
     * Rebuilds a purchase tracking event (the only classification there is) from its JSON: the
     * purchase fields are read back from its x_data.
     */
    static TrackingEvent fromJson(JSONObject json) throws JSONException {
        PurchaseTrackingEvent.PurchaseEventName eventName = null;
        String type = json.optString("event_type");
        // There is no break, so the last match wins. A missing or unknown event_type leaves the
        // name null.
        for (PurchaseTrackingEvent.PurchaseEventName name : PurchaseTrackingEvent.PurchaseEventName.values()) {
            if (type.equals(String.valueOf(name))) {
                eventName = name;
            }
        }
        JSONObject xData = json.optJSONObject("x_data");
        if (xData == null) {
            // A missing x_data reads as empty, so every purchase field falls back to its default.
            xData = new JSONObject();
        }
        HashMap<String, Integer> errors = null;
        JSONObject jsonErrors = xData.optJSONObject("errors");
        if (jsonErrors != null) {
            errors = new HashMap<String, Integer>();
            Iterator<String> keys = jsonErrors.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                // getInt throws for a non-numeric value, and then the whole event is unreadable.
                errors.put(key, jsonErrors.getInt(key));
            }
        }
        // count and quantity default to 1, and every other missing field becomes null. The whole
        // x_data is passed along as well.
        return new PurchaseTrackingEvent(xData.optString("purchase_id", null), eventName, json.optString("event_id", null), xData,
                xData.optString("item_code", null), xData.optString("item_sku", null), xData.optString("item_variant", null),
                xData.optString("occurred_at", null), xData.optString("occurred_first", null), xData.optString("occurred_last", null),
                errors, xData.optString("storefront_id", null), xData.optString("locale", null), xData.optInt("count", 1),
                xData.optInt("quantity", 1), xData.optString("total_price_amount", null), xData.optString("localized_total_price_amount", null),
                xData.optString("localized_unit_price_currency_code", null), xData.optString("receipt_data", null));
    }
}
