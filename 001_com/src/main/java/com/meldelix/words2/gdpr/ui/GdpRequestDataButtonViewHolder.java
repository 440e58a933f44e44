/*
 * Recycler view cell that holds a single request-data button and passes each click to whatever
 * Presenter was bound, so the holder itself keeps no logic.
 */
package com.meldelix.words2.gdpr.ui;

import android.view.ViewGroup;

import butterknife.OnClick;

import com.meldelix.words2.common.recyclerview.ViewHolder;
import com.meldelix.wwf2.free.R;

public class GdpRequestDataButtonViewHolder extends ViewHolder<GdpRequestDataButtonViewHolder.Presenter> {
    public interface Presenter {
        void onClicked();
    }

    public GdpRequestDataButtonViewHolder(ViewGroup parent) {
        super(parent, R.layout.gdpr_request_data_button);
    }

    /**
     * Called by the matching ViewBinding class for debounced clicks on button_request_data.
     */
    @SuppressWarnings("unused")
    @OnClick(R.id.button_request_data)
    void onButtonClick() {
        mPresenter.onClicked();
    }

    @Override
    public void bindPresenterData(final Presenter presenter) {
        super.bindPresenterData(presenter);
    }
}
