package com.meldelix.wfframework.user;

import com.meldelix.toybox.EventBus.Event;
import com.meldelix.toybox.EventBus.EventBus;
import com.meldelix.toybox.config.ConfigManager;
import com.meldelix.wfframework.WFApplication;
import com.meldelix.wfframework.WFComponentProvider;

import java.util.Calendar;
import java.util.Date;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Manage Lapsed user detection
 */

@Singleton
public class LapsedUserManager implements EventBus.IEventHandler {
    /**
     * Tracks whether the user is new, lapsed or current, derived from the most recent game update
     * time in local storage.
     */
    private final static String logTag = LapsedUserManager.class.getSimpleName();
    private final static String DEBUG_LAPSED_USER_KEY = "debugLapsedUser";

    /**
     * NEW means no play time is known (0). LAPSED and CURRENT are set by setLastPlayTime or
     * exitLapsedState.
     */
    public final static int LAPSED_USER_STATE_NEW = 1;
    public final static int LAPSED_USER_STATE_LAPSED = 2;
    public final static int LAPSED_USER_STATE_CURRENT = 3;

    private long lastPlayTime;
    private int lapsedState;
    private boolean loaded;
    private ConfigManager configManager;

    @Inject
    public LapsedUserManager(ConfigManager configManager) {
        lastPlayTime = 0;
        lapsedState = LAPSED_USER_STATE_NEW;
        loaded = false;
        this.configManager = configManager;

        // Sync updates reload the play time, and a submitted move ends the lapsed state. The sync
        // registration is never removed.
        EventBus.getInstance().registerEvent(new Event.Type[] {
                Event.Type.GAMES_DB_UPDATED_AFTER_SYNC,
                Event.Type.GAME_MOVE_SUBMITTED
            }, this);

        // Make sure we load the most recent info from our storage instance.
        load(false);
    }

    /**
     * Access the instance
     * @return singleton instance
     */
    public static LapsedUserManager sharedInstance() {
        return WFComponentProvider.get().provideLapsedUserManager();
    }

    /**
     * Set the last play time
     * @param lastPlayTimeArg
     */
    public void setLastPlayTime(long lastPlayTimeArg) {
        lastPlayTime = lastPlayTimeArg;
        boolean lapsed;

        // In debug mode we look up in our config manager instance to see if we should always set people as lapsed
        if (configManager.getBoolean(DEBUG_LAPSED_USER_KEY, false)) {
            lapsed = true;

        } else if (lastPlayTime == 0L) { // This represents a new user
            setLapsedState(LAPSED_USER_STATE_NEW);
            return; // early out for new user

        } else {
            // 24*3600*7*1000 = 604,800,000 ms (one week), which fits in an int. Exactly one week
            // counts as current, and a time in the future gives a negative gap, so it also counts
            // as current.
            lapsed = (Calendar.getInstance().getTimeInMillis() - lastPlayTimeArg) > (24*3600*7*1000);
        }

        setLapsedState(lapsed ? LAPSED_USER_STATE_LAPSED : LAPSED_USER_STATE_CURRENT);
    }

    /**
     * Set the lapsed status
     * @param lapsedType
     */
    public void setLapsedState(int lapsedType) {
        // Set the lapsed state
        lapsedState = lapsedType;
    }

    /**
     * Get the current user status.
     * @return Current user status.
     */
    public int getUserStatus() {
        return lapsedState;
    }

    /**
     * Check if the user is current.
     * @return true if this user is current.
     */
    public boolean isUserCurrent()
    {
        return (lapsedState == LAPSED_USER_STATE_CURRENT);
    }

    /**
     * Check if the user is lapsed.
     * @return true if this user is lapsed.
     */
    public boolean isUserLapsed()
    {
        return (lapsedState == LAPSED_USER_STATE_LAPSED);
    }

    /**
     * Check if the user is new.
     * @return true if this user is new.
     */
    public boolean isUserNew()
    {
        return (lapsedState == LAPSED_USER_STATE_NEW);
    }

    /**
     * Load the last play time from the database.
     * A forced load happens after the games database was updated by a sync; after it no later call loads again.
     * @param force force load
     */
    public void load(boolean force)
    {
        // After one forced load, every later load returns here, forced or not. Unforced loads can
        // repeat until then.
        if (loaded) {
            return;
        }

        if (force) {
            loaded = true;
        }

        Date recentUpdatedAt = WFApplication.getInstance().getLocalStorage().getMostRecentGameUpdatedAt();
        // No stored game yields 0, which setLastPlayTime treats as a new user.
        setLastPlayTime((recentUpdatedAt == null) ? 0L : recentUpdatedAt.getTime());
    }

    /**
     * To be called when the user exits the lapsed state.
     */
    public void exitLapsedState() {

        // Only a lapsed user changes state or fires LAPSED_HAS_RETURNED. Clearing the debug flag
        // stops the next setLastPlayTime from marking the user lapsed again.
        if (isUserLapsed()) {
            // If we're in debug mode, reset the debug mode variable in our config manager and exit lapsed state
            if (configManager.getBoolean(DEBUG_LAPSED_USER_KEY, false)) {
                configManager.setBoolean(DEBUG_LAPSED_USER_KEY, false);
            }
            setLapsedState(LAPSED_USER_STATE_CURRENT);
            EventBus.getInstance().dispatchEvent(new Event(Event.Type.LAPSED_HAS_RETURNED));
        }
    }

    /*
     * EventBus.IEventHandler
     */

    /**
     * Process an event
     * @param event the event to process
     */
    @Override
    public void onEventDispatched(Event event) {
        switch (event.getEventType()) {
            case GAMES_DB_UPDATED_AFTER_SYNC:
                // Load the latest game sync time
                load(true);
                break;

            case GAME_MOVE_SUBMITTED:
                // If the user is lapsed and we submit a move, resurrect them!
                if (isUserLapsed()) {
                    exitLapsedState();
                    // Deregistered after the first return, so a user who lapses again later is not
                    // brought back by submitting a move.
                    EventBus.getInstance().deregisterEvent(Event.Type.GAME_MOVE_SUBMITTED, this);
                }
                break;

            default:
                break;
        }
    }
};
