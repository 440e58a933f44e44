/*
 * Connects the game's in-app purchases to an economy SDK. It tracks whether the economy started
 * and serves inventory counts either from the economy or from counts cached in user preferences.
 * It also turns SDK purchase callbacks into PurchaseEvents on the EventBus. The mecoInitialized
 * flag, set by the startup listener registered in the constructor, decides which path each method
 * takes. While the economy is down, spends are stored as debt in preferences; once it is up,
 * validateInventoryItems settles each good's debt through spendInventoryGood and copies economy
 * counts back into preferences. Successful spends and finished purchases are also reported to
 * analytics as goods and economy transactions.
 */
package com.meldelix.words2.managers;

import com.meldelix.sdk.economy.EconomyErrorCode;
import com.meldelix.sdk.economy.EconomyListener;
import com.meldelix.sdk.economy.listener.StartupListener;
import com.meldelix.sdk.economy.model.AccountAdjustmentRecord;
import com.meldelix.sdk.economy.model.Catalog;
import com.meldelix.sdk.economy.model.Item;
import com.meldelix.sdk.economy.model.RealMoneyPurchase;
import com.meldelix.sdk.economy.model.TransactionRecord;
import com.meldelix.wwf3.base.eventbus.Event;
import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.wwf3.W2ComponentProvider;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.analytics.Words2ZTrackHelper;
import com.meldelix.words2.userpreferences.data.Words2UserPreferences;
import com.meldelix.words2.economy.EconomyStartupProcessor;
import com.meldelix.words2.economyold.Words2MecoGood;
import com.meldelix.words2.economyold.Words2MecoItem;
import com.meldelix.words2.events.PurchaseEvent;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Singleton scope gives one instance per component; getInstance obtains it from
 * W2ComponentProvider rather than from the static field below.
 */
@Singleton
public class Words2IAPManager implements EconomyListener
{
  private static Words2IAPManager instance = null;
  private Words2StoreManager storeManager;

  private static String tag = Words2IAPManager.class.getSimpleName();

  /**
   * Written only by the startup listener: true after economy startup succeeds, false after it
   * fails. Before either callback it stays false, so counts come from preferences and spends
   * become debt.
   */
  boolean mecoInitialized = false;

  @Inject
  Words2IAPManager(
      Words2StoreManager storeManager)
  {
    this.storeManager = storeManager;

    // The listener is registered during construction, so nothing reads economy inventory until the
    // SDK reports startup.
    EconomyStartupProcessor.addStartupListener(new StartupListener()
    {
      @Override
      public void onSuccess()
      {
        // The flag is set before the Hindsight check, so any call made after this point takes the
        // economy path.
        mecoInitialized = true;
        // the trial-finished dialog was already seen, so let the economy know the free trial is over
        if (Words2Application.getInstance().getUserCenter().getUserPreferences().hasSeenHindsightTrialFinishedDialog()) {
          Words2Application.getInstance().getOldEconomyManager().markHindsightFreeTrialOver();
        }
      }

      @Override
      public void onError(EconomyErrorCode economyErrorCode, String s)
      {
        // On failure, every good is marked MECO_DID_NOT_START in preferences so its status can be
        // shown; if preferences are null, only the exception below is reported.
        mecoInitialized = false;
        if(Words2Application.getInstance().getUserCenter().getUserPreferences() != null)
        {
          for (Words2MecoGood good : Words2MecoGood.values())
          {
            Words2Application.getInstance().getUserCenter().getUserPreferences().setStatusOfIAP(good, Words2StoreManager.IAPGameSettingsStatus.MECO_DID_NOT_START);
          }
        }

        // The failure is reported as a caught exception and is not thrown, so startup of the rest
        // of the app continues.
        Words2Application.getInstance().caughtException(new Throwable("Economy didnt start, errorCode: " + economyErrorCode + " message: " + s));
      }
    });
  }

  public static Words2IAPManager getInstance()
  {
        // Delegates to the dependency component, which returns the scoped singleton built through
        // the Dagger factory.
        return W2ComponentProvider.get().provideWords2IAPManager();
    }

  public boolean isMecoInitialized(){
    return mecoInitialized;
  }

  /*-------------------------------------------------------------------------------
  |  getInventoryCount
  +-----------------------------------------------------------------------------*/
  public int getInventoryCount(String code, String key)
  {
    int retValue = 0;
    Words2UserPreferences userPreferences = Words2Application.getInstance().getUserCenter().getUserPreferences();

    // Before startup the count comes from preferences under the given key, and a missing key or
    // missing preferences yields 0, so the code argument is ignored on this path.
    if (!mecoInitialized)
    {
      if (userPreferences == null || key == null)
      {
        retValue = 0;
      }
      else
      {
        retValue = userPreferences.getIAPCount(key);
      }
    }
    else
    {
      // Settling debt first makes the economy count read next include spends made while the
      // economy was down: a cached debt of 2 is spent here before the count is returned.
      validateInventoryItems();

      // MECO Check
      retValue = Words2Application.getInstance().getOldEconomyManager().getInventoryCountForGood(code);
    }

    return retValue;
  }

  /*-------------------------------------------------------------------------------
  |  spendInventoryGood
  +-----------------------------------------------------------------------------*/
  public boolean spendInventoryGood(Words2MecoGood currItem, int amount)
  {
    // The result is true only when the economy spend returns a non-null result, or at once when
    // the economy is not started and the amount was recorded as debt.
    boolean retValue = false;

    // A null good is reported and false is returned without touching preferences or the economy.
    if (currItem == null)
    {
      Words2Application.getInstance().caughtException(new Exception("Invalid item object"));
    }
    else
    {
      Words2UserPreferences userPreferences = Words2Application.getInstance().getUserCenter().getUserPreferences();

      if (userPreferences != null)
      {
        if(!mecoInitialized)
        {
          // Debt accumulates until validateInventoryItems settles it: with debt 2, spending 3
          // stores 5 and returns true without calling the economy.
          int debtAmount = userPreferences.getIAPDebt(currItem);
          userPreferences.setIAPDebt(currItem, debtAmount + amount);
          return true;
        }

        // The cached count drops right away and is clamped at zero: a count of 1 minus 3 stores 0.
        // If preferences are missing, the spend still goes to the economy below.
        userPreferences.setIAPCount(currItem, Math.max(userPreferences.getIAPCount(currItem) -amount, 0));

      }
      else
      {
        Words2Application.getInstance().caughtException(new Exception("User pref not found"));
      }

      // MECO Spend
      Catalog catalog = Words2Application.getInstance().getOldEconomyManager().getHelper().getCatalog();
      // Each missing link (the catalog, the good's spend item, or the catalog item) is reported as
      // a caught exception and leaves the result false.
      if (catalog != null)
      {
        if (currItem.getSpendItem() != null)
        {
          Item mecoItem = catalog.getItemByCode(currItem.getSpendItem().getItemCode());
          if (mecoItem != null)
          {
            String result = Words2Application.getInstance().getOldEconomyManager().spendItem(mecoItem, amount);
            // A null result from the economy spend counts as failure, with no tracking and a false
            // return.
            if (result != null)
            {
              // If no tracking data exists for the spend item, the spend still succeeds but
              // nothing is reported.
              Words2StoreManager.Words2MecoGoodTrackingData trackingData = Words2StoreManager.Words2MecoGoodTrackingData.getTrackingDataForItem(currItem.getSpendItem());

              // The delta is the negated amount (3 becomes "-3"). The balance after the spend is
              // read through getInventoryCount, which also runs validateInventoryItems again.
              if (trackingData != null)
              {
                // Track Spend
                Words2ZTrackHelper.getInstance().countGoodsTransaction(
                    currItem.getSpendItem().getItemCode(),
                    trackingData.getPhylum(Words2StoreManager.Words2MecoGoodTrackingData.TrackAction.SPEND),
                    String.valueOf(0-amount),
                    String.valueOf(getInventoryCount(currItem.getCode(), currItem.getDBCountKey())));

                // Reports the same delta and balance as an economy transaction, using the currency
                // for the good and the taxonomy values for the SPEND action.
                Words2ZTrackHelper.getInstance().countEconomyTransaction(
                    Words2StoreManager.Words2MecoGoodTrackingData.getEcoCurrencyForGood(currItem),
                    String.valueOf(0-amount),
                    String.valueOf(getInventoryCount(currItem.getCode(), currItem.getDBCountKey())),
                    trackingData.getEcoKingdom(Words2StoreManager.Words2MecoGoodTrackingData.TrackAction.SPEND),
                    trackingData.getEcoPhylum(Words2StoreManager.Words2MecoGoodTrackingData.TrackAction.SPEND),
                    trackingData.consumableType,                // Consumable Type
                    trackingData.goodType,                      // Good Type
                    trackingData.getEcoGenus(Words2StoreManager.Words2MecoGoodTrackingData.TrackAction.SPEND));
              }
              retValue =  true;
            }
          }
          else
          {
            Words2Application.getInstance().caughtException(new Exception("Invalid item code"));
          }
        }
        else
        {
          Words2Application.getInstance().caughtException(new Exception("No SPEND item included with good"));
        }
      }
      else
      {
        Words2Application.getInstance().caughtException(new Exception("Unable to get catalog"));
      }
    }

    return retValue;
  }

  //--------------------------------------------------------------------------------
  // is an item ready to offer for purchase
  //--------------------------------------------------------------------------------
  public boolean shouldOfferForPurchase(Words2MecoItem theItem)
  {
    // The result is false when the catalog is unavailable or the item code is not in it; otherwise
    // the economy manager decides.
    boolean retVal = false;

    Catalog catalog = Words2Application.getInstance().getOldEconomyManager().getHelper().getCatalog();
    if (catalog != null)
    {
      Item mecoItem = catalog.getItemByCode(theItem.getItemCode());
      if (mecoItem != null)
      {
        retVal = Words2Application.getInstance().getOldEconomyManager().shouldOfferForPurchase(mecoItem);
      }
    }

    return retVal;
  }

  /**
   * Does nothing until the economy has started. For each good, it settles any debt, then
   * overwrites the cached count with the economy's count, so preferences mirror the economy after
   * each call.
   */
  public void validateInventoryItems(){

    if(this.mecoInitialized){
      Words2UserPreferences userPreferences = Words2Application.getInstance().getUserCenter().getUserPreferences();

      if(userPreferences != null) {
        for (Words2MecoGood good : Words2MecoGood.values()) {

          int debtAmount = userPreferences.getIAPDebt(good);
          if (debtAmount > 0) {
            // spendInventoryGood calls getInventoryCount, which calls back into this method while
            // tracking; the debt is reset first, so the nested pass does not spend it again.
            userPreferences.setIAPDebt(good, 0);
            spendInventoryGood(good, debtAmount);
          }

          // This runs after the debt spend, so the cached count already reflects it and serves as
          // the fallback if the economy is later reported as not started.
          userPreferences.setIAPCount(good, Words2Application.getInstance().getOldEconomyManager().getInventoryCountForGood(good.getCode()));

          // Whenever paid Hindsight is in stock, the depleted dialog is re-armed and the free
          // trial is marked over; this repeats on every validation while the count stays above 0.
          if(good == Words2MecoGood.HINDSIGHT_PAID &&
              Words2Application.getInstance().getOldEconomyManager().getInventoryCountForGood(good.getCode()) > 0) {
            userPreferences.resetHindsightDepletedDialogSeen();
            Words2Application.getInstance().getOldEconomyManager().markHindsightFreeTrialOver();
          }

        }
      }
    }
  }

  //--------
  // onSyncFailed
  //--------
  @Override
  public void onSyncFailed(EconomyErrorCode code, String message) {
    // do nothing
  }

  //--------
  // onSync
  //--------
  @Override
  public void onSync(boolean success) {
    // do nothing
  }

  //--------
  // onTransactionFailed
  //--------
  @Override
  public void onTransactionFailed(TransactionRecord record, EconomyErrorCode error, String message) {
    // do nothing
  }

  //--------
  // onTransactionWarning
  //--------
  @Override
  public void onTransactionWarning(TransactionRecord record) {
    // do nothing
  }

  //--------
  // onTransactionFinished
  //--------
  @Override
  public void onTransactionFinished(TransactionRecord record) {
    // do nothing
  }

  //--------
  // onRestoreNonConsumablePurchasesInitiated
  //--------
  @Override
  public void onRestoreNonConsumablePurchasesInitiated() {
    // do nothing
  }

  //--------
  // onRestoreNonConsumablePurchasesError
  //--------
  @Override
  public void onRestoreNonConsumablePurchasesError(EconomyErrorCode code, String message) {
    // do nothing
  }

  /**
   * The cancel event is dispatched whether or not the SKU maps to a known item.
   */
  @Override
   public void onPurchaseCancel(String itemSku, Map<String, String> params)
   {
       PurchaseEvent event = new PurchaseEvent(Event.Type.PURCHASE_CANCELLED, Words2MecoItem.getItemFromSKU(itemSku));
       EventBus.getInstance().dispatchEvent(event);
   }

  @Override
  public void onPurchasePendingApproval(String itemSku) {

    // Unknown SKUs are ignored. Pending approval, purchase warnings and handlePurchase all surface
    // as PURCHASE_PENDING.
    Words2MecoItem item = Words2MecoItem.getItemFromSKU(itemSku);
    if (item != null) {
      PurchaseEvent event = new PurchaseEvent(Event.Type.PURCHASE_PENDING, item);
      EventBus.getInstance().dispatchEvent(event);
    }
  }

  //--------
  // onPurchaseWarning
  //--------
   @Override
   public void onPurchaseWarning(String itemSku, Map<String, String> params)
   {
       Words2MecoItem item = Words2MecoItem.getItemFromSKU(itemSku);
       if (null != item)
       {
           // A purchase warning is reported to listeners the same way as a pending approval.
           PurchaseEvent event = new PurchaseEvent(Event.Type.PURCHASE_PENDING, item);
        EventBus.getInstance().dispatchEvent(event);
         }
   }

  //--------
  // onPurchaseSuccessPendingGrant
  //--------
  @Override
  public void onPurchaseSuccessPendingGrant(String itemSku, Map<String, String> params){

    Words2MecoItem item = Words2MecoItem.getItemFromSKU(itemSku);
    if (null != item)
    {
      // Listeners hear of success here, while install tracking and goods analytics happen later in
      // onPurchaseFinished.
      PurchaseEvent event = new PurchaseEvent(Event.Type.PURCHASE_SUCCEEDED, item);
      EventBus.getInstance().dispatchEvent(event);
    }



  }

   @Override
   public void onPurchaseError(String itemSku, EconomyErrorCode error, String message)
   {
       Words2MecoItem item = Words2MecoItem.getItemFromSKU(itemSku);
       if (null != item)
       {
           // Only the failure type and item reach listeners; the error code and message are not
           // forwarded.
           PurchaseEvent event = new PurchaseEvent(Event.Type.PURCHASE_FAILED, item);
        EventBus.getInstance().dispatchEvent(event);
         }
   }

  @Override
  public boolean handlePurchase(RealMoneyPurchase rmPurchase, String receipt, Map<String, String> params)
  {
      // Returns true only for a known SKU, after dispatching PURCHASE_PENDING; a null purchase is
      // reported and yields false.
      boolean result = false;

      if(rmPurchase == null)
      {
          Words2Application.getInstance().caughtException(new Exception("Real Money purchase was null inside handlePurchase"));
      }
      else
      {
          Words2MecoItem item = Words2MecoItem.getItemFromSKU(rmPurchase.getItemSku());
          if (null != item)
          {
              PurchaseEvent event = new PurchaseEvent(Event.Type.PURCHASE_PENDING, item);
              EventBus.getInstance().dispatchEvent(event);

              result = true;
          }
      }

      return result;
  }

  /**
   * All work depends on adding the transaction identifier to the economy manager's record set
   * returning true. When it returns false, no install tracking, analytics or event happens.
   */
  @Override
  public void onPurchaseFinished(RealMoneyPurchase rmPurchase)
  {
      if(rmPurchase == null)
      {
          Words2Application.getInstance().caughtException(new Exception("Real Money purchase was null inside onPurchaseFinished"));
      }
      else if (Words2Application.getInstance().getOldEconomyManager().addTransactionRecordToEconomyPurchaseTransactionRecordsSet(rmPurchase.getTransactionIdentifier()))
      {
          // notify the install tracker of the purchase
          Words2Application.getInstance().getInstallTracker().trackPurchase(rmPurchase.getItemPrice().getCurrencyCode(), rmPurchase.getItemPrice().getPriceAsDouble(), rmPurchase.getTransactionIdentifier());

          Words2MecoItem item = Words2MecoItem.getItemFromSKU(rmPurchase.getItemSku());
          if (null != item)
          {
              Words2StoreManager.Words2MecoGoodTrackingData trackingData = Words2StoreManager.Words2MecoGoodTrackingData.getTrackingDataForItem(item);

              if(null != trackingData)
              {
                  // The economy item is looked up by SKU, and each of its good adjustments is
                  // reported; a missing item or adjustment list skips analytics but not the event.
                  Item economyItem = Words2Application.getInstance().getOldEconomyManager().getItemByCode(rmPurchase.getItemSku());

                  if(economyItem != null)
                  {
                      List<AccountAdjustmentRecord> goodAdjustments = economyItem.getGoodAdjustments();
                      if(goodAdjustments != null)
                      {
                          for(int i = 0, len = goodAdjustments.size(); i < len; i++)
                          {
                              AccountAdjustmentRecord adjRecord = goodAdjustments.get(i);
                              Words2MecoGood good = Words2MecoGood.getGoodFromCode(adjRecord.getCode());
                              // Each adjustment is logged as a positive delta with the good's
                              // balance afterwards: an item granting 10 of a good logs "10" and
                              // the count returned by getInventoryCount.
                              Words2ZTrackHelper.getInstance().countGoodsTransaction(
                                  item.getItemCode(),
                                  trackingData.getPhylum(Words2StoreManager.Words2MecoGoodTrackingData.TrackAction.PURCHASE),
                                  String.valueOf(adjRecord.getAmount()),
                                  String.valueOf(getInventoryCount(good.getCode(), good.getDBCountKey())));

                              Words2ZTrackHelper.getInstance().countEconomyTransaction(
                                  Words2StoreManager.Words2MecoGoodTrackingData.getEcoCurrencyForGood(good),
                                  String.valueOf(adjRecord.getAmount()),
                                  String.valueOf(getInventoryCount(good.getCode(), good.getDBCountKey())),
                                  trackingData.getEcoKingdom(Words2StoreManager.Words2MecoGoodTrackingData.TrackAction.PURCHASE),
                                  trackingData.getEcoPhylum(Words2StoreManager.Words2MecoGoodTrackingData.TrackAction.PURCHASE),
                                  trackingData.getEcoKingdom(Words2StoreManager.Words2MecoGoodTrackingData.TrackAction.PURCHASE),
                                  trackingData.goodType,                                             // Good Type
                                  trackingData.getEcoGenus(Words2StoreManager.Words2MecoGoodTrackingData.TrackAction.PURCHASE));
                          }
                      }
                  }
              }

              // PURCHASE_FINISHED is dispatched for every known SKU whose transaction was newly
              // recorded, even when tracking data or the economy item is missing.
              PurchaseEvent event = new PurchaseEvent(Event.Type.PURCHASE_FINISHED, item);
              EventBus.getInstance().dispatchEvent(event);
          }
      }
  }
}
