/*
 * Starts an in-app purchase. execute shows an IAPPurchaseDialogPresenter, and when the flow did
 * not come from a mini store it first adds a PurchaseFlowFragment to the main layout.
 * onPurchaseResult routes the result: success or cancel either returns to a mini store or
 * dispatches a close-flow event. Any other result shows a confirmation dialog, and its dismissal,
 * handled by onPurchaseDialogDismissed, does the same routing. Every result is tracked.
 */
package com.meldelix.words2.store.navigator;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.meldelix.wwf3.base.eventbus.Event;
import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.words2.economy.taxonomy.CurrencyTaxonomyHelper;
import com.meldelix.words2.economy.domain.GetIAPPurchaseFlowUseCase;
import com.meldelix.words2.economy.domain.IAPStartPurchaseUseCase;
import com.meldelix.words2.managers.Words2ConnectivityManager;
import com.meldelix.words2.navigators.BaseNavigator;
import com.meldelix.words2.navigators.ConfirmationDialogNavigator;
import com.meldelix.words2.store.PurchaseResult;
import com.meldelix.words2.store.ui.PurchaseFlowNavigator.PurchaseFlowData;
import com.meldelix.words2.store.purchasedialog.IAPPurchaseDialogPresenter;
import com.meldelix.words2.store.ui.PurchaseFlowFragment;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.wwf2.free.R;

import javax.inject.Inject;

public class IAPPurchaseFlowNavigator extends BaseNavigator<PurchaseFlowData> {
    private final GetIAPPurchaseFlowUseCase getIAPPurchaseFlowUseCase;
    private final IAPStartPurchaseUseCase iapStartPurchaseUseCase;

    private final MiniStoreDialogNavigator miniStoreDialogNavigator;
    private final ConfirmationDialogNavigator confirmationDialogNavigator;

    private final Words2ConnectivityManager connectivityManager;
    private CurrencyTaxonomyHelper currencyTaxonomyHelper;
    private EventBus eventBus;

    @Inject
    public IAPPurchaseFlowNavigator(Words2UXBaseActivity activity,
                                    EventBus eventBus,
                                    GetIAPPurchaseFlowUseCase getIAPPurchaseFlowUseCase,
                                    IAPStartPurchaseUseCase iapStartPurchaseUseCase,
                                    MiniStoreDialogNavigator miniStoreDialogNavigator,
                                    ConfirmationDialogNavigator confirmationDialogNavigator,
                                    Words2ConnectivityManager connectivityManager,
                                    CurrencyTaxonomyHelper currencyTaxonomyHelper) {
        super(activity);
        this.eventBus = eventBus;
        this.getIAPPurchaseFlowUseCase = getIAPPurchaseFlowUseCase;
        this.iapStartPurchaseUseCase = iapStartPurchaseUseCase;
        this.miniStoreDialogNavigator = miniStoreDialogNavigator;
        this.confirmationDialogNavigator = confirmationDialogNavigator;
        this.connectivityManager = connectivityManager;
        this.currencyTaxonomyHelper = currencyTaxonomyHelper;
    }

    @Override
    public void execute(PurchaseFlowData data) {
        Words2UXBaseActivity activity = getActivity();
        if (activity != null) {
            // A non-null mini store item type marks a purchase started from a mini store, which
            // later decides where the flow returns.
            boolean shouldOpenMiniStore = data.miniStoreItemType() != null;
            if (!shouldOpenMiniStore && getActivity() != null)  {
                FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                FragmentTransaction transaction = fragmentManager.beginTransaction();

                PurchaseFlowFragment fragment = new PurchaseFlowFragment();
                // The fragment goes into the relativelayout_mainactivity container, so the
                // activity's layout must contain that id.
                transaction.add(R.id.relativelayout_mainactivity, fragment);
                transaction.commit();
            }

            new IAPPurchaseDialogPresenter(
                    data.toPurchase(),
                    connectivityManager,
                    eventBus,
                    getIAPPurchaseFlowUseCase,
                    iapStartPurchaseUseCase,
                    result -> onPurchaseResult(this, data, shouldOpenMiniStore, result))
                    .show(activity);
        }
    }

    public static void onPurchaseResult(IAPPurchaseFlowNavigator navigator, PurchaseFlowData data, boolean shouldOpenMiniStore, PurchaseResult result) {
        // Example: a canceled purchase from a mini store reopens the store for
        // fromMiniStoreItemType with a null origin, so declining that store then dispatches the
        // close-flow event.
        if (result == PurchaseResult.SUCCESS || result == PurchaseResult.CANCELED) {
            if (shouldOpenMiniStore) {
                // return to mini store
                navigator.miniStoreDialogNavigator.execute(MiniStoreDialogNavigationData.create(
                        data.fromMiniStoreItemType(), null));
            } else {
                // close the purchase flow
                navigator.eventBus.dispatchEvent(new Event(Event.Type.CLOSE_PURCHASE_FLOW_BACKGROUND));
            }
        } else {
            // For any other result, routing waits until the user dismisses a dialog showing the
            // result's title and subtitle.
            navigator.confirmationDialogNavigator.execute(ConfirmationDialogNavigator.Data.builder()
                    .setTitle(result.getTitle())
                    .setSubtitle(result.getSubtitle())
                    .setCallback(() -> onPurchaseDialogDismissed(
                    navigator, shouldOpenMiniStore, data)).build());
        }

        // Tracking runs for every result, before any confirmation dialog is dismissed.
        navigator.currencyTaxonomyHelper.trackPurchaseResult(shouldOpenMiniStore, data.toPurchase(), result.getZTrackString());
    }

    public static void onPurchaseDialogDismissed(IAPPurchaseFlowNavigator navigator,
            boolean shouldOpenMiniStore, PurchaseFlowData data) {
        if (shouldOpenMiniStore) {
            // Unlike the success path, this reopens the store the purchase came from, keeping
            // fromMiniStoreItemType as its origin, so declining it leads back to the origin store.
            MiniStoreDialogNavigationData navData = MiniStoreDialogNavigationData.create(
                    data.miniStoreItemType(), data.fromMiniStoreItemType());
            navigator.miniStoreDialogNavigator.execute(navData);
        } else {
            navigator.eventBus.dispatchEvent(new Event(Event.Type.CLOSE_PURCHASE_FLOW_BACKGROUND));
        }
    }
}
