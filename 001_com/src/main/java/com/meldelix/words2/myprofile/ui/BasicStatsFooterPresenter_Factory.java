/*
 * Injection factory for the footer presenter: create hands out one shared factory, but every get
 * call builds a fresh presenter.
 */
package com.meldelix.words2.myprofile.ui;

import dagger.internal.Factory;

public final class BasicStatsFooterPresenter_Factory implements Factory<BasicStatsFooterPresenter> {
    private static final BasicStatsFooterPresenter_Factory instance = new BasicStatsFooterPresenter_Factory();

    @Override
    public final BasicStatsFooterPresenter get() {
        return new BasicStatsFooterPresenter();
    }

    public static Factory<BasicStatsFooterPresenter> create() {
        return instance;
    }
}
