/*
 * Common type for co-op events; messageType() tells which concrete event an object is.
 */
package com.meldelix.wwf3.coop.data;

public interface CoopMessage
{
    CoopMessageType messageType();
}
