/*
 * Gives a bridge layer name-based access to HyprMX SDK classes and values. resolveClass turns a
 * lookup string into a Class. getFunctions returns a map from lookup strings to BridgeFunction
 * callbacks that read values such as ad type, click-through URL, distributor id, placement
 * controller and VAST parameters. getBuildConfigValue reads one BuildConfig string. Every lookup
 * key is built at run time by decryptString from a static char table and key set up in the static
 * initializer, so that initializer must succeed first. Most methods also step the shared,
 * unsynchronized static counters sequence and pendingIndex and branch on the parity of the new
 * value, so concurrent callers can interleave those updates.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.hyprmx.android.BuildConfig;
import com.hyprmx.android.sdk.activity.HyprMXBaseViewController;
import com.hyprmx.android.sdk.activity.HyprMXMraidViewController;
import com.hyprmx.android.sdk.activity.HyprMXNoOffersActivity;
import com.hyprmx.android.sdk.activity.HyprMXOfferViewerActivity;
import com.hyprmx.android.sdk.activity.HyprMXOfferWebViewController;
import com.hyprmx.android.sdk.activity.HyprMXRequiredInformationActivity;
import com.hyprmx.android.sdk.activity.HyprMXVastViewController;
import com.hyprmx.android.sdk.activity.HyprMXWebTrafficViewController;
import com.hyprmx.android.sdk.activity.HyprMXWebView;
import com.hyprmx.android.sdk.activity.HyprMXWebViewClient;
import com.hyprmx.android.sdk.activity.OfferViewerHandler;
import com.hyprmx.android.sdk.api.data.Ad;
import com.hyprmx.android.sdk.api.data.OfferCacheEntity;
import com.hyprmx.android.sdk.api.data.WebTrafficObject;
import com.hyprmx.android.sdk.core.DependencyHolder;
import com.hyprmx.android.sdk.core.HyprMX;
import com.hyprmx.android.sdk.core.HyprMXController;
import com.hyprmx.android.sdk.graphics.HyprMXLearnMoreController;
import com.hyprmx.android.sdk.graphics.HyprMXSkipController;
import com.hyprmx.android.sdk.graphics.HyprMXWebViewWithClosableNavBar;
import com.hyprmx.android.sdk.model.PreloadedVastData;
import com.hyprmx.android.sdk.overlay.HyprMXBrowserActivity;
import com.hyprmx.android.sdk.placement.PlacementController;
import com.hyprmx.android.sdk.placement.PlacementType;
import com.hyprmx.android.sdk.utility.HyprMXProperties;

import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Exposes HyprMX SDK classes and accessors to the bridge under encoded lookup keys.
 */
public final class HyprMXBridgeMethods extends BaseAdapter {
    /**
     * Counter stepped by most methods. Each step adds a small constant to one counter and stores
     * the result modulo 128 in the other, so both stay in 0..127 once updated. It starts at 1, so
     * the first call in a process sees a known parity.
     */
    private static int sequence = 1;
    /**
     * Partner of sequence, starting at 0. The two are read and written in alternation, so the
     * branch a method takes depends on the order of all earlier calls, not only on its own
     * arguments.
     */
    private static int pendingIndex;
    /**
     * Source chars for decryptString. A decode of length j at offset str reads entries str through
     * str+j-1, and all of them must lie inside this table.
     */
    private static char[] decodeTable;
    /**
     * Multiplied by the position inside a decoded string. Position 0 adds nothing, and each later
     * position mixes in a different multiple of this key.
     */
    private static long decodeKey;

    static {
        try {
            // Fixed at 1080 chars. Every offset plus length passed to decryptString anywhere in
            // this class must fit inside this buffer.
            char[] nextBuffer = new char[1080];
            ByteBuffer.wrap("".getBytes("ISO-8859-1")).asCharBuffer().get(nextBuffer, 0, 1080);
            decodeTable = nextBuffer;
            decodeKey = -197700426252897740L;
        } catch (Throwable th) {
            // rethrow lets any Throwable, checked or not, leave the initializer without a throws
            // clause. A failure here leaves the class uninitialized, so every later use of it
            // fails as well.
            throw rethrow(th);
        }
    }

    /**
     * Only passes the adapter name to BaseAdapter. This class keeps no per-instance state: the
     * counters and decode data are all static.
     */
    public HyprMXBridgeMethods(String name) {
        super(name);
    }

    /**
     * Maps a placement-type name to a PlacementType constant. The string's hashCode picks a
     * candidate case, equals against the decoded key confirms it and sets a code from 0 to 3, and
     * the if chain below turns that code into a constant. A null argument fails at the hashCode
     * call.
     */
    private static Object matchPlacementType(String str) {
        // With the initial sequence of 1, index is 54, so pendingIndex becomes 54 and the even
        // parity takes the matching branch.
        int index = sequence + 53;
        pendingIndex = index % 128;
        if (index % 2 == 0) {
            // Because the hash is checked first, at most one key is decoded per call. An input
            // whose hash fits no case skips decoding entirely and ends with match -1.
            int hashCode = str.hashCode();
            int match = -1;
            switch (hashCode) {
                case -1617199657:
                    // Hash codes can collide, so the decoded key is still compared with equals.
                    // The offset, length and seed come from Android calls on empty or zero input
                    // that return fixed values, so this case decodes the same key on every call.
                    if (str.equals(decryptString(1057 - ExpandableListView.getPackedPositionChild(0L),
                            7 - TextUtils.getTrimmedLength(""), (char) KeyEvent.keyCodeFromString("")).intern())) {
                        match = 2;
                    }
                    break;
                case -1372958932: {
                    int offset = Color.blue(0) + 1046;
                    int length = (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 12;
                    long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                    if (str.equals(decryptString(offset, length,
                            (char) (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1))
                            .intern())) {
                        // This counter step only moves pendingIndex. Its parity is unused and does
                        // not affect match.
                        int index2 = sequence + 81;
                        pendingIndex = index2 % 128;
                        int parity = index2 % 2;
                        match = 1;
                    }
                    break;
                }
                case -65580248: {
                    long uptimeMillis = SystemClock.uptimeMillis();
                    // The test is inverted: a mismatch leaves through break with match still -1,
                    // and only a match falls through to set code 3. uptimeMillis is used only
                    // through its sign, which is positive on a running device, so the offset stays
                    // constant.
                    if (!str.equals(decryptString(1066 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1),
                            15 - (ViewConfiguration.getScrollBarSize() >> 8), (char) Color.argb(0, 0, 0, 0))
                            .intern())) {
                        break;
                    }
                    int index2 = pendingIndex + 39;
                    sequence = index2 % 128;
                    int parity = index2 % 2;
                    match = 3;
                    break;
                }
                case 543046670:
                    if (str.equals(decryptString(1038 - Gravity.getAbsoluteGravity(0, 0), TextUtils.lastIndexOf("", '0') + 9,
                            (char) (11199 - TextUtils.indexOf("", '0', 0))).intern())) {
                        match = 0;
                    }
                    break;
                default:
                    break;
            }
            // Codes map one-to-one: 0 to REWARDED, 1 to INTERSTITIAL, 2 to INVALID and 3 to
            // NOT_INITIALIZED.
            if (match == 0) {
                return PlacementType.REWARDED;
            }
            if (match == 1) {
                return PlacementType.INTERSTITIAL;
            }
            if (match == 2) {
                return PlacementType.INVALID;
            }
            if (match == 3) {
                return PlacementType.NOT_INITIALIZED;
            }
            // A name that matched no case leaves match at -1 and yields null. resolvePlacementType
            // and its bridge function return that null unchanged.
            return null;
        }
        str.hashCode();
        throw null;
    }

    /**
     * Public accessor for the DependencyHolder singleton, used by a bridge function that ignores
     * its arguments. Trace from the initial state (sequence 1, pendingIndex 0): index 10 sets
     * pendingIndex to 10 and is even. getHolderInstance then computes 10 + 27 = 37, stores it in
     * sequence and, being odd, returns DependencyHolder.INSTANCE. Finally 37 + 83 = 120 is stored
     * in pendingIndex.
     */
    public static DependencyHolder getDependencyHolder() {
        int index = sequence + 9;
        pendingIndex = index % 128;
        if (index % 2 == 0) {
            DependencyHolder dependencyHolder = getHolderInstance();
            int index2 = sequence + 83;
            pendingIndex = index2 % 128;
            int parity = index2 % 2;
            return dependencyHolder;
        }
        getHolderInstance();
        throw null;
    }

    /**
     * Returns the ad's type field through readAdType. The counter steps around the call decide
     * whether a value comes back, and the parity of the first step is unused.
     */
    public static String getAdType(Ad ad) {
        int index = pendingIndex + 31;
        sequence = index % 128;
        int parity = index % 2;
        String adType = readAdType(ad);
        // Reads sequence after readAdType has changed it. From the initial state: 31 goes into
        // sequence, readAdType then stores 15 in sequence and 48 in pendingIndex, and 15 + 41 = 56
        // is even, so adType is returned.
        int index2 = sequence + 41;
        pendingIndex = index2 % 128;
        if (index2 % 2 == 0) {
            return adType;
        }
        throw null;
    }

    /**
     * Reads DependencyHolder.INSTANCE for getDependencyHolder. Both branches read the same field;
     * which one runs depends on the parity of pendingIndex + 27, whose value is stored in
     * sequence.
     */
    private static DependencyHolder getHolderInstance() {
        int index = pendingIndex + 27;
        sequence = index % 128;
        DependencyHolder dependencyHolder;
        if (index % 2 == 0) {
            dependencyHolder = DependencyHolder.INSTANCE;
            // deliberately throws ArithmeticException
            int trap = 3 / 0;
        } else {
            dependencyHolder = DependencyHolder.INSTANCE;
        }
        return dependencyHolder;
    }

    // Decodes j chars from the static table starting at str, mixed with the key and seed c.
    private static String decryptString(int str, int j, char c) {
        // CharDecodeState.index is a shared static loop counter. The lock keeps two concurrent
        // decodes from advancing each other's position; the output array itself is local to the
        // call.
        synchronized (CharDecodeState.lock) {
            // A length j of 0 yields an empty string without reading the table. A negative j fails
            // here with NegativeArraySizeException.
            char[] decoded = new char[j];
            CharDecodeState.index = 0;
            while (CharDecodeState.index < j) {
                // Each output char is the seed c XOR (decodeKey times the position) XOR the table
                // entry at str plus the position, and the long result is cut to its low 16 bits.
                // At position 0 the key term is 0, so the first char is c XOR decodeTable[str]. If
                // str + j runs past the table, ArrayIndexOutOfBoundsException is thrown.
                decoded[CharDecodeState.index] = (char) ((int) (c ^ (decodeKey * ((long) CharDecodeState.index)) ^ ((long) decodeTable[CharDecodeState.index + str])));
                CharDecodeState.index++;
            }
            // Callers intern the result, so each key resolves to the pooled String instance.
            // Lookups still compare with equals rather than by reference.
            return new String(decoded);
        }
    }

    /**
     * Returns the urls field itself, not a copy, so changes made by the caller show up in the
     * WebTrafficObject. A null argument fails on the field read.
     */
    private static List<WebTrafficObject.WebTrafficURL> readWebTrafficUrls(WebTrafficObject webTrafficObject) {
        int index = sequence + 101;
        pendingIndex = index % 128;
        int parity = index % 2;
        List<WebTrafficObject.WebTrafficURL> list = webTrafficObject.urls;
        int index2 = pendingIndex + 93;
        sequence = index2 % 128;
        int parity2 = index2 % 2;
        return list;
    }

    /**
     * Reads the parameters JSON of the preloaded VAST data. The object is returned when
     * pendingIndex + 63 is odd; that sum is stored in sequence either way.
     */
    private static JSONObject readVastParameters(PreloadedVastData preloadedVastData) {
        int index = pendingIndex + 63;
        sequence = index % 128;
        if (index % 2 != 0) {
            return preloadedVastData.getParameters();
        }
        preloadedVastData.getParameters();
        throw null;
    }

    /**
     * Reads the distributor id from the holder before any parity decision. The normal return needs
     * sequence + 21, computed after the read, to be even.
     */
    private static String readDistributorId(DependencyHolder dependencyHolder) {
        int index = sequence + 87;
        pendingIndex = index % 128;
        int parity = index % 2;
        String distributorId = dependencyHolder.getDistributorId();
        int index2 = sequence + 21;
        pendingIndex = index2 % 128;
        if (index2 % 2 == 0) {
            return distributorId;
        }
        // deliberately throws ArithmeticException
        int trap = 95 / 0;
        return distributorId;
    }

    /**
     * Returns the entry's clickThroughUrl field as it is, possibly null. The two counter steps do
     * not change the result.
     */
    private static String readClickThroughUrl(OfferCacheEntity offerCacheEntity) {
        int index = sequence + 41;
        pendingIndex = index % 128;
        int parity = index % 2;
        String str = offerCacheEntity.clickThroughUrl;
        int index2 = pendingIndex + 53;
        sequence = index2 % 128;
        int parity2 = index2 % 2;
        return str;
    }

    /**
     * The getter runs before the parity test, so preloaded data is fetched on either branch. The
     * value is passed back unchanged.
     */
    private static PreloadedVastData readPreloadedData(DependencyHolder dependencyHolder) {
        int index = pendingIndex + 39;
        sequence = index % 128;
        boolean odd = index % 2 != 0;
        PreloadedVastData preloadedData = dependencyHolder.getPreloadedData();
        if (!odd) {
            // deliberately throws ArithmeticException
            int trap = 30 / 0;
        }
        return preloadedData;
    }

    /**
     * Returns the controller's placement controller when pendingIndex + 75 is odd. The getter is
     * called on both paths.
     */
    private static PlacementController readPlacementController(HyprMXController hyprMXController) {
        int index = pendingIndex + 75;
        sequence = index % 128;
        if (index % 2 != 0) {
            PlacementController placementController = hyprMXController.getPlacementController();
            int index2 = sequence + 95;
            pendingIndex = index2 % 128;
            int parity = index2 % 2;
            return placementController;
        }
        hyprMXController.getPlacementController();
        throw null;
    }

    /**
     * Reads the public type field of the Ad, so ad must be non-null. It is used only through
     * getAdType.
     */
    private static String readAdType(Ad ad) {
        int index = pendingIndex + 15;
        sequence = index % 128;
        int parity = index % 2;
        String str = ad.type;
        int index2 = sequence + 33;
        pendingIndex = index2 % 128;
        if (index2 % 2 == 0) {
            return str;
        }
        throw null;
    }

    @Override
    public final String getBuildConfigValue() {
        // Reads a String constant from the SDK's BuildConfig. A reflective field read is tried
        // first, and ServiceRegistry is the fallback.
        int index = pendingIndex + 21;
        sequence = index % 128;
        int parity = index % 2;
        String str;
        try {
            // Uses getDeclaredField with a decoded name, then get(null) because the field is
            // static. A missing field, an access failure or a non-String value raises an exception
            // that the catch below handles.
            str = (String) BuildConfig.class.getDeclaredField(decryptString(ViewConfiguration.getKeyRepeatDelay() >> 16,
                    (ViewConfiguration.getWindowTouchSlop() >> 8) + 12,
                    (char) (ViewConfiguration.getDoubleTapTimeout() >> 16)).intern()).get((Object) null);
        } catch (Exception unused) {
            // Fallback: asks the registered service providers for a value keyed by the BuildConfig
            // class and a second decoded key. Any exception here yields null instead of
            // propagating.
            try {
                return ServiceRegistry.getInstance().getProviders().getService(BuildConfig.class,
                        decryptString(12 - Color.alpha(0), 12 - TextUtils.getCapsMode("", 0, 0),
                        (char) (TextUtils.getCapsMode("", 0, 0) + 59956)).intern());
            } catch (Exception unused2) {
                return null;
            }
        }
        // Only the reflective path reaches this step; the fallback has already returned.
        int index2 = pendingIndex + 35;
        sequence = index2 % 128;
        if (index2 % 2 != 0) {
            return str;
        }
        throw null;
    }

    @Override
    public final Map<String, BaseAdapter.BridgeFunction> getFunctions() {
        // A fresh map is built on each call, so callers may change it. Keys are interned decoded
        // strings, and each value is an anonymous BridgeFunction that forwards to one of the
        // public static getters below.
        Map<String, BaseAdapter.BridgeFunction> hashMap = new HashMap<>();
        int offset = 864 - (ViewConfiguration.getScrollBarFadeDuration() >> 16);
        int length = 23 - Color.green(0);
        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
        // Every bridge function here reads its input only from list index 0 and ignores the
        // callback. An empty list throws IndexOutOfBoundsException, and a wrong element type
        // throws ClassCastException before the getter runs.
        hashMap.put(decryptString(offset, length, (char) ((packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 57928)).intern(), new BaseAdapter.BridgeFunction() {
            @Override
            public final Object invoke(List<Object> list, Callback2 callback2) {
                // The result is a raw List of WebTrafficURL objects from getWebTrafficUrls.
                return HyprMXBridgeMethods.getWebTrafficUrls((WebTrafficObject) list.get(0));
            }
        });
        int offset2 = (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 887;
        int length2 = 28 - (ViewConfiguration.getJumpTapTimeout() >> 16);
        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
        hashMap.put(decryptString(offset2, length2, (char) ((packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 23882)).intern(), new BaseAdapter.BridgeFunction() {
            @Override
            public final Object invoke(List<Object> list, Callback2 callback2) {
                return HyprMXBridgeMethods.getClickThroughUrl((OfferCacheEntity) list.get(0));
            }
        });
        hashMap.put(decryptString(View.resolveSizeAndState(0, 0, 0) + 915, 8 - TextUtils.lastIndexOf("", '0', 0, 0), (char) TextUtils.indexOf("", "", 0)).intern(), new BaseAdapter.BridgeFunction() {
            @Override
            public final Object invoke(List<Object> list, Callback2 callback2) {
                return HyprMXBridgeMethods.getAdType((Ad) list.get(0));
            }
        });
        float complexToFloat = TypedValue.complexToFloat(0);
        hashMap.put(decryptString((complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 924, View.combineMeasuredStates(0, 0) + 20, (char) (60412 - (ViewConfiguration.getJumpTapTimeout() >> 16))).intern(), new BaseAdapter.BridgeFunction() {
            @Override
            public final Object invoke(List<Object> list, Callback2 callback2) {
                // Returns a PlacementType or null, as matchPlacementType decides, so the bridge
                // caller must handle null for unknown names.
                return HyprMXBridgeMethods.resolvePlacementType((String) list.get(0));
            }
        });
        hashMap.put(decryptString((ViewConfiguration.getKeyRepeatDelay() >> 16) + 944, 27 - (ViewConfiguration.getKeyRepeatDelay() >> 16), (char) View.MeasureSpec.makeMeasureSpec(0, 0)).intern(), new BaseAdapter.BridgeFunction() {
            @Override
            public final Object invoke(List<Object> list, Callback2 callback2) {
                // Takes no input, so any argument list, even an empty one, is accepted.
                return HyprMXBridgeMethods.getDependencyHolder();
            }
        });
        int offset3 = 971 - TextUtils.getCapsMode("", 0, 0);
        int length3 = TextUtils.getOffsetBefore("", 0) + 16;
        float maxVolume = AudioTrack.getMaxVolume();
        hashMap.put(decryptString(offset3, length3, (char) (55986 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1))).intern(), new BaseAdapter.BridgeFunction() {
            @Override
            public final Object invoke(List<Object> list, Callback2 callback2) {
                // The argument must already be a DependencyHolder, for example the value from the
                // holder function above, so lookups are chained through the bridge.
                return HyprMXBridgeMethods.getDistributorId((DependencyHolder) list.get(0));
            }
        });
        hashMap.put(decryptString(987 - KeyEvent.keyCodeFromString(""), 21 - TextUtils.lastIndexOf("", '0', 0, 0), (char) (TextUtils.lastIndexOf("", '0', 0, 0) + 36043)).intern(), new BaseAdapter.BridgeFunction() {
            @Override
            public final Object invoke(List<Object> list, Callback2 callback2) {
                // Expects a HyprMXController instance; the controller's own getter produces the
                // result.
                return HyprMXBridgeMethods.getPlacementController((HyprMXController) list.get(0));
            }
        });
        long packedPositionForGroup2 = ExpandableListView.getPackedPositionForGroup(0);
        long packedPositionForChild2 = ExpandableListView.getPackedPositionForChild(0, 0);
        hashMap.put(decryptString((packedPositionForGroup2 < 0L ? -1 : packedPositionForGroup2 == 0L ? 0 : 1) + 1009, 15 - (packedPositionForChild2 < 0L ? -1 : packedPositionForChild2 == 0L ? 0 : 1), (char) (Color.red(0) + 55085)).intern(), new BaseAdapter.BridgeFunction() {
            @Override
            public final Object invoke(List<Object> list, Callback2 callback2) {
                // Produces the PreloadedVastData that the VAST parameters function below takes as
                // its input.
                return HyprMXBridgeMethods.getPreloadedData((DependencyHolder) list.get(0));
            }
        });
        int offset4 = View.getDefaultSize(0, 0) + 1025;
        long uptimeMillis = SystemClock.uptimeMillis();
        hashMap.put(decryptString(offset4, 14 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1), (char) (TextUtils.indexOf("", "", 0) + 45073)).intern(), new BaseAdapter.BridgeFunction() {
            @Override
            public final Object invoke(List<Object> list, Callback2 callback2) {
                return HyprMXBridgeMethods.getVastParameters((PreloadedVastData) list.get(0));
            }
        });
        // This counter step decides the exit only after every entry is in place; the map contents
        // do not depend on the counters.
        int index = pendingIndex + 123;
        sequence = index % 128;
        if (index % 2 != 0) {
            return hashMap;
        }
        throw null;
    }

    /**
     * Public wrapper over readClickThroughUrl. From the initial sequence of 1 the sum is 122,
     * which is even, so the value comes back.
     */
    public static String getClickThroughUrl(OfferCacheEntity offerCacheEntity) {
        int index = sequence + 121;
        pendingIndex = index % 128;
        if (index % 2 == 0) {
            String readClickThroughUrl = readClickThroughUrl(offerCacheEntity);
            int index2 = sequence + 113;
            pendingIndex = index2 % 128;
            int parity = index2 % 2;
            return readClickThroughUrl;
        }
        readClickThroughUrl(offerCacheEntity);
        throw null;
    }

    /**
     * Public wrapper over readPreloadedData. The helper is called on both branches.
     */
    public static PreloadedVastData getPreloadedData(DependencyHolder dependencyHolder) {
        int index = sequence + 85;
        pendingIndex = index % 128;
        if (index % 2 == 0) {
            return readPreloadedData(dependencyHolder);
        }
        readPreloadedData(dependencyHolder);
        throw null;
    }

    /**
     * Public wrapper over readVastParameters, gated by the parity of pendingIndex + 37.
     */
    public static JSONObject getVastParameters(PreloadedVastData preloadedVastData) {
        int index = pendingIndex + 37;
        sequence = index % 128;
        if (index % 2 != 0) {
            JSONObject readVastParameters = readVastParameters(preloadedVastData);
            int index2 = pendingIndex + 83;
            sequence = index2 % 128;
            int parity = index2 % 2;
            return readVastParameters;
        }
        readVastParameters(preloadedVastData);
        throw null;
    }

    /**
     * Returns the url list when sequence + 9 is even and, after the read, pendingIndex + 21 is
     * odd.
     */
    public static List getWebTrafficUrls(WebTrafficObject webTrafficObject) {
        int index = sequence + 9;
        pendingIndex = index % 128;
        if (index % 2 != 0) {
            readWebTrafficUrls(webTrafficObject);
            throw null;
        }
        // From the initial state, pendingIndex becomes 10. The helper then sets pendingIndex to
        // 102 and sequence to 67, and 102 + 21 = 123 is odd, so the list is returned.
        List readWebTrafficUrls = readWebTrafficUrls(webTrafficObject);
        int index2 = pendingIndex + 21;
        sequence = index2 % 128;
        if (index2 % 2 != 0) {
            return readWebTrafficUrls;
        }
        throw null;
    }

    /**
     * Public wrapper over readPlacementController, used by the bridge function that receives a
     * HyprMXController.
     */
    public static PlacementController getPlacementController(HyprMXController hyprMXController) {
        int index = sequence + 93;
        pendingIndex = index % 128;
        if (index % 2 == 0) {
            return readPlacementController(hyprMXController);
        }
        readPlacementController(hyprMXController);
        throw null;
    }

    /**
     * Public entry for placement-type lookup. The counter steps around the call add no condition
     * of their own, so it returns whatever matchPlacementType yields, including null.
     */
    public static Object resolvePlacementType(String str) {
        int index = sequence + 57;
        pendingIndex = index % 128;
        int parity = index % 2;
        Object matchPlacementType = matchPlacementType(str);
        int index2 = sequence + 85;
        pendingIndex = index2 % 128;
        int parity2 = index2 % 2;
        return matchPlacementType;
    }

    /**
     * Wraps readDistributorId. Both the helper and this method test a counter parity after the id
     * has been read.
     */
    public static String getDistributorId(DependencyHolder dependencyHolder) {
        int index = pendingIndex + 69;
        sequence = index % 128;
        int parity = index % 2;
        String readDistributorId = readDistributorId(dependencyHolder);
        int index2 = sequence + 125;
        pendingIndex = index2 % 128;
        if (index2 % 2 != 0) {
            // deliberately throws ArithmeticException
            int trap = 46 / 0;
            return readDistributorId;
        }
        return readDistributorId;
    }

    /**
     * Relies on erasure: the cast to T is unchecked, so the throwable is rethrown as it is,
     * checked or not, without a throws clause at the call site. The RuntimeException return type
     * only lets callers write throw rethrow(th); the method itself never returns.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        throw (T) th;
    }

    @Override
    public final Class resolveClass(String str) {
        // Maps a lookup string to an SDK Class in two stages. The hash plus an equals check
        // against a decoded key set a match code, and the second switch turns that code into a
        // Class. A null str fails at hashCode, and an unknown string gets -1 and ends in null.
        int hashCode = str.hashCode();
        // Starts at 0 because code 0 belongs to the first case. A match there breaks with match
        // untouched, and the second switch maps 0 to HyprMX.class.
        int match = 0;
        switch (hashCode) {
            case -2118473762:
                if (str.equals(decryptString(24 - View.combineMeasuredStates(0, 0), Color.green(0) + 6,
                        (char) KeyEvent.getDeadChar(0, 0)).intern())) {
                    break;
                }
                match = -1;
                break;
            case -2115661176: {
                int offset = TextUtils.indexOf("", '0') + 509;
                float maxVolume = AudioTrack.getMaxVolume();
                float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                if (str.equals(decryptString(offset, (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 29,
                        (char) (12547 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1)))
                        .intern())) {
                    // This counter step only moves pendingIndex; code 17 is set whatever its
                    // parity.
                    int index = sequence + 125;
                    pendingIndex = index % 128;
                    int parity = index % 2;
                    match = 17;
                    break;
                }
                match = -1;
                break;
            }
            case -2082076211: {
                float minVolume = AudioTrack.getMinVolume();
                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                if (str.equals(decryptString((minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 763,
                        (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 27,
                        (char) (20453 - KeyEvent.getDeadChar(0, 0))).intern())) {
                    int index = sequence + 39;
                    pendingIndex = index % 128;
                    int parity = index % 2;
                    match = 29;
                    break;
                }
                match = -1;
                break;
            }
            case -2060981001: {
                float maxVolume = AudioTrack.getMaxVolume();
                if (str.equals(decryptString((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 60,
                        TextUtils.lastIndexOf("", '0', 0) + 17, (char) (37214 - ImageFormat.getBitsPerPixel(0)))
                        .intern())) {
                    match = 4;
                    break;
                }
                match = -1;
                break;
            }
            case -1783324338:
                if (!str.equals(decryptString(ImageFormat.getBitsPerPixel(0) + 227,
                        (ViewConfiguration.getKeyRepeatDelay() >> 16) + 54,
                        (char) (ViewConfiguration.getScrollDefaultDelay() >> 16)).intern())) {
                    match = -1;
                    break;
                }
                match = 10;
                break;
            case -1711062568: {
                long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                int offset = (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 111;
                int length = 31 - TextUtils.getOffsetBefore("", 0);
                float complexToFloat = TypedValue.complexToFloat(0);
                if (str.equals(decryptString(offset, length, (char) (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1))
                        .intern())) {
                    match = 7;
                    break;
                }
                match = -1;
                break;
            }
            case -1632261541: {
                int offset = TextUtils.indexOf("", "", 0, 0) + 661;
                float length = PointF.length(0.0F, 0.0F);
                if (str.equals(decryptString(offset, 13 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1),
                        (char) View.getDefaultSize(0, 0)).intern())) {
                    match = 24;
                    break;
                }
                match = -1;
                break;
            }
            case -1625751435:
                if (str.equals(decryptString(395 - Color.red(0), TextUtils.indexOf("", '0') + 66,
                        (char) (Drawable.resolveOpacity(0, 0) + 20948)).intern())) {
                    match = 14;
                    break;
                }
                match = -1;
                break;
            case -1429076201:
                if (str.equals(decryptString(633 - (ViewConfiguration.getWindowTouchSlop() >> 8),
                        KeyEvent.keyCodeFromString("") + 28, (char) (TextUtils.indexOf("", "") + 61685)).intern())) {
                    match = 23;
                    break;
                }
                match = -1;
                break;
            case -1345825871: {
                // Thread priorities lie in -20..19, so adding 20 gives 0..39 and shifting right by
                // 6 gives 0. The offset therefore does not change with the calling thread's
                // priority.
                int offset = (android.os.Process.getThreadPriority(0) + 20 >> 6) + 94;
                long elapsedRealtime = SystemClock.elapsedRealtime();
                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                if (str.equals(decryptString(offset, (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 15,
                        (char) (44370 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1)))
                        .intern())) {
                    match = 6;
                    break;
                }
                match = -1;
                break;
            }
            case -1289932600: {
                int offset = (android.os.Process.getThreadPriority(0) + 20 >> 6) + 554;
                float scrollFriction = ViewConfiguration.getScrollFriction();
                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                if (str.equals(decryptString(offset, 17 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1),
                        (char) (1 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1))).intern())) {
                    match = 19;
                    break;
                }
                match = -1;
                break;
            }
            case -1102538544:
                if (str.equals(decryptString(Color.argb(0, 0, 0, 0) + 717,
                        (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 26,
                        (char) (ViewConfiguration.getJumpTapTimeout() >> 16)).intern())) {
                    match = 27;
                    break;
                }
                match = -1;
                break;
            case -1056910325:
                if (str.equals(decryptString(141 - TextUtils.indexOf("", "", 0, 0), View.MeasureSpec.getSize(0) + 63,
                        (char) (TextUtils.indexOf("", "") + 49069)).intern())) {
                    match = 1;
                }
                // Uses 1 as a temporary flag for a successful equals and then replaces it with the
                // real code 8. Without a match, the initial 0 becomes -1, so no class is returned.
                if (match != 1) {
                    match = -1;
                    break;
                }
                match = 8;
                break;
            case -793729563: {
                long uptimeMillis = SystemClock.uptimeMillis();
                if (str.equals(decryptString((uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 203,
                        (ViewConfiguration.getTapTimeout() >> 16) + 22,
                        (char) (ImageFormat.getBitsPerPixel(0) + 33926)).intern())) {
                    int index = sequence + 81;
                    pendingIndex = index % 128;
                    if (index % 2 != 0) {
                        match = 74;
                        break;
                    }
                    match = 9;
                    break;
                }
                match = -1;
                break;
            }
            case -684201479:
                if (str.equals(decryptString(743 - (ViewConfiguration.getPressedStateDuration() >> 16),
                        View.MeasureSpec.getSize(0) + 20, (char) (ViewConfiguration.getMaximumDrawingCacheSize() >> 24))
                        .intern())) {
                    int index = sequence + 21;
                    pendingIndex = index % 128;
                    int parity = index % 2;
                    match = 28;
                    break;
                }
                match = -1;
                break;
            case -411143178:
                if (str.equals(decryptString(305 - View.MeasureSpec.getMode(0), 57 - View.resolveSizeAndState(0, 0, 0),
                        (char) ((KeyEvent.getMaxKeyCode() >> 16) + 63336)).intern())) {
                    match = 12;
                    break;
                }
                match = -1;
                break;
            case -352824194:
                if (str.equals(decryptString(Color.green(0) + 77, (ViewConfiguration.getLongPressTimeout() >> 16) + 17,
                        (char) View.getDefaultSize(0, 0)).intern())) {
                    match = 5;
                    break;
                }
                match = -1;
                break;
            case -58290677:
                if (str.equals(decryptString(TextUtils.lastIndexOf("", '0') + 485,
                        24 - (ViewConfiguration.getMinimumFlingVelocity() >> 16),
                        (char) (ViewConfiguration.getTouchSlop() >> 8)).intern())) {
                    int index = pendingIndex + 25;
                    sequence = index % 128;
                    if (index % 2 == 0) {
                        match = 37;
                        break;
                    }
                    match = 16;
                    break;
                }
                match = -1;
                break;
            case -52302939:
                // Process ids on Linux stay below 2^22, so myPid() >> 22 is 0 and the seed is
                // constant.
                if (str.equals(decryptString(TextUtils.indexOf("", '0', 0, 0) + 813,
                        52 - (ViewConfiguration.getScrollBarFadeDuration() >> 16),
                        (char) (23875 - (android.os.Process.myPid() >> 22))).intern())) {
                    match = 31;
                    break;
                }
                match = -1;
                break;
            case -48720897: {
                int offset = AndroidCharacter.getMirror('0') + 232;
                int length = (android.os.Process.myPid() >> 22) + 25;
                float scrollFriction = ViewConfiguration.getScrollFriction();
                if (str.equals(decryptString(offset, length, (char) ((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) - 1))
                        .intern())) {
                    match = 1;
                }
                // Same flag pattern as the earlier case: 1 marks a successful equals and is then
                // replaced by code 11.
                if (match != 1) {
                    match = -1;
                    break;
                }
                match = 11;
                break;
            }
            case 2115:
                if (str.equals(decryptString((KeyEvent.getMaxKeyCode() >> 16) + 59,
                        2 - ExpandableListView.getPackedPositionType(0L),
                        (char) ((ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 28944)).intern())) {
                    int index = sequence + 25;
                    pendingIndex = index % 128;
                    int parity = index % 2;
                    match = 3;
                    break;
                }
                match = -1;
                break;
            case 5206681:
                if (str.equals(decryptString(791 - (ViewConfiguration.getScrollBarSize() >> 8),
                        21 - TextUtils.indexOf("", "", 0, 0),
                        (char) (ViewConfiguration.getScrollBarFadeDuration() >> 16)).intern())) {
                    match = 30;
                    break;
                }
                match = -1;
                break;
            case 99044255: {
                int offset = 46 - (ViewConfiguration.getFadingEdgeLength() >> 16);
                int length = ExpandableListView.getPackedPositionChild(0L) + 14;
                long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                if (str.equals(decryptString(offset, length,
                        (char) ((packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 26211))
                        .intern())) {
                    match = 2;
                    break;
                }
                match = -1;
                break;
            }
            case 217655834: {
                int offset = 30 - KeyEvent.keyCodeFromString("");
                int length = 16 - (ViewConfiguration.getLongPressTimeout() >> 16);
                float complexToFloat = TypedValue.complexToFloat(0);
                if (str.equals(decryptString(offset, length, (char) (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1))
                        .intern())) {
                    match = 1;
                    break;
                }
                match = -1;
                break;
            }
            case 748493318: {
                float maxVolume = AudioTrack.getMaxVolume();
                float complexToFloat = TypedValue.complexToFloat(0);
                long elapsedRealtime = SystemClock.elapsedRealtime();
                if (str.equals(decryptString((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 673,
                        (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 19,
                        (char) (41358 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1))).intern())) {
                    match = 25;
                    break;
                }
                match = -1;
                break;
            }
            case 902272186: {
                float maxVolume = AudioTrack.getMaxVolume();
                if (str.equals(decryptString((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 607,
                        25 - KeyEvent.normalizeMetaState(0), (char) ((android.os.Process.myPid() >> 22) + 31851))
                        .intern())) {
                    int index = sequence + 17;
                    pendingIndex = index % 128;
                    int parity = index % 2;
                    match = 22;
                    break;
                }
                match = -1;
                break;
            }
            case 1056638846: {
                float complexToFloat = TypedValue.complexToFloat(0);
                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                if (str.equals(decryptString((complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 362,
                        33 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1),
                        (char) (ViewConfiguration.getTapTimeout() >> 16)).intern())) {
                    match = 13;
                    break;
                }
                match = -1;
                break;
            }
            case 1527993897: {
                int offset = 538 - (ViewConfiguration.getEdgeSlop() >> 16);
                float maxVolume = AudioTrack.getMaxVolume();
                if (str.equals(decryptString(offset, 17 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1),
                        (char) (18691 - TextUtils.indexOf("", "", 0))).intern())) {
                    match = 18;
                    break;
                }
                match = -1;
                break;
            }
            case 1564846544:
                if (str.equals(decryptString(Gravity.getAbsoluteGravity(0, 0) + 460, Color.green(0) + 24,
                        (char) Gravity.getAbsoluteGravity(0, 0)).intern())) {
                    match = 15;
                    break;
                }
                match = -1;
                break;
            case 1575934042:
                if (str.equals(decryptString((ViewConfiguration.getScrollDefaultDelay() >> 16) + 693,
                        23 - TextUtils.lastIndexOf("", '0'), (char) View.MeasureSpec.makeMeasureSpec(0, 0)).intern())) {
                    match = 26;
                    break;
                }
                match = -1;
                break;
            case 1775126662: {
                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                if (str.equals(decryptString((elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 569,
                        13 - TextUtils.getOffsetBefore("", 0),
                        (char) (19930 - (ViewConfiguration.getTouchSlop() >> 8))).intern())) {
                    match = 20;
                    break;
                }
                match = -1;
                break;
            }
            case 1872662391:
                if (!str.equals(decryptString(AndroidCharacter.getMirror('0') + 535, Color.alpha(0) + 25,
                        (char) (ViewConfiguration.getDoubleTapTimeout() >> 16)).intern())) {
                    match = -1;
                    break;
                }
                match = 21;
                break;
            default:
                match = -1;
                break;
        }
        // Translates the match code into a Class. Several codes share a class, so distinct lookup
        // strings can resolve to the same type.
        switch (match) {
            case 0:
                return HyprMX.class;
            case 1:
                return HyprMXController.class;
            case 2:
                return PlacementType.class;
            case 3:
                return Ad.class;
            case 4:
                return DependencyHolder.class;
            case 5:
                return PreloadedVastData.class;
            case 6:
                return HyprMXProperties.class;
            // Codes 7 and 8 come from two different lookup strings, so both names resolve to this
            // class. The same holds for 9 and 10, 11 and 12, 13 and 14, and 30 and 31.
            case 7:
            case 8:
                return HyprMXWebViewWithClosableNavBar.class;
            case 9:
            case 10:
                return HyprMXNoOffersActivity.class;
            case 11:
            case 12:
                return HyprMXOfferViewerActivity.class;
            case 13:
            case 14:
                return HyprMXRequiredInformationActivity.class;
            case 15: {
                int index = sequence + 7;
                pendingIndex = index % 128;
                int parity = index % 2;
                // Only this case steps the counters before returning; the parity value is unused.
                return HyprMXBaseViewController.class;
            }
            case 16:
                return HyprMXVastViewController.class;
            case 17:
                return HyprMXWebTrafficViewController.class;
            case 18:
                return OfferCacheEntity.class;
            case 19:
                return WebTrafficObject.class;
            case 20:
                return WebTrafficObject.WebTrafficURL.class;
            case 21:
                return HyprMXLearnMoreController.class;
            case 22:
                return HyprMXMraidViewController.class;
            case 23:
                return HyprMXOfferWebViewController.class;
            case 24:
                return HyprMXWebView.class;
            case 25:
                return HyprMXWebViewClient.class;
            case 26:
                return OfferViewerHandler.class;
            case 27:
                return OfferViewerHandler.OfferViewerHandlerListener.class;
            case 28:
                return HyprMXSkipController.class;
            case 29:
                return HyprMXSkipController.Listener.class;
            case 30:
            case 31:
                return HyprMXBrowserActivity.class;
            // Reached for -1 and for any code without a case above, so callers get null rather
            // than an exception for unknown names.
            default:
                return null;
        }
    }
}
