/*
 * Checks under Robolectric that Events.INSTANCE turns system broadcasts into listener calls. After
 * registerReceiver, a connectivity change, a media mount and a media eject reach a listener as
 * NETWORK_AVAILABLE=true, EXTERNAL_STORAGE_AVAILABLE=true and EXTERNAL_STORAGE_AVAILABLE=false, in
 * the order sent. The second test has one listener remove itself during delivery and checks that
 * the next listener still gets the event. tearDown unregisters the receiver and drops all
 * listeners, so the singleton's state does not carry into the next test.
 */
package com.meldelix.sdk;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class EventsTest {

    private final Application application = RuntimeEnvironment.getApplication();

    @After
    public void tearDown() {
        Events.INSTANCE.unregisterReceiver(application);
        Events.INSTANCE.removeAllListeners();
    }

    @Test
    public void networkAndStorageBroadcastsReachTheListenersWithoutTheNativeBridge() {
        final List<String> received = new ArrayList<>();
        Events.INSTANCE.addListener((type, data) -> received.add(type + "=" + data));
        Events.INSTANCE.registerReceiver(application);

        application.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        application.sendBroadcast(new Intent(Intent.ACTION_MEDIA_MOUNTED, Uri.parse("file:///sdcard")));
        application.sendBroadcast(new Intent(Intent.ACTION_MEDIA_EJECT, Uri.parse("file:///sdcard")));
        // Broadcasts are delivered on the main looper; idling it runs all three deliveries before
        // the assertion.
        ShadowLooper.idleMainLooper();

        assertEquals(List.of("NETWORK_AVAILABLE=true", "EXTERNAL_STORAGE_AVAILABLE=true", "EXTERNAL_STORAGE_AVAILABLE=false"), received);
    }

    @Test
    public void aListenerThatLeavesOnTheNetworkEventDoesNotKeepItFromTheNextListener() {
        final List<String> received = new ArrayList<>();
        Events.INSTANCE.addListener(new EventListener() {
            @Override
            public void onEventReceived(Events.EventType type, Object data) {
                // Removing itself while the listeners are being walked is the case under test.
                Events.INSTANCE.removeListener(this);
            }
        });
        Events.INSTANCE.addListener((type, data) -> received.add(type + "=" + data));
        Events.INSTANCE.registerReceiver(application);

        application.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        ShadowLooper.idleMainLooper();

        assertEquals(List.of("NETWORK_AVAILABLE=true"), received);
    }
}
