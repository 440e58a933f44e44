/*
 * Dagger factory for WeeklyChallengePresenter: each get() pulls every constructor argument from
 * its provider, builds a new presenter, and then runs members injection on it before returning it.
 */
package com.meldelix.words2.ui.main.gamelist.celldata;

import com.meldelix.toybox.EventBus.EventBus;
import com.meldelix.words2.navigators.WeeklyChallengeDialogNavigator;
import com.meldelix.words2.weeklychallenge.WeeklyChallengeManager;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class WeeklyChallengePresenter_Factory implements Factory<WeeklyChallengePresenter> {
  private final MembersInjector<WeeklyChallengePresenter> membersInjector;

  private final Provider<WeeklyChallengeDialogNavigator> dialogNavigatorProvider;

  private final Provider<WeeklyChallengeManager> weeklyChallengeManagerProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<Boolean> isTabletProvider;

  public WeeklyChallengePresenter_Factory(
      MembersInjector<WeeklyChallengePresenter> membersInjector,
      Provider<WeeklyChallengeDialogNavigator> dialogNavigatorProvider,
      Provider<WeeklyChallengeManager> weeklyChallengeManagerProvider,
      Provider<EventBus> eventBusProvider,
      Provider<Boolean> isTabletProvider) {
    // These asserts run only when assertions are enabled; otherwise a null provider is stored and
    // fails later in get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert dialogNavigatorProvider != null;
    this.dialogNavigatorProvider = dialogNavigatorProvider;
    assert weeklyChallengeManagerProvider != null;
    this.weeklyChallengeManagerProvider = weeklyChallengeManagerProvider;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert isTabletProvider != null;
    this.isTabletProvider = isTabletProvider;
  }

  @Override
  public WeeklyChallengePresenter get() {
    WeeklyChallengePresenter instance =
        new WeeklyChallengePresenter(
            dialogNavigatorProvider.get(),
            weeklyChallengeManagerProvider.get(),
            eventBusProvider.get(),
            isTabletProvider.get());
    // Members are injected after the constructor, which has already registered the presenter on
    // the event bus, so an event dispatched in between would reach a partly injected instance.
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Static entry point that only wraps the providers; nothing is resolved until get() is called.
   */
  public static Factory<WeeklyChallengePresenter> create(
      MembersInjector<WeeklyChallengePresenter> membersInjector,
      Provider<WeeklyChallengeDialogNavigator> dialogNavigatorProvider,
      Provider<WeeklyChallengeManager> weeklyChallengeManagerProvider,
      Provider<EventBus> eventBusProvider,
      Provider<Boolean> isTabletProvider) {
    return new WeeklyChallengePresenter_Factory(
        membersInjector,
        dialogNavigatorProvider,
        weeklyChallengeManagerProvider,
        eventBusProvider,
        isTabletProvider);
  }
}
