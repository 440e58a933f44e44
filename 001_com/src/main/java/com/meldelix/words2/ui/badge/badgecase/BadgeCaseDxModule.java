/*
 * Dagger module built around one BadgeCaseView. It supplies that view, the view's activity cast to
 * Words2UXBaseActivity, a RecyclerViewAdapter, two named span-size integers, and the offline-popup
 * flag read from resources. The three @Singleton bindings are created once per component.
 */
package com.meldelix.words2.ui.badge.badgecase;

import com.meldelix.words2.ui.common.Words2UXBaseActivity;
import com.meldelix.words2.ui.main.gamelist.RecyclerViewAdapter;
import com.meldelix.wwf2.free.R;

import dagger.Module;
import dagger.Provides;

import javax.inject.Named;
import javax.inject.Singleton;

@Module
public class BadgeCaseDxModule {

  private final BadgeCaseView view;

  public BadgeCaseDxModule(BadgeCaseView view) {
    this.view = view;
  }

  @Provides @Singleton
  public BadgeCaseView provideBadgeCaseView() {
    return this.view;
  }

  @Provides @Singleton
  public Words2UXBaseActivity provideActivity() {
    // Throws ClassCastException if the view's activity is not a Words2UXBaseActivity.
    return (Words2UXBaseActivity) this.view.getActivity();
  }

  @Provides @Singleton
  public RecyclerViewAdapter provideRecyclerViewAdapter() {
    return new RecyclerViewAdapter();
  }

  @Provides @Named("badge_span_size")
  public int provideBadgeSpanSize() {
    return 1;
  }

  @Provides @Named("span_size")
  public int provideSpanSize() {
    return 3;
  }

  @Provides @Named("show_offline_dialog")
  public boolean providesShowOfflineDialog() {
    // Unscoped, so the resource is read again on each request. The view must already have an
    // activity at that point.
    return this.view.getActivity().getResources().getBoolean(R.bool.show_offline_popup);
  }
}
