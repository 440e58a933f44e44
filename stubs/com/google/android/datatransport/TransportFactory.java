/*
 * Stand-in for com.google.android.datatransport.TransportFactory of an outside library, which no registry serves here.
 * Written from the calls in this program: only the members that it uses. Methods that would reach
 * the service do nothing and answer empty.
 */
package com.google.android.datatransport;

public interface TransportFactory {
  com.google.android.datatransport.Transport<Object> getTransport(String p0, Class<Object> p1, com.google.android.datatransport.Encoding p2, com.google.android.datatransport.Transformer<Object, byte[]> p3);
  com.google.android.datatransport.Transport<Object> getTransport(String p0, Class<Object> p1, com.google.android.datatransport.Transformer<Object, byte[]> p2);
}
