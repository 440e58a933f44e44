/*
 * Builds ZoomClientSession objects, pairing a message relay supplied by the caller with a host
 * name, port, exception logger and serializer taken from injected providers. The qualifiers
 * "zoom_host_name" and "zoom_port_number" pick the bindings that supply the host and the port.
 */
package com.meldelix.wfframework.zoom;

import com.jakewharton.rxrelay.PublishRelay;
import com.meldelix.wfframework.debuggingtools.ExceptionLogger;
import com.meldelix.wfframework.serialization.ISerializer;
import com.meldelix.wwf3.zoom.data.ZoomMessage;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Provider;

public final class ZoomClientSessionFactory {
	private final Provider<String> hostName;
	private final Provider<Integer> portNumber;
	private final Provider<ExceptionLogger> exceptionLogger;
	private final Provider<ISerializer> serializer;

	@Inject
	public ZoomClientSessionFactory(@Named("zoom_host_name") Provider<String> hostName,
							@Named("zoom_port_number") Provider<Integer> portNumber,
							Provider<ExceptionLogger> exceptionLogger,
							Provider<ISerializer> serializer) {
		this.hostName = hostName;
		this.portNumber = portNumber;
		this.exceptionLogger = exceptionLogger;
		this.serializer = serializer;
	}

	/**
	 * Calls get() on all four providers on every call, so each session takes the values bound at
	 * that moment rather than those present at injection.
	 */
	public final ZoomClientSession create(PublishRelay<ZoomMessage> messageRelay) {
		return new ZoomClientSession(hostName.get(), portNumber.get(), exceptionLogger.get(), serializer.get(), messageRelay);
	}
}
