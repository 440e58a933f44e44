package com.meldelix.words2.ui.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReactApplicationContext;
import com.meldelix.start.FirstScreen;
import com.meldelix.start.GameEngineStandIn;
import com.meldelix.start.PackageSignatureStandIn;
import com.meldelix.start.ReactNativeLibrariesStandIn;
import com.meldelix.words2.chat.data.ChatMessage;
import com.meldelix.words2.chat.domain.ChatCenter;
import com.meldelix.words2.chat.ui.Words2UXChatActivity;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.W2ComponentProvider;
import com.meldelix.wwf3.Words2CIApplication;
import com.meldelix.wwf3.reactnative.bridge.RNAuthBridge;
import com.meldelix.wwf3.reactnative.bridge.RNAuthBridgeTest;
import com.meldelix.wwf3.reactnative.bridge.RNGameListBridge;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/**
 * The message list shows a row with the latest chat message of each game (stored as the game sync
 * stores an incoming one), and a tap on the row opens that game's chat (own sandbox: tests.md).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Words2CIApplication.class,
        instrumentedPackages = {"com.meldelix.wwf3.Words2Application", "com.meldelix.wwf3.jni", "com.meldelix.words2.jni",
                "com.facebook.soloader", "com.meldelix.words2.ui.chat.Words2UXMessageListActivityTest"},
        shadows = {GameEngineStandIn.class, ReactNativeLibrariesStandIn.class, PackageSignatureStandIn.class})
public class Words2UXMessageListActivityTest {

    @BeforeClass
    public static void startServer() throws Exception {
        FirstScreen.startServer();
    }

    @AfterClass
    public static void stopServer() {
        FirstScreen.stopServer();
    }

    @Test
    public void aGamesLatestMessageIsListedAndOpensItsChat() throws Exception {
        // One React context serves both bridges, the login and the game resync.
        ReactApplicationContext context = new ReactApplicationContext(RuntimeEnvironment.getApplication());
        // User 42 logs in; the game below is created by that user, with 77 as the other player.
        new RNAuthBridge(context).handleUserLoginFromRN(42, "4242", "Ada", "token-1", 3600, null, null, "device-1",
                new RNAuthBridgeTest.AnyOutcome());
        // The resync stores game 7 between 42 (Ada) and 77 (Bob), with empty game data.
        new RNGameListBridge(context).handleResyncGamesResponse(Arguments.fromList(List.of(Map.of("id", 7,
                "created_at", "2026-12-13T09:00:00Z", "created_by_user_id", 42, "game_data", Map.of(),
                "users", List.of(Map.of("id", 42, "name", "Ada"), Map.of("id", 77, "name", "Bob"))))), true);
        // Lets the resync's posted work finish before a chat message is stored against game 7.
        ShadowLooper.idleMainLooper();
        ((ChatCenter) W2ComponentProvider.get().provideChatCenter())
                .createChatMessage(new ChatMessage(901, "Good game!", 77, new Date(), 0, 7), true);

        // Built only after the message is stored, so the list's first load can find it.
        Words2UXMessageListActivity activity = Robolectric.buildActivity(Words2UXMessageListActivity.class).setup().get();
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.fragment) instanceof MessageListFragment);
        LinearLayout rows = activity.findViewById(R.id.messages_content);
        // Rows come from a background load: at most 300 rounds of a 100 ms sleep plus 100 ms of
        // main-looper time.
        for (int wait = 0; wait < 300 && rows.getChildCount() == 0; wait++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }

        // One game, one row: only the latest message of each game is listed.
        assertEquals(1, rows.getChildCount());
        assertEquals("Good game!", ((TextView) rows.getChildAt(0).findViewById(R.id.message_list_row_text)).getText().toString());
        // The shadow records the started intent instead of launching the chat screen.
        rows.getChildAt(0).performClick();
        Intent chat = shadowOf(activity).getNextStartedActivity();
        assertEquals(Words2UXChatActivity.class.getName(), chat.getComponent().getClassName());
        // The extras carry game 7 and the sender 77 as opponent; the default of 0 makes a missing
        // extra fail.
        assertEquals(7L, chat.getLongExtra("CHAT_GAME_ID", 0));
        assertEquals(77L, chat.getLongExtra("CHAT_OPPONENT_ID", 0));
    }
}
