/*
 * Marker view type for the purchase flow; it adds nothing to FragmentView.
 */
package com.meldelix.words2.store.ui;

import com.meldelix.wwf3.base.fragmentmvp.FragmentView;

public interface PurchaseFlowView extends FragmentView {
}
