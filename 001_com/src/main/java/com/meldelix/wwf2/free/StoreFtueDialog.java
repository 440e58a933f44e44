package com.meldelix.wwf2.free;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.meldelix.wwf3.Words2Application;
import com.meldelix.wwf3.base.eventbus.Event;
import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.words2.base.olddialogmvp.DialogMvpModel;
import com.meldelix.words2.base.olddialogmvp.DialogMvpPresenter;
import com.meldelix.words2.economy.domain.CurrencySource;
import com.meldelix.words2.economy.domain.GetStoreCoinFtuePayoutUseCase;
import com.meldelix.words2.economy.domain.GrantPackageUseCase;
import com.meldelix.words2.economy.domain.GrantPackageUseCaseData;
import com.meldelix.words2.economy.domain.MarkStoreFtueAsSeenUseCase;
import com.meldelix.words2.economy.domain.Product;
import com.meldelix.words2.economy.CurrencyTaxonomyHelper;
import com.meldelix.wwf3.connectivity.domain.Words2ConnectivityManager;
import com.meldelix.wwf3.common.dialogs.confirmation.ConfirmationDialogNavigator;
import com.meldelix.words2.store.ftuedialog.StoreFtueDialogModel;
import com.meldelix.words2.store.ftuedialog.StoreFtueDialogView;

import rx.Subscriber;

/**
 * Presenter of the store's first-time coin dialog (StoreFtueDialogView). It shows the FTUE payout
 * from EOS; confirming grants the FTUE package (the source_ftue_complete currency source), marks
 * the store FTUE as seen and refreshes the store. A failed grant closes the dialog and shows the
 * grant-failed confirmation. The callback gets true once the coins are granted, false otherwise.
 */
public class StoreFtueDialog extends DialogMvpPresenter<StoreFtueDialogModel, StoreFtueDialogView, DialogMvpModel.DialogMvpData, Boolean>
{
    /**
     * Set only by buildDialogView. The payout callback in onShow dereferences it, so it is null
     * until the view has been built.
     */
    public StoreFtueDialogView view;

    private final Words2Application application;
    private final GrantPackageUseCase grantPackageUseCase;
    private final GetStoreCoinFtuePayoutUseCase getStoreCoinFtuePayoutUseCase;
    private final MarkStoreFtueAsSeenUseCase markStoreFtueAsSeenUseCase;
    private final Words2ConnectivityManager connectivityManager;
    private final ConfirmationDialogNavigator confirmationDialogNavigator;
    private final CurrencyTaxonomyHelper currencyTaxonomyHelper;
    private final EventBus eventBus;

    public StoreFtueDialog(Words2Application application, GrantPackageUseCase grantPackageUseCase,
                           GetStoreCoinFtuePayoutUseCase getStoreCoinFtuePayoutUseCase, MarkStoreFtueAsSeenUseCase markStoreFtueAsSeenUseCase,
                           Words2ConnectivityManager connectivityManager, ConfirmationDialogNavigator confirmationDialogNavigator,
                           CurrencyTaxonomyHelper currencyTaxonomyHelper, EventBus eventBus)
    {
        super();
        this.application = application;
        this.grantPackageUseCase = grantPackageUseCase;
        this.getStoreCoinFtuePayoutUseCase = getStoreCoinFtuePayoutUseCase;
        this.markStoreFtueAsSeenUseCase = markStoreFtueAsSeenUseCase;
        this.connectivityManager = connectivityManager;
        this.confirmationDialogNavigator = confirmationDialogNavigator;
        this.currencyTaxonomyHelper = currencyTaxonomyHelper;
        this.eventBus = eventBus;
    }

    @Override
    protected StoreFtueDialogModel buildModel()
    {
        return new StoreFtueDialogModel(this);
    }

    @Override
    @NonNull
    protected StoreFtueDialogView buildDialogView()
    {
        // If the activity is gone, no view can be built. The method is @NonNull, so it throws
        // instead of returning null.
        final Activity activity = mActivity.get();
        if (activity == null) {
            throw new NullPointerException("Current Activity is null");
        }
        view = new StoreFtueDialogView(this, activity);
        return view;
    }

    @Override
    protected void onShow()
    {
        super.onShow();
        currencyTaxonomyHelper.trackCurrencyFTUEViewed(false);
        // The quantity text is filled in only when the payout arrives. The subscription goes
        // through registerSubscription, so the presenter holds it.
        registerSubscription(getStoreCoinFtuePayoutUseCase.execute(null, payout ->
                view.mQuantityTextView.setText(application.getString(R.string.store_purchase_dialog_quantity, payout))));
    }

    /**
     * Grants the FTUE coins. The argument is ignored.
     */
    public void confirm(int unused)
    {
        // Every tap on confirm starts a new grant with the same currency source key.
        registerSubscription(grantPackageUseCase.execute(GrantPackageUseCaseData.create(CurrencySource.SOURCE_FTUE_COMPLETED.getKey()), new Subscriber<Product>() {
            // Results arrive only through onNext and onError. If the grant completes without a
            // product, the dialog stays open and the callback is not called.
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                // The dialog closes before the failure confirmation opens. The FTUE is not marked
                // as seen on this path.
                close();
                // Connectivity only decides the extra tracking event. The failure confirmation is
                // shown online and offline alike.
                if (!connectivityManager.isConnected()) {
                    currencyTaxonomyHelper.trackOfflinePurchaseAttempt();
                }
                confirmationDialogNavigator.execute(ConfirmationDialogNavigator.Data.builder()
                        .setTitle(application.getString(R.string.store_ftue_dialog_grant_fail_title))
                        .build());
                // No callback may be set. The outcome is then only visible through the dialogs.
                if (mCallback != null) {
                    mCallback.onComplete(false);
                }
            }

            @Override
            public void onNext(Product product) {
                // Order on success: mark seen, track, refresh the store, then close and report
                // true.
                markStoreFtueAsSeenUseCase.execute(null);
                currencyTaxonomyHelper.trackCurrencyFtueRedeemed(false);
                eventBus.dispatchEvent(new Event(Event.Type.REFRESH_STORE));
                close();
                if (mCallback != null) {
                    mCallback.onComplete(true);
                }
            }
        }));
    }
}
