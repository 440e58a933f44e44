/*
 * Presenter for the purchase flow fragment; it only hands the injected view to the base presenter.
 */
package com.meldelix.words2.store.ui;

import com.meldelix.wwf3.base.fragmentmvp.BaseFragmentPresenter;

import javax.inject.Inject;

public class PurchaseFlowPresenter extends BaseFragmentPresenter<PurchaseFlowView> {

  @Inject
  public PurchaseFlowPresenter(PurchaseFlowView view) {
    super(view);
  }
}
