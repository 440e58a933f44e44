/*
 * Binds and releases the badge-case collection holder's RecyclerView: the constructor looks up the
 * view by id and stores it in the holder's field, and unbind() clears that field again.
 */
package com.meldelix.words2.ui.badge.badgecase.collection;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldelix.wwf2.free.R;

public class W2BadgeCaseCollectionViewHolder_ViewBinding<T extends W2BadgeCaseCollectionViewHolder> implements Unbinder {
    protected T target;

    @UiThread
    public W2BadgeCaseCollectionViewHolder_ViewBinding(T t, View view) {
        this.target = t;
        t.mRecyclerView = (RecyclerView) Utils.findRequiredViewAsType(view, R.id.badge_case_collection_rv, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T t = this.target;
        // A second unbind() call finds target already null and throws, so each binding can be
        // released only once.
        if (t == null) throw new IllegalStateException("Bindings already cleared.");
        t.mRecyclerView = null;
        this.target = null;
    }
}
