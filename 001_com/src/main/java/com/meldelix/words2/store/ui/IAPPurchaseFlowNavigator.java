/*
 * Starts an in-app purchase for the package in PurchaseFlowData and decides where the user goes
 * afterwards. execute adds a PurchaseFlowFragment over the main layout unless the purchase came
 * from the mini store, then shows an IAPPurchaseDialogPresenter. That presenter's callback routes
 * SUCCESS and CANCELED back to a mini store or to a CLOSE_PURCHASE_FLOW_BACKGROUND event. Any
 * other result shows an error confirmation dialog, and dismissing it continues through
 * onErrorDialogResult. Every result is also passed to the currency taxonomy helper.
 */
package com.meldelix.words2.store.ui;

import androidx.fragment.app.FragmentTransaction;

import com.meldelix.wwf3.base.eventbus.Event;
import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.words2.base.navigator.BaseNavigator;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.wwf3.common.dialogs.confirmation.ConfirmationDialogNavigator;
import com.meldelix.wwf3.connectivity.domain.Words2ConnectivityManager;
import com.meldelix.words2.economy.CurrencyTaxonomyHelper;
import com.meldelix.words2.economy.domain.ForceGetPackagesUseCase;
import com.meldelix.words2.economy.domain.GetIAPPurchaseFlowUseCase;
import com.meldelix.words2.economy.domain.IAPStartPurchaseUseCase;
import com.meldelix.wwf2.free.R;

import javax.inject.Inject;

public class IAPPurchaseFlowNavigator extends BaseNavigator<PurchaseFlowNavigator.PurchaseFlowData>
{
    private final GetIAPPurchaseFlowUseCase purchaseFlowUseCase;
    private final IAPStartPurchaseUseCase startPurchaseUseCase;
    private final MiniStoreDialogNavigator miniStoreDialogNavigator;
    private final ConfirmationDialogNavigator confirmationDialogNavigator;
    private final Words2ConnectivityManager connectivityManager;
    private EventBus eventBus;

    private CurrencyTaxonomyHelper currencyTaxonomyHelper;
    private final ForceGetPackagesUseCase forceGetPackagesUseCase;

    @Inject
    public IAPPurchaseFlowNavigator(final Words2UXBaseActivity activity,
                                    final EventBus eventBus,
                                    final GetIAPPurchaseFlowUseCase purchaseFlowUseCase,
                                    final IAPStartPurchaseUseCase startPurchaseUseCase,
                                    final MiniStoreDialogNavigator miniStoreDialogNavigator,
                                    final ConfirmationDialogNavigator confirmationDialogNavigator,
                                    final Words2ConnectivityManager connectivityManager,
                                    final CurrencyTaxonomyHelper currencyTaxonomyHelper,
                                    final ForceGetPackagesUseCase forceGetPackagesUseCase)
    {
        super(activity);
        this.eventBus = eventBus;
        this.purchaseFlowUseCase = purchaseFlowUseCase;
        this.startPurchaseUseCase = startPurchaseUseCase;
        this.miniStoreDialogNavigator = miniStoreDialogNavigator;
        this.confirmationDialogNavigator = confirmationDialogNavigator;
        this.connectivityManager = connectivityManager;
        this.currencyTaxonomyHelper = currencyTaxonomyHelper;
        this.forceGetPackagesUseCase = forceGetPackagesUseCase;
    }

    /**
     * Title and subtitle come from the result; the confirmation callback carries the mini store
     * flag and data so the flow can continue afterwards.
     */
    protected void showErrorDialog(final PurchaseResult result, final PurchaseFlowNavigator.PurchaseFlowData data, final boolean fromMiniStore)
    {
        this.confirmationDialogNavigator.execute(ConfirmationDialogNavigator.Data.builder()
                .setTitle(result.getTitle())
                .setSubtitle(result.getSubtitle())
                .setCallback(confirmation -> this.onErrorDialogResult(fromMiniStore, data, confirmation))
                .build());
    }

    /**
     * After an error on the mini store path, the mini store for the item being bought reopens with
     * its origin kept, unlike the success path, which opens the origin's store. Outside the mini
     * store, the purchase background is closed.
     */
    private void onErrorDialogResult(final boolean fromMiniStore, final PurchaseFlowNavigator.PurchaseFlowData data, final Object confirmation)
    {
        // After displaying error notification dialog, move on depending on purchase flow
        if (fromMiniStore) {
            this.miniStoreDialogNavigator.execute(MiniStoreDialogNavigationData.create(data.miniStoreItemType(), data.fromMiniStoreItemType()));
        }
        else {

            this.eventBus.dispatchEvent(new Event(Event.Type.CLOSE_PURCHASE_FLOW_BACKGROUND));
        }
    }

    @Override
    public void execute(final PurchaseFlowNavigator.PurchaseFlowData data)
    {
        // Without an activity, nothing is shown and no result is tracked.
        final Words2UXBaseActivity activity = this.getActivity();
        if (activity == null) {
            return;
        }

        // A non-null mini store item type marks a purchase started from the mini store;
        // IAPStoreItemPresenter sets that type only for mini store items.
        final boolean fromMiniStore = (data.miniStoreItemType() != null);

        // The fragment is added only on the non-mini-store path, which is also the path whose
        // results dispatch CLOSE_PURCHASE_FLOW_BACKGROUND.
        if (!fromMiniStore && this.getActivity() != null) {
            final FragmentTransaction transaction = this.getActivity().getSupportFragmentManager().beginTransaction();
            final PurchaseFlowFragment fragment = new PurchaseFlowFragment();
            transaction.add(R.id.relativelayout_mainactivity, fragment);
            transaction.commit();
        }
        new IAPPurchaseDialogPresenter(data.toPurchase(), this.connectivityManager, this.eventBus, this.purchaseFlowUseCase, this.startPurchaseUseCase, this.forceGetPackagesUseCase, result -> {

            // CANCELED is routed like SUCCESS, with no error dialog. On the mini store path the
            // store reopened is the one for fromMiniStoreItemType, with no origin. For example, a
            // purchase made in a mini store opened from item A's store returns to A's mini store.
            if (result == PurchaseResult.SUCCESS || result == PurchaseResult.CANCELED) {

                if (fromMiniStore) {
                    this.miniStoreDialogNavigator.execute(MiniStoreDialogNavigationData.create(data.fromMiniStoreItemType(), null));
                } else {
                    this.eventBus.dispatchEvent(new Event(Event.Type.CLOSE_PURCHASE_FLOW_BACKGROUND));
                }
            } else {
                this.showErrorDialog(result, data, fromMiniStore);
            }

            // Runs for every result, after the navigation choice above, and rereads the package
            // from the data.
            this.currencyTaxonomyHelper.trackPurchaseResult(fromMiniStore, data.toPurchase(), result.getZTrackString());
        }).show(activity);
    }
}
