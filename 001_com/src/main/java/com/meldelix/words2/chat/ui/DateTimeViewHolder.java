/*
 * View holder for a timestamp row. It inflates the timestamp layout and, on each bind, shows the
 * text its presenter provides.
 */
package com.meldelix.words2.chat.ui;

import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.meldelix.words2.common.recyclerview.ViewHolder;
import com.meldelix.wwf2.free.R;

public class DateTimeViewHolder extends ViewHolder<DateTimeViewHolder.Presenter> {
    @BindView(R.id.chat_view_list_item_timestamp_timestamp) TextView mTimeStamp;

    public interface Presenter {
        String getDateTimeString();
    }

    public DateTimeViewHolder(ViewGroup parent) {
        super(parent, R.layout.chat_section_entry_timestamp);
    }

    /**
     * Calls the base bind first, then replaces the text on each bind, because a recycled holder
     * may still show a previous row's timestamp.
     */
    @Override
    public void bindPresenterData(Presenter presenter) {
        super.bindPresenterData(presenter);

        mTimeStamp.setText(presenter.getDateTimeString());
    }
}
