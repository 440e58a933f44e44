/*
 * View holder for network-required cells that inflates network_required_cell under the given
 * parent and is typed on Void.
 */
package com.meldelix.words2.common.recyclerview;

import android.view.ViewGroup;

import com.meldelix.wwf2.free.R;

public class NetworkRequiredViewHolder extends ViewHolder<Void> {
    public NetworkRequiredViewHolder(ViewGroup parent) {
        super(parent, R.layout.network_required_cell);
    }
}
