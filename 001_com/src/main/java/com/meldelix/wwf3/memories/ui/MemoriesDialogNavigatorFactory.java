/*
 * Builds a MemoriesDialogNavigator bound to a given activity; the factory keeps no state of its
 * own between calls.
 */
package com.meldelix.wwf3.memories.ui;

import com.meldelix.words2.common.Words2UXBaseActivity;

import javax.inject.Inject;

public final class MemoriesDialogNavigatorFactory {
  @Inject
  public MemoriesDialogNavigatorFactory() {}

  public MemoriesDialogNavigator create(Words2UXBaseActivity activity) {
    return new MemoriesDialogNavigator(activity);
  }
}
