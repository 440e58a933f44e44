/*
 * Builds W2RNPackage's native modules against a fresh ReactApplicationContext and checks how many
 * there are. It then finds the RNInventoryBridge and feeds it a fetch result shaped as a map: an
 * empty claimable_items array and an inventory_items map with one ULTIMATE_POWER_PACK entry of 3
 * uses. It waits until the app's inventory manager reports that item and checks its quantity is 3.
 * The class runs with Words2CIApplication and the shadows listed in its Config, against the server
 * FirstScreen keeps up for the whole class.
 */
package com.meldelix.words2.reactnative;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.WritableMap;
import com.meldelix.start.FirstScreen;
import com.meldelix.start.GameEngineStandIn;
import com.meldelix.start.PackageSignatureStandIn;
import com.meldelix.start.ReactNativeLibrariesStandIn;
import com.meldelix.start.SignedInUser;
import com.meldelix.words2.inventory.data.InventoryItemType;
import com.meldelix.words2.reactnative.bridge.RNInventoryBridge;
import com.meldelix.wwf3.Words2CIApplication;
import com.meldelix.wwf3.Words3Application;
import java.util.List;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The package that RNHelper registers builds every bridge the app's JavaScript calls, and the inventory
 * bridge's fetch stores the items JavaScript hands it (own sandbox: tests.md).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Words2CIApplication.class,
        instrumentedPackages = {"com.meldelix.wwf3.Words2Application", "com.meldelix.wwf3.jni", "com.meldelix.words2.jni",
                "com.facebook.soloader", "com.meldelix.words2.reactnative.W2RNPackage"},
        shadows = {GameEngineStandIn.class, ReactNativeLibrariesStandIn.class, PackageSignatureStandIn.class})
public class W2RNPackageTest {

    @BeforeClass
    public static void startServer() throws Exception {
        FirstScreen.startServer();
    }

    @AfterClass
    public static void stopServer() {
        FirstScreen.stopServer();
    }

    @Test
    public void buildsEveryBridgeAndTheInventoryFetchIsStored() throws Exception {
        ReactApplicationContext context = new ReactApplicationContext(RuntimeEnvironment.getApplication());
        List<NativeModule> modules = new W2RNPackage().createNativeModules(context);
        // Runs work the modules posted to the main looper while being built, before they are
        // counted.
        shadowOf(Looper.getMainLooper()).idle();
        // Adding a bridge to the package, or dropping one, changes this count.
        assertEquals(42, modules.size());

        // Stays null if no module is an RNInventoryBridge, and then onFetchInventory throws a
        // NullPointerException.
        RNInventoryBridge inventory = null;
        for (NativeModule module : modules) {
            if (module instanceof RNInventoryBridge) inventory = (RNInventoryBridge) module;
        }
        WritableMap uses = Arguments.createMap();
        uses.putInt("uses", 3);
        WritableMap items = Arguments.createMap();
        // The item map is keyed by the item type's getKey value and holds a nested map with its
        // uses.
        items.putMap(InventoryItemType.ULTIMATE_POWER_PACK.getKey(), uses);
        WritableMap fetched = Arguments.createMap();
        fetched.putArray("claimable_items", Arguments.createArray());
        fetched.putMap("inventory_items", items);
        inventory.onFetchInventory(fetched);
        // Drains the main looper so any posted part of the fetch handling runs before the wait
        // starts.
        shadowOf(Looper.getMainLooper()).idle();
        // The repository stores the items on the executor scheduler, so the test waits for the write.
        SignedInUser.waitFor(() -> Words3Application.getInstance().getWords3DxComponent().provideInventoryManager()
                .hasItem(InventoryItemType.ULTIMATE_POWER_PACK));

        assertTrue(Words3Application.getInstance().getWords3DxComponent().provideInventoryManager()
                .hasItem(InventoryItemType.ULTIMATE_POWER_PACK));
        assertEquals(3, Words3Application.getInstance().getWords3DxComponent().provideInventoryManager()
                .getInventoryItem(InventoryItemType.ULTIMATE_POWER_PACK).quantity());
    }
}
