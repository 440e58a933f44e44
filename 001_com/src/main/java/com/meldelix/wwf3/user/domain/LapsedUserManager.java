package com.meldelix.wwf3.user.domain;

import com.meldelix.wwf3.W2ComponentProvider;
import com.meldelix.wwf3.base.eventbus.Event;
import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.wwf3.config.domain.ConfigManager;
import com.meldelix.wwf3.game.data.GameRepository;

import java.util.Calendar;
import java.util.Date;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Tracks whether the user is new, lapsed or current from the most recent game update time.
 * Registers for game events and loads once in the constructor.
 */
@Singleton
public class LapsedUserManager implements EventBus.IEventHandler {

    public static final int LAPSED_USER_STATUS_NEW = 1;
    public static final int LAPSED_USER_STATUS_LAPSED = 2;
    public static final int LAPSED_USER_STATUS_CURRENT = 3;

    private static final String CONFIG_DEBUG_LAPSED_USER_FLAG = "debugLapsedUser";
    /**
     * 1000 * 60 * 60 * 24 * 7 = 604800000 ms, which fits in int arithmetic before widening to
     * long.
     */
    private static final long SEVEN_DAYS_MILLIS = 1000 * 60 * 60 * 24 * 7;

    //Member variables
    public ConfigManager configManager;
    public GameRepository gameRepository;
    public long lastPlayTime = 0;
    public int userStatus = LAPSED_USER_STATUS_NEW;
    public boolean loaded =  false;

    //region Injectable Methods
    @Inject
    public LapsedUserManager(ConfigManager configManager, GameRepository gameRepository) {
        this.configManager = configManager;
        this.gameRepository = gameRepository;

        // Registration happens before load, so syncs during construction are not missed.
        EventBus.getInstance().registerEvent(new Event.Type[]{
                Event.Type.GAMES_DB_UPDATED_AFTER_SYNC,
                Event.Type.GAME_MOVE_SUBMITTED,
        }, this);

        load(false);
    }

    /**
     * Service-locator access for code that cannot be injected. It returns the component's
     * singleton.
     */
    public static LapsedUserManager sharedInstance() {
        return W2ComponentProvider.get().provideLapsedUserManager();
    }
    //endregion

    //region Public Methods

    /**
     * Takes the user out of the lapsed state, if they are lapsed.
     */
    public void exitLapsedState() {
        // Only a lapsed user changes state. Calls for a new or current user do nothing and
        // dispatch no event.
        if (isUserLapsed()) {
            //Clear out the debug override value.
            if (configManager.getBoolean(CONFIG_DEBUG_LAPSED_USER_FLAG, false)) {
                // Without clearing the debug flag, the next setLastPlayTime would force the user
                // back to lapsed.
                configManager.setBoolean(CONFIG_DEBUG_LAPSED_USER_FLAG, false);
            }

            //Increase the user status to current
            setLapsedState(LAPSED_USER_STATUS_CURRENT);

            //Notify listeners that the lapsed user has returned
            EventBus.getInstance().dispatchEvent(new Event(Event.Type.LAPSED_HAS_RETURNED));
        }
    }

    /**
     *
     * @return The current lapsed user state of the user
     */
    public int getUserStatus() {
        return userStatus;
    }

    /**
     *
     * @return true if the user is current
     */
    public boolean isUserCurrent() {
        return userStatus == LAPSED_USER_STATUS_CURRENT;
    }

    /**
     *
     * @return true if the user is lapsed
     */
    public boolean isUserLapsed() {
        return userStatus == LAPSED_USER_STATUS_LAPSED;
    }

    /**
     *
     * @return true if the user is new
     */
    public boolean isUserNew() {
        return userStatus == LAPSED_USER_STATUS_NEW;
    }

    //endregion

    //region Event Handling

    /**
     * Exits the lapsed state when a move is submitted, and reloads the last play time after a games sync.
     * @param event
     */
    @Override
    public void onEventDispatched(Event event) {
        switch (event.getEventType()) {
            case GAME_MOVE_SUBMITTED: {
                //If we are currently lapsed, take the player out of that state
                if (isUserLapsed()) {
                    exitLapsedState();
                    // Deregisters after the first return from lapsed, so later moves are not
                    // handled. A user who lapses again later will not be taken out by a move.
                    EventBus.getInstance().deregisterEvent(Event.Type.GAME_MOVE_SUBMITTED, this);
                }
                break;
            }
            case GAMES_DB_UPDATED_AFTER_SYNC: {
                //Reload once the synced games are available
                load(true);
                break;
            }
        }
    }
    //endregion

    //region State Methods
    /**
     * Reset just the LAPSED stuff
     */
    public void onLogout() {
        // Clearing loaded lets the next sync reload the state for a newly logged-in user.
        lastPlayTime = 0;
        this.userStatus = LAPSED_USER_STATUS_NEW;
        loaded =  false;
    }

    /**
     * Sets the lapsed state from new -> lapsed -> current based on last play time.
     *
     * @param status Fixed set of values, user status
     */
    public void setLapsedState(int status) {
        Integer.toString(status);
        this.userStatus = status;
    }

    /**
     * Update the last play time and update the user status based on the time between the current play time and the last
     *
     * @param lastPlayTime The last time the player played a game, or 0 if never
     */
    public void setLastPlayTime(long lastPlayTime) {
        this.lastPlayTime = lastPlayTime;

        //Always return lapsed on if the lapsed flag is on in config
        if (configManager.getBoolean(CONFIG_DEBUG_LAPSED_USER_FLAG, false)) {
            setLapsedState(LAPSED_USER_STATUS_LAPSED);
        } else {
            if (lastPlayTime == 0) {
                //Hasn't played a game yet
                setLapsedState(LAPSED_USER_STATUS_NEW);

            } else {

                //Check if the last play time is older than the time between now and the lapsed interval
                boolean lapsed = Calendar.getInstance().getTimeInMillis() - this.lastPlayTime > SEVEN_DAYS_MILLIS;
                if (lapsed) {
                    setLapsedState(LAPSED_USER_STATUS_LAPSED);
                } else {
                    setLapsedState(LAPSED_USER_STATUS_CURRENT);
                }
            }
        }
    }

    /**
     * Load the lapsed user manager
     * @param forceReload True if calling this after games have potentially been updated
     */
    public synchronized void load(boolean forceReload) {
        // Unforced loads never set loaded, so the constructor's load leaves room for a later
        // forced load after sync.
        if (loaded) {
            return;
        }

        //A forced load marks the manager as loaded, so later loads are skipped
        if (forceReload) {
            loaded =  true;
        }

        //Set the last play time
        Date lastPlayedTime = gameRepository.getMostRecentGameUpdatedAt();
        // A null date, meaning no games, maps to 0, which sets the status to new.
        setLastPlayTime(lastPlayedTime == null ? 0 : lastPlayedTime.getTime());
    }

    //endregion


}
