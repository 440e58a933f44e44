package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.qq.e.ads.ADActivity;
import com.qq.e.ads.DialogActivity;
import com.qq.e.ads.LandscapeADActivity;
import com.qq.e.ads.LiteAbstractAD;
import com.qq.e.ads.PortraitADActivity;
import com.qq.e.ads.RewardvideoLandscapeADActivity;
import com.qq.e.ads.RewardvideoPortraitADActivity;
import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.comm.adevent.ADEvent;
import com.qq.e.comm.adevent.ADListener;
import com.qq.e.comm.constants.LoadAdParams;
import com.qq.e.comm.managers.GDTAdSdk;
import com.qq.e.comm.managers.IGDTAdManager;
import com.qq.e.comm.managers.status.APPStatus;
import com.qq.e.comm.managers.status.SDKStatus;
import com.qq.e.comm.pi.ACTD;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class GdtBridge extends BaseAdapter {
    public GdtBridge(String bridgeSchema) {
        super(bridgeSchema);
    }

    @Override
    public final String getSdkVersion() {
        int step = flowIndex + 61;
        flowState = step % 128;
        if (step % 2 == 0) {
            return SDKStatus.getIntegrationSDKVersion();
        }
        SDKStatus.getIntegrationSDKVersion();
        throw null;
    }

    @Override
    public final Map<String, BridgeFunction> getHandlers() {
        HashMap<String, BridgeFunction> handlers = new HashMap<>();
        // GDTAdManger 获取
        handlers.put(
                decodeXor("", 24763 - (ViewConfiguration.getEdgeSlop() >> 16)).intern(),
                new BridgeFunction() {
                    @Override
                    public final Object call(List<Object> arguments, Callback2 callback) {
                        return GdtBridge.getAdManager();
                    }
                }
        );

        // 获取appId
        handlers.put(
                decodeGrid("", (byte) (ExpandableListView.getPackedPositionType(0L) + 67), 8 - View.resolveSize(0, 0)).intern(),
                new BridgeFunction() {
                    @Override
                    public final Object call(List<Object> arguments, Callback2 callback) {
                        return GdtBridge.getAppId((APPStatus) arguments.get(0));
                    }
                }
        );

        // 获取ExtraInfo
        byte extraInfoShift = (byte) ((android.os.Process.getThreadPriority(0) + 20 >> 6) + 1);
        float scrollFriction = ViewConfiguration.getScrollFriction();
        handlers.put(
                decodeGrid("", extraInfoShift, 13 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1)).intern(),
                new BridgeFunction() {
                    @Override
                    public final Object call(List<Object> arguments, Callback2 callback) {
                        return GdtBridge.getExtraInfo((LiteAbstractAD) arguments.get(0));
                    }
                }
        );

        // 获取Reward Video ADType
        handlers.put(
                decodeXor("", 38281 - View.getDefaultSize(0, 0)).intern(),
                new BridgeFunction() {
                    @Override
                    public final Object call(List<Object> arguments, Callback2 callback) {
                        return GdtBridge.getRewardAdType((RewardVideoAD) arguments.get(0));
                    }
                }
        );

        // getAdExts
        handlers.put(
                decodeXor("", 9391 - (ViewConfiguration.getTouchSlop() >> 8)).intern(),
                new BridgeFunction() {
                    @Override
                    public final Object call(List<Object> arguments, Callback2 callback) {
                        return GdtBridge.getAdExts((RewardVideoAD) arguments.get(0));
                    }
                }
        );

        // getInterstitialExt
        handlers.put(
                decodeXor("", 43541 - ExpandableListView.getPackedPositionType(0L)).intern(),
                new BridgeFunction() {
                    @Override
                    public final Object call(List<Object> arguments, Callback2 callback) {
                        return GdtBridge.getInterstitialExt((UnifiedInterstitialAD) arguments.get(0));
                    }
                }
        );
        int step = flowIndex + 125;
        flowState = step % 128;
        if (step % 2 == 0) {
            return handlers;
        }
        throw null;
    }

    @Override
    public final Class resolveClass(String className) {
        int step = flowState + 1;
        flowIndex = step % 128;
        if (step % 2 == 0) {
            className.hashCode();
            throw null;
        }
        // 先把类名映射到序号，再按序号返回对应的类
        int target = 1;
        switch (className.hashCode()) {
            case -1950656211: {
                long elapsedRealtime = SystemClock.elapsedRealtime();
                if (className.equals(decodeGrid("",
                        (byte) (101 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1)),
                        (ViewConfiguration.getPressedStateDuration() >> 16) + 19).intern())) {
                    target = 5;
                    break;
                }
                target = -1;
                break;
            }
            case -1537668511:
                if (className.equals(decodeXor("",
                        9817 - (ViewConfiguration.getJumpTapTimeout() >> 16)).intern())) {
                    flowIndex = (flowState + 105) % 128;
                    target = 13;
                    break;
                }
                target = -1;
                break;
            case -1192770783:
                if (className.equals(decodeXor("",
                        30341 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24)).intern())) {
                    target = 9;
                    break;
                }
                target = -1;
                break;
            case -1125491209: {
                if (!className.equals(decodeXor("",
                        30509 - TextUtils.indexOf("", "", 0, 0)).intern())) {
                    target = -1;
                    break;
                }
                int caseStep = flowState + 45;
                flowIndex = caseStep % 128;
                if (caseStep % 2 == 0) {
                    target = 91;
                    break;
                }
                target = 25;
                break;
            }
            case -1040623465: {
                byte shift = (byte) (Color.red(0) + 80);
                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                if (className.equals(decodeGrid("", shift,
                        15 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1)).intern())) {
                    target = 3;
                    break;
                }
                target = -1;
                break;
            }
            case -839956733:
                if (className.equals(decodeGrid("",
                        (byte) (121 - TextUtils.lastIndexOf("", '0', 0, 0)),
                        16 - ExpandableListView.getPackedPositionChild(0L)).intern())) {
                    flowState = (flowIndex + 9) % 128;
                    target = 18;
                    break;
                }
                target = -1;
                break;
            case -570955421:
                if (className.equals(decodeGrid("",
                        (byte) (77 - AndroidCharacter.getMirror('0')), 21 - TextUtils.getOffsetAfter("", 0))
                        .intern())) {
                    target = 16;
                    break;
                }
                target = -1;
                break;
            case -427681737:
                if (!className.equals(decodeGrid("", (byte) (View.MeasureSpec.getSize(0) + 7),
                        (ViewConfiguration.getJumpTapTimeout() >> 16) + 7).intern())) {
                    target = -1;
                    break;
                }
                target = 20;
                break;
            case -358530385: {
                float scrollFriction = ViewConfiguration.getScrollFriction();
                if (className.equals(decodeGrid("",
                        (byte) ((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 62),
                        (ViewConfiguration.getTapTimeout() >> 16) + 12).intern())) {
                    target = 17;
                    break;
                }
                target = -1;
                break;
            }
            case -311779863:
                if (className.equals(decodeXor("",
                        (android.os.Process.myTid() >> 22) + 62129).intern())) {
                    target = 10;
                    break;
                }
                target = -1;
                break;
            case -301299368: {
                float maxVolume = AudioTrack.getMaxVolume();
                if (className.equals(decodeXor("",
                        6858 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1)).intern())) {
                    target = 22;
                    break;
                }
                target = -1;
                break;
            }
            case -287046183:
                if (className.equals(decodeXor("",
                        TextUtils.getCapsMode("", 0, 0) + 28771).intern())) {
                    target = 11;
                    break;
                }
                target = -1;
                break;
            case -207731435:
                if (className.equals(decodeXor("",
                        (ViewConfiguration.getFadingEdgeLength() >> 16) + 54419).intern())) {
                    target = 8;
                    break;
                }
                target = -1;
                break;
            case 2003474:
                if (className.equals(decodeGrid("", (byte) (View.combineMeasuredStates(0, 0) + 39),
                        4 - (ViewConfiguration.getMinimumFlingVelocity() >> 16)).intern())) {
                    target = 23;
                    break;
                }
                target = -1;
                break;
            case 167349330:
                if (!className.equals(decodeGrid("",
                        (byte) (119 - MotionEvent.axisFromString("")), 10 - View.MeasureSpec.getMode(0)).intern())) {
                    target = -1;
                }
                break;
            case 555831221: {
                byte shift = (byte) (109 - (ViewConfiguration.getMinimumFlingVelocity() >> 16));
                long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                if (className.equals(decodeGrid("",
                        shift, (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 24)
                        .intern())) {
                    flowIndex = (flowState + 95) % 128;
                    target = 19;
                    break;
                }
                target = -1;
                break;
            }
            case 796884557: {
                if (!className.equals(decodeGrid("",
                        (byte) (24 - TextUtils.indexOf("", '0', 0, 0)), View.combineMeasuredStates(0, 0) + 18)
                        .intern())) {
                    target = -1;
                    break;
                }
                int caseStep = flowState + 13;
                flowIndex = caseStep % 128;
                if (caseStep % 2 == 0) {
                    target = 85;
                    break;
                }
                target = 7;
                break;
            }
            case 814717722:
                if (className.equals(decodeXor("",
                        (ViewConfiguration.getEdgeSlop() >> 16) + 257).intern())) {
                    int caseStep = flowState + 83;
                    flowIndex = caseStep % 128;
                    if (caseStep % 2 == 0) {
                        target = 3;
                        break;
                    }
                    target = 2;
                    break;
                }
                target = -1;
                break;
            case 937653587:
                if (className.equals(decodeXor("",
                        View.resolveSizeAndState(0, 0, 0) + 33703).intern())) {
                    target = 21;
                    break;
                }
                target = -1;
                break;
            case 1265986405:
                if (className.equals(decodeGrid("",
                        (byte) (View.MeasureSpec.getSize(0) + 61), (ViewConfiguration.getScrollBarSize() >> 8) + 32)
                        .intern())) {
                    target = 6;
                    break;
                }
                target = -1;
                break;
            case 1305853839: {
                float length = PointF.length(0.0F, 0.0F);
                if (className.equals(decodeGrid("",
                        (byte) ((length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 81),
                        (ViewConfiguration.getScrollDefaultDelay() >> 16) + 13).intern())) {
                    flowIndex = (flowState + 3) % 128;
                    target = 15;
                    break;
                }
                target = -1;
                break;
            }
            case 1336889139:
                if (!className.equals(decodeXor("",
                        TextUtils.indexOf("", "", 0, 0) + 29531).intern())) {
                    target = -1;
                    break;
                }
                target = 24;
                break;
            case 1773421109:
                if (className.equals(decodeXor("",
                        5470 - TextUtils.lastIndexOf("", '0', 0)).intern())) {
                    target = 14;
                    break;
                }
                target = -1;
                break;
            case 1874129984:
                if (className.equals(decodeXor("",
                        (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 38839).intern())) {
                    target = 0;
                    break;
                }
                target = -1;
                break;
            case 1958130193:
                if (className.equals(decodeXor("",
                        8573 - KeyEvent.getDeadChar(0, 0)).intern())) {
                    target = 12;
                    break;
                }
                target = -1;
                break;
            case 2111488863:
                if (className.equals(decodeXor("",
                        44351 - TextUtils.getOffsetBefore("", 0)).intern())) {
                    target = 4;
                    break;
                }
                target = -1;
                break;
            default:
                target = -1;
                break;
        }
        switch (target) {
            case 0:
                return GDTAdSdk.class;
            case 1:
            case 2: {
                Class<ADActivity> activityClass = ADActivity.class;
                int caseStep = flowState + 45;
                flowIndex = caseStep % 128;
                if (caseStep % 2 != 0) {
                    return activityClass;
                }
                throw null;
            }
            case 3:
            case 4:
                return DialogActivity.class;
            case 5:
            case 6:
                return LandscapeADActivity.class;
            case 7:
            case 8:
                return PortraitADActivity.class;
            case 9:
            case 10:
                return RewardvideoLandscapeADActivity.class;
            case 11:
            case 12:
                return RewardvideoPortraitADActivity.class;
            case 13:
                return UnifiedInterstitialAD.class;
            case 14:
                return UnifiedInterstitialADListener.class;
            case 15:
                return RewardVideoAD.class;
            case 16: {
                Class<RewardVideoADListener> listenerClass = RewardVideoADListener.class;
                int caseStep = flowIndex + 89;
                flowState = caseStep % 128;
                if (caseStep % 2 == 0) {
                    return listenerClass;
                }
                throw null;
            }
            case 17:
                return LoadAdParams.class;
            case 18:
                return UnifiedBannerView.class;
            case 19:
                return UnifiedBannerADListener.class;
            case 20:
                return ADEvent.class;
            case 21:
                return APPStatus.class;
            case 22:
                return RewardVideoAD.ADListenerAdapter.class;
            case 23:
                return ACTD.class;
            case 24:
                return LiteAbstractAD.class;
            case 25:
                return ADListener.class;
            default:
                return null;
        }
    }

    public static IGDTAdManager getAdManager() {
        int step = flowState + 25;
        flowIndex = step % 128;
        if (step % 2 != 0) {
            IGDTAdManager manager = fetchAdManager();
            flowIndex = (flowState + 13) % 128;
            return manager;
        }
        fetchAdManager();
        throw null;
    }

    private static IGDTAdManager fetchAdManager() {
        flowIndex = (flowState + 85) % 128;
        IGDTAdManager manager = GDTAdSdk.getGDTAdManger();
        flowState = (flowIndex + 79) % 128;
        return manager;
    }

    public static String getAppId(APPStatus appStatus) {
        int step = flowIndex + 21;
        flowState = step % 128;
        boolean odd = step % 2 != 0;
        String appId = readAppId(appStatus);
        if (odd) {
            int unused = 95 / 0;
        }
        int nextStep = flowState + 1;
        flowIndex = nextStep % 128;
        if (nextStep % 2 != 0) {
            return appId;
        }
        throw null;
    }

    private static String readAppId(APPStatus appStatus) {
        flowIndex = (flowState + 15) % 128;
        String appId = appStatus.getAPPID();
        flowState = (flowIndex + 105) % 128;
        return appId;
    }

    public static Map getExtraInfo(LiteAbstractAD liteAbstractAD) {
        int step = flowState + 3;
        flowIndex = step % 128;
        if (step % 2 != 0) {
            return readExtraInfo(liteAbstractAD);
        }
        readExtraInfo(liteAbstractAD);
        throw null;
    }

    private static Map<String, Object> readExtraInfo(LiteAbstractAD liteAbstractAD) {
        flowIndex = (flowState + 17) % 128;
        Map extraInfo = liteAbstractAD.getExtraInfo();
        flowState = (flowIndex + 7) % 128;
        return extraInfo;
    }

    public static int getRewardAdType(RewardVideoAD rewardVideoAD) {
        int step = flowIndex + 41;
        flowState = step % 128;
        if (step % 2 == 0) {
            return readRewardAdType(rewardVideoAD);
        }
        readRewardAdType(rewardVideoAD);
        throw null;
    }

    private static int readRewardAdType(RewardVideoAD rewardVideoAD) {
        int step = flowState + 43;
        flowIndex = step % 128;
        if (step % 2 != 0) {
            int rewardAdType = rewardVideoAD.getRewardAdType();
            int nextStep = flowState + 83;
            flowIndex = nextStep % 128;
            if (nextStep % 2 != 0) {
                return rewardAdType;
            }
            throw null;
        }
        rewardVideoAD.getRewardAdType();
        throw null;
    }

    public static Map getAdExts(RewardVideoAD rewardVideoAD) {
        int step = flowIndex + 125;
        flowState = step % 128;
        if (step % 2 == 0) {
            Map<String, String> exts = readAdExts(rewardVideoAD);
            int nextStep = flowIndex + 43;
            flowState = nextStep % 128;
            if (nextStep % 2 == 0) {
                return exts;
            }
            throw null;
        }
        readAdExts(rewardVideoAD);
        throw null;
    }

    private static Map<String, String> readAdExts(RewardVideoAD rewardVideoAD) {
        int step = flowIndex + 23;
        flowState = step % 128;
        if (step % 2 == 0) {
            Map exts = rewardVideoAD.getExts();
            int nextStep = flowState + 93;
            flowIndex = nextStep % 128;
            if (nextStep % 2 != 0) {
                return exts;
            }
            throw null;
        }
        rewardVideoAD.getExts();
        throw null;
    }

    public static Map getInterstitialExt(UnifiedInterstitialAD unifiedInterstitialAD) {
        int step = flowState + 7;
        flowIndex = step % 128;
        if (step % 2 != 0) {
            return readInterstitialExt(unifiedInterstitialAD);
        }
        readInterstitialExt(unifiedInterstitialAD);
        throw null;
    }

    private static Map readInterstitialExt(UnifiedInterstitialAD unifiedInterstitialAD) {
        flowIndex = (flowState + 81) % 128;
        Map ext = unifiedInterstitialAD.getExt();
        int step = flowState + 51;
        flowIndex = step % 128;
        if (step % 2 != 0) {
            return ext;
        }
        throw null;
    }

    // 控制流计数器
    private static int flowIndex = 1;
    private static int flowState;
    // 异或解码用的密钥
    private static long xorKey = 6317522732117251988L;
    // 方阵解码用的边长与字符表
    private static char gridSize = '\u0006';
    private static char[] gridChars = {};

    // 按位异或解码字符串
    private static String decodeXor(String encoded, int key) {
        char[] source = encoded != null ? encoded.toCharArray() : null;
        synchronized (IndexState.lock) {
            IndexState.key = key;
            char[] decoded = new char[source.length];
            IndexState.index = 0;
            while (true) {
                int position = IndexState.index;
                if (position >= source.length) {
                    return new String(decoded);
                }
                decoded[position] = (char) (int) (source[position] ^ IndexState.key * position ^ xorKey);
                IndexState.index++;
            }
        }
    }

    // 按方阵中的字符对换位解码字符串
    private static String decodeGrid(String encoded, byte shift, int length) {
        char[] source = encoded != null ? encoded.toCharArray() : null;
        String result;
        synchronized (CharCipherState.lock) {
            char[] grid = gridChars;
            char size = gridSize;
            char[] decoded = new char[length];
            if (length % 2 != 0) {
                length--;
                decoded[length] = (char) (source[length] - shift);
            }
            if (length > 1) {
                CharCipherState.index = 0;
                while (CharCipherState.index < length) {
                    CharCipherState.first = source[CharCipherState.index];
                    CharCipherState.second = source[CharCipherState.index + 1];
                    if (CharCipherState.first == CharCipherState.second) {
                        decoded[CharCipherState.index] = (char) (CharCipherState.first - shift);
                        decoded[CharCipherState.index + 1] = (char) (CharCipherState.second - shift);
                    } else {
                        CharCipherState.firstRow = CharCipherState.first / size;
                        CharCipherState.firstCol = CharCipherState.first % size;
                        CharCipherState.secondRow = CharCipherState.second / size;
                        CharCipherState.secondCol = CharCipherState.second % size;
                        if (CharCipherState.firstCol == CharCipherState.secondCol) {
                            CharCipherState.firstRow = com.chartboost.heliumsdk.impl.CommonUtils.wrapIndex(CharCipherState.firstRow, size, 1, size);
                            CharCipherState.secondRow = com.chartboost.heliumsdk.impl.CommonUtils.wrapIndex(CharCipherState.secondRow, size, 1, size);
                            int firstPosition = CharCipherState.firstRow * size + CharCipherState.firstCol;
                            int secondPosition = CharCipherState.secondRow * size + CharCipherState.secondCol;
                            int position = CharCipherState.index;
                            decoded[position] = grid[firstPosition];
                            decoded[position + 1] = grid[secondPosition];
                        } else if (CharCipherState.firstRow == CharCipherState.secondRow) {
                            CharCipherState.firstCol = com.chartboost.heliumsdk.impl.CommonUtils.wrapIndex(CharCipherState.firstCol, size, 1, size);
                            CharCipherState.secondCol = com.chartboost.heliumsdk.impl.CommonUtils.wrapIndex(CharCipherState.secondCol, size, 1, size);
                            int firstPosition = CharCipherState.firstRow * size + CharCipherState.firstCol;
                            int secondPosition = CharCipherState.secondRow * size + CharCipherState.secondCol;
                            int position = CharCipherState.index;
                            decoded[position] = grid[firstPosition];
                            decoded[position + 1] = grid[secondPosition];
                        } else {
                            int firstPosition = CharCipherState.firstRow * size + CharCipherState.secondCol;
                            int secondPosition = CharCipherState.secondRow * size + CharCipherState.firstCol;
                            int position = CharCipherState.index;
                            decoded[position] = grid[firstPosition];
                            decoded[position + 1] = grid[secondPosition];
                        }
                    }
                    CharCipherState.index += 2;
                }
            }
            result = new String(decoded);
        }
        return result;
    }
}
