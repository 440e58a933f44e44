/*
 * Declares one method that returns a list of presenters, for types that supply a group of them.
 */
package com.meldelix.wwf3.base.recyclerview;

import com.meldelix.wwf3.common.recyclerview.RecyclerViewPresenter;

import java.util.List;

public interface Section {
    List<RecyclerViewPresenter> getPresenters();
}
