/*
 * Runs an in-app purchase while the purchase dialog is shown and reports the outcome as a
 * PurchaseResult through the dialog callback. When the dialog shows, two subscriptions start and
 * share one CompositeSubscription: one follows the purchase flow and its verification, and the
 * other starts the purchase for the package. Any result or error from the flow, a failed start, or
 * closing the dialog unsubscribes both. A verified purchase plays the view's granted animation and
 * dispatches a REFRESH_STORE event. SUCCESS is reported only when the view later calls
 * onUserConfirmation.
 */
package com.meldelix.words2.store.purchasedialog;

import android.app.Activity;
import android.support.annotation.NonNull;

import com.meldelix.wwf3.base.eventbus.Event;
import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.wfframework.economy.Package;
import com.meldelix.wfframework.inventory.InventoryItemType;
import com.meldelix.words2.economy.data.EconomyException;
import com.meldelix.words2.economy.domain.GetIAPPurchaseFlowUseCase;
import com.meldelix.words2.economy.domain.IAPStartPurchaseUseCase;
import com.meldelix.words2.managers.Words2ConnectivityManager;
import com.meldelix.words2.store.PurchaseResult;

import retrofit2.adapter.rxjava.HttpException;

import rx.Subscriber;
import rx.subscriptions.CompositeSubscription;

public class IAPPurchaseDialogPresenter extends BasePurchaseDialogPresenter {

    final EventBus eventBus2;
    private final GetIAPPurchaseFlowUseCase getPurchaseFlowUseCase;
    private final IAPStartPurchaseUseCase startPurchaseUseCase;
    /**
     * Set by buildDialogView. onShow and every subscriber callback dereference it, so they depend
     * on the view having been built first.
     */
    PurchaseDialogView dialogView;
    /**
     * Holds both purchase subscriptions. Once unsubscribed it stays unsubscribed, so any
     * subscription added to it later is cancelled at once.
     */
    CompositeSubscription subscriptions = new CompositeSubscription();
    Words2ConnectivityManager connectivityManager;
    Package purchasePackage;

    public IAPPurchaseDialogPresenter(Package packageId, Words2ConnectivityManager connectivityManager,
                                      EventBus eventBus2, GetIAPPurchaseFlowUseCase getPurchaseFlowUseCase,
                                      IAPStartPurchaseUseCase startPurchaseUseCase, DialogResultCallback<PurchaseResult> dialogResultCallback) {
        super(dialogResultCallback);
        this.purchasePackage = packageId;
        this.connectivityManager = connectivityManager;
        this.eventBus2 = eventBus2;
        this.getPurchaseFlowUseCase = getPurchaseFlowUseCase;
        this.startPurchaseUseCase = startPurchaseUseCase;
    }

    @Override
    protected void onShow() {
        super.onShow();

        // Only a single-product package gets its title, icon and quantity filled in before the
        // purchase runs. With several products these keep their layout defaults.
        if (purchasePackage.products().size() == 1) {
            InventoryItemType type = purchasePackage.type();

            // Update the UI with generic product info.
            dialogView.setTitleResource(type.getDisplayNameResource());
            dialogView.setIconResource(purchasePackage.thumbnailImage());
            dialogView.setQuantity(purchasePackage.products().get(0).quantity());
        }

        // Listens to the purchase flow for the current Activity. It is added before the purchase
        // is started below.
        this.subscriptions.add(getPurchaseFlowUseCase.execute(getActivity(), new Subscriber<Boolean>() {

            @Override
            public final void onCompleted() {
            }

            @Override
            public final void onError(Throwable throwable) {
                // Every error path closes the dialog first and then reports exactly one result.
                dialogView.dismiss();
                if (throwable instanceof EconomyException) {
                    // Maps the economy response code: 1 gives CANCELED, 4 gives UNAVAILABLE, 6
                    // gives TOKEN_FAIL and any other code gives UNKNOWN. For example, code 6
                    // yields TOKEN_FAIL.
                    switch (((EconomyException) throwable).getResponseCode()) {
                        case 1:
                            mCallback.onComplete(PurchaseResult.CANCELED);
                            break;
                        case 4:
                            mCallback.onComplete(PurchaseResult.UNAVAILABLE);
                            break;
                        case 6:
                            mCallback.onComplete(PurchaseResult.TOKEN_FAIL);
                            break;
                        default:
                            mCallback.onComplete(PurchaseResult.UNKNOWN);
                            break;
                    }
                } else if (throwable instanceof HttpException) {
                    // An HTTP status of 412 is reported as TOKEN_FAIL, the same result as economy
                    // code 6. Every other status gives UNKNOWN.
                    switch (((HttpException) throwable).code()) {
                        case 412:
                            mCallback.onComplete(PurchaseResult.TOKEN_FAIL);
                            break;
                        default:
                            mCallback.onComplete(PurchaseResult.UNKNOWN);
                    }
                } else if (!connectivityManager.isConnected()) {
                    mCallback.onComplete(PurchaseResult.OFFLINE);
                } else {
                    mCallback.onComplete(PurchaseResult.UNKNOWN);
                }

                // Cancels both subscriptions, including the purchase start, so no later callback
                // can report a second result.
                subscriptions.unsubscribe();
            }

            @Override
            public final void onNext(Boolean isVerified) {
                // A verified purchase leaves the dialog open on the granted animation. The result
                // is reported only when the view calls onUserConfirmation.
                if (isVerified) {
                    dialogView.onPackageGranted(purchasePackage);
                    eventBus2.dispatchEvent(new Event(Event.Type.REFRESH_STORE));
                } else {
                    dialogView.dismiss();
                    mCallback.onComplete(PurchaseResult.UNKNOWN);
                }

                subscriptions.unsubscribe();
            }
        }));

        // Starts the purchase. A true value here does nothing and leaves success to the flow
        // subscriber above, while false or an error dismisses the dialog with UNKNOWN.
        this.subscriptions.add(startPurchaseUseCase.execute(purchasePackage, new Subscriber<Boolean>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                dialogView.dismiss();
                mCallback.onComplete(PurchaseResult.UNKNOWN);
                subscriptions.unsubscribe();
            }

            @Override
            public void onNext(Boolean verified) {
                if (!verified) {
                    dialogView.dismiss();
                    mCallback.onComplete(PurchaseResult.UNKNOWN);
                    subscriptions.unsubscribe();
                }
            }
        }));

    }

    @Override
    public void onClose() {
        super.onClose();

        // Stops both subscriptions so that no callback touches the closed view or reports a result
        // after close.
        this.subscriptions.unsubscribe();
    }

    @NonNull
    @Override
    protected PurchaseDialogView buildDialogView() {
        // Throws rather than build a view without a live Activity.
        Activity activity = mActivity.get();
        if (activity == null) {
            throw new NullPointerException("Current Activity is null");
        }

        dialogView = new PurchaseDialogView(this, activity);
        return dialogView;
    }

    @Override
    public void onUserConfirmation() {
        // Reached from the view after its exit animation. SUCCESS is sent only when a callback is
        // set.
        if (mCallback != null) {
            mCallback.onComplete(PurchaseResult.SUCCESS);
        }
    }
}
