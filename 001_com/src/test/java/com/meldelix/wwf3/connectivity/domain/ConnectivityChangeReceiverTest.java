package com.meldelix.wwf3.connectivity.domain;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import com.meldelix.wwf3.Words2Application;
import java.util.concurrent.TimeUnit;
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
 * The connectivity broadcast reaches the receiver the Application registers, and the app's
 * connectivity manager then tells its listeners the network is gone (own sandbox: tests.md).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Words2CIApplication.class,
        instrumentedPackages = {"com.meldelix.wwf3.Words2Application", "com.meldelix.wwf3.jni", "com.meldelix.words2.jni",
                "com.facebook.soloader", "com.meldelix.wwf3.connectivity.domain"},
        shadows = {GameEngineStandIn.class, ReactNativeLibrariesStandIn.class, PackageSignatureStandIn.class})
public class ConnectivityChangeReceiverTest {

    @BeforeClass
    public static void startServer() throws Exception {
        FirstScreen.startServer();
    }

    @AfterClass
    public static void stopServer() {
        FirstScreen.stopServer();
    }

    @Test
    public void losingTheNetworkIsToldToTheAppsConnectivityListeners() {
        Context context = RuntimeEnvironment.getApplication();
        Words2ConnectivityManager connectivity = Words2Application.getInstance().getConnectivityManager();
        // Starts false, so only an onDisconnected call can make the last assertion pass.
        boolean[] disconnected = {false};
        Words2ConnectivityManager.ConnectionChangedListener listener = new Words2ConnectivityManager.ConnectionChangedListener() {
            @Override public void onConnected() { disconnected[0] = false; }
            @Override public void onDisconnected() { disconnected[0] = true; }
        };
        connectivity.addConnectivityListener(listener, false);

        // With no active network, the receiver has to report the connection gone.
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        // Sent by action only, with no component, so it reaches only a receiver registered for
        // that action, such as the one the Application registers.
        context.sendBroadcast(new Intent("android.net.conn.CONNECTIVITY_CHANGE"));
        // Two seconds of main-looper time, so that delivery and the manager's handling, even if
        // delayed within that window, both run before the checks.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);

        assertFalse(connectivity.isConnected());
        assertTrue(disconnected[0]);
    }
}
