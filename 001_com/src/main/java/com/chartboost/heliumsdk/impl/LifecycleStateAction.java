/*
 * Rx action that forwards fragment lifecycle states to a RecyclerViewAdapter by the state's
 * ordinal. Ordinal 0 pauses the adapter and 1 marks it active. Ordinal 2 detaches every presenter
 * and then ends the adapter's lifecycle subscription. Any other ordinal is ignored.
 */
package com.chartboost.heliumsdk.impl;

import com.meldelix.words2.base.fragmentmvp.MvpFragment;
import com.meldelix.words2.base.recyclerview.RecyclerViewAdapter;
import com.meldelix.words2.common.utils.ListUtils;

import java.util.Objects;

import rx.functions.Action1;

public final class LifecycleStateAction implements Action1 {
    public final RecyclerViewAdapter adapter;

    @Override
    public final void call(Object obj) {
        RecyclerViewAdapter recyclerViewAdapter = this.adapter;
        MvpFragment.LifecycleState lifecycleState = (MvpFragment.LifecycleState) obj;
        Objects.requireNonNull(recyclerViewAdapter);
        // Branching on ordinal ties this code to the declaration order of the LifecycleState
        // constants, so reordering that enum changes which branch runs.
        int ordinal = lifecycleState.ordinal();
        if (ordinal != 0) {
            if (ordinal == 1) {
                recyclerViewAdapter.onViewActive();
            } else if (ordinal == 2) {
                if (!ListUtils.isEmpty(recyclerViewAdapter.presenters)) {
                    int size = recyclerViewAdapter.presenters.size();
                    for (int i = 0; i < size; i++) {
                        recyclerViewAdapter.presenters.get(i).onDetachedFromAdapter();
                    }
                }
                // This runs after the presenter loop, so every presenter is detached before the
                // subscription ends.
                recyclerViewAdapter.lifecycleSubscription.unsubscribe();
            }
        } else {
            recyclerViewAdapter.onViewPaused();
        }
    }

    public LifecycleStateAction(RecyclerViewAdapter recyclerViewAdapter) {
        this.adapter = recyclerViewAdapter;
    }
}
