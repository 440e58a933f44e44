package com.meldelix.sdk.mobileads;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.meldelix.sdk.mobileads.adengine.AdEngineClientStorage;
import com.meldelix.sdk.mobileads.execution.ServiceThreadPoolExecutor;
import com.meldelix.sdk.mobileads.util.AdLog;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A class that provides an interface for storing Privacy Consent values
 */
public final class PrivacyConsent implements MeldelixPrivacyPolicy{
    /**
     * The log TAG for this class.
     */
    private static final String LOG_TAG = PrivacyConsent.class.getSimpleName();

    /**
     * Broadcast action that is fired when privacy consent changes
     */
    public static final String CONSENT_CHANGED_BROADCAST_ACTION = "com.meldelix.ads.consent.changed";

    /**
     * Name of the shared preferences that stores the privacy consent details.
     */
    private static final String SHARED_PREFS = "zade_privacy_consent";

    /**
     * Key that we use to store currently received version of GDPR config from the server
     */
    public static final String VERSION_KEY = "version";

    /**
     * Key that we use to store timestamp of the last update for GDPR consent config
     */
    public static final String TIMESTAMP_KEY = "timestamp";

    /**
     * Key to check if the user is subject to GDPR
     */
    public static final String SUBJECT_TO_GDPR = "isSubjectToGDPR";

    /**
     * Value we should expect to get in the JSON describing Privacy status that player is OPTED IN
     */
    private static final int  GDPR_USER_OPT_IN = 1;

    /**
     * Value we should expect to get in the JSON describing Privacy status that player is OPTED OUT
     */
    private static final int  GDPR_USER_OPT_OUT = 0;

    /**
     * Key for the player's GDPR consent.
     */
    public static final String GDPR_CONSENT = "gdprConsent";

    /**
     * Key to store players consent to CCPA.
     */
    public static final String CCPA_CONSENT = "ccpaConsent";

    /**
     * Status of the privacy consent.
     */
    public enum Status {
        /**
         * Unknown consent status - user is not subject to GDPR or hasn't seen it yet
         */
        Unknown(-1),
        /**
         * User hasn't given explicit consent
         */
        No(0),
        /**
         * User has giving explicit consent
         */
        Yes(1);

        /**
         * The raw value describing the consent status
         */
        private final int value;

        /**
         * Default constructor
         * @param value
         */
        Status(int value) {
            this.value = value;
        }

        /**
         * @return the raw value describing the consent status
         */
        public int getValue() {
            return value;
        }
    }

    /**
     * Instance of the class (singleton)
     */
    private static final PrivacyConsent mInstance = new PrivacyConsent();

    /**
     * Prevent instance creation; singleton only
     */
    private PrivacyConsent() { }

    /**
     * We keep a reference to application context to use it when we need to send a broadcast
     */
    private Context mApplicationContext;

    /**
     * Shared preferences store used for storing the privacy consent details.
     */
    private SharedPreferences mPrefs;

    /**
     * Write lock to prevent concurrent update of preferences.
     */
    private final Object mWriteLock = new Object();

    /**
     * Version of the GDPR consent config received from the server. This value is 0 (NO consent), 1 (HAS consent) or -1 (IS NOT SUBJECT to GDPR)
     */
    private long mVersion = Status.Unknown.getValue();

    /**
     * Timestamp of the last GDPR consent update
     */
    private long mTimestampMs;

    /**
     * Boolean flag to indicate if the player has opted out ccpa status
     */
    private boolean mPlayerCCPAOptOut = false;

    /**
     * @return an instance of this singleton class.
     */
    public static PrivacyConsent getInstance() {
        return mInstance;
    }

    /**
     * Initialization method that needs to be called before privacy consent details are accessible.
     *
     * @param context the context
     */
    public void initialize(Context context) {
        // Only the first call takes effect; later calls with another context are ignored.
        if (mApplicationContext == null) {
            mApplicationContext = context.getApplicationContext();
            mPrefs = mApplicationContext.getSharedPreferences(SHARED_PREFS,
                    Context.MODE_PRIVATE);
            updatePropertiesFromStorage();
        }
    }

    /**
     * Update version and timestamp properties by reading data from the storage
     */
    private void updatePropertiesFromStorage(){
        // A missing stored version reads as -1, which maps to Unknown.
        mVersion = mPrefs.getLong(VERSION_KEY, Status.Unknown.getValue());
        mTimestampMs = mPrefs.getLong(TIMESTAMP_KEY, 0);
        mPlayerCCPAOptOut = getPlayerCCPAOptOutStatusFromClientStorage(mApplicationContext);
    }

    /**
     * Update version for the GDPR consent config
     * @param versionLong new version
     */
    public void updateVersion(Long versionLong) {
        if(versionLong == null)
            versionLong = (long)Status.Unknown.getValue();
        // An incoming Unknown never overwrites a known Yes or No; it is stored only when the
        // current status is also Unknown. A null version counts as Unknown.
        if (getStatusFromVersion(versionLong) != Status.Unknown || getStatus() == Status.Unknown) {
            mVersion = versionLong;
            mTimestampMs = System.currentTimeMillis();
            // Fields are set at once on the calling thread; the preferences write and broadcast
            // run later on the pool, reading the fields at that time.
            ServiceThreadPoolExecutor.getSharedThreadPool().execute(new Runnable() {
                @Override
                public void run() {
                    SharedPreferences.Editor editor = mPrefs.edit();
                    editor.putLong(VERSION_KEY, mVersion);
                    editor.putLong(TIMESTAMP_KEY, mTimestampMs);
                    editor.apply();
                    broadcastChange();
                }
            });
        }
    }

    /**
     * Update consent with the values parsed from JSON.
     *
     * @param json the JSON payload received from the server
     */
    public void updateWithJson(JSONObject json) {
        synchronized (mWriteLock) {
            // A payload without a version is ignored; a version with no timestamp throws and is
            // only logged.
            if (!json.has(VERSION_KEY))
                return;
            try {
                final long newVersion = json.getLong(VERSION_KEY);
                // Same rule as updateVersion: a known status is never downgraded to Unknown.
                if (getStatusFromVersion(newVersion) == Status.Unknown && getStatus() != Status.Unknown) {
                    return;
                }
                // Captured before the write so the broadcast fires only if the version really
                // changed.
                final long originalVersion = mVersion;
                final long newTimestampAsLong = json.getLong(TIMESTAMP_KEY);
                ServiceThreadPoolExecutor.getSharedThreadPool().execute(new Runnable() {
                    @Override
                    public void run() {
                        SharedPreferences.Editor editor = mPrefs.edit();
                        editor.putLong(VERSION_KEY, newVersion);
                        editor.putLong(TIMESTAMP_KEY, newTimestampAsLong);
                        editor.apply();
                        // In-memory fields are refreshed from storage on the pool thread, so they
                        // stay stale until this task runs.
                        updatePropertiesFromStorage();
                        if (newVersion != originalVersion) {
                            broadcastChange();
                        }
                    }
                });
            } catch (JSONException ex) {
                if (AdLog.isEnabled()) {
                    Log.e(LOG_TAG, "Failure parsing JSON for PrivacyConsent");
                }
            }
        }
    }

    /**
     * Broadcasts a change to the privacy consent state.
     */
    private void broadcastChange() {
        if (mApplicationContext == null)
            return;
        Intent intent = new Intent();
        intent.setAction(CONSENT_CHANGED_BROADCAST_ACTION);
        // Sent synchronously, so receivers run before this method returns, on the calling thread.
        LocalBroadcastManager.getInstance(mApplicationContext).sendBroadcastSync(intent);
    }

    /**
     * @return timestamp (milliseconds since epoch) of the last privacy consent update
     */
    @Override
    public long getGDPRTimestamp() {
        return mTimestampMs;
    }

    /**
     * @return the current status of the privacy consent.
     */
    public Status getStatus() {
        return getStatusFromVersion(mVersion);
    }

    /**
     * @return the current version of the privacy consent config received from the server.
     */
    public long getVersion() {
        return mVersion;
    }

    /**
     * @return 1 if the player has given explicit GDPR consent, or 0 otherwise
     */
    public int isConsentExplicitlyYesAsInt(){
        return isPlayerGDPRConsent()? 1 : 0;
    }

    /**
     * @return true if the user has given explicit GDPR consent, or false otherwise.
     */
    @Override
    public boolean isPlayerGDPRConsent() {
        return this.getInstance().getStatus() == Status.Yes;
    }

    /**
     * @return true if the user is player is subject to GDPR, or false otherwise.
     */
    @Override
    public boolean isSubjectToGDPR() {
        return this.getInstance().getStatus() != Status.Unknown;
    }

    /**
     *Checks for player's opt out status for ccpa consent.
     * @return true if the player has not opted out.
     */
    @Override
    public boolean isPlayerCCPAConsent() {
        return !(mPlayerCCPAOptOut);
    }


    /**
     * @return version enum from the version number received from the server
     * @param version the version number that was received from the server
     */
    private Status getStatusFromVersion(long version) {
        // The long is narrowed to int before matching; -1 is Unknown, 0 is No and every other
        // value, including any positive version, is Yes.
        switch ((int)version){
            case -1:
                return Status.Unknown;
            case 0:
                return Status.No;
            default:
                return Status.Yes;
        }
    }

    /**
     * Method used by the core lib to retrieve the CCPA status that's been stored in shared storage.
     * @param context
     */
    public boolean getPlayerCCPAOptOutStatusFromClientStorage(Context context) {
        boolean isPlayerOptedOut = false;
        String publicShared = null;
        try {
            JSONObject publicSharedJson = AdEngineClientStorage.getSharedStorage(context).getValuesAsJSON();
            if (null != publicSharedJson) {
                // The stored entry is a JSON string of its own whose "value" field holds the
                // opt-out flag.
                publicShared = publicSharedJson.getString("ccpa_is_player_opt_out");
            }
        } catch (JSONException e) {
            Log.e(LOG_TAG, "Unable to retrieve client storage.", e);
        }
        if (publicShared == null) {
            // A missing entry or unreadable storage means not opted out.
            return false;
        }
        try {
            JSONObject json = new JSONObject(publicShared);
            Boolean playerOptedOut = json.getBoolean("value");
            isPlayerOptedOut = playerOptedOut;
        } catch (JSONException e1) {
            // keep the default
        }
        return isPlayerOptedOut;
    }

}
