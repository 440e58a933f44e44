/*
 * Narrows the base manager's full package stream to the packages the store should show.
 * getStorePackages moves delivery onto the executor scheduler and filters each package through
 * shouldIncludePackage. That filter has side effects: it moves bundle packages to the PREMIUM tab
 * and BUNDLE subtab, and it records accepted offer packages in mOfferPackageIds. Offer packages
 * are decided only by the offers manager. Every other package needs a type listed in
 * enabledProductTypes.
 */
package com.meldelix.wwf3.economy.domain;

import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.words2.claimable.domain.ClaimableManager;
import com.meldelix.words2.common.schedulers.W2Schedulers;
import com.meldelix.words2.dependency.domain.DependencyManager;
import com.meldelix.wwf3.dependency.ui.DependencyProtocol;
import com.meldelix.words2.economy.EconomyUtils;
import com.meldelix.words2.economy.data.EconomyRepository;
import com.meldelix.words2.economy.domain.EconomyEOSConfig;
import com.meldelix.words2.economy.domain.EconomyGooglePlayManager;
import com.meldelix.words2.economy.domain.EconomyManager;
import com.meldelix.words2.economy.domain.StoreSubtab;
import com.meldelix.words2.economy.domain.StoreTabEnum;
import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.inventory.data.InventoryItemType;
import com.meldelix.words2.inventory.domain.InventoryManager;
import com.meldelix.words2.store.domain.BundleManager;
import com.meldelix.words2.user.domain.Words2UserCenter;
import com.meldelix.words2.userpreferences.data.Words2UserPreferences;
import com.meldelix.wwf3.customtile.data.CustomTileRepository;
import com.meldelix.wwf3.store.ui.offers.W3OffersManager;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import rx.Observable;

@Singleton
public class W3EconomyManager extends EconomyManager {

    private final W3OffersManager mOffersManager;
    /* The identifiers of the offer packages currently shown as offers. */
    private final List<String> mOfferPackageIds = new ArrayList<>();

    @Inject
    public W3EconomyManager(final EconomyRepository economyRepository,
                            final EconomyEOSConfig economyEOSConfig,
                            final InventoryManager inventoryManager,
                            final BundleManager bundleManager,
                            final Words2UserPreferences preferences,
                            final EconomyGooglePlayManager googlePlayManager,
                            final Words2UserCenter userCenter,
                            final EventBus eventBus,
                            final ExceptionLogger exceptionLogger,
                            final DependencyManager dependencyManager,
                            final DependencyProtocol dependencyProtocol,
                            final ClaimableManager claimableManager,
                            final CustomTileRepository customTileRepository,
                            final W3OffersManager offersManager)
    {
        super(economyRepository, economyEOSConfig, inventoryManager, bundleManager, preferences, googlePlayManager,
              userCenter, eventBus, exceptionLogger, dependencyManager, dependencyProtocol, claimableManager,
              customTileRepository);
        mOffersManager = offersManager;
    }

    /**
     * Only return Observable of Package if it's a package that can be shown in
     * the store.
     */
    @Override
    public Observable<com.meldelix.words2.economy.domain.Package> getStorePackages()
    {
        // observeOn comes before filter, so shouldIncludePackage runs on the executor scheduler
        // and not on the thread that emits the packages. That includes its offers-manager call and
        // its list updates.
        return getAllPackages()
                .observeOn(W2Schedulers.executorScheduler())
                .filter(p -> shouldIncludePackage(p));
    }

    /**
     * Check if the package should be included in the store packages
     * @return true if the package should be included
     */
    private Boolean shouldIncludePackage(com.meldelix.words2.economy.domain.Package p)
    {
        // In-app purchase packages pass only after validation. Packages that are not IAP skip this
        // check.
        if(p.isIAP() && !p.validated()) {
            return false;
        }

        if (!bundleManager.shouldShowPackage(p)) {
            return false;
        }

        // The tab and subtab are set on the package object itself, before the later checks. A
        // bundle therefore keeps PREMIUM/BUNDLE even if an offers or type check below filters it
        // out.
        if (EconomyUtils.isBundlePackage(p)) {
            p.setSubtab(StoreSubtab.BUNDLE);
            p.setTab(StoreTabEnum.PREMIUM);
        }

        // Offer packages return here with the offers manager's answer and never reach the
        // enabledProductTypes check.
        if (EconomyUtils.isOffersPackage(
                p.packageIdentifier())) {
            final boolean showAsOffer = mOffersManager.processAndCheckIfShouldShowPackageAsOffer(p);
            if (showAsOffer
                    && !mOfferPackageIds.contains(p.packageIdentifier())) {
                mOfferPackageIds.add(
                        p.packageIdentifier());
            }
            // The offers manager is called once, so the recorded and returned decisions agree.
            return showAsOffer;
        }

        // Remaining packages are included only when getType(p) is the same as one of
        // enabledProductTypes. If that collection is empty, every remaining package is dropped.
        for (InventoryItemType vwfpi : enabledProductTypes) {
            if (vwfpi == getType(p)) {
                return true;
            }
        }

        return false;
    }
}
