/*
 * Routes coin-store requests (listing packs, products and packages, buying a product or package,
 * verifying an Amazon receipt, starting an AT&T purchase) to the object returned by
 * bih.a_3().a_6(). Each request passes a bls callback wrapper and
 * blu.BackgroundThreadCallbackToUI. The wrapper's onPostExecute does any result processing, and
 * its onComplete hands the result to the caller's AppModelCallback. After a purchase, processing
 * merges the bought quantity into the local inventory and stores the returned coin balance. Two
 * checks run synchronously: whether a product key is already in the inventory, and whether the
 * current store type and SDK level allow in-app billing.
 */
package com.meldelix.wfframework.appmodel.purchase;

import android.content.Context;
import android.os.Build;

import com.meldelix.wfframework.R;
import com.meldelix.wfframework.appmodel.AppModelCallback;
import com.meldelix.wfframework.appmodel.AppModelCenter;
import com.meldelix.wfframework.appmodel.AppModelErrorCode;
import com.meldelix.wfframework.datamodel.InventoryItem;
import com.meldelix.wfframework.datamodel.PurchaseCoinProductPackageResult;
import com.meldelix.wfframework.datamodel.PurchaseCoinProductResult;
import com.meldelix.wfframework.datamodel.User;
import com.meldelix.wwf2.free.bfm;
import com.meldelix.wwf2.free.bih;
import com.meldelix.wwf2.free.bjj;
import com.meldelix.wwf2.free.bkx;
import com.meldelix.wwf2.free.bkz;
import com.meldelix.wwf2.free.bla;
import com.meldelix.wwf2.free.blb;
import com.meldelix.wwf2.free.blf;
import com.meldelix.wwf2.free.blq;
import com.meldelix.wwf2.free.bls;
import com.meldelix.wwf2.free.blu;

import java.util.Collections;
import java.util.List;

public class PurchaseCenter extends AppModelCenter implements IPurchaseCenter {
	@Override
	public void getCoinPacks(final AppModelCallback<List<bkx>> appModelCallback) {
		// Packs need no processing, so onPostExecute is empty and the list reaches the caller
		// unchanged.
		bih.a_3().a_6().g(getContext(),
				new bls<List<bkx>, List<bkx>>(getContext(), appModelCallback) {
					@Override
					public void onPostExecute(int operationId, List<bkx> result) {
					}

					@Override
					public void onComplete(int operationId, List<bkx> result) {
						this.mAppModelCallback.onComplete(result);
					}
				},blu.BackgroundThreadCallbackToUI);
	}

	@Override
	public void getCoinProducts(
			final AppModelCallback<List<bkz>> appModelCallback) {
		bih.a_3().a_6().h(getContext(),
				new bls<List<bkz>, List<bkz>>(getContext(), appModelCallback) {
					@Override
					public void onPostExecute(int operationId, List<bkz> result) {
						// Sorts the list in place with the comparator blf.b, so the caller
						// receives it already ordered; a null result would make Collections.sort
						// throw.
						Collections.sort(result, blf.b);
					}

					@Override
					public void onComplete(int operationId, List<bkz> result) {
						this.mAppModelCallback.onComplete(result);
					}
				},blu.BackgroundThreadCallbackToUI);
	}

	@Override
	public void getCoinProductPackages(
			final AppModelCallback<List<bla>> appModelCallback) {
		bih.a_3().a_6().i(getContext(),
				new bls<List<bla>, List<bla>>(getContext(), appModelCallback) {
					@Override
					public void onPostExecute(int operationId, List<bla> result) {
					}

					@Override
					public void onComplete(int operationId, List<bla> result) {
						this.mAppModelCallback.onComplete(result);
					}
				},blu.BackgroundThreadCallbackToUI);
	}

	@Override
	public void purchaseCoinProduct(String productKey, final AppModelCallback<PurchaseCoinProductResult> appModelCallback) {
		// Passes the product key through with the request; the result carries its own product key,
		// which drives the inventory merge.
		bih.a_3().a_6().d(getContext(),
				productKey,
				new bls<PurchaseCoinProductResult, PurchaseCoinProductResult>(getContext(), appModelCallback) {
					@Override
					public void onPostExecute(int operationId, PurchaseCoinProductResult result) {
						try {
							User currentUser = bih.a_3().a_8().getUser();
							// Inventory and coins change only when the purchase belongs to the
							// signed-in user's server id; otherwise the caller gets
							// CouldntIdentifyPurchaseUser and nothing local is touched.
							if(result.getUserId() == currentUser.getServerId()) {
								int inventoryQuantity = result.getInventoryQuantity();
								List<InventoryItem> currentInventory = bih.a_3().a_15().d();
								// Merges with any existing entry for the same key. For example, an
								// existing count of 3 plus a bought quantity of 2 gives one entry
								// of 5, appended at the end of the list.
								for (InventoryItem item : currentInventory) {
									if (item.getKey().equals(result.getProductKey())) {
										inventoryQuantity += item.getCount();
										currentInventory.remove(item);
										// Removing from the list inside a for-each loop is only
										// safe because the loop stops at once; iterating further
										// after remove would throw
										// ConcurrentModificationException.
										break;
									}
								}
								// Runs even when no entry matched, so a first purchase adds a new
								// entry holding just the bought quantity.
								currentInventory.add(new InventoryItem(result.getProductKey(),
										inventoryQuantity));
								bih.a_3().a_15().a(currentInventory);
								bih.a_3().a_8().setUserDataCoins(result.getCoinBalance());
							} else {
								appModelCallback.onError(AppModelErrorCode.CouldntIdentifyPurchaseUser,
										getContext().getString(R.string.error_message_purchase_user_identification_failed));
							}
						} catch (bjj e) {
							appModelCallback.onError(AppModelErrorCode.UserNotFound, getContext().getString(R.string.error_message_user_not_found));
						}
					}

					@Override
					public void onComplete(int operationId, PurchaseCoinProductResult result) {
						appModelCallback.onComplete(result);
					}
				},blu.BackgroundThreadCallbackToUI);

	}

	@Override
	public void purchaseCoinProductPackage(String packageKey, final AppModelCallback<PurchaseCoinProductPackageResult> appModelCallback) {
		bih.a_3().a_6().e(getContext(),
				packageKey,
				new bls<PurchaseCoinProductPackageResult, PurchaseCoinProductPackageResult>(getContext(), appModelCallback) {
					@Override
					public void onPostExecute(
							int operationId,
							PurchaseCoinProductPackageResult result) {
						try {
							User currentUser = bih.a_3().a_8().getUser();
							if(result.getUserId() == currentUser.getServerId()) {
								List<blb> purchasedProducts = result.getPurchasedProducts();
								// A null or empty product list skips the inventory update, but the
								// coin balance below is still stored.
								if (purchasedProducts != null && purchasedProducts
										.size() > 0) {
									List<InventoryItem> currentInventory = bih.a_3().a_15().d();
									for (blb product : purchasedProducts) {
										int inventoryQuantity = product.a_2;
										// Products with a quantity of zero or less are skipped and
										// add no inventory entry.
										if (inventoryQuantity > 0) {
											for (InventoryItem item : currentInventory) {
												if (item.getKey().equals(product.a)) {
													inventoryQuantity += item.getCount();
													// Same remove-then-break pattern as the
													// single-product purchase, applied once per
													// purchased product against the same working list.
													currentInventory.remove(item);
													break;
												}
											}
											currentInventory.add(
													new InventoryItem(product.a, inventoryQuantity));
										}
									}
									// The whole merged list is written back once, after every
									// product has been folded in.
									bih.a_3().a_15().a(currentInventory);
								}
								bih.a_3().a_8().setUserDataCoins(result.getCoinBalance());
							} else {
								appModelCallback.onError(AppModelErrorCode.CouldntIdentifyPurchaseUser,
										getContext().getString(R.string.error_message_purchase_user_identification_failed));
							}
						} catch (bjj e) {
							appModelCallback.onError(AppModelErrorCode.UserNotFound, getContext().getString(R.string.error_message_user_not_found));

						}
					}

					@Override
					public void onComplete(
							int operationId,
							PurchaseCoinProductPackageResult result) {
						appModelCallback.onComplete(result);
					}
				},blu.BackgroundThreadCallbackToUI);
	}

	@Override
	public void restorePurchases() {
		// TODO: Implement this
	}

	@Override
	public boolean hasPreviouslyPurchased(String productKey) {
		// A null key returns false without reading the inventory. The inventory is read from
		// a_13() here, while purchases write through a_15().
		if (productKey != null) {
			for (InventoryItem item : bih.a_3().a_13()
					.getInventoryItems()) {
				if (productKey.equals(item.getKey()))
					return true;
			}
		}

		return false;
	}

	@SuppressWarnings("fallthrough")
	@Override
	public boolean supportsInAppBilling() {
		boolean retVal = false;

		// Store types that no case names leave retVal at false.
		switch (bih.a_3().a_20()) {
		case ATTPreloadFree:
		case AmazonAppstoreFree:
			retVal = true;
			break;
		case GooglePlayStoreFreeTablet:
		case GooglePlayStoreFree:
		case GooglePlayStorePaid:
			// Google Play builds need SDK 8 or higher. SDK 7 qualifies only when bfm.a() reports
			// the "coin-store-2-1-enabled" flag as true, and lower levels always return false.
			if (Build.VERSION.SDK_INT >= 8 ||
					(Build.VERSION.SDK_INT == 7 && bfm.a().a("coin-store-2-1-enabled")))
				retVal = true;
			else
				retVal = false;
			break;
		}

		return retVal;
	}

	@Override
	public void verifyAmazonAppstorePurchase(Context context,
			String receiptId, String amazonUserId, String currencyCode,
			String price, final AppModelCallback<Boolean> appModelCallback) {
		// Sends the receipt, Amazon user id, currency code and price together, and passes the
		// boolean result straight through with no processing.
		bih.a_3().a_6()
				.b(context,
						receiptId,
						amazonUserId,
						currencyCode,
						price,
						new bls<Boolean, Boolean>(
								context,
								appModelCallback) {
							@Override
							public void onPostExecute(int operationId,
									Boolean result) {
							}

							@Override
							public void onComplete(int operationId,
									Boolean result) {
								this.mAppModelCallback
										.onComplete(result);
							}
						},blu.BackgroundThreadCallbackToUI);
	}

	@Override
	public void initiateAttStorePurchase(Context context, String phoneNumber, String smsCode, final AppModelCallback<Boolean> appModelCallback) {
		bih.a_3().a_6()
				.c(context, phoneNumber, smsCode,
						new bls<Boolean, Boolean>(
								context,
								appModelCallback) {
							@Override
							public void onPostExecute(int operationId,
													  Boolean result) {
							}

							@Override
							public void onComplete(int operationId,
												   Boolean result) {
								this.mAppModelCallback.onComplete(result);
							}

							// Overrides error handling so that the AttSmsValidationRequestSent
							// outcome reaches the caller as the matching AppModelErrorCode, using
							// the code's name as the message.
							@Override
							public void onError(int operationId,
								blq errorType,
								String errorMessage) {
								switch (errorType) {
									case AttSmsValidationRequestSent:
										notifyCallbackOnError(AppModelErrorCode.AttSmsValidationRequestSent, AppModelErrorCode.AttSmsValidationRequestSent.name());
										break;
									default:
										// All other error types keep the wrapper's default
										// handling.
										super.onError(operationId, errorType, errorMessage);
										break;
								}
							}
						},blu.BackgroundThreadCallbackToUI);
	}
}
