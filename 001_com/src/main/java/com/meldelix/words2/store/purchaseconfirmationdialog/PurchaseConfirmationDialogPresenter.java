/*
 * Drives a dialog that asks the user to confirm buying a package with coins. buildDialogView
 * creates the view and keeps a reference to it, which onShow later uses to fill in product text,
 * so the view must be built before the dialog is shown. The two button handlers pass false or true
 * to the result callback and then report the matching analytics event. If there is no callback,
 * they do nothing, which also means no tracking happens.
 */
package com.meldelix.words2.store.purchaseconfirmationdialog;

import android.app.Activity;
import android.support.annotation.NonNull;

import com.meldelix.wfframework.economy.Package;
import com.meldelix.wfframework.economy.Product;
import com.meldelix.wfframework.inventory.InventoryItemType;
import com.meldelix.words2.economy.taxonomy.CurrencyTaxonomyHelper;
import com.meldelix.words2.base.olddialogmvp.DialogMvpModel;
import com.meldelix.words2.base.olddialogmvp.DialogMvpPresenter;
import com.meldelix.wwf2.free.R;

public class PurchaseConfirmationDialogPresenter
    extends DialogMvpPresenter<DialogMvpModel, PurchaseConfirmationDialogView, DialogMvpModel.DialogMvpData, Boolean> {

  /**
   * Set only in buildDialogView; onShow depends on it being non-null.
   */
  private PurchaseConfirmationDialogView dialogView;

  private final Package purchasePackage;
  private final CurrencyTaxonomyHelper currencyTaxonomyHelper;
  /**
   * Passed through to both analytics events so they can tell where the confirmation came from.
   */
  private final boolean fromStore;

  public PurchaseConfirmationDialogPresenter(Package purchasePackage,
      CurrencyTaxonomyHelper currencyTaxonomyHelper,
      boolean fromStore,
      DialogResultCallback<Boolean> mCallback) {
    super(mCallback);
    this.purchasePackage = purchasePackage;
    this.currencyTaxonomyHelper = currencyTaxonomyHelper;
    this.fromStore = fromStore;
  }

  @NonNull
  @Override
  protected PurchaseConfirmationDialogView buildDialogView() {
    // The dialog cannot be built without a live Activity; if the reference no longer yields one,
    // an exception is thrown instead of returning a view.
    Activity activity = mActivity.get();
    if (activity != null) {
      dialogView = new PurchaseConfirmationDialogView(this, activity);
      return dialogView;
    } else {
      throw new NullPointerException("Current Activity is null");
    }
  }

  public Package getPackage() {
    return purchasePackage;
  }

  @Override
  protected void onShow() {
    super.onShow();
    // Product details are shown only for packages with exactly one product. With zero or several
    // products the dialog keeps the text from its layout.
    if (purchasePackage.products().size() == 1) {
      // The display name is found by looking up the product identifier as an inventory item key,
      // and the price shown is the coin cost of the whole package.
      Product product = purchasePackage.products().get(0);
      dialogView.setProductInformation(
          InventoryItemType.fromKey(product.productIdentifier()).getDisplayNameResource(),
          R.string.store_dialog_purchase_confirmation_title,
          purchasePackage.products().get(0).quantity(),
          purchasePackage.coinCost()
      );
    }
  }

  /**
   * Handles the negative answer: the callback receives false first, and then the not-now click is
   * tracked.
   */
  final void initialize() {
    if (mCallback != null) {
      mCallback.onComplete(false);
      currencyTaxonomyHelper.trackConfirmNotNowClicked(fromStore, purchasePackage);
    }
  }

  /**
   * Handles the positive answer: the callback receives true, and then the buy click is tracked.
   */
  final void onBuyClicked() {
    if (mCallback != null) {
      mCallback.onComplete(true);
      currencyTaxonomyHelper.trackConfirmBuyClicked(fromStore, purchasePackage);
    }
  }
}
