/*
 * Runs an in-app purchase behind a purchase dialog and reports a PurchaseResult to the dialog
 * callback. buildDialogView creates and stores the dialog view that onShow then uses. onShow
 * subscribes to the purchase flow and starts the purchase, keeping both subscriptions in one
 * CompositeSubscription. A terminal event dismisses the dialog and unsubscribes the whole group,
 * which also drops the other subscription. onClose unsubscribes too.
 */
package com.meldelix.wwf3.store.ui;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.words2.base.olddialogmvp.DialogMvpPresenter;
import com.meldelix.wwf3.connectivity.domain.Words2ConnectivityManager;
import com.meldelix.words2.economy.data.EconomyException;
import com.meldelix.words2.economy.domain.GetIAPPurchaseFlowUseCase;
import com.meldelix.words2.economy.domain.IAPStartPurchaseUseCase;
import com.meldelix.words2.economy.domain.Package;
import com.meldelix.words2.store.ui.BasePurchaseDialogPresenter;
import com.meldelix.words2.store.purchasedialog.PurchaseDialogView;
import com.meldelix.words2.store.ui.PurchaseResult;

import java.net.HttpURLConnection;

import retrofit2.adapter.rxjava.HttpException;

import rx.Subscriber;
import rx.subscriptions.CompositeSubscription;

public class W3IAPPurchaseDialogPresenter extends BasePurchaseDialogPresenter {

    protected Words2ConnectivityManager connectivityManager;
    protected final EventBus eventBus;
    protected final IAPStartPurchaseUseCase startPurchaseUseCase;
    protected final GetIAPPurchaseFlowUseCase getPurchaseFlowUseCase;

    protected Package purchasePackage;
    protected PurchaseDialogView dialogView;
    /**
     * In RxJava 1, once a CompositeSubscription is unsubscribed, anything added to it later is
     * unsubscribed immediately, so this group serves a single purchase run.
     */
    protected CompositeSubscription subscriptions = new CompositeSubscription();

    public W3IAPPurchaseDialogPresenter(Package purchasePackage,
                                        Words2ConnectivityManager connectivityManager,
                                        EventBus eventBus,
                                        GetIAPPurchaseFlowUseCase getPurchaseFlowUseCase,
                                        IAPStartPurchaseUseCase startPurchaseUseCase,
                                        DialogMvpPresenter.DialogResultCallback<PurchaseResult> callback) {
        super(callback);

        this.purchasePackage = purchasePackage;
        this.connectivityManager = connectivityManager;
        this.eventBus = eventBus;
        this.getPurchaseFlowUseCase = getPurchaseFlowUseCase;
        this.startPurchaseUseCase = startPurchaseUseCase;
    }

    @Override
    public void onShow() {
        super.onShow();

        // dialogView is set only by buildDialogView, which therefore has to run before onShow.
        dialogView.setQuantityNull();

        // This subscription delivers the final result: onNext maps its boolean to SUCCESS or
        // UNKNOWN, and onError maps the failure by type.
        subscriptions.add(getPurchaseFlowUseCase.execute(getActivity(), new Subscriber<Boolean>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                dialogView.dismiss();

                // Economy errors are mapped by response code: 1 to CANCELED, 6 to TOKEN_FAIL, 4 to
                // UNAVAILABLE, and anything else to UNKNOWN.
                if (e instanceof EconomyException) {
                    EconomyException exception = (EconomyException) e;

                    switch (exception.getResponseCode()) {
                        case 1:
                            mCallback.onComplete(PurchaseResult.CANCELED);
                            break;

                        case 6:
                            mCallback.onComplete(PurchaseResult.TOKEN_FAIL);
                            break;

                        case 4:
                            mCallback.onComplete(PurchaseResult.UNAVAILABLE);
                            break;

                        default:
                            mCallback.onComplete(PurchaseResult.UNKNOWN);
                            break;
                    }

                } else if (e instanceof HttpException) {
                    // HTTP 412 (precondition failed) counts as a token failure, while any other
                    // status, such as 500, gives UNKNOWN.
                    switch (((HttpException) e).code()) {
                        case HttpURLConnection.HTTP_PRECON_FAILED:
                            mCallback.onComplete(PurchaseResult.TOKEN_FAIL);
                            break;

                        default:
                            mCallback.onComplete(PurchaseResult.UNKNOWN);
                            break;
                    }
                } else if (!connectivityManager.isConnected()) {
                    mCallback.onComplete(PurchaseResult.OFFLINE);

                } else {
                    mCallback.onComplete(PurchaseResult.UNKNOWN);
                }

                subscriptions.unsubscribe();
            }

            @Override
            public void onNext(Boolean success) {
                if(success) {
                    mCallback.onComplete(PurchaseResult.SUCCESS);
                }
                else {
                    mCallback.onComplete(PurchaseResult.UNKNOWN);
                }

                dialogView.dismiss();
                subscriptions.unsubscribe();
            }
        }));

        // This subscription reports only failures. A true onNext does nothing and leaves the
        // result to the flow subscription above, while false or an error dismisses the dialog and
        // reports UNKNOWN.
        subscriptions.add(startPurchaseUseCase.execute(purchasePackage, new Subscriber<Boolean>() {
            @Override
            public void onCompleted() {}

            @Override
            public void onError(Throwable e) {
                dialogView.dismiss();
                mCallback.onComplete(PurchaseResult.UNKNOWN);

                subscriptions.unsubscribe();
            }

            @Override
            public void onNext(Boolean success) {
                if(!success) {
                    dialogView.dismiss();
                    mCallback.onComplete(PurchaseResult.UNKNOWN);
                    subscriptions.unsubscribe();
                }
            }
        }));
    }

    /**
     * called whenever the dialog is closed
     */
    @Override
    public void onClose(){
        super.onClose();
        // Stops both subscriptions, so neither subscriber reports a result after the dialog has
        // closed.
        subscriptions.unsubscribe();
    }

    @NonNull
    @Override
    protected PurchaseDialogView buildDialogView() {
        // Throws when the activity reference no longer holds an activity.
        Activity activity = mActivity.get();
        if (activity == null) {
            throw new NullPointerException("Current Activity is null");
        }

        dialogView = new PurchaseDialogView(this, activity);
        return dialogView;
    }

    @Override
    public void onUserConfirmation() {
        // Reports SUCCESS directly, without waiting for either subscription, and is skipped when
        // no callback is set.
        if (mCallback != null) {
            mCallback.onComplete(PurchaseResult.SUCCESS);
        }
    }
}
