/*
 * Inflates the w3_divider_view layout as a divider row that has no data to bind.
 */
package com.meldelix.wwf3.common.recyclerview;

import android.view.ViewGroup;

import com.meldelix.wwf3.R;

public class W3DividerViewHolder extends W3ViewHolder<Void> {
    public W3DividerViewHolder(ViewGroup parent) {
        super(parent, R.layout.w3_divider_view);
    }
}
