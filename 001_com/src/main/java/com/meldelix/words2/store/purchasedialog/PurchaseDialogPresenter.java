/*
 * Buys a store package through PurchasePackageUseCase while the purchase dialog is shown, and
 * reports the outcome both as a PurchaseResult and as a tracking event. onShow runs the purchase;
 * any failure dismisses the dialog at once and picks a result from the kind of error. On success
 * the view is filled with the package's title, picture and quantity, plays its granted animation,
 * and a REFRESH_STORE event is dispatched. SUCCESS itself is reported only later, when the view
 * confirms through onUserConfirmation.
 */
package com.meldelix.words2.store.purchasedialog;

import android.app.Activity;
import android.support.annotation.NonNull;

import com.meldelix.wwf3.base.eventbus.Event;
import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.wfframework.datamodel.User;
import com.meldelix.wfframework.economy.Package;
import com.meldelix.wfframework.inventory.InventoryItemType;
import com.meldelix.wfframework.inventory.exceptions.InsufficientInventoryException;
import com.meldelix.words2.economy.taxonomy.CurrencyTaxonomyHelper;
import com.meldelix.words2.economy.domain.PurchasePackageUseCase;
import com.meldelix.words2.managers.Words2ConnectivityManager;
import com.meldelix.words2.store.ProfileFrameUtils;
import com.meldelix.words2.store.PurchaseResult;

import rx.Subscriber;

public class PurchaseDialogPresenter extends BasePurchaseDialogPresenter {
    final EventBus eventBus3;
    PurchaseDialogView dialogView;
    Package purchasePackage;
    Words2ConnectivityManager connectivityManager;
    CurrencyTaxonomyHelper currencyTaxonomyHelper;
    /**
     * Passed unchanged to every trackPurchaseResult call.
     */
    boolean trackingFlag;
    /**
     * May be null; a profile frame is then drawn with an empty picture URL and an empty letter.
     */
    User user;
    private PurchasePackageUseCase purchasePackageUseCase;

    public PurchaseDialogPresenter(Package packageId, PurchasePackageUseCase purchasePackageUseCase,
                                   Words2ConnectivityManager connectivityManager, CurrencyTaxonomyHelper currencyTaxonomyHelper,
                                   EventBus eventBus3, boolean trackingFlag, User user, DialogResultCallback<PurchaseResult> dialogResultCallback) {
        super(dialogResultCallback);
        this.purchasePackage = packageId;
        this.purchasePackageUseCase = purchasePackageUseCase;
        this.connectivityManager = connectivityManager;
        this.currencyTaxonomyHelper = currencyTaxonomyHelper;
        this.trackingFlag = trackingFlag;
        this.user = user;
        this.eventBus3 = eventBus3;
    }

    @NonNull
    @Override
    protected PurchaseDialogView buildDialogView() {
        // Throws instead of building a view with no Activity. The built view is kept in dialogView
        // for the purchase callbacks.
        Activity activity = mActivity.get();
        if (activity == null) {
            throw new NullPointerException("Current Activity is null");
        }

        dialogView = new PurchaseDialogView(this, activity);
        return dialogView;
    }

    @Override
    protected void onShow() {
        super.onShow();

        // Runs the purchase when the dialog is shown. onError reports a failure straight away,
        // while onNext shows the granted state and leaves SUCCESS to the confirmation.
        purchasePackageUseCase.execute(purchasePackage, new Subscriber<Package>() {
            @Override
            public final void onCompleted() {
            }

            @Override
            public final void onError(Throwable throwable) {
                dialogView.dismiss();
                // The inventory shortfall is checked first, so it is reported as
                // INSUFFICIENT_COIN_BALANCE even when the device is offline.
                if (throwable instanceof InsufficientInventoryException) {
                    mCallback.onComplete(PurchaseResult.INSUFFICIENT_COIN_BALANCE);
                    currencyTaxonomyHelper.trackPurchaseResult(trackingFlag, purchasePackage, PurchaseResult.INSUFFICIENT_COIN_BALANCE.getZTrackString());
                } else if (!connectivityManager.isConnected()) {
                    mCallback.onComplete(PurchaseResult.OFFLINE);
                    currencyTaxonomyHelper.trackOfflinePurchaseAttempt();
                } else {
                    mCallback.onComplete(PurchaseResult.UNKNOWN);
                    currencyTaxonomyHelper.trackPurchaseResult(trackingFlag, purchasePackage, PurchaseResult.UNKNOWN.getZTrackString());
                }
            }

            @Override
            public final void onNext(Package packageData) {
                // Title, picture and quantity are set only after the purchase succeeds, and only
                // for a single-product package.
                if (purchasePackage.products().size() == 1) {
                    InventoryItemType type = purchasePackage.type();

                    // Update the UI with generic product info.
                    dialogView.setTitleResource(type.getDisplayNameResource());
                    // A profile frame is shown on the user's own avatar, with the first product's
                    // identifier as the frame id. Other items show the package thumbnail.
                    if (ProfileFrameUtils.isProfileFrame(purchasePackage)){
                        String profileLetter = "";
                        String profileUrl = "";
                        if(user != null) {
                            profileUrl = user.getProfilePictureURL();
                            profileLetter = user.getTileDisplayLetter();
                        }
                        String frameId = purchasePackage.products().get(0).productIdentifier();
                        dialogView.setAvatar(profileUrl, profileLetter, frameId);
                    } else {
                        dialogView.setIconResource(purchasePackage.thumbnailImage());
                    }
                    dialogView.setQuantity(purchasePackage.products().get(0).quantity());
                }
                dialogView.onPackageGranted(purchasePackage);
                // Tracking uses the package emitted by the use case, while the dialog's details
                // come from the requested purchasePackage.
                currencyTaxonomyHelper.trackPurchaseResult(trackingFlag, packageData, PurchaseResult.SUCCESS.getZTrackString());

                eventBus3.dispatchEvent(new Event(Event.Type.REFRESH_STORE));
            }
        });
    }

    @Override
    public void onUserConfirmation() {
        // Called by the view after a tap, a back press or the automatic confirmation. SUCCESS is
        // sent only when a callback exists.
        if (mCallback != null) {
            mCallback.onComplete(PurchaseResult.SUCCESS);
        }
    }

    @Override
    public void onClose() {
        super.onClose();
    }
}
