/*
 * A Dagger Factory that builds the reward dialog presenter from seven providers. get takes one
 * value from each provider, in constructor order, and calls the constructor. The constructor reads
 * the manager's active challenge at once, so each presenter keeps whatever challenge is active
 * when get is called. create only wraps the providers and caches nothing.
 */
package com.meldelix.wwf3.eventchallenge.ui;

import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.words2.base.olddialogmvp.DialogMvpManager;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.wwf3.eventchallenge.domain.MultiplierEventChallengeManager;
import com.meldelix.wwf3.eventchallenge.domain.MultiplierEventChallengeTaxonomyHelper;
import com.meldelix.wwf3.wordslive.ui.WordsLiveNavigatorFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MultiplierEventChallengeRewardDialogPresenter_Factory implements Factory<MultiplierEventChallengeRewardDialogPresenter> {
  /**
   * The dialog view the presenter drives. The view gets the presenter through its own members
   * injector, so after injection each holds a reference to the other.
   */
  private final Provider<MultiplierEventChallengeRewardDialogView> viewProvider;

  private final Provider<DialogMvpManager> dialogMvpManagerProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<MemoryLeakMonitor> memoryLeakMonitorProvider;

  private final Provider<WordsLiveNavigatorFactory> navigatorFactoryProvider;

  /**
   * Used twice by the presenter: once to read the active challenge in the constructor and again
   * later to report that the reward was acknowledged when the dialog closes.
   */
  private final Provider<MultiplierEventChallengeManager> challengeManagerProvider;

  private final Provider<MultiplierEventChallengeTaxonomyHelper> taxonomyHelperProvider;

  public MultiplierEventChallengeRewardDialogPresenter_Factory(
      Provider<MultiplierEventChallengeRewardDialogView> viewProvider,
      Provider<DialogMvpManager> dialogMvpManagerProvider,
      Provider<EventBus> eventBusProvider,
      Provider<MemoryLeakMonitor> memoryLeakMonitorProvider,
      Provider<WordsLiveNavigatorFactory> navigatorFactoryProvider,
      Provider<MultiplierEventChallengeManager> challengeManagerProvider,
      Provider<MultiplierEventChallengeTaxonomyHelper> taxonomyHelperProvider) {
    this.viewProvider = viewProvider;
    this.dialogMvpManagerProvider = dialogMvpManagerProvider;
    this.eventBusProvider = eventBusProvider;
    this.memoryLeakMonitorProvider = memoryLeakMonitorProvider;
    this.navigatorFactoryProvider = navigatorFactoryProvider;
    this.challengeManagerProvider = challengeManagerProvider;
    this.taxonomyHelperProvider = taxonomyHelperProvider;
  }

  @Override
  public MultiplierEventChallengeRewardDialogPresenter get() {
    // The order must match the constructor's parameters: view, dialog manager, event bus, leak
    // monitor, navigator factory, challenge manager, taxonomy helper. Each get builds a new
    // presenter.
    return new MultiplierEventChallengeRewardDialogPresenter(
        viewProvider.get(),
        dialogMvpManagerProvider.get(),
        eventBusProvider.get(),
        memoryLeakMonitorProvider.get(),
        navigatorFactoryProvider.get(),
        challengeManagerProvider.get(),
        taxonomyHelperProvider.get());
  }

  /**
   * Returns a new factory each time; two factories built from the same providers still give
   * separate presenters.
   */
  public static Factory<MultiplierEventChallengeRewardDialogPresenter> create(
      Provider<MultiplierEventChallengeRewardDialogView> viewProvider,
      Provider<DialogMvpManager> dialogMvpManagerProvider,
      Provider<EventBus> eventBusProvider,
      Provider<MemoryLeakMonitor> memoryLeakMonitorProvider,
      Provider<WordsLiveNavigatorFactory> navigatorFactoryProvider,
      Provider<MultiplierEventChallengeManager> challengeManagerProvider,
      Provider<MultiplierEventChallengeTaxonomyHelper> taxonomyHelperProvider) {
    return new MultiplierEventChallengeRewardDialogPresenter_Factory(
        viewProvider,
        dialogMvpManagerProvider,
        eventBusProvider,
        memoryLeakMonitorProvider,
        navigatorFactoryProvider,
        challengeManagerProvider,
        taxonomyHelperProvider);
  }
}
