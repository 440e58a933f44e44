/*
 * Injectable, stateless factory that lets code asking for the shared purchase flow factory get W3
 * screens; each create call returns a new W3PurchaseFlowFragment.
 */
package com.meldelix.wwf3.store.ui;

import com.meldelix.words2.store.ui.PurchaseFlowFragment;
import com.meldelix.words2.store.ui.PurchaseFlowFragmentFactory;

import javax.inject.Inject;

public class W3PurchaseFlowFragmentFactory extends PurchaseFlowFragmentFactory {
    @Inject
    public W3PurchaseFlowFragmentFactory() {}

    @Override
    public PurchaseFlowFragment create() {
        return new W3PurchaseFlowFragment();
    }
}
