/*
 * Sends one HTTP request over HttpURLConnection and returns the outcome as a SimpleHttpResponse,
 * either inline or on an executor. The asynchronous execute overloads wrap executeSynchronously in
 * an AsyncExecutionBlock built around the caller's CompletionBlock and hand it to an executor.
 * executeSynchronously runs at most once per instance: mIsStarted is checked and set under the
 * object lock, and later calls get an "AlreadyStarted" response. cancel only sets a flag that the
 * run checks at fixed points. Failures come back as responses with status -1 instead of being
 * thrown.
 */
package com.meldelix.sdk.mobileads.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;
import android.util.Log;

import com.meldelix.sdk.mobileads.execution.AsyncExecutionBlock;
import com.meldelix.sdk.mobileads.execution.CompletionBlock;
import com.meldelix.sdk.mobileads.execution.ServiceThreadPoolExecutor;

import java.io.BufferedOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.concurrent.Executor;

public class SimpleHttpRequest {
    private static final String LOG_TAG = SimpleHttpRequest.class.getSimpleName();

    /**
     * Both timeouts are in milliseconds and are given to the connection on each run. The setters
     * can replace them per instance before execution.
     */
    private final static int DEFAULT_CONNECTION_TIMEOUT = 10000; // 10 seconds.
    private final static int DEFAULT_READ_TIMEOUT = 30000; // 30 seconds.

    private int mConnectionTimeout;
    private int mReadTimeout;

    /**
     * These constants are plain strings passed to setRequestMethod. mMethod accepts any String,
     * not only these four.
     */
    public interface HttpMethod {
        String DELETE = "DELETE";
        String GET = "GET";
        String PUT = "PUT";
        String POST = "POST";
    }

    /**
     * mIsCancelled is set by cancel, and mIsStarted makes a second execution return
     * "AlreadyStarted".
     */
    private boolean mIsCancelled;
    private boolean mIsStarted;
    private String mURL;
    private String mMethod;
    /**
     * A non-null body turns on output and a Content-Length header. A null body sends no request
     * body at all.
     */
    private byte[] mBody;
    private String mContentType;
    /**
     * This map is null unless it comes from the five-argument constructor or from setHeaderMap.
     */
    private Map<String, String> mHeaderMap;

    public SimpleHttpRequest(final String url, final String method) {
        this(url, method, null, null);
    }

    @SuppressWarnings("unused")
    public SimpleHttpRequest(final String url, final String method, final byte[] body, final String contentType) {
        mConnectionTimeout = DEFAULT_CONNECTION_TIMEOUT;
        mReadTimeout = DEFAULT_READ_TIMEOUT;
        mIsCancelled = false;
        mIsStarted = false;

        mURL = url;
        mMethod = method;
        mBody = body;
        mContentType = contentType;
    }

    @SuppressWarnings("unused")
    public SimpleHttpRequest(final String url, final String method, final byte[] body, final String contentType, final Map<String, String> headerMap) {
        this(url, method, body, contentType);

        mHeaderMap = headerMap;
    }

    /**
     * The resulting response has status -1, the message "Cancelled", and no body or headers.
     */
    public static SimpleHttpResponse createCancelledResponse() {
        return new SimpleHttpResponse("Cancelled");
    }

    /**
     * Returns true only when there is an active network and it reports connected. It returns false
     * when getActiveNetworkInfo yields null.
     */
    @SuppressWarnings("unused")
    public static boolean isDataNetworkConnected(Context context) {
        boolean isDataNetworkConnected = false;

        ConnectivityManager connManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo networkInfo = connManager.getActiveNetworkInfo();

        if (networkInfo != null && networkInfo.isConnected()) {
            isDataNetworkConnected = true;
        }

        return isDataNetworkConnected;
    }

    /**
     * Because this runs after the Content-Length and Content-Type headers are set, a map entry
     * with either key replaces the value set from the body. Entries are applied in the map's
     * iteration order.
     */
    private void updateRequestPropertiesFromHeader(HttpURLConnection urlConnection) {
        if (mHeaderMap != null && !mHeaderMap.isEmpty()) {
            for (Map.Entry<String, String> entry : mHeaderMap.entrySet()) {
                urlConnection.setRequestProperty(entry.getKey(), entry.getValue());
            }
        }
    }

    /**
     * A run already reading the response is not interrupted. The flag is checked before the
     * connection is configured, after connect, and before the response is read.
     */
    @SuppressWarnings("unused")
    public synchronized void cancel() {
        mIsCancelled = true;
    }

    /**
     * Runs the request on the shared pool from ServiceThreadPoolExecutor.
     */
    public void execute(CompletionBlock<SimpleHttpResponse> completionBlock) {
        execute(ServiceThreadPoolExecutor.getSharedThreadPool(), completionBlock);
    }

    /**
     * The request runs on a thread of the given executor, not the caller's. Its result goes to the
     * AsyncExecutionBlock created with completionBlock.
     */
    public void execute(Executor executor, CompletionBlock<SimpleHttpResponse> completionBlock) {
        AsyncExecutionBlock<SimpleHttpResponse> asyncExecutionBlock = new AsyncExecutionBlock<SimpleHttpResponse>(completionBlock) {
            @Override
            public SimpleHttpResponse execute() {
                return SimpleHttpRequest.this.executeSynchronously();
            }
        };

        executor.execute(asyncExecutionBlock);
    }

    public SimpleHttpResponse executeSynchronously() {
        // Checking and setting mIsStarted under one lock means two concurrent callers cannot both
        // send the request. The cancel check comes first, so a request cancelled before it starts
        // returns "Cancelled" and is never marked started.
        synchronized (this) {
            if (mIsCancelled) {
                return createCancelledResponse();
            } else {
                if (mIsStarted) {
                    return new SimpleHttpResponse("AlreadyStarted");
                }
                mIsStarted = true;
            }
        }

        // This is declared outside the try so the catch can read error headers and the finally can
        // disconnect.
        HttpURLConnection urlConnection = null;

        try {
            boolean hasBody = (mBody != null);

            // openConnection does not contact the server yet. A malformed URL throws here, and the
            // catch turns that into a response.
            urlConnection = (HttpURLConnection) (new URL(mURL)).openConnection();

            if (!mIsCancelled) {
                // Output is enabled only when there is a body, so a body-less GET sends none.
                urlConnection.setDoOutput(hasBody);
                urlConnection.setDoInput(true);

                urlConnection.setRequestMethod(mMethod);
                urlConnection.setConnectTimeout(mConnectionTimeout);
                urlConnection.setReadTimeout(mReadTimeout);

                if (hasBody) {
                    // The length is the byte count, so a 5-byte body sends "Content-Length: 5".
                    urlConnection.setRequestProperty("Content-Length", String.valueOf(mBody.length));

                    if (!TextUtils.isEmpty(mContentType)) {
                        urlConnection.setRequestProperty("Content-Type", mContentType);
                    }
                }

                // Custom headers are applied with or without a body, after the body's headers.
                updateRequestPropertiesFromHeader(urlConnection);

                // The connection is opened before the body is written, so a cancel here skips
                // sending the body.
                urlConnection.connect();

                if (mIsCancelled) {
                    return createCancelledResponse();
                }

                if (hasBody) {
                    // Closing the buffered stream flushes the body. A failure to close is only
                    // logged, and the response is still read afterwards.
                    OutputStream out = new BufferedOutputStream(urlConnection.getOutputStream());

                    try {
                        out.write(mBody);
                    } finally {
                        try {
                            out.close();
                        } catch (IOException x) {
                            Log.w(LOG_TAG, "Exception closing HTTP Output Stream to: " + mURL, x);
                        }
                    }
                }

                if (!mIsCancelled) {
                    // readResponse reads the status, the message, the full body and the headers,
                    // in that order.
                    return SimpleHttpResponse.readResponse(urlConnection);
                } else {
                    return createCancelledResponse();
                }
            } else {
                return createCancelledResponse();
            }
        } catch (Exception x) {
            // HttpURLConnection throws IOException from getInputStream for 4xx and 5xx statuses,
            // so such replies end here. Any "error-category" and "error-message" headers the
            // server sent are logged, and the exception message becomes the response's status
            // message.
            Log.w(LOG_TAG, "Exception executing HTTP request to: " + mURL, x);
            if (null != urlConnection) {
                String errorCategory = urlConnection.getHeaderField("error-category");
                String errorMessage = urlConnection.getHeaderField("error-message");
                if (!TextUtils.isEmpty(errorCategory)) {
                    Log.w(LOG_TAG, "Error category obtained from the response header (\"error-category\"): " + errorCategory);
                }
                if (!TextUtils.isEmpty(errorMessage)) {
                    Log.w(LOG_TAG, "Error message obtained from the response header (\"error-message\"): " + errorMessage);
                }
            }
            return new SimpleHttpResponse(x);
        } finally {
            // The connection is released on every path, including the early cancelled returns.
            if (urlConnection != null) {
                urlConnection.disconnect();
            }
        }
    }

    /**
     * Returns the stored array itself, not a copy.
     */
    public byte[] getBody() {
        return this.mBody;
    }

    @SuppressWarnings("WeakerAccess")
    public int getConnectionTimeout() {
        return this.mConnectionTimeout;
    }

    @SuppressWarnings("unused")
    public String getContentType() {
        return this.mContentType;
    }

    public Map<String, String> getHeaderMap() {
        return this.mHeaderMap;
    }

    @SuppressWarnings("unused")
    public String getMethod() {
        return this.mMethod;
    }

    @SuppressWarnings("unused")
    public int getReadTimeout() {
        return this.mReadTimeout;
    }

    @SuppressWarnings("unused")
    public String getURL() {
        return this.mURL;
    }

    @SuppressWarnings("unused")
    public boolean isCancelled() {
        return mIsCancelled;
    }

    public void setBody(final byte[] body) {
        mBody = body;
    }

    /**
     * Zero is accepted, and HttpURLConnection treats zero as no timeout. Negative values throw.
     */
    @SuppressWarnings("WeakerAccess")
    public void setConnectionTimeout(final int timeoutMillis) {
        if (timeoutMillis < 0) {
            throw new IllegalArgumentException("timeoutMillis < 0");
        }
        mConnectionTimeout = timeoutMillis;
    }

    @SuppressWarnings("unused")
    public void setHeaderMap(final Map<String, String> headerMap) {
        mHeaderMap = headerMap;
    }

    public void setMethod(final String method) {
        mMethod = method;
    }

    /**
     * This uses the same rule as the connection timeout: zero means no read timeout, and negatives
     * throw.
     */
    @SuppressWarnings("WeakerAccess")
    public void setReadTimeout(final int timeoutMillis) {
        if (timeoutMillis < 0) {
            throw new IllegalArgumentException("timeoutMillis < 0");
        }
        mReadTimeout = timeoutMillis;
    }

    public void setURL(final String url) {
        mURL = url;
    }
}
