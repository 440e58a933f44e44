/*
 * View holder for the other player's messages, using the left-side entry layout.
 */
package com.meldelix.words2.chat.ui;

import android.view.ViewGroup;

import com.meldelix.wwf2.free.R;

public class TheirChatViewHolder extends UserChatViewHolder {

    public TheirChatViewHolder(ViewGroup parent) {
        super(parent, R.layout.chat_section_entry_left);
    }
}
