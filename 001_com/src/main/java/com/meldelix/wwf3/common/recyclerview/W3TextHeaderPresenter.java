/*
 * Header presenter that treats another presenter as the same item when it is this very instance or
 * another text header with an equal title.
 */
package com.meldelix.wwf3.common.recyclerview;

import androidx.annotation.StringRes;

public class W3TextHeaderPresenter extends W3HeaderPresenter {

    public W3TextHeaderPresenter(W3HeaderStyle style, String title) {
        super(style, title);
    }

    public W3TextHeaderPresenter(@StringRes int titleResource) {
        super(titleResource);
    }

    @Override
    public boolean isItemTheSame(RecyclerViewPresenter newPresenter) {
        if (newPresenter == this) {
            return true;
        }
        // Style is not compared, so two text headers with equal titles count as one item.
        return newPresenter instanceof W3TextHeaderPresenter
                && ((W3TextHeaderPresenter) newPresenter).getTitle().equals(getTitle());
    }
}
