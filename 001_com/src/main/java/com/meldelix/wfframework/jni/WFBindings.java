package com.meldelix.wfframework.jni;

import android.text.TextUtils;
import android.util.Log;

import com.meldelix.wfframework.WFApplication;
import com.meldelix.wfframework.WFComponentProvider;
import com.meldelix.wfframework.appmodel.AppModelCallback;
import com.meldelix.wfframework.appmodel.AppModelErrorCode;
import com.meldelix.wfframework.appmodel.conversation.ConversationUtils;
import com.meldelix.wfframework.appmodel.game.IGameManager;
import com.meldelix.wfframework.appmodel.game.ISubmitGameActionCallback;
import com.meldelix.wfframework.config.Config;
import com.meldelix.wfframework.datamodel.ChatMessage;
import com.meldelix.wfframework.datamodel.Game;
import com.meldelix.wfframework.datamodel.Move;
import com.meldelix.wfframework.datamodel.User;
import com.meldelix.wfframework.eos.EOSManager;
import com.meldelix.wfframework.eos.Optimization;
import com.meldelix.wfframework.exception.GameNotFoundException;
import com.meldelix.wfframework.exception.UserNotFoundException;
import com.meldelix.wwf3.base.remoteservice.ThreadMode;

import java.util.Map;
import java.util.Random;

/**
 * Static bridge methods for native code.  Actions that need callbacks are
 * forwarded through the registered WFBindingsDelegate.
 */
public class WFBindings {
    /**
     * Each factory receives the callback id from native code, so the callback it returns can route
     * the result back to the matching native request.
     */
    public interface WFBindingsDelegate {
        public AppModelCallback<ChatMessage> onCreateSendChatCallback(String callbackId);

        public ISubmitGameActionCallback<Move> onCreateSendMoveCallback(String callbackId);

        public AppModelCallback<IGameManager> onCreateSetCurrentGameCallback(String callbackId);

        public AppModelCallback<Game> onCreateRematchGameCallback(String callbackId);

        public boolean onShowChat(boolean show);

        /**
         * Launch the generic Return to Game List action
         *
         * @return true if the action was handled
         */
        public boolean returnToGameList();
    }

    /**
     * Global reference to WFBindingsDelegate
     */
    private static WFBindingsDelegate sWFBindingsDelegate;

    /**
     * This is never read in the code here.
     */
    private static final Random RANDOM = new Random();

    /**
     * Log tag
     */
    private static final String LOG_TAG = WFBindings.class.getSimpleName();

    /**
     * Sets the delegate
     * @param wfBindingsDelegate the new delegate
     */
    public static void setWFBindingsDelegate(WFBindingsDelegate wfBindingsDelegate) {
        sWFBindingsDelegate = wfBindingsDelegate;
    }

    /**
     * Only clears the delegate when the caller still owns it, so a newer delegate set in the
     * meantime is not dropped by an older one.
     */
    public static void unsetWFBindingsDelegate(WFBindingsDelegate oldDelegate) {
        if (sWFBindingsDelegate == oldDelegate) {
            sWFBindingsDelegate = null;
        }
    }

    /**
     * Get the current user id
     * @return the user id
     * @exception UserNotFoundException
     */
    public static long getUserId() throws UserNotFoundException {
        // Throws UserNotFoundException when no current user is stored; native callers must be
        // ready for that.
        return WFApplication.getInstance().getUserCenter().getUser().getUserId();
    }

    /**
     * Get the current user display name
     * @return the display name
     * @exception UserNotFoundException
     */
    public static String getUserDisplayName() throws UserNotFoundException {
        return WFApplication.getInstance().getUserCenter().getUser().getDisplayName();
    }

    /**
     * Get the specified user's display name
     * @param userId the user id to retrieve the display name for
     * @return the display name of the specified user
     * @throws UserNotFoundException
     */
    public static String getUserDisplayName(long userId) throws UserNotFoundException {
        return WFApplication.getInstance().getUserCenter().getUser(userId).getDisplayName();
    }

    /**
     * Get the current user name
     * @return the user name
     * @exception UserNotFoundException
     */
    public static String getUsername() throws UserNotFoundException {
        return WFApplication.getInstance().getUserCenter().getUser().getUsername();
    }

    /**
     * Get the specified user name
     * @param userId the user id to retrieve the user name for
     * @return the user name of the specified user
     * @throws UserNotFoundException
     */
    public static String getUsername(long userId) throws UserNotFoundException {
        return WFApplication.getInstance().getUserCenter().getUser(userId).getUsername();
    }

    /**
     * Get the current game id
     * @return the game id
     * @exception GameNotFoundException
     */
    public static long getGameId() throws GameNotFoundException {
        // Throws GameNotFoundException when no game is current.
        return WFApplication.getInstance().getGameCenter().getCurrentGameId();
    }

    /**
     * Send a chat message in the current game
     *
     * @param message the text of the message
     * @param callbackId the callback id
     */
    public static void sendChatText(final String message, final String callbackId) {
        // With no delegate registered, the message is dropped after logging and no callback ever
        // fires for the id.
        if (sWFBindingsDelegate == null) {
            Log.e(LOG_TAG, WFBindingsDelegate.class.getSimpleName() + " was null!");
        } else {

            boolean usesZConv;
            try {
                // Deciding the chat path needs the current game; if there is none, the exception
                // is reported and nothing is sent.
                usesZConv = WFApplication.getInstance().getConversationCenter().isGameUsingZConv(getGameId());
            } catch (GameNotFoundException e) {
                WFApplication.getInstance().caughtException(e);
                return;
            }

            // The conversation path does not use the delegate callback, so native code gets no
            // result for this callbackId on that path.
            if (usesZConv) {
                try {
                    Game currentGame = WFApplication.getInstance().getGameCenter().getGame(getGameId());
                    User opponent = WFApplication.getInstance().getUserCenter().getUser(currentGame.getOpponentId());
                    // The conversation id is derived from the opponent's account id, so the
                    // opponent must be stored locally.
                    String conversationId = ConversationUtils.generateConversationIdFromMeldelixID(opponent.getMeldelixAccountId());
                    WFApplication.getInstance().getConversationCenter()
                                 .sendMessage(conversationId, message, getGameId());
                } catch (Exception e) {
                    // Any failure in looking up the game, opponent or conversation is only
                    // reported, never returned to native code.
                    WFApplication.getInstance().caughtException(e);
                }
            } else {
                // The callback is created before the send so that a failure can still be reported
                // back through it.
                final AppModelCallback<ChatMessage> callback = sWFBindingsDelegate.onCreateSendChatCallback(callbackId);
                try {
                    WFComponentProvider.get().provideChatCenter().sendChatMessage(message, getGameId(), callback, ThreadMode.BackgroundThreadCallbackToUI);
                } catch (Exception e){
                    // Every exception here is reported as a missing user, including a missing
                    // current game.
                    callback.onError(AppModelErrorCode.UserNotFound, "No current user found.");
                }
            }
        }
    }

    /**
     * Get the index of your turn game we are on
     *
     * @param gameId the current game id
     * @return the index
     */
    public static int getYourTurnGameIndex(long gameId) {
        return WFApplication.getInstance().getGameCenter().getYourTurnGameIndex(gameId);
    }

    /**
     * Get the total your turn game count
     *
     * @param gameId the current game id
     * @return the total
     */
    public static int getYourTurnGameCount(long gameId) {
        return WFApplication.getInstance().getGameCenter().getYourTurnGameCount(gameId);
    }

    /**
     * Send a rematch game request
     *
     * @param callbackId the id echoed back in callbacks
     */
    public static void rematchGame(String callbackId, boolean canSetLocalId, long localGameId) throws UserNotFoundException, GameNotFoundException {
        // Without a delegate no rematch is started and the exceptions declared on this method are
        // not thrown.
        if (sWFBindingsDelegate == null) {
            Log.e(LOG_TAG, WFBindingsDelegate.class.getSimpleName() + " was null!");
        } else {
            AppModelCallback<Game> callback = sWFBindingsDelegate.onCreateRematchGameCallback(callbackId);
            // The callback runs on the background thread rather than the UI thread.
            WFApplication.getInstance().getGameCenter().createRematchGame(localGameId, callback, ThreadMode.BackgroundThread, canSetLocalId);
        }
    }

    /**
     * Show or hide the chat screen
     *
     * @param show true if showing the chat, false otherwise
     * @return true on success, false otherwise
     */
    public static boolean showChat(boolean show) {
        // Returns false when no delegate is registered, the same as a failed show or hide.
        boolean res = false;
        if (sWFBindingsDelegate == null) {
            Log.e(LOG_TAG, WFBindingsDelegate.class.getSimpleName() + " was null!");
        } else {
            res = sWFBindingsDelegate.onShowChat(show);
        }

        return res;
    }

    /**
     * Retrieves the value for the specified key from the config.
     * @param key Key for which need to retrieve value.
     * @return The value associated with the given key as a string. Returns null
     * if it could not be retrieved
     */
    public static String getConfigValue(String key) {
        String value = null;
        try {
            // A missing key or any other failure yields null rather than an exception.
            value = Config.getValue(key).toString();
        } catch(Exception e) {}
        return value;
    }

    /**
     * Return the variant for the specified experiment
     * @param experimentID Optimization experiment ID
     * @return Variant no
     */
    public static int getVariantForExperiment(String experimentID) {
        return Config.getVariantForExperiment(experimentID);
    }

    /**
     * Return the value for the specified variable for the given optimization
     * @param optimizationName Optimization for which variables to get
     * @param variableName Name of the variable for optimization
     * @param defaultValue Default variable value in case fail to get it
     * @return Value of the associated variable
     */
    public static String getVariableForEOSOptimization(String optimizationName, String variableName, String defaultValue) {
        Optimization optimization = EOSManager.getInstance().getOptimization(optimizationName);
        // An optimization with no variant counts as not assigned, so the default is returned
        // instead.
        if(optimization != null && !TextUtils.isEmpty(optimization.getVariant())) {
            // A missing variable falls back to the default value.
            String value = optimization.getVariable(variableName);
            return value != null ? value : defaultValue;
        }
        return defaultValue;
    }

    /**
     * Return the value for the specified variable for the given optimization as boolean
     * @param optimizationName Optimization for which variables to get
     * @param variableName Name of the variable for optimization
     * @param defaultValue Default variable value in case fail to get it
     * @return Value of the associated variable
     */
    public static boolean getBoolVariableForEOSOptimization(String optimizationName, String variableName, boolean defaultValue) {
        Optimization optimization = EOSManager.getInstance().getOptimization(optimizationName);
        if(optimization != null && !TextUtils.isEmpty(optimization.getVariant())) {
            return optimization.getVariable(variableName, defaultValue);
        }
        return defaultValue;
    }

    /**
     * Return the value for the specified variable for the given optimization as integer.
     * @param optimizationName Optimization for which variables to get
     * @param variableName Name of the variable for optimization
     * @param defaultValue Default variable value in case fail to get it
     * @return Value of the associated variable
     */
    public static int getIntVariableForEOSOptimization(String optimizationName, String variableName, int defaultValue) {
        Optimization optimization = EOSManager.getInstance().getOptimization(optimizationName);
        if(optimization != null && !TextUtils.isEmpty(optimization.getVariant())) {
            return optimization.getVariable(variableName, defaultValue);
        }
        return defaultValue;
    }

    /**
     * Return the value of the specified variable for the given optimization as float.
     * @param optimizationName Optimization for which variables to get
     * @param variableName Name of the variable for optimization
     * @param defaultValue Default variable value in case fail to get it
     * @return Value of the associated variable
     */
    public static float getFloatVariableForEOSOptimization(String optimizationName, String variableName, float defaultValue) {
        Optimization optimization = EOSManager.getInstance().getOptimization(optimizationName);
        if(optimization != null && !TextUtils.isEmpty(optimization.getVariant())) {
            return optimization.getVariable(variableName, defaultValue);
        }
        return defaultValue;
    }

    /**
     * Return map of name and values of the variables for given optimization.
     * @param optimizationName optimization for which to get the variables
     * @return Map of variables, or null if the optimization is not found
     */
    public static Map<String, String> getVariablesForOptimization(String optimizationName) {
        Optimization optimization = EOSManager.getInstance().getOptimization(optimizationName);
        // Unlike the getters above, this does not check the variant and returns the variables
        // whenever the optimization exists.
        return optimization == null ? null : optimization.getVariables();
    }

    /**
     * Update current user id
     * @param _user_id the user id
     */
    public static void updateUserId(long _user_id){
        // Only the stored config value changes; user lookups above go through the user center.
        WFComponentProvider.get().provideConfigManager().setLong("CurrentUserId", _user_id);
    }
}
