/*
 * Uses the shared user chat bind with the right-side chat entry layout.
 */
package com.meldelix.words2.chat.ui;

import android.view.ViewGroup;

import com.meldelix.wwf2.free.R;

public class YourChatViewHolder extends UserChatViewHolder {
    public YourChatViewHolder(ViewGroup parent) {
        super(parent, R.layout.chat_section_entry_right);
    }
}
