/*
 * Static accessors through which native code reads user, game, config and experiment values and
 * starts rematch or chat actions. No method keeps state of its own: each resolves a singleton at
 * call time (the application instance, the component provider, the EOS manager or Config) and
 * returns or forwards what it gets. User and game lookups let UserNotFoundException or
 * GameNotFoundException reach the caller, while config and experiment lookups turn a failure or an
 * absent experiment into null or the caller's default.
 */
package com.meldelix.words2.jni;

import android.text.TextUtils;

import com.meldelix.wwf3.W2ComponentProvider;
import com.meldelix.wwf3.WFApplication;
import com.meldelix.words2.base.appmodel.AppModelCallback;
import com.meldelix.words2.chat.data.ChatMessage;
import com.meldelix.wwf3.base.remoteservice.ThreadMode;
import com.meldelix.words2.config.domain.Config;
import com.meldelix.words2.eos.domain.EOSManager;
import com.meldelix.words2.eos.domain.Optimization;
import com.meldelix.words2.game.data.Game;
import com.meldelix.wwf3.game.data.GameNotFoundException;
import com.meldelix.wwf3.game.domain.IGameManager;
import com.meldelix.wwf3.game.domain.ISubmitGameActionCallback;
import com.meldelix.wwf3.user.data.UserNotFoundException;

public class WFBindings
{
  /**
   * The gameboard's callbacks for what the native side asks of it (chat, moves, current game,
   * rematch). Words2Bindings.Words2BindingDelegate extends it.
   */
  public interface WFBindingsDelegate {
    AppModelCallback<ChatMessage> onCreateSendChatCallback(String callbackId);

    ISubmitGameActionCallback onCreateSendMoveCallback(String callbackId);

    AppModelCallback<IGameManager> onCreateSetCurrentGameCallback(String callbackId);

    AppModelCallback<Game> onCreateRematchGameCallback(String callbackId);

    boolean onShowChat(boolean show);

    boolean returnToGameList();
  }

  private static final String LOG_TAG = WFBindings.class.getSimpleName();

  /**
   * The user getters walk application, user center and user on every call, so they return whatever
   * user the user center holds at that moment; a missing user surfaces as UserNotFoundException
   * rather than as a default value.
   */
  public static long getUserId() throws UserNotFoundException
  {
    return WFApplication.getInstance().getUserCenter().getUser().getUserId();
  }

  public static long getZid() throws UserNotFoundException
  {
    return WFApplication.getInstance().getUserCenter().getUser().getMeldelixAccountId();
  }

  public static String getUserDisplayName() throws UserNotFoundException
  {
    return WFApplication.getInstance().getUserCenter().getUser().getDisplayName();
  }

  /**
   * Looks up the user with the given id instead of the current one; hasUser gives a boolean check
   * for the same id without the exception.
   */
  public static String getUserDisplayName(long userId) throws UserNotFoundException
  {
    return WFApplication.getInstance().getUserCenter().getUser(userId).getDisplayName();
  }

  public static String getUsername() throws UserNotFoundException
  {
    return WFApplication.getInstance().getUserCenter().getUser().getUsername();
  }

  public static String getUsername(long userId) throws UserNotFoundException
  {
    return WFApplication.getInstance().getUserCenter().getUser(userId).getUsername();
  }

  /**
   * GameNotFoundException is declared, so callers must handle the case of no current game.
   */
  public static long getGameId() throws GameNotFoundException
  {
    return WFApplication.getInstance().getGameCenter().getCurrentGameId();
  }

  public static boolean hasUser(long userId)
  {
    return WFApplication.getInstance().getUserCenter().hasUser(userId);
  }

  public static int getYourTurnGameIndex(long gameId)
  {
    return WFApplication.getInstance().getGameCenter().getYourTurnGameIndex(gameId);
  }

  public static int getYourTurnGameCount(long gameId)
  {
    return WFApplication.getInstance().getGameCenter().getYourTurnGameCount(gameId);
  }

  /**
   * Gets a new rematch callback from the gameboard data delegate, then asks the game-create
   * manager to build the rematch of gameId on a background thread, passing skipSettings through;
   * the method returns void, so any outcome reaches the caller only through that callback.
   */
  public static void rematchGame(String words1, boolean skipSettings, long gameId) throws UserNotFoundException, GameNotFoundException {
    final AppModelCallback<Game> rematchCallback = W2ComponentProvider.get().provideGameboardDataDelegate().onCreateRematchGameCallback();
    W2ComponentProvider.get().provideGameCreateManager().createRematchGame(gameId, rematchCallback, ThreadMode.BackgroundThread, skipSettings);
  }

  public static boolean showChat(boolean b){
    return W2ComponentProvider.get().provideGameboardNavigationDelegate().showChat();
  }

  /**
   * Any exception becomes a null return, including the NullPointerException raised when
   * Config.getValue yields null, so callers must treat null as a possible result.
   */
  public static String getConfigValue(final String key) {
    try {
      return Config.getValue(key).toString();
    } catch(final Exception e) {
      return null;
    }
  }

  /**
   * A variable is read only when the experiment exists and its variant is non-empty;
   * TextUtils.isEmpty treats null and an empty string alike, so either case returns defaultValue
   * untouched.
   */
  public static String getVariableForEOSOptimization(String experimentName, String key, String defaultValue){
    Optimization test = EOSManager.getInstance().getOptimization(experimentName);
    if (test != null && !TextUtils.isEmpty(test.getVariant())) {
      return test.getVariable(key, defaultValue);
    }else{
      return defaultValue;
    }
  }

  /**
   * Same variant check as the string version; the getVariable overload used follows from the type
   * of defaultValue, here boolean, and likewise int and float below.
   */
  public static boolean getBoolVariableForEOSOptimization(String experimentName, String key, boolean defaultValue){
    Optimization test = EOSManager.getInstance().getOptimization(experimentName);
    if (test != null && !TextUtils.isEmpty(test.getVariant())) {
      return test.getVariable(key, defaultValue);
    }else{
      return defaultValue;
    }
  }

  public static int getIntVariableForEOSOptimization(String experimentName, String key, int defaultValue){
    Optimization test = EOSManager.getInstance().getOptimization(experimentName);
    if (test != null && !TextUtils.isEmpty(test.getVariant())) {
      return test.getVariable(key, defaultValue);
    }else{
      return defaultValue;
    }
  }

  public static float getFloatVariableForEOSOptimization(String experimentName, String key, float defaultValue){
    Optimization test = EOSManager.getInstance().getOptimization(experimentName);
    if (test != null && !TextUtils.isEmpty(test.getVariant())) {
      return test.getVariable(key, defaultValue);
    }else{
      return defaultValue;
    }
  }

  /**
   * Writes the id to the config manager as a long under the CurrentUserId key.
   */
  public static void updateUserId(long userid){
    W2ComponentProvider.get().provideConfigManager().setLong("CurrentUserId", userid);
  }
}
