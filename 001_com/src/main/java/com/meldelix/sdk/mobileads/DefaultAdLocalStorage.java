package com.meldelix.sdk.mobileads;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.SQLException;
import android.os.Handler;
import android.os.HandlerThread;

import com.meldelix.sdk.mobileads.config.ClientConfigOptions;
import com.meldelix.sdk.mobileads.model.AdEvent;
import com.meldelix.sdk.mobileads.util.AdLog;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Manages the storage of events to be sent to the AdEngine
 *
 */
public class DefaultAdLocalStorage implements AdLocalStorage {

    private static final String LOG_TAG = "DefaultAdLocalStorage";

    private ZMobileAdsDatabase mDb;
    private AdConfiguration mConfig;

    private Handler mHandler;
    private final HandlerThread mHandlerThread;

    /**
     * Static, so the cached details are shared by every instance and survive destroy. They are
     * kept in memory and mirrored to SharedPreferences.
     */
    private static AdImpressionDetails sLastBannerImpressionDetails;
    private static AdImpressionDetails sLastFullScreenImpressionDetails;
    private static SharedPreferences sSharedPreferences;

    private static final String IMPRESSION_DETAILS_SHARED_PREFERENCES =
            "com.meldelix.sdk.mobileads.ImpressionDetails";
    private static final String LAST_BANNER_IMPRESSION_DETAILS_KEY = "bannerImpressionDetails";
    private static final String LAST_FULL_SCREEN_IMPRESSION_DETAILS_KEY =
            "fullscreenImpressionDetails";

    private static final String OPEN_DB_ERROR = "Could not open database";

    private final Object mSynchLock = new Object();

    /**
     * In-memory mirror of the row count, used to cap inserts. It is zero until syncEventCount runs
     * on the handler thread after start.
     */
    private long mEventCount = 0;

    /**
     * Initialize the instance of the local storage
     *
     * @param config - the Ad Configuration
     * @param handlerThread - A handler thread. If null, one is not used.
     */
    public DefaultAdLocalStorage(final AdConfiguration config,
            final HandlerThread handlerThread) {
        this.mConfig = config;
        this.mHandlerThread = handlerThread;
    }

    /**
     * @param context
     *            the context of the calling asset. Should be the application context
     * @return The most recent banner Ad impression details, or null if none have ever been set
     */
    public static AdImpressionDetails getLastBannerAdImpressionDetails(final Context context) {
        // The interned key string is used as the lock, so banner and full-screen details lock
        // independently of each other.
        synchronized (LAST_BANNER_IMPRESSION_DETAILS_KEY) {
            if (sLastBannerImpressionDetails == null) {
                // Read from SharedPreferences
                final SharedPreferences sharedPreferences = getSharedPreferences(context);
                final String savedValue =
                        sharedPreferences.getString(LAST_BANNER_IMPRESSION_DETAILS_KEY, null);

                // Nothing is cached on a miss, so every later call re-reads preferences until a
                // value has been set.
                if (savedValue == null) {
                    // Not persisted
                    return null;
                }

                sLastBannerImpressionDetails = new AdImpressionDetails(savedValue);
            }

            return sLastBannerImpressionDetails;
        }
    }

    /**
     * @param context the context of the calling asset. Should be the application context
     * @return The most recent full screen Ad impression details, or null if none have ever
     *         been set
     */
    public static AdImpressionDetails getLastFullScreenAdImpressionDetails(final Context context) {
        synchronized (LAST_FULL_SCREEN_IMPRESSION_DETAILS_KEY) {
            if (sLastFullScreenImpressionDetails == null) {
                // Read from SharedPreferences
                final SharedPreferences sharedPreferences = getSharedPreferences(context);
                final String savedValue =
                        sharedPreferences.getString(LAST_FULL_SCREEN_IMPRESSION_DETAILS_KEY,
                        null);

                if (savedValue == null) {
                    // Not persisted
                    return null;
                }

                sLastFullScreenImpressionDetails = new AdImpressionDetails(savedValue);
            }

            return sLastFullScreenImpressionDetails;
        }
    }

    /**
     * @param context the context of the calling asset. Should be the application context
     * @return An instance of the shared preferences.
     */
    private static SharedPreferences getSharedPreferences(final Context context) {
        // The first caller's context opens the preferences, and it is kept for the life of the
        // process.
        if (sSharedPreferences == null) {
            sSharedPreferences = context.getSharedPreferences(IMPRESSION_DETAILS_SHARED_PREFERENCES,
                    Context.MODE_PRIVATE);
        }

        return sSharedPreferences;
    }

    /**
     * Persists the details under the given key.
     *
     * @param context
     *            the context of the calling asset. Should be the application context
     * @param key
     *            the key of the value to persist
     * @param impressionDetails
     *            the details to save
     */
    @SuppressWarnings("synthetic-access")
    private static void persistImpressionDetail(final Context context, final String key,
            final AdImpressionDetails impressionDetails) {
        final SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.putString(key, impressionDetails.toString());
        // apply writes to disk asynchronously, so the in-memory value can be newer than what is
        // stored if the process dies.
        editor.apply();
    }

    /**
     * Tracks the most recent Banner Ad impression details and attempts to persist it on disk. This
     * method is thread safe.
     *
     * @param context
     *            the context of the calling asset. Should be the application context
     * @param impressionDetails
     *            the impression details for the most recent impression.
     */
    public static void setLastBannerAdImpressionDetails(final Context context,
            final AdImpressionDetails impressionDetails) {
        synchronized (LAST_BANNER_IMPRESSION_DETAILS_KEY) {
            sLastBannerImpressionDetails = impressionDetails;
            persistImpressionDetail(context, LAST_BANNER_IMPRESSION_DETAILS_KEY,
                    impressionDetails);
        }
    }

    /**
     * Tracks the most recent Full Screen Ad impression details and attempts to persist it on
     * disk. This method is thread safe.
     *
     * @param context
     *            the context of the calling asset. Should be the application context
     * @param impressionDetails
     *            the impression details for the most recent impression.
     */
    public static void setLastFullScreenAdImpressionDetails(final Context context,
            final AdImpressionDetails impressionDetails) {
        synchronized (LAST_FULL_SCREEN_IMPRESSION_DETAILS_KEY) {
            sLastFullScreenImpressionDetails = impressionDetails;
            persistImpressionDetail(context, LAST_FULL_SCREEN_IMPRESSION_DETAILS_KEY,
                    impressionDetails);
        }
    }

    private void syncEventCount() {
        synchronized (this.mSynchLock) {
            try {
                this.mDb.open();
                this.mEventCount = this.mDb.getEventCount();
            } catch (final SQLException sqlex) {
                AdLog.e(LOG_TAG,
                        OPEN_DB_ERROR, sqlex);
            } finally {
                this.mDb.close();
            }
        }
    }

    /**
     * Add an event to the local storage
     */
    @Override
    public void addEvent(final AdEvent ev) {
        // Events that already have an id are already stored and are skipped, which prevents
        // duplicate rows when a caller resends them.
        if (ev == null || ev.getId() != null) {
            return;
        }

        // Don't allow the number of rows in the database to exceed a certain limit
        if (this.mEventCount >= this.mConfig.getEventRecordMax()) {
            return;
        }

        synchronized (this.mSynchLock) {
            try {
                this.mDb.open();

                // Save the id number so we can resend this event.
                final long id = this.mDb.insertEvent(ev);

                // An id of -1 means the insert failed, and then neither the id nor the count
                // changes.
                if (id != -1) {
                    ev.setId(id);
                    this.mEventCount++;
                    this.mDb.setTransactionSuccessful();
                }
            } catch (final SQLException sqlex) {
                AdLog.e(LOG_TAG,
                        OPEN_DB_ERROR, sqlex);
            } finally {
                this.mDb.close();
            }
        }
    }

    /**
     * Delete the events with the specified ids
     */
    @Override
    public void deleteEvents(final List<AdEvent> listEvents) {
        synchronized (this.mSynchLock) {
            try {
                this.mDb.open();

                // Only decrement the event count if the events were successfully deleted.
                final int numberDeleted = this.mDb.deletePendingEvents(listEvents);
                // If only part of the list is deleted, the transaction is not marked successful
                // and the count stays as it was.
                if (numberDeleted == listEvents.size()) {
                    this.mEventCount -= numberDeleted;
                    this.mDb.setTransactionSuccessful();
                }
            } catch (final SQLException sqlex) {
                AdLog.e(LOG_TAG,
                        "Could not deleteEvents", sqlex);
            } finally {
                this.mDb.close();
            }
        }
    }

    /**
     * Clean up any handles that were opened for the purpose of storing events
     */
    @Override
    public void destroy() {
        // After this call, any storage method other than start throws on the null database. A
        // later start creates a new database.
        this.mDb = null;
    }

    /**
     * Returns all events that are not marked pending
     */
    @Override
    public List<AdEvent> getNonPendingEvents() {
        List<AdEvent> ret = null;
        synchronized (this.mSynchLock) {
            try {
                this.mDb.open();
                ret = this.mDb.getAllNonPendingEvents();
                this.mDb.setTransactionSuccessful();
            } catch (final SQLException sqlex) {
                AdLog.e(LOG_TAG,
                        OPEN_DB_ERROR, sqlex);
            } finally {
                this.mDb.close();
            }
        }

        return ret;
    }

    @Override
    public void pause() {

    }

    /**
     * Resets all pending events in the database
     */
    @Override
    public void resetAllEvents() {
        synchronized (this.mSynchLock) {
            try {
                this.mDb.open();
                this.mDb.updatePendingOnEvents(this.mDb.getAllEvents(), false);
                this.mDb.setTransactionSuccessful();
            } catch (final SQLException sqlex) {
                AdLog.e(LOG_TAG,
                        OPEN_DB_ERROR, sqlex);
            } finally {
                this.mDb.close();
            }
        }
    }

    /**
     * Resets the passed events in the database
     *
     * @param events the list of events to set with pending to false
     */
    @Override
    public void resetEvents(final List<AdEvent> events) {
        if (events == null) {
            return;
        }

        synchronized (this.mSynchLock) {
            try {
                this.mDb.open();
                this.mDb.updatePendingOnEvents(events, false);
                this.mDb.setTransactionSuccessful();
            } catch (final SQLException sqlex) {
                AdLog.e(LOG_TAG,
                        OPEN_DB_ERROR, sqlex);
            } finally {
                this.mDb.close();
            }
        }
    }

    /**
     * @param events The list of events to mark pending
     */
    @Override
    public void setEventsPending(final List<AdEvent> events) {
        if (events == null) {
            return;
        }

        synchronized (this.mSynchLock) {
            try {
                this.mDb.open();
                this.mDb.updatePendingOnEvents(events, true);
                this.mDb.setTransactionSuccessful();
            } catch (final SQLException sqlex) {
                AdLog.e(LOG_TAG,
                        OPEN_DB_ERROR, sqlex);
            } finally {
                this.mDb.close();
            }
        }
    }

    @Override
    public void resume() {

    }

    @Override
    public void setAdsDelegate(final AdsDelegate del) {

    }

    /**
     * Prepare the local storage
     */
    @Override
    public void start(final Context context, final AdsDelegate delegate,
            final ClientConfigOptions options) {

        // Lazily create the database
        if (this.mDb == null) {
            this.mDb = new ZMobileAdsDatabase(context);
        }

        // Reset all pending events in the database
        if (this.mHandlerThread != null) {
            // Without a handler thread, pending events are never reset and the count stays at
            // zero.
            this.mHandler = new Handler(this.mHandlerThread.getLooper());
            this.mHandler.post(new Runnable() {
                @SuppressWarnings("synthetic-access")
                @Override
                public void run() {
                    // Reset runs before the count sync, so events left pending from an earlier run
                    // can be sent again.
                    resetAllEvents();
                    syncEventCount();
                }
            });
        }
    }

    @Override
    public void updateEventAttemptCount(final List<AdEvent> events) {
        final ArrayList<AdEvent> eventsToUpdate = new ArrayList<AdEvent>(events.size());
        final Iterator<AdEvent> events_it = events.iterator();

        synchronized (this.mSynchLock) {
            while (events_it.hasNext()) {
                final AdEvent ev = events_it.next();

                // Events without an id have never been stored, so they are inserted, and the
                // insert is capped by the event limit. Only stored events get their attempt count
                // bumped.
                if (ev.getId() == null) {
                    // addEvent takes the same lock again, which works because Java monitors are
                    // reentrant.
                    addEvent(ev);
                } else {
                    eventsToUpdate.add(ev);
                }
            }

            if (!eventsToUpdate.isEmpty()) {
                try {
                    this.mDb.open();

                    final int rowsUpdated = this.mDb.updateEventAttemptCount(eventsToUpdate);

                    // When no rows are updated, the transaction is not marked successful, so
                    // nothing is committed.
                    if (rowsUpdated != 0) {
                        this.mDb.setTransactionSuccessful();
                    }
                } catch (final SQLException sqlex) {
                    AdLog.e(LOG_TAG,
                            OPEN_DB_ERROR, sqlex);
                } finally {
                    this.mDb.close();
                }
            }
        }
    }
}
