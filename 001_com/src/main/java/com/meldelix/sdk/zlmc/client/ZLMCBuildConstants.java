/*
 * Empty class with no members.
 */
package com.meldelix.sdk.zlmc.client;

public class ZLMCBuildConstants {

}
