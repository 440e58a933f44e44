/*
 * Navigation step that builds the tileset completion dialog from its presenter data and shows it
 * on the navigator's activity.
 */
package com.meldelix.wwf3.customtile.ui.rewardsflowdialogs;

import com.google.auto.factory.AutoFactory;
import com.meldelix.words2.base.navigator.BaseNavigator;
import com.meldelix.words2.common.Words2UXBaseActivity;

import javax.inject.Inject;

@AutoFactory
public class TilesetCompletionDialogNavigator extends BaseNavigator<TilesetCompletionDialogPresenterData>
{
  @Inject
  public TilesetCompletionDialogNavigator(Words2UXBaseActivity activity)
  {
    super(activity);
  }

  @Override
  public void execute(TilesetCompletionDialogPresenterData data)
  {
    Words2UXBaseActivity activity = getActivity();
    // When getActivity returns null, no dialog is created and the data is silently dropped.
    if (null != activity)
    {
      TilesetCompletionDialogView dialog = TilesetCompletionDialogView.create(activity, data);
      dialog.show();
    }
  }
}
