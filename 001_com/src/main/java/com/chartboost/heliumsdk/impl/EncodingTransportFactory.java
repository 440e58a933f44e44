/*
 * Creates transports that encode events with one of a fixed set of encodings and hand them to a
 * shared TransportSender within one TransportContext. Both getTransport overloads end in the
 * four-argument form, which checks the encoding against the supported set before building an
 * EncodedTransport.
 */
package com.chartboost.heliumsdk.impl;

import com.google.android.datatransport.Encoding;
import com.google.android.datatransport.Transformer;
import com.google.android.datatransport.Transport;
import com.google.android.datatransport.TransportFactory;
import com.google.android.datatransport.runtime.TransportContext;

import java.util.Set;

public final class EncodingTransportFactory implements TransportFactory {
    public final TransportSender backend;
    public final TransportContext context;
    public final Set<Encoding> encodings;

    public EncodingTransportFactory(final Set<Encoding> encodings, final TransportContext context, final TransportSender backend) {
        this.encodings = encodings;
        this.context = context;
        this.backend = backend;
    }

    @Override
    public <T> Transport<T> getTransport(final String s, final Class<T> clazz, final Transformer<T, byte[]> transformer) {
        // Defaults to the encoding named "proto", which must also be in the supported set or this
        // call throws.
        return this.getTransport(s, clazz, Encoding.of("proto"), transformer);
    }

    @Override
    public <T> Transport<T> getTransport(final String s, final Class<T> clazz, final Encoding encoding, final Transformer<T, byte[]> transformer) {
        if (this.encodings.contains(encoding)) {
            return new EncodedTransport<>(this.context, s, encoding, transformer, this.backend);
        }
        // An unsupported encoding fails when the transport is created rather than at send time,
        // and the message lists the supported set.
        throw new IllegalArgumentException(String.format("%s is not supported byt this factory. Supported encodings are: %s.", encoding, this.encodings));
    }
}
