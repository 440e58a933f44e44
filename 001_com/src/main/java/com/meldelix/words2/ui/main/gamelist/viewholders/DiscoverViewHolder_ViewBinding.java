/*
 * Binds DiscoverViewHolder's layout, loading view and recycler view fields to views in the cell by
 * id, and clears them on unbind. Each lookup is required, so a missing id or a view of the wrong
 * type fails at construction. unbind can run only once: a second call finds target null and throws
 * IllegalStateException.
 */
package com.meldelix.words2.ui.main.gamelist.viewholders;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldelix.words2.ui.discover.SnappingRecyclerView;
import com.meldelix.wwf2.free.R;

public class DiscoverViewHolder_ViewBinding<T extends DiscoverViewHolder> implements Unbinder {
    protected T target;

    @UiThread
    public DiscoverViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        target.mLayout = Utils.findRequiredViewAsType(source, R.id.discover_layout, "field 'mLayout'", ViewGroup.class);
        // The loading view is bound as a plain View, so its type is not checked.
        target.mLoadingView = Utils.findRequiredView(source, R.id.progress_bar_discover_container, "field 'mLoadingView'");
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.discover_recyclerview, "field 'mRecyclerView'", SnappingRecyclerView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mLayout = null;
        target.mLoadingView = null;
        target.mRecyclerView = null;

        this.target = null;
    }
}
