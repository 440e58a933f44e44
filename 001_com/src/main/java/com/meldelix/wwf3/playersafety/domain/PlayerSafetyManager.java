/*
 * Tracks how often each opponent's game invitations are declined and prompts blocking once a
 * threshold is met. A decline appends an {id, ts} entry to the journal in PlayerSafetyRepository.
 * shouldSuggestBlockingForUserId then prunes entries older than the configured window, counts the
 * opponent's remaining entries and, if there are enough, launches the navigator on the current
 * activity. Accepting a game from that opponent or blocking them removes all their entries. Every
 * change reads the whole JSON array, edits it and writes it back.
 */
package com.meldelix.wwf3.playersafety.domain;

import android.util.Log;

import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.game.data.Game;
import com.meldelix.wwf3.game.data.GameNotFoundException;
import com.meldelix.words2.game.domain.GameCenter;
import com.meldelix.wwf3.playersafety.data.PlayerSafetyRepository;
import com.meldelix.wwf3.playersafety.ui.SuggestBanUponDeclineNavigatorFactory;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@Singleton
public class PlayerSafetyManager {

    private static final String LOG_APP_NAME = "plyrsftymgr";

    /**
     * This is 24 × 60 × 60 × 1000, multiplied by the retention days to get the window length.
     */
    private static final long MILLISECONDS_PER_DAY = 86400000L;

    private Words2Application application;
    private PlayerSafetyEOSConfig eosConfig;
    private PlayerSafetyRepository repository;
    private GameCenter gameCenter;
    private SuggestBanUponDeclineNavigatorFactory navigatorFactory;

    @Inject
    public PlayerSafetyManager(final Words2Application application,
            final PlayerSafetyEOSConfig eosConfig,
            final GameCenter gameCenter,
            final PlayerSafetyRepository repository,
            final SuggestBanUponDeclineNavigatorFactory navigatorFactory) {

        this.application = application;
        this.eosConfig = eosConfig;
        this.repository = repository;
        this.gameCenter = gameCenter;
        this.navigatorFactory = navigatorFactory;
    }

    public void reportGameDeclined(final long gameEventId) {
        // While the feature is off, declines are neither recorded nor checked.
        if (!eosConfig.isBlockOnDeclineEnabled()) {
            return;
        }

        Game game = findGame(gameEventId);
        if (game == null) {
            return;
        }

        // don't save/show dialog for rematches
        if (game.getCreateTypeString().contains("rematch")) {
            return;
        }

        // The timestamp is taken when the decline is reported, and it is what the retention window
        // later compares against.
        long gameStartTime = System.currentTimeMillis();

        try {

            JSONArray declinedUsersArray = repository.getDeclinedUsers();

            JSONObject journalEntry = new JSONObject();
            journalEntry.put("id", game.getOpponentId());
            journalEntry.put("ts", gameStartTime);
            declinedUsersArray.put(journalEntry);

            repository.setDeclinedUsers(declinedUsersArray);

        } catch (JSONException jsonEx) {
            Log.w(LOG_APP_NAME, "problem adding declined users entry: " + jsonEx.getMessage());
        }

        // This check runs after the write, so the decline just recorded counts. With 2 required,
        // the second decline from the same opponent inside the window launches the navigator.
        if (shouldSuggestBlockingForUserId(game.getOpponentId())) {

            navigatorFactory.create(application.getCurrentActivity()).execute(game);
        }

    }

    /**
     * Clears the opponent's declines whether or not the feature is enabled.
     */
    public void reportGameAccepted(long newGameEventId) {

        Game game = findGame(newGameEventId);
        if (game == null) {
            return;
        }

        removeDeclinesForUser(game.getOpponentId());

    }

    public void reportUserBlocked(long userId) {

        removeDeclinesForUser(userId);

    }

    /**
     * Although it looks like a query, this method also persists the pruned journal. With 60 days
     * the window is 5,184,000,000 ms, and entries whose ts is earlier than now minus that are
     * dropped. Two surviving entries for userId against a declines_required of 2 return true.
     */
    public boolean shouldSuggestBlockingForUserId(final long userId) {

        JSONArray declinedUsersArray = repository.getDeclinedUsers();

        int declinesFound = 0;
        int daysToGoBack = eosConfig.getDaysToRetainDeclines();

        long expirationDurationMillis = MILLISECONDS_PER_DAY * daysToGoBack;
        long expirationTimestamp = System.currentTimeMillis() - expirationDurationMillis;

        // Iterate in reverse order so we can get rid of expired entries.
        for (int i = declinedUsersArray.length() - 1; i >= 0; i--) {
            JSONObject journalEntry = null;

            try {
                // An entry missing ts or id throws JSONException, is logged, and stays in the
                // array without being counted.
                journalEntry = (JSONObject) declinedUsersArray.get(i);

                long declineTimestamp = journalEntry.getLong("ts");

                // Get rid of declined users older than X days, we don't care.
                if (declineTimestamp < expirationTimestamp) {
                    // remove(i) shifts only the entries after i, which the backward loop has
                    // already visited, so no entry is skipped.
                    declinedUsersArray.remove(i);
                    continue;
                }

                long uid = journalEntry.getLong("id");
                if (uid == userId) {
                    declinesFound++;
                }

            } catch (JSONException jsonEx) {
                Log.w(LOG_APP_NAME, "problem parsing declined users: " + jsonEx.getMessage());
            }
        }

        // make sure we've pruned out any old stale entries before making our determination
        repository.setDeclinedUsers(declinedUsersArray);

        // Only unexpired entries are counted, and a required value of 0 or less makes this true
        // for any user.
        return (declinesFound >= eosConfig.getDeclinesRequiredToSuggestBlocking());
    }

    /**
     * Returns null after logging when GameCenter cannot find the game, and callers treat that as
     * nothing to do.
     */
    private Game findGame(final long newGameEventId) {
        Game game = null;

        try {
            game = gameCenter.getGame(newGameEventId);

        } catch (GameNotFoundException gnfe) {
            Log.w(LOG_APP_NAME, "problem while attempting to obtain game: " + gnfe.getMessage());
        }

        return game;
    }

    /**
     * Drops every entry whose id matches, using the same backward removal as the pruning loop, and
     * saves the array even when nothing matched.
     */
    private void removeDeclinesForUser(final long userId) {

        JSONArray declinedUsersArray = repository.getDeclinedUsers();

        // Iterate in reverse so we can remove items
        for (int i = declinedUsersArray.length() - 1; i >= 0; i--) {

            try {
                JSONObject journalEntry = (JSONObject) declinedUsersArray.get(i);
                long uid = journalEntry.getLong("id");
                if (uid == userId) {
                    declinedUsersArray.remove(i);
                }

            } catch (JSONException jsonEx) {
                Log.w(LOG_APP_NAME, "problem pruning user " + userId + " from declined users: " + jsonEx.getMessage());
            }

        }

        repository.setDeclinedUsers(declinedUsersArray);

    }

}
