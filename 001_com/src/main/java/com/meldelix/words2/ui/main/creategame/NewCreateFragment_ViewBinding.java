/*
 * Binds NewCreateFragment's root view and RecyclerView by id from the inflated layout, and unbind
 * clears both along with the target. A binding can be unbound once; a second call throws.
 */
package com.meldelix.words2.ui.main.creategame;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldelix.wwf2.free.R;

public class NewCreateFragment_ViewBinding<T extends NewCreateFragment> implements Unbinder
{
    protected T target;

    @UiThread
    public NewCreateFragment_ViewBinding(T target, View source)
    {
        this.target = target;

        // Each lookup throws if the id is absent, naming the field in the message; the second also
        // checks the view is a RecyclerView.
        target.mRootView = Utils.findRequiredView(source, R.id.create_fragment_root, "field 'mRootView'");
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.create_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind()
    {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mRootView = null;
        target.mRecyclerView = null;

        this.target = null;
    }
}
