/*
 * Module that holds the purchase flow view, which its factories read straight from the view field.
 */
package com.meldelix.words2.store;

import com.meldelix.words2.store.ui.PurchaseFlowView;

@dagger.Module public class PurchaseFlowDxModule {

  PurchaseFlowView view;

  public PurchaseFlowDxModule(PurchaseFlowView view) {
    this.view = view;
  }
}
