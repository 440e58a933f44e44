package com.meldelix.wwf3.socialscreen.ui;

import android.view.ViewGroup;
import android.widget.TextView;

import com.meldelix.words2.common.recyclerview.ViewHolder;
import com.meldelix.wwf3.R;

/**
 * Shows the "no user found" message of an empty search.
 */
public class W3EmptySearchResultsViewHolder extends ViewHolder<W3EmptySearchResultsViewHolder.Presenter> {
    private TextView mMessage;

    public W3EmptySearchResultsViewHolder(ViewGroup parent) {
        super(parent, R.layout.w3_empty_search_results);
    }

    @Override
    protected void bind() {
        // Looked up once here; bindPresenterData uses it, so bind must have run before data is
        // bound.
        mMessage = itemView.findViewById(R.id.empty_search_results_text);
    }

    @Override
    public void bindPresenterData(Presenter presenter) {
        super.bindPresenterData(presenter);
        // Fixed text; the presenter supplies nothing.
        mMessage.setText(R.string.friends_item_no_user_found);
    }

    /**
     * Empty: the row needs no data from its presenter.
     */
    public interface Presenter {
    }
}
