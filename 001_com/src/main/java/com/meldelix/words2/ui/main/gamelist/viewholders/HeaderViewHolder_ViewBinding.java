/*
 * Binds a HeaderViewHolder's views and clicks by id and releases them in unbind. Only the title
 * view is required. The right button container and both header buttons are looked up optionally,
 * and a click listener goes only on buttons that exist. Calling unbind a second time throws
 * IllegalStateException.
 */
package com.meldelix.words2.ui.main.gamelist.viewholders;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldelix.wwf2.free.R;

public class HeaderViewHolder_ViewBinding<T extends HeaderViewHolder> implements Unbinder {
    protected T target;

    private View buttonOneView;

    private View buttonTwoView;

    @UiThread
    public HeaderViewHolder_ViewBinding(final T target, View source) {
        this.target = target;
        target.mTitleTextView = Utils.findRequiredViewAsType(source, R.id.title_textview, "field \'mTitleTextView\'", TextView.class);
        // This is a plain findViewById, so a layout without the container leaves the field null.
        // The holder's constructor checks for that null.
        target.mRightButtonContainer = source.findViewById(R.id.section_header_right_button_container);
        View view = source.findViewById(R.id.header_button_one);
        if (view != null) {
            this.buttonOneView = view;
            view.setOnClickListener(new HeaderViewHolder_ViewBinding$1(this, target));
        }
        view = source.findViewById(R.id.header_button_two);
        if (view != null) {
            this.buttonTwoView = view;
            view.setOnClickListener(new HeaderViewHolder_ViewBinding$2(this, target));
        }
        // The same two ids also fill mButtons, with button one listed first so that it matches
        // index 0 in setupButton.
        target.mButtons = Utils.listOf(
                Utils.findOptionalViewAsType(source, R.id.header_button_one, "field \'mButtons\'", TextView.class),
                Utils.findOptionalViewAsType(source, R.id.header_button_two, "field \'mButtons\'", TextView.class)
        );
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.mTitleTextView = null;
        target.mRightButtonContainer = null;
        target.mButtons = null;

        // These null checks mirror the optional binding, since a button missing from the layout
        // never got a listener.
        if (buttonOneView != null) {
            buttonOneView.setOnClickListener(null);
            buttonOneView = null;
        }
        if (buttonTwoView != null) {
            buttonTwoView.setOnClickListener(null);
            buttonTwoView = null;
        }

        this.target = null;
    }
}
