/*
 * Supplies new RecyclerViewPresenter instances on demand through its single create method.
 */
package com.meldelix.wwf3.common.recyclerview;

public interface RecyclerViewPresenterFactory {

    RecyclerViewPresenter create();
}
