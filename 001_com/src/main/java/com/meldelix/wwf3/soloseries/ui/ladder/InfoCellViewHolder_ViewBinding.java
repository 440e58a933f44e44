/*
 * Wires the info cell's root view group to InfoCellViewHolder.onCellClicked through a debouncing
 * click listener, and undoes that wiring in unbind.
 */
package com.meldelix.wwf3.soloseries.ui.ladder;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldelix.wwf3.R;

public class InfoCellViewHolder_ViewBinding implements Unbinder {
    private InfoCellViewHolder target;
    private View cellView;

    @UiThread
    public InfoCellViewHolder_ViewBinding(final InfoCellViewHolder target, View source) {
        this.target = target;
        // Throws with a message naming onCellClicked if the inflated layout has no view with this
        // id.
        View view = Utils.findRequiredView(source, R.id.solo_series_info_cell_viewgroup, "method 'onCellClicked'");
        // Kept so that unbind can detach the listener later.
        cellView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickView) {
                target.onCellClicked();
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        // A second unbind call throws instead of quietly doing nothing.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        target = null;
        // Removing the listener drops the reference to target that the anonymous listener holds.
        cellView.setOnClickListener(null);
        cellView = null;
    }
}
