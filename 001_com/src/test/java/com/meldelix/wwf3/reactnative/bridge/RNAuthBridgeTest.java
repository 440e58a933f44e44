package com.meldelix.wwf3.reactnative.bridge;

import static org.junit.Assert.assertEquals;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.meldelix.words2.user.data.User;
import com.meldelix.wwf3.Words2Application;
import org.robolectric.RuntimeEnvironment;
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
 * The login that the app's JavaScript completes (ZIS) is handed to the native side, which signs the
 * user in (own sandbox: tests.md).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Words2CIApplication.class,
        instrumentedPackages = {"com.meldelix.wwf3.Words2Application", "com.meldelix.wwf3.jni", "com.meldelix.words2.jni",
                "com.facebook.soloader", "com.meldelix.wwf3.reactnative.bridge.RNAuthBridge"},
        shadows = {GameEngineStandIn.class, ReactNativeLibrariesStandIn.class, PackageSignatureStandIn.class})
public class RNAuthBridgeTest {

    @BeforeClass
    public static void startServer() throws Exception {
        FirstScreen.startServer();
    }

    @AfterClass
    public static void stopServer() {
        FirstScreen.stopServer();
    }

    /** JavaScript's promise for the login: the user data fetch after it is not answered by the servers' stand-in. */
    public static final class AnyOutcome implements Promise {
        /**
         * Every method is empty, so neither the login's resolve nor a reject of the later fetch
         * can fail the test.
         */
        @Override public void resolve(Object value) { }
        @Override public void reject(String code, String message) { }
        @Override public void reject(String code, Throwable throwable) { }
        @Override public void reject(String code, String message, Throwable throwable) { }
        @Override public void reject(Throwable throwable) { }
    }

    @Test
    public void aLoginFromJavaScriptSignsTheUserInNatively() throws Exception {
        RNAuthBridge bridge = new RNAuthBridge(new ReactApplicationContext(RuntimeEnvironment.getApplication()));
        // The account id goes in as the string "4242" and comes back from the user as the long
        // 4242.
        bridge.handleUserLoginFromRN(42, "4242", "Ada", "token-1", 3600, null, null, "device-1", new AnyOutcome());

        // Read with no looper idle, so the sign-in must already have taken effect when
        // handleUserLoginFromRN returns.
        User user = Words2Application.getInstance().getUserCenter().getUser();
        assertEquals(42L, user.getUserId());
        assertEquals("Ada", user.getName());
        assertEquals(4242L, user.getMeldelixAccountId());
    }
}
