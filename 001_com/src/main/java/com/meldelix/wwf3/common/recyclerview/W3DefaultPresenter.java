/*
 * Base presenter for W3DefaultViewHolder cells. It hands the holder the icon, title and subtitle
 * fields it inherits, plus cellGroupColor, and leaves the click action for each subclass to
 * implement.
 */
package com.meldelix.wwf3.common.recyclerview;

import androidx.annotation.ColorRes;

import com.meldelix.wwf3.common.recyclerview.RecyclerViewPresenter;

public abstract class W3DefaultPresenter<T> extends RecyclerViewPresenter<T> implements W3DefaultViewHolder.Presenter {
    /**
     * The holder resolves this value with ContextCompat.getColor, so a subclass should assign a
     * real color resource before the cell is bound.
     */
    @ColorRes protected int cellGroupColor;

    @Override
    public int getIconResource() {
        return iconResource;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public String getSubtitle() {
        return subtitle;
    }

    @Override
    public int getCellGroupColor() {
        return cellGroupColor;
    }

    public W3DefaultPresenter() {
        super(W3DefaultViewHolder.class);
    }

    @Override
    public abstract void onCellClicked();
}
