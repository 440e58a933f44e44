/*
 * Opens the memories dialog for a given data object by building a new MemoriesDialogView on the
 * held activity and showing it at once.
 */
package com.meldelix.wwf3.memories.ui;

import androidx.annotation.NonNull;

import com.google.auto.factory.AutoFactory;
import com.meldelix.words2.base.navigator.BaseNavigator;
import com.meldelix.words2.common.Words2UXBaseActivity;

@AutoFactory
public class MemoriesDialogNavigator extends BaseNavigator<MemoriesDialogData> {
  public MemoriesDialogNavigator(Words2UXBaseActivity activity) {
    super(activity);
  }

  @Override
  public void execute(@NonNull MemoriesDialogData memoriesDialogData) {
    Words2UXBaseActivity activity = getActivity();
    // When getActivity returns null, no dialog is built and the data is dropped.
    if (activity != null) {
      new MemoriesDialogView(activity, memoriesDialogData).show();
    }
  }
}
