/*
 * Shows the purchase dialog for a package and turns the outcome reported by the presenter into the
 * next screen. A successful purchase just closes the purchase flow background. A shortfall in
 * coins, when coin in-app purchases are enabled, opens a two-button dialog offering more coins,
 * whose choices either reopen the mini store or dispatch store events depending on where the
 * purchase started. Every other failure shows a one-button confirmation built from the result's
 * string resources that closes the flow background when dismissed. The user is read once in the
 * constructor, and without one execute only logs an exception.
 */
package com.meldelix.words2.store.navigator;

import android.app.Activity;

import com.meldelix.wwf3.base.eventbus.Event;
import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.wfframework.appmodel.user.IUserCenter;
import com.meldelix.wfframework.datamodel.User;
import com.meldelix.wfframework.debuggingtools.ExceptionLogger;
import com.meldelix.wfframework.exception.UserNotFoundException;
import com.meldelix.wfframework.inventory.InventoryItemType;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.economy.EconomyManager;
import com.meldelix.words2.economy.taxonomy.CurrencyTaxonomyHelper;
import com.meldelix.words2.economy.domain.PurchasePackageUseCase;
import com.meldelix.words2.managers.Words2ConnectivityManager;
import com.meldelix.words2.navigators.BaseNavigator;
import com.meldelix.words2.navigators.ConfirmationDialogNavigator;
import com.meldelix.words2.navigators.TwoButtonDialogNavigator;
import com.meldelix.words2.store.PurchaseResult;
import com.meldelix.words2.store.purchasedialog.PurchaseDialogPresenter;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.wwf2.free.R;

import javax.inject.Inject;

public class PurchaseDialogNavigator extends BaseNavigator<PurchaseFlowNavigator.PurchaseFlowData> {
    /**
     * Used only to resolve result title and subtitle resource ids into strings.
     */
    private Words2Application application;
    private EventBus eventBus;
    private final PurchasePackageUseCase purchasePackageUseCase;
    private final ConfirmationDialogNavigator confirmationDialogNavigator;
    private final TwoButtonDialogNavigator twoButtonDialogNavigator;
    private final MiniStoreDialogNavigator miniStoreDialogNavigator;
    private final Words2ConnectivityManager connectivityManager;
    private final CurrencyTaxonomyHelper currencyTaxonomyHelper;
    private final ExceptionLogger exceptionLogger;
    private final EconomyManager economyManager;
    /**
     * Captured once at construction and never refreshed, so a user that was missing then stays
     * missing for this navigator's whole life.
     */
    private User user;

    @Inject
    public PurchaseDialogNavigator(Words2UXBaseActivity activity, Words2Application application, EventBus eventBus,
                                   PurchasePackageUseCase purchasePackageUseCase,
                                   ConfirmationDialogNavigator confirmationDialogNavigator,
                                   TwoButtonDialogNavigator twoButtonDialogNavigator,
                                   MiniStoreDialogNavigator miniStoreDialogNavigator,
                                   Words2ConnectivityManager connectivityManager,
                                   CurrencyTaxonomyHelper currencyTaxonomyHelper,
                                   ExceptionLogger exceptionLogger,
                                   IUserCenter userCenter, EconomyManager economyManager) {
        super(activity);
        this.application = application;
        this.eventBus = eventBus;
        this.purchasePackageUseCase = purchasePackageUseCase;
        this.confirmationDialogNavigator = confirmationDialogNavigator;
        this.twoButtonDialogNavigator = twoButtonDialogNavigator;
        this.miniStoreDialogNavigator = miniStoreDialogNavigator;
        this.connectivityManager = connectivityManager;
        this.currencyTaxonomyHelper = currencyTaxonomyHelper;
        this.exceptionLogger = exceptionLogger;
        this.economyManager = economyManager;
        // A lookup failure is logged but not rethrown, so construction always completes and the
        // null user is handled later in execute.
        try {
            user = userCenter.getUser();
        } catch (UserNotFoundException e) {
            e.printStackTrace();
            this.exceptionLogger.caughtException(e);
        }
    }

    @Override
    public void execute(PurchaseFlowNavigator.PurchaseFlowData data) {
        Activity activity = getActivity();
        // A missing or finishing activity makes execute a no-op, so no presenter is created and no
        // callback can fire.
        if (activity != null && !activity.isFinishing()) {
            // No dialog is shown for a null user; the call only records an exception naming this
            // class, and the flow background is not closed here.
            if (user == null) {
                this.exceptionLogger.caughtException(new Exception(getClass() + " User was null"));
            } else {
                // The mini store item type decides below whether each exit returns to the mini
                // store or dispatches store events.
                final boolean isMiniStore = data.miniStoreItemType() != null;
                // The callback receives the purchase result once the presenter finishes; all
                // navigation after the purchase happens inside it.
                PurchaseDialogPresenter presenter =
                        new PurchaseDialogPresenter(data.toPurchase(), purchasePackageUseCase,
                                connectivityManager,
                                currencyTaxonomyHelper, eventBus, isMiniStore, user,
                                result -> {
                                    // SUCCESS takes the else branch at the bottom; every other
                                    // result is some kind of failure.
                                    if (result != PurchaseResult.SUCCESS) {
                                        // Both conditions are needed: an insufficient balance with
                                        // coin in-app purchases disabled falls through to the
                                        // generic error dialog instead of offering to buy coins.
                                        if (result == PurchaseResult.INSUFFICIENT_COIN_BALANCE
                                                && economyManager.isCoinIAPEnabled()) {
                                            twoButtonDialogNavigator.execute(TwoButtonDialogNavigator.Data.builder()
                                                    .setTitle(R.string.store_error_insufficient_title)
                                                    .setSubtitle(R.string.store_error_insufficient_iap_body)
                                                    .setPositiveTitle(R.string.store_error_insufficient_iap_cta)
                                                    .setNegativeTitle(R.string.store_error_insufficient_iap_not_now)
                                                    .setCallback(
                                                            choseActionButton -> {
                                                                // Each branch decides where the user lands after
                                                                // answering the out-of-coins prompt.
                                                                if (isMiniStore) {
                                                                    if (choseActionButton) {
                                                                        // Reopens the mini store on in-app coins and passes
                                                                        // the original item type as the second value,
                                                                        // presumably so the flow can return to that item
                                                                        // after coins are bought.
                                                                        miniStoreDialogNavigator.execute(
                                                                                MiniStoreDialogNavigationData.create(
                                                                                        InventoryItemType.IAP_COIN,
                                                                                        data.miniStoreItemType()));
                                                                        // The buy-coins click is tracked only when the user
                                                                        // accepts the offer, in both the mini store and the
                                                                        // store branch.
                                                                        currencyTaxonomyHelper
                                                                                .trackCurrencyBuyCoinsClick(data.storeViewContext(), data.toPurchase());
                                                                    } else {
                                                                        // Declining returns to the mini store for the item
                                                                        // that was being bought, with no second item type.
                                                                        miniStoreDialogNavigator.execute(MiniStoreDialogNavigationData.create(data.miniStoreItemType(), null));
                                                                    }
                                                                } else {
                                                                    if (choseActionButton) {
                                                                        // In the store flow, accepting asks listeners for
                                                                        // the coin purchase screen before the background is
                                                                        // closed below.
                                                                        eventBus.dispatchEvent(
                                                                                new Event(Event.Type.GET_MORE_COINS));
                                                                        currencyTaxonomyHelper
                                                                                .trackCurrencyBuyCoinsClick(data.storeViewContext(), data.toPurchase());

                                                                    }
                                                                    // Runs whether or not the user accepted, so a
                                                                    // store-originated prompt always ends the purchase
                                                                    // flow background.
                                                                    eventBus.dispatchEvent(
                                                                            new Event(Event.Type.CLOSE_PURCHASE_FLOW_BACKGROUND));
                                                                }
                                                            })
                                                    .setOnCancelListener(
                                                            dialog -> {
                                                                // Cancelling the prompt mirrors declining it: back
                                                                // to the mini store item, or close the store flow.
                                                                if (isMiniStore) {
                                                                    miniStoreDialogNavigator.execute(MiniStoreDialogNavigationData.create(data.miniStoreItemType(), null));
                                                                } else {
                                                                    eventBus.dispatchEvent(
                                                                            new Event(Event.Type.CLOSE_PURCHASE_FLOW_BACKGROUND));
                                                                }})
                                                .build());
                                            // Recorded as soon as the prompt is requested,
                                            // independent of the user's later choice.
                                            currencyTaxonomyHelper
                                                    .trackCurrencyOutOfCoinsView(data.storeViewContext(), data.toPurchase());
                                        } else {
                                            // Titles stay null when the result has no resource; a
                                            // value of 0 or below means there is none to look up.
                                            String title = null;
                                            if (result.getTitle() > 0) {
                                                title = application.getString(result.getTitle());
                                            }

                                            String subtitle = null;
                                            // Same rule as the title: only a positive resource id
                                            // is resolved, otherwise the dialog receives null.
                                            if (result.getSubtitle() > 0) {
                                                subtitle = application.getString(result.getSubtitle());

                                            }
                                            // Used for every failure except an insufficient
                                            // balance with in-app coins enabled, and dismissing it
                                            // always closes the purchase flow background.
                                            confirmationDialogNavigator.execute(
                                                    ConfirmationDialogNavigator.Data.builder()
                                                            .setTitle(title)
                                                            .setSubtitle(subtitle)
                                                            .setCallback(dialog -> eventBus.dispatchEvent(
                                                                    new Event(Event.Type.CLOSE_PURCHASE_FLOW_BACKGROUND)))
                                                            .build());
                                        }
                                    } else {
                                        // On success the only follow-up is closing the flow
                                        // background; no dialog is shown.
                                        this.eventBus.dispatchEvent(
                                                new Event(Event.Type.CLOSE_PURCHASE_FLOW_BACKGROUND));
                                    }
                                });

                // Showing happens after the callback is wired, so any result the presenter reports
                // goes through the branches above.
                presenter.show(activity);
            }
        }
    }
}
