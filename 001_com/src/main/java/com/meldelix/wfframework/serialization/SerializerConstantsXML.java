/*
 * Declares an empty constant interface with no members to inherit.
 */
package com.meldelix.wfframework.serialization;

public interface SerializerConstantsXML {
}
