/*
 * Implementations return a presenter from each create() call.
 */
package com.meldelix.words2.ui.main.gamelist;

import com.meldelix.wwf3.common.recyclerview.RecyclerViewPresenter;

public interface RecyclerViewPresenterFactory {
    RecyclerViewPresenter create();
}
