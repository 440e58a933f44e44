/*
 * Creates a navigator bound to an activity that the caller passes in at call time, instead of one
 * supplied through injection.
 */
package com.meldelix.wwf3.customtile.ui.rewardsflowdialogs;

import com.meldelix.words2.common.Words2UXBaseActivity;

import javax.inject.Inject;

public final class TilesetCompletionDialogNavigatorFactory
{
  @Inject
  public TilesetCompletionDialogNavigatorFactory()
  {}

  public final TilesetCompletionDialogNavigator create(Words2UXBaseActivity activity)
  {
    return new TilesetCompletionDialogNavigator(activity);
  }
}
