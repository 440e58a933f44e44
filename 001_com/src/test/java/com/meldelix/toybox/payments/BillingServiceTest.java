package com.meldelix.toybox.payments;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.HandlerThread;
import java.lang.reflect.Field;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The manifest's billing service keeps the purchase check in force: a purchase notification whose
 * signature does not verify against the app's Google Play key is neither recorded nor confirmed to
 * the market (confirming would bind to the market's billing service).
 */
@RunWith(RobolectricTestRunner.class)
public class BillingServiceTest {

    @Test
    public void anUnverifiedPurchaseNotificationIsNeitherRecordedNorConfirmed() throws Exception {
        // The order fields are well formed, so only the signature check can reject this
        // notification.
        Intent notification = new Intent("com.android.vending.billing.PURCHASE_STATE_CHANGED")
                .putExtra("inapp_signed_data", "{\"orders\":[{\"notificationId\":\"n1\",\"productId\":\"coins_100\","
                        + "\"orderId\":\"o1\",\"purchaseState\":0,\"purchaseTime\":1}]}")
                .putExtra("inapp_signature", "bm90IGEgc2lnbmF0dXJl");
        // Delivers the intent as a first start would, with flags 0 and startId 1.
        Robolectric.buildService(BillingService.class, notification).create().startCommand(0, 1);

        // The service handles the notification on its static handler thread, and idling that
        // looper runs the handling before the checks.
        Field thread = BillingService.class.getDeclaredField("handlerThread");
        thread.setAccessible(true);
        shadowOf(((HandlerThread) thread.get(null)).getLooper()).idle();

        // The store's static list is read by reflection; it would hold a recorded purchase.
        Field purchases = PurchaseStore.class.getDeclaredField("purchases");
        purchases.setAccessible(true);
        assertTrue("nothing recorded", ((List<?>) purchases.get(null)).isEmpty());
        // A confirmation would bind to the market's billing service, so no bound connection shows
        // that none was sent.
        assertTrue("no confirmation sent", shadowOf(RuntimeEnvironment.getApplication()).getBoundServiceConnections().isEmpty());
    }
}
