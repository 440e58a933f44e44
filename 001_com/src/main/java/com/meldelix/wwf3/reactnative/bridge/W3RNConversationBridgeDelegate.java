/*
 * Carries out chat-screen requests from React Native: opening games, starting rematches, muting or
 * unmuting users, marking messages read, telling native game code about chat visibility, returning
 * to the game list, reporting a user and joining a conversation. Unlike the other delegates, it
 * fills its own fields: the no-argument constructor asks W3ComponentProvider to inject the @Inject
 * fields, then gets an RNDataSyncHelper from the same component. Most work is handed to
 * ConversationCenter, to navigator factories or to Words2Callbacks, using the activity the
 * application reports as current at call time.
 */
package com.meldelix.wwf3.reactnative.bridge;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.meldelix.words2.ActivityManager;
import com.meldelix.wwf3.W2ComponentProvider;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.block.domain.BlockUsersManager;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.common.schedulers.W2Schedulers;
import com.meldelix.words2.conversation.domain.ConversationCenter;
import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.game.data.GameCreateType;
import com.meldelix.words2.game.data.GameLanguage;
import com.meldelix.words2.game.ui.CreateGameAgainstUserData;
import com.meldelix.words2.game.ui.CreateGameAgainstUserNavigatorFactory;
import com.meldelix.wwf3.game.ui.GameNavigatorFactory;
import com.meldelix.words2.jni.Words2Callbacks;
import com.meldelix.words2.reactnative.bridge.RNConversationBridge;
import com.meldelix.words2.syncservice.domain.SyncService;
import com.meldelix.words2.user.data.User;
import com.meldelix.wwf3.user.data.UserNotFoundException;
import com.meldelix.words2.user.domain.IUserCenter;
import com.meldelix.wwf3.webview.ui.Words2UXWebviewActivity;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.W3ComponentProvider;

import javax.inject.Inject;

import rx.functions.Actions;

public class W3RNConversationBridgeDelegate implements RNConversationBridge.IDelegate {

    /**
     * Log tag used when the user lookup in updateUserIsMuted throws.
     */
    private static String TAG = "W3RNConversationBridgeDelegate";

    @Inject
    IUserCenter userCenter;

    @Inject
    ConversationCenter conversationCenter;

    @Inject
    ExceptionLogger exceptionLogger;

    @Inject
    public Words2Application application;

    @Inject
    public GameNavigatorFactory gameNavigatorFactory;

    @Inject
    public CreateGameAgainstUserNavigatorFactory createGameAgainstUserNavigatorFactory;

    /**
     * Not injected as a field: it is set once in the constructor from the component and used by
     * navigateToGameList to start syncs.
     */
    private RNDataSyncHelper rnDataSyncHelper;

    @Inject
    public W3RNConversationBridgeDelegate() {
        // Self-injection runs before the helper lookup, so every @Inject field is set when the
        // constructor returns. A Dagger factory that injects members afterwards overwrites those
        // fields with its own providers' values.
        W3ComponentProvider.get().inject(this);
        rnDataSyncHelper = W3ComponentProvider.get().provideBridgeRNDataSyncHelper();
    }

    @Override
    public void showGame(long gameId) {
        gameNavigatorFactory.create(application.getCurrentActivity()).execute(gameId);
    }

    @Override
    public void attemptRematch(long gameId, String createType, long zid, String languageCode) {
        // Converts the JavaScript create-type and language strings through
        // GameCreateType.mapCreateType and GameLanguage.fromLanguageCode. It also labels the
        // request with the "chat_rematch" source string.
        CreateGameAgainstUserData createGameData = CreateGameAgainstUserData.create(zid, GameCreateType.mapCreateType(createType),
                GameLanguage.fromLanguageCode(languageCode), "chat_rematch");

        createGameAgainstUserNavigatorFactory.create(application.getCurrentActivity()).execute(createGameData);
    }

    @Override
    public void updateUserIsMuted(long zid, boolean muted) {

        try {
            // Resolves the numeric id to a User so the conversation center can be called with that
            // user's own id. If the lookup returns null, the call is skipped; if it throws
            // UserNotFoundException, the message is only logged.
            User user = userCenter.getUserByMeldelixId(zid);
            if (user != null) {
                if (muted) {
                    // The call runs on the executor scheduler, and take(1) ends the subscription
                    // after the first emission. Errors go to the exception logger and success is
                    // ignored, so nothing reports back to the JavaScript side.
                    conversationCenter.muteUser(user.getUserId())
                            .subscribeOn(W2Schedulers.executorScheduler())
                            .take(1)
                            .subscribe(Actions.empty(), exceptionLogger::caughtException);

                } else {
                    conversationCenter.unmuteUser(user.getUserId())
                            .subscribeOn(W2Schedulers.executorScheduler())
                            .take(1)
                            .subscribe(Actions.empty(), exceptionLogger::caughtException);
                }
            }
        } catch (UserNotFoundException e) {
            Log.e(TAG, e.getMessage());
        }
    }

    @Override
    public void markConversationAsRead(String conversationId, int messageCount) {
        conversationCenter.markConversationMessageRead(conversationId, messageCount);
    }

    @Override
    public void onChatOpened() {
        Words2Callbacks.onChatOpened();
    }

    @Override
    public void resetChatCountOnGameboard() {
        Words2Callbacks.onChatDismissed();
    }

    @Override
    public void navigateToGameList() {
        Words2UXBaseActivity activity = application.getCurrentActivity();
        // Without a current activity there is no context to start the intent from, so the whole
        // step is skipped, including the syncs.
        if (activity == null) return;

        // Before leaving chat, refreshes blocked users and discover users and forces a game sync
        // tagged "game_list_nav", so the game list is up to date when it appears.
        BlockUsersManager.getInstance().getBlockedUsers(activity, null, true);
        rnDataSyncHelper.fetchDiscoverUsers();
        rnDataSyncHelper.doGameSync(SyncService.SyncServicePollType.Force, "game_list_nav");

        Intent intent = new Intent(activity, Words2Application.getInstance().getActivityManager().getActivityClass(ActivityManager.ActivityIdentifier.GameList));
        // CLEAR_TOP together with SINGLE_TOP reuses an existing game list activity and removes the
        // activities above it instead of stacking a new copy.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("SHOW_MAIN_UI", true);

        activity.startActivity(intent);
    }

    @Override
    public void reportUser(final String usernameZid) {

        Words2UXBaseActivity activity = application.getCurrentActivity();

        Intent reportIntent = new Intent(activity, Words2UXWebviewActivity.class);
        reportIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        Bundle extras = new Bundle();

        // The username is appended to the configured report URL as a query parameter; for example,
        // if usernameZid is "42", the URL ends in "&username=42".
        String urlString = Words2Application.getInstance().getReportUserUrl() + "&username=" + usernameZid;
        extras.putString("URL", urlString);
        extras.putString("TITLE", activity.getString(R.string.options_report_user));
        // Besides the page URL and title, the web view receives the cached auth token and the
        // report base URL as extras.
        extras.putString("AUTH_TOKEN", W2ComponentProvider.get().provideZLMCManager().getCachedAuthToken());
        extras.putString("BASE_URL", Words2Application.getInstance().getReportUserBaseUrl());

        reportIntent.putExtras(extras);
        activity.startActivity(reportIntent);
        // Called right after startActivity so that the custom slide and sink animations apply to
        // the web view launch.
        activity.overridePendingTransition(R.anim.slide_in_from_right, R.anim.sink_to_center);

    }

    @Override
    public void joinConversationWithZid(long zid) {
        // Joins directly by numeric id, with no User lookup as in updateUserIsMuted.
        conversationCenter.joinConversation(zid);
    }
}
