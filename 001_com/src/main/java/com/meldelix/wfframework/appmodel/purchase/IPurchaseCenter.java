package com.meldelix.wfframework.appmodel.purchase;

import android.content.Context;

import com.meldelix.wfframework.appmodel.AppModelCallback;
import com.meldelix.wfframework.datamodel.PurchaseCoinProductPackageResult;
import com.meldelix.wfframework.datamodel.PurchaseCoinProductResult;
import com.meldelix.wwf2.free.CoinPack;
import com.meldelix.wwf2.free.CoinProduct;
import com.meldelix.wwf2.free.CoinProductPackage;

import java.util.List;

/**
 * Contract for coin store queries and for purchases across the supported payment paths.
 */
public interface IPurchaseCenter {
	/**
	 * Must run before the other methods so the implementation has its context.
	 */
	public void init(Context context);

	/**
	 * Is this player able to make in app billing purchases?
	 */
	public boolean supportsInAppBilling();



	/**
	 * Retrieves the coin packs.
	 */
	public void getCoinPacks(final AppModelCallback<List<CoinPack>> callback);

	/**
	 * Retrieves a list of possible purchase types a user can choose from.
	 */
	public void getCoinProducts(final AppModelCallback<List<CoinProduct>> callback);

	/**
	 * Request a coin pack purchase for the coin product with the given ID.
	 * 
	 */
	public void purchaseCoinProduct(final String coinProductId, final AppModelCallback<PurchaseCoinProductResult> callback);

	/**
	 * Request a coin pack purchase for the inventory item associated with the
	 * given inventory item product package ID. The inventory item is the item
	 * that will be awarded when the coin pack / product associated with the
	 * coin product package is purchased.
	 * <p>
	 * Note that this method calls a different endpoint than
	 * {@link #purchaseCoinProduct(String, AppModelCallback)}.
	 * 
	 */
	public void purchaseCoinProductPackage(final String coinProductPackageId, final AppModelCallback<PurchaseCoinProductPackageResult> callback);

	/**
	 * Retrieves the coin product packages.
	 */
	public void getCoinProductPackages(final AppModelCallback<List<CoinProductPackage>> callback);

	/**
	 * Does this player have an item with this id?
	 * 
	 */
	public boolean hasPreviouslyPurchased(String productId);

	/**
	 * Allows users to restore any previously purchased products.
	 */
	public void restorePurchases();

	/**
	 * Initiate the store purchase request.
	 * 
	 * @param productId granular item, such as a specific coin pack or inventory item
	 * @param callback models the callback used to return the result of the operation.
	 */
	public void initiateAttStorePurchase(final Context context, final String productId, final String facebookId, final AppModelCallback<Boolean> callback);
	
	/**
	 * Verifies an Amazon Appstore purchase.
	 * 
	 * @param callback models the callback used to return the result of the operation.
	 */
	public void verifyAmazonAppstorePurchase(final Context context, final String signedRequest, final String paymentId, final String itemId, 
	        final String purchaseToken, final AppModelCallback<Boolean> callback);
}
