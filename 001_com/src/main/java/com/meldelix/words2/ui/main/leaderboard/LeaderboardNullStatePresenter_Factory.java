/*
 * Builds LeaderboardNullStatePresenter instances for dependency injection. Each get call asks the
 * providers for the navigator, event bus and smart match manager and constructs the presenter. It
 * then runs the members injector over the new instance, so field injection happens after
 * construction.
 */
package com.meldelix.words2.ui.main.leaderboard;

import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.words2.game.domain.SmartMatchManager;
import com.meldelix.words2.game.ui.CreateRandomGameNavigator;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class LeaderboardNullStatePresenter_Factory implements Factory<LeaderboardNullStatePresenter> {
	private final MembersInjector<LeaderboardNullStatePresenter> membersInjector;

	private final Provider<CreateRandomGameNavigator> createRandomGameNavigatorProvider;

	private final Provider<EventBus> eventBusProvider;

	private final Provider<SmartMatchManager> gameCenterProvider;

	public LeaderboardNullStatePresenter_Factory(MembersInjector<LeaderboardNullStatePresenter> membersInjector, Provider<CreateRandomGameNavigator> navigatorProvider, Provider<EventBus> busProvider, Provider<SmartMatchManager> centerProvider) {
		super();
		// These asserts reject null arguments only when Java assertions are enabled. Otherwise a
		// null provider surfaces only as an exception when get calls it.
		assert membersInjector != null;
		this.membersInjector = membersInjector;
		assert navigatorProvider != null;
		createRandomGameNavigatorProvider = navigatorProvider;
		assert busProvider != null;
		eventBusProvider = busProvider;
		assert centerProvider != null;
		gameCenterProvider = centerProvider;
	}

	@Override
	public final LeaderboardNullStatePresenter get() {
		// Provider values are passed in the order the presenter's constructor declares: navigator,
		// bus, manager.
		return MembersInjectors.injectMembers(membersInjector, new LeaderboardNullStatePresenter(createRandomGameNavigatorProvider.get(), eventBusProvider.get(), gameCenterProvider.get()));
	}

	/**
	 * Static entry point that does the same as calling the constructor.
	 */
	public static Factory<LeaderboardNullStatePresenter> create(MembersInjector<LeaderboardNullStatePresenter> membersInjector, Provider<CreateRandomGameNavigator> navigatorProvider, Provider<EventBus> busProvider, Provider<SmartMatchManager> centerProvider) {
		return new LeaderboardNullStatePresenter_Factory(membersInjector, navigatorProvider, busProvider, centerProvider);
	}
}
