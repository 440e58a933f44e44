/*
 * Forwards a click on the player entry layout to the holder's onPlayerImageClicked; the binding
 * installs it on that layout, and the holder's own time check then applies.
 */
package com.meldelix.words2.ui.discover.viewholders;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class DiscoverEntryViewHolder_ViewBinding$2 extends DebouncingOnClickListener {
    final DiscoverEntryViewHolder_ViewBinding binding;
    final DiscoverEntryViewHolder holder;

    DiscoverEntryViewHolder_ViewBinding$2(DiscoverEntryViewHolder_ViewBinding binding,
                                          DiscoverEntryViewHolder holder) {
        this.binding = binding;
        this.holder = holder;
    }

    @Override
    public final void doClick(View view) {
        holder.onPlayerImageClicked(view);
    }
}
