/*
 * Connects a HeaderViewHolder to the views in its inflated layout and detaches them again. The
 * constructor fills the holder's fields and installs click listeners on whichever header buttons
 * exist. unbind reverses all of it and may run only once.
 */
package com.meldelix.wwf3.common.recyclerview;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldelix.wwf3.R;

public class HeaderViewHolder_ViewBinding implements Unbinder
{
    public HeaderViewHolder holder;
    public View buttonOneView;
    public View buttonTwoView;

    @UiThread
    public HeaderViewHolder_ViewBinding(final HeaderViewHolder holder, View source)
    {
        this.holder = holder;

        // This lookup is required: a layout without this id makes binding fail, unlike the other
        // views here, which may be absent and are left null.
        holder.mTitleTextView = Utils.findRequiredViewAsType(source, R.id.title_textview, "field 'mTitleTextView'", TextView.class);
        holder.mRightButtonContainer = source.findViewById(R.id.section_header_right_button_container);

        View buttonOneView = source.findViewById(R.id.header_button_one);
        if (buttonOneView != null) {
            this.buttonOneView = buttonOneView;
            // A debouncing listener, so a quick double tap does not run the click handler twice.
            buttonOneView.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(final View view)
                {
                    holder.onButtonOneClicked();
                }
            });
        }

        View buttonTwoView = source.findViewById(R.id.header_button_two);
        if (buttonTwoView != null) {
            this.buttonTwoView = buttonTwoView;
            buttonTwoView.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(final View view)
                {
                    holder.onButtonTwoClicked();
                }
            });
        }

        // Missing buttons are dropped from the list rather than kept as nulls. So when only button
        // two exists it sits at index 0, and HeaderViewHolder's index-based setup gives it button
        // one's data.
        holder.mButtons = Utils.listFilteringNull(
            Utils.findOptionalViewAsType(source,
                                         R.id.header_button_one,
                                         "field 'mButtons'",
                                         TextView.class),
            Utils.findOptionalViewAsType(source,
                                         R.id.header_button_two,
                                         "field 'mButtons'",
                                         TextView.class)
        );
    }

    @CallSuper
    @Override
    public void unbind()
    {
        HeaderViewHolder holder = this.holder;
        // A second unbind finds holder already null and throws.
        if (holder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.holder = null;

        holder.mTitleTextView = null;
        holder.mRightButtonContainer = null;
        holder.mButtons = null;

        // Clearing the listeners drops the anonymous classes that still reference the holder.
        if (this.buttonOneView != null) {
            this.buttonOneView.setOnClickListener(null);
            this.buttonOneView = null;
        }

        if (this.buttonTwoView != null) {
            this.buttonTwoView.setOnClickListener(null);
            this.buttonTwoView = null;
        }
    }
}
