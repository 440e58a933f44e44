/*
 * An OkHttp interceptor that lets each request run first and then acts on the response status
 * without changing it, so callers still see the original response. A 403 whose error category is
 * not in the configured force-logout list dispatches a token-invalid event instead of signing out.
 * The GDPR state changes happen only while the GDPR config reports enabled.
 */
package com.meldelix.wwf3.common.network;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.meldelix.wwf3.W2ComponentProvider;
import com.meldelix.wwf3.base.eventbus.Event;
import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.words2.base.eventbus.ParametizedEvent;
import com.meldelix.words2.common.utils.ApplicationUtils;
import com.meldelix.words2.config.domain.Words2Config;
import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.gdpr.data.GdprRepository;
import com.meldelix.wwf3.gdpr.data.GdprUserState;
import com.meldelix.wwf3.gdpr.domain.GdprEosConfig;

import java.io.IOException;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * AccountStateInterceptor inspects network responses for authorization and account state problems.
 * A 401 response, or a 403 response whose error category forces a logout, signs the user out;
 * 410 and 423 responses mark the GDPR user state as blocked or suspended.
 */
@Singleton
public class AccountStateInterceptor implements Interceptor {
  public GdprEosConfig gdprEosConfig;
  public GdprRepository gdprRepository;
  public EventBus eventBus;
  public Context context;
  public ExceptionLogger exceptionLogger;

  /**
   * Dependencies are injected; the context carries the application-context qualifier and is used
   * here only to send broadcasts.
   */
  @Inject
  public AccountStateInterceptor(GdprEosConfig w2configManager,
                                 GdprRepository gdprRepository,
                                 EventBus w2eventBus,
                                 @Named("application_context") Context context,
                                 ExceptionLogger exceptionLogger) {
    gdprEosConfig = w2configManager;
    this.gdprRepository = gdprRepository;
    this.context = context;
    this.exceptionLogger = exceptionLogger;
    this.eventBus = w2eventBus;
  }

  @Override
  public Response intercept(Chain chain) throws IOException {
    Request request = chain.request();
    // The call proceeds first, because every check below depends on the status it returns.
    Response response = chain.proceed(request);

    // Broadcast a user signed out message if we've received a 401 response.
    switch (response.code()) {
      case 401:
        notifyUnauthorized(request.url().toString(), response.code(), "");
        break;
      case 403: {
        // A missing header becomes the empty string, and an empty category skips matching, so the
        // 403 falls through to the token-invalid event.
        String errorCategoryHeader = response.header("error-category", "");
        boolean isForceLogoutErrorCategory = false;
        if (!TextUtils.isEmpty(errorCategoryHeader)) {
          // The category is compared case-insensitively against each configured entry; an entry
          // that cannot be read as a string throws JSONException, is skipped, and matching goes
          // on.
          JSONArray errorsList = Words2Config.getForceLogoutPBRErrors();
          int errorsListLength = errorsList.length();
          for (int counter = 0; counter < errorsListLength; ++counter) {
            try {
              if (errorsList.getString(counter).equalsIgnoreCase(errorCategoryHeader)) {
                isForceLogoutErrorCategory = true;
                break;
              }
            } catch (JSONException e) {
              continue;
            }
          }
        }
        if (isForceLogoutErrorCategory) {
          notifyUnauthorized(request.url().toString(), response.code(), errorCategoryHeader);
        } else {
          // Any 403 without a matching category dispatches TOKEN_INVALID with the parameter false.
          ParametizedEvent event = new ParametizedEvent<>(Event.Type.TOKEN_INVALID, false);
          eventBus.dispatchEvent(event);
        }
        break;
      }
      case 410: {
        if (gdprEosConfig.isEnabled()) {
          gdprRepository.setGdprUserState(GdprUserState.BLOCKED);
        }
        break;
      }
      case 423: {
        if (gdprEosConfig.isEnabled()) {
          gdprRepository.setGdprUserState(GdprUserState.SUSPENDED);
        }
        break;
      }
      default:
        break;
    }

    return response;
  }

  /**
   * Temporary users are left alone; for any other user, the forced logout is counted with the
   * status code and category, a caught exception naming the URL is logged, and then a
   * package-prefixed user_deauthorized broadcast is sent. For a 401, the category passed is the
   * empty string.
   */
  public final void notifyUnauthorized(String url, int responseCode, String errorCategoryHeader) {
    if (!W2ComponentProvider.get().provideUserCenter().isCurrentUserTempUser()) {
      W2ComponentProvider.get().provideWords2ZTrackHelper().countFlowsAuthForcedLogout(String.valueOf(responseCode), errorCategoryHeader);
      exceptionLogger.caughtException("AccountStateInterceptor", new Exception("Received UnauthorizedAccess response - broadcasting. url: " + url));
      context.sendBroadcast(new Intent(ApplicationUtils.getPackageName(context) + ".user_deauthorized"));
    }
  }
}
