/*
 * Opens the coin purchase dialog for a purchase-flow request and decides what to show after it
 * reports a result. execute checks the activity and the user loaded at construction, then creates
 * a PurchaseDialogPresenter whose callback leads into handlePurchaseResult. Success closes the
 * flow through an event. An insufficient balance with coin in-app purchase enabled offers a
 * buy-coins dialog, whose answer goes to handleConfirmation and whose cancel goes to handleCancel;
 * any other failure shows a confirmation dialog whose dismissal closes the flow. Whether the
 * request came from the mini store is decided once in execute and steers each of these later
 * branches.
 */
package com.meldelix.words2.store.ui;

import static com.meldelix.words2.store.ui.PurchaseResult.INSUFFICIENT_COIN_BALANCE;
import static com.meldelix.words2.store.ui.PurchaseResult.SUCCESS;

import android.app.Activity;
import android.content.DialogInterface;

import com.meldelix.wwf3.Words2Application;
import com.meldelix.wwf3.base.eventbus.Event;
import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.words2.base.navigator.BaseNavigator;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.wwf3.common.dialogs.confirmation.ConfirmationDialogNavigator;
import com.meldelix.wwf3.common.dialogs.twobutton.TwoButtonDialogNavigator;
import com.meldelix.wwf3.connectivity.domain.Words2ConnectivityManager;
import com.meldelix.words2.economy.CurrencyTaxonomyHelper;
import com.meldelix.words2.economy.domain.EconomyEOSConfig;
import com.meldelix.words2.economy.domain.ForceGetPackagesUseCase;
import com.meldelix.words2.economy.domain.PurchasePackageUseCase;
import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.inventory.data.InventoryItemType;
import com.meldelix.words2.store.ui.PurchaseFlowNavigator.PurchaseFlowData;
import com.meldelix.words2.user.data.User;
import com.meldelix.wwf3.user.data.UserNotFoundException;
import com.meldelix.words2.user.domain.IUserCenter;
import com.meldelix.wwf2.free.R;

import javax.inject.Inject;

public class PurchaseDialogNavigator extends BaseNavigator<PurchaseFlowNavigator.PurchaseFlowData> {
    private Words2Application application;
    private EventBus eventBus;

    private final PurchasePackageUseCase purchasePackageUseCase;

    // navigators
    private final ConfirmationDialogNavigator confirmationDialogNavigator;
    private final TwoButtonDialogNavigator twoButtonDialogNavigator;
    private final MiniStoreDialogNavigator miniStoreDialogNavigator;
    private final StoreNavigator storeNavigator;

    private final Words2ConnectivityManager connectivityManager;
    private final CurrencyTaxonomyHelper currencyTaxonomyHelper;
    private final ExceptionLogger exceptionLogger;

    private final ForceGetPackagesUseCase forceGetPackagesUseCase;
    /**
     * Loaded once in the constructor and left null if the user center has no user; execute then
     * refuses to open the dialog.
     */
    private User user;
    private EconomyEOSConfig economyEOSConfig;

    @Inject
    public PurchaseDialogNavigator(Words2UXBaseActivity activity,
                                   Words2Application application,
                                   EventBus eventBus,
                                   PurchasePackageUseCase purchasePackageUseCase,
                                   ConfirmationDialogNavigator confirmationDialogNavigator,
                                   TwoButtonDialogNavigator twoButtonDialogNavigator,
                                   MiniStoreDialogNavigator miniStoreDialogNavigator,
                                   StoreNavigator storeNavigator,
                                   Words2ConnectivityManager connectivityManager,
                                   CurrencyTaxonomyHelper currencyTaxonomyHelper,
                                   ExceptionLogger exceptionLogger,
                                   ForceGetPackagesUseCase forceGetPackagesUseCase,
                                   IUserCenter iUserCenter,
                                   EconomyEOSConfig economyEOSConfig) {
        super(activity);
        this.application = application;
        this.eventBus = eventBus;
        this.purchasePackageUseCase = purchasePackageUseCase;
        this.confirmationDialogNavigator = confirmationDialogNavigator;
        this.twoButtonDialogNavigator = twoButtonDialogNavigator;
        this.miniStoreDialogNavigator = miniStoreDialogNavigator;
        this.storeNavigator = storeNavigator;
        this.connectivityManager = connectivityManager;
        this.currencyTaxonomyHelper = currencyTaxonomyHelper;
        this.exceptionLogger = exceptionLogger;
        this.economyEOSConfig = economyEOSConfig;
        // A missing user is logged rather than thrown, so the navigator can still be built; the
        // failure shows up later at the null check in execute.
        try {
            user = iUserCenter.getUser();
        } catch (UserNotFoundException e) {
            e.printStackTrace();
            this.exceptionLogger.caughtException(e);
        }
        this.forceGetPackagesUseCase = forceGetPackagesUseCase;
    }

    @Override
    public void execute(PurchaseFlowNavigator.PurchaseFlowData data) {
        final Activity activity = getActivity();
        // Nothing is shown for a missing or finishing activity, and the caller gets no result or
        // event in that case.
        if (activity == null || activity.isFinishing()) {
            return;
        }

        if (user == null) {
            // getClass() is concatenated, so the logged message starts with the class description,
            // followed by the text.
            exceptionLogger.caughtException(new Exception(getClass() + " User was null"));
            return;
        }

        // Mini-store origin is inferred only from the presence of a mini-store item type; a
        // request with a null item type is treated as a regular store purchase.
        boolean fromMiniStore = data.miniStoreItemType() != null;
        new PurchaseDialogPresenter(data.toPurchase(),
                purchasePackageUseCase,
                connectivityManager,
                currencyTaxonomyHelper,
                forceGetPackagesUseCase,
                eventBus,
                fromMiniStore,
                user,
                result -> {
                    handlePurchaseResult(fromMiniStore, data, result);
                })
                .show(activity);
    }

    private void handlePurchaseResult(boolean fromMiniStore,
                                      PurchaseFlowData data,
                                      PurchaseResult result) {
        if (result != SUCCESS) {
            // The buy-coins offer appears only when coin in-app purchases are enabled in the
            // economy config; with them disabled, an insufficient balance falls through to the
            // generic error dialog below.
            if(result == INSUFFICIENT_COIN_BALANCE  && economyEOSConfig.isCoinIAPEnabled()) {
                twoButtonDialogNavigator.execute(TwoButtonDialogNavigator.Data.builder()
                                                                              .setTitle(R.string.store_error_insufficient_title)
                                                                              .setSubtitle(R.string.store_error_insufficient_iap_body)
                                                                              .setPositiveTitle(R.string.store_error_insufficient_iap_cta)
                                                                              .setNegativeTitle(R.string.store_error_insufficient_iap_not_now)
                                                                              .setCallback(
                                                                                      confirmation -> {
                                                                                          handleConfirmation(
                                                                                                  fromMiniStore,
                                                                                                  data,
                                                                                                  confirmation);
                                                                                      })
                                                                              .setOnCancelListener(
                                                                                      cancelListener -> {
                                                                                          handleCancel(fromMiniStore,
                                                                                                       data,
                                                                                                       cancelListener);
                                                                                      })
                                                                              .build());
                // The out-of-coins view is tracked right after the offer dialog is requested, and
                // the return skips the generic error dialog.
                currencyTaxonomyHelper.trackCurrencyOutOfCoinsView(data.storeViewContext(), data.toPurchase());
                return;
            }

            String title = null;
            // A resource id of 0 or below means no text, leaving that string null; a result with
            // title id 0 and a real subtitle id shows only the subtitle.
            if (result.getTitle() > 0) {
                title = application.getString(result.getTitle());
            }

            String subtitle = null;
            if (result.getSubtitle() > 0) {
                subtitle = application.getString(result.getSubtitle());
            }

            // Whatever object the dialog passes back, dismissing it only closes the purchase flow.
            confirmationDialogNavigator.execute(ConfirmationDialogNavigator.Data.builder()
                                                .setTitle(title)
                                                .setSubtitle(subtitle)
                                                .setCallback(o -> handleDialogDismissed(o))
                                                .build());
        } else {
            // On success no dialog is opened here; the flow's background is closed by an event
            // instead.
            eventBus.dispatchEvent(new Event(Event.Type.CLOSE_PURCHASE_FLOW_BACKGROUND));
        }
    }

    /**
     * Handles the answer to the buy-coins offer. From the mini store, accepting opens either a
     * coin mini store or the full store's coins page, depending on a boolean resource, and
     * declining reopens the mini store for the original item. From the regular store, accepting
     * dispatches GET_MORE_COINS, and the flow is closed whether the user accepts or declines.
     */
    private void handleConfirmation(boolean fromMiniStore, PurchaseFlowData data, Boolean confirmed) {
        if (fromMiniStore) {
            if (confirmed) {
                if (application.getResources().getBoolean(R.bool.should_show_iap_coin_ministore)) {
                    // The coin mini store gets the original item type as its second argument,
                    // while the decline path passes null there.
                    miniStoreDialogNavigator.execute(MiniStoreDialogNavigationData.create(InventoryItemType.IAP_COIN, data
                            .miniStoreItemType()));
                } else {
                    // The purchase flow is closed before the store opens at its coins section.
                    eventBus.dispatchEvent(new Event(Event.Type.CLOSE_PURCHASE_FLOW_BACKGROUND));
                    storeNavigator.execute(StoreView.StoreViewContext.GET_COINS);
                }

                // Buy-coins tracking is recorded on both mini-store acceptance paths, but not on
                // decline.
                currencyTaxonomyHelper.trackCurrencyBuyCoinsClick(data.storeViewContext(), data.toPurchase());
            } else {
                miniStoreDialogNavigator.execute(MiniStoreDialogNavigationData.create(data.miniStoreItemType(), null));
            }
        } else {
            if (confirmed) {
                eventBus.dispatchEvent(new Event(Event.Type.GET_MORE_COINS));
                currencyTaxonomyHelper.trackCurrencyBuyCoinsClick(data.storeViewContext(), data.toPurchase());
            }
            // Closing runs after GET_MORE_COINS when the offer is accepted, and on its own when it
            // is declined.
            eventBus.dispatchEvent(new Event(Event.Type.CLOSE_PURCHASE_FLOW_BACKGROUND));
        }
    }

    /**
     * Cancelling the offer is handled the same way as declining it, and, like declining, records
     * no tracking.
     */
    private void handleCancel(boolean fromMiniStore,
                              PurchaseFlowData data,
                              DialogInterface dialogInterface) {
        if (fromMiniStore) {
            miniStoreDialogNavigator.execute(MiniStoreDialogNavigationData.create(data.miniStoreItemType(), null));
        } else {
            eventBus.dispatchEvent(new Event(Event.Type.CLOSE_PURCHASE_FLOW_BACKGROUND));
        }
    }

    private void handleDialogDismissed(Object o) {
        eventBus.dispatchEvent(new Event(Event.Type.CLOSE_PURCHASE_FLOW_BACKGROUND));
    }
}
