/*
 * Adapts a LayeredSocketFactory to the SchemeLayeredSocketFactory interface, inheriting the plain
 * socket handling from SchemeSocketFactoryAdapter.
 */
package com.chartboost.heliumsdk.impl;

import cz.msebera.android.httpclient.conn.scheme.LayeredSocketFactory;
import cz.msebera.android.httpclient.conn.scheme.SchemeLayeredSocketFactory;
import cz.msebera.android.httpclient.params.HttpParams;

import java.io.IOException;
import java.net.Socket;
import java.net.UnknownHostException;

@Deprecated
public class SchemeLayeredSocketFactoryAdapter extends SchemeSocketFactoryAdapter implements SchemeLayeredSocketFactory {
    public final LayeredSocketFactory layeredSocketFactory;

    public SchemeLayeredSocketFactoryAdapter(LayeredSocketFactory layeredSocketFactory) {
        super(layeredSocketFactory);
        // The same factory goes to the superclass for plain sockets and is kept here for layering.
        this.layeredSocketFactory = layeredSocketFactory;
    }

    @Override // cz.msebera.android.httpclient.conn.scheme.SchemeLayeredSocketFactory
    public Socket createLayeredSocket(Socket socket, String host, int port, HttpParams httpParams) throws IOException, UnknownHostException {
        // The HTTP params are not used, and autoClose is true, so closing the layered socket also
        // closes the underlying one.
        return this.layeredSocketFactory.createSocket(socket, host, port, true);
    }
}
