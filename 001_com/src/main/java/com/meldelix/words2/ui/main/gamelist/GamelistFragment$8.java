/*
 * Finds the current user's profile among the loaded profiles: each id is parsed as a long and
 * compared with the account id, and a match sets the profile and calls fetchTurnLabels(false).
 */
package com.meldelix.words2.ui.main.gamelist;

import com.meldelix.wwf2.free.ProfilesCallback;
import com.meldelix.wwf2.free.MeldelixProfile;

import java.util.List;

final class GamelistFragment$8
  implements ProfilesCallback
{
  final GamelistFragment fragment;
  
  GamelistFragment$8(GamelistFragment paramGamelistFragment)
  {
    fragment = paramGamelistFragment;
  }
  
  @Override
  public final void onProfilesLoaded(List<MeldelixProfile> paramList)
  {
    // The loop does not stop at a match, so duplicate matching ids set the profile and fetch
    // labels once per match.
    for (MeldelixProfile localMeldelixProfile : paramList)
    {
      if (Long.parseLong(localMeldelixProfile.getId()) == fragment.currentUser.getMeldelixAccountId())
      {
        fragment.currentUser.setProfile(localMeldelixProfile);
        fragment.fetchTurnLabels(false);
      }
    }
  }
}
