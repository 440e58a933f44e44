/*
 * Produces the label for the remove-ads settings button as a one-string Observable. When
 * InventoryManager says ads should not show, the label is the no-ads-purchased text. Otherwise the
 * code asks GetNamedPackagesUseCase for the no-ads package's localized price and falls back to the
 * default button text. The work runs inside defer, so each subscription re-reads inventory and
 * price.
 */
package com.meldelix.words2.settings.domain;

import android.content.Context;
import android.text.TextUtils;

import com.meldelix.wwf3.Words2Application;
import com.meldelix.wwf3.base.fragmentmvp.UseCase;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.words2.economy.domain.GetNamedPackagesUseCase;
import com.meldelix.words2.inventory.domain.InventoryManager;
import com.meldelix.wwf2.free.R;

import java.util.Arrays;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;

public class GetAdsActionStringNameUseCase extends UseCase<String, Void> {

  private Context mContext;
  private GetNamedPackagesUseCase mGetNamedPackagesUseCase;
  private final InventoryManager mInventoryManager;

  @Inject
  public GetAdsActionStringNameUseCase(Words2Application application,
      GetNamedPackagesUseCase getNamedPackagesUseCase, MemoryLeakMonitor memoryLeakMonitor,
      InventoryManager inventoryManager, @Named("scheduler_subscriber") Scheduler subscribeScheduler,
      @Named("scheduler_observer") Scheduler observerScheduler) {
    super(memoryLeakMonitor, subscribeScheduler, observerScheduler);
    this.mContext = application;
    this.mGetNamedPackagesUseCase = getNamedPackagesUseCase;
    this.mInventoryManager = inventoryManager;
  }

  @Override
  public Observable<String> buildUseCaseObservable(Void params) {
    return Observable.defer(() -> buildAdsActionString());
  }

  private Observable buildAdsActionString() {
    if (!this.mInventoryManager.shouldShowAds()) {
      return Observable.just(this.mContext.getString(R.string.no_ads_purchased));
    }

    // A one-slot array lets the lambdas below store the price, since captured locals must be
    // effectively final. The slot is read as soon as subscribe returns, so only a value delivered
    // synchronously is seen.
    final String[] localizedCost = new String[1];
    // An empty package list makes get(0) throw inside map. That error reaches the error handler
    // and stores the default text, just as any lookup failure does.
    this.mGetNamedPackagesUseCase
        .buildUseCaseObservable(Arrays.asList("com.meldelix.newwordswithfriendsandroid.wwf2_no_more_ads"))
        .map(packages -> packages.get(0))
        .subscribe(
            pkg -> localizedCost[0] = pkg.localizedCost(),
            throwable -> localizedCost[0] = this.mContext.getString(R.string.game_settings_ads_button_text)
        );

    // A null or empty slot selects the default text; for example, a cost of "" yields
    // game_settings_ads_button_text.
    return TextUtils.isEmpty(localizedCost[0]) ? Observable.just(this.mContext.getString(R.string.game_settings_ads_button_text)) : Observable.just(localizedCost[0]);
  }
}
