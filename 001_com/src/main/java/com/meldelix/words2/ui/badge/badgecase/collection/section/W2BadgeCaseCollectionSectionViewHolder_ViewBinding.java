/*
 * Binds the section holder's title and badge RecyclerView from its layout, and clears both fields
 * again on unbind. unbind() is valid once per binding.
 */
package com.meldelix.words2.ui.badge.badgecase.collection.section;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldelix.wwf2.free.R;

public class W2BadgeCaseCollectionSectionViewHolder_ViewBinding<T extends W2BadgeCaseCollectionSectionViewHolder> implements Unbinder {
    protected T target;

    @UiThread
    public W2BadgeCaseCollectionSectionViewHolder_ViewBinding(T t, View view) {
        this.target = t;
        // Each lookup throws if the id is missing from the layout or the view has another type, so
        // a layout mismatch shows up when the holder is built.
        t.mTitle = (TextView) Utils.findRequiredViewAsType(view, R.id.badge_case_collection_section_title, "field 'mTitle'", TextView.class);
        t.mRecyclerView = (RecyclerView) Utils.findRequiredViewAsType(view, R.id.badge_case_collection_section_collection, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T t = this.target;
        if (t == null) throw new IllegalStateException("Bindings already cleared.");
        t.mTitle = null;
        t.mRecyclerView = null;
        this.target = null;
    }
}
