/*
 * Supplies ZoomClientSessionFactory instances to Dagger from four providers fixed at construction.
 * Callers obtain this through the static create method and then call get() for each instance they
 * need. The providers themselves, not their values, are passed on, so host, port, logger and
 * serializer are resolved only when a session is created.
 */
package com.meldelix.wfframework.zoom;

import com.meldelix.wfframework.debuggingtools.ExceptionLogger;
import com.meldelix.wfframework.serialization.ISerializer;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ZoomClientSessionFactory_Factory implements Factory<ZoomClientSessionFactory> {
	private final Provider<String> hostNameProvider;
	private final Provider<Integer> portNumberProvider;
	private final Provider<ExceptionLogger> exceptionLoggerProvider;
	private final Provider<ISerializer> serializerProvider;

	/**
	 * The asserts reject a null provider only when the JVM runs with assertions enabled. Otherwise
	 * the null is stored and fails later, when ZoomClientSessionFactory.create calls get() on it.
	 */
	public ZoomClientSessionFactory_Factory(Provider<String> hostNameProvider, Provider<Integer> portNumberProvider, Provider<ExceptionLogger> exceptionLoggerProvider, Provider<ISerializer> serializerProvider) {
		assert hostNameProvider != null;
		this.hostNameProvider = hostNameProvider;
		assert portNumberProvider != null;
		this.portNumberProvider = portNumberProvider;
		assert exceptionLoggerProvider != null;
		this.exceptionLoggerProvider = exceptionLoggerProvider;
		assert serializerProvider != null;
		this.serializerProvider = serializerProvider;
	}

	/**
	 * Returns a new factory on each call, and every one of them shares the same four providers.
	 */
	@Override
	public final ZoomClientSessionFactory get() {
		return new ZoomClientSessionFactory(this.hostNameProvider, this.portNumberProvider, this.exceptionLoggerProvider, this.serializerProvider);
	}

	public static Factory<ZoomClientSessionFactory> create(Provider<String> hostNameProvider, Provider<Integer> portNumberProvider, Provider<ExceptionLogger> exceptionLoggerProvider, Provider<ISerializer> serializerProvider) {
		return new ZoomClientSessionFactory_Factory(hostNameProvider, portNumberProvider, exceptionLoggerProvider, serializerProvider);
	}
}
