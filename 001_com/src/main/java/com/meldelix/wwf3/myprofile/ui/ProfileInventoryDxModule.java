/*
 * Provides per-fragment bindings for the inventory screen: the host activity taken from the
 * fragment, a named recycler adapter, and two named integers used for the grid.
 */
package com.meldelix.wwf3.myprofile.ui;

import com.meldelix.wwf3.base.fragmentmvp.PerFragment;
import com.meldelix.words2.base.recyclerview.RecyclerViewAdapter;
import com.meldelix.words2.common.Words2UXBaseActivity;

import dagger.Module;
import dagger.Provides;

import javax.inject.Named;

@Module
public class ProfileInventoryDxModule {
  /**
   * Kept so provideActivity can read the activity at provision time. The fragment must be attached
   * by then, or getActivity() returns null.
   */
  ProfileInventoryFragment fragment;

  ProfileInventoryDxModule(ProfileInventoryFragment fragment) {
    this.fragment = fragment;
  }

  @Provides
  @PerFragment
  public Words2UXBaseActivity provideActivity() {
    return (Words2UXBaseActivity) fragment.getActivity();
  }

  @Provides
  @Named("profile_inventory_recycler_view")
  @PerFragment
  public RecyclerViewAdapter mRecyclerViewAdapter(RecyclerViewAdapter adapter){
    // Re-exposes the unnamed adapter binding under this name with fragment scope, so one component
    // hands the same adapter to every consumer.
    return adapter;
  }

  @Provides
  @Named("profile_tile_set_span")
  public int providProfileTilesetSpan() {
    // With the grid's 6 columns, a span of 2 fits three items per row.
    return 2;
  }

  @Provides
  @Named("span_size")
  public int provideSpanSize() {
    // Column count of the inventory grid.
    return 6;
  }
}
