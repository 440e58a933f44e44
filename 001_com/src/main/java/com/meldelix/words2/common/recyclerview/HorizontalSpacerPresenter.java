/*
 * Cell presenter holding a fixed width that HorizontalSpacerViewHolder applies as its item view's
 * minimum width; it is typed with Void as it uses no interactor.
 */
package com.meldelix.words2.common.recyclerview;
import com.meldelix.wwf3.common.recyclerview.RecyclerViewPresenter;

public class HorizontalSpacerPresenter extends RecyclerViewPresenter<Void> implements HorizontalSpacerViewHolder.Presenter {
    private int width;

    public HorizontalSpacerPresenter(int width) {
        super(HorizontalSpacerViewHolder.class);
        this.width = width;
    }

    @Override
    public int getWidth() {
        return width;
    }
}
