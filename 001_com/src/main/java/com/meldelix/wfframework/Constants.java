package com.meldelix.wfframework;

/**
 * Declares no members; it serves as a namespace for the nested constant types.
 */
public interface Constants {

}
