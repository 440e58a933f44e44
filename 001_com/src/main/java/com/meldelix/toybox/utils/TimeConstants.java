package com.meldelix.toybox.utils;

/**
 * Declares no members, so implementing it adds nothing to a class.
 */
public interface TimeConstants {

}
