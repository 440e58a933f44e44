/*
 * Runs one HTTP request as a command object: a subclass supplies a TaskParameters describing the
 * method, URL and body types, and the headers and JSON parsing hooks, and doWork builds the
 * request, sends it, gunzips the reply and turns it into a Result or an error code. Outcomes are
 * kept in public fields (result, error code and message, bytes sent and received, duration) that
 * callbacks read after execute returns. Calls run in the order preExecute, execute,
 * postExecuteOnCurrentThread, postExecuteOnCallbackThread, either all on one thread through run or
 * spread across threads by RemoteServiceTask.
 */
package com.meldelix.toybox.utils;

import android.content.Context;

import com.meldelix.words2.BaseApplication;
import com.meldelix.toybox.R;
import com.meldelix.words2.common.utils.StreamUtils;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Locale;
import java.util.zip.GZIPInputStream;

import org.apache.http.Header;
import org.apache.http.HttpRequest;
import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpDelete;
import org.apache.http.client.methods.HttpEntityEnclosingRequestBase;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpPut;
import org.apache.http.client.methods.HttpRequestBase;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.CoreProtocolPNames;
import org.apache.http.params.HttpConnectionParams;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Base class for remote service client communication.
 * This class should be subclassed for each service endpoint, and each instance
 * should represent a single command that you wish to execute.
 */
@SuppressWarnings("deprecation")
public abstract class RemoteServiceCommand<Result> implements Runnable
{
    private static final String LOG_TAG = RemoteServiceCommand.class.getSimpleName();
    private static final String CONTENT_TYPE = "Content-Type";
    private static final int MAX_DEBUG_LINES = 250;

    public static final int SC_418 = 418;
    /**
     * Client-side codes sit at 600 and up, outside the 100–599 HTTP status range, so they never
     * collide with a status the server sends back.
     */
    public static final int SC_INTERNAL_CLIENT_ERROR = 600;
    public static final int SC_NO_NETWORK_ERROR = 601;
    public static final int SC_NO_RESPONSE_ERROR = 602;

    /**
     * Chooses both how the request body is labelled and sent and how the response body is parsed
     * and which Accept header is added.
     */
    public enum BodyType {
        None,
        JSON,
        JSONArray,
        FormEncoded,
        Binary,
    }

    /**
     * Only the application context is kept. A null context is accepted here, but doWork then fails
     * with SC_INTERNAL_CLIENT_ERROR "context is null" before any network use.
     */
    public RemoteServiceCommand(Context context) {
        mApplicationContext = (context != null ? context.getApplicationContext() : null);
    }

    public void postExecuteOnCurrentThread() {}
    public void postExecuteOnCallbackThread() {}

    public void preExecute() {}
    public void cancel() {}

    /**
     * The result is stored in mResult as well as returned, so post-execute hooks running later or
     * on another thread can read it through getResult.
     */
    public Result execute() {
        mResult = doWork();
        return mResult;
    }

    /**
     * Transfer counters are reset first so each run reports only its own traffic. Every early
     * return leaves the result null and records the reason through setError.
     */
    private Result doWork() {
        mRequestDuration = 0L;
        mBytesSent = 0L;
        mBytesReceived = 0L;

        final TaskParameters params = getParameters();
        if (params == null) {
            setError(SC_INTERNAL_CLIENT_ERROR, "invalid TaskParameters");
            return null;
        }

        if (mApplicationContext == null) {
            setError(SC_INTERNAL_CLIENT_ERROR, "context is null");
            return null;
        }

        // Checked before any client is built, so an offline device fails fast with a localized
        // message instead of waiting for a timeout.
        if (!Reachability.hasActiveNetwork(mApplicationContext)) {
            setError(SC_NO_NETWORK_ERROR, mApplicationContext.getString(R.string.txt_no_network));
            return null;
        }

        HttpClient httpClient = new DefaultHttpClient();
        // Both the connect timeout and the socket read timeout are 30000 ms (30 s), and the socket
        // buffer is 8192 bytes.
        HttpConnectionParams.setConnectionTimeout(httpClient.getParams(), 30000);
        HttpConnectionParams.setSoTimeout(httpClient.getParams(), 30000);
        HttpConnectionParams.setSocketBufferSize(httpClient.getParams(), 8192);

        Result result = null;
        String url = params.getUrl();

        try {
            HttpRequestBase httpRequest = null;

            // Create the request
            if (params.getHttpMethod() == "POST") {
                httpRequest = new HttpPost(url);
            } else if (params.getHttpMethod() == "PUT") {
                httpRequest = new HttpPut(url);
            } else if (params.getHttpMethod() == "DELETE") {
                httpRequest = new HttpDelete(url);
            } else if (params.getHttpMethod() == "GET") {
                httpRequest = new HttpGet(url);
            } else {
                setError(SC_INTERNAL_CLIENT_ERROR, "Unsupported HttpMethod");
                return null;
            }

            // Configure content type
            if (params.getHttpMethod() == "POST" || params.getHttpMethod() == "PUT") {
                // Turns off the Expect: 100-continue handshake, so the body is sent at once
                // instead of waiting for an interim server reply.
                httpRequest.getParams().setParameter(CoreProtocolPNames.USE_EXPECT_CONTINUE, false);
                switch (params.getRequestBodyType()) {
                    case JSON:
                    case JSONArray:
                        httpRequest.setHeader(CONTENT_TYPE, "application/json");
                        break;
                    case FormEncoded:
                        httpRequest.setHeader(CONTENT_TYPE, "application/x-www-form-urlencoded");
                        break;
                    case None:
                    case Binary:
                    default:
                        break;
                }

                //let's add up the size of URL to get approximation on how much we sent
                mBytesSent += (url != null?url.length():0);

                // The URL and body lengths are counted in characters, not encoded bytes, and only
                // for POST and PUT. For a GET, only header sizes add to mBytesSent.
                if (params.getRequestBodyType() != BodyType.None) {
                    String requestBody = params.getRequestBody();
                    if (requestBody != null) {
                        mBytesSent += requestBody.length();
                    }
                    ((HttpEntityEnclosingRequestBase)httpRequest).setEntity(new StringEntity(requestBody, "UTF8"));
                }
            }

            httpRequest.addHeader("Accept-Encoding", "gzip");
            // The locale's toString form is sent, for example en_US with an underscore.
            httpRequest.addHeader("Accept-Language", Locale.getDefault().toString());
            // Subclass headers are added after the defaults and before the byte count, so they are
            // counted in mBytesSent.
            addCustomHeaders(httpRequest);

            BodyType responseBodyType = params.getResponseBodyType();
            if (responseBodyType == BodyType.JSON) {
                httpRequest.addHeader("Accept", "application/json");
            } else if (responseBodyType == BodyType.JSONArray) {
                httpRequest.addHeader("Accept", "application/json");
            }

            // Only header name and value characters are counted. For example, Accept-Encoding:
            // gzip adds 15 + 4 = 19.
            mBytesSent += getHeaderTotalBytes(httpRequest.getAllHeaders());

            long startTime = System.currentTimeMillis();
            HttpResponse response;
            try {
                response = httpClient.execute(httpRequest);
            } catch (OutOfMemoryError out) {
                BaseApplication.getInstance().caughtException(out);
                setError(SC_INTERNAL_CLIENT_ERROR, out.getLocalizedMessage());
                return null;
            }

            long endTime = System.currentTimeMillis();
            mRequestDuration = endTime - startTime;
            // Received bytes are measured before decompression, so mBytesReceived reflects the
            // gzipped size on the wire.
            mBytesReceived += getHeaderTotalBytes(response.getAllHeaders());

            byte[] body = null;

            if (response.getEntity() != null) {
                // read body bytes
                InputStream in = response.getEntity().getContent();
                body = StreamUtils.streamToBytes(in);
                in.close();

                if (body != null) {
                    mBytesReceived +=  body.length;
                }
            }

            // gunzip if necessary
            Header encoding = response.getFirstHeader("Content-Encoding");
            // The body is decompressed only when the server labels it gzip, which the
            // Accept-Encoding header above invites.
            if (encoding != null && "gzip".equalsIgnoreCase(encoding.getValue())) {
                GZIPInputStream gunzip = new GZIPInputStream(new ByteArrayInputStream(body));
                body = StreamUtils.streamToBytes(gunzip);
                gunzip.close();
            }

            // Any status from 200 to 299 counts as success. For example, 204 succeeds, while 304
            // falls to the error branch.
            if (response.getStatusLine().getStatusCode() >= 200 && response.getStatusLine().getStatusCode() < 300) {
                // Success
                if (BodyType.JSON == responseBodyType || BodyType.JSONArray == responseBodyType) {
                    JSONObject json = null;
                    JSONArray jsonArray = null;
                    String jsonStr = null;
                    // isEncrypted defaults to false. A subclass that overrides it must also
                    // override decrypt to return the plain JSON text.
                    if (isEncrypted()) {
                        jsonStr = decrypt(body);
                    } else if (body != null) {
                        jsonStr = new String(body, "UTF-8");
                    }

                    if (jsonStr != null) {
                        jsonStr = jsonStr.trim();
                    }

                    // If there is no text, neither readCustomHeaders nor a parser runs and the
                    // result stays null with no error recorded. Custom headers are read only on a
                    // successful JSON reply.
                    if (jsonStr != null) {
                        readCustomHeaders(response);

                        if (BodyType.JSON == responseBodyType) {
                            json = new JSONObject(jsonStr);
                            result = parseJson(json);
                        } else {
                            jsonArray = new JSONArray(jsonStr);
                            result = parseJsonArray(jsonArray);
                        }
                    }
                } else if (BodyType.Binary == responseBodyType && body != null) {
                    result = parseBinary(body);
                } else if (BodyType.None != responseBodyType) {
                    // a None response type expects no body, so result stays null
                    setError(SC_NO_RESPONSE_ERROR, mApplicationContext.getString(R.string.txt_no_response));
                }
            } else {
                // Failure..let's try to parse for known error codes
                if (BodyType.JSON == responseBodyType || BodyType.JSONArray == responseBodyType) {
                    // Error parsing is best effort. A missing body becomes an empty string, which
                    // fails to parse and is silently ignored, leaving the generic status fallback
                    // below.
                    JSONObject json = null;
                    JSONArray jsonArray = null;
                    String jsonStr = (body != null) ? new String(body, "UTF-8").trim() : "";

                    try {
                        if (responseBodyType == BodyType.JSON) {
                            json = new JSONObject(jsonStr);
                            parseJsonErrors(json);
                        } else if (responseBodyType == BodyType.JSONArray) {
                            jsonArray = new JSONArray(jsonStr);
                            parseJsonArrayErrors(jsonArray);
                        }
                    } catch (Exception e) {/*ignore*/}
                }  else if (BodyType.Binary == responseBodyType) {
                    try {
                        if (body != null) {
                            parseBinaryErrors(body);
                        }
                    } catch (Exception ex) { /*ignore since it's best effort here */}
                }

                // The subclass error parsers can set a specific code through setError. Only if
                // they did not is the raw status used, for example 404 with message "HTTP/1.1 404
                // Not Found".
                if (mErrorCode == 0) {
                    String statusLine = response.getStatusLine().toString();
                    setError(response.getStatusLine().getStatusCode(), statusLine);
                }
            }
        } catch (ClientProtocolException e) {
            // Protocol and I/O failures, including timeouts, are reported as no network. Malformed
            // JSON or any other exception becomes an internal client error carrying the exception
            // message.
            setError(SC_NO_NETWORK_ERROR, mApplicationContext.getString(R.string.txt_no_network));
        } catch (IOException e) {
            setError(SC_NO_NETWORK_ERROR, mApplicationContext.getString(R.string.txt_no_network));
        } catch (JSONException e) {
            setError(SC_INTERNAL_CLIENT_ERROR, e.getLocalizedMessage());
        } catch (Exception e) {
            setError(SC_INTERNAL_CLIENT_ERROR, e.getLocalizedMessage());
        }

        return result;
    }

    /**
     * Take the HTTP error code returned by the server and convert it to an app-specific error code.
     * Extenders can override this to convert app-specific error types to their unified codes.
     */
    protected int convertServerErrorCode(int serverErrorCode) {
        return serverErrorCode;
    }

    /**
     * Every code passes through convertServerErrorCode, including the client-side 600-range codes,
     * so an override must leave those values it does not recognize unchanged.
     */
    public void setError(int errorCode, String errorMessage) {
        mErrorCode = convertServerErrorCode(errorCode);
        mErrorMessage = errorMessage;
    }

    public int getErrorCode() {
        return mErrorCode;
    }

    public String getErrorMessage() {
        return mErrorMessage;
    }

    public Result getResult() {
        return mResult;
    }

    protected abstract TaskParameters getParameters();
    protected abstract Result parseJson(JSONObject json) throws JSONException;
    protected abstract Result parseJsonArray(JSONArray json) throws JSONException;
    protected abstract void parseJsonErrors(JSONObject json) throws JSONException;
    protected abstract void parseJsonArrayErrors(JSONArray json) throws org.json.JSONException;
    protected abstract void addCustomHeaders(HttpRequest httpRequest);
    protected abstract void readCustomHeaders(HttpResponse httpResponse);

    /**
     * This is an inner, non-static class, so each instance is tied to the enclosing command. The
     * method string is compared against "POST", "PUT", "DELETE" and "GET".
     */
    public abstract class TaskParameters {
        public abstract BodyType getResponseBodyType();
        public abstract BodyType getRequestBodyType();
        public abstract String getUrl();
        public abstract String getHttpMethod();
        public abstract String getRequestBody();
    }

    private Result parseBinary(byte[] body) throws IOException {
        return null;
    }

    private void parseBinaryErrors(byte[] body) throws IOException {
    }

    public boolean isEncrypted() {
        return false;
    }

    public String decrypt(byte[] body) {
        return null;
    }

    /**
     * A null array or null entries count as 0, so a response without headers adds nothing.
     */
    private static long getHeaderTotalBytes(Header[] headers) {
        long totalBytes = 0;

        if (headers != null) {
            for (Header header : headers) {
                if (header != null) {
                    String name = header.getName();
                    String value = header.getValue();
                    // only name and value characters are counted; the separator and
                    // line endings are not included
                    totalBytes += ((name != null) ? name.length() : 0);
                    totalBytes += (value != null) ? value.length() : 0;
                }
            }
        }

        return totalBytes;
    }

    // instance data

    public Result mResult = null;
    public int mErrorCode = 0;
    public String mErrorMessage = null;
    public long mBytesSent = 0L;
    public long mBytesReceived = 0L;
    public long mRequestDuration = 0L;

    public Context mApplicationContext = null;

    /**
     * All four stages run in order on the calling thread. RemoteServiceTask instead runs the
     * callback stage on the main looper.
     */
    public void run() {
        preExecute();
        execute();
        postExecuteOnCurrentThread();
        postExecuteOnCallbackThread();
    }
}
