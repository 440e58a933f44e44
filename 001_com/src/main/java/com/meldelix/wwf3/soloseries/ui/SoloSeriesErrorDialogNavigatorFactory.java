/*
 * Builds SoloSeriesErrorDialogNavigator instances for an activity chosen at call time rather than
 * fixed at injection.
 */
package com.meldelix.wwf3.soloseries.ui;

import com.meldelix.words2.common.Words2UXBaseActivity;

import javax.inject.Inject;

public final class SoloSeriesErrorDialogNavigatorFactory {
  @Inject
  public SoloSeriesErrorDialogNavigatorFactory() {
  }

  public final SoloSeriesErrorDialogNavigator create(Words2UXBaseActivity param) {
    return new SoloSeriesErrorDialogNavigator(param);
  }
}
