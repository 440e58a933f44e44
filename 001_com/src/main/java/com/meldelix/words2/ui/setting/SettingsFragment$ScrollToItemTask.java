package com.meldelix.words2.ui.setting;

final class SettingsFragment$ScrollToItemTask implements Runnable {
    final SettingsFragment fragment;


    SettingsFragment$ScrollToItemTask(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Runs posted from onResume, after layout, so the header positions are final. It scrolls to
     * the target header.
     */
    @Override
    public final void run() {
        // 1 scrolls to the privacy section, 2 to the challenges section
        if(this.fragment.scrollTarget == 1) {
            this.fragment.scrollView.scrollTo(0, this.fragment.privacyHeader.getTop());
        } else if(this.fragment.scrollTarget == 2) {
            this.fragment.scrollView.scrollTo(0, this.fragment.challengesHeader.getTop());
        }

        // Clearing the target makes the scroll happen once, not on every later resume.
        this.fragment.scrollTarget = 0;
    }
}
