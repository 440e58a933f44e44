/*
 * Fills a W3SoloSeriesFragment's injected fields from seven Dagger providers. injectMembers first
 * sets the presenter, view lifecycle relay and exception logger through
 * MvpFragment_MembersInjector's static setters. It then assigns the fragment's own solo series
 * manager, UI state manager, image loader manager, adapter and exception logger through the static
 * inject methods below. Each provider is asked for its value only during injection, so the objects
 * obtained depend on how those providers are scoped.
 */
package com.meldelix.wwf3.soloseries.ui.ladder;

import com.meldelix.words2.base.fragmentmvp.MvpFragment_MembersInjector;
import com.meldelix.wwf3.base.fragmentmvp.ViewLifecycleRelay;
import com.meldelix.words2.base.recyclerview.RecyclerViewAdapter;
import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.imageloader.ImageLoaderManager;
import com.meldelix.wwf3.soloseries.domain.SoloSeriesUIStateManager;
import com.meldelix.wwf3.soloseries.domain.W3SoloSeriesManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class W3SoloSeriesFragment_MembersInjector implements MembersInjector<W3SoloSeriesFragment> {
    /**
     * The providers themselves are stored, not their values, so nothing is obtained until
     * injectMembers runs.
     */
    private final Provider<W3SoloSeriesPresenter> presenterProvider;

    private final Provider<ViewLifecycleRelay> viewLifecycleRelayProvider;

    private final Provider<ExceptionLogger> exceptionLoggerProvider;

    private final Provider<W3SoloSeriesManager> soloSeriesManagerProvider;

    private final Provider<SoloSeriesUIStateManager> uiStateManagerProvider;

    private final Provider<ImageLoaderManager> imageLoaderManagerProvider;

    private final Provider<RecyclerViewAdapter> recyclerViewAdapterProvider;

    public W3SoloSeriesFragment_MembersInjector(Provider<W3SoloSeriesPresenter> presenterProvider, Provider<ViewLifecycleRelay> viewLifecycleRelayProvider, Provider<ExceptionLogger> exceptionLoggerProvider, Provider<W3SoloSeriesManager> soloSeriesManagerProvider, Provider<SoloSeriesUIStateManager> uiStateManagerProvider, Provider<ImageLoaderManager> imageLoaderManagerProvider, Provider<RecyclerViewAdapter> recyclerViewAdapterProvider) {
        this.presenterProvider = presenterProvider;
        this.viewLifecycleRelayProvider = viewLifecycleRelayProvider;
        this.exceptionLoggerProvider = exceptionLoggerProvider;
        this.soloSeriesManagerProvider = soloSeriesManagerProvider;
        this.uiStateManagerProvider = uiStateManagerProvider;
        this.imageLoaderManagerProvider = imageLoaderManagerProvider;
        this.recyclerViewAdapterProvider = recyclerViewAdapterProvider;
    }

    /**
     * Static counterpart of the constructor. It takes the same seven providers in the same order.
     */
    public static MembersInjector<W3SoloSeriesFragment> create(Provider<W3SoloSeriesPresenter> presenterProvider, Provider<ViewLifecycleRelay> viewLifecycleRelayProvider, Provider<ExceptionLogger> exceptionLoggerProvider, Provider<W3SoloSeriesManager> soloSeriesManagerProvider, Provider<SoloSeriesUIStateManager> uiStateManagerProvider, Provider<ImageLoaderManager> imageLoaderManagerProvider, Provider<RecyclerViewAdapter> recyclerViewAdapterProvider) {
        return new W3SoloSeriesFragment_MembersInjector(presenterProvider, viewLifecycleRelayProvider, exceptionLoggerProvider, soloSeriesManagerProvider, uiStateManagerProvider, imageLoaderManagerProvider, recyclerViewAdapterProvider);
    }

    @Override
    public void injectMembers(W3SoloSeriesFragment instance) {
        // These three values go to members reached through MvpFragment_MembersInjector rather than
        // through this class's own setters.
        MvpFragment_MembersInjector.injectMPresenter(instance, presenterProvider.get());
        MvpFragment_MembersInjector.injectMViewLifecycleRelay(instance, viewLifecycleRelayProvider.get());
        MvpFragment_MembersInjector.injectMExceptionLogger(instance, exceptionLoggerProvider.get());
        injectMSPSManager(instance, soloSeriesManagerProvider.get());
        injectMSoloSeriesUIStateManager(instance, uiStateManagerProvider.get());
        injectMImageLoaderManager(instance, imageLoaderManagerProvider.get());
        injectMRecyclerViewAdapter(instance, recyclerViewAdapterProvider.get());
        // exceptionLoggerProvider is read a second time here, for the fragment's own
        // exceptionLogger field. Whether both reads yield the same object depends on the
        // provider's scoping.
        injectMExceptionLogger(instance, exceptionLoggerProvider.get());
    }

    /**
     * Each static setter writes one field directly, so the target fields must be visible from this
     * package. The setters can also be called without building an injector.
     */
    public static void injectMSPSManager(W3SoloSeriesFragment instance, W3SoloSeriesManager mSPSManager) {
        instance.soloSeriesManager = mSPSManager;
    }

    public static void injectMSoloSeriesUIStateManager(W3SoloSeriesFragment instance, SoloSeriesUIStateManager mSoloSeriesUIStateManager) {
        instance.uiStateManager = mSoloSeriesUIStateManager;
    }

    public static void injectMImageLoaderManager(W3SoloSeriesFragment instance, ImageLoaderManager mImageLoaderManager) {
        instance.imageLoaderManager = mImageLoaderManager;
    }

    public static void injectMRecyclerViewAdapter(W3SoloSeriesFragment instance, RecyclerViewAdapter mRecyclerViewAdapter) {
        instance.adapter = mRecyclerViewAdapter;
    }

    public static void injectMExceptionLogger(W3SoloSeriesFragment instance, ExceptionLogger mExceptionLogger) {
        instance.exceptionLogger = mExceptionLogger;
    }
}
