/*
 * Implements Dagger's Factory for the FTUE-reset presenter. It asks its single repository provider
 * for a value on every get and returns a new presenter each time; create only wraps the provider.
 */
package com.meldelix.wwf3.debugmenu.ui.sections.cleardata;

import com.meldelix.wwf3.ftuev4.data.FTUEV4Repository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DebugClearSeenFTUEPresenter_Factory implements Factory<DebugClearSeenFTUEPresenter>

{
	private final Provider<FTUEV4Repository> repositoryProvider;
	public DebugClearSeenFTUEPresenter_Factory(Provider<FTUEV4Repository> repositoryProvider)

	{
		this.repositoryProvider = repositoryProvider;
	}
	@Override
	public DebugClearSeenFTUEPresenter get()

	{
		return new DebugClearSeenFTUEPresenter(repositoryProvider.get());
	}
	public static Factory<DebugClearSeenFTUEPresenter> create(Provider<FTUEV4Repository> repositoryProvider)

	{
		return new DebugClearSeenFTUEPresenter_Factory(repositoryProvider);
	}
}
