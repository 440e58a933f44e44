package com.meldelix.toybox;

public final class BuildConfig {
}
