/*
 * Decides whether to show one of two migration dialogs and displays it through PopupManager. One
 * dialog invites the user to open a new-SKU package that is already installed; the other invites
 * them to install it. After initialize registers this object under the "Migration" key,
 * PopupManager calls onQuery to ask whether a dialog is wanted and onShowPopup to display it; both
 * run the same shouldShow checks, and the new-SKU dialog wins when both apply. The checks combine
 * remote limits from MigrationEOSConfig and EOSManager, package and connectivity state, in-memory
 * session flags, and view counters with a last-seen time kept in a private SharedPreferences file.
 */
package com.meldelix.words2.migration.domain;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.meldelix.wwf3.WFApplication;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.wwf3.Words2UXActivity;
import com.meldelix.words2.analytics.domain.ZTrackManager;
import com.meldelix.words2.base.olddialogmvp.DialogMvpPresenter;
import com.meldelix.wwf3.common.dialogs.twobutton.TwoButtonDialogPresenter;
import com.meldelix.words2.common.utils.CurrentDevice;
import com.meldelix.words2.config.domain.ConfigManager;
import com.meldelix.wwf3.connectivity.domain.Words2ConnectivityManager;
import com.meldelix.words2.eos.domain.EOSManager;
import com.meldelix.words2.eos.domain.Optimization;
import com.meldelix.words2.migration.ui.InstallNewSkuDialogData;
import com.meldelix.words2.migration.ui.InstallNewSkuDialogNavigatorFactory;
import com.meldelix.words2.popups.domain.PopupManager;
import com.meldelix.wwf2.free.R;

import java.util.Calendar;
import java.util.Locale;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class MigrationManager implements PopupManager.IPopupReceiver {

    /**
     * Each constant names the optimization whose limits apply and the preference keys for its
     * counters and last-seen time. The keys differ per type, so the two dialogs are counted apart.
     */
    public enum MigrationDialogType {
        NewSkuMigrationDialog("wwf2_migration_new_sku_dialog", "migrationNewSkuDialogLastSeen",
                "migrationNewSkuDialogLastSeenCount", "migrationNewSkuDialogLastSeenCurrentDayCount",
                "max_views", "max_views_per_day", 5,
                1),
        InstallNewSkuDialog("wwf3_migration", "installNewSkuDialogLastSeen",
                "installNewSkuDialogLastSeenCount",
                "installNewSkuDialogLastSeenCurrentDayCount", "max_views",
                "max_views_per_day", 5,
                1);

        public final String mOptimizationName;
        public final String mLastSeenTimeKey;
        public final String mViewCountAllTimeKey;
        public final String mViewCountTodayKey;
        public final String mMaxViewsAllTimeKey;
        public final String mMaxViewsPerDayKey;
        public final int mMaxViewsAllTimeDefault;
        public final int mMaxViewsPerDayDefault;

        MigrationDialogType(String optimizationName, String lastSeenTimeKey, String viewCountAllTimeKey,
                            String viewCountTodayKey, String maxViewsAllTimeKey,
                            String maxViewsPerDayKey, int maxViewsAllTimeDefault,
                            int maxViewsPerDayDefault) {
            mOptimizationName = optimizationName;
            mLastSeenTimeKey = lastSeenTimeKey;
            mViewCountAllTimeKey = viewCountAllTimeKey;
            mViewCountTodayKey = viewCountTodayKey;
            mMaxViewsAllTimeKey = maxViewsAllTimeKey;
            mMaxViewsPerDayKey = maxViewsPerDayKey;
            // Fallback limits used when the optimization lacks the max-view variables: 5 views in
            // total and 1 per day.
            mMaxViewsAllTimeDefault = 5;
            mMaxViewsPerDayDefault = 1;
        }
    }

    private ZTrackManager mTrackManager;
    private PopupManager mPopupManager;
    private Words2Application mApplication;
    private WFApplication.AppSku mAppSku;
    private InstallNewSkuDialogNavigatorFactory mNavigatorFactory;
    private Words2ConnectivityManager mConnectivityManager;
    private ConfigManager mConfigManager;
    private MigrationEOSConfig mEosConfig;
    private EOSManager mEosManager;
    /**
     * Stored in a field so the result callback can close the presenter it belongs to. Each
     * showNewSkuMigrationDialog call replaces it.
     */
    private TwoButtonDialogPresenter dialogPresenter;
    private SharedPreferences mPreferences;
    private boolean initialized = false;
    /**
     * These flags live only in memory for this process. The visible flags feed isShowingPopup,
     * newSkuDialogShownOnce blocks a repeat of the new-SKU dialog, and installNewSkuDialogShown
     * switches the install check from the cold-launch flag to the warm-launch flag.
     */
    private boolean newSkuDialogVisible = false;
    private boolean newSkuDialogShownOnce = false;
    private boolean installNewSkuDialogVisible = false;
    private boolean installNewSkuDialogShown = false;

    @Inject
    MigrationManager(ZTrackManager trackManager, PopupManager popupManager, 
                     Words2Application application, WFApplication.AppSku appSku,
                     InstallNewSkuDialogNavigatorFactory navigatorFactory,
                     Words2ConnectivityManager connectivityManager,
                     ConfigManager configManager, MigrationEOSConfig eosConfig,
                     EOSManager eosManager) {
        mTrackManager = trackManager;
        mPopupManager = popupManager;
        mApplication = application;
        mAppSku = appSku;
        mNavigatorFactory = navigatorFactory;
        mConnectivityManager = connectivityManager;
        mConfigManager = configManager;
        mEosConfig = eosConfig;
        mEosManager = eosManager;
        // All counters and last-seen times for both dialog types live in this one preferences
        // file, which onLogout clears.
        mPreferences = mApplication.getSharedPreferences("MigrationManager", Context.MODE_PRIVATE);
    }

    /**
     * The synchronized method and the flag together ensure that repeated or concurrent calls
     * register with PopupManager only once.
     */
    public synchronized void initialize() {
        if (!initialized) {
            mPopupManager.registerPopupQuery("Migration", this);
            initialized = true;
        }
    }

    /**
     * Returns false at the first failed check, in this order: eligibility, package name, package
     * installed, all-time cap, daily cap if the dialog was seen today, and the session flag. This
     * dialog applies only when the new package is already installed.
     */
    public boolean shouldShowNewSkuMigrationDialog() {
        // is eligible for sku migration and is feature enabled?
        boolean isEligibleForSkuMigration = mAppSku != WFApplication.AppSku.AmazonAppstoreFree
                && mEosConfig.getNewSkuMigrationOptimization() != null && mEosConfig.isNewSkuMigrationDialogEnabled();
        if (!isEligibleForSkuMigration) {
            return false;
        }

        // dialog should not show if migration package name is empty
        String packageName = mEosConfig.getNewSkuPackageName();
        if (TextUtils.isEmpty(packageName)) {
            return false;
        }

        // if package is not installed, don't show dialog
        if (!isPackageInstalled(packageName)) {
            return false;
        }

        if (!isBelowAllTimeViewLimit(MigrationDialogType.NewSkuMigrationDialog)) {
            return false;
        }

        // should we show dialog, from what we know about last time user saw it?
        if (wasSeenToday(MigrationDialogType.NewSkuMigrationDialog) &&
            !isWithinViewLimits(MigrationDialogType.NewSkuMigrationDialog)) {
            return false;
        }

        // dialog should be shown only once during a session
        if (newSkuDialogShownOnce) {
            return false;
        }

        return true;
    }

    /**
     * Uses the same package name as the new-SKU dialog but requires a network connection and
     * requires that the package is not installed.
     */
    public boolean shouldShowInstallNewSkuDialog() {
        // is eligible for sku migration and is feature enabled?
        boolean isEligibleForSkuMigration = mAppSku != WFApplication.AppSku.AmazonAppstoreFree
                && mEosConfig.getInstallNewSkuOptimization() != null && mEosConfig.isInstallNewSkuMigrationDialogEnabled();
        if (!isEligibleForSkuMigration) {
            return false;
        }

        if (!mConnectivityManager.isConnected()) {
            return false;
        }

        // dialog should not show if migration package name is empty
        String packageName = mEosConfig.getNewSkuPackageName();
        if (TextUtils.isEmpty(packageName)) {
            return false;
        }

        // if package is installed, don't show dialog
        if (isPackageInstalled(packageName)) {
            return false;
        }

        // if the dialog hasn't been shown yet this session, check if should show cold launch dialog
        if (!installNewSkuDialogShown && !mEosConfig.shouldCheckFrequencyOnColdLaunch()) {
            return false;
        }

        // if the dialog was already shown this session, check if should show warm launch dialog
        if (installNewSkuDialogShown && !mEosConfig.shouldCheckFrequencyOnWarmLaunch()) {
            return false;
        }

        if (!isBelowAllTimeViewLimit(MigrationDialogType.InstallNewSkuDialog)) {
            return false;
        }

        // are we within dialog display criteria?
        if (!wasSeenToday(MigrationDialogType.InstallNewSkuDialog) ||
                isWithinViewLimits(MigrationDialogType.InstallNewSkuDialog)) {
            return true;
        }

        return false;
    }

    /**
     * Reads both caps from the optimization and both counts from preferences. A cap of 0 blocks
     * the view, and so does a missing optimization. For example, with max_views 5 and an all-time
     * count of 5, it returns false.
     */
    private boolean isWithinViewLimits(MigrationDialogType migrationDialogType) {

        Optimization optimization = mEosManager.getOptimization(migrationDialogType.mOptimizationName);
        if (optimization != null) {
            int maxViewsAllTime = optimization.getVariable(migrationDialogType.mMaxViewsAllTimeKey,
                    migrationDialogType.mMaxViewsAllTimeDefault);
            int maxViewsPerDay = optimization.getVariable(migrationDialogType.mMaxViewsPerDayKey,
                    migrationDialogType.mMaxViewsPerDayDefault);

            int viewCountAllTime = mPreferences.getInt(migrationDialogType.mViewCountAllTimeKey, 0);
            int viewCountToday = mPreferences.getInt(migrationDialogType.mViewCountTodayKey, 0);

            if (maxViewsAllTime == 0 || viewCountAllTime >= maxViewsAllTime) {
                return false;
            }

            if (maxViewsPerDay == 0 || viewCountToday >= maxViewsPerDay) {
                return false;
            }

            return true;
        }

        return false;
    }

    /**
     * Checks only the all-time cap and returns false when the optimization is missing. For
     * example, a count of 4 against a cap of 5 passes, while a cap of 0 never passes because
     * counts start at 0.
     */
    private boolean isBelowAllTimeViewLimit(MigrationDialogType migrationDialogType) {
        
        Optimization optimization = mEosManager.getOptimization(migrationDialogType.mOptimizationName);
        if (optimization == null) {
            return false;
        }

        int maxViewsAllTime = optimization.getVariable(migrationDialogType.mMaxViewsAllTimeKey,
                migrationDialogType.mMaxViewsAllTimeDefault);
        int viewCountAllTime = mPreferences.getInt(migrationDialogType.mViewCountAllTimeKey, 0);
        if (viewCountAllTime < maxViewsAllTime) {
            return true;
        }

        return false;
    }

    public void onLogout() {
        // Clears the counters and last-seen times for both dialog types. The in-memory session
        // flags are not touched.
        SharedPreferences.Editor editor = mPreferences.edit();
        editor.clear();
        editor.apply();
    }

    /**
     * Reads both counters, adds one to each and stamps the current time, so counts of 3 total and
     * 1 today become 4 and 2. apply commits the write asynchronously.
     */
    private void recordViewed(MigrationDialogType migrationDialogType) {
        SharedPreferences.Editor editor = mPreferences.edit();
        int viewCountAllTime = mPreferences.getInt(migrationDialogType.mViewCountAllTimeKey, 0);
        int viewCountToday = mPreferences.getInt(migrationDialogType.mViewCountTodayKey, 0);
        long now = Calendar.getInstance().getTimeInMillis();

        editor.putInt(migrationDialogType.mViewCountAllTimeKey, ++viewCountAllTime);
        editor.putInt(migrationDialogType.mViewCountTodayKey, ++viewCountToday);
        editor.putLong(migrationDialogType.mLastSeenTimeKey, now);

        editor.apply();
    }
    
    private boolean isPackageInstalled(@NonNull final String packageName) {
        PackageManager pm = this.mApplication.getPackageManager();
        try {
            // getPackageInfo throws NameNotFoundException for a package that is not installed, and
            // that exception is the only signal used here.
            pm.getPackageInfo(packageName, PackageManager.GET_META_DATA);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Compares the calendar day-of-year and year in the default time zone. A timestamp that was
     * never written reads as 0, the epoch day, which does not match the current date.
     */
    private boolean wasSeenToday(MigrationDialogType migrationDialogType) {
        Calendar today = Calendar.getInstance();
        int currentDay = today.get(Calendar.DAY_OF_YEAR);
        int currentYear = today.get(Calendar.YEAR);

        long lastSeenTime = mPreferences.getLong(migrationDialogType.mLastSeenTimeKey, 0);
        Calendar lastSeenCalendar = Calendar.getInstance();
        lastSeenCalendar.setTimeInMillis(lastSeenTime);

        int lastSeenDay = lastSeenCalendar.get(Calendar.DAY_OF_YEAR);
        int lastSeenYear = lastSeenCalendar.get(Calendar.YEAR);

        return currentDay == lastSeenDay && currentYear == lastSeenYear;
    }

    /**
     * Builds a presenter whose callback handles the user's choice, then shows it, sets the session
     * flags and logs a "viewed" event. The counters are updated only when the callback runs, not
     * at show time.
     */
    public void showNewSkuMigrationDialog(@NonNull final Activity activity) {
        dialogPresenter = new TwoButtonDialogPresenter(new DialogMvpPresenter.DialogResultCallback<Boolean>() {
            @Override
            public void onComplete(Boolean result) {
                if (result) {
                    final String pkgName = mEosConfig.getNewSkuPackageName();
                    mTrackManager.ztCount("flows", "new_wwf_migration",
                            "play_new_dialog", "go_now",
                            pkgName, CurrentDevice.getOSVersion(), String.valueOf(mConfigManager.getSoftwareCode()),
                            Locale.getDefault().getCountry(), true);

                    String packageName = mEosConfig.getNewSkuPackageName();
                    // Installation is checked again at tap time, so the launch is attempted only
                    // for a package that is still installed.
                    if (packageName != null && isPackageInstalled(packageName)) {

                        Context context = mApplication.getApplicationContext();
                        PackageManager packageManager = context.getPackageManager();
                        Intent launchIntent = packageManager.getLaunchIntentForPackage(packageName);

                        // FLAG_ACTIVITY_NEW_TASK is needed because the activity is started from
                        // the application context rather than from an Activity.
                        launchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(launchIntent);
                    }
                } else {
                    final String pkgName = mEosConfig.getNewSkuPackageName();
                    mTrackManager.ztCount("flows", "new_wwf_migration",
                            "play_new_dialog", "cancelled",
                            pkgName, CurrentDevice.getOSVersion(), String.valueOf(mConfigManager.getSoftwareCode()),
                            Locale.getDefault().getCountry(), true);
                    // Only the cancel path closes the presenter explicitly.
                    dialogPresenter.close();
                }
                
                // Both outcomes count as one view, clear the visible flag and report the dismissal
                // to PopupManager under the same "Migration" key used to register.
                recordViewed(MigrationDialogType.NewSkuMigrationDialog);
                newSkuDialogVisible = false;
                mPopupManager.popupDismissed("Migration");
            }
        });
        
        dialogPresenter.setTitle(
                activity.getString(R.string.new_sku_detected_dialog_title),
                activity.getString(R.string.new_sku_detected_dialog_description),
                activity.getString(R.string.new_sku_detected_positive_button),
                activity.getString(R.string.new_sku_detected_negative_button));
        dialogPresenter.show(activity);
        newSkuDialogVisible = true;
        // Because this flag is set at show time, a second new-SKU prompt is blocked for the rest
        // of the session even if the user never answers the first.
        newSkuDialogShownOnce = true;

        final String pkgName = mEosConfig.getNewSkuPackageName();
        mTrackManager.ztCount("flows", "new_wwf_migration",
                "play_new_dialog", "viewed",
                pkgName, CurrentDevice.getOSVersion(), String.valueOf(mConfigManager.getSoftwareCode()),
                Locale.getDefault().getCountry(), true);
    }
    
    public void showInstallNewSkuDialog(@NonNull final Activity activity) {
        // Only a Words2UXActivity can host the navigator. For any other activity nothing is shown
        // and no view is recorded. The no-argument dialog data always passes false for auto-close.
        if (activity instanceof Words2UXActivity) {
            mNavigatorFactory
                    .create((Words2UXActivity) activity)
                    .execute(mEosConfig.createInstallNewSkuDialogData());
        }
    }

    /**
     * The only place in this class where the install dialog's counters and flags change;
     * showInstallNewSkuDialog does not call it. Setting installNewSkuDialogShown makes later
     * checks use the warm-launch flag.
     */
    public void recordInstallNewSkuDialogShown() {
        recordViewed(MigrationDialogType.InstallNewSkuDialog);
        installNewSkuDialogVisible = true;
        installNewSkuDialogShown = true;
    }
    
    public void recordInstallNewSkuDialogDismissed() {
        installNewSkuDialogVisible = false;
    }

    @Override
    public void onShowPopup(String type, Context dialogActivity) {
        // Skips contexts that are not activities and activities that are finishing. The checks are
        // evaluated again here rather than relying on the earlier onQuery answer, and the new-SKU
        // dialog takes priority.
        if (dialogActivity != null && dialogActivity instanceof Activity)  {
            Activity activity = (Activity) dialogActivity;
            if (!activity.isFinishing()) {
                if (shouldShowNewSkuMigrationDialog()) {
                    showNewSkuMigrationDialog(activity);
                } else if (shouldShowInstallNewSkuDialog()) {
                    showInstallNewSkuDialog(activity);
                }
            }
        }
    }

    @Override
    public PopupManager.QueryState onQuery(String type) {
        // Runs both full checks, including package lookups, each time PopupManager asks.
        return shouldShowNewSkuMigrationDialog() || shouldShowInstallNewSkuDialog() ? PopupManager.QueryState.WANT_TO_SHOW : PopupManager.QueryState.DOESNT_WANT_TO_SHOW;
    }

    @Override
    public boolean isShowingPopup() {
        // True while either dialog is marked visible.
        return newSkuDialogVisible || installNewSkuDialogVisible;
    }

    /**
     * Analytics for the install dialog use the "migration_dialog" path, while the new-SKU dialog
     * uses "play_new_dialog". Both use the package name taken from the dialog data.
     */
    public void trackInstallNewSkuDialogUpgradeButtonPressed(final InstallNewSkuDialogData dialogData) {
        mTrackManager.ztCount("flows", "new_wwf_migration",
                "migration_dialog", "click_upgrade",
                dialogData.skuPackageName(), CurrentDevice.getOSVersion(), String.valueOf(mConfigManager.getSoftwareCode()),
                Locale.getDefault().getCountry(), true);
    }

    public void trackInstallNewSkuDialogShown(final InstallNewSkuDialogData dialogData) {
        mTrackManager.ztCount("flows", "new_wwf_migration",
                "migration_dialog", "view",
                dialogData.skuPackageName(), CurrentDevice.getOSVersion(), String.valueOf(mConfigManager.getSoftwareCode()),
                Locale.getDefault().getCountry(), true);
    }

    @Override
    public boolean isPopupImmediate() {
        return false;
    }
}
