/*
 * Holds the outcome of one request: status code, status message, raw body bytes and header map.
 * readResponse fills all four from a live HttpURLConnection. The single-string and Exception
 * constructors describe outcomes where no HTTP reply was read, with status -1 and null body and
 * headers. The getters decode the body as a string or a JSONObject when it is needed.
 */
package com.meldelix.sdk.mobileads.network;

import android.util.Log;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URLConnection;
import java.util.List;
import java.util.Map;
import java.util.zip.GZIPInputStream;

import org.json.JSONException;
import org.json.JSONObject;

public class SimpleHttpResponse {
    private static final String LOG_TAG = SimpleHttpResponse.class.getSimpleName();

    /**
     * The status is -1 when the response was built from a message or an exception rather than from
     * a server reply.
     */
    private final int mStatusCode;
    private final String mStatusMessage;
    private final byte[] mBody;
    private final Map<String, List<String>> mHeaderFields;

    @SuppressWarnings("WeakerAccess")
    public SimpleHttpResponse(String defaultStatusMessage) {
        this(-1, defaultStatusMessage, null, null);
    }

    public SimpleHttpResponse(final int statusCode,
                              final String statusMessage,
                              final byte[] body,
                              final Map<String, List<String>> headerFields) {
        mStatusCode = statusCode;
        mStatusMessage = statusMessage;
        mBody = body;
        mHeaderFields = headerFields;
    }

    @SuppressWarnings("WeakerAccess")
    public SimpleHttpResponse(Exception x) {
        this(x.getMessage());
    }

    /**
     * The stream is unzipped only when Content-Encoding equals "gzip" ignoring case. A missing or
     * other encoding is returned raw.
     */
    @SuppressWarnings("WeakerAccess")
    public static InputStream getResponseInputStream(URLConnection urlConnection)
            throws IOException {
        String contentEncoding = urlConnection.getHeaderField("Content-Encoding");

        if ("gzip".equalsIgnoreCase(contentEncoding)) {
            return new GZIPInputStream(urlConnection.getInputStream());
        } else {
            return urlConnection.getInputStream();
        }
    }

    @SuppressWarnings("WeakerAccess")
    public static byte[] readBody(URLConnection urlConnection) throws IOException {
        InputStream in = new BufferedInputStream(getResponseInputStream(urlConnection));
        try {
            return readInputStream(in);
        } finally {
            in.close();
        }
    }

    public static int readCode(HttpURLConnection urlConnection) {
        int statusCode;

        try {
            statusCode = urlConnection.getResponseCode();
        } catch (IOException x) {
            Log.w(LOG_TAG, "Exception getting resposneCode from urlConnection", x);

            statusCode = HttpURLConnection.HTTP_UNAUTHORIZED;
        }

        return statusCode;
    }

    @SuppressWarnings("WeakerAccess")
    public static byte[] readInputStream(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024];
        int length;

        while ((length = in.read(buffer)) >= 0) {
            out.write(buffer, 0, length);
        }

        return out.toByteArray();
    }

    /**
     * Returns null when reading the message fails.
     */
    public static String readMessage(HttpURLConnection urlConnection) {
        String statusMessage;

        try {
            statusMessage = urlConnection.getResponseMessage();
        } catch (IOException x) {
            Log.w(LOG_TAG, "Exception getting responseMessage from urlConnection", x);

            statusMessage = null;
        }

        return statusMessage;
    }

    /**
     * Reading the status first sends the request and parses the status line. An IOException from
     * readBody, as for error statuses, propagates to the caller, so no partial response is built.
     */
    public static SimpleHttpResponse readResponse(HttpURLConnection urlConnection)
            throws IOException {

        int statusCode = readCode(urlConnection);
        String statusMessage = readMessage(urlConnection);
        byte[] body = readBody(urlConnection);
        Map<String, List<String>> headerFields = urlConnection.getHeaderFields();

        return new SimpleHttpResponse(statusCode, statusMessage, body, headerFields);
    }

    public byte[] getBody() {
        return mBody;
    }

    /**
     * A null body gives a null result, and text that is not a JSON object throws JSONException.
     */
    public JSONObject getBodyAsJSONObject(String charset) throws JSONException,
            UnsupportedEncodingException {
        JSONObject bodyJSONObject;

        String bodyAsString = getBodyAsString(charset);

        if (bodyAsString == null) {
            bodyJSONObject = null;
        } else {
            bodyJSONObject = new JSONObject(bodyAsString);
        }

        return bodyJSONObject;
    }

    /**
     * The charset is looked up by name, and an unknown name throws UnsupportedEncodingException.
     */
    public String getBodyAsString(String charset) throws UnsupportedEncodingException {
        String bodyAsString;

        if (mBody == null) {
            bodyAsString = null;
        } else {
            bodyAsString = new String(mBody, charset);
        }

        return bodyAsString;
    }

    @SuppressWarnings("WeakerAccess")
    public String getBodyAsString() {
        return mBody == null ? null : new String(mBody);
    }

    /**
     * Returns null both when the response has no header map, as for cancelled or failed requests,
     * and when the key is absent.
     */
    public List<String> getHeaderField(String key) {
        if (mHeaderFields == null) {
            return null;
        }
        return mHeaderFields.get(key);
    }

    public int getStatusCode() {
        return mStatusCode;
    }

    public String getStatusMessage() {
        return mStatusMessage;
    }
}
