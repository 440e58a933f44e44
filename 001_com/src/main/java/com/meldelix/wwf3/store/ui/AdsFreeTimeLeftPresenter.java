/*
 * Supplies the label and color for a store row that shows how much ad-free time is left. Both
 * methods the view calls go through getRemainingAdsFreeTime, which subtracts the server-adjusted
 * clock from the expiry of the NO_ADS_TEMP inventory item and clamps the result at zero. The label
 * and color are therefore worked out again from the current time on each bind.
 */
package com.meldelix.wwf3.store.ui;

import android.text.format.DateUtils;

import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.wwf3.base.uistring.UIString;
import com.meldelix.words2.base.uistring.UIStringFactory;
import com.meldelix.wwf3.common.recyclerview.RecyclerViewPresenter;
import com.meldelix.words2.inventory.data.InventoryItemType;
import com.meldelix.words2.inventory.domain.InventoryManager;
import com.meldelix.words2.localization.domain.Localize;
import com.meldelix.wwf3.servertime.domain.ServerTimeProvider;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.store.domain.W3AdsFreeCooldownEOSConfig;

import javax.inject.Inject;

public class AdsFreeTimeLeftPresenter extends RecyclerViewPresenter<Void> implements AdsFreeTimeLeftViewHolder.Presenter {

  private EventBus eventBus;
  private InventoryManager inventoryManager;
  private UIStringFactory uiStringFactory;
  private W3AdsFreeCooldownEOSConfig cooldownConfig;
  private ServerTimeProvider serverTimeProvider;

  @Inject
  public AdsFreeTimeLeftPresenter(InventoryManager inventoryManager,
                                  ServerTimeProvider serverTimeProvider,
                                  W3AdsFreeCooldownEOSConfig cooldownConfig,
                                  EventBus eventBus,
                                  UIStringFactory uiStringFactory) {
    // Ties this presenter to AdsFreeTimeLeftViewHolder, whose nested Presenter interface it
    // implements.
    super(AdsFreeTimeLeftViewHolder.class);
    this.inventoryManager = inventoryManager;
    this.uiStringFactory = uiStringFactory;
    this.eventBus = eventBus;
    this.cooldownConfig = cooldownConfig;
    this.serverTimeProvider = serverTimeProvider;
  }

  @Override
  public UIString getNumOfDaysString() {
    long remainingAdsTime = getRemainingAdsFreeTime();
    // Zero covers three cases: no item, no expiry, or an expiry already past. All three get the
    // expired text.
    if(remainingAdsTime > 0) {
      if(remainingAdsTime < DateUtils.DAY_IN_MILLIS) { //If the remaining time is less than a day, show the one-day-left text
        return this.uiStringFactory.create(R.string.time_remaining_counter,
            context.getString(R.string.one_day_left));
      } else { //show how many days are remaining
        // Reached only when a full day or more remains, for example 36 hours.
        String remainingLocalTime = Localize.createLocalizedAbbreviatedTimeRoundedUp(context, false, remainingAdsTime);
        return this.uiStringFactory.create(R.string.time_remaining_counter, remainingLocalTime);
      }
    } else {
      return this.uiStringFactory.create(R.string.time_expired);
    }
  }

  @Override
  public int getTextColor() {
    long remainingAdsTime = getRemainingAdsFreeTime();
    // Integer division floors to whole days. With getDaysBeforeWarning at 3, 3.9 days left gives 3
    // and turns on the warning color, while 4.1 days gives 4 and keeps the normal color. Zero
    // remaining never warns.
    if(remainingAdsTime > 0 && remainingAdsTime/DateUtils.DAY_IN_MILLIS <= this.cooldownConfig.getDaysBeforeWarning()) {
      return R.color.store_time_left_warning_description;
    }
    return R.color.store_time_left_description;
  }

  public long getRemainingAdsFreeTime(){
    // Both checks guard the dereference below, so a missing item or a null expiry gives 0 instead
    // of an exception.
    if(this.inventoryManager.hasItem(InventoryItemType.NO_ADS_TEMP) && this.inventoryManager.getInventoryItem(InventoryItemType.NO_ADS_TEMP).expiry() != null) {
      long remainingAdsFreeTime = this.inventoryManager.getInventoryItem(InventoryItemType.NO_ADS_TEMP).expiry().getTime() - this.serverTimeProvider.getClientServerAdjustedTime();
      // A past expiry gives a negative difference, which is clamped to 0 so callers only need to
      // test for > 0.
      if(remainingAdsFreeTime > 0) {
        return remainingAdsFreeTime;
      }
    }
    return 0;
  }
}
