/*
 * Declares an empty public class that has no declared members.
 */
package com.meldelix.words2.datamodel;

public class Words2SerializerConstants
{
}
