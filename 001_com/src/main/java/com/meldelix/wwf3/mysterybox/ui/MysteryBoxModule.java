package com.meldelix.wwf3.mysterybox.ui;

import com.meldelix.wwf3.base.fragmentmvp.PerFragment;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.wwf3.mysterybox.domain.MysteryBoxType;
import com.meldelix.wwf3.store.ui.BundleMysteryBoxCelebrationPresenterFactory;

import dagger.Module;
import dagger.Provides;

/**
 * This module carries the per-launch options of the mystery box screen and chooses which presenter
 * implementation to use.
 */
@Module
public class MysteryBoxModule {
    final MysteryBoxView view;

    // presenter
    private final boolean useGrantablePresenter;

    final MysteryBoxType mysteryBoxType;
    final int confirmationButtonTextOverrideResource;
    final boolean showTapInstruction;
    final boolean showRewardViews;
    final boolean showInventoryBar;
    private final boolean useDebugPresenter;
    final boolean useCelebrationPresenter;

    /**
     * analyticsSource is the only option that is not final, so it can be reassigned after
     * construction.
     */
    String analyticsSource;

    final String titleOverride;
    final String subtitleOverride;
    final int descriptionOverrideResource;

    public MysteryBoxModule(MysteryBoxView mysteryBoxView,
                            boolean useGrantablePresenter,
                            MysteryBoxType mysteryBoxType,
                            int confirmationButtonTextOverrideResource,
                            boolean showTapInstruction,
                            boolean showRewardViews,
                            boolean showInventoryBar,
                            boolean useDebugPresenter,
                            boolean useCelebrationPresenter,
                            String analyticsSource,
                            String titleOverride,
                            String subtitleOverride,
                            int descriptionOverrideResource) {
        this.view = mysteryBoxView;
        this.useGrantablePresenter = useGrantablePresenter;

        this.mysteryBoxType = mysteryBoxType;
        this.confirmationButtonTextOverrideResource = confirmationButtonTextOverrideResource;
        this.showTapInstruction = showTapInstruction;
        this.showRewardViews = showRewardViews;
        this.showInventoryBar = showInventoryBar;
        this.useDebugPresenter = useDebugPresenter;
        this.useCelebrationPresenter = useCelebrationPresenter;
        this.analyticsSource = analyticsSource;
        this.titleOverride = titleOverride;
        this.subtitleOverride = subtitleOverride;
        this.descriptionOverrideResource = descriptionOverrideResource;
    }

    @Provides
    @PerFragment
    final Words2UXBaseActivity provideActivity() {
        // This cast assumes the view is hosted by a Words2UXBaseActivity. Any other host fails
        // with a ClassCastException when the activity is provided.
        return (Words2UXBaseActivity) view.getActivity();
    }

    @Provides
    @PerFragment
    final MysteryBoxPresenter provideMysteryBoxPresenter(GrantableMysteryBoxPresenterFactory grantablePresenterFactory,
                                                         MysteryBoxPresenterFactory mysteryBoxPresenterFactory,
                                                         DebugMysteryBoxPresenterFactory debugPresenterFactory,
                                                         BundleMysteryBoxCelebrationPresenterFactory celebrationPresenterFactory,
                                                         MysteryBoxView mysteryBoxView) {
        // The checks run in priority order: debug first, then celebration, then grantable, then
        // the default. Setting several flags means the earliest one wins.
        if (this.useDebugPresenter) {
            // All four factories are injected even though only one is used. Because of that,
            // building this presenter needs bindings for every one of them.
            return debugPresenterFactory.create(mysteryBoxView);
        } else if (this.useCelebrationPresenter) {
            return celebrationPresenterFactory.create(mysteryBoxView);
        } else if (this.useGrantablePresenter) {
            return grantablePresenterFactory.create(mysteryBoxView);
        } else {
            return mysteryBoxPresenterFactory.create(mysteryBoxView);
        }
    }
}
