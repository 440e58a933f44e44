/*
 * Dagger factory that builds ReactFriendsManager from eight providers, one per constructor
 * argument. The constructor and create only store the providers, and nothing is resolved until
 * get. get asks every provider once and passes the results in the constructor's order. Because the
 * manager registers itself with PopupManager while it is being constructed, each get call creates
 * and registers another instance.
 */
package com.meldelix.words2.reactdialog.domain;

import com.meldelix.wwf3.Words2Application;
import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.words2.popups.domain.PopupManager;
import com.meldelix.words2.reactdialog.FindMoreGamesTaxonomyHelper;
import com.meldelix.words2.reactdialog.ui.FindMoreGamesDialogFactory;
import com.meldelix.words2.user.domain.LapsedUserManager;
import com.meldelix.words2.user.domain.Words2UserCenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReactFriendsManager_Factory implements Factory<ReactFriendsManager> {
  /**
   * Providers are held instead of values, so each dependency is fetched only when get runs.
   */
  private final Provider<LapsedUserManager> lapsedUserManagerProvider;

  private final Provider<FindMoreGamesDialogFactory> dialogFactoryProvider;

  private final Provider<PopupManager> popupManagerProvider;

  private final Provider<ReactFriendsEOSConfig> eosConfigProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<Words2Application> applicationProvider;

  private final Provider<Words2UserCenter> userCenterProvider;

  private final Provider<FindMoreGamesTaxonomyHelper> taxonomyHelperProvider;

  public ReactFriendsManager_Factory(
      Provider<LapsedUserManager> lapsedUserManagerProvider,
      Provider<FindMoreGamesDialogFactory> dialogFactoryProvider,
      Provider<PopupManager> popupManagerProvider,
      Provider<ReactFriendsEOSConfig> eosConfigProvider,
      Provider<EventBus> eventBusProvider,
      Provider<Words2Application> applicationProvider,
      Provider<Words2UserCenter> userCenterProvider,
      Provider<FindMoreGamesTaxonomyHelper> taxonomyHelperProvider) {  
    this.lapsedUserManagerProvider = lapsedUserManagerProvider;
    this.dialogFactoryProvider = dialogFactoryProvider;
    this.popupManagerProvider = popupManagerProvider;
    this.eosConfigProvider = eosConfigProvider;
    this.eventBusProvider = eventBusProvider;
    this.applicationProvider = applicationProvider;
    this.userCenterProvider = userCenterProvider;
    this.taxonomyHelperProvider = taxonomyHelperProvider;
  }

  /**
   * Returns a new manager on every call; sharing one instance depends on how this factory is used.
   */
  @Override
  public final ReactFriendsManager get() {  
    // The order follows the ReactFriendsManager constructor, with dialogFactory second and
    // taxonomyHelper last. Every argument has a distinct type, so a misordered list would not
    // compile.
    return new ReactFriendsManager(
        lapsedUserManagerProvider.get(), 
        dialogFactoryProvider.get(), 
        popupManagerProvider.get(), 
        eosConfigProvider.get(), 
        eventBusProvider.get(), 
        applicationProvider.get(), 
        userCenterProvider.get(), 
        taxonomyHelperProvider.get());
  }

  /**
   * Static entry point that wraps the providers without resolving any of them, the same as calling
   * the constructor.
   */
  public static Factory<ReactFriendsManager> create(
      Provider<LapsedUserManager> lapsedUserManagerProvider,
      Provider<FindMoreGamesDialogFactory> dialogFactoryProvider,
      Provider<PopupManager> popupManagerProvider,
      Provider<ReactFriendsEOSConfig> eosConfigProvider,
      Provider<EventBus> eventBusProvider,
      Provider<Words2Application> applicationProvider,
      Provider<Words2UserCenter> userCenterProvider,
      Provider<FindMoreGamesTaxonomyHelper> taxonomyHelperProvider) {  
    return new ReactFriendsManager_Factory(
        lapsedUserManagerProvider, 
        dialogFactoryProvider, 
        popupManagerProvider, 
        eosConfigProvider, 
        eventBusProvider, 
        applicationProvider, 
        userCenterProvider, 
        taxonomyHelperProvider);
  }
}
