package com.meldelix.words2.ui.main.myprofile;

/**
 * Runs on the UI thread when the enabled-languages event arrives. It reloads the profile, whose
 * stats fetch may be skipped by the one-hour cache, and rebuilds the flag icons.
 */
final class ProfileFragment$4 implements Runnable {
    final ProfileFragment fragment;

    ProfileFragment$4(final ProfileFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        this.fragment.loadUserProfile();
        this.fragment.refreshLanguageFlags();
    }
}
