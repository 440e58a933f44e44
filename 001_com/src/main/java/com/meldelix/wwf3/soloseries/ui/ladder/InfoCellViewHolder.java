/*
 * Inflates the solo series info cell layout and relays taps on its root view group to the bound
 * presenter through InfoCellCallback.
 */
package com.meldelix.wwf3.soloseries.ui.ladder;

import android.view.ViewGroup;

import butterknife.OnClick;

import com.meldelix.wwf3.R;
import com.meldelix.wwf3.common.recyclerview.W3ViewHolder;

public class InfoCellViewHolder extends W3ViewHolder<InfoCellViewHolder.InfoCellCallback> {
    interface InfoCellCallback {
        void onCellClicked();
    }

    public InfoCellViewHolder(ViewGroup parent) {
        super(parent, R.layout.solo_series_info_cell);
    }

    @OnClick(R.id.solo_series_info_cell_viewgroup)
    protected void onCellClicked() {
        // A tap that arrives while no presenter is set is dropped instead of throwing.
        if (mPresenter != null) {
            mPresenter.onCellClicked();
        }
    }
}
