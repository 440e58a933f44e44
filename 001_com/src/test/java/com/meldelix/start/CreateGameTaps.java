package com.meldelix.start;

import static com.meldelix.start.SignedInUser.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.meldelix.words2.game.data.Game;
import com.meldelix.words2.localization.ui.LocalizationGridDialog;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.wwf3.Words3UXActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** Taps that a user makes on the create-game screens' rows and their language dialog. */
public final class CreateGameTaps {

    /**
     * Holds only static helpers and is never instantiated.
     */
    private CreateGameTaps() {
    }

    /** The row with that title once the list lays it out (at a phone's size, row by row), or null. */
    public static View row(RecyclerView list, String title) throws Exception {
        // Up to 300 rounds with a 100 ms sleep each, about 30 s plus layout time, for the adapter
        // to receive its rows.
        for (int wait = 0; wait < 300; wait++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
            // The item count is read again on each pass, so rows added while the helper waits are
            // still visited.
            for (int row = 0; row < list.getAdapter().getItemCount(); row++) {
                // A RecyclerView creates child views only for rows inside its bounds, so each row
                // is scrolled to and laid out in a 480 by 800 frame before the children are
                // searched.
                list.scrollToPosition(row);
                list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
                list.layout(0, 0, 480, 800);
                for (int i = 0; i < list.getChildCount(); i++) {
                    // Rows without a title view give null, which the instanceof check skips.
                    View shown = list.getChildAt(i).findViewById(R.id.cell_title_text);
                    if (shown instanceof TextView && title.contentEquals(((TextView) shown).getText())) {
                        return list.getChildAt(i);
                    }
                }
            }
        }
        // Returned once the wait runs out; tapRow uses the result directly, so a missing row ends
        // the test there with an exception.
        return null;
    }

    /** Taps the row with that title on the screen's create-game list, and lets the frame pass (taps are debounced). */
    public static void tapRow(Activity screen, int title) throws Exception {
        RecyclerView list = screen.findViewById(R.id.create_recycler_view);
        row(list, screen.getString(title)).findViewById(R.id.cell_click_viewgroup).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Taps Play in the language dialog once it shows. */
    public static void play() throws Exception {
        waitFor(() -> LocalizationGridDialog.dialogShowing);
        ShadowDialog.getLatestDialog().findViewById(R.id.button_confirmation_dialog_positive).performClick();
    }

    /** Taps Play in the language dialog; the game that the board is then started with, as stored. */
    public static Game playOnTheBoard(Activity screen) throws Exception {
        play();
        // The board may be started from posted work, so the helper waits until an intent is
        // recorded; peek leaves it for getNextStartedActivity below.
        waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null);
        Intent board = shadowOf(screen).getNextStartedActivity();
        assertEquals(Words3UXActivity.class.getName(), board.getComponent().getClassName());
        // The default of 0 applies when the intent carries no GAME_ID extra.
        return Words2Application.getInstance().getGameCenter().getGame(board.getLongExtra("GAME_ID", 0));
    }
}
