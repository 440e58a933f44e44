/*
 * Presenter for a dialog that asks the user to confirm spending coins on a package.
 * buildDialogView creates the view and keeps it, and onShow fills it with the single product's
 * name, quantity and coin cost. The view's Not Now or Buy presses come back to the two click
 * handlers, which report false or true through the result callback and then record the choice with
 * the currency tracking helper. buildDialogView must run before onShow, because onShow writes to
 * the stored view.
 */
package com.meldelix.words2.store.ui;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.meldelix.words2.base.olddialogmvp.DialogMvpModel;
import com.meldelix.words2.base.olddialogmvp.DialogMvpPresenter;
import com.meldelix.words2.economy.CurrencyTaxonomyHelper;
import com.meldelix.words2.economy.domain.Package;
import com.meldelix.words2.economy.domain.Product;
import com.meldelix.words2.inventory.data.InventoryItemType;
import com.meldelix.wwf2.free.R;

public class PurchaseConfirmationDialogPresenter extends DialogMvpPresenter<DialogMvpModel, PurchaseConfirmationDialogView, DialogMvpModel.DialogMvpData, Boolean> {

    /**
     * Set only in buildDialogView; it is null until then.
     */
    private PurchaseConfirmationDialogView dialogView;

    private final Package purchasePackage;

    private final CurrencyTaxonomyHelper currencyTaxonomyHelper;
    private final boolean fromMiniStore;

    public PurchaseConfirmationDialogPresenter(Package purchasePackage,
                                               CurrencyTaxonomyHelper currencyTaxonomyHelper,
                                               boolean fromMiniStore,
                                               DialogResultCallback<Boolean> callback) {
        super(callback);
        this.purchasePackage = purchasePackage;
        this.currencyTaxonomyHelper = currencyTaxonomyHelper;
        this.fromMiniStore = fromMiniStore;
    }

    @Override
    @NonNull
    protected PurchaseConfirmationDialogView buildDialogView() {
        // mActivity.get() can return null, so a missing activity becomes an explicit exception
        // rather than a view built with no context.
        final Activity activity = mActivity.get();
        if (activity == null) {
            throw new NullPointerException("Current Activity is null");
        }

        PurchaseConfirmationDialogView dialog = new PurchaseConfirmationDialogView(this, activity);
        this.dialogView = dialog;

        return dialog;
    }

    public Package getPackage() {
        return purchasePackage;
    }

    @Override
    public void onShow() {
        super.onShow();
        // Only a package with exactly one product gets its details shown; a package with two
        // products leaves the title, subtitle and button text unset by this presenter.
        if (purchasePackage.products().size() == 1) {
            Product product = purchasePackage.products().get(0);
            InventoryItemType type = InventoryItemType.fromKey(product.productIdentifier());
            dialogView.setProductInformation(type.getDisplayNameResource(),
                                             R.string.store_dialog_purchase_confirmation_title,
                                             purchasePackage.products().get(0).quantity(),
                                             purchasePackage.coinCost());
        }
    }

    /**
     * Tracking runs only when a callback is present, and only after it, so a callback that throws
     * also prevents the tracking call.
     */
    final void onNotNowClicked() {
        if (mCallback != null) {
            mCallback.onComplete(false);
            currencyTaxonomyHelper.trackConfirmNotNowClicked(fromMiniStore, purchasePackage);
        }
    }

    final void onBuyClicked() {
        if (mCallback != null) {
            mCallback.onComplete(true);
            currencyTaxonomyHelper.trackConfirmBuyClicked(fromMiniStore, purchasePackage);
        }
    }
}
