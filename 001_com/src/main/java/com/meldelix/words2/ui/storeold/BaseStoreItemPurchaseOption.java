/*
 * Shows one purchase option: a title, a status label that starts hidden, and a buy button. The
 * constructor picks what is visible from the item code and, for some codes, from the ad state, the
 * stored purchase status and the watch-to-earn eligibility. For the buttons it wires, the tag
 * holds the item code so one shared click listener can tell the buttons apart. After construction,
 * the enabled and pending setters change only the button, and the original button text is kept so
 * the pending state can be undone.
 */
package com.meldelix.words2.ui.storeold;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.meldelix.wwf3.W2ComponentProvider;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.config.domain.Words2Config;
import com.meldelix.words2.economyold.Words2MecoGood;
import com.meldelix.words2.managers.Words2StoreManager.IAPGameSettingsStatus;
import com.meldelix.words2.ui.ads.Words2Watch2EarnManager;
import com.meldelix.words2.ui.ads.Words2Watch2EarnManager.Watch2EarnType;
import com.meldelix.words2.common.utils.UIUtils;
import com.meldelix.wwf2.free.R;

public class BaseStoreItemPurchaseOption extends FrameLayout {

  private TextView titleView;
  private TextView purchasedView;
  private Button purchaseButton;
  private String itemCode;
  private String buttonText;

  public BaseStoreItemPurchaseOption(final Context context, String itemCode, int option, String buttonText, boolean featured, OnClickListener listener) {
    super(context);

    LayoutInflater.from(context).inflate(R.layout.store_iap_purchase_option, this);

    // Grab references
    titleView = (TextView) findViewById(R.id.textview_iap_option_title);
    if (option != 0) titleView.setText(context.getResources().getString(option));
    
    purchasedView = (TextView) findViewById(R.id.textview_iap_option_purchased);
    purchasedView.setVisibility(GONE);
    
    purchaseButton = (Button) findViewById(R.id.button_iap_option);
    this.buttonText = buttonText;
    this.itemCode = itemCode;
    
    // The no-ads item has three outcomes. If ads are no longer shown, it counts as purchased and a
    // "purchased" label replaces the title and button. If ads are still shown and the stored
    // status is PURCHASE_PENDING, a pending label replaces them. Otherwise the button is wired
    // normally.
    if("wwf2_no_more_ads".equals(itemCode)) {
      IAPGameSettingsStatus status = Words2Application.getInstance().getUserCenter().getUserPreferences().getStatusOfIAP(Words2MecoGood.NO_ADS_IAP);
      if(Words2Application.getInstance().shouldShowAds()) {   // Ads still shown; the no ads IAP may be pending
        // In this branch the button is hidden and gets no click listener at all.
        if (status == IAPGameSettingsStatus.PURCHASE_PENDING) {
          titleView.setVisibility(GONE);
          purchaseButton.setVisibility(GONE);
          purchasedView.setText(context.getResources().getString(R.string.store_pending_purchase_full));
          purchasedView.setVisibility(VISIBLE);
        } else {
          purchaseButton.setText(buttonText);
          purchaseButton.setTag(itemCode);
          purchaseButton.setOnClickListener(listener);
        }
      } else {    // No ads IAP already purchased
        titleView.setVisibility(GONE);
        purchaseButton.setVisibility(GONE);
        purchasedView.setText(context.getResources().getString(R.string.no_ads_purchased));
        purchasedView.setVisibility(VISIBLE);
      }
    } else {
      // The tag is what StoreFragment.onClick compares against its known item codes to choose a
      // callback.
      purchaseButton.setText(buttonText);
      purchaseButton.setTag(itemCode);
      purchaseButton.setOnClickListener(listener);
    }
    
    // This check runs after the generic wiring above, so the watch-to-earn button already has its
    // text, tag and listener. The whole option is hidden unless the feature flag is on and payers
    // are eligible. When shown, whether it is clickable depends on shouldAllowForW2E.
    if ("hindsight_wte".equals(itemCode)) {
      Words2Watch2EarnManager adsWTEManager = W2ComponentProvider.get().provideWordsWatch2EarnManager();
      
      if (Words2Config.getIsWTEHindsightFeatureEnabled()
          && adsWTEManager.arePayersEligibleToSeeForType(Watch2EarnType.HINDSIGHT_STORE)) {
        setPurchaseButtonEnabled(adsWTEManager.shouldAllowForW2E(Watch2EarnType.HINDSIGHT_STORE));
      } else {
        this.setVisibility(View.GONE);
      }
    }
  }
  
  public String getItemcode() {
    return itemCode;
  }
  
  /**
   * A disabled button is drawn at half opacity (0.5) and an enabled one at full opacity (1.0), so
   * the alpha always tracks this setter's last call.
   */
  public void setPurchaseButtonEnabled(boolean enabled) {
    purchaseButton.setEnabled(enabled);
    if (enabled) {
      UIUtils.setViewAlpha(purchaseButton, 1.0f);
    } else {
      UIUtils.setViewAlpha(purchaseButton, 0.5f);
    }
  }
  
  /**
   * Clearing the pending state always re-enables the button and restores the text it was built
   * with. This happens even if setPurchaseButtonEnabled(false) was called earlier, and the alpha
   * set there is left untouched.
   */
  public void setPurchaseButtonPending(boolean pending) {
    if (pending) {
      purchaseButton.setEnabled(false);
      purchaseButton.setText(getResources().getString(R.string.store_pending_purchase));
    } else {
      purchaseButton.setEnabled(true);
      purchaseButton.setText(buttonText);
    }
  }
}
