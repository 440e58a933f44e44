package com.meldelix.words2.base.recyclerview;

import com.meldelix.words2.common.recyclerview.RecyclerViewPresenter;

import java.util.List;

/**
 * Interface that makes up a section, a section holds a List of
 * RecyclerViewPresenters that gets added to this adapter
 */
public interface Section {

    /**
     * Presenters this section contributes to the adapter.
     */
    List<RecyclerViewPresenter> getPresenters();
}
