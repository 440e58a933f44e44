/*
 * Runs the bundle purchase flow from an activity. execute adds a PurchaseFlowFragment to the main
 * layout, then shows a W3IAPPurchaseDialogPresenter built from the flow data's purchase, and that
 * presenter's result callback leads to onPurchaseResult. On success, the bundle celebration
 * mystery box opens for the package, and BUNDLE_BOUGHT then CLOSE_PURCHASE_FLOW_BACKGROUND go out
 * on the event bus. A cancel sends only the close event. Any other result shows a confirmation
 * dialog whose callback sends the close event. The result is then tracked through the currency
 * taxonomy helper.
 */
package com.meldelix.wwf3.navigators;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.auto.factory.AutoFactory;
import com.google.auto.factory.Provided;
import com.meldelix.wwf3.base.eventbus.Event;
import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.words2.base.navigator.BaseNavigator;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.wwf3.common.dialogs.confirmation.ConfirmationDialogNavigator;
import com.meldelix.words2.common.dialogs.confirmation.ConfirmationDialogNavigatorFactory;
import com.meldelix.wwf3.connectivity.domain.Words2ConnectivityManager;
import com.meldelix.words2.economy.CurrencyTaxonomyHelper;
import com.meldelix.words2.economy.domain.GetIAPPurchaseFlowUseCase;
import com.meldelix.words2.economy.domain.IAPStartPurchaseUseCase;
import com.meldelix.words2.store.ui.PurchaseFlowFragment;
import com.meldelix.words2.store.ui.PurchaseFlowNavigator;
import com.meldelix.words2.store.ui.PurchaseResult;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.mysterybox.ui.BundleCelebrationMysteryBoxNavigator;
import com.meldelix.wwf3.store.ui.W3IAPPurchaseDialogPresenter;

@AutoFactory
public class W3BundleDialogPurchaseNavigator extends BaseNavigator<PurchaseFlowNavigator.PurchaseFlowData> {

    private final GetIAPPurchaseFlowUseCase purchaseFlowUseCase;
    private final IAPStartPurchaseUseCase startPurchaseUseCase;
    private EventBus eventBus;
    private ConfirmationDialogNavigatorFactory confirmationDialogNavigatorFactory;
    private BundleCelebrationMysteryBoxNavigator bundleCelebrationMysteryBoxNavigator;
    private Words2ConnectivityManager connectivityManager;
    private CurrencyTaxonomyHelper currencyTaxonomyHelper;

    public W3BundleDialogPurchaseNavigator(Words2UXBaseActivity activity,
                                              BundleCelebrationMysteryBoxNavigator bundleCelebrationMysteryBoxNavigator,
                                           @Provided ConfirmationDialogNavigatorFactory confirmationDialogNavigatorFactory,
                                           @Provided EventBus eventBus,
                                           @Provided Words2ConnectivityManager connectivityManager,
                                           @Provided GetIAPPurchaseFlowUseCase purchaseFlowUseCase,
                                           @Provided IAPStartPurchaseUseCase startPurchaseUseCase,
                                           @Provided CurrencyTaxonomyHelper currencyTaxonomyHelper) {
        super(activity);
        this.eventBus = eventBus;
        this.purchaseFlowUseCase = purchaseFlowUseCase;
        this.confirmationDialogNavigatorFactory = confirmationDialogNavigatorFactory;
        this.bundleCelebrationMysteryBoxNavigator = bundleCelebrationMysteryBoxNavigator;
        this.connectivityManager = connectivityManager;
        this.startPurchaseUseCase = startPurchaseUseCase;
        this.currencyTaxonomyHelper = currencyTaxonomyHelper;
    }

    @Override
    public void execute(PurchaseFlowNavigator.PurchaseFlowData purchaseFlowData) {
        // With no activity, nothing is added or shown, so no presenter exists and no purchase
        // result is ever handled or tracked for this call.
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        if (activity != null) {
            FragmentManager manager = activity.getSupportFragmentManager();
            FragmentTransaction ft = manager.beginTransaction();
            // The fragment is committed before the dialog is shown. commit schedules the add on
            // the main thread rather than running it at once.
            ft.add(R.id.relativelayout_mainactivity, new PurchaseFlowFragment());
            ft.commit();
        }

        // The lambda captures this activity and this flow data, so onPurchaseResult later works on
        // the same objects execute received, together with the presenter's result.
        W3IAPPurchaseDialogPresenter dialogPresenter = new W3IAPPurchaseDialogPresenter(
                purchaseFlowData.toPurchase(), connectivityManager, eventBus, purchaseFlowUseCase, startPurchaseUseCase,
                (purchaseResult) -> onPurchaseResult(activity, purchaseFlowData, purchaseResult));

        dialogPresenter.show(activity);
    }

    /**
     * Example: with SUCCESS for package P, the celebration navigator gets P, then BUNDLE_BOUGHT is
     * dispatched, followed by CLOSE_PURCHASE_FLOW_BACKGROUND. With CANCELED, only the close event
     * goes out.
     */
    private void onPurchaseResult(FragmentActivity activity, PurchaseFlowNavigator.PurchaseFlowData data, PurchaseResult purchaseResult) {
        if (purchaseResult == PurchaseResult.SUCCESS || purchaseResult == PurchaseResult.CANCELED) {
            if (purchaseResult == PurchaseResult.SUCCESS) {
                bundleCelebrationMysteryBoxNavigator.execute(data.toPurchase().packageIdentifier());
                eventBus.dispatchEvent(new Event(Event.Type.BUNDLE_BOUGHT));
                eventBus.dispatchEvent(new Event(Event.Type.CLOSE_PURCHASE_FLOW_BACKGROUND));
            } else {
                eventBus.dispatchEvent(new Event(Event.Type.CLOSE_PURCHASE_FLOW_BACKGROUND));
            }
        } else {
            // Every result other than SUCCESS or CANCELED is handled as an error here. The cast
            // requires the activity given to execute to be a Words2UXBaseActivity, or it throws
            // ClassCastException.
            Words2UXBaseActivity baseActivity = (Words2UXBaseActivity) activity;
            showErrorDialog(baseActivity, purchaseResult, data, false);
        }
        // Runs after every branch, errors included, passing false and the result's tracking string
        // along with the purchase.
        currencyTaxonomyHelper.trackPurchaseResult(false, data.toPurchase(), purchaseResult.getZTrackString());
    }

    /**
     * Builds a confirmation dialog on the given activity, with title and subtitle taken from the
     * result. Its callback closes the purchase flow background.
     */
    protected void showErrorDialog(Words2UXBaseActivity activity, PurchaseResult result, PurchaseFlowNavigator.PurchaseFlowData data, boolean canTryAgain) {
        ConfirmationDialogNavigator navigator = confirmationDialogNavigatorFactory.create(activity);

        ConfirmationDialogNavigator.Data navigatorData = ConfirmationDialogNavigator.Data.builder()
                .setTitle(result.getTitle())
                .setSubtitle(result.getSubtitle())
                .setCallback((confirmed) -> onErrorDialogConfirmed(confirmed))
                .build();

        navigator.execute(navigatorData);
    }
    /**
     * The argument is ignored, so every value the dialog reports leads to the same close event.
     */
    private void onErrorDialogConfirmed(Object obj) {
        eventBus.dispatchEvent(new Event(Event.Type.CLOSE_PURCHASE_FLOW_BACKGROUND));
    }
}
