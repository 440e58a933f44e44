package com.meldelix.wfframework;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
}
