/*
 * Dagger module built by hand with every option for one mystery box screen, which it exposes to
 * the fragment's graph. provideActivity casts the view's activity, and provideMysteryBoxPresenter
 * picks one of four presenter factories from the flags. Most options are package-visible fields
 * that other factories in this package read directly, as the confirmation button resource factory
 * does.
 */
package com.meldelix.wwf3.mysterybox.ui;

import com.meldelix.wwf3.base.fragmentmvp.PerFragment;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.wwf3.mysterybox.domain.MysteryBoxType;
import com.meldelix.wwf3.store.ui.BundleMysteryBoxCelebrationPresenterFactory;

import dagger.Module;
import dagger.Provides;

@Module
public class MysteryBoxModule {
    /**
     * Used only by provideActivity. The presenter method uses the MysteryBoxView passed in from
     * the graph instead of this field.
     */
    final MysteryBoxView mysteryBoxView;

    // presenter
    private final boolean useGrantablePresenter;

    final MysteryBoxType type;
    /**
     * Read directly by the confirmation button resource factory, which returns it as an Integer
     * with no check.
     */
    final int confirmationButtonTextOverrideResource;
    final boolean isDailyDrip;
    final boolean isDailyLoginBonus;
    final boolean isBridged;
    private final boolean useDebugPresenter;
    final boolean isBundleCelebration;

    /**
     * The bundle's package name; the only option that is not final, so it can be reassigned after
     * construction.
     */
    String packageIdentifier;

    final String titleOverride;
    final String subtitleOverride;
    final int subtitleCompositeDrawable;

    /**
     * Stores every option as given. Nothing checks that the flags agree with one another;
     * provideMysteryBoxPresenter resolves any overlap by priority.
     */
    public MysteryBoxModule(MysteryBoxView mysteryBoxView,
                            boolean useGrantablePresenter,
                            MysteryBoxType type,
                            int confirmationButtonTextOverrideResource,
                            boolean isDailyDrip,
                            boolean isDailyLoginBonus,
                            boolean isBridged,
                            boolean useDebugPresenter,
                            boolean isBundleCelebration,
                            String packageIdentifier,
                            String titleOverride,
                            String subtitleOverride,
                            int subtitleCompositeDrawable) {
        this.mysteryBoxView = mysteryBoxView;
        this.useGrantablePresenter = useGrantablePresenter;

        this.type = type;
        this.confirmationButtonTextOverrideResource = confirmationButtonTextOverrideResource;
        this.isDailyDrip = isDailyDrip;
        this.isDailyLoginBonus = isDailyLoginBonus;
        this.isBridged = isBridged;
        this.useDebugPresenter = useDebugPresenter;
        this.isBundleCelebration = isBundleCelebration;
        this.packageIdentifier = packageIdentifier;
        this.titleOverride = titleOverride;
        this.subtitleOverride = subtitleOverride;
        this.subtitleCompositeDrawable = subtitleCompositeDrawable;
    }

    /**
     * Casts without checking, so it throws ClassCastException if the view's activity is not a
     * Words2UXBaseActivity. Because the result is scoped per fragment, the cast runs once per
     * component.
     */
    @Provides
    @PerFragment
    final Words2UXBaseActivity provideActivity() {
        return (Words2UXBaseActivity) mysteryBoxView.getActivity();
    }

    /**
     * Dagger supplies all four presenter factories as arguments, even though only one is used for
     * a given module.
     */
    @Provides
    @PerFragment
    final MysteryBoxPresenter provideMysteryBoxPresenter(GrantableMysteryBoxPresenterFactory grantablePresenterFactory,
                                                         MysteryBoxPresenterFactory mysteryBoxPresenterFactory,
                                                         DebugMysteryBoxPresenterFactory debugPresenterFactory,
                                                         BundleMysteryBoxCelebrationPresenterFactory celebrationPresenterFactory,
                                                         MysteryBoxView mysteryBoxView) {
        // The flags are checked in fixed priority: debug, then bundle celebration, then grantable,
        // then the plain presenter. For example, useDebugPresenter and isBundleCelebration both
        // true give the debug presenter, and all three false give mysteryBoxPresenterFactory.
        if (this.useDebugPresenter) {
            return debugPresenterFactory.create(mysteryBoxView);
        } else if (this.isBundleCelebration) {
            return celebrationPresenterFactory.create(mysteryBoxView);
        } else if (this.useGrantablePresenter) {
            return grantablePresenterFactory.create(mysteryBoxView);
        } else {
            return mysteryBoxPresenterFactory.create(mysteryBoxView);
        }
    }
}
