/*
 * Dagger members injector that fills an AchievementsListActivity. It sets five fields declared in
 * BaseAchievementActivity through that class's static inject helpers, then sets the activity's own
 * popupManager. Each provider is stored at construction and asked for one value per injectMembers
 * call, so any scoping of the provided objects comes from the providers passed in. The constructor
 * and create take the six providers in field order.
 */
package com.meldelix.wwf3.achievements.ui.achievementslist;

import com.meldelix.words2.base.recyclerview.RecyclerViewAdapter;
import com.meldelix.wwf3.connectivity.domain.Words2ConnectivityManager;
import com.meldelix.wwf3.offlinedialog.ui.OfflineDialogNavigator;
import com.meldelix.wwf3.achievements.domain.AchievementsListPopupManager;
import com.meldelix.wwf3.achievements.domain.AchievementsUIManager;
import com.meldelix.wwf3.hud.AchievementHudPresenterFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AchievementsListActivity_MembersInjector implements MembersInjector<AchievementsListActivity> {
  /**
   * Feeds the base class's headerAdapter, which BaseAchievementActivity.onCreate attaches to the
   * header RecyclerView right after injection.
   */
  private final Provider<RecyclerViewAdapter> headerAdapterProvider;

  private final Provider<AchievementHudPresenterFactory> hudPresenterFactoryProvider;

  private final Provider<AchievementsUIManager> uiManagerProvider;

  private final Provider<OfflineDialogNavigator> offlineDialogNavigatorProvider;

  private final Provider<Words2ConnectivityManager> connectivityManagerProvider;

  /**
   * The only provider for a field declared in AchievementsListActivity itself; the other five
   * target fields of the base class.
   */
  private final Provider<AchievementsListPopupManager> popupManagerProvider;

  public AchievementsListActivity_MembersInjector(Provider<RecyclerViewAdapter> headerAdapterProvider, Provider<AchievementHudPresenterFactory> hudPresenterFactoryProvider, Provider<AchievementsUIManager> uiManagerProvider, Provider<OfflineDialogNavigator> offlineDialogNavigatorProvider, Provider<Words2ConnectivityManager> connectivityManagerProvider, Provider<AchievementsListPopupManager> popupManagerProvider) {  
    this.headerAdapterProvider = headerAdapterProvider;
    this.hudPresenterFactoryProvider = hudPresenterFactoryProvider;
    this.uiManagerProvider = uiManagerProvider;
    this.offlineDialogNavigatorProvider = offlineDialogNavigatorProvider;
    this.connectivityManagerProvider = connectivityManagerProvider;
    this.popupManagerProvider = popupManagerProvider;
  }

  public static MembersInjector<AchievementsListActivity> create(Provider<RecyclerViewAdapter> headerAdapterProvider, Provider<AchievementHudPresenterFactory> hudPresenterFactoryProvider, Provider<AchievementsUIManager> uiManagerProvider, Provider<OfflineDialogNavigator> offlineDialogNavigatorProvider, Provider<Words2ConnectivityManager> connectivityManagerProvider, Provider<AchievementsListPopupManager> popupManagerProvider) {  
      return new AchievementsListActivity_MembersInjector(headerAdapterProvider, hudPresenterFactoryProvider, uiManagerProvider, offlineDialogNavigatorProvider, connectivityManagerProvider, popupManagerProvider);
  }

  @Override
  public final void injectMembers(AchievementsListActivity instance) {  
    // Base-class fields are set first, in the same order
    // BaseAchievementActivity_MembersInjector.injectMembers uses, through its helpers so that
    // assignment logic lives in one place.
    BaseAchievementActivity_MembersInjector.injectMHeaderAdapter(instance, headerAdapterProvider.get());
    BaseAchievementActivity_MembersInjector.injectMAchievementHudPresenterFactory(instance, hudPresenterFactoryProvider.get());
    BaseAchievementActivity_MembersInjector.injectMUIManager(instance, uiManagerProvider.get());
    BaseAchievementActivity_MembersInjector.injectMOfflineDialogNavigator(instance, offlineDialogNavigatorProvider.get());
    BaseAchievementActivity_MembersInjector.injectMConnectivityManager(instance, connectivityManagerProvider.get());
    // popupManager must be non-null by the time onStart runs, since AchievementsListActivity calls
    // onEnterList on it without a check.
    injectMAchievementsListPopupManager(instance, popupManagerProvider.get());
  }

  /**
   * A static helper that only assigns the field, so it can be called without an injector instance.
   */
  public static void injectMAchievementsListPopupManager(AchievementsListActivity instance, AchievementsListPopupManager mAchievementsListPopupManager) {
    instance.popupManager = mAchievementsListPopupManager;
  }
}
