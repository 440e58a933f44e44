/*
 * Dagger module made in the fragment's onCreateView from the host activity's intent values. It
 * provides the host activity and the presenter, both scoped @PerFragment. The presenter choice
 * depends on two flags: either daily flag selects the grantable presenter factory, and otherwise
 * the plain one is used. The package-private fields are read directly by this package's factory
 * classes.
 */
package com.meldelix.wwf3.mysterybox.ui;

import com.meldelix.wwf3.base.fragmentmvp.PerFragment;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.wwf3.mysterybox.domain.MysteryBoxType;

import dagger.Provides;

@dagger.Module
public class OpenMysteryBoxModule
{
    OpenMysteryBoxFragment fragment;
    long claimableId;
    String packageId;
    MysteryBoxType mysteryBoxType;
    String taxonomyClass;
    String taxonomyGenus;
    String titleOverride;
    String subtitleOverride;
    /**
     * These flags are private because only providePresenter reads them.
     */
    private boolean isDailyDrip;
    private boolean isDailyLoginBonus;
    private boolean isBridged;

    public OpenMysteryBoxModule(OpenMysteryBoxFragment fragment, long claimableId, String packageId, MysteryBoxType mysteryBoxType,
            String taxonomyClass, String taxonomyGenus, String titleOverride, String subtitleOverride, boolean isDailyDrip,
                           boolean isDailyLoginBonus, boolean isBridged)
    {
        this.fragment = fragment;
        this.claimableId = claimableId;
        this.packageId = packageId;
        this.mysteryBoxType = mysteryBoxType;
        this.taxonomyClass = taxonomyClass;
        this.taxonomyGenus = taxonomyGenus;
        this.titleOverride = titleOverride;
        this.subtitleOverride = subtitleOverride;
        this.isDailyDrip = isDailyDrip;
        this.isDailyLoginBonus = isDailyLoginBonus;
        this.isBridged = isBridged;
    }

    /**
     * Casting fails with ClassCastException if the host activity is not a Words2UXBaseActivity. A
     * null activity passes the cast and is then rejected by the provide-activity factory.
     */
    @Provides @PerFragment final Words2UXBaseActivity provideActivity()
    {
        return (Words2UXBaseActivity) fragment.getActivity();
    }

    @Provides @PerFragment final OpenMysteryBoxPresenter providePresenter(
            OpenMysteryBoxPresenterFactory openMysteryBoxPresenterFactory,
            OpenGrantableMysteryBoxPresenterFactory openGrantableMysteryBoxPresenterFactory,
            OpenMysteryBoxFragment fragment)
    {
        // Example: isDailyDrip false and isDailyLoginBonus true creates the grantable presenter
        // with (fragment, false, true, isBridged). Both flags false uses the plain factory, which
        // takes only the fragment.
        if (this.isDailyDrip || this.isDailyLoginBonus) {
            return openGrantableMysteryBoxPresenterFactory.create(fragment, this.isDailyDrip, this.isDailyLoginBonus, this.isBridged);
        }
        return openMysteryBoxPresenterFactory.create(fragment);
    }
}
