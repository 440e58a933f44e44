package com.meldelix.sdk.zlmc.core.util;

/**
 * Holds no members.
 */
public class SocialUtil {
}
