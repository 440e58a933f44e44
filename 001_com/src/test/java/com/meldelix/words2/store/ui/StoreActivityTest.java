package com.meldelix.words2.store.ui;

import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReactApplicationContext;
import com.meldelix.start.FirstScreen;
import com.meldelix.start.GameEngineStandIn;
import com.meldelix.start.PackageSignatureStandIn;
import com.meldelix.start.ReactNativeLibrariesStandIn;
import com.meldelix.words2.store.purchasedialog.PurchaseDialogView;
import com.meldelix.wwf2.free.R;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.wwf3.Words2CIApplication;
import com.meldelix.wwf3.Words3UXActivity;
import com.meldelix.wwf3.reactnative.bridge.RNAuthBridge;
import com.meldelix.wwf3.reactnative.bridge.RNAuthBridgeTest;
import com.meldelix.wwf3.reactnative.bridge.RNGameListBridge;
import com.meldelix.wwf3.store.ui.W3StoreFragment;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * The store opened from a game (the current game set, as the board sets it) shows the store
 * fragment that the app's fragment manager hands out, built through the component, and lists the
 * packages of the catalogue that the game's server serves (the economy, started by the game list, fetches it); Buy on one goes through the purchase
 * flow to the purchase dialog (own sandbox: tests.md).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Words2CIApplication.class,
        instrumentedPackages = {"com.meldelix.wwf3.Words2Application", "com.meldelix.wwf3.jni", "com.meldelix.words2.jni",
                "com.meldelix.words2.dependency.ui.BaseDependencyProtocol",
                "com.facebook.soloader", "com.meldelix.words2.store.ui"},
        shadows = {GameEngineStandIn.class, ReactNativeLibrariesStandIn.class, PackageSignatureStandIn.class})
public class StoreActivityTest {

    @BeforeClass
    public static void startServer() throws Exception {
        FirstScreen.startServer();
    }

    @AfterClass
    public static void stopServer() {
        FirstScreen.stopServer();
    }

    @Test
    @SuppressWarnings("unchecked")
    public void theStoreOfTheCurrentGameShowsTheStoreFragment() throws Exception {
        ReactApplicationContext context = new ReactApplicationContext(RuntimeEnvironment.getApplication());
        // Signs in as user 42, the creator and first user of game 7 below.
        new RNAuthBridge(context).handleUserLoginFromRN(42, "4242", "Ada", "token-1", 3600, null, null, "device-1",
                new RNAuthBridgeTest.AnyOutcome());
        new RNGameListBridge(context).handleResyncGamesResponse(Arguments.fromList(List.of(Map.of("id", 7,
                "created_at", "2026-12-13T09:00:00Z", "created_by_user_id", 42, "game_data", Map.of(),
                "users", List.of(Map.of("id", 42, "name", "Ada"), Map.of("id", 77, "name", "Bob"))))), true);
        ShadowLooper.idleMainLooper();
        com.meldelix.words2.game.domain.GameCenter gameCenter = Words2Application.getInstance().getGameCenter();
        // The current game is set asynchronously; polls up to 300 × 100 ms, 30 s, for it.
        gameCenter.setCurrentGame(7, null);
        for (int wait = 0; wait < 300 && !gameCenter.hasCurrentGame(); wait++) {
            Thread.sleep(100);
        }
        // Runs whatever the selection posted to the main thread.
        ShadowLooper.idleMainLooper();
        assertTrue(gameCenter.hasCurrentGame());

        // The game list starts the economy.
        Robolectric.buildActivity(Words3UXActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), Words3UXActivity.class)).setup();

        // Built only after the current game is set and the economy has started.
        StoreActivity activity = Robolectric.buildActivity(StoreActivity.class).setup().get();

        // Cast to StoreFragment to reach its storeAdapter and mStoreRecyclerView fields.
        StoreFragment store = (StoreFragment) activity.getSupportFragmentManager().findFragmentById(android.R.id.content);
        assertTrue(store instanceof W3StoreFragment);
        // Laid out here row by row at a phone's size, whatever height the layout leaves the list.
        List<String> costs = new ArrayList<>();
        View buy = null;
        // Up to 300 rounds of 100 ms, until at least two costs are read in one pass.
        for (int wait = 0; wait < 300 && costs.size() < 2; wait++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
            // Cleared each round so costs hold a single pass over the rows.
            costs.clear();
            for (int row = 0; row < store.storeAdapter.getItemCount(); row++) {
                // Scrolls to each row and lays out at 480x800, so the row is bound; an unbound row
                // gives a null cell and is skipped.
                store.mStoreRecyclerView.scrollToPosition(row);
                store.mStoreRecyclerView.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
                store.mStoreRecyclerView.layout(0, 0, 480, 800);
                View cell = store.mStoreRecyclerView.getLayoutManager().findViewByPosition(row);
                TextView cost = cell == null ? null : cell.findViewById(R.id.store_item_currency_textview);
                if (cost != null) {
                    costs.add(cost.getText().toString());
                    // Keeps the last row that had a cost; once the assert below passes, a cost was
                    // read and buy is set.
                    buy = cell.findViewById(R.id.store_item_container);
                }
            }
        }
        // The catalogue served must include packages costing 100 and 250.
        assertTrue(costs.contains("100") && costs.contains("250"));

        buy.performClick();
        // Waits up to 30 s for the confirmation dialog.
        for (int wait = 0; wait < 300 && ShadowDialog.getLatestDialog() == null; wait++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
        }
        // Found by its text, so it depends on the store_purchase_confirmation_buy string.
        findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(),
                activity.getString(R.string.store_purchase_confirmation_buy)).performClick();
        ShadowLooper.idleMainLooper();
        // Checks every shown dialog, since the purchase dialog need not be the latest.
        assertTrue(ShadowDialog.getShownDialogs().stream().anyMatch(dialog -> dialog instanceof PurchaseDialogView));
    }

    // Depth-first search for the first TextView whose text equals the given text; contentEquals
    // also matches styled CharSequences. Null when none matches.
    private static View findText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = findText(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
