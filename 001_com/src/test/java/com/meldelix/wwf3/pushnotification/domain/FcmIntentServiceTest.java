/*
 * Drives the push worker by calling onHandleWork with intents shaped like incoming pushes, then
 * checks what Robolectric's shadow NotificationManager recorded. A game push carries its alert
 * inside a JSON payload extra. A nudge carries a plain alert extra. A chat push also carries
 * action_params naming the conversation, message id and game. The chat case needs real state
 * first: two accounts are signed up against the server started once per class, Bob sends a message
 * from the chat screen, and Ann logs in and has a game with Bob before the push is handled.
 */
package com.meldelix.wwf3.pushnotification.domain;

import static com.meldelix.start.SignedInUser.signUp;
import static com.meldelix.start.SignedInUser.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.service.notification.StatusBarNotification;
import android.widget.EditText;
import com.meldelix.words2.base.appmodel.AppModelCallback;
import com.meldelix.words2.base.appmodel.AppModelErrorCode;
import com.meldelix.words2.chat.ui.Words2UXChatActivity;
import com.meldelix.words2.conversation.ConversationUtils;
import com.meldelix.words2.game.data.Game;
import com.meldelix.words2.game.data.GameCreateType;
import com.meldelix.words2.game.data.GameLanguage;
import com.meldelix.words2.localization.domain.LocalizationManager;
import com.meldelix.words2.user.data.User;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.W2ComponentProvider;
import com.meldelix.wwf3.W3ComponentProvider;
import com.meldelix.wwf3.Words2Application;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import com.meldelix.start.SignedInUser.Outcome;
import com.meldelix.start.SignedInUser;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import com.meldelix.start.FirstScreen;
import com.meldelix.start.GameEngineStandIn;
import com.meldelix.start.PackageSignatureStandIn;
import com.meldelix.start.ReactNativeLibrariesStandIn;
import com.meldelix.wwf3.Words2CIApplication;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The push worker: a game push from the servers is shown as a notification, and so is a chat push for
 * a message that another user sent through the servers' stand-in (own sandbox: tests.md).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Words2CIApplication.class,
        instrumentedPackages = {"com.meldelix.wwf3.Words2Application", "com.meldelix.wwf3.jni", "com.meldelix.words2.jni",
                "com.facebook.soloader", "com.meldelix.wwf3.pushnotification.domain.FcmIntentService"},
        shadows = {GameEngineStandIn.class, ReactNativeLibrariesStandIn.class, PackageSignatureStandIn.class})
public class FcmIntentServiceTest {

    @BeforeClass
    public static void startServer() throws Exception {
        // Every sign-up, login, search and game creation below goes to this server, which stays up
        // for the whole class.
        FirstScreen.startServer();
    }

    @AfterClass
    public static void stopServer() {
        FirstScreen.stopServer();
    }

    @Test
    public void gameAndChatPushesAreShownAsNotifications() throws Exception {
        SignedInUser.signIn();
        // The service is created but never started through the system, and each push is delivered
        // by calling onHandleWork directly on this one instance.
        FcmIntentService service = Robolectric.buildService(FcmIntentService.class).create().get();
        Intent push = new Intent()
                .putExtra("payload", "{\"android\":{\"alert\":\"Ada played QUIZ for 42 points\",\"subject\":\"Your move\"},\"game_id\":\"7\"}")
                .putExtra("collapse_key", "move");

        service.onHandleWork(push);
        // Runs whatever the handling posted to the main looper, so the notification exists before
        // the shadow NotificationManager is read.
        ShadowLooper.idleMainLooper();

        NotificationManager notifications = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // There is exactly one notification here, and its text is the alert nested under android
        // in the payload JSON, not the subject.
        assertEquals(1, shadowOf(notifications).getAllNotifications().size());
        assertEquals("Ada played QUIZ for 42 points",
                String.valueOf(shadowOf(notifications.getActiveNotifications()[0].getNotification()).getContentText()));

        // A nudge push that carries no action params is shown too.
        service.onHandleWork(new Intent().putExtra("alert", "Ada nudged you").putExtra("ztrack_key", "wwf2_pn_nudge"));
        // Waiting for a count of two shows that the nudge adds its own notification instead of
        // replacing the game one.
        waitFor(() -> shadowOf(notifications).getAllNotifications().size() == 2);

        // Ann signs up; then Bob, who starts a game with her and sends her a message from its chat.
        signUp("ann@example.org", "wordsmith_ann");
        // Logging out before the second sign-up leaves Bob as the signed-in user for the game and
        // the chat that follow.
        logOut();
        signUp("reader@example.org", "reader_bob");
        Game bobsGame = createGameAgainst("wordsmith_ann");
        // The conversation id comes from Bob's game, and the same string goes into the later
        // push's cid and into the cache check.
        String conversation = ConversationUtils.generateConversationId(bobsGame);
        Words2UXChatActivity chat = Robolectric.buildActivity(Words2UXChatActivity.class,
                new Intent(service, Words2UXChatActivity.class).putExtra("CHAT_GAME_ID", bobsGame.getGameId())
                        .putExtra("CHAT_OPPONENT_ID", bobsGame.getOpponentId())).setup().get();
        ((EditText) chat.findViewById(R.id.chat_view_message)).setText("Hello Ann");
        chat.findViewById(R.id.chat_view_send).performClick();
        // Message id 1 in the conversation cache shows that the send reached the server, and the
        // push below names this id as mid.
        waitFor(() -> W2ComponentProvider.get().provideConversationCenter().getLastCachedMessageId(conversation) == 1);
        chat.finish();

        // Ann logs in on this device and starts a game with Bob; the push of Bob's message arrives.
        logOut();
        Outcome<User> ann = new Outcome<>();
        Words2Application.getInstance().getUserCenter().loginUser("ann@example.org", ann, true);
        waitFor(() -> ann.done);
        // The game returned here is dropped; only Bob's game id is sent as mgid in the push.
        createGameAgainst("reader_bob");
        service.onHandleWork(new Intent().putExtra("alert", "reader_bob: Hello Ann").putExtra("action_params",
                "{\"cid\":\"" + conversation + "\",\"mid\":1,\"mgid\":" + bobsGame.getGameId() + "}"));
        // Earlier notifications stay active, so the check scans all of them for the chat text
        // instead of reading index 0.
        waitFor(() -> {
            for (StatusBarNotification shown : notifications.getActiveNotifications()) {
                if ("reader_bob: Hello Ann".equals(String.valueOf(shadowOf(shown.getNotification()).getContentText()))) {
                    return true;
                }
            }
            return false;
        });
    }

    private static void logOut() throws Exception {
        // Waiting on the logout callback's Outcome keeps the next sign-up or login from starting
        // before the user center has finished logging out.
        Outcome<Void> loggedOut = new Outcome<>();
        Words2Application.getInstance().getUserCenter().logout(loggedOut);
        waitFor(() -> loggedOut.done);
    }

    /** Finds the user by name, as the username search does, and creates a game against that user. */
    private static Game createGameAgainst(String name) throws Exception {
        Outcome<User> found = new Outcome<>();
        Words2Application.getInstance().getUserCenter().searchUser(name, found);
        waitFor(() -> found.done);
        Outcome<Game> created = new Outcome<>();
        // found.value is read with no check, so this relies on the search having found the name;
        // the game is created as a username-search game in English.
        W3ComponentProvider.get().provideGameCreateManager().createGameAgainstUser(found.value.getUserId(),
                GameCreateType.UsernameSearch, created, GameLanguage.ENGLISH);
        waitFor(() -> created.done);
        return created.value;
    }
}
