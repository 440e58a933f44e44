package com.meldelix.wwf3.instantgamerules.domain;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.meldelix.words2.base.appmodel.SimpleAppModelCallback;
import com.meldelix.wwf3.connectivity.domain.Words2ConnectivityManager;
import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.wwf3.user.data.UserNotFoundException;
import com.meldelix.words2.user.domain.Words2UserCenter;
import com.meldelix.wwf3.utils.JsonUtils;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import javax.inject.Inject;
import javax.inject.Singleton;

import retrofit2.Response;

import rx.Single;

/**
 * This class manages per user instant game rule details
 */
@Singleton
public class InstantGameRulesManager {
  private static final String TAG = "InstantGameRulesManager";

  private Words2UserCenter userCenter;
  private Words2ConnectivityManager connectivityManager;
  private ExceptionLogger exceptionLogger;

  /** Cache accepted game rules for the game launch */
  private Set<String> acceptedGameRules;

  @Inject
  public InstantGameRulesManager(Words2ConnectivityManager connectivityManager,
                                 Words2UserCenter userCenter,
                                 ExceptionLogger exceptionLogger) {
    this.connectivityManager = connectivityManager;
    this.userCenter = userCenter;
    this.exceptionLogger = exceptionLogger;
    this.acceptedGameRules = new HashSet<>();
  }

  /**
   * Check if user has accepted instant game rules.
   * @return true if rules are accepted for game, false otherwise.
   */
  public boolean hasUserAcceptedGameRules(String gameName) {
    // A local acceptance wins even if the server data has not yet been refreshed.
    if (acceptedGameRules.contains(gameName)) {
      return true;
    }

    try {
      Map<String, String> userData = userCenter.getUserData();
      // If we don't have user data, we can assume user will need to accept
      if (userData == null) {
        return false;
      }

      String jsonCurrentInstantGameRules = userData.get("current_igr_id");
      // If the server doesn't specify a current rule set, accepted rules not required.
      if (TextUtils.isEmpty(jsonCurrentInstantGameRules)) {
        // Empty or missing current rules mean nothing needs accepting, so this returns true; a
        // null user data map, by contrast, returns false.
        return true;
      }

      // The current rules map each game name to its current rule set id.
      JsonParser parser = new JsonParser();
      JsonElement ruleSetsElem = parser.parse(jsonCurrentInstantGameRules);
      // A game absent from the current rules needs no acceptance.
      Long currentRuleSetId = JsonUtils.getAsLong(ruleSetsElem.getAsJsonObject(), gameName);
      if (currentRuleSetId == null) {
        return true;
      }

      String jsonAcceptedInstantGameRules = userData.get("accepted_igr");
      if (TextUtils.isEmpty(jsonAcceptedInstantGameRules)) {
        return false;
      }

      // The accepted rules map each game name to an object keyed by accepted rule set ids.
      JsonElement elem = parser.parse(jsonAcceptedInstantGameRules);

      // Retrieve accepted rules by game name.
      JsonObject acceptedRules = JsonUtils.getAsJsonObject(elem.getAsJsonObject(), gameName);
      if (acceptedRules == null) {
        return false;
      }

      // Check whether the user has accepted the current rule set id.
      if (acceptedRules.has(String.valueOf(currentRuleSetId))) {
        return true;
      } else {
        return false;
      }
    } catch (UserNotFoundException | JsonParseException e) {
      exceptionLogger.caughtException(TAG, e);
      // Do not apply IGR if we are unable to obtain the relevant IGR data
      return false;
    }
  }

  /**
   * Get number of instant game rules accepted by a user for the specified game
   */
  public int getNumberOfAcceptedGameRules(String gameName) {
    try {
      Map<String, String> userData = userCenter.getUserData();
      if (userData == null) {
        return 0;
      }

      String jsonAcceptedInstantGameRules = userData.get("accepted_igr");
      if (TextUtils.isEmpty(jsonAcceptedInstantGameRules)) {
        return 0;
      }

      JsonParser parser = new JsonParser();
      JsonElement elem = parser.parse(jsonAcceptedInstantGameRules);

      JsonObject acceptedRules = JsonUtils.getAsJsonObject(elem.getAsJsonObject(), gameName);
      if (acceptedRules == null) {
        return 0;
      }

      // Counts every accepted rule set id for the game, not only the current one.
      return acceptedRules.size();
    } catch (UserNotFoundException | JsonParseException e) {
      exceptionLogger.caughtException(TAG, e);
      return 0;
    }
  }

  /**
   * Accept the current game rules.
   * @param context  If the context is null, an error is returned.
   * @return true on acceptance, false otherwise
   */
  public Single<Boolean> acceptGameRules(Context context, String gameName) {
    if (context == null || TextUtils.isEmpty(gameName)) {
      return Single.error(new IllegalArgumentException("Invalid game name: " + gameName));
    }
    if (hasUserAcceptedGameRules(gameName)) {
      // Already accepted yields false, not an error, so callers can tell "nothing done" apart from
      // a failure.
      return Single.just(false);
    }
    if (!connectivityManager.isConnected()) {
      return Single.error(new Exception("No network to accept game rules"));
    }

    // The game is marked accepted before the request completes and is kept even if the request
    // fails or returns an unsuccessful response.
    acceptedGameRules.add(gameName);
    // Success means an HTTP 2xx; an unsuccessful response emits false rather than an error.
    return userCenter.acceptInstantGameRules(gameName)
            .map(Response::isSuccessful)
            .doOnSuccess(success -> refreshUserData(success));
  }

  private void refreshUserData(Boolean acceptSuccess) {
    if (acceptSuccess) {
      // Refresh user data to keep information in sync
      userCenter.getCurrentUserData(new SimpleAppModelCallback());
    }
  }

  public void onLogout() {
    // Clears session acceptances so the next user is checked against their own data.
    acceptedGameRules.clear();
  }
}
