package com.meldelix.wwf2.free;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
}
