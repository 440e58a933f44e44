/*
 * Empty class with no fields or methods, so it supplies no constants.
 */
package com.meldelix.words2.serialization;

public class Words2SerializerConstants {
}
