/*
 * A presenter with no data that makes the list use W3DividerViewHolder for a divider row.
 */
package com.meldelix.wwf3.common.recyclerview;

import com.meldelix.wwf3.common.recyclerview.RecyclerViewPresenter;

public class W3DividerPresenter extends RecyclerViewPresenter<Void> {
    public W3DividerPresenter() {
        super(W3DividerViewHolder.class);
    }
}
