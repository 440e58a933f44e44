/*
 * Fragment-scoped Dagger subcomponent combining the list module and the schedulers module; its one
 * method fills the fragment's @Inject fields.
 */
package com.meldelix.wwf3.achievements.ui.oldachievementslist;

import com.meldelix.wwf3.SchedulersDxModule;
import com.meldelix.wwf3.base.fragmentmvp.PerFragment;

import dagger.Subcomponent;

@PerFragment
@Subcomponent(modules = {OldAchievementsListDxModule.class, SchedulersDxModule.class})
public interface OldAchievementsListDxComponent {
  void inject(OldAchievementsListFragment oldAchievementsListFragment);
}
