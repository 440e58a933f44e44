/*
 * Contract for a named component that can be attached and detached.
 */
package com.meldelix.words2.protocol;

public interface IProtocol
{
    void attach();
    void detach();
    String getProtocolName();
}
