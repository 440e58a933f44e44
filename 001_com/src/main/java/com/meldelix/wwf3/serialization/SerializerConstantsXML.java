/*
 * Declares an empty interface with no constants or methods.
 */
package com.meldelix.wwf3.serialization;

public interface SerializerConstantsXML {
}
