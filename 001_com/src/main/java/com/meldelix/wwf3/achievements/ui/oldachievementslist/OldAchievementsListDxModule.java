/*
 * Supplies fragment-scoped bindings for the old achievements list, all drawn from the fragment
 * passed to the constructor or from constants.
 */
package com.meldelix.wwf3.achievements.ui.oldachievementslist;

import com.meldelix.wwf3.base.fragmentmvp.PerFragment;
import com.meldelix.words2.base.recyclerview.RecyclerViewAdapter;
import com.meldelix.words2.common.Words2UXBaseActivity;

import dagger.Provides;

import javax.inject.Named;

@dagger.Module
public class OldAchievementsListDxModule {
  private OldAchievementsListFragment fragment;

  OldAchievementsListDxModule(OldAchievementsListFragment fragment) {
    this.fragment = fragment;
  }

  @Provides @PerFragment
  public OldAchievementsListFragment provideView() {
    return this.fragment;
  }

  @Provides @PerFragment
  public Words2UXBaseActivity provideActivity() {
    // The cast throws ClassCastException if the host is not the base activity type. getActivity()
    // gives null while the fragment is detached.
    return (Words2UXBaseActivity)this.fragment.getActivity();
  }

  @Provides @Named("achievement_list_adapter") @PerFragment
  public RecyclerViewAdapter provideAchievementListRecyclerViewAdapter(RecyclerViewAdapter recyclerViewAdapter) {
    // Enables diff-based updates before the adapter is handed out, so every injection of this
    // named adapter within the fragment scope gets the same configured instance.
    recyclerViewAdapter.setUseDiffUtil(true);
    return recyclerViewAdapter;
  }

  @Provides @Named("achievement_card_span_size") @PerFragment
  public int provideAchievementCardSpanSize() {
    // With the grid at 4 columns, a card spanning 2 puts two cards on each row.
    return 2;
  }

  @Provides @Named("span_size") @PerFragment
  public int provideSpanSize() {
    return 4;
  }
}
