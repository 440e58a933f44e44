package com.meldelix.zlive;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
}
