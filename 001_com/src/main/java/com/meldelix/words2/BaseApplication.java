/*
 * Sets up crash reporting and foreground tracking for the app. onCreate starts Bugsnag from the
 * manifest meta-data, using a release stage built from getSku(). It then caps the React Native
 * database, registers itself for activity lifecycle callbacks and publishes the instance. Before
 * each crash report goes out, addCrashMetadata clears activity-name contexts and attaches ad
 * details and the ads-allowed flag read from the "wwft_crash_info" preferences. It also marks
 * error-severity crashes in those preferences. Counts of started and stopped activities decide
 * when a return to the foreground opens a new Bugsnag session, and subclasses supply the app id,
 * exception handling and OkHttp interceptor hooks.
 */
package com.meldelix.words2;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.wwf3.WFApplication;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.bugsnag.BugsnagReactNative;
import com.bugsnag.android.Bugsnag;
import com.bugsnag.android.Configuration;
import com.bugsnag.android.Report;
import com.bugsnag.android.Severity;
import com.facebook.react.modules.storage.ReactDatabaseSupplier;

import okhttp3.OkHttpClient;

import org.json.JSONObject;

public abstract class BaseApplication extends Application implements Application.ActivityLifecycleCallbacks {

    /**
     * Captured when the class is first loaded, so it is earlier than anything done in onCreate.
     */
    public static final long startTimeMillis = System.currentTimeMillis();
    private static BaseApplication instance = null;

    /**
     * Returns null until onCreate has finished, because the instance is assigned as its very last
     * step.
     */
    public static BaseApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // Start Bugsnag with the API key stored in the manifest metadata.
        try {
            // Any exception in this block is rethrown as a RuntimeException, which stops
            // application startup instead of running without Bugsnag. That includes a null
            // meta-data bundle, which makes the getString call fail.
            ApplicationInfo applicationInfo =
                    getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
            Bundle metaData = applicationInfo.metaData;
            String apiKey = metaData.getString("com.bugsnag.android.API_KEY");
            Configuration configuration = new Configuration(apiKey);
            // For example, app id 5002535 gives sku "w2" and the release stage
            // "production-w2-android".
            configuration.setReleaseStage("production-" + getSku() + "-android");
            configuration.setDetectAnrs(false);
            configuration.setDetectNdkCrashes(true);
            // Every report passes through addCrashMetadata, and its true result lets the report be
            // sent.
            configuration.beforeSend(report -> addCrashMetadata(report));

            configuration.setContext(null); // don't let Bugsnag use the Activity name as the context
            BugsnagReactNative.startWithConfiguration(this, configuration);

            // Because this first session already exists, onActivityStarted skips the very first
            // activity start.
            Bugsnag.startSession();
        } catch (Exception e) {
            throw new RuntimeException("Cannot initialize Bugsnag because there is no API Key!");
        }

        // limit the React Native database size to 20 MB
        ReactDatabaseSupplier.getInstance(getApplicationContext()).setMaximumSize(20L * 1024 * 1024);

        registerActivityLifecycleCallbacks(this);

        // Assigned last, so any code running during the steps above that calls getInstance() gets
        // null.
        instance = this;
    }

    /**
     * Add meta data to be send with crash report
     *
     * @return always true, so the report is sent
     */
    private boolean addCrashMetadata(Report crashReport) {
        // A context ending in "Activity", such as "MainActivity", is cleared to null; other
        // non-empty contexts are kept.
        String lastActivity = crashReport.getError().getContext();
        if (lastActivity != null && lastActivity.length() > 0) {
            // if context is set by Bugsnag as the Activity name, we replace it
            if (lastActivity.endsWith("Activity")) {
                crashReport.getError().setContext(null);
            }
        }

        try {
            WFApplication wfApplication = Words2Application.getInstance();
            SharedPreferences sharedPreferences = wfApplication.getSharedPreferences("wwft_crash_info", Context.MODE_PRIVATE);

            // Each ad key is added to the "metadata" tab only when it is stored. A missing key
            // adds nothing, so the "" default is never sent.
            if (sharedPreferences.contains("LAST_INTERSTITIAL_AD_NETWORK")) {
                crashReport.getError().addToTab(
                        "metadata",
                        "LAST_INTERSTITIAL_AD_NETWORK",
                        sharedPreferences.getString("LAST_INTERSTITIAL_AD_NETWORK", ""));
            }
            if (sharedPreferences.contains("LAST_INTERSTITIAL_AD_CREATIVE")) {
                crashReport.getError().addToTab(
                        "metadata",
                        "LAST_INTERSTITIAL_AD_CREATIVE",
                        sharedPreferences.getString("LAST_INTERSTITIAL_AD_CREATIVE", ""));
            }
            boolean adShown = wfApplication.shouldShowAds();
            crashReport.getError().addToTab("metadata", "ads_allowed", adShown);

            // Only ERROR severity writes crash_info "java" and crash_value "1". apply() writes
            // asynchronously, so the report is not held up by disk I/O.
            if (crashReport.getError().getSeverity() == Severity.ERROR) {
                SharedPreferences preferences = getSharedPreferences("wwft_crash_info", Context.MODE_PRIVATE);
                SharedPreferences.Editor prefEditor = preferences.edit();
                prefEditor.putString("crash_info", "java");
                prefEditor.putString("crash_value", "1");
                prefEditor.apply();
            }
        } catch (Exception e) {
            // A failure here goes to caughtException, and the report is still sent with whatever
            // metadata was added before the failure.
            caughtException(e);
        }
        return true;
    }

    abstract public void caughtException(Throwable exception);

    abstract public JSONObject getCacheTrimExpression();

    abstract public int getMeldelixAppId();

    /**
     * Adds debug interceptors to the given builder.
     */
    abstract public void addDebugInterceptors(OkHttpClient.Builder builder);

    /**
     * Adds interceptors React Native may use.
     */
    abstract public void addReactNativeInterceptors(OkHttpClient.Builder builder);

    /**
     * Started minus stopped activities; zero means no activity is currently started.
     */
    private int startedActivityCount = 0;
    /**
     * Becomes true on the first start and never resets, so only that start is skipped.
     */
    private boolean firstActivityStarted = false;

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {}
    @Override
    public void onActivityDestroyed(Activity activity) {}
    @Override
    public void onActivityPaused(Activity activity) {}
    @Override
    public void onActivityResumed(Activity activity) {}
    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {}

    @Override
    public void onActivityStarted(Activity activity) {
        startedActivityCount++;

        // The first start already has a session from onCreate; later returns to the
        // foreground start a new Bugsnag session.
        if(!firstActivityStarted) {
            firstActivityStarted = true;
            return;
        }

        // Example: the first start makes the count 1 and is skipped. Once every activity has
        // stopped, the count is 0, and the next start raises it to 1 and opens a session. When the
        // new activity starts before the old one stops, the count reaches 2 and no session is
        // opened.
        if(startedActivityCount == 1) {
            Bugsnag.startSession();
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        startedActivityCount--;
    }

    /**
     * Maps the app id to a short sku: 91 gives "w1", 5002535 gives "w2" and 5003741 gives "w3".
     * Any other id gives the four-letter string "null", not a null reference.
     */
    public String getSku() {
        String sku;
        switch(getMeldelixAppId()) {

            case 91:
                sku = "w1";
                break;
            case 5002535:
                sku = "w2";
                break;
            case 5003741:
                sku = "w3";
                break;
            default:
                sku = "null";
        }
        return sku;
    }
}
