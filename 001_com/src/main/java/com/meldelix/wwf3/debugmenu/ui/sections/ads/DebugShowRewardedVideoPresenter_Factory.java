/*
 * Implements Dagger's Factory for the rewarded video presenter. A single provider supplies the
 * watch-to-earn manager, and each get builds a new presenter from a freshly requested manager.
 */
package com.meldelix.wwf3.debugmenu.ui.sections.ads;

import com.meldelix.wwf3.watchtoearn.domain.WatchToEarnManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DebugShowRewardedVideoPresenter_Factory implements Factory<DebugShowRewardedVideoPresenter>

{
	private final Provider<WatchToEarnManager> watchToEarnManagerProvider;
	public DebugShowRewardedVideoPresenter_Factory(Provider<WatchToEarnManager> watchToEarnManagerProvider)

	{
		this.watchToEarnManagerProvider = watchToEarnManagerProvider;
	}
	@Override
	public DebugShowRewardedVideoPresenter get()

	{
		return new DebugShowRewardedVideoPresenter(watchToEarnManagerProvider.get());
	}
	public static Factory<DebugShowRewardedVideoPresenter> create(Provider<WatchToEarnManager> watchToEarnManagerProvider)

	{
		return new DebugShowRewardedVideoPresenter_Factory(watchToEarnManagerProvider);
	}
	/**
	 * Builds a presenter directly from a manager the caller already has. Being in the same package
	 * lets it call the package-private constructor.
	 */
	public static DebugShowRewardedVideoPresenter newDebugShowRewardedVideoPresenter(WatchToEarnManager watchToEarnManager)

	{
		return new DebugShowRewardedVideoPresenter(watchToEarnManager);
	}
}
