/*
 * Hosts the WordsLive web content and gives the web side control over closing. A background image
 * covers the web view until the requested URL finishes loading. A JavaScript bridge named
 * AndroidWordsLive is attached when the client is updated. Pause, resume and back presses are sent
 * to WordsLiveManager as message requests, and two atomic flags make the close request and the
 * real close each happen at most once.
 */
package com.meldelix.wwf3.wordslive.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.ValueCallback;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.google.gson.JsonElement;
import com.meldelix.words2.common.utils.UIUtils;
import com.meldelix.words2.inlinenotifications.domain.InlineNotificationManager;
import com.meldelix.wwf3.webview.ui.Words2UXWebviewFragment;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.W3ComponentProvider;
import com.meldelix.wwf3.wordslive.domain.Words2WebViewBridgeInterface;
import com.meldelix.wwf3.wordslive.domain.WordsLiveConstants;
import com.meldelix.wwf3.wordslive.domain.WordsLiveJavaScriptObject;
import com.meldelix.wwf3.wordslive.domain.WordsLiveJavaScriptObjectFactory;
import com.meldelix.wwf3.wordslive.domain.WordsLiveManager;
import com.meldelix.wwf3.wordslive.domain.WordsLiveTaxonomyHelper;

import java.util.concurrent.atomic.AtomicBoolean;

import javax.inject.Inject;

public class WordsLiveWebviewFragment extends Words2UXWebviewFragment implements Words2WebViewBridgeInterface, WordsLiveConstants {
    private static final String TAG = "WordsLiveWebviewFragment";

    protected WordsLiveJavaScriptObject javaScriptObject;

    @Inject
    WordsLiveJavaScriptObjectFactory javaScriptObjectFactory;

    @Inject
    WordsLiveManager wordsLiveManager;

    @Inject
    WordsLiveTaxonomyHelper taxonomyHelper;

    @BindView(R.id.webview_image_background)
    ImageView mWebViewImageBackground;

    private String urlToLoad;

    /**
     * Set by the first back press, so only one CloseRequest and one delayed close are ever
     * scheduled.
     */
    private AtomicBoolean closeRequested = new AtomicBoolean(false);

    /**
     * Once true, closeWebView returns early and pause and resume messages are no longer sent.
     */
    private AtomicBoolean closed = new AtomicBoolean(false);

    @Override
    public void closeWebView() {
        // Both the close response and the 3000 ms fallback call this method. The compare-and-set
        // lets the first caller close the view and turns the second call into a no-op.
        if (!closed.compareAndSet(false, true)) {
            return;
        }
        super.closeWebview();
        wordsLiveManager.onCloseWordsLiveWebView();
    }

    @Override
    public void buildObjectGraph() {
        super.buildObjectGraph();
        W3ComponentProvider.get().inject(this);
    }

    @Override
    public void setUrlToLoad(String urlToLoad) {
        mWebViewImageBackground.setVisibility(View.VISIBLE);
        webView.setVisibility(View.INVISIBLE);

        this.urlToLoad = urlToLoad;
        super.setUrlToLoad(urlToLoad);
    }

    @Override
    public void onPageFinished(String url) {
        super.onPageFinished(url);

        // The web view is shown only when the finished URL exactly matches the one stored in
        // setUrlToLoad; a page reporting a different URL leaves the image showing. Clearing
        // urlToLoad stops later page loads from changing visibility again.
        if (!TextUtils.isEmpty(urlToLoad) && urlToLoad.equals(url)) {
            webView.setVisibility(View.VISIBLE);
            mWebViewImageBackground.setVisibility(View.GONE);
            urlToLoad = null;
        }
    }

    @Override
    public void updateClientAndInterfaces() {
        super.updateClientAndInterfaces();

        javaScriptObject = javaScriptObjectFactory.create(this);
        javaScriptObject.initialize();
        webView.addJavascriptInterface(javaScriptObject, "AndroidWordsLive");
    }

    @Override
    public void onPause() {
        super.onPause();
        // Inline notifications are allowed while this fragment is paused and blocked while it is
        // resumed.
        InlineNotificationManager.getInstance(getActivity()).setCanShowInlineNotif(true);

        if (!closed.get()) {
            wordsLiveManager.sendWordsLiveMessageRequest("PauseRequest", null, null);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        InlineNotificationManager.getInstance(getActivity()).setCanShowInlineNotif(false);

        if (!closed.get()) {
            wordsLiveManager.sendWordsLiveMessageRequest("ResumeRequest", null, null);
        }
    }

    @Override
    public boolean navigateBack() {
        return false;
    }

    @Override
    public boolean onBackPressed() {
        if (closeRequested.compareAndSet(false, true)) {
            wordsLiveManager.sendWordsLiveMessageRequest("CloseRequest", this::onCloseResponse, null);
            // Later back presses are only consumed. The close waits for the reply or for the 3000
            // ms fallback, whichever comes first.
            UIUtils.runOnUIThreadDelayed(this::closeWebView, 3000L);
        }

        // Consume the onBackPressed. Block auto-closing webview. WordsLive owns controlling of closing WordsLive.
        return true;
    }

    private void onCloseResponse(JsonElement data) {
        // Will close webview after respond or timed-out.
        UIUtils.runOnUIThread(this::closeWebView);
    }

    @Override
    public boolean evaluateJavaScript(String script, ValueCallback<String> resultCallback) {
        // Returns false without running the script when there is no web view, so callers can tell
        // the script was not evaluated.
        if (webView == null) {
            return false;
        }

        webView.evaluateJavascript(script, resultCallback);
        return true;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        taxonomyHelper.trackWebviewEnter();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        taxonomyHelper.trackWebviewExit();

        // JavaScript is disabled and the page replaced with about:blank before the bridge is
        // cleaned up, so page scripts stop running against it.
        webView.getSettings().setJavaScriptEnabled(false);
        webView.stopLoading();
        webView.loadUrl("about:blank");

        if (javaScriptObject != null) {
            javaScriptObject.cleanUp();
            javaScriptObject = null;
        }
    }
}
