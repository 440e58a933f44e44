/*
 * Fills the five dependencies AchievementsMapActivity inherits from BaseAchievementActivity. It
 * keeps one provider for each dependency. injectMembers asks each provider for a value and hands
 * it to the matching static setter on BaseAchievementActivity_MembersInjector, so the base class's
 * wiring is reused rather than repeated. This injector sets no members declared by the map
 * activity itself.
 */
package com.meldelix.wwf3.achievements.ui.achievementsmap;

import com.meldelix.words2.base.recyclerview.RecyclerViewAdapter;
import com.meldelix.wwf3.connectivity.domain.Words2ConnectivityManager;
import com.meldelix.wwf3.offlinedialog.ui.OfflineDialogNavigator;
import com.meldelix.wwf3.achievements.domain.AchievementsUIManager;
import com.meldelix.wwf3.achievements.ui.achievementslist.BaseAchievementActivity_MembersInjector;
import com.meldelix.wwf3.hud.AchievementHudPresenterFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AchievementsMapActivity_MembersInjector
    implements MembersInjector<AchievementsMapActivity> {
  private final Provider<RecyclerViewAdapter> headerAdapterProvider;

  private final Provider<AchievementHudPresenterFactory> achievementHudPresenterFactoryProvider;

  private final Provider<AchievementsUIManager> uiManagerProvider;

  private final Provider<OfflineDialogNavigator> offlineDialogNavigatorProvider;

  private final Provider<Words2ConnectivityManager> connectivityManagerProvider;

  /**
   * Stores the providers only; nothing is fetched until injectMembers runs.
   */
  public AchievementsMapActivity_MembersInjector(
      Provider<RecyclerViewAdapter> headerAdapterProvider,
      Provider<AchievementHudPresenterFactory> achievementHudPresenterFactoryProvider,
      Provider<AchievementsUIManager> uiManagerProvider,
      Provider<OfflineDialogNavigator> offlineDialogNavigatorProvider,
      Provider<Words2ConnectivityManager> connectivityManagerProvider) {
    this.headerAdapterProvider = headerAdapterProvider;
    this.achievementHudPresenterFactoryProvider = achievementHudPresenterFactoryProvider;
    this.uiManagerProvider = uiManagerProvider;
    this.offlineDialogNavigatorProvider = offlineDialogNavigatorProvider;
    this.connectivityManagerProvider = connectivityManagerProvider;
  }

  /**
   * Static counterpart of the constructor, with the same parameter order.
   */
  public static MembersInjector<AchievementsMapActivity> create(
      Provider<RecyclerViewAdapter> headerAdapterProvider,
      Provider<AchievementHudPresenterFactory> achievementHudPresenterFactoryProvider,
      Provider<AchievementsUIManager> uiManagerProvider,
      Provider<OfflineDialogNavigator> offlineDialogNavigatorProvider,
      Provider<Words2ConnectivityManager> connectivityManagerProvider) {
    return new AchievementsMapActivity_MembersInjector(
        headerAdapterProvider,
        achievementHudPresenterFactoryProvider,
        uiManagerProvider,
        offlineDialogNavigatorProvider,
        connectivityManagerProvider);
  }

  /**
   * Each provider's get() is called once per injection, in this order: header adapter, HUD
   * presenter factory, UI manager, offline dialog navigator, connectivity manager.
   */
  @Override
  public final void injectMembers(AchievementsMapActivity instance) {
    BaseAchievementActivity_MembersInjector.injectMHeaderAdapter(
        instance, headerAdapterProvider.get());
    BaseAchievementActivity_MembersInjector.injectMAchievementHudPresenterFactory(
        instance, achievementHudPresenterFactoryProvider.get());
    // This sets the uiManager that AchievementsMapActivity.onStart calls onEnterMap on. Without
    // it, onStart would call through an unset reference.
    BaseAchievementActivity_MembersInjector.injectMUIManager(instance, uiManagerProvider.get());
    BaseAchievementActivity_MembersInjector.injectMOfflineDialogNavigator(
        instance, offlineDialogNavigatorProvider.get());
    BaseAchievementActivity_MembersInjector.injectMConnectivityManager(
        instance, connectivityManagerProvider.get());
  }
}
