package com.meldelix.words2.store.ui;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.meldelix.wwf3.base.eventbus.Event;
import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.words2.base.olddialogmvp.DialogMvpPresenter;
import com.meldelix.wwf3.connectivity.domain.Words2ConnectivityManager;
import com.meldelix.words2.economy.data.EconomyException;
import com.meldelix.words2.economy.domain.ForceGetPackagesUseCase;
import com.meldelix.words2.economy.domain.GetIAPPurchaseFlowUseCase;
import com.meldelix.words2.economy.domain.IAPStartPurchaseUseCase;
import com.meldelix.words2.economy.domain.Product;
import com.meldelix.words2.inventory.data.InventoryItemType;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.HttpException;

import rx.Subscriber;
import rx.subscriptions.CompositeSubscription;

/**
 * Presents the purchase dialog for a single package by running two flows together, the
 * purchase-flow result and the start-purchase request, and reports exactly one PurchaseResult to
 * the callback.
 */
public class IAPPurchaseDialogPresenter extends BasePurchaseDialogPresenter
{
    private final IAPStartPurchaseUseCase startPurchaseUseCase;
    private final GetIAPPurchaseFlowUseCase purchaseFlowUseCase;
    private final ForceGetPackagesUseCase forceGetPackagesUseCase;
    /**
     * Both flow subscriptions live here so that any terminal outcome, or closing the dialog,
     * cancels the other flow as well.
     */
    private CompositeSubscription subscriptions = new CompositeSubscription();
    private Words2ConnectivityManager connectivityManager;
    private final EventBus eventBus;
    private PurchaseDialogView dialogView;
    private com.meldelix.words2.economy.domain.Package purchasePackage;


    /**
     * The callback passed in receives the final PurchaseResult; the package must expose a non-null
     * products list and type, since onShow reads both.
     */
    public IAPPurchaseDialogPresenter(final com.meldelix.words2.economy.domain.Package purchasePackage,
                                      final Words2ConnectivityManager connectivityManager,
                                      final EventBus eventBus,
                                      final GetIAPPurchaseFlowUseCase purchaseFlowUseCase,
                                      final IAPStartPurchaseUseCase startPurchaseUseCase,
                                      final ForceGetPackagesUseCase forceGetPackagesUseCase,
                                      final DialogMvpPresenter.DialogResultCallback<PurchaseResult> callback)
    {
        super(callback);

        this.purchasePackage = purchasePackage;
        this.connectivityManager = connectivityManager;
        this.eventBus = eventBus;
        this.purchaseFlowUseCase = purchaseFlowUseCase;
        this.startPurchaseUseCase = startPurchaseUseCase;
        this.forceGetPackagesUseCase = forceGetPackagesUseCase;
    }

    @Override
    public void onShow()
    {
        super.onShow();

        // If single product package, update dialog immediately.
        if (this.purchasePackage.products().size() == 1) {

            final InventoryItemType inventoryItemType = this.purchasePackage.type();
            this.dialogView.setTitleFromResource(inventoryItemType.getDisplayNameResource());
            this.dialogView.setIconResource(this.purchasePackage.thumbnailImage());

            this.dialogView.setQuantityText(inventoryItemType.getStoreDisplayNameResource(),
                                            ((Product) this.purchasePackage.products().get(0)).quantity());

        }

        // Completion alone does nothing; the outcome is decided by onNext or onError, and each of
        // those ends by unsubscribing everything.
        this.subscriptions.add(this.purchaseFlowUseCase.execute(this.getActivity(), new Subscriber<Boolean>() {
            @Override
            public void onCompleted()
            {
                // NO-OP
            }

            @Override
            public final void onError(final Throwable e)
            {
                // The dialog is dismissed before mapping, so every error path closes it whatever
                // result is reported.
                IAPPurchaseDialogPresenter.this.dialogView.dismiss();
                PurchaseResult result = PurchaseResult.UNKNOWN;
                // Response codes not listed below fall back to UNKNOWN, as does any exception type
                // that is not matched here.
                if (e instanceof EconomyException) {
                    switch (((EconomyException)e).getResponseCode()) {
                        case 1:
                            result = PurchaseResult.CANCELED;
                            break;
                        case 4:
                            result = PurchaseResult.UNAVAILABLE;
                            break;
                        case 6:
                            result = PurchaseResult.TOKEN_FAIL;
                            break;
                        default:
                            result = PurchaseResult.UNKNOWN;
                            break;
                    }
                }
                else if (e instanceof HttpException) {
                    final HttpException http = (HttpException)e;
                    switch (http.code()) {
                        case 412:  /* Precondition Failed */
                            result = PurchaseResult.TOKEN_FAIL;
                            break;
                        default:
                            result = PurchaseResult.UNKNOWN;
                            break;
                    }
                }
                else if (!IAPPurchaseDialogPresenter.this.connectivityManager.isConnected()) {
                    result = PurchaseResult.OFFLINE;
                }
                IAPPurchaseDialogPresenter.this.mCallback.onComplete(result);
                // Unsubscribing the composite also cancels the start-purchase request, so a late
                // error from it cannot report a second result.
                IAPPurchaseDialogPresenter.this.subscriptions.unsubscribe();
            }

            @Override
            public final void onNext(final Boolean response) {

                // On a grant the dialog stays open to show the granted package, and the callback
                // fires later through onUserConfirmation with SUCCESS.
                if (response) {
                    IAPPurchaseDialogPresenter.this.dialogView.onPackageGranted(IAPPurchaseDialogPresenter.this.purchasePackage);
                    IAPPurchaseDialogPresenter.this.eventBus.dispatchEvent(new Event(Event.Type.REFRESH_STORE));
                }
                else {
                    IAPPurchaseDialogPresenter.this.dialogView.dismiss();
                    IAPPurchaseDialogPresenter.this.mCallback.onComplete(PurchaseResult.UNKNOWN);
                }
                IAPPurchaseDialogPresenter.this.subscriptions.unsubscribe();
            }
        }));

        // A true result is ignored here; success is reported only by the purchase-flow subscriber
        // above.
        this.subscriptions.add(this.startPurchaseUseCase.execute(this.purchasePackage, new Subscriber<Boolean>() {
            @Override
            public void onCompleted()
            {
                // NO-OP
            }

            @Override
            public final void onError(final Throwable e)
            {
                PurchaseResult result = PurchaseResult.UNKNOWN;
                if (e instanceof HttpException) {
                    try {
                        // The body is read and parsed only to spot one known server message; an
                        // unreadable or non-JSON body leaves the result at UNKNOWN.
                        final String errorBody = ((HttpException)e).response().errorBody().string();
                        final JSONObject errorJSON = new JSONObject(errorBody);
                        if (errorJSON.optString("error", "unknown").equalsIgnoreCase("package products do not match")) {
                            result = PurchaseResult.MISMATCH_PRODUCTS;
                            // The local package list is out of step with the server, so packages
                            // are fetched again before the mismatch is reported.
                            IAPPurchaseDialogPresenter.this.forceGetPackagesUseCase.execute(null);
                        }
                    } catch (IOException | JSONException ignored) {
                    }
                }

                IAPPurchaseDialogPresenter.this.dialogView.dismiss();
                IAPPurchaseDialogPresenter.this.mCallback.onComplete(result);
                IAPPurchaseDialogPresenter.this.subscriptions.unsubscribe();
            }

            @Override
            public final void onNext(final Boolean response) {

                if (!response) {
                    IAPPurchaseDialogPresenter.this.dialogView.dismiss();
                    IAPPurchaseDialogPresenter.this.mCallback.onComplete(PurchaseResult.UNKNOWN);
                    IAPPurchaseDialogPresenter.this.subscriptions.unsubscribe();
                }
            }
        }));
    }

    @Override
    public void onClose()
    {
        super.onClose();
        // A CompositeSubscription that has been unsubscribed also cancels anything added later, so
        // this presenter is not reusable once closed.
        this.subscriptions.unsubscribe();
    }

    @NonNull
    @Override
    protected PurchaseDialogView buildDialogView()
    {
        // The activity is held by a weak reference and may already be gone, so failing here is
        // better than building a view with no context.
        final Activity activity = this.mActivity.get();
        if (activity == null) {
            throw new NullPointerException("Current Activity is null");
        }

        this.dialogView = new PurchaseDialogView(this, activity);
        return this.dialogView;
    }

    @Override
    public void onUserConfirmation()
    {
        // The callback can be null, so it is guarded.
        if (this.mCallback != null) {
            this.mCallback.onComplete(PurchaseResult.SUCCESS);
        }
    }
}
