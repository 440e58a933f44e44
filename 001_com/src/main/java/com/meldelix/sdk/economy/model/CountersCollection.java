package com.meldelix.sdk.economy.model;

import com.meldelix.sdk.economy.localstorage.LocalStorage;
import com.meldelix.sdk.economy.util.EconomyLog;

import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class CountersCollection {

    private static final String logTag = CountersCollection.class.getSimpleName();
    /**
     * Outer key is the day as yyyy-MM-dd, inner key is the counter name, and the value is the
     * summed count for that day.
     */
    private Map<String, Map<String, Integer>> counters;
    private SimpleDateFormat dateFormat;

    /**
     * Constructor that initializes the Counters with an empty map and simple date formatter
     */
    public CountersCollection() {
        this.counters = new HashMap<String, Map<String, Integer>>();
        // A fixed US locale keeps the date keys in the same form on every device.
        this.dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
    }

    /**
     * Adds all counters into the Collection's Map of Counter
     *
     * @param counterList List of Counters
     */
    public void addAll(List<Counter> counterList) {
        // SimpleDateFormat is not thread-safe; it is used only inside this lock.
        synchronized (counters) {
            for (Counter counter : counterList) {
                String dKey = this.dateFormat.format(counter.getDate());
                EconomyLog.i(logTag, "counter :: Date-key " + dKey);
                String sKey = counter.getName();

                // check if the date with key already exists or not
                if (counters.containsKey(dKey)) {
                    // now check if sKey for this date already exists or not
                    if (counters.get(dKey).containsKey(sKey)) {
                        // Counts for the same name and day add up. For example, 3 then 4 on the
                        // same day gives 7; large sums can overflow int.
                        int oldValue = counters.get(dKey).get(sKey);
                        int newValue = oldValue + counter.getValue();
                        counters.get(dKey).put(sKey, newValue);
                    } else {
                        int value = counter.getValue();
                        counters.get(dKey).put(sKey, value);
                    }
                } else // date key does not exists
                {
                    int value = counter.getValue();
                    Map<String, Integer> innerMap = new HashMap<String, Integer>();
                    innerMap.put(sKey, value);
                    counters.put(dKey, innerMap);
                }
            }
        }
        // Runs outside the lock, after every counter in the list has been merged.
        LocalStorage.getInstance().getInMemoryCache().clearReadyToSyncCounters();
    }

    /**
     * Clears all counts within the map
     */
    public void clearAll() {
        synchronized (counters) {
            counters.clear();
        }
    }

    /**
     * Loads a given map of two parameters, one as date key and other as a string key and Integer values
     *
     * @param countersDbTable Map of valued Counters
     */
    public void loadCountersFromMap(Map<String, Map<String, Integer>> countersDbTable) {
        synchronized (counters) {
            // Whole inner maps replace existing ones for the same date, so the two are not summed,
            // and the inner maps are shared with the caller.
            counters.putAll(countersDbTable);
        }
    }

    /**
     * Gets the Counters Collection as values
     *
     * @return New Map for Counter
     */
    public Map<String, Map<String, Integer>> getCountersCollection() {
        synchronized (counters) {
            // Only the outer map is copied; the inner maps are still the live ones.
            return new HashMap<String, Map<String, Integer>>(counters);
        }
    }

    /**
     * Checks if the Counters Collection is empty or not
     *
     * @return Returns true if its empty else false
     */
    public boolean isEmpty() {
        synchronized (counters) {
            return counters.isEmpty();
        }
    }

    /**
     * Converts the counter values to Json object
     *
     * @return JsonObject with Counter values
     */
    public JSONObject toJson() {
        synchronized (counters) {
            // map is valid, process it
            EconomyLog.i(logTag, "counter :: TO_JSON METHOD");
            JSONObject outerJson = new JSONObject();
            Iterator iterator = counters.keySet().iterator();
            while (iterator.hasNext()) {
                String dateKey = (String) iterator.next();
                Map<String, Integer> counterLocal = counters.get(dateKey);
                JSONObject innerJson = new JSONObject(counterLocal);
                try {
                    outerJson.put(dateKey, innerJson);
                } catch (JSONException e) {
                    EconomyLog.i(logTag, "counter :: FAILED TO GET JSON");
                    // A JSON failure becomes an unchecked exception so the caller does not get a
                    // partial result.
                    throw new IllegalStateException("Failed to instantiate counters JSON", e);
                }
            }
            return outerJson;
        }
    }
}
