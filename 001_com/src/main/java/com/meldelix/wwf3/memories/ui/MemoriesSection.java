/*
 * Supplies the list section that holds the memories cell. Each call builds a new list that
 * contains either no presenters or exactly one.
 */
package com.meldelix.wwf3.memories.ui;

import com.meldelix.wwf3.base.recyclerview.Section;
import com.meldelix.wwf3.common.recyclerview.RecyclerViewPresenter;
import com.meldelix.wwf3.memories.domain.MemoriesManager;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class MemoriesSection implements Section {

  private final MemoriesManager memoriesManager;
  private final MemoriesCellPresenterFactory cellPresenterFactory;

  @Inject
  public MemoriesSection(MemoriesManager memoriesManager,
                         MemoriesCellPresenterFactory cellPresenterFactory) {
    this.memoriesManager = memoriesManager;
    this.cellPresenterFactory = cellPresenterFactory;
  }

  @Override
  public List<RecyclerViewPresenter> getPresenters() {
    List<RecyclerViewPresenter> presenters = new ArrayList<>();
    // When the cell may be shown, the current user, the opponent and the active memory are read
    // from the manager at that moment and packed into the data used to build the cell presenter.
    if (memoriesManager.canShowMemoriesCell()) {
      MemoriesDialogData data = MemoriesDialogData.builder()
              .currentUser(memoriesManager.getCurrentUser())
              .opponent(memoriesManager.getOpponent())
              .memory(memoriesManager.getActiveMemory())
              .build();
      presenters.add(cellPresenterFactory.create(data));
    }
    // An empty list means this section adds no rows.
    return presenters;
  }
}
