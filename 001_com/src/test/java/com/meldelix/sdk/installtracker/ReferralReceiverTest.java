package com.meldelix.sdk.installtracker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.robolectric.Shadows.shadowOf;
import android.os.Looper;

@RunWith(RobolectricTestRunner.class)
public class ReferralReceiverTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void storesTheReferrerOfAnInstallBroadcast() {
        // The referrer extra is stored exactly as sent.
        Intent intent = new Intent("com.android.vending.INSTALL_REFERRER").putExtra("referrer", "utm_source=friend");
        new ReferralReceiver().onReceive(context, intent);

        assertEquals("utm_source=friend", ReferralReceiver.getInstallReferrer(context));
        assertTrue(context.getSharedPreferences("InstallReferrer", Context.MODE_PRIVATE).getBoolean("referrer_received", false));
    }

    @Test
    public void theInstallBroadcastReachesTheStoreThroughTheManifestsDispatcher() {
        // Sent through the system rather than called directly, so this passes only if the manifest
        // routes the action to the store.
        context.sendBroadcast(new Intent("com.android.vending.INSTALL_REFERRER").putExtra("referrer", "utm_source=store"));
        // Broadcast delivery runs on the main looper.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("utm_source=store", ReferralReceiver.getInstallReferrer(context));
    }

    @Test
    public void aBroadcastWithoutReferrerIsMarkedButStoresNothing() {
        new ReferralReceiver().onReceive(context, new Intent("com.android.vending.INSTALL_REFERRER"));

        // Without the extra the referrer reads back empty, yet the broadcast still counts as
        // received.
        assertEquals("", ReferralReceiver.getInstallReferrer(context));
        assertTrue(context.getSharedPreferences("InstallReferrer", Context.MODE_PRIVATE).getBoolean("referrer_received", false));
    }
}
