/*
 * Forwards a click on the call-to-action button to the holder's onCTAButtonClicked; the binding
 * installs it as that button's listener, and the base class's doClick hook receives the click.
 */
package com.meldelix.words2.ui.discover.viewholders;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class DiscoverEntryViewHolder_ViewBinding$1 extends DebouncingOnClickListener {
    final DiscoverEntryViewHolder_ViewBinding binding;
    final DiscoverEntryViewHolder holder;

    DiscoverEntryViewHolder_ViewBinding$1(DiscoverEntryViewHolder_ViewBinding binding,
                                          DiscoverEntryViewHolder holder) {
        this.binding = binding;
        this.holder = holder;
    }

    @Override
    public final void doClick(View view) {
        holder.onCTAButtonClicked(view);
    }
}
