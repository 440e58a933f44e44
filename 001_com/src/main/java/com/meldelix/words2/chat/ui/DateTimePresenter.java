/*
 * Presenter for a timestamp row. The constructor formats the panel's date once, with the chat
 * screen's shared long-date and time formats, into one string resource. getDateTimeString then
 * returns that cached text every time.
 */
package com.meldelix.words2.chat.ui;

import androidx.annotation.NonNull;

import com.meldelix.wwf2.free.R;

public class DateTimePresenter
        extends ChatRecyclerViewPresenter
        implements DateTimeViewHolder.Presenter {

    private String dateTimeString;

    public DateTimePresenter(ChatPanelData data) {
        super(DateTimeViewHolder.class, data);

        dateTimeString = context.getString(R.string.chat_view_list_item_timestamp,
                Words2UXChatActivity.longDateFormat.format(panelData.getDate()),
                Words2UXChatActivity.timeFormat.format(panelData.getDate()));
    }

    @NonNull
    @Override
    public String getDateTimeString() {
        return dateTimeString;
    }
}
