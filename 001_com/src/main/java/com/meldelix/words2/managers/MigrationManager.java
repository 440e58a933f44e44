/*
 * Decides whether to show a dialog that sends the player to another installed app, and shows it
 * through PopupManager. initialize must run first: it loads the EOS optimization whose variables
 * supply the on switch, the total and daily view caps and the target package name, and it
 * registers this object under the "Migration" popup key. Without it the optimization stays null
 * and the dialog is never allowed. Each answer to the dialog increments the total and daily view
 * counters and records the time in private preferences, which later checks read back; onLogout
 * wipes them.
 */
package com.meldelix.words2.managers;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.meldelix.words2.analytics.domain.ZTrackManager;
import com.meldelix.wfframework.eos.EOSManager;
import com.meldelix.wfframework.eos.Optimization;
import com.meldelix.wfframework.popups.PopupManager;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.base.olddialogmvp.DialogMvpPresenter;
import com.meldelix.wwf3.common.dialogs.twobutton.TwoButtonDialogPresenter;
import com.meldelix.wwf2.free.R;

import java.util.Calendar;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class MigrationManager implements PopupManager.IPopupReceiver {
    /**
     * Both analytics fields are set to the same injected instance.
     */
    ZTrackManager ztrackManager;
    /**
     * Null until initialize runs; every check treats null as not allowed to show.
     */
    Optimization optimization;

    private ZTrackManager analytics;

    private boolean initialized;
    SharedPreferences prefs = Words2Application.getInstance().getSharedPreferences("MigrationManager", Context.MODE_PRIVATE);
    TwoButtonDialogPresenter dialogPresenter;
    /**
     * Set when the dialog is shown and cleared when it is answered; PopupManager reads it through
     * isShowingPopup.
     */
    boolean migrationDialogShowing;

    @Inject
    MigrationManager(ZTrackManager analyticsMgr) {
        this.analytics = analyticsMgr;
        this.ztrackManager = analyticsMgr;
    }

    /**
     * The flag check runs inside the synchronized method, so repeated or concurrent calls load and
     * register only once.
     */
    public synchronized void initialize() {
        if (!initialized) {
            optimization = EOSManager.getInstance().getOptimization("wwf2_migration_new_sku_dialog");
            PopupManager.getInstance().registerPopupQuery("Migration", this);
            initialized = true;
        }
    }

    /**
     * Applies three gates in order: the config (enabled, both caps above zero, a non-empty
     * package), the target package being installed, then the view counts, with the daily cap
     * checked only if the dialog was last shown today. Example with max_views 5: a stored total of
     * 5 fails. A total of 2 with a last-shown time of yesterday passes without the daily check.
     */
    public boolean shouldShowNewSkuMigrationDialog() {
        boolean canShowMigrationDialog = false;

        // EOS check on new sku dialog
        if (optimization != null) {
            boolean enabled = optimization.getVariable("is_enabled", false);
            if (enabled) {
                int maxViews = optimization.getVariable("max_views", 5);
                int maxViewsPerDay = optimization.getVariable("max_views_per_day", 1);
                String packageName = optimization.getVariable("package_name");

                if ((maxViews > 0) && (maxViewsPerDay > 0) && (packageName != null) && (!packageName.isEmpty())) {
                    canShowMigrationDialog = true;
                }
            }
        }

        if (canShowMigrationDialog) {
            String targetPackage = getTargetPackage();
            if ((targetPackage != null) && (isPackageInstalled(targetPackage))) {
                boolean triedShowingDialogTooManyTimes = (prefs.getInt("migrationNewSkuDialogLastSeenCount", 0) >= optimization.getVariable("max_views", 5));
                if (!triedShowingDialogTooManyTimes) {
                    Calendar cal = Calendar.getInstance();
                    int currentDay = cal.get(Calendar.DAY_OF_YEAR);
                    int currentYear = cal.get(Calendar.YEAR);

                    // A missing timestamp defaults to 0, the epoch date, which is never today, so
                    // the daily check is skipped before the first view.
                    long lastShownMS = prefs.getLong("migrationNewSkuDialogLastSeen", 0);
                    cal.setTimeInMillis(lastShownMS);

                    int dayLastShown = cal.get(Calendar.DAY_OF_YEAR);
                    int yearLastShown = cal.get(Calendar.YEAR);

                    boolean lastShownToday = (currentDay == dayLastShown) && (currentYear == yearLastShown);
                    if (lastShownToday) {
                        boolean triedShowingDialogTooManyTimesToday = !couldShowDailyNewSkuMigrationDialog();

                        if (triedShowingDialogTooManyTimesToday) {
                            canShowMigrationDialog = false;
                        }
                    }
                } else {
                    canShowMigrationDialog = false;
                }
            } else {
                canShowMigrationDialog = false;
            }
        }

        return canShowMigrationDialog;
    }

    /**
     * Clears every key in this preferences file, so the total and daily counts start from zero for
     * the next user.
     */
    public void onLogout() {
        final SharedPreferences.Editor ed = prefs.edit();
        ed.clear();
        ed.apply();
    }

    @Nullable
    final String getTargetPackage() {
        String result = null;

        if (optimization != null) {
            result = optimization.getVariable("package_name");
        }

        return result;
    }

    /**
     * getPackageInfo throws NameNotFoundException when the package is not installed; catching it
     * turns that case into false.
     */
    static boolean isPackageInstalled(@NonNull final String packageName) {
        boolean result = false;

        final PackageManager pm = Words2Application.getInstance().getPackageManager();
        try {
            pm.getPackageInfo(packageName, PackageManager.GET_META_DATA);
            result = true;
        } catch (PackageManager.NameNotFoundException e) {
        }

        return result;
    }

    /**
     * Builds the two-button dialog with a callback that handles both answers, then shows it, marks
     * it as showing and logs a viewed event. The package name serves as the variant id in every
     * analytics event.
     */
    public void showNewSkuMigrationDialog(@NonNull final Activity activity) {
        this.dialogPresenter = new TwoButtonDialogPresenter(new DialogMvpPresenter.DialogResultCallback<Boolean>() {
            @Override
            public void onComplete(Boolean okay) {
                if (!okay) {
                    String variantId = null;
                    if (optimization != null) {
                        variantId = optimization.getVariable("package_name");
                    }
                    ztrackManager.ztCount("flows", "new_wwf_migration", "play_new_dialog", "cancelled", variantId, null, null, true);
                    dialogPresenter.close();
                } else {
                    String variantId = null;
                    if (optimization != null) {
                        variantId = optimization.getVariable("package_name");
                    }
                    ztrackManager.ztCount("flows", "new_wwf_migration", "play_new_dialog", "go_now", variantId, null, null, true);

                    String targetPackage = getTargetPackage();
                    if ((targetPackage != null) && (isPackageInstalled(targetPackage))) {
                        Context appContext = Words2Application.getInstance().getApplicationContext();
                        PackageManager packageManager = appContext.getPackageManager();
                        Intent packageIntent = packageManager.getLaunchIntentForPackage(targetPackage);
                        // The intent is started from the application context rather than an
                        // activity, and Android requires FLAG_ACTIVITY_NEW_TASK for that.
                        packageIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        appContext.startActivity(packageIntent);
                    }
                }
                // Runs for either answer, so declining counts toward the caps just as accepting
                // does; the total, the daily count and the time are written through one editor.
                int lastSeenCount = prefs.getInt("migrationNewSkuDialogLastSeenCount", 0);
                int dayLastSeenCount = prefs.getInt("migrationNewSkuDialogLastSeenCurrentDayCount", 0);
                long now = Calendar.getInstance().getTimeInMillis();

                final SharedPreferences.Editor ed = prefs.edit();
                ed.putInt("migrationNewSkuDialogLastSeenCount", lastSeenCount + 1);
                ed.putInt("migrationNewSkuDialogLastSeenCurrentDayCount", dayLastSeenCount + 1);
                ed.putLong("migrationNewSkuDialogLastSeen", now);
                ed.apply();

                migrationDialogShowing = false;
            }
        });

        final String title = activity.getString(R.string.new_sku_detected_dialog_title);
        final String subTitle = activity.getString(R.string.new_sku_detected_dialog_description);
        final String rightButtonText = activity.getString(R.string.new_sku_detected_negative_button);
        final String leftButtonText = activity.getString(R.string.new_sku_detected_positive_button);

        dialogPresenter.setTitle(title, subTitle, rightButtonText, leftButtonText);

        dialogPresenter.show(activity);

        migrationDialogShowing = true;

        String variantId = null;
        if (optimization != null) {
            variantId = optimization.getVariable("package_name");
        }
        ztrackManager.ztCount("flows", "new_wwf_migration", "play_new_dialog", "viewed", variantId, null, null, true);
    }

    /**
     * Passes only while both caps are nonzero and both counters are below their caps. Example:
     * with max_views 5, max_views_per_day 1, a total of 3 and a daily count of 1, the result is
     * false because the daily count has already reached its cap.
     */
    boolean couldShowDailyNewSkuMigrationDialog() {
        boolean dailyGuardPassed = false;

        if (optimization != null) {
            int maxViews = optimization.getVariable("max_views", 5);
            int maxViewsPerDay = optimization.getVariable("max_views_per_day", 1);

            int lastSeenCount = prefs.getInt("migrationNewSkuDialogLastSeenCount", 0);
            int dayLastSeenCount = prefs.getInt("migrationNewSkuDialogLastSeenCurrentDayCount", 0);

            if ((maxViews != 0) && (lastSeenCount < maxViews)) {
                dailyGuardPassed = (maxViewsPerDay != 0) && (dayLastSeenCount < maxViewsPerDay);
            }
        }

        return dailyGuardPassed;
    }

    public boolean isMigrationDialogShowing() { return migrationDialogShowing; }

    /* Popup Manager Functions */

    @Override
    public void onShowPopup(final Context context) {
        // Rechecks the gates at show time instead of relying on the earlier query answer, and
        // shows only when given an Activity.
        if (shouldShowNewSkuMigrationDialog() && (context != null) && (context instanceof Activity)) {
            showNewSkuMigrationDialog((Activity)context);
        }
    }

    @Override
    public void onQuery(final PopupManager.PopupCallback<PopupManager.QueryState> callback) {
        // Answers under the same "Migration" key that initialize used when registering.
        final PopupManager.QueryState state = shouldShowNewSkuMigrationDialog() ?
                PopupManager.QueryState.WANT_TO_SHOW :
                PopupManager.QueryState.DOESNT_WANT_TO_SHOW;
        callback.onQueryComplete("Migration", state);
    }

    @Override
    public boolean isShowingPopup() {
        return migrationDialogShowing;
    }
}
