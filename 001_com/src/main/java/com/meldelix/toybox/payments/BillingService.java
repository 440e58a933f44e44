/*
 * Handles in-app billing work as a started service. onStartCommand wraps each intent with its
 * flags and start id in a message for a handler on a background HandlerThread. handleIntent
 * dispatches on the intent action to confirm notifications, fetch purchase information, record
 * purchases reported by the Market billing service, or settle a request's response code. Queued
 * PendingRequests run in FIFO order in onServiceConnected once the binding connects. The bound
 * interface and request tables are static and are reached through static accessors.
 */
package com.meldelix.toybox.payments;

import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Message;

import com.android.vending.billing.IMarketBillingService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;

public class BillingService extends Service implements ServiceConnection
{
  private static final String TAG;
  /**
   * Set when the binding connects and cleared on disconnect; null means not bound.
   */
  private static IMarketBillingService billingService;
  private static Handler handler;
  private static HandlerThread handlerThread;
  /**
   * The head is removed only after it executes successfully.
   */
  private static LinkedList<PendingRequest> pendingRequests;
  /**
   * Keyed by request id; a RESPONSE_CODE intent removes its entry.
   */
  private static HashMap<Long, PendingRequest> requestsById;

  public static IMarketBillingService getBillingService() {
    return BillingService.billingService;
  }

  public static IMarketBillingService clearBillingService(final IMarketBillingService billingService) {
    return BillingService.billingService = null;
  }

  public static String getTag() {
    return BillingService.TAG;
  }
  
  public static HashMap<Long, PendingRequest> getRequestsById() {
    return BillingService.requestsById;
  }
  
  public static LinkedList<PendingRequest> getPendingRequests() {
    return BillingService.pendingRequests;
  }
  
  /**
   * A public entry to the private bind method for callers outside this class.
   */
  public static boolean tryBind(final BillingService billingService) {
    return billingService.bindToMarketService();
  }
  
  public IBinder onBind(final Intent intent) {
    return null;
  }
  
  public void onCreate() {
    // Priority 10 is the background thread priority.
    BillingService.handlerThread = new HandlerThread("BillingService", 10);
    BillingService.handlerThread.start();
    BillingService.handler = new ServiceHandler(this, BillingService.handlerThread.getLooper());
  }
  
  public void onDestroy() {
    BillingService.handlerThread.quit();
  }
  
  public int onStartCommand(final Intent intent, final int flags, final int startId) {
    final Message message = new Message();
    message.obj = intent;
    message.arg1 = flags;
    message.arg2 = startId;
    BillingService.handler.sendMessage(message);
    // START_STICKY lets the system restart the service with a null intent, which handleIntent
    // ignores.
    return Service.START_STICKY;
  }
  
  public final void handleIntent(final Intent intent, final int startId) {
    if (intent != null) {
      final String action = intent.getAction();
      if ("com.meldelix.toybox.billing.CONFIRM_NOTIFICATION".equals(action)) {
        this.confirmNotifications(startId, intent.getStringArrayExtra("notification_id"));
      }
      else if ("com.meldelix.toybox.billing.GET_PURCHASE_INFORMATION".equals(action)) {
        final String[] notificationIds = { intent.getStringExtra("notification_id") };
        new PurchaseInfoRequest(this, startId, notificationIds).run();
      }
      else if ("com.android.vending.billing.PURCHASE_STATE_CHANGED".equals(action)) {
        final String stringExtra = intent.getStringExtra("inapp_signed_data");
        final String stringExtra2 = intent.getStringExtra("inapp_signature");
        // A null result means nothing is recorded or confirmed.
        final ArrayList<PurchaseData> purchases = PurchaseParser.parse(this.getBaseContext(), stringExtra, stringExtra2);
        if (purchases != null) {
          final ArrayList<String> list = new ArrayList<String>();
          final Iterator<PurchaseData> iterator = purchases.iterator();
          while (iterator.hasNext()) {
            final PurchaseData purchaseData = iterator.next();
            // Purchases without a notification id are still recorded, but they are not confirmed.
            if (purchaseData.notificationId != null) {
              list.add(purchaseData.notificationId);
            }
            PurchaseStore.record(purchaseData.product, purchaseData.signedData, purchaseData.orderId, purchaseData.developerPayload, purchaseData.purchaseTime);
          }
          if (!list.isEmpty()) {
            this.confirmNotifications(startId, list.toArray(new String[list.size()]));
          }
        }
      }
      else if ("com.android.vending.billing.RESPONSE_CODE".equals(action)) {
        // When the extras are missing, the request id defaults to -1 and the response code to
        // RESULT_ERROR's ordinal.
        final long longExtra = intent.getLongExtra("request_id", -1L);
        final int intExtra = intent.getIntExtra("response_code", ResponseCode.RESULT_ERROR.ordinal());
        ResponseCode.handle(intExtra);
        BillingService.requestsById.get(longExtra);
        BillingService.requestsById.remove(longExtra);
      }
    }
  }
  
  private boolean bindToMarketService() {
    try {
      // Flag 1 is Context.BIND_AUTO_CREATE. A true result only means binding has started;
      // onServiceConnected is called later.
      if (this.bindService(new Intent("com.android.vending.billing.MarketBillingService.BIND"), this, 1)) {
        return true;
      }
      Logger.debug(BillingService.TAG, "Could not bind to service.");
    }
    catch (SecurityException ex) {
      Logger.debug(BillingService.TAG, "Security exception: " + ex);
    }
    return false;
  }
  
  private boolean confirmNotifications(final int startId, final String[] notificationIds) {
    return new ConfirmNotificationsRequest(this, startId, notificationIds).run();
  }
  
  /**
   * Runs queued requests until the queue is empty or one fails. For example, if requests with
   * start ids 3 and 5 both execute, stopSelf(5) follows. If the first request fails, nothing is
   * removed and binding is retried.
   */
  public void onServiceConnected(final ComponentName componentName, final IBinder binder) {
    BillingService.billingService = IMarketBillingService.Stub.asInterface(binder);
    int startId = -1;
    while (true) {
      final PendingRequest pendingRequest = BillingService.pendingRequests.peek();
      if (pendingRequest == null) {
        // stopSelf(int) stops the service only when the id is the latest start; -1 means nothing
        // ran, so there is no stop.
        if (startId >= 0) {
          this.stopSelf(startId);
        }
        return;
      }
      if (!pendingRequest.execute()) {
        break;
      }
      BillingService.pendingRequests.remove();
      if (startId < pendingRequest.startId) {
        startId = pendingRequest.startId;
      }
    }
    // a request could not run, so bind again and retry later
    this.bindToMarketService();
  }
  
  public void onServiceDisconnected(final ComponentName componentName) {
    Logger.warning(BillingService.TAG, "Billing service disconnected");
    BillingService.billingService = null;
  }

  static {
    TAG = BillingService.class.getSimpleName();
    BillingService.pendingRequests = new LinkedList<PendingRequest>();
    BillingService.requestsById = new HashMap<Long, PendingRequest>();
  }
}
