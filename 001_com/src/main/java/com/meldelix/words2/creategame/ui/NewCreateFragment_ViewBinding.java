/*
 * Binds NewCreateFragment's views with ButterKnife. The constructor finds the root view and the
 * RecyclerView in the given view tree and stores them on the fragment, and unbind clears those
 * references again.
 */
package com.meldelix.words2.creategame.ui;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldelix.wwf2.free.R;

public class NewCreateFragment_ViewBinding implements Unbinder {
    private NewCreateFragment target;

    @UiThread
    public NewCreateFragment_ViewBinding(NewCreateFragment newCreateFragment, View view) {
        this.target = newCreateFragment;
        // findRequiredView throws if the id is missing from the layout, and the quoted field name
        // only appears in that error message.
        newCreateFragment.mRootView = Utils.findRequiredView(view, R.id.create_fragment_root, "field 'mRootView'");
        newCreateFragment.mRecyclerView = Utils.findRequiredViewAsType(view, R.id.create_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        NewCreateFragment newCreateFragment = this.target;
        // Because target is nulled on the first call, a second unbind throws instead of silently
        // doing nothing.
        if (newCreateFragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            newCreateFragment.mRootView = null;
            newCreateFragment.mRecyclerView = null;
        }
    }
}
