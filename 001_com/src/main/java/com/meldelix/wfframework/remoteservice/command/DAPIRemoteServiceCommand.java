/*
 * Base for commands that authenticate with a token given at construction instead of the shared
 * cookie and login headers. addCustomHeaders replaces the base header set, and readCustomHeaders
 * skips version and cookie parsing. Instead, readCustomHeaders turns an Error-Message response
 * header into an error with status 500. Unauthorized responses do not send the deauthorized
 * broadcast.
 */
package com.meldelix.wfframework.remoteservice.command;

import android.content.Context;

import com.meldelix.sdk.zlmc.client.ZLMC;
import com.meldelix.wfframework.remoteservice.IRemoteServiceCallback;

import java.net.HttpURLConnection;

import org.apache.http.Header;
import org.apache.http.HttpRequest;
import org.apache.http.HttpResponse;

public abstract class DAPIRemoteServiceCommand<Result> extends Command<Result> {

  private String authToken;

  /**
   * Constructs a DAPIRemoteServiceCommand.
   *
   * @param ac The Android application context.
   */
  DAPIRemoteServiceCommand(Context ac,
                           String baseUrl,
                           String dapiSID,
                           IRemoteServiceCallback<Result> callback) {
    super(ac, baseUrl, callback);

    this.authToken = dapiSID;
  }

  @Override
  protected void addCustomHeaders(HttpRequest message) {
    // Because super is not called, no base headers are sent, not even User-Agent or Cookie, and a
    // null token leaves the request with none of them.
    if (this.authToken != null) {
      message.setHeader("Authorization", "token " + this.authToken);
    }
  }

  @Override
  /**
   * Look for additional errors that come back in the headers
   */
  protected void readCustomHeaders(HttpResponse message) {
    if (message != null) {
      Header[] headers = message.getAllHeaders();
      if (headers != null && headers.length > 0) {
        for (int i=0; i < headers.length; i++) {
          // Names are compared ignoring case, and each match calls setError with 500 whatever the
          // real response status was.
          if (headers[i].getName().equalsIgnoreCase("Error-Message")) {
            setError(HttpURLConnection.HTTP_INTERNAL_ERROR, headers[i].getValue());
          }
        }
      }
    }
  }

  /**
   * Get the service path prefix based on dev/stage/prod
   * @return Service prefix
   */
  static String getServicePathPrefix() {
    String prefix = "networkaccount/";

    // dev/stage
    if (ZLMC.getInstance().getEnvironment() != ZLMC.Environment.PRODUCTION) {
      prefix = "gwfstaging-networkaccount-04/";
    }

    return prefix;
  }

  @Override
  protected boolean broadcastUnauthorizedAccess() {
    // A 401 from these endpoints still reaches the callback's onError but sends no
    // user_deauthorized broadcast.
    return false;
  }
}
