/*
 * Supplies fragment-level bindings for the badge case screen from the one BadgeCaseView passed to
 * the constructor: the view itself, its activity cast to Words2UXBaseActivity, an offline-popup
 * flag read from resources, two span sizes and a fixed badge-type flag.
 */
package com.meldelix.words2.badge.ui;

import com.meldelix.wwf3.base.fragmentmvp.PerFragment;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.wwf2.free.R;

import dagger.Module;
import dagger.Provides;

import javax.inject.Named;

@Module
public class BadgeCaseDxModule {

    private final BadgeCaseView view;

    public BadgeCaseDxModule(BadgeCaseView view) {
        this.view = view;
    }

    @Provides
    @PerFragment
    public BadgeCaseView provideBadgeCaseView() {
        return view;
    }

    @Provides
    @PerFragment
    public Words2UXBaseActivity provideActivity() {
        // The cast needs the hosting activity to be a Words2UXBaseActivity, or a
        // ClassCastException is thrown.
        return (Words2UXBaseActivity) view.getActivity();
    }

    @Provides
    @Named("show_offline_dialog")
    public boolean providesShowOfflineDialog() {
        // This binding has no scope, so the boolean resource is read again on each request.
        return view.getActivity().getResources().getBoolean(R.bool.show_offline_popup);
    }

    @Provides
    @Named("badge_span_size")
    public int provideBadgeSpanSize() {
        return 1;
    }

    @Provides
    @Named("span_size")
    public int provideSpanSize(){
        // W2BadgeCaseCollectionSection gives its title presenter this span.
        return 3;
    }

    @Provides
    @Named("should_show_badge_type")
    public boolean shouldShowBadgeType() {
        return false;
    }
}
