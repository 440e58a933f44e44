/*
 * Decides which store packages count as live offers and which one, if any, fills the feature
 * carousel. It combines the remote offers config, the stored bucket, purchase and seen history,
 * and the user's inventory. initialize() reconciles the stored bucket id with the config's, then
 * loads the carousel candidates through a named-packages use case. Each candidate goes through
 * processAndCheckIfShouldShowPackageAsOffer, which checks language, the enabled flag, version,
 * store order, config membership, ownership and dates in turn. Tileset models and
 * completed-tileset data arrive asynchronously into fields that those checks read, and event-bus
 * handlers re-run initialize on a store refresh.
 */
package com.meldelix.wwf3.store.ui.offers;

import android.text.TextUtils;

import com.meldelix.wwf3.Words2Application;
import com.meldelix.wwf3.base.eventbus.Event;
import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.words2.common.schedulers.W2Schedulers;
import com.meldelix.words2.common.utils.DateUtils;
import com.meldelix.words2.config.domain.Words2Config;
import com.meldelix.words2.customtile.data.CustomTilesetDatabaseModel;
import com.meldelix.words2.customtile.data.CustomTilesetUserDataDatabaseModel;
import com.meldelix.words2.economy.EconomyUtils;
import com.meldelix.words2.economy.data.EconomyRepository;
import com.meldelix.words2.economy.domain.Package;
import com.meldelix.words2.economy.domain.Product;
import com.meldelix.words2.game.data.GameLanguage;
import com.meldelix.words2.inventory.data.InventoryItemType;
import com.meldelix.words2.localization.domain.LocalizationManager;
import com.meldelix.words2.localization.domain.Localize;
import com.meldelix.wwf3.servertime.domain.ServerTimeProvider;
import com.meldelix.words2.store.domain.OffersConfigData;
import com.meldelix.words2.store.domain.OffersEOSConfig;
import com.meldelix.wwf3.W3ComponentProvider;
import com.meldelix.wwf3.customtile.data.CustomTileRepository;
import com.meldelix.wwf3.customtile.domain.CustomTileManager;
import com.meldelix.wwf3.economy.domain.W3EconomyManager;
import com.meldelix.wwf3.store.data.OffersRepository;
import com.meldelix.wwf3.store.domain.GetCustomTilesDescriptionNameDataUseCase;

import dagger.Lazy;

import java.util.Arrays;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.inject.Inject;
import javax.inject.Singleton;

import rx.Subscriber;
import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * One shared instance holds the carousel choice, so the fields below are written from subscriber
 * callbacks and read later through the plain getters.
 */
@Singleton
public class W3OffersManager implements EventBus.IEventHandler
{
    /**
     * Source of the enabled flag, bucket id, store order, carousel order and offers config data;
     * each is read again at the point of use rather than copied.
     */
    OffersEOSConfig offersEosConfig;

    private Lazy<CustomTileManager> customTileManager;

    private ServerTimeProvider serverTimeProvider;

    /**
     * Becomes true only when a package from the carousel order passes every offer check and has a
     * header, subtitle and title configured; each carousel evaluation first resets it to false.
     */
    boolean showInFeatureCarousel;
    /**
     * The first package in carousel order that qualifies; null when none does, and cleared again
     * after BUNDLE_BOUGHT.
     */
    String carouselPackageIdentifier;

    private EventBus eventBus;
    private OffersRepository offersRepository;
    private EconomyRepository economyRepository;
    /**
     * Overwritten on every getOffersConfigData() call, including the calls made inside
     * findPackageData, so it always holds the config as of the latest lookup.
     */
    private OffersConfigData offersConfigData;
    private CompositeSubscription subscriptions;

    /**
     * Stays null until the description-name use case emits; keyed by inventory item or product
     * identifier.
     */
    private Map<String, CustomTilesetDatabaseModel> customTilesetModels;
    /**
     * Completed tilesets keyed by product identifier, replaced as a whole on each emission and
     * null before the first one; a key present here means the tileset offer is hidden.
     */
    private Map<String, CustomTilesetUserDataDatabaseModel> userTilesetData;
    /**
     * The Lazy wrappers put off creating the economy and custom-tile managers until the ownership
     * check first needs them.
     */
    private Lazy<W3EconomyManager> economyManager;

    @Inject
    public W3OffersManager(EventBus eventBus, OffersEOSConfig offersEosConfig,
                           OffersRepository offersRepository, EconomyRepository economyRepository,
                           GetCustomTilesDescriptionNameDataUseCase customTilesDescriptionNameUseCase,
                           Lazy<CustomTileManager> customTileManager, ServerTimeProvider serverTimeProvider,
                           Lazy<W3EconomyManager> economyManager, CustomTileRepository customTileRepository)
    {
        this.eventBus = eventBus;
        this.offersEosConfig = offersEosConfig;
        this.economyRepository = economyRepository;
        this.offersRepository = offersRepository;
        this.customTilesDescriptionNameUseCase = customTilesDescriptionNameUseCase;
        this.customTileManager = customTileManager;
        this.serverTimeProvider = serverTimeProvider;
        this.economyManager = economyManager;

        // Keeps userTilesetData current off the calling thread; the subscription goes into the
        // composite so logout can cancel it.
        addSubscription(customTileRepository.getCompletedTilesets().subscribeOn(W2Schedulers.executorScheduler()).subscribe(userDataList -> setUserTilesetData(userDataList)));

        // Only fills the offersConfigData cache; the return value is not needed here.
        getOffersConfigData();
    }

    private void setUserTilesetData(Map<String, CustomTilesetUserDataDatabaseModel> userDataList) {
        userTilesetData = userDataList;
    }

    /**
     * Must run before the carousel getters mean anything; it runs again on every REFRESH_STORE
     * event.
     */
    public void initialize()
    {
        // START: STORE ORDER CHECK
        String previousVersionStoreOrder = offersRepository.getBucketId();
        String newVersionStoreOrder = offersEosConfig.getBucketId();

        // If the bucket id has changed
        if ((!TextUtils.isEmpty(previousVersionStoreOrder)) &&
            (!TextUtils.isEmpty(newVersionStoreOrder)) &&
            (!newVersionStoreOrder.equals(previousVersionStoreOrder)))
        {
            // Runs only when both ids are non-empty and differ. Example: stored "A" and config "B"
            // clear the history, store "B" and mark every valid offers package unseen. Stored "A"
            // with an empty config id changes nothing.
            offersRepository.clearAllPastPurchaseHistory();
            offersRepository.clearPastVersioningHistory();
            offersRepository.setBucketId(newVersionStoreOrder);

            //marks all valid offers packages as "isUnseen" again.
            for (String offersPackageId : Words2Config.getOffersValidPackages())
            {
                economyRepository.setStorePackageUnseen(offersPackageId);
            }
        }

        if (TextUtils.isEmpty(previousVersionStoreOrder))
        {
            // On first run nothing is cleared and the config's id is simply recorded, even if it
            // is empty.
            offersRepository.setBucketId(newVersionStoreOrder);
        }
        // END: STORE ORDER CHECK

        if(!offersEosConfig.isEnabled()){
            // carouselPackageIdentifier is left as it was in this branch.
            showInFeatureCarousel = false;
        }
        else {
            final String[] featureCarouselOrder = offersEosConfig.getFeatureCarouselOrder();

            // Results arrive only through onNext; errors are ignored, so the carousel state from
            // the previous run stays in place.
            W3ComponentProvider.get().provideGetNamedPackagesUseCase().execute(Arrays.asList(featureCarouselOrder), new Subscriber<List<Package>>() {
                @Override
                public void onCompleted() {
                }

                @Override
                public void onError(Throwable e) {

                }

                @Override
                public void onNext(List<Package> packages) {
                    // Reset first so that a package chosen on an earlier run cannot survive a run
                    // in which nothing qualifies.
                    showInFeatureCarousel = false;
                    carouselPackageIdentifier = null;
                    Set<String> sanitizedValidPackages = new HashSet<>();
                    for (Package aPackage : packages) {
                        // This call can also mark packages unseen and update their last-seen
                        // version as a side effect.
                        if (processAndCheckIfShouldShowPackageAsOffer(aPackage)) {
                            sanitizedValidPackages.add(aPackage.packageIdentifier());
                        }
                    }

                    // Walks the config order, not the order of the returned list, so the first
                    // qualifying id in config order wins because of the break.
                    String[] carouselOrder = offersEosConfig.getFeatureCarouselOrder();
                    for (String orderElement : carouselOrder) {
                        if (sanitizedValidPackages.contains(orderElement)) {
                            OffersConfigData.PackageData packageData = findPackageData(orderElement);

                            //null safety
                            if (packageData != null) {
                                // Reads only the English localized data; packages only get this
                                // far when the device UI is English.
                                OffersConfigData.PackageData.PackageConfig.LocalizedPackageDataEN.ConfigFeatureCarousel configFeatureCarousel = packageData.packageConfig().localizedPackageDataEN()
                                                                                                                                                        .configFeatureCarousel();
                                if (configFeatureCarousel != null
                                        && !TextUtils.isEmpty(configFeatureCarousel.header()) && !TextUtils.isEmpty(configFeatureCarousel.subtitle()) && !TextUtils.isEmpty(configFeatureCarousel.title())) {
                                    carouselPackageIdentifier = orderElement;
                                    showInFeatureCarousel = true;
                                    break;
                                }
                            }
                        }
                    }
                }
            });
        }
        // Until this emits, customTilesetModels is null. getTileDescription() dereferences it, and
        // the tileset check treats it as having no model.
        customTilesDescriptionNameUseCase.execute(null, new Subscriber<Map<String, CustomTilesetDatabaseModel>>()
        {
            @Override
            public void onCompleted()
            {

            }

            @Override
            public void onError(Throwable e)
            {

            }

            @Override
            public void onNext(Map<String, CustomTilesetDatabaseModel> customTilesetDatabaseModelMap)
            {
                customTilesetModels = customTilesetDatabaseModelMap;
            }
        });
    }

    public String getTileDescription(String inventoryItemKey)
    {
        String tileDescription = "";
        CustomTilesetDatabaseModel model =
                customTilesetModels.get(inventoryItemKey);
        if(model != null)
        {
            tileDescription = model.getDisplayName();
        }
        return tileDescription;
    }

    public void setLastBoughtVersionOnPackage(String packageIdentifier)
    {
        offersRepository.setLastVersionNumberBought(packageIdentifier, getVersionForPackage(packageIdentifier));
    }

    /**
     * Determines if the package should be shown as an offer
     * 1) Is the configured version newer than the last one bought?
     * 2) Is the package on the current display order in the config?
     * 3) Is the package on the Config?
     * 4) Does the package contain items the user already has?
     * 5) Is this package still valid according to time?
     */
    public boolean processAndCheckIfShouldShowPackageAsOffer(Package packageItem)
    {
        // check 0 This is an offers package
        if (!EconomyUtils.isOffersPackage(packageItem.packageIdentifier())) {
            // The checks run in order and the first failure returns false. Persistent state
            // changes only in the final seen-version step, which is reached when every check
            // passes.
            return false;
        }

        // check 1 - is english language
        if (!LocalizationManager.getDeviceUIGameLanguageCode().equals(GameLanguage.ENGLISH.toLanguageCode()))
        {
            return false;
        }

        // check 2 EOS control flag value
        if (!offersEosConfig.isEnabled())
        {
            return false;
        }

        // check 2 the configured version is newer than the last one bought
        //falls back to valid when the config data or the package can't be found
        boolean valid = true;
        // The config version must be strictly greater than the stored one. Example: config 2 and
        // stored 2 hide the package; config 3 shows it. A package missing from the config keeps
        // valid true here and is rejected by isPartOfConfig later.
        int oldStoredVersionNumber = offersRepository.getLastVersionNumberBought(packageItem.packageIdentifier());;

        if(getOffersConfigData() != null){
            List<OffersConfigData.PackageData> offerPackageList2 = offersConfigData.packagesData();
            if (offerPackageList2 != null) {
                for (OffersConfigData.PackageData packageData : offerPackageList2)
                {
                    if (packageData.packageIdentifier().equals(packageItem.packageIdentifier()))
                    {
                        valid = packageData.version() > oldStoredVersionNumber;
                        break;
                    }
                }
            }
        }

        if(!valid){
            return false;
        }

        // check 3 if the package is on the current display order
        valid = false;
        // The package's index in the store order becomes its subtab. Example: with order [x, y,
        // z], package y gets subtab 1. The package is changed even if a later check rejects it.
        String[] currentPackageOrder = offersEosConfig.getStoreOrder();
        if (currentPackageOrder != null)
        {
            for (int i=0; i< currentPackageOrder.length; i++)
            {
                if (packageItem.packageIdentifier().equals(currentPackageOrder[i]))
                {
                    packageItem.setSubtab(i);
                    valid = true;
                    break;
                }
            }
        }

        if(!valid){
            return false;
        }

        // check 3 if the package is on the list in configuration
        if (!isPartOfConfig(packageItem.packageIdentifier()))
        {
            return false;
        }

        // check 4 if the user already has any of the items
        valid = true;
        // Counts the tileset products that pass every tileset check; the limit after the loop uses
        // this count.
        int countOfOwnedItem = 0;
        for (Product product : packageItem.products()) {
            // A tileset with a positive quantity is rejected when custom tiles are off, the user
            // has already completed it, no model is known, or the quantity is below the model's
            // collectionTarget. Example: target 10 with quantity 5 is rejected; quantity 10 is
            // counted.
            if (InventoryItemType.TILESET.getKey().matches(product.productType()) && product.quantity() > 0) {
                if(!customTileManager.get().isCustomTilesEnabled()){
                    valid = false;
                    break;
                }
                if (userTilesetData != null && userTilesetData.containsKey(product.productIdentifier())) {
                    valid = false;
                    break;
                }
                // A null model map, before the use case emits, is treated the same as a missing
                // model and rejects the package.
                CustomTilesetDatabaseModel model = customTilesetModels != null ? customTilesetModels.get(product.productIdentifier()) : null;
                if(model == null || (product.quantity() > 0 && product.quantity() < model.collectionTarget())){
                    valid = false;
                    break;
                }
                countOfOwnedItem++;
            } else if (product.quantity() > 0) {
                //a temporary no-ads product is only shown when the user doesn't have it and it is enabled
                boolean areAdsBeingRemovedForProduct =
                        product.productIdentifier().equals(InventoryItemType.NO_ADS_TEMP.getKey());
                // The temporary no-ads product is rejected if the user already holds it or the
                // product is disabled.
                if(areAdsBeingRemovedForProduct && (economyManager.get().hasItem(InventoryItemType.NO_ADS_TEMP) || !economyManager.get().isProductEnabled(product.productIdentifier()))){
                    valid = false;
                    break;
                }

                // Every other product with a positive quantity must be enabled; products with zero
                // quantity skip both branches.
                if (!economyManager.get().isProductEnabled(product.productIdentifier())) { //check if the product is enabled
                    valid = false;
                    break;
                }
            }
        }

        if(valid){
            //package shouldn't have more than 1 tileset
            valid = countOfOwnedItem <= 1;
        }

        if(!valid){
            return false;
        }

        // check 6 if the package is valid
        valid = isPackageValidAccordingToTime(packageItem.packageIdentifier());

        if(!valid){
            return false;
        }

        // Refreshes the cache so the seen-version step uses the current config.
        getOffersConfigData();

        if(offersConfigData != null){
            List<OffersConfigData.PackageData> offerPackageList = offersConfigData.packagesData();
            if (offerPackageList != null) {
                for (OffersConfigData.PackageData packageData : offerPackageList)
                {
                    if (packageData.packageIdentifier().equals(packageItem.packageIdentifier()))
                    {
                        // When the stored last-seen version differs from the config version, the
                        // package is marked unseen and that version is recorded. Example: seen 1
                        // and config 2 raise the unseen flag once and store 2; later calls change
                        // nothing until the config moves on.
                        if(offersRepository.getLastVersionSeen(packageItem.packageIdentifier()) != packageData.version()){
                            economyRepository.setStorePackageUnseen(packageItem.packageIdentifier());
                            offersRepository.setLastVersionSeen(packageItem.packageIdentifier(), packageData.version());
                        }
                    }
                }
            }
        }

        return true;
    }

    /**
     * Synchronized lazy creation; after logout nulls the composite, the next add creates a new
     * one.
     */
    private synchronized void addSubscription(Subscription subscription)
    {
        if (subscriptions == null)
        {
            subscriptions = new CompositeSubscription();
        }

        subscriptions.add(subscription);
    }

    /**
     * Without this call onEventDispatched never fires; logout removes the same four registrations.
     */
    public void registerEvents()
    {
        eventBus.registerEvent(Event.Type.APP_FOREGROUNDED, this);
        eventBus.registerEvent(Event.Type.BUNDLE_BOUGHT, this);
        eventBus.registerEvent(Event.Type.REFRESH_STORE, this);
        eventBus.registerEvent(Event.Type.APP_BACKGROUNDED, this);
    }

    public String getCarouselPackageIdentifier() {
        return carouselPackageIdentifier;
    }

    public boolean shouldShowInFeatureCarousel() {
        return showInFeatureCarousel;
    }

    public OffersConfigData getOffersConfigData() {
        offersConfigData = offersEosConfig.getOffersConfigData();
        return offersConfigData;
    }

    // returns if the package is defined in the offers configuration
    public boolean isPartOfConfig(String productIdentifier)
    {
        // findPackageData already matches on identifier, so a non-null result means the package is
        // in the config.
        OffersConfigData.PackageData packageData = this.findPackageData(productIdentifier);

        return packageData != null && packageData.packageIdentifier().equals(productIdentifier);
    }

    public int getVersionForPackage(String productIdentifier) {
        OffersConfigData.PackageData packageData = this.findPackageData(productIdentifier);

        if (packageData != null) {
            return packageData.version();
        }

        // Packages missing from the config report version 0, and that value is what
        // setLastBoughtVersionOnPackage stores for them.
        return 0;
    }

    public String fetchRemainingTimeForPackage(String productIdentifier){
        OffersConfigData.PackageData packageData = findPackageData(productIdentifier);

        // Returns "" when the package is missing, has no end date, or its end has passed. Example:
        // an end 36 hours ahead gives a delta of 129,600,000 ms, formatted as days and hours.
        if(packageData != null && !TextUtils.isEmpty(packageData.endDate())){
            long endDate = DateUtils.dateFromISO8601(packageData.endDate()).getTime();
            long delta = endDate - serverTimeProvider.getClientServerAdjustedTime();
            if(delta > 0){
               return Localize.createLocalizedAbbreviatedTimeWithDaysAndHours(Words2Application.getInstance().getApplicationContext(), delta);
            }
        }

        return "";
    }

    /**
     * A package missing from the config is never valid. All comparisons are strict, so the exact
     * start or end instant counts as outside the window.
     */
    public boolean isPackageValidAccordingToTime(String productId)
    {
        boolean result = false;

        OffersConfigData.PackageData packageData = this.findPackageData(productId);

        if (packageData == null)
        {
            result = false;
        }
        else
        {
            Date startDate;
            Date endDate;

            if (TextUtils.isEmpty(packageData.endDate()) && TextUtils.isEmpty(packageData.startDate()))
            {
                //both dates are empty, there is no time limitation
                result = true;
            }
            else if (TextUtils.isEmpty(packageData.endDate()) && !TextUtils.isEmpty(packageData.startDate()))
            {
                //only startDate defined, valid once it has passed
                startDate = DateUtils.dateFromISO8601(packageData.startDate());
                if (((serverTimeProvider.getClientServerAdjustedTime() - startDate.getTime()) > 0))
                {
                    result = true;
                }
            }
            else if (TextUtils.isEmpty(packageData.startDate()) && !TextUtils.isEmpty(packageData.endDate()))
            {
                //only endDate defined, valid until it has passed
                endDate = DateUtils.dateFromISO8601(packageData.endDate());
                if (((endDate.getTime() - serverTimeProvider.getClientServerAdjustedTime()) > 0))
                {
                    result = true;
                }
            }
            else
            {
                //startDate & endDate defined
                startDate = DateUtils.dateFromISO8601(packageData.startDate());
                long startDateTime = startDate.getTime();
                long now = serverTimeProvider.getClientServerAdjustedTime();

                endDate = DateUtils.dateFromISO8601(packageData.endDate());
                long endDateTime = endDate.getTime();
                //a start after the end is treated as a misconfiguration
                result = startDateTime < endDateTime && now - startDateTime > 0 && endDateTime - now > 0;
            }
        }

        return result;
    }

    public String fetchTitle(String productIdentifier)
    {
        OffersConfigData.PackageData packageData = this.findPackageData(productIdentifier);

        if (packageData != null)
        {
            // Any null along the English store config chain ends up as an empty title.
            try{
                return packageData.packageConfig().localizedPackageDataEN().configStore().header();
            }catch(NullPointerException e){
                return "";
            }
        }

        return "";
    }

    /**
     * Cancels every held subscription, drops the composite, clears the stored offers data and
     * removes all four event registrations.
     */
    public void logout()
    {
        if (subscriptions != null)
        {
            subscriptions.unsubscribe();
        }

        subscriptions = null;
        offersRepository.logout();
        eventBus.deregisterEvent(Event.Type.BUNDLE_BOUGHT, this);
        eventBus.deregisterEvent(Event.Type.REFRESH_STORE, this);
        eventBus.deregisterEvent(Event.Type.APP_FOREGROUNDED, this);
        eventBus.deregisterEvent(Event.Type.APP_BACKGROUNDED, this);
    }

    @Override
    public void onEventDispatched(Event event)
    {
        switch (event.getEventType())
        {
            case REFRESH_STORE:
                initialize();
                break;
            case BUNDLE_BOUGHT:
                // Clearing only the identifier leaves showInFeatureCarousel unchanged until the
                // next initialize.
                carouselPackageIdentifier = null;
                break;
            case APP_BACKGROUNDED:
                shouldShowInFeatureCarousel();
                break;
        }
    }


    /**
     * Linear search that returns the first entry with a matching identifier, or null when the
     * config or its package list is missing.
     */
    private OffersConfigData.PackageData findPackageData(String packageIdentifier) {
        getOffersConfigData();

        if (offersConfigData != null) {
            List<OffersConfigData.PackageData> packagesData = offersConfigData.packagesData();

            if (packagesData != null) {
                for (OffersConfigData.PackageData packageData : packagesData) {
                    if (packageData.packageIdentifier().equals(packageIdentifier)) {
                        return packageData;
                    }
                }
            }
        }

        return null;
    }

    /**
     * Set in the constructor and run in initialize to fill customTilesetModels.
     */
    private GetCustomTilesDescriptionNameDataUseCase customTilesDescriptionNameUseCase;
}
