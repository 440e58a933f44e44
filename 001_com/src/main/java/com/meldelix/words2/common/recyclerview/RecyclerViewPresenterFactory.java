package com.meldelix.words2.common.recyclerview;

/**
 * Generates RecyclerViewPresenters for a Dagger dependency injection
 */
public interface RecyclerViewPresenterFactory {
    /**
     * Creates a new instance of a RecyclerViewPresenter
     * @return a new instance of a RecyclerViewPresenter
     */
    RecyclerViewPresenter create();
}
