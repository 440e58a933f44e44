/*
 * Keeps a process-wide map of keyed string values that the ad server sends back, each with its own
 * expiry, and mirrors the map to shared preferences as one JSON string. The map is loaded once
 * when the instance is built and changes only through update, which applies "set" and then
 * "incrBy" commands. It is read through getValuesAsJSON, which strips expiry data. Expired entries
 * are dropped lazily, at the start of every update and every read. Each update takes a snapshot
 * under the instance lock and hands it to the shared thread pool, where a version counter stops an
 * older snapshot from overwriting a newer one.
 */
package com.meldelix.sdk.mobileads.adengine;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import com.meldelix.sdk.mobileads.PrivacyConsent;
import com.meldelix.sdk.mobileads.execution.ServiceThreadPoolExecutor;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A Singleton class representing client storage retrieved during ads calls.
 * The values are persisted in shared preferences and can be retrieved as a JSONObject at any time.
 */
public class AdEngineClientStorage {
    private final static String LOG_TAG = AdEngineClientStorage.class.getSimpleName();

    private final static String SHARED_PREFS = "adengine_clientstorage";
    private final static String SHARED_PREFS_KEY = "clientstorage_json";
    private final static String ADCONSENT_KEY = "ad_consent";

    public static final String CCPA_IS_PLAYER_OPT_OUT_KEY = "ccpa_is_player_opt_out";

    private final static int DEFAULT_EXPIRATION_IN_SECONDS = 600; // ten minutes

    /**
     * The single shared instance handed out by getSharedStorage.
     */
    private static AdEngineClientStorage sStorage;

    /**
     * Live values keyed by name; every access happens in the constructor or inside a method
     * synchronized on this instance.
     */
    private Map<String, ClientStorageValue> mValues;
    private SharedPreferences mPrefs;

    /**
     * A separate monitor for disk writes, so a pool thread committing to preferences does not hold
     * the instance monitor that update and the reads use.
     */
    private Object mWriteLock = new Object();
    /**
     * Incremented under the instance monitor once per update, giving each pending write its order.
     */
    private int mNextVersion = 0;
    /**
     * Version of the last snapshot actually committed; read and written only inside mWriteLock.
     */
    private int mVersion = 0;

    /**
     * Lifetime in seconds given to every set and incrBy that carries no "expiration" field; a
     * change affects only commands applied afterwards.
     */
    private int mDefaultExpirationInSeconds = DEFAULT_EXPIRATION_IN_SECONDS;

    public interface ClientStorageCommand {
        public final static String Set = "set";
        public final static String IncrBy = "incrBy";
    }

    /**
     * Reads the persisted values synchronously, so construction touches disk once.
     */
    public AdEngineClientStorage(Context context) {
        mPrefs = context.getSharedPreferences(SHARED_PREFS, Context.MODE_PRIVATE);

        mValues = readStorageValues();
    }
    /**
     * The context is used only on the first call; later calls return the existing instance
     * whatever context they pass.
     */
    public static synchronized AdEngineClientStorage getSharedStorage(Context context) {
        if (sStorage == null) {
            sStorage = new AdEngineClientStorage(context);
        }

        return sStorage;
    }

    /**
     * Keys are gathered first and removed after the loop, because removing from mValues while
     * iterating its keySet would throw ConcurrentModificationException. The CCPA opt-out key is
     * skipped, so it stays even after its expiry has passed.
     */
    private synchronized void purgeValuesIfNecessary() {
        boolean shouldStorageBeWritten = false;
        Date currentDate = new Date();
        ArrayList<String> keysToPurge = new ArrayList<String>();

        for (String key : mValues.keySet()) {
            // Keep hashes of CCPA consents indefinitely
            if (key.equals(CCPA_IS_PLAYER_OPT_OUT_KEY)) {
                continue;
            }

            ClientStorageValue value = mValues.get(key);
            // shouldBePurged is also true for a value with no string or no expiry date.
            if(!value.shouldBePurged(currentDate)) {
                continue;
            }

            keysToPurge.add(key);
            shouldStorageBeWritten = true;
        }

        if (shouldStorageBeWritten) {
            for (String key : keysToPurge) {
                mValues.remove(key);
            }
        }
    }

    /**
     * Parses the string written from getValuesAsJSONString(true), shaped like
     * {"key":{"value":...,"expiration":"millis"}}. A failure yields an empty or partial map
     * instead of an exception: a wrong preference type or bad JSON gives an empty map, and an
     * entry missing either field is skipped on its own.
     */
    private Map<String, ClientStorageValue> readStorageValues() {
        Map<String, ClientStorageValue> values = new HashMap<String, ClientStorageValue>();

        String clientStorage = null;
        JSONObject json = null;

        if (mPrefs.contains(SHARED_PREFS_KEY)) {
            try {
                // ClassCastException happens when the key holds a preference that is not a string;
                // clientStorage then stays null and an empty map is returned.
                clientStorage = mPrefs.getString(SHARED_PREFS_KEY, null);
            } catch (ClassCastException e) {
                Log.e(LOG_TAG, "Exception reading json", e);
            }
        }

        if (clientStorage == null) {
            return values;
        }

        try {
            json = new JSONObject(clientStorage);
        } catch (JSONException e) {
            Log.e(LOG_TAG, "Exception parsing JSON " + clientStorage, e);
        }

        if (json == null) {
            return values;
        }

        Iterator keyIterator = json.keys();
        while (keyIterator.hasNext()) {
            String key = (String) keyIterator.next();
            try {
                JSONObject valueObject = json.getJSONObject(key);
                String valueValue = valueObject.getString(ClientStorageValue.ClientStorageJsonKey.Value);
                // The expiry is saved as a string of milliseconds; org.json getLong coerces
                // numeric strings, so it reads back as a long.
                long expirationDate = valueObject.getLong(ClientStorageValue.ClientStorageJsonKey.Expiry);

                ClientStorageValue value = new ClientStorageValue(valueValue, expirationDate);
                values.put(key, value);
            } catch (JSONException e) {
                Log.e(LOG_TAG, "Exception reading json for stored key " + key, e);
            }
        }

        return values;
    }

    /**
     * Runs on a pool thread. Example: updates A and B get versions 1 and 2; if B's task commits
     * first, mVersion becomes 2, and A's task sees 1 <= 2 and returns without overwriting the
     * newer snapshot.
     */
    private void writeStorageValues(int version, String values) {

        synchronized (mWriteLock) {
            if (version <= mVersion) {
                return; // another request has already written data with a new version
            }

            SharedPreferences.Editor editor = mPrefs.edit();
            // values is null when the map was empty; putString with null acts as removing the key,
            // so the next readStorageValues finds nothing.
            editor.putString(SHARED_PREFS_KEY, values);
            // commit writes synchronously, which blocks only the pool thread and not the caller of
            // update.
            editor.commit();

            mVersion = version;
        }
    }

    public int getDefaultExpirationInSeconds() {
        return mDefaultExpirationInSeconds;
    }

    /**
     * Get the current client storage values as a JSONObject
     * @return  JSONObject representation of the client storage values,
     *          or null if there are none.
     */
    public synchronized JSONObject getValuesAsJSON() throws JSONException {
        // Expiry info is dropped, and each entry is a JSON-encoded string instead of a nested
        // object (see the private overload).
        return getValuesAsJSON(false);
    }

    /**
     * Get the current client storage values as a JSON encoded String
     * @return  JSON encoded String representation of the client storage values.
     */
    public String getValuesAsJSONString() {
        return getValuesAsJSONString(false);
    }

    public void setDefaultExpirationInSeconds(int defaultExpirationInSeconds) {
        mDefaultExpirationInSeconds = defaultExpirationInSeconds;
    }

    /**
     * Update the client storage values with a JSON representation
     * of the new ClientStorageValues
     * @param json A JSONObject describing the commands to execute on the current
     *             values to create the new values
     */
    public synchronized void update(JSONObject json) {

        if (json == null) {
            return;
        }

        // Purging first makes an expired key count as absent, so a following incrBy starts from
        // zero instead of from the stale number.
        purgeValuesIfNecessary();

        JSONObject setValues = json.optJSONObject(ClientStorageCommand.Set);
        JSONObject incrByValues = json.optJSONObject(ClientStorageCommand.IncrBy);

        if (setValues != null) {
            Iterator keyIterator = setValues.keys();
            while (keyIterator.hasNext()) {
                String key = (String) keyIterator.next();

                try {
                    if (mValues.containsKey(key)) {
                        ClientStorageValue value = mValues.get(key);
                        // An existing value is changed in place; set clears any cached int state
                        // and restarts the expiry.
                        value.set(setValues.getJSONObject(key), mDefaultExpirationInSeconds);

                        // For the ad-consent key the stored value must parse as a JSON object; if
                        // it does not, getJSONObject throws, the catch logs it, and the value
                        // stays stored without PrivacyConsent being told.
                        if (key.equals(ADCONSENT_KEY)) {
                            JSONObject currentValueJsonObj = value.getJSON(false).getJSONObject(ClientStorageValue.ClientStorageJsonKey.Value);
                            PrivacyConsent.getInstance().updateWithJson(currentValueJsonObj);
                        }
                    } else {
                        ClientStorageValue newValue = new ClientStorageValue();
                        newValue.set(setValues.getJSONObject(key), mDefaultExpirationInSeconds);
                        mValues.put(key, newValue);

                        if (key.equals(ADCONSENT_KEY)) {
                            JSONObject currentValueJsonObj = newValue.getJSON(false).getJSONObject(ClientStorageValue.ClientStorageJsonKey.Value);
                            PrivacyConsent.getInstance().updateWithJson(currentValueJsonObj);
                        }
                    }

                } catch (JSONException e) {
                    Log.e(LOG_TAG, "Exception handling storage Set for key " + key, e);
                }
            }
        }

        // "set" runs before "incrBy", so a key present in both ends as the set number plus the
        // increment, for example set "2" then incrBy 3 gives "5".
        if (incrByValues != null) {
            Iterator keyIterator = incrByValues.keys();
            while (keyIterator.hasNext()) {
                String key = (String) keyIterator.next();
                try {
                    if (mValues.containsKey(key)) {
                        ClientStorageValue value = mValues.get(key);
                        value.incrBy(incrByValues.getJSONObject(key), mDefaultExpirationInSeconds);
                    } else {
                        // A missing key is created empty, so incrBy counts it as 0 plus the
                        // increment.
                        ClientStorageValue newValue = new ClientStorageValue();
                        newValue.incrBy(incrByValues.getJSONObject(key), mDefaultExpirationInSeconds);
                        mValues.put(key, newValue);
                    }
                } catch (JSONException e) {
                    Log.e(LOG_TAG, "Exception handling storage IncrBy for key " + key, e);
                }
            }
        }

        // Version and snapshot are taken while the instance monitor is still held, so a higher
        // version always carries a later state; the write itself is asynchronous, so preferences
        // can lag the in-memory map for a short time.
        final int version = ++mNextVersion;
        final String stringValue = getValuesAsJSONString(true);
        ServiceThreadPoolExecutor.getSharedThreadPool().execute(new Runnable() {
            @Override
            public void run() {
                writeStorageValues(version, stringValue);
            }
        });
    }

    /**
     * Convenience method to call update on a JSON encoded String of a JSONObject
     * @param json JSON encoded String representation of an update for ClientStorage
     * @return false if the json string could not be parsed, true otherwise (also when it is null or empty)
     */
    public boolean updateWithJsonString(String json) {
        // Null or empty input counts as success, with nothing applied.
        if (TextUtils.isEmpty(json)) {
            return true;
        }

        boolean success = true;
        try {
            JSONObject jsonObject = new JSONObject(json);
            update(jsonObject);
        } catch (JSONException e) {
            success = false;
            Log.e(LOG_TAG, "Unable to parse update string " + json, e);
        }

        return success;
    }

    /**
     * With keepExpiryInfo true, each entry is a nested object that includes the expiry, which is
     * the persisted form; with false, each entry is the toString of {"value":...}. Returns null
     * instead of an empty object when nothing remains after purging.
     */
    private synchronized JSONObject getValuesAsJSON(boolean keepExpiryInfo) throws JSONException {
        purgeValuesIfNecessary();

        JSONObject jsonValues = new JSONObject();
        for (String key : mValues.keySet()) {
            ClientStorageValue value = mValues.get(key);
            JSONObject jsonValue = value.getJSON(keepExpiryInfo);
            if (keepExpiryInfo) {
                jsonValues.put(key, jsonValue);
            } else {
                jsonValues.put(key, jsonValue.toString());
            }
        }

        if (jsonValues.length() == 0 ) {
            return null;
        }

        return jsonValues;
    }

    /**
     * Returns null when there are no values or serialization fails; in update either case becomes
     * a null write.
     */
    private String getValuesAsJSONString(boolean keepExpiryInfo) {
        String valuesString = null;

        try {
            JSONObject json = getValuesAsJSON(keepExpiryInfo);
            if (json != null) {
                valuesString = json.toString();
            }
        } catch (JSONException e) {
            Log.e(LOG_TAG, "Unable to create JSON from AdEngineClientStorage", e);
        }

        return valuesString;
    }
}
