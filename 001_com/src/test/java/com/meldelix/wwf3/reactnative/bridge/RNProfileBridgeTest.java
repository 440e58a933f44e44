package com.meldelix.wwf3.reactnative.bridge;

import static org.junit.Assert.assertEquals;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReactApplicationContext;
import com.meldelix.words2.user.data.User;
import com.meldelix.wwf3.Words2Application;
import java.util.List;
import java.util.Map;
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

/** The user data JavaScript fetched (level, experience, coins) is kept on the native user (own sandbox: tests.md). */
@RunWith(RobolectricTestRunner.class)
@Config(application = Words2CIApplication.class,
        instrumentedPackages = {"com.meldelix.wwf3.Words2Application", "com.meldelix.wwf3.jni", "com.meldelix.words2.jni",
                "com.facebook.soloader", "com.meldelix.wwf3.reactnative.bridge.RNProfileBridge"},
        shadows = {GameEngineStandIn.class, ReactNativeLibrariesStandIn.class, PackageSignatureStandIn.class})
public class RNProfileBridgeTest {

    @BeforeClass
    public static void startServer() throws Exception {
        FirstScreen.startServer();
    }

    @AfterClass
    public static void stopServer() {
        FirstScreen.stopServer();
    }

    @Test
    public void theUserDataJavaScriptFetchedIsKeptOnTheNativeUser() throws Exception {
        ReactApplicationContext context = new ReactApplicationContext(RuntimeEnvironment.getApplication());
        // Logging in first puts a user in the user center for the fetched data to land on.
        new RNAuthBridge(context).handleUserLoginFromRN(42, "4242", "Ada", "token-1", 3600, null, null, "device-1",
                new RNAuthBridgeTest.AnyOutcome());

        // Wrapping the map in a one-element list and taking getMap(0) turns a Java Map into the
        // ReadableMap the bridge takes. The keys are "xp", "level", "coin" and an empty
        // "inventory_items".
        new RNProfileBridge(context).onFetchUserData(Arguments.fromList(List.of(Map.of("xp", 1200, "level", 5, "coin", 300, "inventory_items", Map.of()))).getMap(0));
        ShadowLooper.idleMainLooper();

        User user = Words2Application.getInstance().getUserCenter().getUser();
        // The values are compared as longs: "level" 5 becomes the level, "xp" 1200 the total XP,
        // and "coin" 300 the coins.
        assertEquals(5L, user.getLevel());
        assertEquals(1200L, user.getTotalXp());
        assertEquals(300L, user.getCoin());
    }
}
