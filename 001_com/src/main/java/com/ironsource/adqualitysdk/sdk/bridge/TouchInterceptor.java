package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.Map;
import java.util.WeakHashMap;

public final class TouchInterceptor {
    private static TouchInterceptor instance;
    private static int[] decodeKeys = {};

    private Map<RelativeLayout, Object> overlayViews = new WeakHashMap<>();
    private ViewVisibilityListener viewCallback;

    private DeviceInfo2 lastTouch = new DeviceInfo2(-1, -1, -1L, -1L);

    private TouchInterceptor() {
    }

    public static synchronized TouchInterceptor getInstance() {
        if (instance == null) {
            instance = new TouchInterceptor();
        }
        return instance;
    }

    public synchronized void install() {
        if (viewCallback != null) {
            return;
        }
        final TouchInterceptor interceptor = this;

        viewCallback = new ViewVisibilityListener() {
            @Override
            public void onViewAdded(View addedView) {
                if (SdkConfig.getInstance().isEnabled()) {
                    interceptor.uninstall();
                    return;
                }
                if (!(addedView instanceof ViewGroup)) {
                    return;
                }
                ViewGroup target = (ViewGroup) addedView;
                Context ctx = target.getContext();
                if (ctx instanceof Activity) {
                    Activity activity = (Activity) ctx;
                    ViewGroup activityContent = (ViewGroup) activity.findViewById(android.R.id.content);
                    target = resolveTarget(target, activityContent);
                }
                addListenerTo(interceptor, target, buildLayoutListener(interceptor, target));
            }

            @Override
            public void onViewRemoved(View removedView) {
            }
        };
        ViewTracker.getInstance().addListener(viewCallback);
    }

    public static ViewGroup resolveTarget(ViewGroup triggeredView, ViewGroup contentView) {
        ViewGroup common = TouchInterceptor.findCommonAncestor(triggeredView, contentView);
        return common;
    }

    public static View.OnLayoutChangeListener buildLayoutListener(TouchInterceptor interceptor, ViewGroup target) {
        return interceptor.createLayoutListener(target);
    }

    public synchronized void uninstall() {
        if (viewCallback == null) {
            return;
        }

        for (RelativeLayout view : overlayViews.keySet()) {
            ViewParent parent = view.getParent();
            if (parent instanceof ViewGroup) {
                ViewGroup parentView = (ViewGroup) parent;
                parentView.removeView(view);
            }
        }
        overlayViews.clear();
        ViewTracker.getInstance().removeListener(viewCallback);
        viewCallback = null;
    }

    public synchronized DeviceInfo2 getLastTouch() {
        DeviceInfo2 lastTouch2 = lastTouch;
        return lastTouch2;
    }

    private View.OnLayoutChangeListener createLayoutListener(final ViewGroup target) {
        final TouchInterceptor interceptor = this;
        return new View.OnLayoutChangeListener() {
            private static char tableWidth = '\u0005';
            private static char[] table = {};

            // Decodes a string by substituting character pairs through the lookup table
            private static String decodePairs(String encoded, byte shift, int length) {
                char[] input = encoded != null ? encoded.toCharArray() : null;
                String result;
                synchronized (PairCipherState.LOCK) {
                    char[] lookup = table;
                    char width = tableWidth;
                    char[] output = new char[length];
                    if (length % 2 != 0) {
                        length--;
                        output[length] = (char) (input[length] - shift);
                    }
                    if (length > 1) {
                        PairCipherState.index = 0;
                        while (PairCipherState.index < length) {
                            PairCipherState.first = input[PairCipherState.index];
                            PairCipherState.second = input[PairCipherState.index + 1];
                            if (PairCipherState.first == PairCipherState.second) {
                                output[PairCipherState.index] = (char) (PairCipherState.first - shift);
                                output[PairCipherState.index + 1] = (char) (PairCipherState.second - shift);
                            } else {
                                PairCipherState.firstRow = PairCipherState.first / width;
                                PairCipherState.firstColumn = PairCipherState.first % width;
                                PairCipherState.secondRow = PairCipherState.second / width;
                                PairCipherState.secondColumn = PairCipherState.second % width;
                                if (PairCipherState.firstColumn == PairCipherState.secondColumn) {
                                    PairCipherState.firstRow = com.chartboost.heliumsdk.impl.CommonUtils.wrapIndex(PairCipherState.firstRow, width, 1, width);
                                    PairCipherState.secondRow = com.chartboost.heliumsdk.impl.CommonUtils.wrapIndex(PairCipherState.secondRow, width, 1, width);
                                    int firstPos = PairCipherState.firstRow * width + PairCipherState.firstColumn;
                                    int secondPos = PairCipherState.secondRow * width + PairCipherState.secondColumn;
                                    int index = PairCipherState.index;
                                    output[index] = lookup[firstPos];
                                    output[index + 1] = lookup[secondPos];
                                } else if (PairCipherState.firstRow == PairCipherState.secondRow) {
                                    PairCipherState.firstColumn = com.chartboost.heliumsdk.impl.CommonUtils.wrapIndex(PairCipherState.firstColumn, width, 1, width);
                                    PairCipherState.secondColumn = com.chartboost.heliumsdk.impl.CommonUtils.wrapIndex(PairCipherState.secondColumn, width, 1, width);
                                    int firstPos = PairCipherState.firstRow * width + PairCipherState.firstColumn;
                                    int secondPos = PairCipherState.secondRow * width + PairCipherState.secondColumn;
                                    int index = PairCipherState.index;
                                    output[index] = lookup[firstPos];
                                    output[index + 1] = lookup[secondPos];
                                } else {
                                    int firstPos = PairCipherState.firstRow * width + PairCipherState.secondColumn;
                                    int secondPos = PairCipherState.secondRow * width + PairCipherState.firstColumn;
                                    int index = PairCipherState.index;
                                    output[index] = lookup[firstPos];
                                    output[index + 1] = lookup[secondPos];
                                }
                            }
                            PairCipherState.index += 2;
                        }
                    }
                    result = new String(output);
                }
                return result;
            }

            @Override
            public void onLayoutChange(View view, int i, int i2, int i3, int i4, int i5, int i6, int i7, int i8) {
                if (SdkConfig.getInstance().isEnabled()) {
                    return;
                }

                try {
                    addListenerTo(interceptor, target, this);
                } catch (Throwable th) {
                    byte tagShift = (byte) (104 - TextUtils.getOffsetBefore("", 0));
                    long elapsedRealtime = SystemClock.elapsedRealtime();
                    String tag = decodePairs("",
                            tagShift, 27 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1)).intern();
                    byte messageShift = (byte) (68 - (ViewConfiguration.getTapTimeout() >> 16));
                    long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                    ErrorReporter.report(tag,
                            decodePairs("",
                                    messageShift,
                                    24 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1))
                                    .intern(), th, false);
                }
            }
        };
    }

    private static boolean hasTextOnlyChild(ViewGroup container) {
        try {
            if (container.getChildCount() == 0) {
                return false;
            }

            int start = 0;
            while (start < container.getChildCount()) {
                View view = container.getChildAt(start);
                if (!(view instanceof TextView)) {
                    return false;
                }
                start = start + 1;
            }
            return true;
        } catch (Throwable th) {
            Logger2.logThrowable(decode(new int[]{},
                    TextUtils.getOffsetAfter("", 0) + 26).intern(),
                    decode(new int[]{}, Drawable.resolveOpacity(0, 0) + 51).intern(), th);
        }

        return false;
    }

    private void scheduleLayoutListener(final ViewGroup target, final android.view.View.OnLayoutChangeListener listener) {
        final TouchInterceptor interceptor = this;
        final TouchHost.TouchListener touchListener = new TouchHost.TouchListener() {
            @Override
            public boolean onTouch(TouchHost host, View view, MotionEvent event) {
                forwardTouchEvent(interceptor, event);
                return true;
            }
        };
        new Handler(Looper.getMainLooper()).post(new ExceptionReportingTask() {

            @Override
            public void execute() {
                TouchInterceptor.dispatchTouchListener(target, touchListener);

                for (int idx = 0; idx < target.getChildCount(); idx++) {
                    View child = target.getChildAt(idx);

                    if (child instanceof ViewGroup) {
                        ViewGroup childGroup = (ViewGroup) child;

                        postLayoutListener(interceptor, childGroup, listener);
                    } else {
                        dispatchTouchListener(child, touchListener);

                    }
                }

                target.removeOnLayoutChangeListener(listener);
                target.addOnLayoutChangeListener(listener);
            }

        });
    }

    public static void dispatchTouchListener(View view, TouchHost.TouchListener touchListener) {
        applyTouchListener(view, touchListener);
    }

    private static void applyTouchListener(View view, TouchHost.TouchListener touchListener) {
        ViewScanner.scan(view, touchListener);
    }

    // Walks up from the content view; returns the view just below the one whose parent is the target,
    // or the topmost view group if the target is never reached.
    private static ViewGroup findCommonAncestor(ViewGroup target, ViewGroup contentView) {
        if (contentView == null) {
            return target;
        }

        ViewGroup current = contentView;
        ViewGroup previous = contentView;
        while (current != null) {
            ViewParent parent = current.getParent();
            if (parent == target) {
                return previous == current ? current : previous;
            }
            if (!(parent instanceof ViewGroup)) {
                break;
            }
            previous = current;
            current = (ViewGroup) parent;
        }

        return current;
    }

    private void attachListener(ViewGroup target, View.OnLayoutChangeListener listener) {
        if (target == null || hasTextOnlyChild(target)) {
            return;
        }
        Activity activity = ViewUtils.findActivity(target);
        if (OverlayPolicy.getInstance().useOverlay(activity)) {
            if (target.findViewById(160766228) == null) {
                addOverlay(target, listener);
            }
        } else if (OverlayPolicy.getInstance().useLayoutListeners(activity)) {
            scheduleLayoutListener(target, listener);
        }
    }

    // Feistel-style block decoder over pairs of ints, keyed by decodeKeys
    private static String decode(int[] data, int length) {
        synchronized (BlockCipherState.LOCK) {
            char[] block = new char[4];
            char[] output = new char[data.length << 1];
            int[] keys = decodeKeys.clone();
            BlockCipherState.index = 0;
            while (BlockCipherState.index < data.length) {
                int position = BlockCipherState.index;
                block[0] = (char) (data[position] >> 16);
                block[1] = (char) data[position];
                block[2] = (char) (data[position + 1] >> 16);
                block[3] = (char) data[position + 1];
                BlockCipherState.left = (block[0] << 16) + block[1];
                BlockCipherState.right = (block[2] << 16) + block[3];
                BlockCipherState.prepareKeys(keys);
                for (int round = 0; round < 16; round++) {
                    BlockCipherState.right = BlockCipherState.roundFunction(BlockCipherState.left ^= keys[round]) ^ BlockCipherState.right;
                    int swap = BlockCipherState.left;
                    BlockCipherState.left = BlockCipherState.right;
                    BlockCipherState.right = swap;
                }
                int swap = BlockCipherState.left;
                BlockCipherState.left = BlockCipherState.right;
                BlockCipherState.right = swap;
                BlockCipherState.right = swap ^ keys[16];
                BlockCipherState.left ^= keys[17];
                int left = BlockCipherState.left;
                block[0] = (char) (left >>> 16);
                block[1] = (char) left;
                int right = BlockCipherState.right;
                block[2] = (char) (right >>> 16);
                block[3] = (char) right;
                BlockCipherState.prepareKeys(keys);
                int index = BlockCipherState.index;
                output[index << 1] = block[0];
                output[(index << 1) + 1] = block[1];
                output[(index << 1) + 2] = block[2];
                output[(index << 1) + 3] = block[3];
                BlockCipherState.index = index + 2;
            }
            return new String(output, 0, length);
        }
    }

    private void addOverlay(ViewGroup target, View.OnLayoutChangeListener listener) {
        RelativeLayout overlay = new TouchOverlayLayout(this, target.getContext());
        overlay.setAlpha(0f);
        synchronized (this) {
            overlayViews.put(overlay, new Object());
        }
        overlay.setId(160766228);
        new Handler(Looper.getMainLooper()).post(new AddOverlayTask(target, overlay, listener));
    }

    private void processTouchEvent(MotionEvent event) {
        final TouchInterceptor interceptor = this;
        final MotionEvent copy = MotionEvent.obtain(event);

        TaskExecutor.submit(new ExceptionReportingTask() {
            private static int[] touchKeys = {};

            // Same block decoder as the outer class, keyed by touchKeys
            private static String decodeBlocks(int[] data, int length) {
                synchronized (BlockCipherState.LOCK) {
                    char[] block = new char[4];
                    char[] output = new char[data.length << 1];
                    int[] keys = touchKeys.clone();
                    BlockCipherState.index = 0;
                    while (BlockCipherState.index < data.length) {
                        int position = BlockCipherState.index;
                        block[0] = (char) (data[position] >> 16);
                        block[1] = (char) data[position];
                        block[2] = (char) (data[position + 1] >> 16);
                        block[3] = (char) data[position + 1];
                        BlockCipherState.left = (block[0] << 16) + block[1];
                        BlockCipherState.right = (block[2] << 16) + block[3];
                        BlockCipherState.prepareKeys(keys);
                        for (int round = 0; round < 16; round++) {
                            BlockCipherState.right = BlockCipherState.roundFunction(BlockCipherState.left ^= keys[round]) ^ BlockCipherState.right;
                            int swap = BlockCipherState.left;
                            BlockCipherState.left = BlockCipherState.right;
                            BlockCipherState.right = swap;
                        }
                        int swap = BlockCipherState.left;
                        BlockCipherState.left = BlockCipherState.right;
                        BlockCipherState.right = swap;
                        BlockCipherState.right = swap ^ keys[16];
                        BlockCipherState.left ^= keys[17];
                        int left = BlockCipherState.left;
                        block[0] = (char) (left >>> 16);
                        block[1] = (char) left;
                        int right = BlockCipherState.right;
                        block[2] = (char) (right >>> 16);
                        block[3] = (char) right;
                        BlockCipherState.prepareKeys(keys);
                        int index = BlockCipherState.index;
                        output[index << 1] = block[0];
                        output[(index << 1) + 1] = block[1];
                        output[(index << 1) + 2] = block[2];
                        output[(index << 1) + 3] = block[3];
                        BlockCipherState.index = index + 2;
                    }
                    return new String(output, 0, length);
                }
            }

            @Override
            public void execute() {
                try {
                    int x = Math.round(copy.getRawX());
                    int y = Math.round(copy.getRawY());

                    if (!ActivityHelper.contains(x, y)) {
                        Logger2.logInfo(decodeBlocks(new int[]{}, 26 - Drawable.resolveOpacity(0, 0)).intern(),
                                decodeBlocks(new int[]{},
                                        49 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24)).intern() + x
                                        + decodeBlocks(new int[]{}, 1 - TextUtils.indexOf("", '0', 0)).intern() + y
                                        + decodeBlocks(new int[]{},
                                        (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 1).intern());
                        return;
                    }

                    DeviceInfo2 touchPoint = new DeviceInfo2(x, y, AdLauncher.getTimeMillis(), AdLauncher.getElapsedNanos());
                    recordTouch(interceptor, touchPoint);

                } catch (Throwable th) {
                    float scrollFriction = ViewConfiguration.getScrollFriction();
                    ErrorReporter.report(decodeBlocks(new int[]{}, (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 25).intern(),
                            decodeBlocks(new int[]{}, 16 - (ViewConfiguration.getFadingEdgeLength() >> 16)).intern(), th, false);
                } finally {
                    copy.recycle();
                }
            }
        });
    }

    public static void recordTouch(TouchInterceptor interceptor, DeviceInfo2 touchPoint) {
        interceptor.setLastTouch(touchPoint);
    }

    private synchronized void setLastTouch(DeviceInfo2 touch) {
        lastTouch = touch;
    }

    public static void postLayoutListener(TouchInterceptor interceptor, ViewGroup target, View.OnLayoutChangeListener listener) {
        interceptor.scheduleLayoutListener(target, listener);
    }

    public static void forwardTouchEvent(TouchInterceptor interceptor, MotionEvent event) {
        interceptor.processTouchEvent(event);
    }

    public static void addListenerTo(TouchInterceptor interceptor, ViewGroup target, View.OnLayoutChangeListener listener) {
        interceptor.attachListener(target, listener);
    }
}
