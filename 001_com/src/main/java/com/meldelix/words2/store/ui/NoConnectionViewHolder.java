/*
 * View holder that inflates the no-connection row layout into the given parent; it binds no data.
 */
package com.meldelix.words2.store.ui;

import android.view.ViewGroup;

import com.meldelix.words2.common.recyclerview.ViewHolder;
import com.meldelix.wwf2.free.R;

public class NoConnectionViewHolder extends ViewHolder {

    public NoConnectionViewHolder(ViewGroup parent) {
        super(parent, R.layout.no_connection_viewholder);
    }
}
