/*
 * Loads the economy SDK's classes through a separately obtained ClassLoader and exposes the shared
 * EconomyManager instance through reflective wrapper methods. The constructor resolves the SDK
 * classes and the shared manager once. The listener wrappers, the enum wrappers and Price fetch
 * those Class objects through the getters to build or read SDK objects. Most wrapped calls check
 * isInitialized, look the SDK method up by name and exact parameter types, and invoke it on the
 * shared manager. On any exception they report it through the application and return a neutral
 * default such as false, 0 or null.
 */
package com.meldelix.words2.economy.reflection;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.meldelix.wwf3.Words2Application;
import com.meldelix.wwf2.free.bqy;
import com.meldelix.wwf2.free.bxs;

import java.lang.reflect.Method;
import java.util.Map;

/**
 * Helper class to load and obtain classes and field/method references to com.meldelix.sdk.economy
 */
public class EconomyManagerHelper
{

    /**
     * Name and version passed with the application when obtaining the economy class loader; both
     * are read only in the constructor.
     */
    private static final String SECONDARY_DEX_NAME = "EconomyWrapper.apk";
    private static final int ECONOMY_DEX_VERSION = 3;

    /**
     * The Class fields below are set in the constructor in order. If loading fails partway, the
     * classes loaded before the failure stay set and the rest stay null. The getters return them
     * unchecked, so a wrapper built after a failed load receives null.
     */
    private Class<?> ECONOMY_MANAGAER_CLAZZ;

    private Class<?> STARTUP_LISTENER_CLAZZ;

    private Class<?> TEST_ENVIRONMENT_CLAZZ;
    private Class<?> SNID_CLAZZ;
    private Class<?> INSTALLATION_SOURCE_CLAZZ;
    private Class<?> ECONOMY_LISTENER_CLAZZ;

    private Class<?> ITEM_CLAZZ;

    private Class<?> TRANSACTION_RECORD_CLAZZ;

    private Class<?> ECONOMY_ERROR_CODE_CLAZZ;

    private Class<?> REAL_MONEY_PURCHASE_CLAZZ;

    private Class<?> DEFAULTS_ECONOMY_CONSTANTS_CLAZZ;
    private Class<?> TRANSACTION_HISTORY_LISTENER_CLASSZ;
    private Class<?> REAL_MONEY_PURCHASE_HISTORY_LISTENER_CLASSZ;

    /**
     * Set true only after every class and the shared manager were obtained without exception; most
     * wrapped methods return their default early while it is false.
     */
    private boolean mInitialized = false;

    /**
     * Receiver for every wrapped call below; it holds the value returned by the static
     * getSharedManager.
     */
    private Object mSharedManager;
    private ClassLoader mEconClassLoader;

    public EconomyManagerHelper()
    {

        try {
            // Every loadClass below goes through the returned loader, so if this call throws, no
            // class is loaded and the catch leaves all Class fields null.
            mEconClassLoader = bqy.a(Words2Application.getApp(), SECONDARY_DEX_NAME, ECONOMY_DEX_VERSION);

            ECONOMY_MANAGAER_CLAZZ =  mEconClassLoader.loadClass("com.meldelix.sdk.economy.EconomyManager");

            STARTUP_LISTENER_CLAZZ =  mEconClassLoader.loadClass("com.meldelix.sdk.economy.listener.StartupListener");

            // Nested classes here are named with '$', the binary-name form that
            // ClassLoader.loadClass expects.
            TEST_ENVIRONMENT_CLAZZ =  mEconClassLoader.loadClass("com.meldelix.sdk.economy.EconomyManager$TestEnvironment");
            SNID_CLAZZ =  mEconClassLoader.loadClass("com.meldelix.sdk.economy.Economy.Snid");
            INSTALLATION_SOURCE_CLAZZ =  mEconClassLoader.loadClass("com.meldelix.sdk.economy.EconomyManager$InstallationSource");
            ECONOMY_LISTENER_CLAZZ =  mEconClassLoader.loadClass("com.meldelix.sdk.economy.EconomyListener");

            ITEM_CLAZZ = mEconClassLoader.loadClass("com.meldelix.sdk.economy.model.Item");

            TRANSACTION_RECORD_CLAZZ =  mEconClassLoader.loadClass("com.meldelix.sdk.economy.model.TransactionRecord");

            ECONOMY_ERROR_CODE_CLAZZ =  mEconClassLoader.loadClass("com.meldelix.sdk.economy.EconomyErrorCode");

            REAL_MONEY_PURCHASE_CLAZZ = mEconClassLoader.loadClass("com.meldelix.sdk.economy.model.RealMoneyPurchase");

            DEFAULTS_ECONOMY_CONSTANTS_CLAZZ =  mEconClassLoader.loadClass("com.meldelix.sdk.economy.util.EconomyConstants$Defaults");

            TRANSACTION_HISTORY_LISTENER_CLASSZ =  mEconClassLoader.loadClass("com.meldelix.sdk.economy.listener.TransactionHistoryListener");
            REAL_MONEY_PURCHASE_HISTORY_LISTENER_CLASSZ =  mEconClassLoader.loadClass("com.meldelix.sdk.economy.listener.RealMoneyPurchaseHistoryListener");

            // getDeclaredMethod finds only methods declared directly on EconomyManager, not
            // inherited ones. invoke(null) works only because getSharedManager is static. It runs
            // after all classes load, so a missing class leaves mInitialized false.
            Method getSharedManager = ECONOMY_MANAGAER_CLAZZ.getDeclaredMethod("getSharedManager");
            mSharedManager = getSharedManager.invoke(null);
            mInitialized = true;
        } catch (Exception e) {
            // A missing class, a missing method or an exception thrown by getSharedManager all
            // land here. The failure is reported and the helper stays constructed, but
            // mInitialized remains false.
            Words2Application.getApp().reportException(new bxs("Could not load Economy Classes", e));
        }
    }

    public synchronized boolean isInitialized()
    {
        // mInitialized is written only in the constructor.
        return mInitialized;
    }

    /**
     * The Class getters are plain field reads. Wrapper constructors use them, for example
     * StartupListener passes this one to its superclass. Each returns null for a class that failed
     * to load.
     */
    public Class<?> getStartupListenerClazz()
    {
        return STARTUP_LISTENER_CLAZZ;
    }

    public Class<?> getEcononmyListenerClazz()
    {
        return ECONOMY_LISTENER_CLAZZ;
    }

    public Class<?> getSnidClazz()
    {
        return SNID_CLAZZ;
    }

    public Class<?> getInstallationSourceClazz() {
        return INSTALLATION_SOURCE_CLAZZ;
    }

    public Class<?> getTestEnvironmentClazz()
    {
        return TEST_ENVIRONMENT_CLAZZ;
    }

    public Class<?> getTransactionRecordClazz() {
        return TRANSACTION_RECORD_CLAZZ;
    }

    public Class<?> getEconomyErrorCodeClazz() {
        return ECONOMY_ERROR_CODE_CLAZZ;
    }

    public Class<?> getRealMoneyPurchaseClazz() {
        return REAL_MONEY_PURCHASE_CLAZZ;
    }

    public Class<?> getDefaultsEconomyConstantsClazz() {
        return DEFAULTS_ECONOMY_CONSTANTS_CLAZZ;
    }

    public Class<?> getTransactionHistoryListenerClassz() {
        return TRANSACTION_HISTORY_LISTENER_CLASSZ;
    }

    public Class<?> getRealMoneyPurchaseHistoryListenerClassz() {
        return REAL_MONEY_PURCHASE_HISTORY_LISTENER_CLASSZ;
    }

    // Wrapped method from EconomyManager

    public boolean hasStarted()
    {
        // Stays false when the helper is uninitialized or the call fails. A null SDK return also
        // ends as false, because unboxing the cast Boolean throws inside the try before result is
        // assigned.
        boolean result = false;
        if (!isInitialized())
        {
            return result;
        }

        try
        {
            // The Method is looked up again on every call rather than cached.
            Method hasStarted = ECONOMY_MANAGAER_CLAZZ.getDeclaredMethod("hasStarted");

            result = (Boolean) hasStarted.invoke(mSharedManager);
        } catch(Exception e) {
            Words2Application.getApp().reportException(new bxs("Could not call method hasStarted()", e));
        }

        return result;
    }

    public boolean hasInitialized()
    {
        boolean result = false;
        if (!isInitialized())
        {
            return result;
        }

        try
        {
            Method hasInitialized = ECONOMY_MANAGAER_CLAZZ.getDeclaredMethod("hasInitialized");

            result = (Boolean) hasInitialized.invoke(mSharedManager);
        } catch(Exception e) {
            Words2Application.getApp().reportException(new bxs("Could not call method hasInitialized()", e));
        }

        return result;
    }

    public int getQuantityInInventory(final String itemCode)
    {
        // Returns 0 when the helper is uninitialized or the call fails, so a caller cannot tell
        // those cases from an item that is simply absent from the inventory.
        int result = 0;
        if (!isInitialized())
        {
            return result;
        }

        try
        {
            Method getQuantityInInventory = ECONOMY_MANAGAER_CLAZZ.getDeclaredMethod("getQuantityInInventory", String.class);

            // Matched by its single String parameter; itemCode is passed through unchecked.
            result = (Integer) getQuantityInInventory.invoke(mSharedManager, itemCode);
        } catch(Exception e) {
            Words2Application.getApp().reportException(new bxs("Could not call method getQuantityInInventory()", e));
        }

        return result;
    }

    public void fetchRealMoneyPurchaseHistory(RealMoneyPurchaseHistoryListener listener)
    {
        if (!isInitialized()) {
            // Unlike the other wrappers, the uninitialized case is reported to the caller through
            // onError, with a null error code. Listener implementations must therefore accept a
            // null errorCode.
            listener.onError(null, "Helper was not initialized, problem with class");
            return;
        }

        try
        {
            // The SDK parameter type is its own listener class, so the wrapped object is passed
            // rather than the wrapper itself. If this reflective call fails, the failure is only
            // reported and onError is not invoked.
            Method fetchRealMoneyPurchaseHistory = ECONOMY_MANAGAER_CLAZZ.getDeclaredMethod("fetchRealMoneyPurchaseHistory", REAL_MONEY_PURCHASE_HISTORY_LISTENER_CLASSZ);

            fetchRealMoneyPurchaseHistory.invoke(mSharedManager, listener.getWrappedObject());
        } catch(Exception e) {
            Words2Application.getApp().reportException(new bxs("Could not call method fetchRealMoneyPurchaseHistory()", e));
        }
    }

    /**
     * The timer, teardown and logging wrappers return nothing: they do nothing while uninitialized
     * and only report failures.
     */
    public void reenableTimers() {
        if (!isInitialized()) {
            return;
        }

        try {
            Method reenableTimers = ECONOMY_MANAGAER_CLAZZ.getDeclaredMethod("reenableTimers");

            reenableTimers.invoke(mSharedManager);
        } catch(Exception e) {
            Words2Application.getApp().reportException(new bxs("Could not call method reenableTimers()", e));
        }
    }

    public void disableTimers() {
        if (!isInitialized()) {
            return;
        }

        try {
            Method disableTimers = ECONOMY_MANAGAER_CLAZZ.getDeclaredMethod("disableTimers");

            disableTimers.invoke(mSharedManager);
        } catch(Exception e) {
            Words2Application.getApp().reportException(new bxs("Could not call method disableTimers()", e));
        }
    }

    /**
     * mSharedManager is not cleared after tearDown, so later calls still reach the same instance.
     */
    public void tearDown() {
        if (!isInitialized()) {
            return;
        }

        try {
            Method tearDown = ECONOMY_MANAGAER_CLAZZ.getDeclaredMethod("tearDown");

            tearDown.invoke(mSharedManager);
        } catch(Exception e) {
            Words2Application.getApp().reportException(new bxs("Could not call method tearDown()", e));
        }
    }

    /**
     * There is no isInitialized check here; any exception from the lookup, a null env or the
     * invocation is caught and reported.
     */
    public void setUseTestEnvironment(TestEnvironment env)
    {
        try
        {
            Method setUseTestEnvironment = ECONOMY_MANAGAER_CLAZZ.getDeclaredMethod("setUseTestEnvironment", TEST_ENVIRONMENT_CLAZZ);

            setUseTestEnvironment.invoke(mSharedManager, env.getWrappedObject());
        } catch(Exception e) {
            Words2Application.getApp().reportException(new bxs("Could not call method setUseTestEnvironment()", e));
        }
    }

    public void setUseDeveloperMode(boolean useDeveloperMode)
    {
        if (!isInitialized())
        {
            return;
        }

        try
        {
            Method setUseDeveloperMode = ECONOMY_MANAGAER_CLAZZ.getDeclaredMethod("setUseDeveloperMode", boolean.class);

            // invoke autoboxes the flag, and reflection unboxes it again to match the
            // boolean.class parameter.
            setUseDeveloperMode.invoke(mSharedManager, useDeveloperMode);
        } catch(Exception e) {
            Words2Application.getApp().reportException(new bxs("Could not call method setUseDeveloperMode()", e));
        }
    }

    public void startup(Snid snid, String snuid, String easAppId, String snprodid, String locale,
                        double latitude, double longitude, StartupListener listener)
    {
        if (!isInitialized())
        {
            return;
        }

        try
        {
            // The parameter list must match the SDK's startup signature exactly. The snid and
            // listener parameters are given as the classes loaded in the constructor, and any
            // mismatch throws NoSuchMethodException, which is reported.
            Method startup = ECONOMY_MANAGAER_CLAZZ.getDeclaredMethod(
                    "startup",
                    SNID_CLAZZ,
                    String.class,
                    String.class,
                    String.class,
                    String.class,
                    double.class,
                    double.class,
                    STARTUP_LISTENER_CLAZZ);

            // Wrapped objects are passed for snid and listener because invoke needs arguments of
            // the SDK's own types. A null snid or listener throws NullPointerException here,
            // before the SDK is reached, and is caught.
            startup.invoke(mSharedManager, snid.getWrappedObject(), snuid, easAppId, snprodid, locale, latitude, longitude, listener.getWrappedObject());
        } catch(Exception e) {
            Words2Application.getApp().reportException(new bxs("Could not call method startup()", e));
        }
    }

    public void initialize(Context context, EconomyListener listener, String easAppId, int versionCode, int buildNumber, InstallationSource installationSource, String locale)
    {
        if (!isInitialized())
        {
            return;
        }

        try
        {
            // Context, the ints and the Strings use platform types, while the listener and
            // installation source use the loaded SDK classes; both of those are passed as their
            // wrapped objects.
            Method initialize = ECONOMY_MANAGAER_CLAZZ.getDeclaredMethod(
                    "initialize",
                    Context.class,
                    ECONOMY_LISTENER_CLAZZ,
                    String.class,
                    int.class,
                    int.class,
                    INSTALLATION_SOURCE_CLAZZ,
                    String.class);

            initialize.invoke(mSharedManager, context, listener.getWrappedObject(), easAppId, versionCode, buildNumber, installationSource.getWrappedObject(), locale);
        } catch(Exception e) {
            Words2Application.getApp().reportException(new bxs("Could not call method initialize()", e));
        }
    }

    public void purchase(Item item, Activity activity, Map<String, String> data)
    {
        // There is no isInitialized check here; the data map is handed to the SDK as is, matched
        // only as Map.
        try
        {
            Method purchase = ECONOMY_MANAGAER_CLAZZ.getDeclaredMethod(
                    "purchase",
                    ITEM_CLAZZ,
                    Activity.class,
                    Map.class);

            purchase.invoke(mSharedManager, item.getWrappedObject(), activity, data);
        } catch(Exception e) {
            Words2Application.getApp().reportException(new bxs("Could not call method purchase()", e));
        }
    }

    public Catalog getCatalog()
    {
        Catalog result = null;
        if (!isInitialized())
        {
            return result;
        }

        try
        {
            Method getCatalog = ECONOMY_MANAGAER_CLAZZ.getDeclaredMethod("getCatalog");

            // The raw SDK catalog object is wrapped in a Catalog. A null result means the helper
            // was uninitialized or the call failed.
            result = new Catalog(getCatalog.invoke(mSharedManager));
        } catch(Exception e) {
            Words2Application.getApp().reportException(new bxs("Could not call method getCatalog()", e));
        }

        return result;
    }

    public String spendVirtual(final Item item, final int quantity)
    {
        String result = null;
        if (!isInitialized())
        {
            return result;
        }

        try
        {
            Method spendVirtual = ECONOMY_MANAGAER_CLAZZ.getDeclaredMethod("spendVirtual", ITEM_CLAZZ, int.class);

            // Returns the SDK's String result unchanged, or null when the helper is uninitialized
            // or the call fails. quantity is not range-checked here.
            result = (String) spendVirtual.invoke(mSharedManager, item.getWrappedObject(), quantity);
        } catch(Exception e) {
            Words2Application.getApp().reportException(new bxs("Could not call method spendVirtual()", e));
        }

        return result;
    }

    public String rewardVirtual(final Item item, final int quantity)
    {
        String result = null;
        if (!isInitialized())
        {
            return result;
        }

        try
        {
            Method rewardVirtual = ECONOMY_MANAGAER_CLAZZ.getDeclaredMethod("rewardVirtual", ITEM_CLAZZ, int.class);

            // Follows the same lookup and null-on-failure contract as spendVirtual.
            result = (String) rewardVirtual.invoke(mSharedManager, item.getWrappedObject(), quantity);
        } catch(Exception e) {
            Words2Application.getApp().reportException(new bxs("Could not call method rewardVirtual()", e));
        }

        return result;
    }

    public void enableLogging() {
        if (!isInitialized())
        {
            return;
        }

        try {
            Method enableLogging = ECONOMY_MANAGAER_CLAZZ.getDeclaredMethod("enableLogging");

            enableLogging.invoke(mSharedManager);
        } catch(Exception e) {
            Words2Application.getApp().reportException(new bxs("Could not call method enableLogging()", e));
        }
    }

    public boolean shouldOfferForPurchase(Item item) {
        boolean result = false;
        if (!isInitialized())
        {
            return result;
        }

        try {
            Method shouldOfferForPurchase = ECONOMY_MANAGAER_CLAZZ.getDeclaredMethod("shouldOfferForPurchase", ITEM_CLAZZ);

            // false covers an uninitialized helper, a failed call and a null SDK result; the last
            // case is false because unboxing throws inside the try.
            result = (Boolean) shouldOfferForPurchase.invoke(mSharedManager, item.getWrappedObject());
        } catch(Exception e) {
            Words2Application.getApp().reportException(new bxs("Could not call method shouldOfferForPurchase()", e));
        }

        return result;
    }

    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
        if (!isInitialized())
        {
            return;
        }

        try {
            Method handleActivityResult = ECONOMY_MANAGAER_CLAZZ.getDeclaredMethod("handleActivityResult", int.class, int.class, Intent.class);

            // Forwards the request code, result code and Intent unchanged. Nothing is returned, so
            // the caller cannot tell whether the SDK acted on the result.
            handleActivityResult.invoke(mSharedManager, requestCode, resultCode, data);
        } catch(Exception e) {
            Words2Application.getApp().reportException(new bxs("Could not call method handleActivityResult()", e));
        }
    }
}
