/*
 * A Runnable that performs one HTTP request and response exchange through Apache HttpClient. A
 * subclass supplies TaskParameters (method, URL, request and response body types, and the body)
 * and parse hooks. performRequest checks its prerequisites, builds and sends the request, then
 * hands the trimmed body to the parser for the expected type on a 2xx status or to the matching
 * error parser otherwise. The outcome is kept in the fields result, errorCode and errorMessage,
 * where errorCode 0 means success. run() fixes the order preExecute, execute, onComplete,
 * postExecute, all on the calling thread.
 */
package com.meldelix.sdk.zlmc.core.net.pbr;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.meldelix.sdk.zlmc.R;

import java.io.IOException;

import org.apache.http.HttpEntity;
import org.apache.http.HttpRequest;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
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
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class ZLMCRemoteServiceCommand<Result> implements Runnable {
    /**
     * These custom codes sit above the HTTP status range, so they cannot collide with status codes
     * that setError stores from a failed response.
     */
    public static final int ERROR_UNKNOWN = 600;
    public static final int ERROR_NETWORK = 601;
    public static final int ERROR_NO_RESPONSE = 602;

    /**
     * Both timeouts are in milliseconds (30 seconds to connect and 30 seconds of read inactivity);
     * the socket buffer is 8 KB.
     */
    private static final int CONNECTION_TIMEOUT = 30000;
    private static final int SOCKET_TIMEOUT = 30000;
    private static final int SOCKET_BUFFER_SIZE = 8192;

    /**
     * Written during execute and read by the completion hooks. Nothing in this class resets
     * errorCode, so a second execute on the same instance starts with the error left by the first.
     */
    protected Result result = null;
    protected int errorCode = 0;
    protected String errorMessage = null;

    public Context context = null;
    public String authToken = null;
    public int requestFlags;

    /**
     * Called once per performRequest; returning null aborts the run with ERROR_UNKNOWN before any
     * network access.
     */
    public abstract ZLMCRemoteServiceCommand.TaskParameters getParameters();

    public abstract void addCustomHeaders(HttpRequest request);

    protected abstract void readCustomHeaders(HttpResponse response);

    public abstract Result parseJson(JSONObject json) throws JSONException;

    protected abstract Result parseJsonArray(JSONArray json) throws JSONException;

    protected abstract Result parseXml(String response) throws IOException;

    /**
     * Called only when the response type is Binary and the status is 2xx.
     */
    protected Result parseBinary(byte[] data) throws IOException {
        // default
        return null;
    }

    public abstract Result parseHTML(String response) throws IOException;

    public abstract void parseJsonErrors(JSONObject json) throws JSONException;

    protected abstract void parseJsonArrayErrors(JSONArray json) throws JSONException;

    protected abstract void parseXmlErrors(String response) throws IOException;

    protected void parseBinaryErrors(byte[] data) throws IOException {
        // default
    }

    public void onComplete() {
    }

    public void postExecute() {
    }

    public void preExecute() {
    }

    /**
     * Cancel this command.
     */
    public void cancel() {
    }

    public ZLMCRemoteServiceCommand(Context context, String authToken) {
        // Only the application context is kept, so the command holds no reference to an Activity.
        // A null context is accepted here, but performRequest then fails with "context is null".
        this.context = (context != null) ? context.getApplicationContext() : null;
        this.authToken = authToken;
        this.requestFlags = 0;
    }

    /**
     * Runs synchronously on the calling thread and also stores the value in the field, so
     * getResult later returns the same value; the value is null after any failure.
     */
    public Result execute() {
        result = performRequest();
        return result;
    }

    /**
     * Returns true whenever getActiveNetworkInfo is non-null; the context must not be null.
     */
    public static boolean hasActiveNetwork(Context context) {
        boolean result = false;
        ConnectivityManager connManager =
                (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = connManager.getActiveNetworkInfo();
        if (info != null) {
            result = true;
        }
        return result;
    }

    private Result performRequest() {
        // This local variable shadows the field and stays null on every error path; execute copies
        // it into the field.
        Result result = null;

        ZLMCRemoteServiceCommand.TaskParameters params = getParameters();

        // Make sure that we have the correct parameters, or else abort the
        // operation.
        if (params == null) {
            // The checks run in order (parameters, then context, then network), and the first
            // failure records the error and skips the request.
            setError(ERROR_UNKNOWN, "invalid TaskParameters");
        } else if (context == null) {
            setError(ERROR_UNKNOWN, "context is null");
        } else if (!hasActiveNetwork(context)) {
            setError(ERROR_NETWORK, context.getString(R.string.zn_txt_no_network));
        } else {
            HttpResponse response = null;
            HttpRequestBase request = null;

            // Each call creates a new client and sets its timeouts and buffer size before any
            // request is built.
            HttpClient client = new DefaultHttpClient();
            HttpConnectionParams.setConnectionTimeout(client.getParams(), CONNECTION_TIMEOUT);
            HttpConnectionParams.setSoTimeout(client.getParams(), SOCKET_TIMEOUT);
            HttpConnectionParams.setSocketBufferSize(client.getParams(), SOCKET_BUFFER_SIZE);

            try {
                // Set the HTTP method type
                if ("POST".equals(params.getHttpMethod())) {
                    // The method string must match exactly in upper case; "get" or null falls
                    // through to the unsupported branch.
                    request = new HttpPost(params.getUrl());
                } else if ("PUT".equals(params.getHttpMethod())) {
                    request = new HttpPut(params.getUrl());
                } else if ("DELETE".equals(params.getHttpMethod())) {
                    request = new HttpDelete(params.getUrl());
                } else if ("GET".equals(params.getHttpMethod())) {
                    request = new HttpGet(params.getUrl());
                } else {
                    setError(ERROR_UNKNOWN, "Unsupported HttpMethod");
                    // This returns from inside the try block with a null result; nothing is sent.
                    return result;
                }

                // Check to see if the message body is provided. That is,
                // the POST or PUT request included a message body. If so,
                // then we need to read the message body and set it on the
                // request appropriately.
                if ("POST".equals(params.getHttpMethod()) || "PUT".equals(params.getHttpMethod())) {
                    String content = null;

                    // Turns off Expect: 100-continue, so the body is sent right away without
                    // waiting for an interim server reply.
                    request.getParams().setParameter("http.protocol.expect-continue", false);

                    // A null request body type makes this switch throw NullPointerException, which
                    // the final catch turns into ERROR_UNKNOWN. JSON and JSONArray share one
                    // content type.
                    switch (params.getRequestBodyType()) {
                        case JSONArray:
                        case JSON:
                            request.setHeader("Content-Type", "application/json");
                            break;
                        case XML:
                            request.setHeader("Content-Type", "application/xml");
                            break;
                        case FormEncoded:
                            request.setHeader("Content-Type", "application/x-www-form-urlencoded");
                            break;
                        // Binary, HTML and None set no Content-Type. Any type other than None
                        // still gets requestBody attached as a UTF-8 StringEntity, and the cast
                        // holds because only HttpPost and HttpPut reach this branch.
                        default:
                            break;
                    }

                    // If the message body exists, then read it and format it
                    // appropriately.
                    if (params.getRequestBodyType() != ZLMCRemoteServiceCommand.BodyType.None) {
                        // Read the message body into a string.
                        content = params.getRequestBody();
                        // Assignment to the request.
                        ((HttpEntityEnclosingRequestBase)request).setEntity(new StringEntity(
                                content, "UTF8"));
                    }
                }

                // Add the custom headers to the request.
                addCustomHeaders(request);

                // Am I expecting the response to be JSON, HTML, binary or
                // XML? If not then, I'm not expecting the body.
                ZLMCRemoteServiceCommand.BodyType expectedBodyType = params.getResponseBodyType();
                // addCustomHeaders has already run, so subclass headers come before Accept. Binary
                // and None send no Accept header.
                if (expectedBodyType == ZLMCRemoteServiceCommand.BodyType.HTML) {
                    request.addHeader("Accept", "*/*");
                } else if (expectedBodyType == ZLMCRemoteServiceCommand.BodyType.XML) {
                    request.addHeader("Accept", "text/xml");
                } else if (expectedBodyType == ZLMCRemoteServiceCommand.BodyType.JSON
                        || expectedBodyType == ZLMCRemoteServiceCommand.BodyType.JSONArray) {
                    request.addHeader("Accept", "application/json");
                }

                try {
                    // OutOfMemoryError is an Error, so the generic catch would not see it; it is
                    // recorded and the method returns. Any other exception, including connect
                    // failures and timeouts, is swallowed here and then reported as
                    // ERROR_NO_RESPONSE, not ERROR_NETWORK.
                    response = client.execute(request);
                } catch (OutOfMemoryError e) {
                    setError(ERROR_UNKNOWN, e.getLocalizedMessage());
                    return result;
                } catch (Exception e) {
                    e.printStackTrace();
                    response = null;
                }

                if (response == null) {
                    setError(ERROR_NO_RESPONSE, context.getString(R.string.zn_txt_no_response));
                } else {
                    // Runs before the status check. An error set here is kept on a non-2xx
                    // response because of the errorCode == 0 guard below.
                    readCustomHeaders(response);

                    // Process the response based on the HTTP status code.
                    // If the response code is 2XX, then we expect the
                    // response body to
                    // contain the appropriate objects or IDs. If the
                    // response code is
                    // anything else, then we attempt to extract error
                    // information from
                    // the body.
                    if (response.getStatusLine().getStatusCode() >= 200
                            && response.getStatusLine().getStatusCode() < 300) {

                        // Now I either expect an object, object array or an
                        // ID list.
                        if (expectedBodyType == ZLMCRemoteServiceCommand.BodyType.JSON
                                || expectedBodyType == ZLMCRemoteServiceCommand.BodyType.JSONArray
                                || expectedBodyType == ZLMCRemoteServiceCommand.BodyType.XML
                                || expectedBodyType == ZLMCRemoteServiceCommand.BodyType.HTML) {
                            // A 204 status skips reading the entity, so body stays null and the
                            // call ends successfully with a null result.
                            String body = null;

                            // If there's a body, then process appropriately.
                            if (response.getStatusLine().getStatusCode() != HttpStatus.SC_NO_CONTENT) {
                                // Should the response body be decrypted?
                                // If so, then call decrypt(); otherwise, just
                                // read
                                // the message body as a string.
                                if (isEncrypted()) {
                                    // With the default decrypt this is null, so an encrypted
                                    // subclass must also override decrypt to get a result.
                                    body = decrypt(response.getEntity());
                                } else {
                                    body = EntityUtils.toString(response.getEntity(), "UTF8");
                                }
                            }

                            // If the body is not null, then proceed.
                            // If its null, then we return null as the
                            // result.
                            if (body != null) {
                                // Malformed JSON makes the JSONObject or JSONArray constructor
                                // throw JSONException, which the catch below turns into
                                // ERROR_UNKNOWN with the parser's message.
                                body = body.trim();

                                // Process the response differently
                                // based on what type of object we
                                // expect to see in the body and how
                                // we expect that object to be
                                // marshalled.
                                if (expectedBodyType == ZLMCRemoteServiceCommand.BodyType.JSON) {
                                    result = parseJson(new JSONObject(body));
                                } else if (expectedBodyType == ZLMCRemoteServiceCommand.BodyType.JSONArray) {
                                    result = parseJsonArray(new JSONArray(body));
                                } else if (expectedBodyType == ZLMCRemoteServiceCommand.BodyType.XML) {
                                    result = parseXml(body);
                                } else if (expectedBodyType == ZLMCRemoteServiceCommand.BodyType.HTML) {
                                    result = parseHTML(body);
                                }
                            }
                        } else if (ZLMCRemoteServiceCommand.BodyType.Binary == expectedBodyType) {
                            // If reading runs out of memory, data stays null: no parser runs, no
                            // error is set, and callers see success with a null result.
                            byte[] data = null;

                            try {
                                data = EntityUtils.toByteArray(response.getEntity());
                            } catch (OutOfMemoryError e) {
                                data = null;
                            }

                            if (data != null) {
                                result = parseBinary(data);
                            }
                        } else if (ZLMCRemoteServiceCommand.BodyType.None == expectedBodyType) {
                            // No body expected.
                        } else {
                            // Reached on 2xx only when the expected type is FormEncoded or null,
                            // so these are reported as ERROR_NO_RESPONSE.
                            setError(ERROR_NO_RESPONSE,
                                    context.getString(R.string.zn_txt_no_response));
                        }
                    } else {
                        if (ZLMCRemoteServiceCommand.BodyType.JSON == expectedBodyType
                                || ZLMCRemoteServiceCommand.BodyType.XML == expectedBodyType
                                || ZLMCRemoteServiceCommand.BodyType.JSONArray == expectedBodyType
                                || ZLMCRemoteServiceCommand.BodyType.HTML == expectedBodyType) {
                            // The body is read for HTML as well, but HTML has no error parser, so
                            // it is discarded. Exceptions from the error parsers are swallowed,
                            // leaving the status-line fallback below.
                            String body = EntityUtils.toString(response.getEntity(), "UTF8");
                            if (body != null) {
                                body = body.trim();
                                try {
                                    if (expectedBodyType == ZLMCRemoteServiceCommand.BodyType.JSON) {
                                        parseJsonErrors(new JSONObject(body));
                                    } else if (expectedBodyType == ZLMCRemoteServiceCommand.BodyType.JSONArray) {
                                        parseJsonArrayErrors(new JSONArray(body));
                                    } else if (expectedBodyType == ZLMCRemoteServiceCommand.BodyType.XML) {
                                        parseXmlErrors(body);
                                    }
                                } catch (Exception e) {
                                    // Server error
                                }
                            }
                        } else if (ZLMCRemoteServiceCommand.BodyType.Binary == expectedBodyType) {
                            // Exceptions from parseBinaryErrors are ignored here, just as with the
                            // text error parsers.
                            byte[] data = EntityUtils.toByteArray(response.getEntity());

                            // Did I receive anything.
                            if (data != null) {
                                try {
                                    this.parseBinaryErrors(data);
                                } catch (Exception e) {
                                }
                            }
                        }

                        // This applies only if neither the headers nor an error parser set an
                        // error. For example, a 404 with the default no-op parsers gives errorCode
                        // 404 and the whole status line, such as "HTTP/1.1 404 Not Found", as the
                        // message.
                        if (errorCode == 0) {
                            setError(response.getStatusLine().getStatusCode(), response
                                    .getStatusLine().toString());
                        }
                    }
                }
            } catch (ClientProtocolException e) {
                // ClientProtocolException extends IOException, so Java requires this catch to come
                // before the IOException one; both map to ERROR_NETWORK. Because exceptions from
                // client.execute are already caught above, these come mainly from reading the
                // entity.
                setError(ERROR_NETWORK, context.getString(R.string.zn_txt_no_network));
            } catch (IOException e) {
                setError(ERROR_NETWORK, context.getString(R.string.zn_txt_no_network));
            } catch (JSONException e) {
                setError(ERROR_UNKNOWN, e.getLocalizedMessage());
            } catch (Exception e) {
                // Catches runtime exceptions such as the NullPointerException from a null body
                // type; the message can be null.
                setError(ERROR_UNKNOWN, e.getLocalizedMessage());
            }
        }

        return result;
    }

    /**
     * Each call overwrites both fields, so the last writer wins; a code of 0 would make the run
     * count as a success.
     */
    public void setError(int errorCode, String errorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public Result getResult() {
        return result;
    }

    // Override if you want the response to be decrypted.
    protected boolean isEncrypted() {
        // When this returns true, a 2xx text body is read only through decrypt.
        return false;
    }

    // Override if these remote commands support encryption.
    protected String decrypt(HttpEntity entity) {
        return null;
    }

    @Override
    public void run() {
        // Exceptions thrown by the hooks are not caught here and reach the thread running this
        // command; postExecute always follows onComplete.
        preExecute();
        execute();
        onComplete();
        postExecute();
    }

    /**
     * Nothing is validated at construction. performRequest checks only the method string and
     * whether the body type is None.
     */
    public static class TaskParameters {
        /**
         * What HTTP Method to employ during the request (Can be GET, POST, PUT or
         * DELETE)
         */
        protected String httpMethod;

        /**
         * The URL to communicate with.
         */
        protected String url;

        /**
         * The format of the request body: JSON object, JSON array, XML, form
         * encoded, binary, HTML or none.
         */
        protected ZLMCRemoteServiceCommand.BodyType requestBodyType;

        /**
         * The request body to send to the server.
         */
        protected String requestBody;

        /**
         * The expected format of the response body.
         */
        protected ZLMCRemoteServiceCommand.BodyType responseBodyType;

        public TaskParameters(String httpMethod, String url,
                ZLMCRemoteServiceCommand.BodyType requestBodyType,
                String requestBody, ZLMCRemoteServiceCommand.BodyType responseBodyType) {
            this.httpMethod = httpMethod;
            this.url = url;
            this.requestBodyType = requestBodyType;
            this.requestBody = requestBody;
            this.responseBodyType = responseBodyType;
        }

        // Getters
        public String getHttpMethod() {
            return httpMethod;
        }

        public String getUrl() {
            return url;
        }

        public ZLMCRemoteServiceCommand.BodyType getRequestBodyType() {
            return requestBodyType;
        }

        public String getRequestBody() {
            return requestBody;
        }

        public ZLMCRemoteServiceCommand.BodyType getResponseBodyType() {
            return responseBodyType;
        }
    }

    /**
     * Shared by request and response. FormEncoded only sets a request Content-Type; as a response
     * type it ends in ERROR_NO_RESPONSE.
     */
    public enum BodyType {
        None, JSON, JSONArray, XML, FormEncoded, Binary, HTML
    }
}
