/*
 * Drives the settings checkbox that opts the player in or out of memories. The base class reads
 * the starting state through the get use case. A click asks the set use case to store the opposite
 * value, and onCheckedLoaded then adopts whatever value was read back.
 */
package com.meldelix.wwf3.memories.ui;

import com.meldelix.wwf3.base.eventbus.Event;
import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.words2.settings.ui.CheckboxContentPresenter;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.memories.MemoriesTaxonomyHelper;

import javax.inject.Inject;

public class MemoriesSettingsPresenter extends CheckboxContentPresenter {

  private final SetMemoriesSettingsUseCase setSettingsUseCase;
  private final EventBus eventBus;
  private final MemoriesTaxonomyHelper taxonomyHelper;

  @Inject
  public MemoriesSettingsPresenter(final GetMemoriesSettingsUseCase getSettingsUseCase,
                                   final SetMemoriesSettingsUseCase setSettingsUseCase,
                                   final EventBus eventBus,
                                   final MemoriesTaxonomyHelper taxonomyHelper) {
    super(R.string.memories_settings_text,
            getSettingsUseCase);
    this.setSettingsUseCase = setSettingsUseCase;
    this.eventBus = eventBus;
    this.taxonomyHelper = taxonomyHelper;
  }

  @Override
  public int getBackgroundResource() {
    return R.drawable.cell_bg_white_states;
  }

  @Override
  public void onCheckBoxClicked() {
    // Requests the inverse of the current state, and the cell changes only when the stored result
    // comes back.
    setSettingsUseCase.execute(!checked, this::onCheckedLoaded);
  }

  private void onCheckedLoaded(Boolean checked) {
    // The toggle event fires only when the stored value differs from what the cell showed, for
    // example true after false. Tracking and the redraw happen on every result.
    if (checked != this.checked) {
      eventBus.dispatchEvent(new Event(Event.Type.MEMORIES_SETTINGS_TOGGLED));
    }
    this.checked = checked;
    taxonomyHelper.trackSettingsToggled(checked);
    updateCellSafe();
  }
}
