/*
 * Empty holder class that declares no members.
 */
package com.meldelix.toybox;

public class AppDxConstants {
}
