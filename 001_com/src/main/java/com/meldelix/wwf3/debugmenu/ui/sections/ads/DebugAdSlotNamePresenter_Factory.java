/*
 * Implements Dagger's Factory for the slot-name presenter. It keeps one provider per constructor
 * argument. On each get it asks both providers for values and builds a new presenter from them, so
 * no instance is cached here.
 */
package com.meldelix.wwf3.debugmenu.ui.sections.ads;

import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.common.Words2UXBaseActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DebugAdSlotNamePresenter_Factory implements Factory<DebugAdSlotNamePresenter>

{
	private final Provider<Words2Application> applicationProvider;
	private final Provider<Words2UXBaseActivity> activityProvider;
	public DebugAdSlotNamePresenter_Factory(Provider<Words2Application> applicationProvider, Provider<Words2UXBaseActivity> activityProvider)

	{
		this.applicationProvider = applicationProvider;
		this.activityProvider = activityProvider;
	}
	@Override
	public DebugAdSlotNamePresenter get()

	{
		return new DebugAdSlotNamePresenter(applicationProvider.get(), activityProvider.get());
	}
	/**
	 * Static entry point that only wraps the two providers in a new factory.
	 */
	public static Factory<DebugAdSlotNamePresenter> create(Provider<Words2Application> applicationProvider, Provider<Words2UXBaseActivity> activityProvider)

	{
		return new DebugAdSlotNamePresenter_Factory(applicationProvider, activityProvider);
	}
}
