/*
 * Supplies the request-data screen's bindings from one fragment instance, each held once per
 * fragment scope.
 */
package com.meldelix.wwf3.gdpr.ui;

import com.meldelix.wwf3.base.fragmentmvp.PerFragment;
import com.meldelix.words2.base.recyclerview.RecyclerViewAdapter;
import com.meldelix.words2.common.Words2UXBaseActivity;

import dagger.Module;
import dagger.Provides;

import javax.inject.Named;

@Module
public class GdprRequestDataDxModule {

  public GdprRequestDataFragment fragment;

  public GdprRequestDataDxModule(GdprRequestDataFragment fragment) {
    this.fragment = fragment;
  }

  /**
   * Exposes the injected adapter under the gdpr_recycler_view_adapter name, held once per fragment
   * scope.
   */
  @Named("gdpr_recycler_view_adapter")
  @Provides
  @PerFragment
  public RecyclerViewAdapter provideRecyclerViewAdapter(RecyclerViewAdapter adapter) {
    return adapter;
  }

  @Provides
  @PerFragment
  public GdprRequestDataFragment provideView() {
    return this.fragment;
  }

  @Provides
  @PerFragment
  public Words2UXBaseActivity provideActivity() {
    // This returns null while the fragment has no activity, and a host that is not a
    // Words2UXBaseActivity fails the cast.
    return (Words2UXBaseActivity) fragment.getActivity();
  }
}
