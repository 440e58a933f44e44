package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.webkit.WebView;
import android.widget.ExpandableListView;

import java.util.Arrays;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public final class ActivityTracker extends BaseTracker implements ActivityCallbacks {
    // Counters advanced by the obfuscated control flow.
    private static int stateIndex = 0;
    private static int opCounter = 1;

    private static long decryptKey;

    private static String decodedTag;

    private Class targetClass;
    private TrackerSettings config;
    private ActivityCallbacks delegate;
    private boolean reported = false;
    private boolean created = false;
    private boolean hidden = false;
    private boolean paused = false;

    static {
        initDecryptKey();
        decodedTag = decodeString("", 1 - Color.argb(0, 0, 0, 0)).intern();
        int next = opCounter + 23;
        stateIndex = next % 128;
        int next2 = next % 2;
    }

    public ActivityTracker(JSONObject jSONObject, TrackerContext trackerContext) {
        super(trackerContext);
        loadConfig(jSONObject);
    }

    public static String getSaveStateKey() {
        int i = stateIndex + 79;
        opCounter = i % 128;
        boolean z = i % 2 != 0;
        if (z) {
            String str = decodedTag;
            int i2 = opCounter + 23;
            stateIndex = i2 % 128;
            if (i2 % 2 == 0) {
                return str;
            }
            throw null;
        }
        throw null;
    }

    private ActivityCallbacks getDelegate() {
        int i = opCounter;
        int i2 = i + 61;
        stateIndex = i2 % 128;
        boolean z = i2 % 2 == 0;
        if (z) {
            ActivityCallbacks activityCallbacks = this.delegate;
            int i3 = i + 91;
            stateIndex = i3 % 128;
            if (i3 % 2 == 0) {
                return activityCallbacks;
            }
            int i4 = 9 / 0;
            return activityCallbacks;
        }
        throw null;
    }

    public static boolean getParityFlag() {
        int i = opCounter + 71;
        stateIndex = i % 128;
        return i % 2 != 0;
    }

    public static Class setTargetClass(ActivityTracker activityTracker, Class cls) {
        int i = stateIndex + 37;
        opCounter = i % 128;
        boolean z = i % 2 == 0;
        activityTracker.targetClass = cls;
        if (z) {
            int i2 = 78 / 0;
        }
        return cls;
    }

    public static TrackerSettings getConfig(ActivityTracker activityTracker) {
        int i = stateIndex;
        int i2 = i + 49;
        opCounter = i2 % 128;
        TrackerSettings trackerSettings = activityTracker.config;
        int i3 = i + 113;
        opCounter = i3 % 128;
        if (i3 % 2 == 0) {
            throw null;
        }
        return trackerSettings;
    }

    public static ActivityCallbacks delegateOf(ActivityTracker activityTracker) {
        int i = opCounter + 57;
        stateIndex = i % 128;
        ActivityCallbacks delegate = activityTracker.getDelegate();
        int i2 = opCounter + 21;
        stateIndex = i2 % 128;
        if (i2 % 2 == 0) {
            return delegate;
        }
        int i3 = 13 / 0;
        return delegate;
    }

    public static boolean setReported(ActivityTracker activityTracker, boolean z) {
        int i = stateIndex + 25;
        int i1 = opCounter = i % 128;
        activityTracker.reported = z;
        int i2 = i1 + 87;
        stateIndex = i2 % 128;
        return z;
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle bundle) {
        final ActivityTracker activityTracker = this;
        postCallback(new ExceptionReportingTask() {
            @Override
            public final void execute() {
                if (ActivityTracker.shouldTrack(activityTracker, activity)) {
                    ActivityTracker.delegateOf(activityTracker).onActivityCreated(activity, bundle);
                    ActivityTracker.getParityFlag();
                    boolean unused = ActivityTracker.setCreated(activityTracker, false);
                    Bundle bundle2 = bundle;
                    if (bundle2 != null) {
                        boolean unused2 = ActivityTracker.setReported(activityTracker, bundle2.getBoolean(ActivityTracker.getSaveStateKey()));
                        if (ActivityTracker.isReported(activityTracker)) {
                            ActivityTracker.setCreated(activityTracker, true);
                        }
                        boolean unused3 = ActivityTracker.setPaused(activityTracker, true);
                        return;
                    }
                    boolean unused4 = ActivityTracker.setReported(activityTracker, false);
                }
            }
        });
        int i = opCounter + 55;
        stateIndex = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
    }

    public final void setDelegate(ActivityCallbacks activityCallbacks) {
        int i = stateIndex + 29;
        int i1 = opCounter = i % 128;
        this.delegate = activityCallbacks;
        int i2 = i1 + 37;
        stateIndex = i2 % 128;
        if (i2 % 2 != 0) {
            int i3 = 77 / 0;
        }
    }

    public static boolean isReported(ActivityTracker activityTracker) {
        int i = stateIndex;
        int i2 = i + 43;
        opCounter = i2 % 128;
        boolean z2 = activityTracker.reported;
        int i3 = i + 93;
        opCounter = i3 % 128;
        if (i3 % 2 == 0) {
            int i4 = 78 / 0;
        }
        return z2;
    }

    public static boolean isPaused(ActivityTracker activityTracker) {
        int i = opCounter;
        int i2 = i + 9;
        stateIndex = i2 % 128;
        boolean z = activityTracker.paused;
        int i3 = i + 9;
        stateIndex = i3 % 128;
        return z;
    }

    private static String hashActivity(Activity activity) {
        int i = stateIndex + 111;
        opCounter = i % 128;
        String hexString = Integer.toHexString(activity.hashCode());
        int i2 = stateIndex + 37;
        opCounter = i2 % 128;
        return hexString;
    }

    @Override
    public final void onWebViewsFound(Object obj, List<WebView> list) {
        int i = opCounter + 89;
        stateIndex = i % 128;
        boolean z = i % 2 != 0;
        collectWebViews((Activity) obj, list);
        if (z) {
            throw null;
        }
        int i2 = stateIndex + 31;
        opCounter = i2 % 128;
        if (i2 % 2 == 0) {
            throw null;
        }
    }

    @Override
    public final void onDetach(Object obj) {
        int i = opCounter + 91;
        stateIndex = i % 128;
        if (i % 2 != 0) {
            resetReported((Activity) obj);
            throw null;
        }
        resetReported((Activity) obj);
    }

    @Override
    public final void onActivityResumed2(Activity activity) {
        final ActivityTracker activityTracker = this;
        postCallback(new ExceptionReportingTask() {
            @Override
            public final void execute() {
                if (ActivityTracker.shouldTrack(activityTracker, activity)) {
                    ActivityTracker.delegateOf(activityTracker).onActivityResumed2(activity);
                }
            }
        });
        int i = opCounter + 83;
        stateIndex = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
    }

    @Override
    public final void onActivityStopped(Activity activity) {
        final ActivityTracker activityTracker = this;
        postCallback(new ExceptionReportingTask() {
            @Override
            public final void execute() {
                if (ActivityTracker.shouldTrack(activityTracker, activity)) {
                    ActivityTracker.delegateOf(activityTracker).onActivityStopped(activity);
                    if (!ActivityTracker.isCreated(activityTracker) || ActivityTracker.isHidden(activityTracker) || !activity.isFinishing()) {
                        return;
                    }
                    activityTracker.resetReported(activity);
                }
            }
        });
        int i = opCounter + 43;
        stateIndex = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
    }

    @Override
    public final StateHolder createStateHolder() {
        StateHolderImpl stateHolderImpl = new StateHolderImpl();
        int i = opCounter + 19;
        stateIndex = i % 128;
        return stateHolderImpl;
    }

    @Override
    public final View getRootView(Object obj) {
        int i = opCounter + 13;
        stateIndex = i % 128;
        if (i % 2 == 0) {
            return findContentView((Activity) obj);
        }
        findContentView((Activity) obj);
        throw null;
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        final ActivityTracker activityTracker = this;
        postCallback(new ExceptionReportingTask() {
            @Override
            public final void execute() {
                if (ActivityTracker.shouldTrack(activityTracker, activity)) {
                    ActivityTracker.delegateOf(activityTracker).onActivityResumed(activity);
                    boolean unused = ActivityTracker.setHidden(activityTracker, false);
                    boolean unused2 = ActivityTracker.setCreated(activityTracker, true);
                    if ((!ActivityTracker.isReported(activityTracker) || ActivityTracker.isPaused(activityTracker)) && !activity.isFinishing()) {
                        ActivityTracker activityTracker2 = activityTracker;
                        activityTracker2.reportEvent(activity, ActivityTracker.getActivityKey(activity));
                    }
                    boolean unused3 = ActivityTracker.setPaused(activityTracker, false);
                }
            }
        });
        int i = stateIndex + 61;
        opCounter = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        final ActivityTracker activityTracker = this;
        postCallback(new ExceptionReportingTask() {
            @Override
            public final void execute() {
                if (ActivityTracker.shouldTrack(activityTracker, activity)) {
                    ActivityTracker.delegateOf(activityTracker).onActivityStarted(activity);
                }
            }
        });
        int i = stateIndex + 65;
        opCounter = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
    }

    public final void loadConfig(JSONObject jSONObject) {
        TrackerSettings trackerSettings = new TrackerSettings(jSONObject);
        applySettings(trackerSettings);
        this.config = trackerSettings;
        TaskExecutor.executeInBackground(new ExceptionReportingTask() {
            private final char[] charTable = {};
            private final long charKey = 2645524827736836818L;

            @Override
            public final void execute() {
                try {
                    ActivityTracker activityTracker = ActivityTracker.this;
                    ActivityTracker.setTargetClass(activityTracker, Class.forName(TrackerSettings.getUrl(ActivityTracker.getConfig(activityTracker))));
                    TaskExecutor.executeAsync(new ExceptionReportingTask() {
                        @Override
                        public final void execute() {
                            ActivityTracker.this.register();
                        }
                    });
                } catch (ClassNotFoundException e) {
                    Logger2.logInfo(decodeChars((char) (541 - TextUtils.indexOf("", "", 0)), ViewConfiguration.getWindowTouchSlop() >> 8, Color.green(0) + 17).intern(), decodeChars((char) (TextUtils.lastIndexOf("", '0', 0) + 13131), 17 - TextUtils.indexOf("", "", 0), TextUtils.indexOf("", '0', 0, 0) + 30).intern() + TrackerSettings.getUrl(ActivityTracker.getConfig(ActivityTracker.this)) + decodeChars((char) (ViewConfiguration.getTapTimeout() >> 16), (android.os.Process.myPid() >> 22) + 46, Color.green(0) + 2).intern() + e.getLocalizedMessage());
                }
            }

            // Decodes an obfuscated string literal from the character table.
            private String decodeChars(char c, int i, int i2) {
                synchronized (CharDecoder.lock) {
                    char[] cArr2 = new char[i2];
                    CharDecoder.index = 0;
                    while (true) {
                        int i3 = CharDecoder.index;
                        if (i3 >= i2) {
                            return new String(cArr2);
                        }
                        cArr2[i3] = (char) (charTable[i + i3] ^ i3 * charKey ^ c);
                        i3++;
                        CharDecoder.index = i3;
                    }
                }
            }
        });
        int i = opCounter + 9;
        stateIndex = i % 128;
        int i1 = i % 2;
    }

    @Override
    public final ViewEventListener<WebView, Activity> asViewPair() {
        int i = stateIndex + 89;
        opCounter = i % 128;
        if (i % 2 != 0) {
            return this;
        }
        throw null;
    }

    public final void register() {
        int i = opCounter + 67;
        stateIndex = i % 128;
        boolean z = i % 2 != 0;
        ActivityHub.getInstance().add(this);
        int i2 = opCounter + 101;
        stateIndex = i2 % 128;
        boolean z2 = i2 % 2 != 0;
    }

    private static View findContentView(Activity activity) {
        int i = stateIndex + 105;
        opCounter = i % 128;
        if (i % 2 != 0) {
            activity.findViewById(android.R.id.content);
            throw null;
        }
        return activity.findViewById(android.R.id.content);
    }

    @Override
    public final void onActivityPaused(Activity activity) {
        final ActivityTracker activityTracker = this;
        postCallback(new ExceptionReportingTask() {
            @Override
            public final void execute() {
                if (ActivityTracker.shouldTrack(activityTracker, activity)) {
                    ActivityTracker.delegateOf(activityTracker).onActivityPaused(activity);
                }
            }
        });
        int i = stateIndex + 57;
        opCounter = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
    }

    @Override
    public final void onSessionEvent(Object obj, String str) {
        int i = opCounter + 73;
        stateIndex = i % 128;
        if (i % 2 != 0) {
            reportEvent((Activity) obj, str);
            throw null;
        }
        reportEvent((Activity) obj, str);
        int i2 = opCounter + 125;
        stateIndex = i2 % 128;
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        final ActivityTracker activityTracker = this;
        postCallback(new ExceptionReportingTask() {
            @Override
            public final void execute() {
                if (ActivityTracker.shouldTrack(activityTracker, activity)) {
                    ActivityTracker.delegateOf(activityTracker).onActivitySaveInstanceState(activity, bundle);
                    Bundle bundle2 = bundle;
                    if (bundle2 != null) {
                        bundle2.putBoolean(ActivityTracker.getSaveStateKey(), ActivityTracker.isReported(activityTracker));
                    }
                    ActivityTracker.setHidden(activityTracker, true);
                }
            }
        });
        int i = stateIndex + 95;
        opCounter = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
    }

    private void postCallback(ExceptionReportingTask exceptionReportingTask) {
        int i = opCounter + 87;
        stateIndex = i % 128;
        if (i % 2 != 0) {
            TrackerSettings.isStrict(this.config);
            throw null;
        }
        if (TrackerSettings.isStrict(this.config)) {
            TaskExecutor.executeAsync(exceptionReportingTask);
            int i2 = stateIndex + 51;
            opCounter = i2 % 128;
            if (i2 % 2 == 0) {
                throw null;
            }
            return;
        }
        TaskExecutor.executeSync(exceptionReportingTask);
    }

    @Override
    public final void onActivityPaused2(Activity activity) {
        final ActivityTracker activityTracker = this;
        postCallback(new ExceptionReportingTask() {
            @Override
            public final void execute() {
                if (ActivityTracker.shouldTrack(activityTracker, activity)) {
                    ActivityTracker.delegateOf(activityTracker).onActivityPaused2(activity);
                }
            }
        });
        int i = opCounter + 103;
        stateIndex = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
    }

    public static boolean shouldTrack(ActivityTracker activityTracker, Activity activity) {
        int i = opCounter + 121;
        stateIndex = i % 128;
        boolean isTargetActivity = activityTracker.isTargetActivity(activity);
        int i2 = stateIndex + 13;
        opCounter = i2 % 128;
        if (i2 % 2 != 0) {
            return isTargetActivity;
        }
        throw null;
    }

    public static boolean setHidden(ActivityTracker activityTracker, boolean z) {
        int i = stateIndex;
        int i2 = i + 31;
        opCounter = i2 % 128;
        activityTracker.hidden = z;
        int i3 = i + 65;
        opCounter = i3 % 128;
        if (i3 % 2 != 0) {
            return z;
        }
        throw null;
    }

    public static boolean setPaused(ActivityTracker activityTracker, boolean z) {
        int i = stateIndex + 53;
        opCounter = i % 128;
        boolean z2 = i % 2 == 0;
        activityTracker.paused = z;
        if (z2) {
            throw null;
        }
        return z;
    }

    public static boolean setCreated(ActivityTracker activityTracker, boolean z) {
        int i = opCounter;
        int i2 = i + 25;
        stateIndex = i2 % 128;
        boolean z2 = i2 % 2 != 0;
        activityTracker.created = z;
        if (z2) {
            int i3 = 30 / 0;
        }
        int i4 = i + 83;
        stateIndex = i4 % 128;
        return z;
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        final ActivityTracker activityTracker = this;
        postCallback(new ExceptionReportingTask() {
            @Override
            public final void execute() {
                if (ActivityTracker.shouldTrack(activityTracker, activity)) {
                    ActivityTracker.delegateOf(activityTracker).onActivityDestroyed(activity);
                    if (!ActivityTracker.isCreated(activityTracker) || !ActivityTracker.isReported(activityTracker) || !activity.isFinishing()) {
                        return;
                    }
                    activityTracker.resetReported(activity);
                }
            }
        });
        int i = opCounter + 23;
        stateIndex = i % 128;
        int i1 = i % 2;
    }

    public static boolean isHidden(ActivityTracker activityTracker) {
        int i = opCounter + 39;
        int i1 = stateIndex = i % 128;
        boolean z = activityTracker.hidden;
        int i2 = i1 + 33;
        opCounter = i2 % 128;
        if (i2 % 2 == 0) {
            int i3 = 44 / 0;
        }
        return z;
    }

    public static boolean isCreated(ActivityTracker activityTracker) {
        int i = stateIndex;
        int i2 = i + 9;
        opCounter = i2 % 128;
        boolean z2 = activityTracker.created;
        int i3 = i + 55;
        opCounter = i3 % 128;
        if (i3 % 2 != 0) {
            return z2;
        }
        throw null;
    }

    private boolean isTargetActivity(Activity activity) {
        int i = stateIndex + 109;
        opCounter = i % 128;
        if (i % 2 != 0) {
            Class<?> cls = activity.getClass();
            Class cls2 = this.targetClass;
            if (cls2 != null) {
                if (TrackerSettings.isEnabled(this.config)) {
                    int i2 = stateIndex + 41;
                    opCounter = i2 % 128;
                    if (i2 % 2 != 0) {
                        return cls2.equals(cls);
                    }
                    cls2.equals(cls);
                    throw null;
                }
                boolean z = cls2.isAssignableFrom(cls);
                int i3 = opCounter + 59;
                stateIndex = i3 % 128;
                if (i3 % 2 != 0) {
                    int i4 = 90 / 0;
                    return z;
                }
                return z;
            }
            return false;
        }
        activity.getClass();
        throw null;
    }

    public static void initDecryptKey() {
        decryptKey = 8090194953475499933L;
    }

    // Decodes an obfuscated string literal with the shared key.
    private static String decodeString(String str, int i) {
        char[] cArr = str != null ? str.toCharArray() : null;
        synchronized (CharUtil.lock) {
            char[] permuteChars = CharUtil.permuteChars(decryptKey, cArr, i);
            CharUtil.secondIndex = 4;
            while (true) {
                int i2 = CharUtil.secondIndex;
                if (i2 >= permuteChars.length) {
                    return new String(permuteChars, 4, permuteChars.length - 4);
                }
                CharUtil.firstIndex = i2 - 4;
                int i3 = CharUtil.secondIndex;
                permuteChars[i3] = (char) (permuteChars[i3] ^ permuteChars[i3 % 4] ^ (CharUtil.firstIndex * decryptKey));
                CharUtil.secondIndex++;
            }
        }
    }

    public static String getActivityKey(Activity activity) {
        int i = stateIndex + 117;
        opCounter = i % 128;
        String key = hashActivity(activity);
        int i2 = opCounter + 111;
        stateIndex = i2 % 128;
        return key;
    }

    public final void resetReported(Activity activity) {
        int i = opCounter + 1;
        stateIndex = i % 128;
        super.onDetach(activity);
        this.reported = false;
        int i2 = opCounter + 121;
        stateIndex = i2 % 128;
    }

    public final void detach() {
        int i = stateIndex + 37;
        opCounter = i % 128;
        if (i % 2 != 0) {
            setListener(null);
            setDelegate((ActivityCallbacks) null);
            ActivityHub.getInstance().remove(this);
        } else {
            setListener(null);
            setDelegate((ActivityCallbacks) null);
            ActivityHub.getInstance().remove(this);
            int i1 = 36 / 0;
        }
    }

    private void collectWebViews(Activity activity, List<WebView> list) {
        int i = stateIndex + 19;
        opCounter = i % 128;
        ViewFinder.findViews(activity, WebView.class, TrackerSettings.getTimeout(this.config), TrackerSettings.getName(this.config), false, false, null, this.config.filters, list);
        int i2 = opCounter + 117;
        stateIndex = i2 % 128;
        if (i2 % 2 != 0) {
            int i3 = 34 / 0;
        }
    }

    public final void reportEvent(Activity activity, String str) {
        int i = stateIndex + 83;
        opCounter = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        if (this.reported) {
            JSONObject jSONObject = new JSONObject();
            try {
                jSONObject.put(JsonKeys.KEY_ATTACHED, true);
            } catch (JSONException e) {
                Logger2.logInfo(decodeString("", 1 - (ViewConfiguration.getKeyRepeatDelay() >> 16)).intern(), decodeString("", -ImageFormat.getBitsPerPixel(0)).intern() + e.getLocalizedMessage());
            }
            super.sendEvent(jSONObject, activity, str);
            return;
        }
        this.reported = true;
        super.sendEvent(activity, str);
        int i2 = stateIndex + 55;
        opCounter = i2 % 128;
        int i3 = i2 % 2;
    }

    public final class TrackerSettings extends BaseTracker.BaseSettings {
        // Counters advanced by the obfuscated control flow.
        private static int opCounter = 1;
        private static int stateIndex;
        private static char[] charTable = {};
        private static long charKey = 7191447621251682631L;
        private static char blockSize = '\u0006';
        private static char[] blockTable = {};
        private boolean enabled;
        private String name;
        private String url;
        private int timeout;
        private boolean strict = false;

        public TrackerSettings(JSONObject jSONObject) {
            char c1 = (char) (560 - KeyEvent.keyCodeFromString(""));
            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
            setUrl(jSONObject.optString(decodeChars(c1, packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1,
                    ExpandableListView.getPackedPositionChild(0L) + 15).intern()));
            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
            setName(jSONObject.optString(decodeBlock(23 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1),
                    "",
                    (byte) (View.resolveSize(0, 0) + 31)).intern()));
            char c2 = (char) Drawable.resolveOpacity(0, 0);
            int i = 14 - (ViewConfiguration.getScrollBarSize() >> 8);
            long packedPositionForGroup1 = ExpandableListView.getPackedPositionForGroup(0);
            setTimeout(jSONObject.optInt(decodeChars(c2, i,
                    9 - (packedPositionForGroup1 < 0L ? -1 : packedPositionForGroup1 == 0L ? 0 : 1)).intern(), -1));
            setVerbose(jSONObject.optBoolean(decodeChars((char) (ViewConfiguration.getDoubleTapTimeout() >> 16),
                    (byte) KeyEvent.getModifierMetaStateMask() + 24, TextUtils.lastIndexOf("", '0', 0) + 18).intern()));
            setDebug(jSONObject.optBoolean(decodeBlock((byte) KeyEvent.getModifierMetaStateMask() + 20,
                    "",
                    (byte) (TextUtils.indexOf("", "", 0) + 18)).intern()));
            long uptimeMillis = SystemClock.uptimeMillis();
            setLabel(jSONObject.optString(decodeBlock(11 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1),
                    "",
                    (byte) (96 - TextUtils.getOffsetBefore("", 0))).intern()));
            setKeywords(TextUtils.isEmpty(jSONObject.optString(decodeBlock(9 - (ViewConfiguration.getScrollDefaultDelay() >> 16),
                    "", (byte) (46 - Color.alpha(0))).intern())) ? null
                    : Arrays.asList(jSONObject.optString(decodeBlock(9 - (ViewConfiguration.getKeyRepeatTimeout() >> 16),
                    "", (byte) (TextUtils.lastIndexOf("", '0') + 47)).intern())
                    .split(decodeChars((char) (View.getDefaultSize(0, 0) + 18136), 40 - View.MeasureSpec.getSize(0),
                    Color.argb(0, 0, 0, 0) + 1).intern())));
            setRecursive(jSONObject.optBoolean(decodeBlock(14 - (android.os.Process.getThreadPriority(0) + 20 >> 6),
                    "",
                    (byte) (72 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24))).intern()));
            char c6 = (char) (43482 - TextUtils.lastIndexOf("", '0', 0, 0));
            float minVolume = AudioTrack.getMinVolume();
            setActive(jSONObject.optBoolean(decodeChars(c6, (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 41,
                    12 - TextUtils.indexOf("", '0')).intern(), true));
            long zoomControlsTimeout1 = ViewConfiguration.getZoomControlsTimeout();
            setVisibleOnly(jSONObject.optBoolean(decodeChars((char) ((zoomControlsTimeout1 < 0L ? -1 : zoomControlsTimeout1 == 0L ? 0 : 1) - 1),
                    (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 54,
                    27 - (ViewConfiguration.getLongPressTimeout() >> 16)).intern()));
            setCustom(!TextUtils.isEmpty(jSONObject.optString(decodeBlock(9 - ImageFormat.getBitsPerPixel(0),
                    "", (byte) (96 - View.resolveSize(0, 0)))
                    .intern())) || jSONObject.optBoolean(decodeChars((char) (ViewConfiguration.getJumpTapTimeout() >> 16),
                    android.os.Process.getGidForName("") + 82, TextUtils.indexOf("", "", 0) + 16).intern())
                    || jSONObject.optBoolean(decodeChars((char) Color.red(0), 96 - MotionEvent.axisFromString(""),
                    (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 18).intern()));
            char c10 = (char) TextUtils.indexOf("", "", 0);
            float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
            setIncludeDialogs(jSONObject.optBoolean(decodeChars(c10, 81 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1),
                    16 - TextUtils.getOffsetBefore("", 0)).intern()));
            setIncludePopups(jSONObject.optBoolean(decodeChars((char) (39817 - Gravity.getAbsoluteGravity(0, 0)),
                    115 - (ViewConfiguration.getScrollDefaultDelay() >> 16), 10 - Color.argb(0, 0, 0, 0)).intern()));
            setIncludeFragments(jSONObject.optBoolean(decodeChars((char) View.MeasureSpec.makeMeasureSpec(0, 0), 125 - TextUtils.indexOf("", "", 0),
                    19 - (ViewConfiguration.getMaximumFlingVelocity() >> 16)).intern()));
            setIncludeChildren(jSONObject.optBoolean(decodeBlock((android.os.Process.myPid() >> 22) + 17,
                    "",
                    (byte) (ExpandableListView.getPackedPositionChild(0L) + 86)).intern()));
            setIncludeHidden(jSONObject.optBoolean(decodeChars((char) (24041 - Color.alpha(0)), 144 - View.MeasureSpec.makeMeasureSpec(0, 0),
                    9 - Drawable.resolveOpacity(0, 0)).intern()));
            setFilters(JsonUtils.toList(jSONObject.optJSONArray(decodeBlock(MotionEvent.axisFromString("") + 14,
                    "",
                    (byte) (26 - (ViewConfiguration.getDoubleTapTimeout() >> 16))).intern())));
        }

        private TrackerSettings setDebug(boolean z) {
            int i = stateIndex;
            int i1 = i + 29;
            opCounter = i1 % 128;
            if (i1 % 2 != 0) {
                this.strict = z;
                i += 99;
                opCounter = i % 128;
                int i2 = i % 2;
                return this;
            }
            this.strict = z;
            throw null;
        }

        private TrackerSettings setVerbose(boolean z) {
            int i = opCounter + 73;
            int i1 = i % 128;
            stateIndex = i1;
            if (i % 2 == 0) {
                this.enabled = z;
            } else {
                this.enabled = z;
                int i2 = 85 / 0;
            }
            i1 += 61;
            opCounter = i1 % 128;
            int i3 = i1 % 2;
            return this;
        }

        public static int getTimeout(TrackerSettings trackerSettings) {
            int i = stateIndex;
            int i1 = i + 61;
            opCounter = i1 % 128;
            int i3 = trackerSettings.timeout;
            int i4 = i + 33;
            opCounter = i4 % 128;
            return i3;
        }

        public static String getName(TrackerSettings trackerSettings) {
            int i = stateIndex + 45;
            int i1 = opCounter = i % 128;
            String str = trackerSettings.name;
            int i3 = i1 + 103;
            stateIndex = i3 % 128;
            return str;
        }

        public static boolean isStrict(TrackerSettings trackerSettings) {
            int i = opCounter + 107;
            int i1 = stateIndex = i % 128;
            boolean z = trackerSettings.strict;
            int i3 = i1 + 81;
            opCounter = i3 % 128;
            return z;
        }

        public static String getUrl(TrackerSettings trackerSettings) {
            int i = stateIndex + 1;
            int i1 = opCounter = i % 128;
            String str = trackerSettings.url;
            int i3 = i1 + 79;
            stateIndex = i3 % 128;
            return str;
        }

        public static boolean isEnabled(TrackerSettings trackerSettings) {
            int i = opCounter;
            int i1 = i + 31;
            stateIndex = i1 % 128;
            boolean z = trackerSettings.enabled;
            int i3 = i + 87;
            stateIndex = i3 % 128;
            if (i3 % 2 != 0) {
                int i4 = 79 / 0;
                return z;
            }
            return z;
        }

        private TrackerSettings setUrl(String str) {
            int i = opCounter + 117;
            int i1 = stateIndex = i % 128;
            this.url = str;
            int i3 = i1 + 121;
            opCounter = i3 % 128;
            if (i3 % 2 != 0) {
                return this;
            }
            throw null;
        }

        // Decodes an obfuscated string literal by character pairs over the block table.
        private static String decodeBlock(int i, String str, byte b) {
            char[] cArr = str != null ? str.toCharArray() : null;
            String result;
            synchronized (BlockDecoder.lock) {
                char[] table = blockTable;
                char c = blockSize;
                char[] cArr2 = new char[i];
                if (i % 2 != 0) {
                    i--;
                    cArr2[i] = (char) (cArr[i] - b);
                }
                if (i > 1) {
                    BlockDecoder.index = 0;
                    while (true) {
                        int index = BlockDecoder.index;
                        if (index >= i) {
                            break;
                        }
                        BlockDecoder.first = cArr[index];
                        BlockDecoder.second = cArr[BlockDecoder.index + 1];
                        if (BlockDecoder.first == BlockDecoder.second) {
                            cArr2[BlockDecoder.index] = (char) (BlockDecoder.first - b);
                            cArr2[BlockDecoder.index + 1] = (char) (BlockDecoder.second - b);
                        } else {
                            BlockDecoder.firstQuot = BlockDecoder.first / c;
                            BlockDecoder.firstRem = BlockDecoder.first % c;
                            BlockDecoder.secondQuot = BlockDecoder.second / c;
                            BlockDecoder.secondRem = BlockDecoder.second % c;
                            if (BlockDecoder.firstRem == BlockDecoder.secondRem) {
                                BlockDecoder.firstQuot = com.chartboost.heliumsdk.impl.CommonUtils.wrapIndex(BlockDecoder.firstQuot, c, 1, c);
                                BlockDecoder.secondQuot = com.chartboost.heliumsdk.impl.CommonUtils.wrapIndex(BlockDecoder.secondQuot, c, 1, c);
                                int i12 = BlockDecoder.firstQuot * c + BlockDecoder.firstRem;
                                int i13 = BlockDecoder.secondQuot * c + BlockDecoder.secondRem;
                                int pos = BlockDecoder.index;
                                cArr2[pos] = table[i12];
                                cArr2[pos + 1] = table[i13];
                            } else if (BlockDecoder.firstQuot == BlockDecoder.secondQuot) {
                                BlockDecoder.firstRem = com.chartboost.heliumsdk.impl.CommonUtils.wrapIndex(BlockDecoder.firstRem, c, 1, c);
                                BlockDecoder.secondRem = com.chartboost.heliumsdk.impl.CommonUtils.wrapIndex(BlockDecoder.secondRem, c, 1, c);
                                int i16 = BlockDecoder.firstQuot * c + BlockDecoder.firstRem;
                                int i17 = BlockDecoder.secondQuot * c + BlockDecoder.secondRem;
                                int pos = BlockDecoder.index;
                                cArr2[pos] = table[i16];
                                cArr2[pos + 1] = table[i17];
                            } else {
                                int i18 = BlockDecoder.firstQuot * c + BlockDecoder.secondRem;
                                int i19 = BlockDecoder.secondQuot * c + BlockDecoder.firstRem;
                                int pos = BlockDecoder.index;
                                cArr2[pos] = table[i18];
                                cArr2[pos + 1] = table[i19];
                            }
                        }
                        BlockDecoder.index += 2;
                    }
                }
                result = new String(cArr2);
            }
            return result;
        }

        private TrackerSettings setName(String str) {
            int i = stateIndex;
            int i1 = i + 19;
            opCounter = i1 % 128;
            if (i1 % 2 != 0) {
                this.name = str;
                i += 65;
                opCounter = i % 128;
                if (i % 2 != 0) {
                    return this;
                }
                throw null;
            }
            this.name = str;
            throw null;
        }

        // Decodes an obfuscated string literal from the character table.
        private static String decodeChars(char c, int i, int i2) {
            synchronized (CharDecoder.lock) {
                char[] cArr = new char[i2];
                CharDecoder.index = 0;
                while (true) {
                    int i3 = CharDecoder.index;
                    if (i3 >= i2) {
                        return new String(cArr);
                    }
                    cArr[i3] = (char) (charTable[i + i3] ^ i3 * charKey ^ c);
                    i3++;
                    CharDecoder.index = i3;
                }
            }
        }

        private TrackerSettings setTimeout(int i) {
            int i1 = opCounter + 9;
            stateIndex = i1 % 128;
            if (i1 % 2 == 0) {
                this.timeout = i;
                return this;
            }
            this.timeout = i;
            throw null;
        }
    }
}
