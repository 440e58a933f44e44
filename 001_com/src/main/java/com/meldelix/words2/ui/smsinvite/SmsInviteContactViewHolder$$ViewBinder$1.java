/*
 * Click listener that the generated binder attaches to an SMS invite row's checkbox; each
 * debounced click calls the captured holder's onCheckedChanged.
 */
package com.meldelix.words2.ui.smsinvite;

import android.view.View;

import butterfork.internal.DebouncingOnClickListener;

final class SmsInviteContactViewHolder$$ViewBinder$1 extends DebouncingOnClickListener {
    final SmsInviteContactViewHolder$$ViewBinder binder;
    final SmsInviteContactViewHolder holder;

    SmsInviteContactViewHolder$$ViewBinder$1(SmsInviteContactViewHolder$$ViewBinder binder, SmsInviteContactViewHolder viewHolder) {
        this.binder = binder;
        this.holder = viewHolder;
    }

    /**
     * The clicked view is unused, because the holder captured at construction receives the call.
     */
    @Override
    public final void doClick(View view) {
        this.holder.onCheckedChanged();
    }
}
