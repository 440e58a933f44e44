/*
 * Links the info view's recycler view field to a view found in its own layout, and clears the link
 * again on unbind; a second unbind throws.
 */
package com.meldelix.wwf3.soloseries.ui;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldelix.wwf3.R;

public class W3SoloSeriesMasteryRewardsInfoView_ViewBinding implements Unbinder {
    private W3SoloSeriesMasteryRewardsInfoView target;

    @UiThread
    public W3SoloSeriesMasteryRewardsInfoView_ViewBinding(W3SoloSeriesMasteryRewardsInfoView target) {
        // The info view is both target and source, since the layout was inflated into the view
        // itself.
        this(target, target);
    }

    @UiThread
    public W3SoloSeriesMasteryRewardsInfoView_ViewBinding(W3SoloSeriesMasteryRewardsInfoView target, View source) {
        this.target = target;
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.star_rewards_recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        W3SoloSeriesMasteryRewardsInfoView target = this.target;
        // A null target means the bindings were already cleared, so the call throws instead of
        // running twice.
        if(target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.mRecyclerView = null;
        }
    }
}
