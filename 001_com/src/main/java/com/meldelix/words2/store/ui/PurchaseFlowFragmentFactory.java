package com.meldelix.words2.store.ui;

import javax.inject.Inject;

/**
 * Makes the purchase flow fragment PurchaseFlowNavigator adds; W3PurchaseFlowFragmentFactory makes the
 * one with the inventory bar.
 */
public class PurchaseFlowFragmentFactory {

    @Inject
    public PurchaseFlowFragmentFactory() {
    }

    /**
     * Each call returns a new fragment; nothing is cached or shared.
     */
    public PurchaseFlowFragment create() {
        return new PurchaseFlowFragment();
    }
}
