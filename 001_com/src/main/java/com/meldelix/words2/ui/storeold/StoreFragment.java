/*
 * Hosts the store screen. It inflates the container layouts, builds entries from parallel arrays,
 * and places each entry by device type, UI language and featured flag. It also forwards enable and
 * pending updates to every entry it added. All option buttons report clicks back to this fragment,
 * which turns the button's item-code tag into one callback on StoreFragmentListener. The attached
 * activity must implement that interface, though setListener can replace it later. addStoreEntry
 * depends on the views and list created in onCreateView.
 */
package com.meldelix.words2.ui.storeold;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meldelix.words2.game.data.GameLanguage;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.wwf3.common.Words2UXBaseFragment;
import com.meldelix.words2.localization.domain.LocalizationManager;
import com.meldelix.wwf2.free.R;

import java.util.ArrayList;

public class StoreFragment extends Words2UXBaseFragment implements View.OnClickListener {
  public static final String TAG = StoreFragment.class.getSimpleName();

  private StoreFragmentListener listener;
  private ArrayList<BaseStoreItemEntry> storeEntries;
  private TextView comingSoonView;
  private LinearLayout storeLayout;
  private LinearLayout tabletHorizontalLayout;

  /**
   * Each method matches one item code recognized in onClick.
   */
  public interface StoreFragmentListener {
    public void onStoreHindsightStarterPackBuyClicked();
    public void onStoreHindsightSmallPackBuyClicked();
    public void onStoreHindsightValuePackBuyClicked();
    public void onStoreHindsightWTEClicked();
    public void onStoreNoAdsIAPBuyClicked();
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    View root = inflater.inflate(R.layout.fragment_store_old, container, false);

    storeLayout = (LinearLayout) root.findViewById(R.id.layout_store);
    tabletHorizontalLayout = (LinearLayout) root.findViewById(R.id.layout_tablet_horizontal);
    comingSoonView = (TextView) root.findViewById(R.id.text_tablet_item_coming_soon);
    
    // The horizontal row is kept only on tablets with an English UI. This is the same condition
    // addStoreEntry uses to decide whether to place entries there.
    if(!Words2Application.getInstance().isTablet() || (LocalizationManager.getDeviceUIGameLanguage() != GameLanguage.ENGLISH)) {
      tabletHorizontalLayout.setVisibility(View.GONE);
    }
    
    storeEntries = new ArrayList<BaseStoreItemEntry>();
    
    return root;
  }
  
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // A failed cast is rethrown with a message naming the activity, so a host that does not
    // implement the interface fails as soon as it attaches.
    try {
      listener = (StoreFragmentListener) activity;
    } catch (final ClassCastException e) {
      throw new ClassCastException(activity.toString() + " must implement StoreFragmentListener");
    }
  }
  
  /**
   * itemcodes, purchaseOptions and buttonTexts are parallel arrays: index i of each describes one
   * option. Each option button gets this fragment as its click listener.
   */
  public void addStoreEntry(int icon, int title, int body, int priceString, String[] itemcodes, int[] purchaseOptions, String[] buttonTexts, boolean featured, View.OnClickListener listener) {
    // The entry needs the activity as its context, so calls made while the fragment is detached
    // are silently dropped.
    if (getActivity() == null || !isAdded()) {
      return;
    }
    // priceString becomes the entry's format-string resource for the appended inventory count.
    BaseStoreItemEntry item = new BaseStoreItemEntry(this.getActivity(), icon, title, body, priceString, featured);
    // This check runs after the entry is built. If the array lengths differ, the entry is dropped
    // and nothing is added or tracked.
    if ((itemcodes.length != purchaseOptions.length) || (itemcodes.length != buttonTexts.length)) return;
    for (int i = 0; i < itemcodes.length; i++) {
      item.addPurchaseOption(this.getActivity(), itemcodes[i], purchaseOptions[i], buttonTexts[i], this);
    }
    
    // On English tablets a featured entry goes to the top of storeLayout. Other entries are
    // inserted at index 0 of the horizontal row, so each new one appears left of the earlier ones.
    // With zero width and weight 1, the row is split equally, for example a third each for three
    // entries.
    if(Words2Application.getInstance().isTablet() && (LocalizationManager.getDeviceUIGameLanguage() == GameLanguage.ENGLISH)) {
      // If the store entry is the featured item, put it at the top.  Otherwise, put it in the horizontal layout.
      if(featured) {
        storeLayout.addView(item, 0);
      } else {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT);
        params.weight = 1;
        tabletHorizontalLayout.addView(item, 0, params);
      }
    } else {
      if (featured) {
        // If the featured item, put at the top (position 0)
        storeLayout.addView(item, 0);
      } else {
        // Else, put at the end (one before the last child)
        storeLayout.addView(item, storeLayout.getChildCount() - 1);
      }
    }
    // Remember for updates
    storeEntries.add(item);
  }
  
  /**
   * The update goes to every entry, and each entry changes only its options whose item code
   * matches.
   */
  public void setPurchaseOptionEnabled(String itemcode, boolean enabled) {
    for (BaseStoreItemEntry entry : storeEntries) {
      entry.setPurchaseOptionEnabled(itemcode, enabled);
    }
  }
  
  /**
   * The pending flag is fanned out the same way as the enabled flag above.
   */
  public void setPurchaseOptionToPendingState(String itemcode, boolean pending) {
    for (BaseStoreItemEntry entry : storeEntries) {
      entry.setPurchaseOptionPending(itemcode, pending);
    }
  }
  
  public void setListener(StoreFragmentListener listener) {
    this.listener = listener;
  }

  @Override
  public void onClick(View v) {
    // String.valueOf turns a null tag into "null", which matches none of the codes below, so the
    // click is ignored.
    String tag = String.valueOf(v.getTag());
    // Only option buttons are handled, and a tag not listed here produces no callback.
    if (v.getId() == R.id.button_iap_option) {
      if (tag.equals("wwf2_no_more_ads")) {
        listener.onStoreNoAdsIAPBuyClicked();
      } else if (tag.equals("wwf2_hindsight_starter_pack")) {
        listener.onStoreHindsightStarterPackBuyClicked();
      } else if (tag.equals("wwf2_hindsight_value_pack")) {
        listener.onStoreHindsightValuePackBuyClicked();
      } else if (tag.equals("hindsight_wte")) {
        listener.onStoreHindsightWTEClicked();
      } else if (tag.equals("wwf2_hindsight_small_pack")) {
        listener.onStoreHindsightSmallPackBuyClicked();
      }
    }
  }

}
