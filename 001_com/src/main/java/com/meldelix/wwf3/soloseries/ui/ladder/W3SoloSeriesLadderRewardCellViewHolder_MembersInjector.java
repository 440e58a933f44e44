/*
 * Fills the two @Inject fields of the reward cell view holder from Dagger providers. injectMembers
 * fetches one value from each provider and assigns it straight to the field; this works because
 * the fields are protected and this class is in the same package. The fields must be set before
 * bindPresenterData uses the event bus and the UI state manager.
 */
package com.meldelix.wwf3.soloseries.ui.ladder;

import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.wwf3.soloseries.domain.SoloSeriesUIStateManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class W3SoloSeriesLadderRewardCellViewHolder_MembersInjector implements MembersInjector<W3SoloSeriesLadderRewardCellViewHolder> {
  private final Provider<EventBus> eventBusProvider;

  private final Provider<SoloSeriesUIStateManager> soloSeriesUIStateManagerProvider;

  public W3SoloSeriesLadderRewardCellViewHolder_MembersInjector(Provider<EventBus> eventBusProvider, Provider<SoloSeriesUIStateManager> soloSeriesUIStateManagerProvider) {
    this.eventBusProvider = eventBusProvider;
    this.soloSeriesUIStateManagerProvider = soloSeriesUIStateManagerProvider;
  }

  public static MembersInjector<W3SoloSeriesLadderRewardCellViewHolder> create(Provider<EventBus> eventBusProvider, Provider<SoloSeriesUIStateManager> soloSeriesUIStateManagerProvider) {
    return new W3SoloSeriesLadderRewardCellViewHolder_MembersInjector(eventBusProvider, soloSeriesUIStateManagerProvider);
  }

  @Override
  public void injectMembers(W3SoloSeriesLadderRewardCellViewHolder instance) {
    // Each call asks the providers again, so whether holders share one instance depends on the
    // providers' scoping.
    injectMEventBus(instance, eventBusProvider.get());
    injectMSoloSeriesUIStateManager(instance, soloSeriesUIStateManagerProvider.get());
  }

  public static void injectMEventBus(W3SoloSeriesLadderRewardCellViewHolder instance, EventBus mEventBus) {
    instance.mEventBus = mEventBus;
  }

  public static void injectMSoloSeriesUIStateManager(W3SoloSeriesLadderRewardCellViewHolder instance, SoloSeriesUIStateManager mSoloSeriesUIStateManager) {
    instance.mSoloSeriesUIStateManager = mSoloSeriesUIStateManager;
  }
}
