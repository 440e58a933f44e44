package com.meldelix.wwf3.reactnative;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;
import com.facebook.react.bridge.ReactApplicationContext;
import com.meldelix.wwf3.reactnative.bridge.RNAppLoadIdTest;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * No custom Application or server: the bridge needs only a context and the notification manager.
 */
@RunWith(RobolectricTestRunner.class)
public class RNNotificationBridgeTest {

    @Test
    public void reportsWhetherTheUserAllowsNotifications() {
        Context context = RuntimeEnvironment.getApplication();
        RNNotificationBridge bridge = new RNNotificationBridge(new ReactApplicationContext(context));
        NotificationManager notifications = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        // The setting is changed on the same manager the bridge reads. A fresh promise for each
        // call keeps the first result from hiding a missing second one.
        shadowOf(notifications).setNotificationsEnabled(true);
        RNAppLoadIdTest.ResolvedPromise allowed = new RNAppLoadIdTest.ResolvedPromise();
        bridge.fetchAuthorizationStatus(allowed);
        assertEquals("Authorized", allowed.value);

        shadowOf(notifications).setNotificationsEnabled(false);
        RNAppLoadIdTest.ResolvedPromise denied = new RNAppLoadIdTest.ResolvedPromise();
        bridge.fetchAuthorizationStatus(denied);
        assertEquals("Denied", denied.value);
    }
}
