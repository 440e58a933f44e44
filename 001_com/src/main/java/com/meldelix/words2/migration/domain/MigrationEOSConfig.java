/*
 * Reads the migration settings from two remote optimizations through EOSManager and keeps them as
 * plain fields for MigrationManager and the install-dialog UI. The constructor sets a few
 * defaults, stores its dependencies and then calls initialize. initialize fetches each
 * optimization once and copies its variables into fields, passing a fallback value for each one. A
 * JSON banner-art variable is turned into a full image URL. clearData resets the copied values
 * without fetching again, and createInstallNewSkuDialogData packages the stored URL, package name
 * and dialog flag for the install dialog.
 */
package com.meldelix.words2.migration.domain;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.meldelix.wwf3.Words2Application;
import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.words2.common.utils.UIUtils;
import com.meldelix.wwf3.eos.EOSConfig;
import com.meldelix.words2.eos.domain.EOSManager;
import com.meldelix.words2.eos.domain.Optimization;
import com.meldelix.words2.migration.ui.GooglePlayStoreAppSkuNavigatorData;
import com.meldelix.words2.migration.ui.InstallNewSkuDialogData;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.json.JSONException;
import org.json.JSONObject;

@Singleton
public class MigrationEOSConfig extends EOSConfig {
    
    /**
     * Store link for the install dialog, read from the "url" variable of the install optimization
     * and passed only into the navigator data built in createInstallNewSkuDialogData.
     */
    private String installNewSkuUrl;
    /**
     * Kept so MigrationManager can check it for null before it relies on the enabled flag read
     * from it.
     */
    private Optimization newSkuMigrationOptimization;
    private boolean newSkuMigrationDialogEnabled;
    private int newSkuMaxViews;
    private int newSkuMaxViewsPerDay;
    private Optimization installNewSkuOptimization;
    private boolean installNewSkuMigrationDialogEnabled;
    private boolean checkFrequencyOnColdLaunch;
    private boolean checkFrequencyOnWarmLaunch;
    /**
     * Full banner image URL built from the banner_art JSON. It stays unset when that variable is
     * empty, is not a JSON object or lacks either part.
     */
    private String installNewSkuBannerArtFullUrl;
    private String installNewSkuCopy;
    private String installNewSkuCta;
    private boolean autoCloseDialog;
    /**
     * Package name of the new SKU, read from the new-SKU optimization. The install dialog also
     * uses it, so both dialogs point at the same package.
     */
    private String newSkuPackageName;
    private boolean backButtonDisabled;
    private boolean geoTargeted;
    private boolean showNewInstallDialog;
    
    /**
     * Held in a field because initialize reads from it and can run again after construction.
     */
    private EOSManager eosManager;
    private Words2Application application;
    
    @Inject
    MigrationEOSConfig(@NonNull final EOSManager eosManager, @NonNull final EventBus bus,
                       @NonNull final Words2Application application) {
        super(bus);
        // These defaults hold only until initialize runs at the end of the constructor. They equal
        // the fallbacks that initialize and clearData use.
        this.backButtonDisabled = false;
        this.autoCloseDialog = true;
        this.geoTargeted = false;
        this.showNewInstallDialog = false;
        this.eosManager = eosManager;
        this.application = application;
        // initialize reads eosManager and application, so both must be assigned before this call.
        initialize();
    }

    @Override
    public void initialize() {
        // Base setup runs first, before any optimization is read.
        super.initialize();

        // The third argument of each getOptimizationVariable call is the fallback for that
        // variable. For example, max_views uses 5 and max_views_per_day uses 1.
        newSkuMigrationOptimization = eosManager.getOptimization("wwf2_migration_new_sku_dialog");
        newSkuMigrationDialogEnabled = EOSManager.getOptimizationVariable(newSkuMigrationOptimization, "is_enabled", false);
        newSkuPackageName = EOSManager.getOptimizationVariable(newSkuMigrationOptimization, "package_name", null);
        newSkuMaxViews = EOSManager.getOptimizationVariable(newSkuMigrationOptimization, "max_views", 5);
        newSkuMaxViewsPerDay = EOSManager.getOptimizationVariable(newSkuMigrationOptimization, "max_views_per_day", 1);

        installNewSkuOptimization = eosManager.getOptimization("wwf3_migration");
        installNewSkuMigrationDialogEnabled = EOSManager.getOptimizationVariable(installNewSkuOptimization, "is_enabled", false);
        checkFrequencyOnColdLaunch = EOSManager.getOptimizationVariable(installNewSkuOptimization, "check_frequency_on_cold_launch", false);
        checkFrequencyOnWarmLaunch = EOSManager.getOptimizationVariable(installNewSkuOptimization,  "check_frequency_on_warm_launch", false);
        installNewSkuUrl = EOSManager.getOptimizationVariable(installNewSkuOptimization,  "url", null);
        backButtonDisabled = EOSManager.getOptimizationVariable(installNewSkuOptimization,  "disable_back_button", false);
        autoCloseDialog = EOSManager.getOptimizationVariable(installNewSkuOptimization,  "auto_close_dialog", true);
        geoTargeted = EOSManager.getOptimizationVariable(installNewSkuOptimization,  "geo_targeted", false);
        showNewInstallDialog = EOSManager.getOptimizationVariable(installNewSkuOptimization,  "show_new_dialog", false);
        installNewSkuCopy = EOSManager.getOptimizationVariable(installNewSkuOptimization,  "copy", null);
        installNewSkuCta = EOSManager.getOptimizationVariable(installNewSkuOptimization,  "cta", null);

        // banner_art is expected to hold a JSON object string with base_image_url and image_name
        // keys.
        String bannerArtJson = EOSManager.getOptimizationVariable(installNewSkuOptimization,  "banner_art", null);
        // The "{" prefix test skips empty or plain-text values without trying to parse them.
        if (!TextUtils.isEmpty(bannerArtJson) && bannerArtJson.startsWith("{")) {
           try {
                JSONObject jsonObject = new JSONObject(bannerArtJson);
                // getString throws JSONException when a key is missing, which sends control to the
                // catch below.
                String baseUrl = jsonObject.getString("base_image_url");
                String imageName = jsonObject.getString("image_name");
                // Both parts must be non-empty, so {"base_image_url":"x","image_name":""} builds
                // no URL.
                if (!TextUtils.isEmpty(imageName) && !TextUtils.isEmpty(baseUrl)) {
                    // Combines the base URL and image name through UIUtils, using the application
                    // as context.
                    installNewSkuBannerArtFullUrl = UIUtils.getVariableDensityImageUrl(application, baseUrl, imageName);
                }
                
           } catch (JSONException e) {
               // malformed banner art leaves the banner url unset
           }
        }
    }

    /**
     * MigrationManager treats a null here as not eligible for the new-SKU dialog.
     */
    @Nullable
    public Optimization getNewSkuMigrationOptimization() {
        return newSkuMigrationOptimization;
    }

    @Nullable
    public Optimization getInstallNewSkuOptimization() {
        return installNewSkuOptimization;
    }

    public boolean shouldCheckFrequencyOnColdLaunch() {
        return this.checkFrequencyOnColdLaunch;
    }
    
    public boolean shouldCheckFrequencyOnWarmLaunch() {
        return this.checkFrequencyOnWarmLaunch;
    }
    
    @Nullable
    public String getNewSkuPackageName() {
        return this.newSkuPackageName;
    }
    
    public boolean isNewSkuMigrationDialogEnabled() {
        return this.newSkuMigrationDialogEnabled;
    }
    
    public boolean isInstallNewSkuMigrationDialogEnabled() {
        return this.installNewSkuMigrationDialogEnabled;
    }

    public boolean isBackButtonDisabled() {
        return this.backButtonDisabled;
    }
    
    public boolean shouldAutoCloseDialog() {
        return this.autoCloseDialog;
    }
    
    public boolean isGeoTargeted() {
        return geoTargeted;
    }
    
    /**
     * Same show_new_dialog flag that createInstallNewSkuDialogData copies into the dialog data.
     */
    public boolean useNewInstallNewSkuDialog() {
        return showNewInstallDialog;
    }
    
    @Nullable
    public String getInstallNewSkuCta() {
        return installNewSkuCta;
    }

    @Nullable
    public String getInstallNewSkuCopy() {
        return installNewSkuCopy;
    }

    @Nullable
    public String getInstallNewSkuBannerArtFullUrl() {
        return installNewSkuBannerArtFullUrl;
    }
    
    @NonNull
    public InstallNewSkuDialogData createInstallNewSkuDialogData() {
        // Always passes false for auto-close and does not consult the auto_close_dialog variable.
        // Callers that want the remote setting must pass shouldAutoCloseDialog() to the other
        // overload.
        return createInstallNewSkuDialogData(false);
    }

    @NonNull
    public InstallNewSkuDialogData createInstallNewSkuDialogData(boolean shouldAutoClose) {
        // Either the URL or the package name may be null here if the optimization did not supply
        // it.
        GooglePlayStoreAppSkuNavigatorData data = GooglePlayStoreAppSkuNavigatorData.create(installNewSkuUrl, newSkuPackageName);
        return InstallNewSkuDialogData.create(newSkuPackageName, data, showNewInstallDialog, shouldAutoClose);
    }
    
    @Override
    public void clearData() {
        // Resets every copied value to the fallback initialize uses. The two Optimization handles
        // are kept, and nothing is fetched again until initialize runs.
        super.clearData();

        newSkuPackageName = null;
        newSkuMaxViews = 5;
        newSkuMaxViewsPerDay = 1;
        checkFrequencyOnColdLaunch = false;
        checkFrequencyOnWarmLaunch = false;
        newSkuMigrationDialogEnabled = false;
        installNewSkuMigrationDialogEnabled = false;
        installNewSkuUrl = null;
        backButtonDisabled = false;
        autoCloseDialog = true;
        geoTargeted = false;
        showNewInstallDialog = false;
        installNewSkuCopy = null;
        installNewSkuCta = null;
        installNewSkuBannerArtFullUrl = null;
    }
}
