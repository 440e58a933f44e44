/*
 * Tells DiffUtil how to compare an old and a new presenter list. Whether two entries are the same
 * item is decided by the old presenter's isItemTheSame called with the new one. Contents are never
 * considered equal and no payload is produced, so every item DiffUtil matches is dispatched as a
 * change with a null payload, which means a full rebind.
 */
package com.meldelix.wwf3.base.recyclerview;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DiffUtil;

import com.meldelix.wwf3.common.recyclerview.RecyclerViewPresenter;

import java.util.List;

public class RecyclerViewAdapterDiffCallback extends DiffUtil.Callback {
    public List<RecyclerViewPresenter> oldList;
    public List<RecyclerViewPresenter> newList;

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
        return oldList.get(oldItemPosition).isItemTheSame(newList.get(newItemPosition));
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        // Contents are always treated as changed.
        return false;
    }

    @Nullable
    @Override
    public Object getChangePayload(int oldItemPosition, int newItemPosition) {
        return null;
    }
}
