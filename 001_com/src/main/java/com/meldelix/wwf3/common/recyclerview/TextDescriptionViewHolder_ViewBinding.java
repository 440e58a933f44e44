/*
 * Attaches the description text view to a TextDescriptionViewHolder and clears it again; unbind
 * may run only once.
 */
package com.meldelix.wwf3.common.recyclerview;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldelix.wwf3.R;
import com.meldelix.wwf3.base.uistring.UIStringTextView;

public class TextDescriptionViewHolder_ViewBinding implements Unbinder {
    public TextDescriptionViewHolder target;

    @UiThread
    public TextDescriptionViewHolder_ViewBinding(TextDescriptionViewHolder target, View source) {
        this.target = target;

        // A required lookup: binding fails if the layout lacks text_description or if that view is
        // not a UIStringTextView.
        target.mDescriptionTextView = Utils.findRequiredViewAsType(source, R.id.text_description, "field 'mDescriptionTextView'", UIStringTextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        TextDescriptionViewHolder target = this.target;
        // A second unbind throws, because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mDescriptionTextView = null;
    }
}
