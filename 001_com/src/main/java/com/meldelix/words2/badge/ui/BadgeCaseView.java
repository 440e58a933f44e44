/*
 * Fragment view contract with two calls: one replaces the adapter data with a non-null list of
 * RecyclerViewPresenter, and the other is startBadgeCaseFtue.
 */
package com.meldelix.words2.badge.ui;

import androidx.annotation.NonNull;

import com.meldelix.wwf3.base.fragmentmvp.FragmentView;
import com.meldelix.wwf3.common.recyclerview.RecyclerViewPresenter;

import java.util.List;

public interface BadgeCaseView extends FragmentView {
    void updateAdapterDataSafe(@NonNull List<RecyclerViewPresenter> presenters);
    void startBadgeCaseFtue();
}
