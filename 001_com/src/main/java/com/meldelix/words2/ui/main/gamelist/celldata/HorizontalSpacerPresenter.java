/*
 * Cell presenter for a horizontal spacer whose only data is the width fixed at construction, which
 * the view holder reads through getWidth.
 */
package com.meldelix.words2.ui.main.gamelist.celldata;


import com.meldelix.wwf3.common.recyclerview.RecyclerViewPresenter;
import com.meldelix.words2.ui.main.gamelist.viewholders.HorizontalSpacerViewHolder;
import com.meldelix.words2.ui.main.gamelist.viewholders.HorizontalSpacerViewHolder.Presenter;

public class HorizontalSpacerPresenter extends RecyclerViewPresenter<Void> implements HorizontalSpacerViewHolder.Presenter {
    private int width;
    public HorizontalSpacerPresenter(int width) {
        super(HorizontalSpacerViewHolder.class);
        this.width = width;
    }

    @Override
    public int getWidth() {
        return this.width;
    }
}
