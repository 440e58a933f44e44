package com.meldelix.sdk.mobileads.mraid;

import android.content.Context;

import com.meldelix.sdk.mobileads.execution.CompletionBlock;
import com.meldelix.sdk.mobileads.execution.MainThreadExecutor;
import com.meldelix.sdk.mobileads.model.AdContent;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.Executor;

/**
 * An MRAID ad's page: HTML given inline, or fetched from its URL when load() runs.
 */
public class MRAIDContent {

    private static final String MIME_TYPE = "text/html";
    private static final String ENCODING = "UTF-8";
    /**
     * Pages that call through this scheme need the MRAID extensions; see isUsingMRAIDExtensions.
     */
    private static final String EXTENSION_SCHEME = MRAIDBridge.MRAIDBridgeScheme.MraidExternal + ":";

    private final String mURL;
    private final String mBaseURL;
    /**
     * Not final, because load() fills it from the URL when only the URL was given.
     */
    private String mData;

    public MRAIDContent(String url, String data, Context context) {
        this(url, null, data, context);
    }

    /**
     * context is not kept.
     */
    public MRAIDContent(String url, String baseURL, String data, Context context) {
        mURL = url;
        mBaseURL = baseURL;
        mData = data;
    }

    /** The stand-in or creative's content: inline HTML with its base URL, or the page's URL. */
    public static MRAIDContent createFromAdContent(AdContent adContent, Context context) {
        // No content gives an empty instance, whose load() fetches nothing and only completes.
        if (adContent == null) {
            return new MRAIDContent(null, null, null, context);
        }
        // A URL payload is fetched later by load(). Inline HTML uses its base URL both as the
        // page's URL and as its base.
        if (adContent.getPayloadType() == AdContent.PayloadType.URL) {
            return new MRAIDContent(adContent.getPayload(), null, context);
        }
        return new MRAIDContent(adContent.getPayloadBaseUrl(), adContent.getPayloadBaseUrl(), adContent.getPayload(), context);
    }

    /** The page's base URL: the one given, else the page's own. */
    public String getURL() {
        // For inline HTML the base URL resolves relative links; for a fetched page its own URL
        // does.
        return mBaseURL != null ? mBaseURL : mURL;
    }

    public String getData() {
        return mData;
    }

    public String getMimeType() {
        return MIME_TYPE;
    }

    public String getEncoding() {
        return ENCODING;
    }

    /** Whether the page talks to the MRAID extensions (the "mraidext:" scheme). */
    public boolean isUsingMRAIDExtensions() {
        // A plain substring test on the HTML. It is false for a URL page until load() has fetched
        // it.
        return mData != null && mData.contains(EXTENSION_SCHEME);
    }

    /**
     * Fetches the page when only its URL is known, then hands this content to the block; on a
     * failed fetch the data stays null.
     */
    public void load(Executor executor, final CompletionBlock<MRAIDContent> completionBlock) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                // Inline data is never refetched. A failed fetch leaves mData null, so a later
                // load() tries again.
                if (mData == null && mURL != null) {
                    mData = fetch(mURL);
                }
                // onComplete runs on this pool thread only when the block allows it; otherwise it
                // is posted to the main thread.
                if (completionBlock.runOnBackgroundThread()) {
                    completionBlock.onComplete(MRAIDContent.this);
                } else {
                    MainThreadExecutor.postResult(MRAIDContent.this, completionBlock);
                }
            }
        });
    }

    private static String fetch(String url) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            // Any status outside 200–299 counts as a failure and yields null.
            if (connection.getResponseCode() / 100 != 2) {
                return null;
            }
            InputStream in = connection.getInputStream();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int read;
            // Copied in 8 KB chunks until the end of the stream.
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            in.close();
            // Decoded as UTF-8, whatever charset the server names.
            return out.toString(ENCODING);
        } catch (IOException e) {
            // IO errors, a malformed URL included, give null instead of propagating.
            return null;
        } finally {
            // connection is null when new URL or openConnection threw.
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
