package com.meldelix.wwf2.free.temp;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
}
