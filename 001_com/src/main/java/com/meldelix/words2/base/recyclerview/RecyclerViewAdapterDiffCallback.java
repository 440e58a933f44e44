/*
 * Adapts two presenter lists for `DiffUtil`. Identity is decided by each old presenter's
 * `isItemTheSame` against the new one. Contents are always reported as different and no payload is
 * given, so every matched item is notified as changed and rebound in full.
 */
package com.meldelix.words2.base.recyclerview;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DiffUtil;

import com.meldelix.words2.common.recyclerview.RecyclerViewPresenter;

import java.util.List;

public class RecyclerViewAdapterDiffCallback extends DiffUtil.Callback {
    List<RecyclerViewPresenter> oldList;
    List<RecyclerViewPresenter> newList;

    public RecyclerViewAdapterDiffCallback(List<RecyclerViewPresenter> oldList, List<RecyclerViewPresenter> newList) {
        this.oldList = oldList;
        this.newList = newList;
    }

    @Override
    public int getOldListSize() {
        return oldList.size();
    }

    @Override
    public int getNewListSize() {
        return newList.size();
    }

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        // Positions index the lists as they were passed in; the adapter passes its current list
        // and a copy of the new one.
        return oldList.get(oldItemPosition).isItemTheSame(newList.get(newItemPosition));
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        return false;
    }

    @Nullable
    @Override
    public Object getChangePayload(int oldItemPosition, int newItemPosition) {
        return null;
    }
}
