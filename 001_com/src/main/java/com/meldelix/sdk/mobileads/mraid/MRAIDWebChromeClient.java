/*
 * Connects web page console output and full-screen custom views (such as HTML5 video) to the
 * owning MRAIDWebView. A custom view is handed to the view's delegate through showView, and the
 * view and its callback are kept only if the delegate accepts it. Hiding goes through
 * onHideCustomView, which asks the delegate to remove the view and then calls onCustomViewHidden
 * to stop playback and clear the stored state. onPause and onResume are driven by MRAIDWebView and
 * pause or resume a VideoView found inside the shown view.
 */
package com.meldelix.sdk.mobileads.mraid;

import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.webkit.ConsoleMessage;
import android.webkit.WebChromeClient;
import android.widget.FrameLayout;
import android.widget.VideoView;

public class MRAIDWebChromeClient extends WebChromeClient {

    private final static String LOG_TAG = MRAIDWebChromeClient.class.getSimpleName();

    private final MRAIDWebView mWebView;
    /**
     * When true, console messages are reported as handled and the base WebChromeClient handling is
     * skipped.
     */
    private boolean mIsJavascriptLoggingEnabled = false;

    //Custom View Members
    private View                        mCustomView;
    /**
     * Playback position in milliseconds saved by onPause, or 0 when no seek is pending on resume.
     */
    private int                         mPausedPosition;
    private CustomViewCallback          mCustomViewCallback;

    public MRAIDWebChromeClient(MRAIDWebView webView) {
        super();
        mWebView = webView;
    }

    public void setJavascriptLoggingEnabled(boolean value) {
        // The argument decides whether console messages are treated as logged.
        mIsJavascriptLoggingEnabled = value;
    }

    public boolean isJavascriptLoggingEnabled() {
        return mIsJavascriptLoggingEnabled;
    }

    @Override @Deprecated
    public void onConsoleMessage(String message, int lineNumber, String sourceID) {
        if (!logConsoleMessage(message, lineNumber, sourceID)) {
            super.onConsoleMessage(message, lineNumber, sourceID);
        }
    }

    @Override
    public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
        if(!logConsoleMessage(consoleMessage.message(), consoleMessage.lineNumber(), consoleMessage.sourceId())) {
            return super.onConsoleMessage(consoleMessage);
        }
        return true;
    }
    /**
     * Returns the logging flag unchanged and does not use the message, line or source arguments.
     */
    private boolean logConsoleMessage(final String message, final int lineNumber, final String sourceID) {
        if(mIsJavascriptLoggingEnabled) {
            return true;
        }
        return false;
    }

    @Override
    public void onShowCustomView(View view, CustomViewCallback callback) {
        if(view == null) {
            return;
        }

        // Only one custom view is kept at a time, so a second request is declined by telling its
        // callback it is already hidden.
        if(mCustomView != null) {
            if(callback != null) {
                callback.onCustomViewHidden();
            }

            return;
        }

        VideoView videoView = getVideoViewFromCustomView(view);
        if (videoView != null) {

            // A non-negative view id is derived from the VideoView's hash code, for example -42
            // becomes 42.
            int id = videoView.hashCode();
            if(id < 0) {
                id = -id;
            }

            videoView.setId(id);
            videoView.setClickable(false);
            videoView.setMediaController(null);
        }

        // The delegate decides whether the view is shown; when it declines, the callback is told
        // the view is hidden so the page does not wait for it.
        if(mWebView.getDelegate().showView(mWebView, view)){
            mCustomView = view;
            mCustomViewCallback = callback;
        } else{
            Log.w(LOG_TAG, "showView not handled by delegate");
            if (callback != null) {
                callback.onCustomViewHidden();
            }
        }
    }

    @Override
    public View getVideoLoadingProgressView() {
        // If the platform gives no progress view, a transparent view with visibility GONE is
        // returned so a non-null view is always supplied.
        View defaultView = super.getVideoLoadingProgressView();
        if (defaultView == null) {
            View view = new View(mWebView.getContext());
            view.setBackgroundColor(Color.TRANSPARENT);
            view.setVisibility(View.GONE);
            defaultView = view;
        }

        return defaultView;
    }

    @Override @Deprecated
    public void onShowCustomView(View view, int requestedOrientation, CustomViewCallback callback) {
        // The requested orientation is dropped and handling goes to the two-argument overload.
        onShowCustomView(view, callback);
    }
    @Override
    public synchronized void onHideCustomView() {
        if(mCustomView == null) {
            return;
        }
        // The delegate removes the view before onCustomViewHidden stops playback and clears the
        // stored view and callback.
        mWebView.getDelegate().hideView(mWebView, mCustomView);
        onCustomViewHidden();
    }

    public synchronized void onCustomViewHidden(){
        if(mCustomView == null) {
            return;
        }
        VideoView videoView = getVideoViewFromCustomView(mCustomView);
        if (videoView != null) {
            videoView.stopPlayback();
        }

        // The page's callback is notified before the references are cleared, so it is called at
        // most once for each shown view.
        if(mCustomViewCallback != null){
            mCustomViewCallback.onCustomViewHidden();
        }
        mCustomView = null;
        mCustomViewCallback = null;
    }

    public void onPause() {
        VideoView videoView = getVideoViewFromCustomView(mCustomView);
        if(videoView != null) {
            mPausedPosition = videoView.getCurrentPosition();
            videoView.pause();
        }
    }

    public void onResume() {
        VideoView videoView = getVideoViewFromCustomView(mCustomView);
        if(videoView != null) {
            videoView.start();

            // The position saved by onPause is restored once and then reset, for example a pause
            // at 5000 ms resumes from 5000 ms.
            if(mPausedPosition > 0) {
                videoView.seekTo(mPausedPosition);
                mPausedPosition = 0;
                videoView.start();
            }
        }
    }

    /**
     * Returns a VideoView only when the view is a FrameLayout whose focused child is one; a null
     * view or any other layout gives null, which makes onPause and onResume do nothing.
     */
    private VideoView getVideoViewFromCustomView(View view) {
        VideoView videoView = null;
        if(view instanceof FrameLayout) {
            View focusedChild = ((FrameLayout)view).getFocusedChild();
            if(focusedChild instanceof VideoView) {
                videoView = (VideoView)focusedChild;
            }
        }
        return videoView;
    }
}
