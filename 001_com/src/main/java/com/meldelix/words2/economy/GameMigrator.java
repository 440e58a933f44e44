/*
 * Grants migration rewards based on items the current user already owns. migrate first checks the
 * economy inventory for "wwf_migration"; if its quantity is above zero it reports success and
 * stops. Otherwise it loads the current user's data asynchronously and scans the owned items for
 * three groups of keys, keeping the result in a GameMigrator$GameMigrationContext. It then rewards
 * one catalog item for each group found, tracking grandfathering for two of them. The listener set
 * through setMigrationListener hears false when loading the user data fails and true after a skip
 * or after the reward step.
 */
package com.meldelix.words2.economy;

import com.meldelix.sdk.economy.model.Catalog;
import com.meldelix.sdk.economy.model.Item;
import com.meldelix.words2.base.appmodel.AppModelCallback;
import com.meldelix.words2.base.appmodel.AppModelErrorCode;
import com.meldelix.words2.inventory.data.InventoryItemDatabaseEntity;
import com.meldelix.words2.userdata.data.UserData;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.analytics.domain.Words2ZTrackHelper;

import java.util.List;

public class GameMigrator {

    /**
     * Precomputed hashes give a cheap first check for each item key. The matching branch then
     * confirms with equals, because different strings can share a hash.
     */
    public static final int statsFeatureHash = "stats_feature".hashCode();
    public static final int wwfNoAdsHash = "wwf_no_ads".hashCode();
    public static final int noAdsAndroidHash = "no_ads_android".hashCode();
    public static final int wordStrengthUnlimitedHash = "word_strength_unlimited".hashCode();
    public static final int tileBagUnlimitedHash = "tile_bag_unlimited".hashCode();

    // We will store a Listener callback for when the migration is complete
    GameMigrator.GameMigrationListener migrationListener;

    private static final GameMigrator instance = new GameMigrator();

    private GameMigrator() {
    }

    public static GameMigrator getInstance() {
        return instance;
    }

    public void setMigrationListener(GameMigrator.GameMigrationListener listener) {
        this.migrationListener = listener;
    }

    public void migrate() {
        // Any positive quantity counts as already migrated; the user data is not loaded at all.
        boolean shouldSkip = Words2Application.getInstance().getEconomyManager().getHelper().getQuantityInInventory("wwf_migration") > 0;
        if (shouldSkip) {
            if (this.migrationListener != null) {
                this.migrationListener.onMigrationComplete(true);
            }
            return;
        }

        // Grab all inventory items
        Words2Application.getInstance().getUserCenter().getCurrentUserData(new AppModelCallback<UserData>() {
            @Override
            public void onError(AppModelErrorCode appModelErrorCode, String s) {
                // On error, report the migration as failed
                if (GameMigrator.this.migrationListener != null) {
                    GameMigrator.this.migrationListener.onMigrationComplete(false);
                }
            }

            @Override
            public void onComplete(UserData userData) {
                List<InventoryItemDatabaseEntity> items = userData.inventoryItems();
                int inventorySize = items.size();
                boolean hasPremiumPlayerPackage = false, hasStatsPackage = false, hasPaidSku = false;

                for (int i = 0; i < inventorySize; ++i) {
                    InventoryItemDatabaseEntity item = items.get(i);

                    // Only query against items you actually own
                    if (item.getQuantity() == 0) {
                        continue;
                    }

                    String itemKey = item.getKey();
                    int itemHash = itemKey.hashCode();

                    // Query Stats Hash
                    if (!hasStatsPackage && itemHash == statsFeatureHash) {
                        // If a different key happens to share this hash, equals returns false and
                        // the flag stays false, so a later real match can still set it.
                        hasStatsPackage = itemKey.equals("stats_feature");
                    }
                    // Query No Ads Hash
                    else if (!hasPaidSku && (itemHash == wwfNoAdsHash || itemHash == noAdsAndroidHash)) {
                        hasPaidSku = itemKey.equals("wwf_no_ads") || itemKey.equals("no_ads_android");
                    }
                    else if (!hasPremiumPlayerPackage && (itemHash == wordStrengthUnlimitedHash || itemHash == tileBagUnlimitedHash)) {
                        hasPremiumPlayerPackage = itemKey.equals("word_strength_unlimited") || itemKey.equals("tile_bag_unlimited");
                    }
                }
                // Create context object for all migratable objects found
                GameMigrator$GameMigrationContext context = new GameMigrator$GameMigrationContext(hasPremiumPlayerPackage, hasStatsPackage, hasPaidSku);

                // Reward incentives based on items queried above

                // Get instance of the catalogue, which we will query from to find the right item to reward
                Catalog storeCatalog = Words2Application.getInstance().getEconomyManager().getHelper().getCatalog();

                // Reward the Premium Player Pack reward
                if (context.hasPremiumPlayerPackage()) {
                    // When the catalog has no item for this code, no reward is given and no
                    // grandfathering is tracked, yet the migration is still reported as
                    // successful.
                    Item ups = storeCatalog.getItemByCode("migrations.ultimate_play_pack_migration");
                    if (ups != null) {
                        // One unit per group is rewarded, however many matching items the user
                        // owns.
                        Words2Application.getInstance().getEconomyManager().getHelper().rewardVirtual(ups, 1);

                        // Grandfathering: User Premium Player Pack
                        Words2ZTrackHelper.getInstance().ztAssociateGrandfathering("upp");
                    }
                }

                // Reward the Stats Purchase reward
                if (context.hasStatsPackage()) {
                    // Unlike the other two rewards, the stats reward records no grandfathering
                    // event.
                    Item statsReward = storeCatalog.getItemByCode("migrations.stats_migration");
                    if (statsReward != null) {
                        Words2Application.getInstance().getEconomyManager().getHelper().rewardVirtual(statsReward, 1);
                    }
                }

                // Reward the No Ads reward
                if (context.hasPaidSku()) {
                    Item noAdsReward = storeCatalog.getItemByCode("migrations.paid_sku_migration");
                    if (noAdsReward != null) {
                        Words2Application.getInstance().getEconomyManager().getHelper().rewardVirtual(noAdsReward, 1);

                        // Grandfathering: User No Ads through IAP
                        Words2ZTrackHelper.getInstance().ztAssociateGrandfathering("no_ads_iap");
                    }
                }

                // Migration is finished
                if (GameMigrator.this.migrationListener != null) {
                    // Reached after all three groups are checked, whether or not any reward was
                    // granted.
                    GameMigrator.this.migrationListener.onMigrationComplete(true);
                }
            }
        });
    }

    public interface GameMigrationListener {
        void onMigrationComplete(boolean success);
    }
}
