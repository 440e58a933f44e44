/*
 * Receives the outcome of a purchase screening step and decides whether a real-money purchase goes
 * on to the manager's store front. A rejection queues a SCREEN_REJECTED tracking event and reports
 * PurchaseRejected to the manager's economy listener; an approval queues SCREEN_SUCCEEDED and
 * starts the store purchase. A screening error does not block the purchase: it queues
 * SCREEN_TIMED_OUT_OR_FAILED and still calls the store front. The transaction id and item set at
 * construction go into each tracking event.
 */
package com.meldelix.sdk.economy;

import android.app.Activity;

import com.meldelix.sdk.economy.listener.ScreenPurchaseListener;
import com.meldelix.sdk.economy.model.Item;
import com.meldelix.sdk.economy.model.PurchaseTrackingEvent;
import com.meldelix.sdk.economy.model.PurchaseTrackingEvent.PurchaseEventName;
import com.meldelix.sdk.economy.util.EconomyLog;
import com.meldelix.sdk.economy.util.EconomyTrackHelper;

import java.util.Map;

final class ScreenPurchaseCallback implements ScreenPurchaseListener
{
	final EconomyManager manager;

	final String transactionId;

	final Item item;

	final Activity activity;

	/**
	 * Extra purchase parameters, passed unchanged to the store front's purchase call.
	 */
	final Map purchaseParams;

	ScreenPurchaseCallback( EconomyManager m, String t, Item i, Activity a, Map params )
	{
		manager = m;
		transactionId = t;
		item = i;
		activity = a;
		purchaseParams = params;
	}

	@Override
	public final void onSuccess( boolean rejected )
	{
		// A rejection ends the flow here: the store front is not called, so the caller only sees
		// onPurchaseError for this item's SKU.
		if ( rejected )
		{
			EconomyLog.w( EconomyManager.TAG, "Screen purchase - REJECT!" );
			EconomyTrackHelper.logRealMoneyPurchaseScreenRejected();
			// tracking
			EconomyEventManager.getInstance().addToEventQueue(
					new PurchaseTrackingEvent( transactionId, PurchaseTrackingEvent.PurchaseEventName.SCREEN_REJECTED, null, "Screen Purchase was Rejected", item, 1, null ) );

			manager.economyListener.onPurchaseError( item.getSku(), EconomyErrorCode.PurchaseRejected,
					"Purchase was rejected by screening process" );
		}
		else
		{
			EconomyTrackHelper.LogRealMoneyPurchaseCallPaymentProcessor();
			// tracking
			EconomyEventManager.getInstance().addToEventQueue(
					new PurchaseTrackingEvent( transactionId, PurchaseTrackingEvent.PurchaseEventName.SCREEN_SUCCEEDED, null, null, item, 1, null ) );

			manager.storeFront.purchase( item, activity, purchaseParams, transactionId );
		}
	}

	@Override
	public final void onError(EconomyErrorCode errorCode, java.lang.String message)
	{
		EconomyLog.w( EconomyManager.TAG, "Screen purchase - Failure (Allow anyway!)" );
		EconomyTrackHelper.LogRealMoneyPurchaseCallPaymentProcessor();
		// tracking
		EconomyEventManager.getInstance().addToEventQueue(
				new PurchaseTrackingEvent( transactionId, PurchaseTrackingEvent.PurchaseEventName.SCREEN_TIMED_OUT_OR_FAILED, null, message, item, 1, null ) );
		EconomyEventManager.getInstance().addToEventQueue(
				new PurchaseTrackingEvent( transactionId, PurchaseTrackingEvent.PurchaseEventName.SCREEN_TIMED_OUT_OR_FAILED, null, message, item, 1, null ) );
		manager.storeFront.purchase(item, activity, purchaseParams, transactionId);
	}
}
