/*
 * Sends the economy SDK's remote operations to a JSON HTTP API through one shared instance and one
 * lazily built Apache HTTP client whose thread-safe connection manager serves many request
 * threads. Most operations first check simulated airplane mode, build the URL from the base or
 * override URL, log the request and wrap any payload in a JSON object under a named key. They then
 * hand it to an HttpGetRequest or HttpPostRequest, which attach the common headers from
 * buildHeaders and run the call on a new thread. On that thread, 2xx responses go to the handler's
 * onSuccess, and other status codes or exceptions go to onError. parseResponse lets response
 * handlers turn a body into a JSONObject while logging it.
 */
package com.meldelix.sdk.economy.remoteservice;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import com.meldelix.sdk.economy.Economy.Snid;
import com.meldelix.sdk.economy.util.EconomyConfiguration;
import com.meldelix.sdk.economy.util.EconomyLog;

import java.io.IOException;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.ByteArrayEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;
import org.apache.http.params.HttpParams;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * This class represents implementation of a {@link RemoteService} over HTTP.
 */
public class HttpRemoteService extends RemoteService {

    /**
     * Tag for every EconomyLog call in this class and in its inner request classes; it is
     * package-private so those classes and handlers in the package can share it.
     */
    static final String LOG_TAG = HttpRemoteService.class.getSimpleName();

    /**
     * buildUrl appends the relative path with no separator, so the base must end in a slash; for
     * example "startup" becomes the base followed directly by "startup".
     */
    private static final String API_URL_BASE = "https://api.smoke.economy.example/v1/";

    /**
     * Parses the given HttpEntity Response into a JSONObject, logging out
     * the response along the way.
     *
     * @param resource The resource (url path) where the response came from.
     * @param code The HTTP status code.
     * @param httpEntity The response.
     * @return A JSONObject representing the passed response, or null if it could not be parsed.
     */
    public static JSONObject parseResponse(String resource, int code, HttpEntity httpEntity) {
        // Public entry point to the private parse-and-log step, so response handlers can reuse it;
        // it returns null when the entity is null or its body cannot be read or parsed.
        return parseResponseBody(resource, code, httpEntity);
    }

    /**
     * The shared, reusable HttpClient instance.
     */
    DefaultHttpClient httpClient;

    /**
     * Created eagerly when the class loads; the context and HTTP client are only set up later,
     * when initialize is called.
     */
    private static final HttpRemoteService sharedInstance = new HttpRemoteService();

    /** Static method that returns the only instance of this class that will exist in the application.
     *
     * @return the shared instance of this class
     **/
    public static HttpRemoteService getInstance() {
        return sharedInstance;
    }

    /**
     * Private constructor; only the shared instance is created.
     */
    private HttpRemoteService() { }

    /**
     * Builds a relative API url, concatenating the baseline URL with the relative url.
     *
     * @param relativeUrl The relative resource url (i.e. "currencies_and_goods") to be requested from the API.
     * @return The full url to make the request to.
     */
    private static String buildUrl(String relativeUrl) {
        String overrideUrl = EconomyConfiguration.sharedConfiguration().getOverrideApiUrl();
        return (overrideUrl == null ? API_URL_BASE : overrideUrl) + relativeUrl;
    }

    /**
     * Logs outgoing http request data.
     */
    private void logRequest(String url, JSONObject data) {
        // Debug-only logging of a request about to be sent; buildHeaders is called again here, so
        // the logged headers are computed separately from the ones attached to the request.
        EconomyLog.d(LOG_TAG, "REQUEST: " + url);
        EconomyLog.d(LOG_TAG, "Headers: " + buildHeaders().toString());

        // GET calls pass null data, which logs as an empty payload rather than the text "null".
        String payload = ((data == null) ? "" : data.toString());
        EconomyLog.d(LOG_TAG, "Payload: " + payload);
    }

    /**
     * Method that puts current context's parameters as headers. These are added to every http request,
     * apart from the given parameters of each task.
     * @return current context's parameters as a Map of http headers
     */
    final Map<String, String> buildHeaders() {

        // Every header value is read from the shared configuration at the moment of the call, so
        // requests built after a configuration change carry the new values.
        EconomyConfiguration configuration = EconomyConfiguration.sharedConfiguration();

        // A new map is built on each call, so callers that copy it into a request cannot affect
        // one another.
        Map<String, String> headers = new HashMap<String, String>();
        Snid snid = configuration.getSnid();
        // A missing snid and the GWF snid are both reported as ANONYMOUS; any other value is sent
        // as its own string form.
        headers.put("me_snid", (snid == null || snid == Snid.GWF) ? Snid.ANONYMOUS.toString() : snid.toString());
        headers.put("me_zid", configuration.getSnuid());
        headers.put("me_version", "2.19.6");
        headers.put("me_game_version", configuration.getGameVersion());
        headers.put("me_game_id", Integer.toString(configuration.getGameId()));
        headers.put("me_game_sku_id", Integer.toString(configuration.getGameSkuId()));
        // Uses the inherited context to reach the content resolver; if that context is still null,
        // this line throws a NullPointerException, so initialize must run before any request is
        // built.
        headers.put("me_device_id", Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID));
        headers.put("me_os", "android");
        headers.put("me_os_version", Build.VERSION.RELEASE);
        headers.put("me_device_model", Build.MODEL);
        headers.put("me_device_manufacturer", Build.MANUFACTURER);
        // Sent in binary rather than decimal; for example a screenLayout of 18 is sent as "10010".
        headers.put("me_screen_layout", Integer.toBinaryString(screenLayout));
        // For a default locale of en_US this header is "en", while the next one is "en_US".
        headers.put("me_language", Locale.getDefault().getLanguage().toString());
        headers.put("me_locale", Locale.getDefault().toString());
        headers.put("me_time_zone", getTimeZone());
        headers.put("me_time_zone_offset", getTimeZoneOffset());
        // Set on GET requests as well as POST requests, because both request classes copy the
        // whole map.
        headers.put("Content-Type", "application/json");

        if(configuration.isDeveloperMode()) {
            headers.put("me_env", "test");
            // The client time is sent when the configuration asks for the current time or already
            // holds a time; HashMap accepts a null value here if the getter returns one.
            if(configuration.shouldUseCurrentClientTime() || configuration.getClientTime() != null) {
                headers.put("me_client_time", configuration.getClientTime());
            }
        }
        headers.put("me_env", "mirror");

        return headers;
    }

    /**
     * Logs out and parses the incoming Json data into an object.
     */
    private static JSONObject parseResponseBody(String url, int code, HttpEntity httpEntity) {
        // Debug-logs a response and turns its body into a JSONObject, returning null whenever that
        // is not possible.
        String stringData;
        JSONObject data = null;
        if (httpEntity != null) {
            try {
                // Reading the entity consumes its content, so a caller should not read the same
                // entity again after this returns.
                stringData = EntityUtils.toString(httpEntity);

                // The body must be a JSON object; a top-level JSON array or plain text throws
                // JSONException, and the method then returns null.
                data = new JSONObject(stringData);


            } catch (JSONException e) {
                // Error
                data = null;
                // Parse and read failures are only logged; the caller learns about them only
                // through the null return.
                EconomyLog.e(LOG_TAG, "Parsing data failed: " + e.getMessage() , e);
            } catch (IOException e) {
                data = null;
                EconomyLog.e(LOG_TAG, "Parsing data failed: " + e.getMessage(), e);
            }
        }

        EconomyLog.d(LOG_TAG, "RESPONSE: " + url);
        EconomyLog.d(LOG_TAG, "Code: " + code);
        // A null result is logged as the text "null" by string concatenation.
        EconomyLog.d(LOG_TAG, "Payload: " + ((data == null) ? data : data.toString()));

        return data;
    }

    /**
     * Initializes this remote service and creates the http client if necessary.
     *
     * @param context The application context to be used with this singleton.
     */
    @Override
    public void initialize(Context context) {
        // The superclass is initialized first; then the shared client is built straight away
        // instead of on the first request.
        super.initialize(context);

        // The result is discarded; the call only makes sure httpClient exists.
        getHttpClient();
    }

    /**
     * Synchronized so that request threads starting at the same moment build only one client, and
     * so that a client cleared by onDestroy is rebuilt on first use.
     */
    private synchronized DefaultHttpClient getHttpClient() {
        if (httpClient == null) {
            // A throwaway client is created only to borrow its default parameters and scheme
            // registry for the real client below.
            DefaultHttpClient client = new DefaultHttpClient();
            HttpParams params = client.getParams();
            // The thread-safe connection manager lets the single shared client serve the separate
            // threads that each execute call starts.
            httpClient = new DefaultHttpClient(new ThreadSafeClientConnManager(params,
                    client.getConnectionManager().getSchemeRegistry()), params);
        }
        return httpClient;
    }

    @Override
    public void fetchItemCatalog(final RemoteRequestListener listener) {

        // In simulated airplane mode the listener has already received error 600 on this thread,
        // and no request is built.
        if(rejectIfAirplaneMode(listener)) {
            return;
        }

        String url = buildUrl("catalog");
        logRequest(url, null);

        // GET request with no query parameters; the request constructor attaches the common
        // headers itself.
        HttpGetRequest request = new HttpGetRequest(url, buildHeaders(), new HttpResponseHandler(this, url, listener));
        request.execute();
    }

    @Override
    public void fetchCurrenciesAndGoods(final RemoteRequestListener listener) {

        if(rejectIfAirplaneMode(listener)) {
            return;
        }

        // Same flow as fetchItemCatalog, but for the currencies_and_goods resource.
        String url = buildUrl("currencies_and_goods");
        logRequest(url, null);

        HttpGetRequest httpGetRequest = new HttpGetRequest(url, buildHeaders(), new HttpResponseHandler(this, url, listener));
        httpGetRequest.execute();
    }

    @Override
    public void mapPlayer(JSONObject playerMap, final RemoteRequestListener listener) {

        if(rejectIfAirplaneMode(listener)) {
            return;
        }

        // Unlike the other calls, this one adds the player's current identity into the caller's
        // own JSON object before posting it.
        String url = buildUrl("players/map");

        try {
            // The configured snid and snuid are recorded under the old_ keys, so the server
            // receives the identity the player held before the mapping.
            playerMap.put("old_snid", EconomyConfiguration.sharedConfiguration().getSnid());
            playerMap.put("old_zid", EconomyConfiguration.sharedConfiguration().getSnuid());
        } catch (JSONException e) {
            // A JSON failure here is thrown to the caller as an unchecked exception; the listener
            // is not called.
            throw new RuntimeException(e);
        }

        logRequest(url, playerMap);

        // The body is the caller's playerMap itself, not wrapped under another key; getBytes uses
        // the platform default charset.
        HttpPostRequest httpPostRequest = new HttpPostRequest(buildUrl("players/map"),
                buildHeaders(), new ByteArrayEntity(playerMap.toString().getBytes()),
                new HttpResponseHandler(this, url, listener));
        httpPostRequest.execute();
    }

    @Override
    public void fetchStartupData(final RemoteRequestListener listener) {

        if(rejectIfAirplaneMode(listener)) {
            return;
        }

        // Fetches startup data with a GET; the query string depends on the last synced checkpoint.
        String url = buildUrl("startup");
        HttpGetRequest request;

        // A checkpoint of zero or more is sent as a query parameter, so 42 gives
        // "startup?checkpoint=42"; a negative checkpoint sends none.
        if(EconomyConfiguration.sharedConfiguration().getLastSyncedCheckpoint() >= 0) {
            Map<String, String> parameterMap = new HashMap<String, String>();
            parameterMap.put("checkpoint", Integer.toString(EconomyConfiguration.sharedConfiguration().getLastSyncedCheckpoint()));
            request = new HttpGetRequest(url, buildHeaders(), parameterMap, new HttpResponseHandler(this, url, listener));

        } else {
            request = new HttpGetRequest(url, buildHeaders(), new HttpResponseHandler(this, url, listener));
        }

        // These headers are added after the constructor has copied the common headers, so they are
        // sent together with them.
        request.addHeader("acknowledged_player_messages", getAcknowledgedPlayerMessageCodes());
        request.addHeader("me_last_goods_fetch_date", EconomyConfiguration.sharedConfiguration().getLastGoodsFetchDate());
        request.addHeader("me_last_catalog_fetch_date", EconomyConfiguration.sharedConfiguration().getLastCatalogFetchDate());


        // The track snid header is only sent when the configuration holds one.
        Snid trackSnid = EconomyConfiguration.sharedConfiguration().getTrackSnid();
        if(trackSnid != null) {
            request.addHeader("me_track_snid", trackSnid.toString());
        }

        int trackClientId = EconomyConfiguration.sharedConfiguration().getTrackClientId();
        // A client id of zero is treated as unset and is not sent.
        if (trackClientId != 0) {
            request.addHeader("me_track_client_id", "" + trackClientId);
        }

	    // The push contact token is only sent when one is configured.
	    String pushNotificationContactToken = EconomyConfiguration.sharedConfiguration().getPushNotificationContactToken();
	    if (pushNotificationContactToken != null) {
		    request.addHeader("contact_token", pushNotificationContactToken);
	    }

        request.execute();
    }

    @Override
    public void mergePlayerData(RemoteRequestListener listener) {

        // Merge request with no airplane-mode check; the details of the other account travel as
        // headers on a GET, not in a body.
        String url = buildUrl("merge");
        HttpGetRequest request = new HttpGetRequest(url, buildHeaders(), new HttpResponseHandler(this, url, listener));

        // The other snid header is skipped when it is null; the three headers after it are added
        // whatever their values.
        Snid otherSnid = EconomyConfiguration.sharedConfiguration().getOtherSnid();
        if(otherSnid != null) {
            request.addHeader("me_other_snid", otherSnid.toString());
        }
        request.addHeader("me_other_zid", EconomyConfiguration.sharedConfiguration().getOtherZid());
        request.addHeader("me_other_player_id", EconomyConfiguration.sharedConfiguration().getOtherPlayerId());
        request.addHeader("me_other_token", EconomyConfiguration.sharedConfiguration().getOtherToken());

        request.execute();
    }

    @Override
    public void fetchUserAccountData(RemoteRequestListener listener) {

        if(rejectIfAirplaneMode(listener)) {
            return;
        }

        // Same checkpoint rule as fetchStartupData, but without the extra startup headers.
        String url = buildUrl("account");
        HttpGetRequest request;

        if(EconomyConfiguration.sharedConfiguration().getLastSyncedCheckpoint() >= 0) {
            Map<String, String> parameterMap = new HashMap<String, String>();
            parameterMap.put("checkpoint", Integer.toString(EconomyConfiguration.sharedConfiguration().getLastSyncedCheckpoint()));
            request = new HttpGetRequest(url, buildHeaders(), parameterMap, new HttpResponseHandler(this, url, listener));

        } else {
            request = new HttpGetRequest(url, buildHeaders(), new HttpResponseHandler(this, url, listener));
        }

        request.execute();
    }

    @Override
    public void storeCounters(final JSONObject counterData, final RemoteRequestListener listener) {
        // Posts the counter data as-is, with no airplane-mode check and no request logging.
        String url = buildUrl("player_counters");

        HttpPostRequest request = new HttpPostRequest(url, buildHeaders(), new ByteArrayEntity(counterData.toString().getBytes()), new HttpResponseHandler(this, url, listener));
        request.execute();
    }

    @Override
    public void fetchAllCustomAttributes(JSONObject queryData, RemoteRequestListener listener) {

    }

    @Override
    public void storeCustomAttributes(JSONObject customAttributesData, RemoteRequestListener listener) {

    }

    @Override
    public void recordEvents(JSONArray eventsData, final RemoteRequestListener listener) {

        if(rejectIfAirplaneMode(listener)) {
            return;
        }

        // The events array cannot be posted as a top-level value, so it is wrapped in an object
        // under the key "events".
        String url = buildUrl("events");

        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("events", eventsData);
            // The wrapped object is logged, so the log shows the same body that is sent.
            logRequest(url, jsonObject);

            HttpPostRequest httpPostRequest = new HttpPostRequest(url, buildHeaders(), new ByteArrayEntity(jsonObject.toString().getBytes()), new HttpResponseHandler(this, url, listener));
            httpPostRequest.execute();
        } catch (JSONException e) {
            EconomyLog.e(LOG_TAG, "Could not create Record Events request.", e);
            // A JSON failure is reported as code 500 directly on the calling thread, and no
            // request thread is started.
            listener.onError(500, e.getLocalizedMessage(), null);
        }

    }

    @Override
    public void logCount(JSONObject data) {

    }

    @Override
    public void screenIAPPurchase(JSONObject purchaseData, RemoteRequestListener listener) {

        if(rejectIfAirplaneMode(listener)) {
            return;
        }

        String url = buildUrl("transactions/screen");
        // The raw purchaseData is logged before it is wrapped, so the log lacks the "transaction"
        // key that the body carries.
        logRequest(url, purchaseData);

        try {
            JSONObject jsonObject = new JSONObject();
            // The same "transaction" wrapper is used by createIAPPurchase, finishIAPPurchase and
            // failIAPPurchase; only the endpoint differs.
            jsonObject.put("transaction", purchaseData);

            HttpPostRequest httpPostRequest = new HttpPostRequest(url, buildHeaders(),
                    new ByteArrayEntity(jsonObject.toString().getBytes()),
                    new HttpResponseHandler(this, url, listener));
            httpPostRequest.execute();
        } catch (JSONException e) {
            EconomyLog.e(LOG_TAG, "Could not create Screen IAP Purchase request.", e);
            listener.onError(500, e.getLocalizedMessage(), null);
        }

    }

    @Override
    public void createIAPPurchase(JSONObject purchaseData, RemoteRequestListener listener) {

        if(rejectIfAirplaneMode(listener)) {
            return;
        }

        // Creates a purchase record; the body is wrapped exactly as in screenIAPPurchase.
        String url = buildUrl("transactions");
        logRequest(url, purchaseData);

        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("transaction", purchaseData);

            HttpPostRequest httpPostRequest = new HttpPostRequest(url, buildHeaders(),
                    new ByteArrayEntity(jsonObject.toString().getBytes()),
                    new HttpResponseHandler(this, url, listener));
            httpPostRequest.execute();
        } catch (JSONException e) {
            EconomyLog.e(LOG_TAG, "Could not create Create IAP Purchase request.", e);
            listener.onError(500, e.getLocalizedMessage(), null);
        }
    }

    @Override
    public void finishIAPPurchase(JSONObject purchaseData, RemoteRequestListener listener) {

        if(rejectIfAirplaneMode(listener)) {
            return;
        }

        // Finishes a purchase through the transactions/finish endpoint, with the same wrapping and
        // error handling as the other purchase calls.
        String url = buildUrl("transactions/finish");
        logRequest(url, purchaseData);

        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("transaction", purchaseData);

            HttpPostRequest httpPostRequest = new HttpPostRequest(url, buildHeaders(),
                    new ByteArrayEntity(jsonObject.toString().getBytes()),
                    new HttpResponseHandler(this, url, listener));
            httpPostRequest.execute();
        } catch (JSONException e) {
            EconomyLog.e(LOG_TAG, "Could not create Create IAP Purchase request.", e);
            listener.onError(500, e.getLocalizedMessage(), null);
        }
    }

    @Override
    public void failIAPPurchase(JSONObject purchaseData, RemoteRequestListener listener) {

        if(rejectIfAirplaneMode(listener)) {
            return;
        }

        // Failed purchases go to a separate failed_transactions/log resource, using the same
        // "transaction" wrapper.
        String url = buildUrl("failed_transactions/log");
        logRequest(url, purchaseData);

        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("transaction", purchaseData);

            HttpPostRequest httpPostRequest = new HttpPostRequest(url, buildHeaders(),
                    new ByteArrayEntity(jsonObject.toString().getBytes()),
                    new HttpResponseHandler(this, url, listener));
            httpPostRequest.execute();
        } catch (JSONException e) {
            EconomyLog.e(LOG_TAG, "Could not create Create IAP Purchase request.", e);
            listener.onError(500, e.getLocalizedMessage(), null);
        }
    }

    @Override
    public void fetchRealMoneyPurchases(JSONObject queryData, RemoteRequestListener listener) {

        if(rejectIfAirplaneMode(listener)) {
            return;
        }

        // Posts the caller's query object unwrapped to the account resource, the same resource
        // that fetchUserAccountData reads with a GET.
        String url = buildUrl("account");
        logRequest(url, queryData);

        HttpPostRequest httpPostRequest = new HttpPostRequest(url, buildHeaders(), new ByteArrayEntity(queryData.toString().getBytes()), new HttpResponseHandler(this, url, listener));
        httpPostRequest.execute();
    }

    @Override
    public void createVirtualTransaction(JSONObject transactionData, RemoteRequestListener listener) {

        if(rejectIfAirplaneMode(listener)) {
            return;
        }

        String url = buildUrl("virtual_transactions");
        logRequest(url, transactionData);

        try {
            JSONObject jsonObject = new JSONObject();
            // A single transaction object is wrapped under "virtual_transaction".
            jsonObject.put("virtual_transaction", transactionData);

            HttpPostRequest httpPostRequest = new HttpPostRequest(url, buildHeaders(), new ByteArrayEntity(jsonObject.toString().getBytes()), new HttpResponseHandler(this, url, listener));
            httpPostRequest.execute();
        } catch(JSONException e) {
            EconomyLog.e(LOG_TAG, "Could not create Virtual Purchase request.", e);
            listener.onError(500, e.getLocalizedMessage(), null);
        }


    }

    @Override
    public void createVirtualTransactions(JSONArray transactionsData, RemoteRequestListener listener) {

        if(rejectIfAirplaneMode(listener)) {
            return;
        }

        String url = buildUrl("virtual_transactions");

        try {
            JSONObject jsonObject = new JSONObject();
            // The whole array goes under the same "virtual_transaction" key and to the same
            // endpoint as createVirtualTransaction, so the server receives an array where the
            // single call sends an object.
            jsonObject.put("virtual_transaction", transactionsData);
            logRequest(url, jsonObject);

            HttpPostRequest httpPostRequest = new HttpPostRequest(url, buildHeaders(), new ByteArrayEntity(jsonObject.toString().getBytes()), new HttpResponseHandler(this, url, listener));
            httpPostRequest.execute();
        } catch (JSONException e) {
            EconomyLog.e(LOG_TAG, "Could not create Virtual Purchases request.", e);
            listener.onError(500, e.getLocalizedMessage(), null);
        }
    }

    @Override
    public void revertTransactions(JSONObject revertsData, RemoteRequestListener listener) {

        if(rejectIfAirplaneMode(listener)) {
            return;
        }

        // Reverts use their own endpoint and the "revert_transaction" key.
        String url = buildUrl("virtual_transactions/revert");
        logRequest(url, revertsData);

        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("revert_transaction", revertsData);

            HttpPostRequest httpPostRequest = new HttpPostRequest(url, buildHeaders(), new ByteArrayEntity(jsonObject.toString().getBytes()), new HttpResponseHandler(this, url, listener));
            httpPostRequest.execute();
        } catch(JSONException e) {
            EconomyLog.e(LOG_TAG, "Could not create Revert Transaction request.", e);
            listener.onError(500, e.getLocalizedMessage(), null);
        }
    }

    @Override
    public void prepareIncentive(JSONObject incentiveData, RemoteRequestListener listener) {

        // No airplane-mode check is made here, so this request is attempted even in simulated
        // airplane mode.
        String url = buildUrl("prepare_incentive");
        logRequest(url, incentiveData);

        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("incentive", incentiveData);

            HttpPostRequest httpPostRequest = new HttpPostRequest(url, buildHeaders(), new ByteArrayEntity(jsonObject.toString().getBytes()), new HttpResponseHandler(this, url, listener));
            httpPostRequest.execute();
        } catch(JSONException e) {
            EconomyLog.e(LOG_TAG, "Could not create Prepare Incentive request.", e);
            listener.onError(500, e.getLocalizedMessage(), null);
        }

    }

    @Override
    public void applyIncentive(JSONObject incentiveData, RemoteRequestListener listener) {

        // Posts to the virtual_transactions endpoint with the same "virtual_transaction" wrapper
        // as createVirtualTransaction, but without the airplane-mode check.
        String url = buildUrl("virtual_transactions");
        logRequest(url, incentiveData);

        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("virtual_transaction", incentiveData);

            HttpPostRequest httpPostRequest = new HttpPostRequest(url, buildHeaders(), new ByteArrayEntity(jsonObject.toString().getBytes()), new HttpResponseHandler(this, url, listener));
            httpPostRequest.execute();
        } catch(JSONException e) {
            EconomyLog.e(LOG_TAG, "Could not create Prepare Incentive request.", e);
            listener.onError(500, e.getLocalizedMessage(), null);
        }
    }


    /**
     * Implements an Http POST request.
     */
    public class HttpPostRequest {

        /**
         * Outer service whose shared client runs this request; it is captured so the worker thread
         * can reach it.
         */
        final HttpRemoteService remoteService;
        /**
         * Receives exactly one onSuccess or onError for the request, unless a callback itself
         * throws.
         */
        HttpResponseHandler listener;
        HttpPost request;

        public HttpPostRequest(String url, Map<String, String> headers, HttpEntity entity,
                HttpResponseHandler listener) {

            // An inner class instance already belongs to an outer instance, which here is the
            // singleton.
            this.remoteService = HttpRemoteService.this;
            this.listener = listener;

            try {
                request = new HttpPost(url);

                // The common headers are taken from a fresh buildHeaders call, so they reflect the
                // configuration at construction time.
                for (Map.Entry<String, String> entry : this.remoteService.buildHeaders().entrySet()) {
                    request.addHeader(entry.getKey(), entry.getValue());
                }

                // The payload bytes become the POST body.
                request.setEntity(entity);

            } catch (Exception e) {
                // Any failure while building the request is only logged; the constructor still
                // returns normally.
                EconomyLog.e(LOG_TAG,
                        "HTTP POST REQUEST CONSTRUCT ERROR with URL: " + url
                                + "with data: " + headers.toString());
            }
        }

        /**
         * Executes the request on a new thread and reports the response to the listener.
         */
        public void execute() {
            // Captures this request so the anonymous thread can reach the service and the built
            // request.
            final HttpPostRequest self = this;

            // Each call starts a new, unpooled thread, so listener callbacks run on that
            // background thread and not on the caller's thread.
            new Thread() {
                public final void run() {

                    HttpResponse httpResponse = null;
                    try {

                        // Initialize http client if necessary.
                        // Created lazily here as well, so a request still works if onDestroy
                        // has cleared the client.
                        httpResponse = self.remoteService.getHttpClient().execute(request);

                        // Code -1 marks failures that have no HTTP status.
                        if (httpResponse == null) {
                            listener.onError(-1, "Null response", null);
                        } else {

                            HttpEntity entity = httpResponse.getEntity();
                            // The status code is read once for the callbacks; for example, 201
                            // counts as success and 304 is reported as an error.
                            int code = httpResponse.getStatusLine().getStatusCode();
                            Header[] headers = httpResponse.getAllHeaders();

                            // Send error in the event of non-2xx response.
                            if (httpResponse != null && (httpResponse.getStatusLine().getStatusCode() < 200 || httpResponse.getStatusLine().getStatusCode() >= 300)) {

                                // Send error.
                                listener.onError(code, httpResponse.getStatusLine().toString(), entity);
                            } else {
                                // A 2xx response goes to onSuccess with every response header and
                                // the unread entity, which the listener then owns.
                                listener.onSuccess(code, headers, entity);
                            }
                        }

                    } catch (Exception e) {
                        // Exceptions in the worker thread are logged; one thrown before a response
                        // arrived is reported to the listener, which has not been called yet.
                        EconomyLog.e(LOG_TAG, "HTTP POST EXECUTE WITH ERROR: " + e);
                        // For example, an exception thrown by onSuccess arrives here after the
                        // response was set, so it is logged only and the listener is not called a
                        // second time.
                        if (httpResponse == null) {
                            listener.onError(-1, e.toString(), null);
                        }
                    }
                }
            }.start();
        }
    }

    /**
     * Implements an Http GET request.
     */
    public class HttpGetRequest {

        /**
         * Outer service used for the shared client and the common headers.
         */
        final HttpRemoteService remoteService;
        HttpResponseHandler listener;
        /**
         * Built by initRequest; extra headers can be added through addHeader until execute is
         * called.
         */
        HttpGet request;

        /**
         * GET without query parameters; the URL is used exactly as given.
         */
        public HttpGetRequest(String url, Map<String, String> headers, HttpResponseHandler listener) {
            this.remoteService = HttpRemoteService.this;
            initRequest(url, null, listener);
        }

        /**
         * Adds to the headers already copied from buildHeaders; it must be called before execute,
         * because the request is sent on another thread.
         */
        public void addHeader(String key, String value) {
            request.addHeader(key, value);
        }

        /**
         * GET whose parameters are appended to the URL as a query string.
         */
        public HttpGetRequest(String url, Map<String, String> headers, Map<String, String> parameters, HttpResponseHandler listener) {
            this.remoteService = HttpRemoteService.this;
            initRequest(url, parameters, listener);
        }

        /**
         * Shared by both constructors, which differ only in whether parameters are passed.
         */
        private void initRequest(String url, Map<String, String> parameters, HttpResponseHandler listener) {
            this.listener = listener;

            if (parameters != null) {
                // Uri.Builder percent-encodes each key and value, so a value such as "a b" is sent
                // as "a%20b".
                final Uri.Builder uri = Uri.parse(url).buildUpon();
                for (final String key : parameters.keySet()) {

                    // Entries with a null key or value are skipped instead of being sent as the
                    // text "null".
                    if (key != null && parameters.get(key) != null) {
                        uri.appendQueryParameter(key, parameters.get(key));
                    }
                }

                try {
                    // On this failure the error is only logged and the request is left null.
                    request = new HttpGet(uri.build().toString());
                } catch (UnsupportedOperationException e) {
                    EconomyLog.e(LOG_TAG, "Operation unsupported in constructing GET: " + e.getMessage());
                }
            } else {
                request = new HttpGet(url);
            }

            // Common headers are copied into the request for every GET, with or without
            // parameters.
            for (Map.Entry<String, String> entry : this.remoteService.buildHeaders().entrySet()) {
                request.addHeader(entry.getKey(), entry.getValue());
            }
        }

        /**
         * Executes the request on a new thread and reports the response to the listener, if any.
         */
        public void execute() {
            // Captures this request so the worker thread can reach the service and the built
            // request.
            final HttpGetRequest self = this;

            // One new thread per request; callbacks to the listener run on it.
            new Thread() {
                public final void run() {
                    try {

                        // getHttpClient rebuilds the client if onDestroy cleared it, so a request
                        // sent after onDestroy still runs.
                        HttpResponse httpResponse = self.remoteService.getHttpClient().execute(self.request);

                        // The listener may be null for GET requests; every callback below is
                        // guarded by a null check.
                        if (httpResponse == null && listener != null) {
                            listener.onError(-1, "Null response", null);
                        } else {
                            HttpEntity entity = httpResponse.getEntity();
                            int code = httpResponse.getStatusLine().getStatusCode();
                            Header[] headers = httpResponse.getAllHeaders();

                            // Send error in the event of non-2xx response.
                            if (httpResponse != null && (httpResponse.getStatusLine().getStatusCode() < 200 || httpResponse.getStatusLine().getStatusCode() >= 300)) {

                                // Send error.
                                if(listener != null) {
                                    listener.onError(code, httpResponse.getStatusLine().toString(), entity);
                                }
                            } else {
                                if(listener != null) {
                                    // Send success.
                                    listener.onSuccess(code, headers, entity);
                                }
                            }
                        }
                    } catch (IOException e) {
                        // Only IOException is caught here; other exceptions, including ones thrown
                        // by the listener, are not caught by run.
                        EconomyLog.e(LOG_TAG, "HTTP GET EXECUTE WITH ERROR: " + e);
                        if(listener != null) {
                            listener.onError(-1, e.toString(), null);
                        }
                    }
                }
            }.start();
        }
    }

    @Override
    public void onDestroy() {

        // Only drops the reference to the client; the next request builds a new one through
        // getHttpClient.
        if (httpClient != null) {
            httpClient = null;
        }
    }

    /**
     * Checks the simulated airplane mode and, when it is on, reports the failure before any URL or
     * thread is created.
     */
    private boolean rejectIfAirplaneMode(final RemoteRequestListener listener) {
        boolean rejected = false;

        if(isAirplaneMode()) {
            // Code 600 lies outside the HTTP status range, so listeners can tell this simulated
            // failure apart from a server response; the listener must not be null here.
            listener.onError(600, "Could not connect to server (simulated airplane mode)", null);
            rejected = true;
        }

        // A true result tells the calling operation to return without sending anything.
        return rejected;
    }

}
