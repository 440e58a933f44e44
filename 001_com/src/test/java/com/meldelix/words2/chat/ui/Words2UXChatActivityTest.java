package com.meldelix.words2.chat.ui;

import static com.meldelix.start.SignedInUser.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReactApplicationContext;
import com.meldelix.words2.ui.chat.stickers.StickersManager;
import com.meldelix.wwf2.free.R;
import com.meldelix.wwf3.W3ComponentProvider;
import com.meldelix.wwf3.auth.ui.W3AuthActivity;
import com.meldelix.wwf3.reactnative.bridge.RNAuthBridge;
import com.meldelix.wwf3.reactnative.bridge.RNAuthBridgeTest;
import com.meldelix.wwf3.reactnative.bridge.RNGameListBridge;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.stream.IntStream;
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
 * The chat of a game, opened as the board opens it (game and opponent ids): it shows the chat
 * fragment for that game. The user signs in and gets the game as the game list's JavaScript hands
 * them over (own sandbox: tests.md). Two messages that the user sends show as rows of the list at the
 * default display (320x470); the sticker keyboard shows only once the sticker button is tapped.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Words2CIApplication.class,
        instrumentedPackages = {"com.meldelix.wwf3.Words2Application", "com.meldelix.wwf3.jni", "com.meldelix.words2.jni",
                "com.facebook.soloader", "com.meldelix.words2.chat.ui"},
        shadows = {GameEngineStandIn.class, ReactNativeLibrariesStandIn.class, PackageSignatureStandIn.class})
public class Words2UXChatActivityTest {

    @BeforeClass
    public static void startServer() throws Exception {
        FirstScreen.startServer();
    }

    @AfterClass
    public static void stopServer() {
        FirstScreen.stopServer();
    }

    @Test
    public void theChatOfAGameOpensOnItsConversation() throws Exception {
        // The login screen, where the start takes a new user, builds the sticker map from the servers' config.
        Robolectric.buildActivity(W3AuthActivity.class, new Intent(RuntimeEnvironment.getApplication(), W3AuthActivity.class)).setup();
        // Blocks until the servers' config has filled the sticker map, before the user signs in.
        StickersManager stickersManager = W3ComponentProvider.get().provideStickersManager();
        waitFor(() -> !stickersManager.isStickerMapEmpty());
        ReactApplicationContext context = new ReactApplicationContext(RuntimeEnvironment.getApplication());
        // User 42 is the game's creator and first player below; AnyOutcome accepts whatever the
        // sign-in answers.
        new RNAuthBridge(context).handleUserLoginFromRN(42, "4242", "Ada", "token-1", 3600, null, null, "device-1",
                new RNAuthBridgeTest.AnyOutcome());
        // Game 7 with players 42 and 77 matches the chat's game and opponent ids below.
        new RNGameListBridge(context).handleResyncGamesResponse(Arguments.fromList(List.of(Map.of("id", 7,
                "created_at", "2026-12-13T09:00:00Z", "created_by_user_id", 42, "game_data", Map.of(),
                "users", List.of(Map.of("id", 42, "name", "Ada"), Map.of("id", 77, "name", "Bob"))))), true);
        // Lets the resync reach the game center before the chat opens.
        ShadowLooper.idleMainLooper();

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Words2UXChatActivity.class)
                .putExtra("CHAT_GAME_ID", 7L).putExtra("CHAT_OPPONENT_ID", 77L);
        Words2UXChatActivity activity = Robolectric.buildActivity(Words2UXChatActivity.class, intent).setup().get();

        // A chat screen that finishes itself while being created fails here before the fragment is
        // checked.
        assertFalse(activity.isFinishing());
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.fragment) instanceof ChatFragment);

        // A user's first chat introduces the stickers; the user closes that.
        View closeIntroduction = activity.findViewById(R.id.stickers_ftue_layout_close);
        // isShown() needs the view and all its parents visible.
        assertTrue(closeIntroduction.isShown());
        closeIntroduction.performClick();
        ListView list = activity.findViewById(R.id.chat_view_list);
        for (String text : new String[] {"Hello Bob", "Good luck"}) {
            ((EditText) activity.findViewById(R.id.chat_view_message)).setText(text);
            // Each message must be in the list before the next is sent, so the two rows keep their
            // order.
            activity.findViewById(R.id.chat_view_send).performClick();
            waitFor(() -> IntStream.range(0, list.getCount())
                    .anyMatch(i -> text.equals(((ChatPanelData) list.getItemAtPosition(i)).getChatMessage())));
        }
        // Lays the window out at 320x470 so the rows' tops and bottoms are those of that display.
        layOut(activity);
        List<String> inside = new ArrayList<>();
        // Only the list's children are on screen; the first visible position maps each child to
        // its item.
        for (int i = 0; i < list.getChildCount(); i++) {
            ChatPanelData panel = (ChatPanelData) list.getItemAtPosition(list.getFirstVisiblePosition() + i);
            // Counts the user's own messages whose row lies wholly within the list.
            if (panel.getChatPanelType() == ChatPanelType.YourChat && list.getChildAt(i).getTop() >= 0
                    && list.getChildAt(i).getBottom() <= list.getHeight()) {
                inside.add(panel.getChatMessage());
            }
        }
        // The message gives the list's height, so a failure shows how much room the rows had.
        assertEquals("rows inside the list of " + list.getHeight() + " px", List.of("Hello Bob", "Good luck"), inside);
        View keyboard = activity.findViewById(R.id.view_stickers_keyboard);
        assertFalse(keyboard.isShown());
        View stickers = activity.findViewById(R.id.button_sticker);
        assertTrue("the sticker button shows", stickers.isShown());
        stickers.performClick();
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS); // the fragment shows it 100 ms after the tap
        // Lays out again so the keyboard shown after the tap gets its size.
        layOut(activity);
        // A shown view that was given no height would still be invisible, so both are checked.
        assertTrue(keyboard.isShown() && keyboard.getHeight() > 0);
    }

    // Measures the whole window at exactly 320x470, the default display, and places it at the
    // origin.
    private static void layOut(Words2UXChatActivity activity) {
        View decor = activity.getWindow().getDecorView();
        decor.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(470, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 320, 470);
    }
}
