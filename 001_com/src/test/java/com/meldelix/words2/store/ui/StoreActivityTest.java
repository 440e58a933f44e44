package com.meldelix.words2.store.ui;

import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReactApplicationContext;
import com.google.gson.reflect.TypeToken;
import com.meldelix.start.FirstScreen;
import com.meldelix.start.GameEngineStandIn;
import com.meldelix.start.PackageSignatureStandIn;
import com.meldelix.start.ReactNativeLibrariesStandIn;
import com.meldelix.words2.economy.data.EconomyRepository;
import com.meldelix.words2.economy.data.PackageEntity;
import com.meldelix.words2.economy.domain.EconomyManager;
import com.meldelix.words2.economy.domain.Package;
import com.meldelix.words2.economy.domain.PackageMapper;
import com.meldelix.words2.store.purchasedialog.PurchaseDialogView;
import com.meldelix.wwf2.free.R;
import com.meldelix.wwf3.W2ComponentProvider;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.wwf3.Words2CIApplication;
import com.meldelix.wwf3.Words3UXActivity;
import com.meldelix.wwf3.reactnative.bridge.RNAuthBridge;
import com.meldelix.wwf3.reactnative.bridge.RNAuthBridgeTest;
import com.meldelix.wwf3.reactnative.bridge.RNGameListBridge;
import com.meldelix.wwf3.store.ui.W3StoreFragment;
import java.lang.reflect.Field;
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
 * packages that the economy (started by the game list) holds; Buy on one goes through the purchase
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
        new RNAuthBridge(context).handleUserLoginFromRN(42, "4242", "Ada", "token-1", 3600, null, null, "device-1",
                new RNAuthBridgeTest.AnyOutcome());
        new RNGameListBridge(context).handleResyncGamesResponse(Arguments.fromList(List.of(Map.of("id", 7,
                "created_at", "2026-12-13T09:00:00Z", "created_by_user_id", 42, "game_data", Map.of(),
                "users", List.of(Map.of("id", 42, "name", "Ada"), Map.of("id", 77, "name", "Bob"))))), true);
        ShadowLooper.idleMainLooper();
        com.meldelix.words2.game.domain.GameCenter gameCenter = Words2Application.getInstance().getGameCenter();
        gameCenter.setCurrentGame(7, null);
        for (int wait = 0; wait < 300 && !gameCenter.hasCurrentGame(); wait++) {
            Thread.sleep(100);
        }
        ShadowLooper.idleMainLooper();
        assertTrue(gameCenter.hasCurrentGame());

        // Two packages in the economy's repository, in the shape that GET /gwf/packages sends.
        String packages = "[{\"coin_cost\":100,\"is_new\":false,\"on_sale\":false,\"package_name\":\"Hindsight x3\","
                + "\"package_identifier\":\"hindsight_3\",\"store_tab\":\"tab_1\",\"store_subtab\":\"tab_1_tab_sub_1\","
                + "\"store_priority\":1,\"package_products\":[{\"product_identifier\":\"hindsight_product\",\"quantity\":3,"
                + "\"product_type\":\"consumable\"}]},{\"coin_cost\":250,\"is_new\":true,\"on_sale\":false,"
                + "\"package_name\":\"Hindsight x10\",\"package_identifier\":\"hindsight_10\",\"store_tab\":\"tab_1\","
                + "\"store_subtab\":\"tab_1_tab_sub_1\",\"store_priority\":2,\"package_products\":[{\"product_identifier\":"
                + "\"hindsight_product\",\"quantity\":10,\"product_type\":\"consumable\"}]}]";
        List<PackageEntity> entities = W2ComponentProvider.get().provideWFGson().fromJson(packages,
                new TypeToken<List<PackageEntity>>() { }.getType());
        EconomyRepository repository = (EconomyRepository) field(W2ComponentProvider.get().provideEconomyManager(),
                EconomyManager.class, "economyRepository");
        PackageMapper mapper = (PackageMapper) field(repository, EconomyRepository.class, "packageMapper");
        ((List<Package>) field(repository, EconomyRepository.class, "cachedPackages")).addAll(mapper.transform(entities));
        Field fetched = EconomyRepository.class.getDeclaredField("lastFetchTimestamp");
        fetched.setAccessible(true);
        fetched.setLong(repository, SystemClock.elapsedRealtime());
        // The game list starts the economy.
        Robolectric.buildActivity(Words3UXActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), Words3UXActivity.class)).setup();

        StoreActivity activity = Robolectric.buildActivity(StoreActivity.class).setup().get();

        StoreFragment store = (StoreFragment) activity.getSupportFragmentManager().findFragmentById(android.R.id.content);
        assertTrue(store instanceof W3StoreFragment);
        // Laid out here row by row at a phone's size, whatever height the layout leaves the list.
        List<String> costs = new ArrayList<>();
        View buy = null;
        for (int wait = 0; wait < 300 && costs.size() < 2; wait++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
            costs.clear();
            for (int row = 0; row < store.storeAdapter.getItemCount(); row++) {
                store.mStoreRecyclerView.scrollToPosition(row);
                store.mStoreRecyclerView.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
                store.mStoreRecyclerView.layout(0, 0, 480, 800);
                View cell = store.mStoreRecyclerView.getLayoutManager().findViewByPosition(row);
                TextView cost = cell == null ? null : cell.findViewById(R.id.store_item_currency_textview);
                if (cost != null) {
                    costs.add(cost.getText().toString());
                    buy = cell.findViewById(R.id.store_item_container);
                }
            }
        }
        assertTrue(costs.contains("100") && costs.contains("250"));

        buy.performClick();
        for (int wait = 0; wait < 300 && ShadowDialog.getLatestDialog() == null; wait++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
        }
        findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(),
                activity.getString(R.string.store_purchase_confirmation_buy)).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(ShadowDialog.getShownDialogs().stream().anyMatch(dialog -> dialog instanceof PurchaseDialogView));
    }

    private static Object field(Object owner, Class<?> type, String name) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }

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
