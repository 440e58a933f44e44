package com.meldelix.sdk.zlmc;

public final class BuildConfig {
}
