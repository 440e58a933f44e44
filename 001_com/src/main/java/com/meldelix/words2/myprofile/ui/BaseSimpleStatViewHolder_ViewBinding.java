/*
 * Fills the stat holder's view fields from a root view and clears them on unbind; the title and
 * value views are required, the divider is not.
 */
package com.meldelix.words2.myprofile.ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldelix.wwf2.free.R;

public class BaseSimpleStatViewHolder_ViewBinding implements Unbinder {
    private BaseSimpleStatViewHolder target;

    @UiThread
    public BaseSimpleStatViewHolder_ViewBinding(BaseSimpleStatViewHolder target, View source) {
        this.target = target;

        target.mTitleTextView = Utils.findRequiredViewAsType(source, R.id.simple_stat_title, "field 'mTitleTextView'", TextView.class);
        target.mValueTextView = Utils.findRequiredViewAsType(source, R.id.simple_stat_value, "field 'mValueTextView'", TextView.class);
        // Plain lookup, so the field stays null when the layout lacks a divider, which
        // configureForPosition checks for.
        target.mVerticalDivider = source.findViewById(R.id.stat_divider_vertical);
    }

    @CallSuper
    @Override
    public void unbind() {
        BaseSimpleStatViewHolder target = this.target;
        // A second unbind call throws because target was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitleTextView = null;
        target.mValueTextView = null;
        target.mVerticalDivider = null;
    }
}
