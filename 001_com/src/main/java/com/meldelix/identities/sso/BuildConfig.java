package com.meldelix.identities.sso;

public final class BuildConfig {
}
