/*
 * Binds the activity's fragment container view from the given source view and clears it again on
 * unbind.
 */
package com.meldelix.words2.ui.theirprofile;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldelix.wwf2.free.R;

public class W2UXTheirProfileActivity_ViewBinding<T extends W2UXTheirProfileActivity> implements Unbinder {
    protected T target;

    @UiThread
    public W2UXTheirProfileActivity_ViewBinding(T target, View source) {
        this.target = target;

        // findRequiredView throws, naming the field, if the layout has no view with this id.
        target.mFragmentContainer = Utils.findRequiredView(source, R.id.their_profile_fragment_container, "field 'mFragmentContainer'");
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind throws, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mFragmentContainer = null;

        this.target = null;
    }
}
