package com.meldelix.sdk.mobileads;

import android.content.Context;

import com.meldelix.sdk.mobileads.model.AdEvent;
import com.meldelix.sdk.mobileads.model.ClientStorageValue;
import com.meldelix.sdk.mobileads.model.IncentivizedCredit;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * The default AdLocalStorage implementation.
 *
 */
class DefaultAdLocalStorage implements AdLocalStorage {

    private final Object mSynchLock = new Object();
    private ZMobileAdsDatabase mDb;

    public DefaultAdLocalStorage() {
    }

    /**
     * The database is created only once, even if start runs again. At every start, every stored
     * event is reset to not pending, so events left pending by an earlier run get sent again.
     */
    public void start(Context context, AdsDelegate delegate) {
        if (mDb == null) {
            mDb = new ZMobileAdsDatabase(context);
        }

        resetAllEvents();
    }

    /**
     * Any storage call after this throws, because every method dereferences mDb without a check.
     */
    public void destroy() {
        mDb = null;
    }

    public void pause() {
    }

    public void resume() {
    }

    public void setAdsDelegate(AdsDelegate delegate) {
    }

    /**
     * Every DB call in this class follows one pattern. Open, act, mark success only if the change
     * took effect, and always close in finally. mSynchLock makes sure only one caller at a time
     * opens the shared database.
     */
    public void addCredit(IncentivizedCredit credit) {
        synchronized (mSynchLock) {
            long rowId;
            try {
                mDb.open();
                rowId = mDb.insertIncentivizedCredit(credit);
                // A negative row id means the insert failed, so the work is not marked successful.
                if (rowId >= 0) {
                    // Within the scope of this synchronized block, this DB should be completely consistent,
                    // or not at all.
                    mDb.setTransactionSuccessful();
                }
            } finally {
                mDb.close();
            }
        }
    }

    public void deleteCredit(IncentivizedCredit credit) {
        synchronized (mSynchLock) {
            int rowsRemoved = 0;
            try {
                mDb.open();
                rowsRemoved = mDb.deleteIncentivizedCredit(credit);
                if (rowsRemoved != 0) {
                    // Within the scope of this synchronized block, this DB should be completely consistent,
                    // or not at all.
                    mDb.setTransactionSuccessful();
                }
            } finally {
                mDb.close();
            }
        }
    }

    public void updateCredit(IncentivizedCredit credit) {
        synchronized (mSynchLock) {
            int rowsUpdated = 0;
            try {
                mDb.open();
                rowsUpdated = mDb.updateIncentivizedCredit(credit);
                if (rowsUpdated != 0) {
                    // Within the scope of this synchronized block, this DB should be completely consistent,
                    // or not at all.
                    mDb.setTransactionSuccessful();
                }
            } finally {
                mDb.close();
            }
        }
    }

    public List<IncentivizedCredit> getCredits() {
        synchronized (mSynchLock) {
            ArrayList<IncentivizedCredit> incentivizedCredits;
            try {
                mDb.open();
                incentivizedCredits = mDb.getAllIncentivizedCredits();
                mDb.setTransactionSuccessful();
            } finally {
                mDb.close();
            }
            return incentivizedCredits;
        }
    }

    public void addEvent(AdEvent event) {
        // Only new events are inserted. An event that already has an id, or a null event, is
        // silently ignored.
        if (event != null && event.getId() == null) {
            synchronized (mSynchLock) {
                long eventId;
                try {
                    mDb.open();
                    eventId = mDb.insertEvent(event);
                    // An id of -1 means the insert failed. The event keeps a null id and is not
                    // marked successful.
                    if (eventId != -1) {
                        event.setId(eventId);
                        // Within the scope of this synchronized block, this DB should be completely consistent,
                        // or not at all.
                        mDb.setTransactionSuccessful();
                    }
                } finally {
                    mDb.close();
                }
            }
        }
    }

    /**
     * All or nothing. Success is marked only if every listed event was deleted. For example, if 3
     * of 4 are deleted, success is not marked.
     */
    public void deleteEvents(List<AdEvent> events) {
        synchronized (mSynchLock) {
            int numDeleted = 0;

            try {
                mDb.open();
                numDeleted = mDb.deletePendingEvents(events);
                if (numDeleted == events.size()) {
                    // Within the scope of this synchronized block, this DB should be completely consistent,
                    // or not at all.
                    mDb.setTransactionSuccessful();
                }
            } finally {
                mDb.close();
            }
        }
    }

    public List<AdEvent> getNonPendingEvents() {
        synchronized (mSynchLock) {
            List<AdEvent> events;
            try {
                mDb.open();
                events = mDb.getAllNonPendingEvents();
                mDb.setTransactionSuccessful();
            } finally {
                mDb.close();
            }

            return events;
        }
    }

    public void setEventsPending(List<AdEvent> events) {
        if (events != null) {
            synchronized (mSynchLock) {
                try {
                    mDb.open();
                    mDb.updatePendingOnEvents(events, true);
                    // Within the scope of this synchronized block, this DB should be completely consistent,
                    // or not at all.
                    mDb.setTransactionSuccessful();
                } finally {
                    mDb.close();
                }
            }
        }
    }

    public void resetEvents(List<AdEvent> events) {
        if (events != null) {
            synchronized (mSynchLock) {
                try {
                    mDb.open();
                    mDb.updatePendingOnEvents(events, false);
                    // Within the scope of this synchronized block, this DB should be completely consistent,
                    // or not at all.
                    mDb.setTransactionSuccessful();
                } finally {
                    mDb.close();
                }
            }
        }
    }

    public void resetAllEvents() {
        synchronized (mSynchLock) {
            try {
                mDb.open();
                // A null list applies the change to every event, not just a subset.
                mDb.updatePendingOnEvents(null, false);
                // Within the scope of this synchronized block, this DB should be completely consistent,
                // or not at all.
                mDb.setTransactionSuccessful();
            } finally {
                mDb.close();
            }
        }
    }

    /**
     * events must not be null, because events.size() is read before any check.
     */
    public void updateEventAttemptCount(List<AdEvent> events) {
        // Events that were never stored (no id yet) are inserted instead of updated,
        // so they are kept out of the list handed to the DB update
        List<AdEvent> updateEvents = new ArrayList<AdEvent>(events.size());
        Iterator<AdEvent> iter = events.iterator();

        // addEvent takes the same lock again. Java monitors are reentrant, so the same thread does
        // not deadlock.
        synchronized (mSynchLock) {
            while (iter.hasNext()) {
                AdEvent event = iter.next();
                if (event.getId() == null) {
                    addEvent(event);
                } else {
                    updateEvents.add(event);
                }
            }

            // An empty update list skips opening the database.
            if (!updateEvents.isEmpty()) {
                int rowsUpdated = 0;
                try {
                    mDb.open();
                    rowsUpdated = mDb.updateEventAttemptCount(updateEvents);
                    if (rowsUpdated != 0) {
                        // Within the scope of this synchronized block, this DB should be completely consistent,
                        // or not at all.
                        mDb.setTransactionSuccessful();
                    }
                } finally {
                    mDb.close();
                }
            }
        }
    }

    public Map<String, ClientStorageValue> getClientStorageValues() {
        synchronized (mSynchLock) {
            Map<String, ClientStorageValue> values;
            try {
                mDb.open();
                values = mDb.getClientStorageValuesIntoMaps();
                mDb.setTransactionSuccessful();
            } finally {
                mDb.close();
            }

            return values;
        }
    }

    public void updateClientStorageData(Map<String, ClientStorageValue> values) {
        synchronized (mSynchLock) {
            try {
                mDb.open();
                mDb.updateClientStorageData(values);
                // Within the scope of this synchronized block, this DB should be completely consistent,
                // or not at all.
                mDb.setTransactionSuccessful();
            } finally {
                mDb.close();
            }
        }
    }

}
