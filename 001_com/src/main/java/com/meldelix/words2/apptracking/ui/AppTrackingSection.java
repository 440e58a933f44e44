/*
 * Supplies the list section for the app-tracking cell: a spacer followed by the tracking
 * presenter. The list is built once in the constructor and reused. On each getPresenters call, the
 * manager checks against the application instance whether the section shows both entries or none.
 */
package com.meldelix.words2.apptracking.ui;

import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.apptracking.domain.AppTrackingManager;
import com.meldelix.wwf3.base.recyclerview.Section;
import com.meldelix.wwf3.common.recyclerview.RecyclerViewPresenter;
import com.meldelix.wwf3.common.recyclerview.SpacerPresenter;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class AppTrackingSection implements Section {
  private List<RecyclerViewPresenter> presenters;

  private AppTrackingManager appTrackingManager;
  private AppTrackingPresenter appTrackingPresenter;
  private SpacerPresenter spacerPresenter;

  @Inject
  public AppTrackingSection(final AppTrackingManager appTrackingManager, final AppTrackingPresenter appTrackingPresenter) {
    this.appTrackingManager = appTrackingManager;
    this.appTrackingPresenter = appTrackingPresenter;

    spacerPresenter = new SpacerPresenter(true);

    presenters = new ArrayList<>();
    // Order matters here. The spacer sits directly before the tracking presenter, so the
    // presenter's removeItemAndPrevious removes the pair together.
    presenters.add(this.spacerPresenter);
    presenters.add(this.appTrackingPresenter);
  }

  @Override
  public List<RecyclerViewPresenter> getPresenters() {
    // The check runs again on every call rather than being cached, so the section can appear or
    // vanish between refreshes.
    if (this.appTrackingManager.showCellIfAppropriate(Words2Application.getInstance())) {
      // The same list instance is returned each time, so every caller shares it.
      return this.presenters;
    } else {
      // Show nothing!
      return new ArrayList<>();
    }
  }
}
