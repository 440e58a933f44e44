package com.meldelix.words2.common.recyclerview;

/**
 * Supplies a fixed width for a horizontal spacer cell.
 */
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
