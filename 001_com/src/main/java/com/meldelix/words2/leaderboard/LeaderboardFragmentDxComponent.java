/*
 * Dagger subcomponent that combines LeaderboardDxModule and SchedulersDxModule to fill a
 * LeaderboardFragment's injected fields. Its Singleton scope ties scoped bindings such as the
 * activity to this component's lifetime.
 */
package com.meldelix.words2.leaderboard;

import com.meldelix.wwf3.SchedulersDxModule;
import com.meldelix.words2.ui.main.leaderboard.LeaderboardFragment;

import dagger.Subcomponent;

import javax.inject.Singleton;

@Subcomponent(modules = {LeaderboardDxModule.class, SchedulersDxModule.class})
@Singleton
public interface LeaderboardFragmentDxComponent {
    void inject(LeaderboardFragment fragment);
}
