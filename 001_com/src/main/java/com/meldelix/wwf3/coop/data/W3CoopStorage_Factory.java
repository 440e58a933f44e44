/*
 * Dagger factory that keeps providers for the application, Gson and ExceptionLogger, and builds a
 * new W3CoopStorage from them on each get().
 */
package com.meldelix.wwf3.coop.data;

import com.google.gson.Gson;
import com.meldelix.wwf3.WFApplication;
import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class W3CoopStorage_Factory implements Factory<W3CoopStorage> {
	private final Provider<WFApplication> applicationProvider;
	private final Provider<Gson> gsonProvider;
	private final Provider<ExceptionLogger> exceptionLoggerProvider;

	public W3CoopStorage_Factory(
			Provider<WFApplication> applicationProvider, Provider<Gson> gsonProvider,
			Provider<ExceptionLogger> exceptionLoggerProvider) {
		this.applicationProvider = applicationProvider;
		this.gsonProvider = gsonProvider;
		this.exceptionLoggerProvider = exceptionLoggerProvider;
	}

	@Override
	public final W3CoopStorage get() {
		// A new W3CoopStorage opens the coop SharedPreferences file and reads the feature flag in
		// its constructor, so each get() call repeats that work.
		return new W3CoopStorage(
				applicationProvider.get(), gsonProvider.get(), exceptionLoggerProvider.get());
	}

	public static Factory<W3CoopStorage> create(
			Provider<WFApplication> applicationProvider, Provider<Gson> gsonProvider,
			Provider<ExceptionLogger> exceptionLoggerProvider) {
		// Static shortcut to the constructor, taking the providers in the same order.
		return new W3CoopStorage_Factory(
				applicationProvider, gsonProvider, exceptionLoggerProvider);
	}
}
