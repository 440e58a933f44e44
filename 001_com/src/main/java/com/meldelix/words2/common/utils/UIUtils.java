/*
 * Static helpers for Android views, display metrics, bitmaps, spannable text and thread dispatch.
 * Many view helpers check for a null argument before doing anything. On null they build a message,
 * pass a UIUtilsException to the application's caughtException method instead of throwing, and
 * return early or return -1. The thread helpers share one Handler bound to the main looper, and
 * the background path runs work through an Rx Observable on the W2Schedulers executor. Display,
 * resource and image-URL helpers reach the application singletons for system services and
 * Resources, so they can be called without a view.
 */
package com.meldelix.words2.common.utils;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.CharacterStyle;
import android.util.TypedValue;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.Size;
import androidx.fragment.app.FragmentActivity;

import com.meldelix.wwf3.W2ComponentProvider;
import com.meldelix.wwf3.WFApplication;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.block.domain.BlockUsersManager;
import com.meldelix.words2.common.schedulers.W2Schedulers;
import com.meldelix.wwf3.common.typeface.TypefaceCache;
import com.meldelix.words2.common.widget.CenteredImageSpan;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import rx.Observable;
import rx.functions.Actions;

public class UIUtils {
    /**
     * Checked exception that carries a description of a bad argument; every use here creates it
     * only to hand it to caughtException, never to throw it.
     */
    static class UIUtilsException extends Exception {
        public UIUtilsException(String message) {
            super(message);
        }
    }

    /**
     * Prefixes every message with "BitmapException: " so reports from the bitmap helpers can be
     * told apart from other caught exceptions.
     */
    static class BitmapException extends Exception {
        public BitmapException(String message) { super("BitmapException: " + message); }
    }

    /**
     * Private constructor: the class exposes only static members.
     */
    private UIUtils() {}

    private static String TAG = UIUtils.class.getSimpleName();
    /**
     * Created at class load on the main looper, so anything posted through it runs on the UI
     * thread whatever thread posts it; runOnUIThread and runOnUIThreadDelayed share it.
     */
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Lazily created by pauseWebViews or resumeWebViews and then reused; WebView timer pausing and
     * resuming act on the whole process, so one instance is enough to drive them.
     */
    private static WebView webView;

    @SuppressLint("NewApi")
    public static void setBackground(View view, Drawable drawable) {
        // A null view is reported and the method returns without applying the drawable; the
        // message names the missing argument.
        if (view == null) {
            StringBuilder sb = new StringBuilder();
            sb.append("setBackground: ");
            if (view == null) {
                sb.append("view is null ");
            }
            Words2Application.getInstance().caughtException(new UIUtilsException(sb.toString()));
            return;
        }
        view.setBackground(drawable);
    }

    @SuppressLint("NewApi")
    public static void removeOnGlobalLayoutListener(ViewTreeObserver vto, ViewTreeObserver.OnGlobalLayoutListener listener) {
        // Each null argument is named in the report, so when both are null the message reads
        // "removeOnGlobalLayoutListener: vto is null listener is null" and nothing is removed.
        if (vto == null || listener == null) {
            StringBuilder sb = new StringBuilder();
            sb.append("removeOnGlobalLayoutListener: ");
            if (vto == null) {
                sb.append("vto is null ");
            }
            if (listener == null) {
                sb.append("listener is null");
            }
            Words2Application.getInstance().caughtException(new UIUtilsException(sb.toString()));
            return;
        }
        vto.removeOnGlobalLayoutListener(listener);
    }

    public static String parseAndAddMarkersForWebLinks(String chatMessageText) {
        Pattern urlPattern = Pattern.compile("\\b(https?)://" +
                        "[-a-zA-Z0-9+&@#/%?=~_|!:,.;]*[-a-zA-Z0-9+&@#/%=~_|]",
                Pattern.CASE_INSENSITIVE);

        StringBuilder chatMessageWithURLStringBuilder = new StringBuilder(chatMessageText);
        Matcher matcher = urlPattern.matcher(chatMessageText);
        // Matches are positions in the original text; replacements shift the builder's positions
        int offset = 0;

        // For each match the text is parsed as a URL and replaced by an anchor; a
        // MalformedURLException is reported and that match stays as plain text, with the offset
        // unchanged because nothing was replaced.
        while (matcher.find()) {
            try {
                URL detectedURL = new URL(chatMessageText.substring(matcher.start(0), matcher.end(0)));
                String url = detectedURL.toExternalForm().replaceFirst("\\b(https?)://", "");
                // URL.toString returns the same text as toExternalForm, so the visible link text
                // keeps its scheme.
                String textToShow = String.valueOf(detectedURL);
                String replaceWith = "<a href=\"com.meldelix.wwf2.free.webview://" + url + "\">" + textToShow + "</a>";
                chatMessageWithURLStringBuilder.replace(matcher.start(0) + offset, matcher.end(0) + offset, replaceWith);
                // Tracks how much longer the builder now is than the original text; e.g. a
                // 10-character URL replaced by a 60-character anchor adds 50, so a later match at
                // original index 20 is replaced at builder index 70.
                offset += replaceWith.length() - (matcher.end(0) - matcher.start(0));
            } catch (MalformedURLException malformedURL) {
                Words2Application.getInstance().caughtException(malformedURL);
            }
        }
        return chatMessageWithURLStringBuilder.toString();
    }

    public static int getDisplayWidthPixels(Context context) {
        // Reads the width from the Context's resource display metrics rather than from a Display
        // object, and does no null check.
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getDisplayWidth(Display display) {
        // A null display is reported and -1 is returned, so callers must treat -1 as "unknown
        // width".
        if (display == null) {
            StringBuilder sb = new StringBuilder();
            sb.append("getDisplayWidth: display is null");
            Words2Application.getInstance().caughtException(new UIUtilsException(sb.toString()));
            return -1;
        }
        Point size = new Point();
        display.getSize(size);
        return size.x;
    }

    @SuppressLint("NewApi")
    public static int getDisplayHeight(Display display) {
        // Same contract as getDisplayWidth: a null display is reported and -1 is returned.
        if (display == null) {
            StringBuilder sb = new StringBuilder();
            sb.append("getDisplayHeight: display is null");
            Words2Application.getInstance().caughtException(new UIUtilsException(sb.toString()));
            return -1;
        }
        Point size = new Point();
        display.getSize(size);
        return size.y;
    }

    public static Point getDefaultDisplaySize() {
        // Uses the application context's window service and the default display, with no null
        // checks on either.
        WindowManager wm = (WindowManager) Words2Application.getInstance().getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        return size;
    }

    public static int getDefaultDisplayHeight() {
        return getDefaultDisplaySize().y;
    }

    public static boolean isDeviceSmall() {
        // Compares the raw pixel height of the default display; e.g. 800 px counts as small, while
        // 1280 px is neither small nor medium-or-less.
        return getDefaultDisplayHeight() <= 800;
    }

    public static boolean isDeviceMediumOrLess() {
        // Every device that isSmall also passes this 1200-pixel test.
        return getDefaultDisplayHeight() <= 1200;
    }

    public static int getDefaultDisplayWidth() {
        return getDefaultDisplaySize().x;
    }

    public static int getStatusBarHeight() {
        int statusBarHeight = 0;
        // Looks up the framework dimension by name in the "android" package; getIdentifier returns
        // 0 when it is absent, and the height then stays 0.
        int resourceId = Words2Application.getInstance().getResources().getIdentifier("status_bar_height", "dimen", "android");

        if (resourceId > 0) {
            statusBarHeight = Words2Application.getInstance().getResources().getDimensionPixelSize(resourceId);
        }

        return statusBarHeight;
    }

    public static void getLocationOnScreen(View view, @Size(2) int[] location) {
        view.getLocationOnScreen(location);
        // Moves y up by the status bar height so the result is relative to the area below the bar;
        // e.g. screen y 300 with a 72 px bar gives 228. The array must hold at least two elements.
        location[1] -= getStatusBarHeight();
    }

    public static int getScreenOrientation(Display display) {
        if (display == null) {
            StringBuilder sb = new StringBuilder();
            sb.append("getScreenOrienation: display is null");
            Words2Application.getInstance().caughtException(new UIUtilsException(sb.toString()));
            return -1;
        }
        int orientation;
        Point size = new Point(0, 0);
        display.getSize(size);
        // Orientation is derived only from the reported display size; e.g. 1080x1920 gives
        // portrait, 1920x1080 landscape, and equal sides give ORIENTATION_SQUARE.
        if (size.x == size.y) {
            orientation = Configuration.ORIENTATION_SQUARE;
        } else if (size.x < size.y) {
            orientation = Configuration.ORIENTATION_PORTRAIT;
        } else {
            orientation = Configuration.ORIENTATION_LANDSCAPE;
        }

        return orientation;
    }

    @SuppressLint("NewApi")
    public static void setTextViewAlpha(TextView textView, float alpha) {
        if (textView == null) {
            StringBuilder sb = new StringBuilder();
            sb.append("setTextViewAlpha: textView is null");
            Words2Application.getInstance().caughtException(new UIUtilsException(sb.toString()));
            return;
        }
        textView.setAlpha(alpha);
    }

    @SuppressLint("NewApi")
    public static void setImageViewAlpha(ImageView imageView, float alpha) {
        if (imageView == null) {
            StringBuilder sb = new StringBuilder();
            sb.append("setImageViewAlpha: imageView is null");
            Words2Application.getInstance().caughtException(new UIUtilsException(sb.toString()));
            return;
        }
        // setImageAlpha takes 0 to 255, so the float is scaled and truncated; e.g. 0.5 becomes
        // 127. It fades only the image content, not the view's background.
        imageView.setImageAlpha((int) (255 * alpha));

        imageView.invalidate();
    }

    @SuppressLint("NewApi")
    public static void setViewAlpha(View view, float alpha) {
        if (view == null) {
            StringBuilder sb = new StringBuilder();
            sb.append("setViewAlpha: view is null");
            Words2Application.getInstance().caughtException(new UIUtilsException(sb.toString()));
            return;
        }
        view.setAlpha(alpha);

        // invalidate requests a redraw so the new alpha shows on the next frame.
        view.invalidate();
    }


    @SuppressLint("NewApi")
    public static void setTextViewAllCaps(TextView textView) {
        if (textView == null) {
            StringBuilder sb = new StringBuilder();
            sb.append("setTextViewAllCaps: textView is null");
            Words2Application.getInstance().caughtException(new UIUtilsException(sb.toString()));
            return;
        }
        textView.setAllCaps(true);
    }

    public static boolean textFitsOnTextView(TextView textView, String typeface, float fontSize) {
        Context c = textView.getContext();
        final String text = textView.getText().toString();
        Paint paint = new Paint();
        paint.setTextSize(fontSize);
        paint.setTypeface(TypefaceCache.get(c, typeface));
        Rect bounds = new Rect();
        paint.getTextBounds(text, 0, text.length(), bounds);

        // Measures the whole text in a fresh Paint using the given typeface and size, with the
        // size in pixels as Paint.setTextSize expects. The comparison is strict, so a width
        // exactly equal to the TextView's max width counts as not fitting.
        return bounds.width() < textView.getMaxWidth();
    }

    public static void collapseView(final View v, int duration, Runnable runnable) {
        // The height is read when the method is called, so the view must already be measured; an
        // unmeasured view collapses from 0.
        final int initialHeight = v.getMeasuredHeight();

        Animation a = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                // Height shrinks linearly with interpolated time; e.g. from 200 px it is 150 at
                // 0.25 and 0 at 1. The view stays at height 0 afterwards, and its visibility is
                // not changed.
                int newHeight = initialHeight - (int) (initialHeight * interpolatedTime);
                v.getLayoutParams().height = newHeight;
                v.requestLayout();
                // On the final frame the callback is posted to the main thread 50 ms later; a null
                // callback is reported by runOnUIThreadDelayed instead of throwing.
                if (interpolatedTime >= 1) {
                    runOnUIThreadDelayed(runnable, 50);
                }
            }

            @Override
            public boolean willChangeBounds() {
                // Tells the animation framework that the view's bounds change during the
                // animation.
                return true;
            }
        };
        a.setDuration(duration);
        v.startAnimation(a);
    }

    public static void expandView(final View v, int duration, Runnable r) {
        // The runnable runs synchronously before measuring, so content it adds counts toward the
        // target height; a null r throws here.
        r.run();

        // The view is measured here so the final height is known before it is shrunk for the start
        // of the animation.
        v.measure(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        final int targetHeight = v.getMeasuredHeight();

        // The view is made visible at 1 px so the first frames grow it from almost nothing.
        v.getLayoutParams().height = 1;
        v.setVisibility(View.VISIBLE);
        Animation a = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                // Height grows linearly toward the measured target, e.g. 150 of 300 px at 0.5. The
                // last frame switches to WRAP_CONTENT so later content changes can still resize
                // the view.
                v.getLayoutParams().height = interpolatedTime == 1
                        ? FrameLayout.LayoutParams.WRAP_CONTENT
                        : (int) (targetHeight * interpolatedTime);
                v.requestLayout();
            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };
        a.setDuration(duration);
        v.startAnimation(a);
    }

    public static void fadeVisibility(final View v, boolean fadeIn, int duration, int startDelay) {
        // The start alpha is forced right away, so the fade always runs fully from 0 to 1 or from
        // 1 to 0 whatever the view's current alpha.
        v.setAlpha(fadeIn ? 0.f : 1.f);
        // Fading in makes the view visible before the alpha animation starts; fading out hides it
        // once the animation ends.
        if (fadeIn) {
            v.setVisibility(View.VISIBLE);
        }
        v.animate()
            .alpha(fadeIn ? 1.f : 0.f)
            .setDuration(duration)
            .setStartDelay(startDelay)
            .withEndAction(() -> {
                // A faded-out view becomes GONE, so it also stops taking layout space once the
                // fade ends.
                if (!fadeIn) {
                    v.setVisibility(View.GONE);
                }
            })
            .start();
    }

    public static boolean isPluralsResouce(int resId) {
        // True when the resource's type name is "plurals", in any case; getResourceTypeName throws
        // Resources.NotFoundException for an unknown id.
        return Words2Application.getInstance().getResources().getResourceTypeName(resId).equalsIgnoreCase("plurals");
    }

    public static void setFinishOnTouchOutside(FragmentActivity activity) {
        // A null activity is ignored silently, unlike the helpers that report nulls.
        if (activity != null) {
            activity.setFinishOnTouchOutside(true);
        }
    }

    public static void setViewRotation(View view, float angle) {
        if (view == null) {
            StringBuilder sb = new StringBuilder();
            sb.append("setViewRotation: view is null");
            Words2Application.getInstance().caughtException(new UIUtilsException(sb.toString()));
            return;
        }
        view.setRotation(angle);
    }

    public static void safeSetX(View view, float x) {
        // Null views are skipped without any report.
        if (view != null) {
            view.setX(x);
        }
    }

    public static void safeSetY(View view, float y) {
        // Null views are skipped without any report, as in safeSetX.
        if (view != null) {
            view.setY(y);
        }
    }

    public static void setTextViewSize(TextView textView, int value, int maxTextSize, int thresholdTens, int textSizeDeltaStep) {
        if (textView == null) {
            StringBuilder sb = new StringBuilder();
            sb.append("setTextViewSize: textView is null");
            Words2Application.getInstance().caughtException(new UIUtilsException(sb.toString()));
            return;
        }
        // A value of 0 or below keeps the maximum size.
        int textSize = maxTextSize;
        if (value > 0) {
            // Counts decimal digits through log10; e.g. 999 gives floor(2.9996 + 1) = 3 and 1000
            // gives 4.
            int length = (int) Math.floor(Math.log10(value) + 1);
            // Shrinks by one step for each digit beyond thresholdTens; e.g. value 12345 (5 digits)
            // with threshold 3, step 2 and max 20 gives 20 - 2*2 = 16 sp. The result is applied in
            // sp.
            textSize = maxTextSize - (int) (Math.max(0, length - thresholdTens) * textSizeDeltaStep);
        }
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
    }

    public static Bitmap scaleBitmapIfOversized(Bitmap bitmap, int maxWidth, int maxHeight) {
        // A null or recycled bitmap is reported and returned unchanged, so callers can get null
        // back.
        if (bitmap == null || bitmap.isRecycled()) {
            Words2Application.getInstance().caughtException(new BitmapException("Attempting to scale null or recycled bitmap"));
            return bitmap;
        }
        final int initialAvatarWidth = bitmap.getWidth();
        final int initialAvatarHeight = bitmap.getHeight();
        // Zero or negative dimensions are reported, and the input is returned unscaled.
        if (initialAvatarWidth <= 0 || initialAvatarHeight <= 0) {
            // bitmap is not correctly initialized
            Words2Application.getInstance().caughtException(new BitmapException("Attempting to scale incorrectly initialized or uninitialized bitmap"));
            return bitmap;
        }
        Bitmap finalBitmap = bitmap;
        try {
            // A landscape bitmap wider than maxWidth is scaled to exactly maxWidth, with height
            // scaled and rounded to the nearest pixel; e.g. 1000x500 with max 400 gives 400x200.
            // Any other bitmap taller than maxHeight is scaled by height; e.g. 300x800 with max
            // 400 gives 150x400. Filtering is off, so sampling is nearest-neighbour.
            if (initialAvatarWidth > initialAvatarHeight && initialAvatarWidth > maxWidth) {
                float ratio = maxWidth / (float) initialAvatarWidth;
                finalBitmap = Bitmap.createScaledBitmap(bitmap,
                        maxWidth,
                        (int) (ratio * initialAvatarHeight + 0.5f), false);
            } else if (initialAvatarHeight > maxHeight) {
                float ratio = maxHeight / (float) initialAvatarHeight;
                finalBitmap = Bitmap.createScaledBitmap(bitmap,
                        (int) (ratio * initialAvatarWidth + 0.5f),
                        maxHeight, false);
            }
        } catch (OutOfMemoryError e) {
            Words2Application.getInstance().caughtException(e);
        }
        return finalBitmap;
    }

    public static Bitmap getBitmapFromResource(Resources resources, int resId, int width, int height) {
        Bitmap bitmap = BitmapFactory.decodeResource(resources, resId, new BitmapFactory.Options());
        // decodeResource returns null when the resource cannot be decoded, and that null is passed
        // on.
        if (bitmap == null) {
            return null;
        }
        // Scales to exactly the requested width and height with filtering, without keeping the
        // aspect ratio.
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }

    public static int getDrawableResourceId(Context context, String name) {
        // Resolves the name in WFApplication's package; a missing drawable is logged and 0 is
        // still returned, so callers must check for 0.
        int resId = context.getResources().getIdentifier(name, "drawable", WFApplication.getInstance().getPackageName());

        if (resId == 0) {
            WFApplication.getInstance().getExceptionLogger().log("Attempted retrieve resource: '" + name + "' but was not found");
        }

        return resId;
    }

    public static Bitmap getCircularBitmap(Bitmap bitmap) {
        Bitmap output;
        if (bitmap.getWidth() > bitmap.getHeight()) {
            // Use the height as the diameter of the circular disc since the height is the smaller side
            output = Bitmap.createBitmap(bitmap.getHeight(), bitmap.getHeight(),
                    Bitmap.Config.ARGB_8888);
        } else {
            // Use the width as the diameter of the circular disc since the width is the smaller side
            output = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getWidth(),
                    Bitmap.Config.ARGB_8888);
        }
        Canvas canvas = new Canvas(output);
        final Paint paint = new Paint();
        // The source is drawn at the same coordinates into a square as wide as its shorter side,
        // so for non-square input only the top-left square survives. E.g. a 200x100 source gives a
        // 100x100 output with radius 50 at (50, 50), showing the left 100 px.
        final Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        final float center;
        if (bitmap.getWidth() > bitmap.getHeight()) {
            // Integer division before the float assignment, so an odd side of 101 gives a centre
            // and radius of 50.
            center = bitmap.getHeight() / 2;
        } else {
            center = bitmap.getWidth() / 2;
        }
        paint.setAntiAlias(true);
        // Clears the new bitmap to fully transparent before the mask is drawn.
        canvas.drawARGB(0, 0, 0, 0);
        canvas.drawCircle(center, center, center, paint);
        // SRC_IN keeps source pixels only where the circle was painted, leaving everything outside
        // it transparent.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, rect, rect, paint);
        return output;
    }

    public static void disableHardwareAcceleration(View view) {
        if (view == null) {
            StringBuilder sb = new StringBuilder();
            sb.append("disableHardwareAcceleration: view is null");
            Words2Application.getInstance().caughtException(new UIUtilsException(sb.toString()));
            return;
        }
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public static void setStatusBarColor(Activity activity, int color) {
        // Applies only from Lollipop on and for a non-null activity; color is a color resource id
        // resolved through getColor. FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS lets the window paint its
        // own status bar colour.
        if (!Utils.isLowerThanLollipop() && activity != null) {
            Window window = activity.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(activity.getResources().getColor(color));
        }
    }

    public static boolean isCallingOnUiThread() {
        boolean isOnUI = false;
        // Compares the current thread with the main looper's thread by identity.
        if (Looper.getMainLooper().getThread() == Thread.currentThread()) {
            isOnUI = true;
        }
        return isOnUI;
    }

    public static boolean runOnUIThreadImmediate(Runnable runnable) {
        if (runnable == null) {
            Words2Application.getInstance().caughtException(new UIUtilsException("runOnUIThreadImmediate: runnable is null"));
            return false;
        }
        // On the main thread the runnable runs inline and true is returned; otherwise it is
        // posted, and the result of Handler.post is returned.
        if (isCallingOnUiThread()) {
            runnable.run();
            return true;
        } else {
            return runOnUIThread(runnable);
        }
    }

    public static boolean runOnUIThread(Runnable runnable) {
        if (runnable == null) {
            Words2Application.getInstance().caughtException(new UIUtilsException("runOnUIThread: runnable is null"));
            return false;
        }
        // Handler.post returns false when the main looper is exiting, and the runnable then never
        // runs.
        return mainHandler.post(runnable);
    }

    public static void runOnBackgroundThread(@NonNull Runnable runnable) {
        // fromCallable defers the work until subscription, and subscribeOn moves it onto the
        // executor scheduler, so this returns at once. The emitted value is ignored through
        // Actions.empty. Anything the runnable throws arrives at the error callback and goes to
        // the exception logger.
        Observable
            .fromCallable(() -> runAsObservable(runnable))
            .subscribeOn(W2Schedulers.executorScheduler())
            .subscribe(
                Actions.empty(),
                W2ComponentProvider.get().provideExceptionLogger()::caughtException
            );
    }

    /**
     * Runs the runnable inside the Callable; the Observable it returns is only the emitted value,
     * never subscribed, and the subscriber discards it.
     */
    private static Observable runAsObservable(@NonNull Runnable runnable) throws Exception {
        runnable.run();
        return Observable.just(true);
    }

    /**
     * Executes a given runnable immediately.
     *
     * If the active thread is the main thread, the runnable will be executed on a background thread.
     */
    public static void runOnBackgroundThreadImmediate(@NonNull Runnable runnable) {
        // Off the main thread the runnable runs inline on the calling thread, which waits until it
        // finishes.
        if (isCallingOnUiThread()) {
            runOnBackgroundThread(runnable);
        } else {
            runnable.run();
        }
    }

    public static boolean runOnUIThreadDelayed(Runnable runnable, long delayMilliSeconds) {
        if (runnable == null) {
            Words2Application.getInstance().caughtException(new UIUtilsException("runOnUIThreadDelayed: runnable is null"));
            return false;
        }
        // Posts to the shared main handler; the delay is in milliseconds.
        return mainHandler.postDelayed(runnable, delayMilliSeconds);
    }

    public static void pauseWebViews() {
        try {
            // The WebView is created on first use with the application context. Any exception from
            // creating it or from the timer call is reported as a UIUtilsException carrying only
            // the original message.
            if (webView == null) {
                webView = new WebView(Words2Application.getInstance());
            }

            // pauseTimers acts on all WebViews in the process, not only this instance.
            webView.pauseTimers();
        } catch (Exception e) {
            Words2Application.getInstance().caughtException(new UIUtilsException(e.getMessage()));
        }
    }

    public static void resumeWebViews() {
        try {
            if (webView == null) {
                webView = new WebView(Words2Application.getInstance());
            }

            // resumeTimers likewise acts on all WebViews in the process.
            webView.resumeTimers();
        } catch (Exception e) {
            Words2Application.getInstance().caughtException(new UIUtilsException(e.getMessage()));
        }
    }

    public static Long getBitmapSize(Bitmap bitmap) {
        // Byte count is height times row stride; e.g. a 100x50 ARGB_8888 bitmap has 400 bytes per
        // row, giving 20000.
        return Long.valueOf(bitmap.getHeight() * bitmap.getRowBytes());
    }

    public static int convertDpToPixels(int dp) {
        // Uses the system display metrics, not an app context, and truncates; e.g. at density 2.0,
        // 16 dp gives 32 px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, Resources.getSystem().getDisplayMetrics());
    }

    public static boolean hasNavigationBar(Context context) {
        // Reads the framework boolean by name; false when the resource does not exist.
        int id = context.getResources().getIdentifier("config_showNavigationBar", "bool", "android");
        return (id > 0) && context.getResources().getBoolean(id);
    }

    public static int getNavigationBarHeight(Context context) {
        int statusBarHeight = 0;
        // Looked up by name in the "android" package; 0 is returned when the dimension is absent.
        int resourceId = context.getResources().getIdentifier("navigation_bar_height", "dimen", "android");

        if (resourceId > 0) {
            statusBarHeight = context.getResources().getDimensionPixelSize(resourceId);
        }

        return statusBarHeight;
    }

    public static String replaceSimilarLetters(String original) {
        // Keeps only the first character, then maps one of the listed accented a-forms to plain
        // "a"; e.g. "ábc" gives "a" and "bcd" gives "b". An empty string makes substring throw
        // StringIndexOutOfBoundsException.
        original = original.substring(0, 1);
        original = original.replaceFirst("[aàáâäæãåā]", "a");

        return original;
    }

    @NonNull
    public static String getScreenDensityString(final Context context) {
        String screenDensity = "mdpi";
        float density = context.getApplicationContext().getResources().getDisplayMetrics().density;

        // Buckets by density: up to 1.0 gives mdpi, up to 1.5 hdpi, up to 2.0 xhdpi, and anything
        // higher, such as 2.625 or 3.5, gives xxhdpi.
        if (density <= 1.0f) {
            screenDensity = "mdpi";
        } else if (density <= 1.5) {
            screenDensity = "hdpi";
        } else if (density <= 2.0f) {
            screenDensity = "xhdpi";
        } else {
            screenDensity = "xxhdpi";
        }

        return screenDensity;
    }

    public static boolean shouldShowProfilePicture(long userId) {
        // Delegates to the BlockUsersManager singleton; a blocked user's picture is hidden.
        return !BlockUsersManager.getInstance().isUserBlocked(userId);
    }

    public static String getVariableDensityImageUrl(Context context, String baseUrl, String rawImageName) {
        return getVariableDensityImageUrlWithoutExtension(context, baseUrl, rawImageName) + ".png";
    }

    public static String getVariableDensityImageUrlWithoutExtension(Context context,
                                                                    String baseUrl,
                                                                    String rawImageName) {
        // No separator is added after baseUrl, so it must end with "/"; e.g. base "img/" and name
        // "tile" on a 2.0-density screen give "img/xhdpi/tile", and getVariableDensityImageUrl
        // then adds ".png".
        return baseUrl +
                getScreenDensityString(context) +
                "/" +
                rawImageName;
    }

    public static String getStringFromPluralOrStringRes(Context context,
                                                        int resId,
                                                        int variance) {
        // Plurals resources use variance as the quantity; for any other resource type variance is
        // ignored.
        if (UIUtils.isPluralsResouce(resId)) {
            return context.getResources().getQuantityString(resId, variance);
        }

        return context.getString(resId);
    }

    @Nullable
    public static ViewGroup.MarginLayoutParams getMarginLayoutParams(View view) {
        if (view == null) {
            return null;
        }
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        // Null is returned for a null view, for a view with no layout params, and for params
        // without margins.
        if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
            return (ViewGroup.MarginLayoutParams) layoutParams;
        }
        return null;
    }

    public static boolean isSystemAnimatorScaleDisabled(Context context) {
        if (context == null) {
            return false;
        }
        try {
            // A missing setting counts as 1.0, and only an exact 0 means animator durations are
            // turned off; any exception also gives false.
            float scale = Settings.Global.getFloat(context.getContentResolver(),
                    Settings.Global.ANIMATOR_DURATION_SCALE, 1.0f);
            return scale == 0f;
        } catch (Exception e) {
            return false;
        }
    }

    public static int getStringResourceId(String name) {
        // Same lookup as getDrawableResourceId but for string resources through the application
        // context; a missing name is logged and 0 is returned.
        int resId = Words2Application.getInstance().getApplicationContext().getResources().getIdentifier(name, "string", WFApplication.getInstance().getPackageName());

        if (resId == 0) {
            WFApplication.getInstance().getExceptionLogger().log("Attempted retrieve resource: '" + name + "' but was not found");
        }

        return resId;
    }

    public static Bitmap getBitmapFromName(String name, int width, int height) {
        Context appContext = Words2Application.getInstance().getApplicationContext();
        // Resolves the drawable id by name, then decodes and scales it to exactly width by height
        // through getBitmapFromResource.
        int id = getDrawableResourceId(appContext, name);
        return getBitmapFromResource(appContext.getResources(), id, width, height);
    }

    public static SpannableString getStringWithIcon(Resources resources, int iconDrawableResId, int stringResId) {
        Drawable iconDrawable = resources.getDrawable(iconDrawableResId);
        // Bounds are set to the drawable's intrinsic size so the span has a size to lay out.
        iconDrawable.setBounds(0, 0, iconDrawable.getIntrinsicWidth(), iconDrawable.getIntrinsicHeight());
        CenteredImageSpan centeredImageSpan = new CenteredImageSpan(iconDrawable);

        // Still assuming the first string is our replacer
        SpannableString formattedString =
                new SpannableString(resources.getString(stringResId, "[icon]"));
        // The string resource is formatted with "[icon]" as its first argument, and that
        // placeholder is then covered by the image span. Only the first occurrence gets the icon.
        // If the placeholder is missing, indexOf returns -1 and setSpan throws
        // IndexOutOfBoundsException.
        int start = TextUtils.indexOf(formattedString, "[icon]");
        formattedString.setSpan(centeredImageSpan, start, start + "[icon]".length(),
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        return formattedString;
    }

    public static Bitmap addBorderToBitmap(Bitmap originalBitmap, int borderWidth, int borderColor, boolean recycleOriginal) {
        // The new bitmap is borderWidth larger on every side. The stroke is centred on a rect
        // inset by half the width, so it fills the outer band; e.g. a 100x100 image with border 10
        // gives a 120x120 canvas, a rect from 5 to 115 and the image drawn at (10, 10).
        int halfBorder = borderWidth / 2;
        Bitmap newBitmapAsset = Bitmap.createBitmap(originalBitmap.getWidth() + (borderWidth * 2),
                originalBitmap.getHeight() + (borderWidth * 2),
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(newBitmapAsset);
        Paint paint = new Paint();
        paint.setColor(borderColor);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(borderWidth);
        paint.setAntiAlias(true);

        Rect rect = new Rect(halfBorder, halfBorder, canvas.getWidth() - halfBorder, canvas.getHeight() - halfBorder);
        canvas.drawRect(rect, paint);
        canvas.drawBitmap(originalBitmap, borderWidth, borderWidth, null);

        if (recycleOriginal) {
            // Recycling is posted to the main thread rather than done here, so the original stays
            // usable until the posted task runs.
            runOnUIThread(originalBitmap::recycle);
        }

        return newBitmapAsset;
    }

    public static SpannableString createSpannableString(String string, Object span, String... wordsToSpannable) {
        SpannableString spannable = new SpannableString(string);
        boolean spanUsed = false;

        // Only the first occurrence of each word is spanned, and missing words are skipped.
        for (String word : wordsToSpannable) {
            int start = string.indexOf(word);
            if (start >= 0) {
                // Setting the same span object again on a Spannable moves it, so a CharacterStyle
                // is wrapped for every word after the first to give each range its own span.
                Object wordSpan = spanUsed && span instanceof CharacterStyle
                        ? CharacterStyle.wrap((CharacterStyle) span) : span;
                spannable.setSpan(wordSpan, start, start + word.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                spanUsed = true;
            }
        }

        return spannable;
    }

    public static Spannable createSpannableWithTokenStyles(String content, String token, CharacterStyle[] spans) {
        Spannable to = new SpannableString(content);
        int tokenLength = token.length();

        int spanStart = 0;
        int spanEnd;
        boolean firstMatch = true;
        // Finds every non-overlapping occurrence, resuming the search at the end of the last
        // match; e.g. "a*b*c" with token "*" gives ranges [1,2) and [3,4), and "aaa" with token
        // "aa" gives only [0,2).
        while ((spanStart = content.indexOf(token, spanStart)) != -1) {
            spanEnd = spanStart + tokenLength;

            for (CharacterStyle span : spans) {
                // Every style in the array is applied to each match; the originals go on the first
                // match and wrappers on later ones, since a span object can cover only one range.
                to.setSpan(firstMatch ? span : CharacterStyle.wrap(span), spanStart, spanEnd, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            }

            firstMatch = false;
            spanStart = spanEnd;
        }

        return to;
    }

}
