/*
 * Connects the daily login bonus between React Native and the native app. startRewardSequence
 * opens the mystery box flow on the current activity. A claim runs in order: requestClaim sends
 * "dlbClaimRequested" to React Native and returns the shared result stream. React Native answers
 * through setClaimResult, which grants each valid item to the inventory and then emits the product
 * list. endClaimSequence sends "dlbClaimCompleted". One PublishRelay backs every requestClaim call
 * and replays nothing, so only subscribers present when setClaimResult runs get that list.
 */
package com.meldelix.wwf3.dailyloginbonus.domain;

import android.util.Log;

import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;
import com.jakewharton.rxrelay.PublishRelay;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.dailyloginbonus.domain.W2DailyLoginBonusRNBridge;
import com.meldelix.words2.economy.domain.Product;
import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.inventory.data.InventoryItemType;
import com.meldelix.words2.inventory.domain.InventoryManager;
import com.meldelix.wwf3.reactnative.RNHelper;
import com.meldelix.wwf3.mysterybox.domain.MysteryBoxType;
import com.meldelix.wwf3.mysterybox.ui.GrantableMysteryBoxNavigatorData;
import com.meldelix.wwf3.mysterybox.ui.GrantableMysteryBoxNavigatorFactory;
import com.meldelix.wwf3.watchtoearn.domain.WatchToEarnManager;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import rx.Observable;

@Singleton
public class W3DailyLoginBonusRNBridge extends W2DailyLoginBonusRNBridge {

	private static final String TAG = W3DailyLoginBonusRNBridge.class.getSimpleName();

	private Words2Application mApplication;
	private WatchToEarnManager mWatchToEarnManager;
	private InventoryManager mInventoryManager;
	private GrantableMysteryBoxNavigatorFactory mGrantableMysteryBoxNavigatorFactory;
	private RNHelper mRNHelper;
	private ExceptionLogger mExceptionLogger;

	/**
	 * Shared by every requestClaim caller; each setClaimResult call pushes exactly one list to all
	 * current subscribers.
	 */
	private PublishRelay<List<Product>> mClaimResultRelay;

	@Inject
	public W3DailyLoginBonusRNBridge(
			Words2Application application,
			WatchToEarnManager watchToEarnManager,
			InventoryManager inventoryManager,
			GrantableMysteryBoxNavigatorFactory grantableMysteryBoxNavigatorFactory,
			RNHelper rnHelper,
			ExceptionLogger exceptionLogger) {
		super();
		mApplication = application;
		mWatchToEarnManager = watchToEarnManager;
		mInventoryManager = inventoryManager;
		mGrantableMysteryBoxNavigatorFactory = grantableMysteryBoxNavigatorFactory;
		mRNHelper = rnHelper;
		mExceptionLogger = exceptionLogger;

		mClaimResultRelay = PublishRelay.create();
	}

	@Override
	public void startRewardSequence(String rewardItemType, String rewardItemId) {
		// A null rewardItemType throws here. Badge rewards log an error and open nothing.
		if (rewardItemType.equals("badge")) {
			Log.e(TAG, "Badges as rewards are no longer supported");
			return;
		}

		// With no current activity, or one that is finishing, the call does nothing and reports
		// nothing.
		Words2UXBaseActivity activity = mApplication.getCurrentActivity();
		if (activity != null && !activity.isFinishing()) {
			// Only "package" rewards choose a box type, looked up from rewardItemId; every other
			// type opens the flow with NONE.
			MysteryBoxType mysteryBoxType = MysteryBoxType.NONE;
			if (rewardItemType.equals("package")) {
				mysteryBoxType = MysteryBoxType.fromIdentifier(rewardItemId);
			}

			GrantableMysteryBoxNavigatorData data = GrantableMysteryBoxNavigatorData.builder()
					.isDailyLoginBonus(true)
					.isBridged(true)
					.mysteryBoxType(mysteryBoxType)
					.build();

			mGrantableMysteryBoxNavigatorFactory.create(activity).execute(data);
		}
	}

	/**
	 * The event is sent before the stream is returned, so the caller subscribes only after React
	 * Native has been asked; it still gets the result as long as setClaimResult runs after that
	 * subscription.
	 */
	public Observable<List<Product>> requestClaim() {
		mRNHelper.sendEvent("dlbClaimRequested", null);
		return mClaimResultRelay.asObservable();
	}

	public void endClaimSequence() {
		mRNHelper.sendEvent("dlbClaimCompleted", null);
	}

	@Override
	public void setClaimResult(ReadableArray itemArray) {
		List<Product> products = new ArrayList<>();

		// Each entry needs "product_identifier" and "quantity". Entries that map to INVALID are
		// logged and dropped, so they are neither granted nor emitted. An empty array emits an
		// empty list. Grants happen before the emit, so subscribers see inventory already updated.
		for (int i = 0; i < itemArray.size(); i++) {
			ReadableMap item = itemArray.getMap(i);
			String inventoryItemIdentifier = item.getString("product_identifier");
			InventoryItemType itemType = InventoryItemType.fromKey(inventoryItemIdentifier);
			if (itemType == InventoryItemType.INVALID) {
				mExceptionLogger.log("Invalid itemType in DLB Response");
				continue;
			}
			Product product =
					Product.create(itemType.name(), itemType.getKey(), item.getInt("quantity"));
			String inventoryKey = product.productIdentifier();
			// Coin variants are granted as regular coins
			if (product.productIdentifier()
					.equals(InventoryItemType.DAILY_LOGIN_BONUS_COIN.getKey())
					||
					product.productIdentifier().equals(InventoryItemType.MYSTERY_BOX_COIN.getKey())) {
				// The emitted product keeps its variant identifier, but the grant goes to the coin
				// key: a daily login bonus coin entry with quantity 50 adds 50 coins and is still
				// emitted as the variant.
				inventoryKey = InventoryItemType.COIN.getKey();
			}
			mInventoryManager.grantInventoryItem(
					inventoryKey,
					product.quantity());
			products.add(product);
		}

		mClaimResultRelay.call(products);
	}
}
