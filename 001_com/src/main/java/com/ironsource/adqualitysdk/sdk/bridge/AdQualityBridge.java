/*
 * Static accessors and helpers called by bridge code to read SDK-wide state from AppController,
 * ActivityHub, TouchInterceptor and AdLauncher, and per-call values from an AdContext and its
 * BridgeMessage. Methods that take a List<Object> read positional arguments through the inherited
 * getArg, so argument order and types are fixed by each method. Factory methods hand out new
 * DeviceInfoHandler, ConfigHolder, ScriptRegistry and PermissionCache objects. Most methods also
 * advance the shared static counters regIndex and nextArrayIndex modulo 128, and their parity
 * chooses between branches.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;
import android.content.Context;
import android.view.KeyEvent;
import android.view.View;

import com.chartboost.heliumsdk.impl.CommonUtils;
import com.ironsource.adqualitysdk.sdk.ISAdQualityAdType;
import com.ironsource.adqualitysdk.sdk.IronSourceAdQuality;

import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;

public final class AdQualityBridge extends ArgHelper {


    /**
     * Grid width read by decodeString; a character c falls in row c / symbol and column c % symbol
     * of itemTable.
     */
    private static char symbol = 4;
    private static int regIndex;
    /**
     * Substitution table indexed as row * symbol + column by decodeString, so its length must
     * cover every cell those indices can reach.
     */
    private static char[] itemTable = {};
    /**
     * Shared branch counter, kept in 0..127 by the modulo-128 updates made throughout the class,
     * together with regIndex.
     */
    private static int nextArrayIndex = 1;

    public static boolean isTrackingEnabled() {
        int i2 = regIndex + 9;
        nextArrayIndex = i2 % 128;
        int i3 = i2 % 2;
        // The value comes from the AppController singleton, so every caller sees the same app-wide
        // setting.
        AppController appController = AppController.getInstance();
        boolean isTrackingEnabled = appController.isTrackingEnabled();
        int i4 = nextArrayIndex + 33;
        regIndex = i4 % 128;
        if ((i4 % 2 != 0 ? '4' : '_') != '_') {
            try {
                int unused = 91 / 0;
                return isTrackingEnabled;
            } catch (Throwable e) {
                throw e;
            }
        }
        return isTrackingEnabled;
    }

    public static boolean isPrivacyApplied() {
        int i2 = regIndex + 69;
        nextArrayIndex = i2 % 128;
        int i3 = i2 % 2;
        AppController appController = AppController.getInstance();
        boolean isPrivacyApplied = appController.isPrivacyApplied();
        int i5 = regIndex + 9;
        nextArrayIndex = i5 % 128;
        int i6 = i5 % 2;
        return isPrivacyApplied;
    }

    public static double getSampleRate() {
        int i2 = nextArrayIndex + 77;
        regIndex = i2 % 128;
        if ((i2 % 2 != 0 ? 'V' : ']') == ']') {
            AppController appController = AppController.getInstance();
            // Sample rate as held by AppController; this class does not check its range.
            double sampleRate = appController.getSampleRate();
            return sampleRate;
        }
        AppController appController2 = AppController.getInstance();
        double sampleRate2 = appController2.getSampleRate();
        try {
            Object obj = null;
            obj.hashCode();
            return sampleRate2;
        } catch (Throwable e) {
            throw e;
        }
    }

    public static String getSdkVersion() {
        int i2 = nextArrayIndex + 105;
        regIndex = i2 % 128;
        int i3 = i2 % 2;
        String sdkVersion = IronSourceAdQuality.getSDKVersion();
        int i4 = nextArrayIndex + 87;
        regIndex = i4 % 128;
        int i5 = i4 % 2;
        return sdkVersion;
    }

    /**
     * Returns the context as Object so bridge callers get a plain value without a typed Context
     * signature.
     */
    public static Object getContext(AdContext adContext) {
        int i2 = nextArrayIndex + 77;
        regIndex = i2 % 128;
        int i3 = i2 % 2;
        Context context = adContext.getContext();
        int i4 = nextArrayIndex + 65;
        regIndex = i4 % 128;
        int i5 = i4 % 2;
        return context;
    }

    public static Object getMessage(AdContext adContext) {
        int i2 = nextArrayIndex + 87;
        regIndex = i2 % 128;
        if (i2 % 2 == 0) {
            BridgeMessage message = adContext.getMessage();
            int i3 = regIndex + 121;
            nextArrayIndex = i3 % 128;
            if (i3 % 2 != 0) {
                return message;
            }
            try {
                Object obj = null;
                obj.hashCode();
                return message;
            } catch (Throwable e) {
                throw e;
            }
        }
        adContext.getMessage();
        try {
            Object obj = null;
            obj.hashCode();
            return null;
        } catch (Throwable e) {
            throw e;
        }
    }

    public static Activity getCurrentActivity() {
        int i2 = regIndex + 15;
        nextArrayIndex = i2 % 128;
        int i3 = i2 % 2;
        // The activity comes from the shared ActivityHub, so the result depends on what that hub
        // last recorded and may be null.
        ActivityHub instance = ActivityHub.getInstance();
        Activity activity = instance.getActivity();
        int i4 = nextArrayIndex + 1;
        regIndex = i4 % 128;
        int i5 = i4 % 2;
        return activity;
    }

    public static JSONObject getSessionJson() {
        int i2 = nextArrayIndex + 111;
        regIndex = i2 % 128;
        int i3 = i2 % 2;
        AppController appController = AppController.getInstance();
        // Session data is read straight from AppController and returned as the same JSONObject, so
        // edits by the caller are not isolated by this method.
        JSONObject sessionData = appController.getSessionData();
        int i4 = nextArrayIndex + 57;
        regIndex = i4 % 128;
        int i5 = i4 % 2;
        return sessionData;
    }

    /**
     * Each call builds a fresh DeviceInfoHandler; the bridge keeps no reference to it.
     */
    public static DeviceInfoHandler newEventTracker() {
        DeviceInfoHandler deviceInfoHandler = new DeviceInfoHandler();
        int i4 = nextArrayIndex + 19;
        regIndex = i4 % 128;
        int i5 = i4 % 2;
        return deviceInfoHandler;
    }

    public static ConfigHolder newConfig() {
        ConfigHolder configHolder = new ConfigHolder();
        int i4 = nextArrayIndex + 119;
        regIndex = i4 % 128;
        int i5 = i4 % 2;
        return configHolder;
    }

    public static ScriptRegistry newScriptRegistry() {
        ScriptRegistry scriptRegistry = new ScriptRegistry();
        int i5 = nextArrayIndex + 67;
        regIndex = i5 % 128;
        int i6 = i5 % 2;
        return scriptRegistry;
    }

    /**
     * Snapshot of the last touch recorded by the TouchInterceptor singleton; getDeviceUptime and
     * getDeviceJson read their figures from it.
     */
    private static DeviceInfo2 getDeviceInfo() {
        DeviceInfo2 lastTouch;
        int i2 = regIndex + 71;
        nextArrayIndex = i2 % 128;
        char flag = i2 % 2 != 0 ? (char) 19 : ';';
        TouchInterceptor instance = TouchInterceptor.getInstance();
        if (flag != ';') {
            lastTouch = instance.getLastTouch();
        } else {
            lastTouch = instance.getLastTouch();
            try {
                int unused = 73 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
        int i3 = nextArrayIndex + 5;
        regIndex = i3 % 128;
        if ((i3 % 2 != 0 ? '+' : 'D') != '+') {
            return lastTouch;
        }
        try {
            Object obj = null;
            obj.hashCode();
            return lastTouch;
        } catch (Throwable e) {
            throw e;
        }
    }

    public static long getDeviceUptime() {
        int i2 = nextArrayIndex + 69;
        regIndex = i2 % 128;
        if ((i2 % 2 == 0 ? '8' : '=') == '8') {
            DeviceInfo2 deviceInfo = getDeviceInfo();
            // Uptime of the last-touch snapshot; if no touch has been recorded and getLastTouch
            // returns null, this call throws NullPointerException.
            return deviceInfo.getUptime();
        }
        getDeviceInfo().getUptime();
        try {
            Object obj = null;
            obj.hashCode();
            return 0L;
        } catch (Throwable e) {
            throw e;
        }
    }

    public static PermissionCache newPermissionCache() {
        PermissionCache permissionCache = new PermissionCache();
        int i2 = regIndex + 35;
        nextArrayIndex = i2 % 128;
        int i3 = i2 % 2;
        return permissionCache;
    }

    /**
     * Argument 0 is the event name (String) and argument 1 its payload (JSONObject); both branches
     * of the conditional read the same value, and the method always returns null.
     */
    public static Object dispatchEvent(AdContext adContext, List<Object> list) {
        int i2 = nextArrayIndex + 117;
        regIndex = i2 % 128;
        adContext.dispatch(i2 % 2 == 0 ? getArg(list, 0, String.class) : getArg(list, 0, String.class), getArg(list, 1, JSONObject.class));
        return null;
    }

    public static JSONObject getParams(AdContext adContext) {
        int i2 = nextArrayIndex + 51;
        regIndex = i2 % 128;
        if (i2 % 2 == 0) {
            // Params come from the AdContext itself, not from its BridgeMessage as the session,
            // auth, app key and user values do.
            JSONObject params = adContext.getParams();
            int i3 = nextArrayIndex + 85;
            regIndex = i3 % 128;
            if (i3 % 2 != 0) {
                try {
                    int unused = 19 / 0;
                    return params;
                } catch (Throwable e) {
                    throw e;
                }
            }
            return params;
        }
        adContext.getParams();
        try {
            Object obj = null;
            obj.hashCode();
            return null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Wraps the ActionRunner at argument 0 as the context's ResultCallback, so later (command,
     * jsonData) calls reach the runner with this scope and context.
     */
    public final Object addListener(final AdContext bridgeContext, List<Object> list, final AdUnit scope) {
        int i2 = nextArrayIndex + 57;
        regIndex = i2 % 128;
        int i3 = i2 % 2;
        final ActionRunner callFunction = getArg(list, 0, ActionRunner.class);
        // With a missing or null runner no callback is set and any callback already on the context
        // is left as it was.
        if (callFunction != null) {
            bridgeContext.setCallback(new ResultCallback() {
                @Override
                public final JSONObject call(String command, JSONObject jsonData) {
                    List<Object> args = Arrays.asList(command, jsonData);
                    // The command and data travel as a two-element list in that order; the
                    // runner's result must be a JSONObject or null, or the cast throws
                    // ClassCastException.
                    return (JSONObject) callFunction.run(scope, bridgeContext, args).getResult();
                }
            });
        }
        int i4 = regIndex;
        int i5 = i4 + 69;
        nextArrayIndex = i5 % 128;
        if ((i5 % 2 == 0 ? '2' : (char) 27) != '2') {
            return null;
        }
        try {
            Object obj = null;
            obj.hashCode();
            return null;
        } catch (Throwable e) {
            throw e;
        }
    }

    public static Object logMessage(List<Object> list) {
        String str;
        Object arg;
        int i2 = nextArrayIndex + 39;
        regIndex = i2 % 128;
        if ((i2 % 2 != 0 ? 'V' : ':') != ':') {
            // The log tag is produced by decodeString with a length derived from
            // View.getDefaultSize, so tag and message come from separate sources: the tag from the
            // table and the message from argument 0.
            str = decodeString("", ((byte) (KeyEvent.normalizeMetaState(0) * 107)), View.getDefaultSize(1, 1) + 82).intern();
            arg = getArg(list, 0, String.class);
        } else {
            str = decodeString("", (byte) (KeyEvent.normalizeMetaState(0) + 8), 12 - View.getDefaultSize(0, 0)).intern();
            arg = getArg(list, 0, String.class);
        }
        // Argument 0 is passed on unchanged as the message text; null reaches AdQualityLogger as
        // is.
        AdQualityLogger.logMessage(str, (String) arg);
        int i3 = nextArrayIndex + 47;
        regIndex = i3 % 128;
        if (i3 % 2 == 0) {
            return null;
        }
        try {
            Object obj = null;
            obj.hashCode();
            return null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Reads from the context's BridgeMessage, as getAuthToken, getAppKey and getUserId do; a
     * context without a message throws NullPointerException here.
     */
    public static String getSessionId(AdContext adContext) {
        int i2 = regIndex + 97;
        nextArrayIndex = i2 % 128;
        int flag = i2 % 2 == 0 ? 98 : 93;
        BridgeMessage message = adContext.getMessage();
        if (flag == 93) {
            return message.getSessionId();
        }
        message.getSessionId();
        try {
            Object obj = null;
            obj.hashCode();
            return null;
        } catch (Throwable e) {
            throw e;
        }
    }

    public static String getAuthToken(AdContext adContext) {
        int i2 = nextArrayIndex + 67;
        regIndex = i2 % 128;
        int flag = i2 % 2 != 0 ? 1 : 49;
        BridgeMessage message = adContext.getMessage();
        String authToken = message.getAuthToken();
        if (flag != 49) {
            try {
                int unused = 7 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
        int i3 = regIndex + 45;
        nextArrayIndex = i3 % 128;
        int i4 = i3 % 2;
        return authToken;
    }

    public static String getAppKey(AdContext adContext) {
        String str;
        int i2 = regIndex + 67;
        nextArrayIndex = i2 % 128;
        int flag = i2 % 2 == 0 ? 61 : 18;
        BridgeMessage message = adContext.getMessage();
        str = message.getAppKey();
        if (flag != 18) {
            try {
                int unused = 3 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
        int i4 = regIndex + 45;
        nextArrayIndex = i4 % 128;
        int i5 = i4 % 2;
        return str;
    }

    public static long getSessionTime() {
        int i2 = regIndex + 27;
        nextArrayIndex = i2 % 128;
        int i3 = i2 % 2;
        // Session time comes from a static on AdLauncher, not from the AdContext, so it is shared
        // by all contexts.
        long sessionTime = AdLauncher.getSessionTime();
        int i4 = nextArrayIndex + 29;
        regIndex = i4 % 128;
        int i5 = i4 % 2;
        return sessionTime;
    }

    public static String getUserId(AdContext adContext) {
        int i2 = nextArrayIndex + 13;
        regIndex = i2 % 128;
        int i3 = i2 % 2;
        BridgeMessage message = adContext.getMessage();
        String userId = message.getUserId();
        int i4 = regIndex + 11;
        nextArrayIndex = i4 % 128;
        if (i4 % 2 != 0) {
            return userId;
        }
        try {
            Object obj = null;
            obj.hashCode();
            return userId;
        } catch (Throwable e) {
            throw e;
        }
    }

    public static String getPlacementName(AdContext adContext) {
        int i2 = nextArrayIndex + 65;
        regIndex = i2 % 128;
        int flag = i2 % 2 != 0 ? 0 : 1;
        // Assumes the context has a placement; a null placement makes getName throw
        // NullPointerException.
        String name = adContext.getPlacement().getName();
        if (flag == 0) {
            try {
                int unused = 95 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
        return name;
    }

    public static JSONObject getDeviceJson() {
        int i2 = regIndex + 79;
        nextArrayIndex = i2 % 128;
        if ((i2 % 2 == 0 ? 42 : 18) == 18) {
            DeviceInfo2 deviceInfo = getDeviceInfo();
            // Packs the snapshot's two counts, uptime and elapsed value into one JSON object via
            // JsonUtils.buildStats, in that argument order.
            return JsonUtils.buildStats(deviceInfo.getFirstCount(), deviceInfo.getSecondCount(), deviceInfo.getUptime(), deviceInfo.getElapsed());
        }
        DeviceInfo2 deviceInfo2 = getDeviceInfo();
        JsonUtils.buildStats(deviceInfo2.getFirstCount(), deviceInfo2.getSecondCount(), deviceInfo2.getUptime(), deviceInfo2.getElapsed());
        try {
            Object obj = null;
            obj.hashCode();
            return null;
        } catch (Throwable e) {
            throw e;
        }

    }

    public static String getAdTypeName(List<Object> list) {
        int i2 = nextArrayIndex + 53;
        regIndex = i2 % 128;
        int i3 = i2 % 2;
        // Argument 0 must be an Integer; its unboxing throws NullPointerException when it is
        // missing or null.
        ISAdQualityAdType fromInt = ISAdQualityAdType.fromInt(getArg(list, 0, Integer.class).intValue());
        String name = fromInt.name();
        // The lower-case enum constant name is returned; toLowerCase uses the default locale, so
        // for example a constant FOO_BAR yields foo_bar on most locales.
        String lowerCase = name.toLowerCase();
        int i4 = nextArrayIndex + 93;
        regIndex = i4 % 128;
        if (i4 % 2 == 0) {
            return lowerCase;
        }
        try {
            Object obj = null;
            obj.hashCode();
            return lowerCase;
        } catch (Throwable e) {
            throw e;
        }
    }

    public final Object dispatchToHandler(List<Object> list) {
        int i2 = nextArrayIndex + 81;
        regIndex = i2 % 128;
        // Argument 0 is the event name and argument 1 a nested list of its arguments, read with
        // getListArg.
        String name = getArg(list, 0, String.class);
        List<Object> args = getListArg(list, 1);
        EventHandler handler = SdkCore.getInstance().getEventHandler();
        // When SdkCore has no event handler yet, the event is dropped without error and null is
        // still returned.
        if (handler != null) {
            handler.handle(name, args);
        }
        int i3 = regIndex + 111;
        nextArrayIndex = i3 % 128;
        int i4 = i3 % 2;
        return null;
    }

    // Pairwise grid substitution over the character table.
    private static String decodeString(String str, byte shift, int length) {
        // The input is split into pairs; for each pair the output depends on whether the two
        // characters are equal or share a row or column of the grid.
        char[] chars = null;
        if (str != null) {
            chars = str.toCharArray();
        }
        // The working values live in static fields of CharCipherState, so the lock keeps
        // concurrent decodes from overwriting each other's index and row/column state.
        synchronized (CharCipherState.lock) {
            char[] table = itemTable;
            char width = symbol;
            char[] out = new char[length];
            // For an odd length the final character has no partner, so it is only shifted down by
            // shift and the pair loop runs over the even-length prefix.
            if (length % 2 != 0) {
                length--;
                out[length] = (char) (chars[length] - shift);
            }
            if (length > 1) {
                CharCipherState.index = 0;
                while (true) {
                    int index = CharCipherState.index;
                    if (index >= length) {
                        break;
                    }
                    CharCipherState.first = chars[index];
                    CharCipherState.second = chars[CharCipherState.index + 1];
                    // Equal characters in a pair are not looked up in the table; each is just
                    // shifted down by shift.
                    if (CharCipherState.first == CharCipherState.second) {
                        out[CharCipherState.index] = (char) (CharCipherState.first - shift);
                        out[CharCipherState.index + 1] = (char) (CharCipherState.second - shift);
                    } else {
                        CharCipherState.firstRow = CharCipherState.first / width;
                        CharCipherState.firstCol = CharCipherState.first % width;
                        CharCipherState.secondRow = CharCipherState.second / width;
                        CharCipherState.secondCol = CharCipherState.second % width;
                        // Same column: both rows are replaced by CommonUtils.wrapIndex of the row
                        // and width before the two cells are read.
                        if (CharCipherState.firstCol == CharCipherState.secondCol) {
                            CharCipherState.firstRow = CommonUtils.wrapIndex(CharCipherState.firstRow, width, 1, width);
                            CharCipherState.secondRow = CommonUtils.wrapIndex(CharCipherState.secondRow, width, 1, width);
                            int i5 = CharCipherState.firstRow * width + CharCipherState.firstCol;
                            int i6 = CharCipherState.secondRow * width + CharCipherState.secondCol;
                            int at = CharCipherState.index;
                            out[at] = table[i5];
                            out[at + 1] = table[i6];
                        } else if (CharCipherState.firstRow == CharCipherState.secondRow) {
                            CharCipherState.firstCol = CommonUtils.wrapIndex(CharCipherState.firstCol, width, 1, width);
                            CharCipherState.secondCol = CommonUtils.wrapIndex(CharCipherState.secondCol, width, 1, width);
                            int i8 = CharCipherState.firstRow * width + CharCipherState.firstCol;
                            int i9 = CharCipherState.secondRow * width + CharCipherState.secondCol;
                            int at = CharCipherState.index;
                            out[at] = table[i8];
                            out[at + 1] = table[i9];
                        } else {
                            // Rectangle case with width 4: first 5 (row 1, column 1) and second 10
                            // (row 2, column 2) read table[1*4+2] = table[6] and table[2*4+1] =
                            // table[9], each keeping its row but taking the other's column.
                            int i10 = CharCipherState.firstRow * width + CharCipherState.secondCol;
                            int i11 = CharCipherState.secondRow * width + CharCipherState.firstCol;
                            int at = CharCipherState.index;
                            out[at] = table[i10];
                            out[at + 1] = table[i11];
                        }
                    }
                    CharCipherState.index += 2;
                }
            }
            str = new String(out);
        }
        return str;
    }
}
