/*
 * Declares no members, so implementing it adds neither constants nor methods.
 */
package com.meldelix.words2.serialization;

public interface SerializerConstantsXML {
}
