/*
 * Binds the carousel's RecyclerView field when constructed and clears it on unbind. The target
 * reference is the only state, so a second unbind finds it null and throws.
 */
package com.meldelix.words2.ui.main.gamelist.viewholders;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldelix.wwf2.free.R;

public class HorizontalCarouselViewHolder_ViewBinding<T extends HorizontalCarouselViewHolder> implements Unbinder {
    protected T target;

    @UiThread
    public HorizontalCarouselViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the layout lacks this id or the view found is not a
        // RecyclerView.
        target.mRecyclerView = Utils.findRequiredViewAsType(source,
                R.id.carousel_recycler_view, "field 'mRecyclerView'",
                RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mRecyclerView = null;

        this.target = null;
    }
}
