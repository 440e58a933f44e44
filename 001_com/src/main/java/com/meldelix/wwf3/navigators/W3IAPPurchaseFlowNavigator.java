/*
 * Runs the in-app purchase flow for one package. execute shows a W3IAPPurchaseDialogPresenter and,
 * unless the flow came from the mini store, first adds a PurchaseFlowFragment as a background. The
 * presenter reports the outcome through a callback, and onPurchaseResult routes it: success and
 * cancel either reopen the mini store or close the background through EventBus events, and other
 * results go to the inherited error dialog. The origin flag computed in execute reaches the
 * handler inside the callback lambda, so no per-flow state is kept in fields, and every result is
 * tracked once routing is done.
 */
package com.meldelix.wwf3.navigators;

import androidx.fragment.app.FragmentTransaction;

import com.google.auto.factory.AutoFactory;
import com.google.auto.factory.Provided;
import com.meldelix.wwf3.base.eventbus.Event;
import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.wwf3.common.dialogs.confirmation.ConfirmationDialogNavigator;
import com.meldelix.wwf3.connectivity.domain.Words2ConnectivityManager;
import com.meldelix.words2.economy.CurrencyTaxonomyHelper;
import com.meldelix.words2.economy.EconomyUtils;
import com.meldelix.words2.economy.domain.EconomyManager;
import com.meldelix.words2.economy.domain.ForceGetPackagesUseCase;
import com.meldelix.words2.economy.domain.GetIAPPurchaseFlowUseCase;
import com.meldelix.words2.economy.domain.IAPStartPurchaseUseCase;
import com.meldelix.words2.store.ui.IAPPurchaseFlowNavigator;
import com.meldelix.words2.store.ui.MiniStoreDialogNavigationData;
import com.meldelix.words2.store.ui.MiniStoreDialogNavigator;
import com.meldelix.words2.store.ui.PurchaseFlowFragment;
import com.meldelix.words2.store.ui.PurchaseFlowNavigator;
import com.meldelix.words2.store.ui.PurchaseResult;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.mysterybox.ui.BundleCelebrationMysteryBoxNavigator;
import com.meldelix.wwf3.store.ui.W3IAPPurchaseDialogPresenter;
import com.meldelix.wwf3.store.ui.offers.W3OffersManager;

import javax.inject.Inject;

@AutoFactory
public class W3IAPPurchaseFlowNavigator extends IAPPurchaseFlowNavigator {
    /**
     * The subclass keeps its own references to dependencies that it also hands to the superclass
     * constructor. execute and onPurchaseResult use these fields for every dependency except the
     * activity, which they get from getActivity().
     */
    private final GetIAPPurchaseFlowUseCase getIAPPurchaseFlowUseCase;
    private final IAPStartPurchaseUseCase iapStartPurchaseUseCase;
    private final MiniStoreDialogNavigator miniStoreDialogNavigator2;
    private final Words2ConnectivityManager connectivityManager2;
    private final BundleCelebrationMysteryBoxNavigator bundleCelebrationMysteryBoxNavigator;
    private EventBus eventBus;
    private W3OffersManager offersManager;
    private EconomyManager economyManager;

    private CurrencyTaxonomyHelper currencyTaxonomyHelper2;

    /**
     * Nine of the arguments go to the superclass. offersManager, economyManager and
     * bundleCelebrationMysteryBoxNavigator are used only by this class.
     * confirmationDialogNavigator and forceGetPackagesUseCase are passed up but not stored here.
     */
    @Inject
    public W3IAPPurchaseFlowNavigator(
            Words2UXBaseActivity activity,
            @Provided EventBus eventBus,
            @Provided W3OffersManager offersManager,
            @Provided EconomyManager economyManager,
            @Provided GetIAPPurchaseFlowUseCase getIAPPurchaseFlowUseCase,
            @Provided IAPStartPurchaseUseCase iapStartPurchaseUseCase,
            @Provided MiniStoreDialogNavigator miniStoreDialogNavigator,
            @Provided BundleCelebrationMysteryBoxNavigator bundleCelebrationMysteryBoxNavigator,
            @Provided ConfirmationDialogNavigator confirmationDialogNavigator,
            @Provided Words2ConnectivityManager connectivityManager,
            @Provided CurrencyTaxonomyHelper currencyTaxonomyHelper,
            @Provided ForceGetPackagesUseCase forceGetPackagesUseCase) {
        super(activity, eventBus, getIAPPurchaseFlowUseCase, iapStartPurchaseUseCase, miniStoreDialogNavigator,
                confirmationDialogNavigator, connectivityManager, currencyTaxonomyHelper,
                forceGetPackagesUseCase);

        this.eventBus = eventBus;
        this.offersManager = offersManager;
        this.getIAPPurchaseFlowUseCase = getIAPPurchaseFlowUseCase;
        this.bundleCelebrationMysteryBoxNavigator = bundleCelebrationMysteryBoxNavigator;
        this.iapStartPurchaseUseCase = iapStartPurchaseUseCase;
        this.miniStoreDialogNavigator2 = miniStoreDialogNavigator;
        this.connectivityManager2 = connectivityManager;
        this.economyManager = economyManager;
        this.currencyTaxonomyHelper2 = currencyTaxonomyHelper;
    }

    @Override
    public void execute(PurchaseFlowNavigator.PurchaseFlowData data) {
        // A null activity ends the call before anything is added, so neither a background fragment
        // nor a dialog is created without a host.
        Words2UXBaseActivity context = getActivity();
        if (context == null) {
            return;
        }
        // A non-null miniStoreItemType marks a flow that was opened from the mini store. This flag
        // decides both whether a background is added here and how the result is routed later.
        boolean startedFromMiniStore = data.miniStoreItemType() != null;

        // Start the background
        if (!startedFromMiniStore && context != null) {
            // Outside the mini store, a new PurchaseFlowFragment is added into
            // relativelayout_mainactivity. onPurchaseResult itself dispatches
            // CLOSE_PURCHASE_FLOW_BACKGROUND only for flows that took this branch.
            FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
            PurchaseFlowFragment purchaseFlowFragment = new PurchaseFlowFragment();
            transaction.add(R.id.relativelayout_mainactivity, purchaseFlowFragment);
            transaction.commit();
        }

        // The lambda captures data and startedFromMiniStore, so the result handler sees the same
        // origin that decided the background above.
        W3IAPPurchaseDialogPresenter dialog = new W3IAPPurchaseDialogPresenter(data.toPurchase(),
                connectivityManager2, eventBus, getIAPPurchaseFlowUseCase, iapStartPurchaseUseCase,
                result -> onPurchaseResult(data, startedFromMiniStore, result));
        dialog.show(context);
    }

    /**
     * Routes a purchase result by its origin. For example, CANCELED from the mini store reopens
     * the mini store. SUCCESS from elsewhere runs the bundle celebration, the offer bookkeeping,
     * then BUNDLE_BOUGHT and CLOSE_PURCHASE_FLOW_BACKGROUND in that order.
     */
    private void onPurchaseResult(PurchaseFlowNavigator.PurchaseFlowData data, boolean startedFromMiniStore,
            PurchaseResult result) {
        if (result == PurchaseResult.SUCCESS || result == PurchaseResult.CANCELED) {
            if (startedFromMiniStore) {
                // The mini store is reopened with the item type that data reports as the flow's
                // source and a null second argument. This happens for both success and cancel, and
                // no background event is sent.
                miniStoreDialogNavigator2.execute(MiniStoreDialogNavigationData.create(data.fromMiniStoreItemType(), null));
            } else if (result == PurchaseResult.SUCCESS) {
                bundleCelebrationMysteryBoxNavigator.execute(data.toPurchase().packageIdentifier());
                // Only offer packages get their bought version recorded in the offers manager and
                // are removed from the economy manager's valid offers list. Other packages skip
                // both steps.
                if (EconomyUtils.isOffersPackage(data.toPurchase().packageIdentifier())) {
                    offersManager.setLastBoughtVersionOnPackage(data.toPurchase().packageIdentifier());
                    economyManager.removeOfferFromValidOffersList(data.toPurchase().packageIdentifier());
                }
                eventBus.dispatchEvent(new Event(Event.Type.BUNDLE_BOUGHT));
                eventBus.dispatchEvent(new Event(Event.Type.CLOSE_PURCHASE_FLOW_BACKGROUND));
            } else {
                // A cancel outside the mini store only closes the background, with no celebration,
                // bookkeeping or BUNDLE_BOUGHT event.
                eventBus.dispatchEvent(new Event(Event.Type.CLOSE_PURCHASE_FLOW_BACKGROUND));
            }
        } else {
            // Any result other than SUCCESS or CANCELED goes to the inherited showErrorDialog,
            // together with the origin flag.
            showErrorDialog(result, data, startedFromMiniStore);
        }

        // Tracking is reached for every result, errors included. It records the origin, the
        // purchase item and the result's getZTrackString() value.
        currencyTaxonomyHelper2.trackPurchaseResult(startedFromMiniStore, data.toPurchase(), result.getZTrackString());
    }
}
