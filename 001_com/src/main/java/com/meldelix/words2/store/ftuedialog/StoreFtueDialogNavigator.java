/*
 * Opens the store's first-time coin dialog over the current activity. On execute it first adds a
 * PurchaseFlowFragment to the main layout container. It then builds a new StoreFtueDialog from the
 * injected application, economy use cases, connectivity manager, confirmation navigator, currency
 * helper and event bus, and shows it. The navigator keeps these dependencies only to pass them on,
 * and it builds a fresh dialog on every call.
 */
package com.meldelix.words2.store.ftuedialog;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.economy.CurrencyTaxonomyHelper;
import com.meldelix.words2.economy.domain.GetStoreCoinFtuePayoutUseCase;
import com.meldelix.words2.economy.domain.GrantPackageUseCase;
import com.meldelix.words2.economy.domain.MarkStoreFtueAsSeenUseCase;
import com.meldelix.wwf3.connectivity.domain.Words2ConnectivityManager;
import com.meldelix.words2.navigators.BaseNavigator;
import com.meldelix.wwf3.common.dialogs.confirmation.ConfirmationDialogNavigator;
import com.meldelix.words2.store.ui.PurchaseFlowFragment;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.wwf2.free.R;
import com.meldelix.wwf2.free.StoreFtueDialog;

import javax.inject.Inject;

public class StoreFtueDialogNavigator extends BaseNavigator<Void>
{
    private Words2Application application;
    private final GrantPackageUseCase grantPackageUseCase;
    private GetStoreCoinFtuePayoutUseCase getStoreCoinFtuePayoutUseCase;
    private final MarkStoreFtueAsSeenUseCase markStoreFtueAsSeenUseCase;
    private final Words2ConnectivityManager connectivityManager;
    private final ConfirmationDialogNavigator confirmationDialogNavigator;
    private final CurrencyTaxonomyHelper currencyTaxonomyHelper;
    private final EventBus eventBus;

    /**
     * The activity goes to BaseNavigator, where getActivity reads it later; the other arguments
     * are stored only for the dialog constructor.
     */
    @Inject
    public StoreFtueDialogNavigator(Words2UXBaseActivity activity, Words2Application application, GrantPackageUseCase grantPackageUseCase,
                                    GetStoreCoinFtuePayoutUseCase getStoreCoinFtuePayoutUseCase, MarkStoreFtueAsSeenUseCase markStoreFtueAsSeenUseCase,
                                    Words2ConnectivityManager connectivityManager, ConfirmationDialogNavigator confirmationDialogNavigator,
                                    CurrencyTaxonomyHelper currencyTaxonomyHelper, EventBus eventBus) {
        super(activity);
        this.application = application;
        this.grantPackageUseCase = grantPackageUseCase;
        this.getStoreCoinFtuePayoutUseCase = getStoreCoinFtuePayoutUseCase;
        this.markStoreFtueAsSeenUseCase = markStoreFtueAsSeenUseCase;
        this.connectivityManager = connectivityManager;
        this.confirmationDialogNavigator = confirmationDialogNavigator;
        this.currencyTaxonomyHelper = currencyTaxonomyHelper;
        this.eventBus = eventBus;
    }

    /**
     * The Void argument is ignored. Each call can add another fragment and another dialog, because
     * nothing checks whether one is already showing.
     */
    @Override
    public void execute(Void aVoid) {
        FragmentActivity activity = getActivity();

        // Does nothing when no activity is available or the activity is already finishing, so
        // neither the fragment nor the dialog is attached to a closing screen.
        if (activity != null && !activity.isFinishing()) {
            // commit() schedules the add rather than running it at once, so the fragment may
            // attach after the dialog below has been shown.
            FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
            transaction.add(R.id.relativelayout_mainactivity, new PurchaseFlowFragment());
            transaction.commit();

            // A new dialog is built on each call and shares the navigator's dependency instances;
            // nothing here keeps a reference to it once it is shown.
            StoreFtueDialog dialog = new StoreFtueDialog(this.application, this.grantPackageUseCase,
                    this.getStoreCoinFtuePayoutUseCase, this.markStoreFtueAsSeenUseCase, this.connectivityManager,
                    this.confirmationDialogNavigator, this.currencyTaxonomyHelper,
                    this.eventBus);
            dialog.show(activity);
        }
    }
}
