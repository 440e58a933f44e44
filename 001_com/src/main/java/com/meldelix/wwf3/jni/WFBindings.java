/*
 * Offers static lookups of the current game id, current or specific user details and EOS
 * optimization variables. User and game reads go through the WFApplication singleton's game and
 * user centers, and their not-found exceptions pass straight to the caller with no fallback value.
 * updateUserId only writes a config value. Every EOS getter follows one rule: it reads from the
 * named optimization only when that optimization exists and has a non-empty variant, and otherwise
 * it returns the caller's default.
 */
package com.meldelix.wwf3.jni;

import android.text.TextUtils;

import com.meldelix.wwf3.W2ComponentProvider;
import com.meldelix.wwf3.WFApplication;
import com.meldelix.wwf3.eos.domain.EOSManager;
import com.meldelix.wwf3.eos.domain.Optimization;
import com.meldelix.wwf3.game.data.GameNotFoundException;
import com.meldelix.wwf3.user.data.UserNotFoundException;

public class WFBindings {
  private static final String LOG_TAG = "WFBindings";

  public WFBindings() {
  }

  public static long getGameId() throws GameNotFoundException
  {
    return WFApplication.getInstance().getGameCenter().getCurrentGameId();
  }

  public static long getUserId() throws UserNotFoundException
  {
    // Reads the current user each call; nothing is cached in this class.
    return WFApplication.getInstance().getUserCenter().getUser().getUserId();
  }

  public static long getZid() throws UserNotFoundException
  {
    // Comes from the same current-user object as getUserId, but returns its account id rather than
    // its user id.
    return WFApplication.getInstance().getUserCenter().getUser().getMeldelixAccountId();
  }

  public static boolean hasUser(long userId) {
    // Unlike the getters, this reports absence as false instead of throwing UserNotFoundException.
    return WFApplication.getInstance().getUserCenter().hasUser(userId);
  }

  public static void updateUserId(long userId)
  {
      // Persists the id under the config key "CurrentUserId" only; the user center is neither
      // consulted nor updated here.
      W2ComponentProvider.get().provideConfigManager().setLong("CurrentUserId", userId);
  }

  public static String getUsername() throws UserNotFoundException {
    return WFApplication.getInstance().getUserCenter().getUser().getUsername();
  }

  public static String getUserDisplayName() throws UserNotFoundException {
    return WFApplication.getInstance().getUserCenter().getUser().getDisplayName();
  }

  public static String getUsername(long userId) throws UserNotFoundException{
      // The userId overloads look up that specific user instead of the current one.
      return WFApplication.getInstance().getUserCenter().getUser(userId).getUsername();
  }

  public static String getUserDisplayName(long userId) throws UserNotFoundException{
      return WFApplication.getInstance().getUserCenter().getUser(userId).getDisplayName();
  }

  public static boolean getBoolVariableForEOSOptimization(String optimizationName,
      String variableName, boolean defaultValue) {
    Optimization optimization = EOSManager.getInstance().getOptimization(optimizationName);
    // Example: with no optimization named "x", or with one whose variant is empty,
    // getIntVariableForEOSOptimization("x", "y", 5) returns 5 without reading "y".
    if (optimization != null && !TextUtils.isEmpty(optimization.getVariant())) {
      // The default's type picks the getVariable overload; what happens when the variable is
      // absent is left to Optimization.
      return optimization.getVariable(variableName, defaultValue);
    } else {
      return defaultValue;
    }
  }

  public static float getFloatVariableForEOSOptimization(String optimizationName,
      String variableName, float defaultValue) {
    Optimization optimization = EOSManager.getInstance().getOptimization(optimizationName);
    if (optimization != null && !TextUtils.isEmpty(optimization.getVariant())) {
      return optimization.getVariable(variableName, defaultValue);
    } else {
      return defaultValue;
    }
  }

  public static int getIntVariableForEOSOptimization(String optimizationName,
      String variableName, int defaultValue) {
    Optimization optimization = EOSManager.getInstance().getOptimization(optimizationName);
    if (optimization != null && !TextUtils.isEmpty(optimization.getVariant())) {
      return optimization.getVariable(variableName, defaultValue);
    } else {
      return defaultValue;
    }
  }

  public static String getVariableForEOSOptimization(String optimizationName, String variableName,
      String defaultValue) {
    Optimization optimization = EOSManager.getInstance().getOptimization(optimizationName);
    if (optimization != null && !TextUtils.isEmpty(optimization.getVariant())) {
      return optimization.getVariable(variableName, defaultValue);
    } else {
      return defaultValue;
    }
  }

  /**
   * Always returns a non-null string, either the non-empty variant or "" when no variant is
   * active.
   */
  public static String getVariantNameForEOSOptimization(String optimizationName) {
    Optimization optimization = EOSManager.getInstance().getOptimization(optimizationName);
    if (optimization != null && !TextUtils.isEmpty(optimization.getVariant())) {
      return optimization.getVariant();
    } else {
      return "";
    }
  }
}
