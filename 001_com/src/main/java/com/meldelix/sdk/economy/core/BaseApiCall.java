/*
 * Sends one batch of JSON calls as a form POST and turns every outcome into a TaskResult.
 * executeCalls puts the calls and the session's token into a payload and posts it with fixed
 * timeouts. It maps HTTP status, transport failures, parse failures and API "error" objects to
 * MeldelixError values in separate domains. An auth error marks the shared Session invalid and
 * broadcasts SESSION_EXPIRED through Events. Subclasses use getCallResponse to pick one call's
 * entry out of the batch reply.
 */
package com.meldelix.sdk.economy.core;

import com.meldelix.sdk.economy.util.EconomyConfiguration;
import com.meldelix.sdk.economy.util.EconomyLog;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.HttpVersion;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpProtocolParams;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class BaseApiCall
{
  /**
   * Checked only when executeCalls starts, so setting it does not stop a request already being
   * sent.
   */
  protected boolean cancelled = false;
  protected Session userSession;
  
  /**
   * Never throws: every failure comes back as a TaskResult with a MeldelixError and a null result.
   */
  protected TaskResult<JSONObject> executeCalls(List<JSONObject> calls)
  {
    TaskResult result;
    if (!this.cancelled)
    {
      JSONObject payload = new JSONObject();
      try
      {
        // The payload has the shape {"calls": [...], "token": ...}, and the token key is added
        // only when the session has an ApiToken.
        payload.put("calls", new JSONArray(calls));
        ApiToken apiToken;
        Object token;
        if ((this.userSession != null) && ((apiToken = this.userSession.getApiToken()) != null)) {
          token = apiToken.getToken();
        } else {
          token = null;
        }
        if (token != null) {
          payload.put("token", token);
        }
      }
      catch (JSONException e)
      {
        return buildErrorResult(new MeldelixError(MeldelixError.Domain.INTERNAL, 1, "JSON exception adding params to Acme API request: " + e.toString()), null);
      }
      String overrideApiUrl = EconomyConfiguration.sharedConfiguration().getOverrideApiUrl();
      // The configuration is read on every call, so a changed override URL applies to the next
      // request.
      String url = overrideApiUrl == null ? "https://api.acme.example/" : overrideApiUrl;
      HttpPost post = new HttpPost(url);
      ArrayList formParams = new ArrayList();
      // The server receives two form fields: a fixed protocol version string and the payload as
      // JSON text.
      formParams.add(new BasicNameValuePair("version", "1.2"));
      formParams.add(new BasicNameValuePair("payload", payload.toString()));
      // The auth token is left out of the log.
      EconomyLog.d("BaseApiCall", "PAYLOAD PARAMS" + payload.optJSONArray("calls"));
      UrlEncodedFormEntity entity;
      try
      {
        entity = new UrlEncodedFormEntity(formParams, "UTF-8");
      }
      catch (UnsupportedEncodingException e)
      {
        return buildErrorResult(new MeldelixError(MeldelixError.Domain.INTERNAL, 1, "Encoding exception on request: " + e.toString()), null);
      }
      post.setEntity(entity);
      BasicHttpParams params = new BasicHttpParams();
      HttpProtocolParams.setVersion(params, HttpVersion.HTTP_1_1);
      // ISO-8859-1 is the content charset for this client; the form entity itself is encoded
      // as UTF-8.
      HttpProtocolParams.setContentCharset(params, "ISO-8859-1");
      HttpProtocolParams.setUseExpectContinue(params, false);
      // A socket read may wait up to 30 seconds, and opening the connection may take up to 10
      // seconds.
      HttpConnectionParams.setSoTimeout(params, 30000);
      HttpConnectionParams.setConnectionTimeout(params, 10000);
      SchemeRegistry registry = new SchemeRegistry();
      registry.register(new Scheme("http", PlainSocketFactory.getSocketFactory(), 80));
      registry.register(new Scheme("https", SSLSocketFactory.getSocketFactory(), 443));
      // Builds a new connection manager and client for every batch, so no connection is reused
      // between calls.
      ThreadSafeClientConnManager connManager = new ThreadSafeClientConnManager(params, registry);
      HttpClient client = new DefaultHttpClient(connManager, params);
      try
      {
        HttpResponse response = client.execute(post);
        // Any status outside 200–299, for example 404, becomes an HTTP-domain error whose code is
        // that status, with a null result.
        if ((response != null) && ((response.getStatusLine().getStatusCode() < 200) || (response.getStatusLine().getStatusCode() >= 300)))
        {
          result = buildErrorResult(new MeldelixError(MeldelixError.Domain.HTTP, response.getStatusLine().getStatusCode(), response.getStatusLine().toString()), null);
        }
        else
        {
          try
          {
            JSONObject responseJson = new JSONObject(EntityUtils.toString(response.getEntity()));
            if (responseJson.has("error"))
            {
              JSONObject error = responseJson.getJSONObject("error");
              String type = error.getString("type");
              String message = error.getString("message");
              // An API error keeps the parsed reply as the result, so callers can still read
              // per-call entries. A missing "type" or "message" throws instead and ends in the
              // INTERNAL branch below.
              result = new TaskResult(responseJson, new MeldelixError(MeldelixError.Domain.API, 1, type + ":" + message));
              // After setIsValid(false) here, the token step below is skipped, because isValid()
              // then returns false.
              if (((type.equalsIgnoreCase("core.authException")) || (type.equalsIgnoreCase("auth.sessionExpired"))) && (this.userSession != null))
              {
                this.userSession.setIsValid(false);
                Events.INSTANCE.sendNotification(Events.EventType.SESSION_EXPIRED, this.userSession);
              }
            }
            else
            {
              result = new TaskResult(responseJson, null);
            }
            // The returned "token" is handed to the session's ApiToken only when the session is
            // still valid and getSnid() returns 1.
            if ((this.userSession != null) && (this.userSession.isValid()) && (this.userSession.getSnid() == 1) && (responseJson.has("token")))
            {
              String token = responseJson.getString("token");
              this.userSession.getApiToken().setDapiToken(token);
              EconomyLog.i("BaseApiCall", "Replaced social network auth (verbose) token");
            }
            EconomyLog.d("BaseApiCall", result.toString());
          }
          catch (Exception e)
          {
            // Any failure while reading or parsing the body gives an INTERNAL error with a null
            // result, and the reply is dropped.
            result = buildErrorResult(new MeldelixError(MeldelixError.Domain.INTERNAL, 1, "Response error: " + e.toString()), null);
          }
        }
      }
      catch (ClientProtocolException e)
      {
        result = buildErrorResult(new MeldelixError(MeldelixError.Domain.HTTP, 1, "Client protocol response error: " + e.toString()), null);
      }
      catch (IOException e)
      {
        result = buildErrorResult(new MeldelixError(MeldelixError.Domain.HTTP, 1, "IO response error: " + e.toString()), null);
      }
    }
    else
    {
      result = buildErrorResult(new MeldelixError(MeldelixError.Domain.PLUGIN, 1, "The request was cancelled before it could be run"), null);
    }
    return result;
  }
  
  /**
   * Logs the error and returns it with a null result.
   */
  private static TaskResult<JSONObject> buildErrorResult(MeldelixError error, JSONObject response)
  {
    TaskResult result = new TaskResult(null, error);
    EconomyLog.e("BaseApiCall", String.valueOf(error));
    return result;
  }
  
  /**
   * Returns the element at index in the reply's "calls" array. It returns null when the reply is
   * null, has no such array, or index is past its end, where org.json throws JSONException.
   */
  protected static JSONObject getCallResponse(JSONObject response, int index)
  {
    if (response != null) {
      try
      {
        return (JSONObject)response.getJSONArray("calls").get(index);
      }
      catch (JSONException e)
      {
        EconomyLog.e("BaseApiCall", "JSON exception fishing individual call response from Acme API result: " + e.toString());
      }
    }
    return null;
  }
  
  public void cancel()
  {
    this.cancelled = true;
  }
  
  protected boolean isCancelled()
  {
    return this.cancelled;
  }
  
  public Session getUserSession()
  {
    return this.userSession;
  }
}
