/*
 * Shows the friends dialog at most once at a time: a new FriendsDialog is built and shown only if
 * none exists or the last one is no longer showing.
 */
package com.meldelix.words2.ui.main.gamelist;

import com.meldelix.wwf3.Words2Application;
import com.meldelix.wwf2.free.FriendsDialog;
import com.meldelix.wwf2.free.UserSettings;

final class GamelistFragment$40
  implements Runnable
{
  final GamelistFragment fragment;
  
  GamelistFragment$40(GamelistFragment paramGamelistFragment)
  {
    fragment = paramGamelistFragment;
  }
  
  @Override
  public final void run()
  {
    if ((fragment.friendsDialog == null) || (!fragment.friendsDialog.isShowing()))
    {
      fragment.friendsDialog = new FriendsDialog(fragment.getActivity(), fragment);
      fragment.friendsDialog.show();
      // Tracking and prompt marking happen only on this path, so a repeat call while the dialog is
      // open records nothing.
      Words2Application.getInstance().trackDialogShown();
      UserSettings.getInstance().markPromptShown();
    }
  }
}
