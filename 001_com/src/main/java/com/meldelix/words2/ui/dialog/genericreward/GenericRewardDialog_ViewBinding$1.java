/*
 * Click listener for the collect button that forwards each accepted click to the dialog's
 * onCollectClicked. Its debouncing base class filters out rapid repeat clicks.
 */
package com.meldelix.words2.ui.dialog.genericreward;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class GenericRewardDialog_ViewBinding$1 extends DebouncingOnClickListener {
    final GenericRewardDialog_ViewBinding binding;
    final GenericRewardDialog target;

    GenericRewardDialog_ViewBinding$1(GenericRewardDialog_ViewBinding binding, GenericRewardDialog genericRewardDialog) {
        this.binding = binding;
        this.target = genericRewardDialog;
    }

    @Override
    public final void doClick(View view) {
        this.target.onCollectClicked();
    }
}
