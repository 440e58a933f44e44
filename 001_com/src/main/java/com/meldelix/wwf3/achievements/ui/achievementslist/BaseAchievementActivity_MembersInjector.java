/*
 * Dagger members injector that fills the five injected fields of BaseAchievementActivity from
 * providers stored at construction. injectMembers asks each provider once per call and assigns
 * through the public static helpers. AchievementsListActivity_MembersInjector calls the same
 * helpers, so a subclass injector can set these fields without an instance of this class. The
 * helpers are plain assignments with no null checks, so a null from a provider is stored
 * unchanged.
 */
package com.meldelix.wwf3.achievements.ui.achievementslist;

import com.meldelix.words2.base.recyclerview.RecyclerViewAdapter;
import com.meldelix.wwf3.connectivity.domain.Words2ConnectivityManager;
import com.meldelix.wwf3.offlinedialog.ui.OfflineDialogNavigator;
import com.meldelix.wwf3.achievements.domain.AchievementsUIManager;
import com.meldelix.wwf3.hud.AchievementHudPresenterFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseAchievementActivity_MembersInjector implements MembersInjector<BaseAchievementActivity> {
  /**
   * Feeds headerAdapter, which onCreate attaches to the header RecyclerView right after injection.
   */
  private final Provider<RecyclerViewAdapter> headerAdapterProvider;

  private final Provider<AchievementHudPresenterFactory> hudPresenterFactoryProvider;

  private final Provider<AchievementsUIManager> uiManagerProvider;

  private final Provider<OfflineDialogNavigator> offlineDialogNavigatorProvider;

  /**
   * Feeds connectivityManager, which onCreate registers with and onDestroy unregisters from.
   */
  private final Provider<Words2ConnectivityManager> connectivityManagerProvider;

  public BaseAchievementActivity_MembersInjector(Provider<RecyclerViewAdapter> headerAdapterProvider, Provider<AchievementHudPresenterFactory> hudPresenterFactoryProvider, Provider<AchievementsUIManager> uiManagerProvider, Provider<OfflineDialogNavigator> offlineDialogNavigatorProvider, Provider<Words2ConnectivityManager> connectivityManagerProvider) {  
    this.headerAdapterProvider = headerAdapterProvider;
    this.hudPresenterFactoryProvider = hudPresenterFactoryProvider;
    this.uiManagerProvider = uiManagerProvider;
    this.offlineDialogNavigatorProvider = offlineDialogNavigatorProvider;
    this.connectivityManagerProvider = connectivityManagerProvider;
  }

  public static MembersInjector<BaseAchievementActivity> create(Provider<RecyclerViewAdapter> headerAdapterProvider, Provider<AchievementHudPresenterFactory> hudPresenterFactoryProvider, Provider<AchievementsUIManager> uiManagerProvider, Provider<OfflineDialogNavigator> offlineDialogNavigatorProvider, Provider<Words2ConnectivityManager> connectivityManagerProvider) {  
      return new BaseAchievementActivity_MembersInjector(headerAdapterProvider, hudPresenterFactoryProvider, uiManagerProvider, offlineDialogNavigatorProvider, connectivityManagerProvider);
  }

  @Override
  public final void injectMembers(BaseAchievementActivity instance) {  
    // AchievementsListActivity_MembersInjector repeats this same sequence before setting its own
    // field.
    injectMHeaderAdapter(instance, headerAdapterProvider.get());
    injectMAchievementHudPresenterFactory(instance, hudPresenterFactoryProvider.get());
    injectMUIManager(instance, uiManagerProvider.get());
    injectMOfflineDialogNavigator(instance, offlineDialogNavigatorProvider.get());
    injectMConnectivityManager(instance, connectivityManagerProvider.get());
  }

  /**
   * Each helper takes the target and the value as arguments, so it works on any
   * BaseAchievementActivity subclass instance.
   */
  public static void injectMHeaderAdapter(BaseAchievementActivity instance, RecyclerViewAdapter mHeaderAdapter) {
    instance.headerAdapter = mHeaderAdapter;
  }

  public static void injectMAchievementHudPresenterFactory(BaseAchievementActivity instance, AchievementHudPresenterFactory mAchievementHudPresenterFactory) {
    instance.hudPresenterFactory = mAchievementHudPresenterFactory;
  }

  public static void injectMUIManager(BaseAchievementActivity instance, AchievementsUIManager mUIManager) {
    instance.uiManager = mUIManager;
  }

  public static void injectMOfflineDialogNavigator(BaseAchievementActivity instance, OfflineDialogNavigator mOfflineDialogNavigator) {
    instance.offlineDialogNavigator = mOfflineDialogNavigator;
  }

  public static void injectMConnectivityManager(BaseAchievementActivity instance, Words2ConnectivityManager mConnectivityManager) {
    instance.connectivityManager = mConnectivityManager;
  }
}
