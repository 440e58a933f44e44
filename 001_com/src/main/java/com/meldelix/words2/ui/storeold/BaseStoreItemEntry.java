/*
 * Builds one store row: it inflates a featured or standard layout, fills the icon, title and body
 * from resource ids, and can append a colored inventory count to the body. Callers create the
 * entry and then call addPurchaseOption once per buyable variant. Each option view is kept with
 * its item code so that later enable and pending updates can be sent to it by code. Those updates
 * go to every option whose code matches. A code with no match changes nothing.
 */
package com.meldelix.words2.ui.storeold;

import android.content.Context;
import android.text.Spannable;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meldelix.wwf3.W2ComponentProvider;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.common.utils.Utils;
import com.meldelix.wwf2.free.R;

import java.util.ArrayList;

public class BaseStoreItemEntry extends LinearLayout { 

  private LinearLayout storeItemLayout;
  private ImageView iconView;
  private TextView titleView;
  private TextView bodyView;
  private ArrayList<BaseStoreItemPurchaseOption> purchaseOptions;
  private boolean featured;

  public BaseStoreItemEntry(final Context context, int icon, int title, int body, int colorResource, boolean featured) {
    super(context);
    
    this.featured = featured;
    
    // The featured layout is used only on tablets. A featured entry on a phone gets the standard
    // layout, but its featured flag is still stored and passed to each option.
    if(Words2Application.getInstance().isTablet() && featured) {
      LayoutInflater.from(context).inflate(R.layout.store_iap_entry_featured, this);
    } else {
      LayoutInflater.from(context).inflate(R.layout.store_iap_entry, this);
    }
    
    // Grab references
    storeItemLayout = (LinearLayout) findViewById(R.id.layout_store_item);
    iconView = (ImageView) findViewById(R.id.image_iap_icon);
    // A resource id of 0 means "not supplied", so the inflated layout's default is kept. The same
    // rule holds for title and body below.
    if (icon != 0) iconView.setImageResource(icon);
    
    titleView = (TextView) findViewById(R.id.textview_iap_title);
    if (title != 0) titleView.setText(title);
    
    bodyView = (TextView) findViewById(R.id.textview_iap_body);
    if (body != 0) bodyView.setText(body);
    
    purchaseOptions = new ArrayList<BaseStoreItemPurchaseOption>();
    
    // colorResource names a format string, not a color. It is formatted with the current hindsight
    // inventory count, tinted dark yellow, and appended after a space to the body text already set
    // above.
    if (colorResource != 0) {
      int hindsightCount = W2ComponentProvider.get().provideWords2StoreManager().getHindsightInventoryCount();
      String pointsInventory = getResources().getString(colorResource, hindsightCount);
      Spannable coloredPointsText = Utils
          .getColoredText(pointsInventory, getResources().getColor(R.color.dark_yellow));
      bodyView.append(" ");
      bodyView.append(coloredPointsText);
    }
  }
  
  /**
   * Options are appended to storeItemLayout in call order. They are also recorded in
   * purchaseOptions so the setters below can find them by item code.
   */
  public void addPurchaseOption(Context context, String itemcode, int option, String buttonText, OnClickListener listener) {
    BaseStoreItemPurchaseOption purchaseOption = new BaseStoreItemPurchaseOption(context, itemcode, option, buttonText, featured, listener);
    storeItemLayout.addView(purchaseOption);
    purchaseOptions.add(purchaseOption);
  }
  
  /**
   * Every option with an equal item code is updated, not just the first. An unknown code leaves
   * all options unchanged.
   */
  public void setPurchaseOptionEnabled(String itemcode, boolean enabled) {
    for (BaseStoreItemPurchaseOption iap : purchaseOptions) {
      if (iap.getItemcode().equals(itemcode)) iap.setPurchaseButtonEnabled(enabled);
    }
  }
  
  public void setPurchaseOptionPending(String itemcode, boolean pending) {
    for (BaseStoreItemPurchaseOption iap : purchaseOptions) {
      if (iap.getItemcode().equals(itemcode)) iap.setPurchaseButtonPending(pending);
    }
  }
}
