package com.meldelix.wwf3.creategame.ui;

import static com.meldelix.start.CreateGameTaps.play;
import static com.meldelix.start.CreateGameTaps.playOnTheBoard;
import static com.meldelix.start.CreateGameTaps.row;
import static com.meldelix.start.CreateGameTaps.tapRow;
import static com.meldelix.start.SignedInUser.signUp;
import static com.meldelix.start.SignedInUser.waitFor;
import static com.meldelix.words2.ui.settings.Words2UXSettingsActivityTest.assertRowsInsideAndButtonsApart;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.meldelix.start.SignedInUser.Outcome;
import com.meldelix.start.FirstScreen;
import com.meldelix.start.GameEngineStandIn;
import com.meldelix.start.PackageSignatureStandIn;
import com.meldelix.start.ReactNativeLibrariesStandIn;
import com.meldelix.words2.base.appmodel.AppModelCallback;
import com.meldelix.words2.base.appmodel.AppModelErrorCode;
import com.meldelix.words2.chat.ui.ChatPanelData;
import com.meldelix.words2.chat.ui.ChatPanelType;
import com.meldelix.words2.chat.ui.Words2UXChatActivity;
import com.meldelix.words2.game.data.Game;
import com.meldelix.words2.game.data.GameDisplayState;
import com.meldelix.words2.game.data.GameCreateType;
import com.meldelix.words2.game.data.GameLanguage;
import com.meldelix.words2.localization.domain.LocalizationManager;
import com.meldelix.words2.user.data.User;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.W3ComponentProvider;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.wwf3.Words2CIApplication;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * The W3 create game screen hosts its create game fragment, built through the component; its rows give a
 * signed-up user a solo game, a smart match and a game against a user found by name through the servers'
 * stand-in, whose chat keeps the messages sent (own sandbox: tests.md).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Words2CIApplication.class,
        instrumentedPackages = {"com.meldelix.wwf3.Words2Application", "com.meldelix.wwf3.jni", "com.meldelix.words2.jni",
                "com.facebook.soloader", "com.meldelix.wwf3.creategame.ui"},
        shadows = {GameEngineStandIn.class, ReactNativeLibrariesStandIn.class, PackageSignatureStandIn.class})
public class W3CreateGameActivityTest {

    @BeforeClass
    public static void startServer() throws Exception {
        FirstScreen.startServer();
    }

    @AfterClass
    public static void stopServer() {
        FirstScreen.stopServer();
    }

    /**
     * At a phone's size the list shows its rows one below the other (a match_parent row took the whole list), with
     * no button over another. Its own sandbox (one more instrumented package): the application starts once a sandbox.
     */
    @Test
    @Config(instrumentedPackages = "com.meldelix.words2.ui.settings")
    public void theWaysToStartAGameShowInsideTheListWithNoButtonOverAnother() throws Exception {
        // An empty name: a user with only an e-mail is enough for the list of ways.
        signUp("maker@example.org", "");
        W3CreateGameActivity activity = Robolectric.buildActivity(W3CreateGameActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.create_recycler_view);
        // At least four rows must be there before the layout check, which covers the first four.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() >= 4);
        assertRowsInsideAndButtonsApart(activity, R.id.create_recycler_view, 4);

        // The username row's dialog, laid out at 90% of the display's width: its title, then the name field,
        // then Play; Cancel and Play are the only buttons that it shows.
        tapRow(activity, R.string.create_username);
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // 288 wide exactly is 90% of a 320-wide display. 470 is only an upper bound, so the dialog
        // keeps its natural height.
        dialog.measure(View.MeasureSpec.makeMeasureSpec(288, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(470, View.MeasureSpec.AT_MOST));
        // Laid out at its measured size, so the visible rects below hold real positions.
        dialog.layout(0, 0, dialog.getMeasuredWidth(), dialog.getMeasuredHeight());
        assertTrue(top(dialog, R.id.textview_confirmation_dialog_title) < top(dialog, R.id.edittext_confirmation_dialog_input));
        assertTrue(top(dialog, R.id.edittext_confirmation_dialog_input) < top(dialog, R.id.button_confirmation_dialog_positive));
        List<Integer> buttons = new ArrayList<>();
        // A stack-based walk over the whole dialog tree.
        Deque<View> views = new ArrayDeque<>(List.of(dialog));
        while (!views.isEmpty()) {
            View view = views.pop();
            // Only buttons that are shown and have visible area count. Ones present in the layout
            // but hidden are ignored.
            if (view instanceof Button && view.isShown() && view.getGlobalVisibleRect(new Rect())) {
                buttons.add(view.getId());
            }
            for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
                views.push(((ViewGroup) view).getChildAt(i));
            }
        }
        // The set names which buttons show. The size check catches either one appearing twice or
        // any third button.
        assertEquals(Set.of(R.id.button_confirmation_dialog_negative, R.id.button_confirmation_dialog_positive),
                new HashSet<>(buttons));
        assertEquals(2, buttons.size());
    }

    // Top edge, in window coordinates, of the view with this id. The assertion fails if the view
    // has no visible area.
    private static int top(View dialog, int id) {
        Rect shown = new Rect();
        assertTrue(dialog.findViewById(id).getGlobalVisibleRect(shown));
        return shown.top;
    }

    /**
     * A second user signs up first (with a name), then the user; the username search's lookup finds the
     * second user by name. The second user's smart match waits; then the user's rows, each through its
     * dialogs (language grid, Play), give a solo game against the computer, a smart match against the
     * waiting second user and a game against the second user found by name, each stored and handed to
     * the board; two chat messages sent in the last game are there when the chat is opened again.
     */
    @Test
    public void theRowsGiveSoloSmartMatchAndByNameGamesWhoseChatKeepsTheMessages() throws Exception {
        // Ann signs up first and with a name, so the by-name search can find her and her smart
        // match is waiting when the second user plays.
        signUp("ann@example.org", "wordsmith_ann");
        long ann = Words2Application.getInstance().getUserCenter().getUser().getUserId();
        // The same intent, flags included, opens both create screens below.
        Intent opened = new Intent(Words2Application.getInstance(), W3CreateGameActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        tapRow(Robolectric.buildActivity(W3CreateGameActivity.class, opened).setup().get(), R.string.create_smart_match);
        play();
        // Ann's smart match must be stored as matchmaking before she logs out, so the second
        // user's smart match pairs with it.
        waitFor(() -> Words2Application.getInstance().getGameCenter().getGames(false, GameDisplayState.MATCHMAKING).size() == 1);
        Outcome<Void> loggedOut = new Outcome<>();
        Words2Application.getInstance().getUserCenter().logout(loggedOut);
        waitFor(() -> loggedOut.done);
        signUp("reader@example.org", "");
        W3CreateGameActivity activity = Robolectric.buildActivity(W3CreateGameActivity.class, opened).setup().get();
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.fragment) instanceof W3CreateFragment);

        // The list of ways to start a game gets the screen's height that the placeholders above it leave.
        RecyclerView list = activity.findViewById(R.id.create_recycler_view);
        // The rows are looked up only once the list has a height.
        waitFor(() -> list.getHeight() > 0);

        // The friends row (an icon and a title) shows its title once the list lays it out.
        assertNotNull(row(list, activity.getString(R.string.gamelist_friends_button_friends)));

        tapRow(activity, R.string.create_title_solo_mode);
        // Each playOnTheBoard goes through the row's dialogs and returns the stored game handed to
        // the board.
        assertTrue(playOnTheBoard(activity).isSoloPlay());
        tapRow(activity, R.string.create_smart_match);
        // The smart match pairs with Ann's waiting game, so Ann is the opponent.
        assertEquals(ann, playOnTheBoard(activity).getOpponentId());
        tapRow(activity, R.string.create_username);
        Dialog search = ShadowDialog.getLatestDialog();
        ((EditText) search.findViewById(R.id.edittext_confirmation_dialog_input)).setText("wordsmith_ann");
        search.findViewById(R.id.button_confirmation_dialog_positive).performClick();
        Game created = playOnTheBoard(activity);
        assertEquals(ann, created.getOpponentId());

        // The chat is opened with the game's id and opponent under the extras it reads.
        Intent chat = new Intent(activity, Words2UXChatActivity.class).putExtra("CHAT_GAME_ID", created.getGameId())
                .putExtra("CHAT_OPPONENT_ID", created.getOpponentId());
        Words2UXChatActivity first = Robolectric.buildActivity(Words2UXChatActivity.class, chat).setup().get();
        for (String text : new String[] {"Hello Ann", "Good luck"}) {
            ((EditText) first.findViewById(R.id.chat_view_message)).setText(text);
            first.findViewById(R.id.chat_view_send).performClick();
            // Each message is waited for before the next is sent, so they are kept in the order
            // sent.
            waitFor(() -> sent(first).contains(text));
        }
        // Finished before reopening, so the second chat screen has to load the messages again.
        first.finish();

        Words2UXChatActivity again = Robolectric.buildActivity(Words2UXChatActivity.class, chat).setup().get();
        // A new chat screen reads the messages back. Both must be there, in the order sent.
        waitFor(() -> sent(again).size() == 2);
        assertEquals(List.of("Hello Ann", "Good luck"), sent(again));
    }

    // Texts of the YourChat panels in list order. The list is empty while the chat list has no
    // adapter.
    private static List<String> sent(Words2UXChatActivity chat) {
        List<String> texts = new ArrayList<>();
        ListAdapter list = ((ListView) chat.findViewById(R.id.chat_view_list)).getAdapter();
        for (int i = 0; list != null && i < list.getCount(); i++) {
            ChatPanelData panel = (ChatPanelData) list.getItem(i);
            if (panel.getChatPanelType() == ChatPanelType.YourChat) {
                texts.add(panel.getChatMessage());
            }
        }
        return texts;
    }
}
