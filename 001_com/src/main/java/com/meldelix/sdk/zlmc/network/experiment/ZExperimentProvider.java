/*
 * Experiment provider that builds a FetchExperimentsRequestBody and posts it through
 * ZExperimentService asynchronously. The base provider supplies the Retrofit service, created from
 * getServiceClass, and the client id; responses are decoded by ExperimentsConverter through the
 * factory passed to super.
 */
package com.meldelix.sdk.zlmc.network.experiment;

import android.support.annotation.NonNull;

import com.meldelix.sdk.zlmc.client.ZLMC;
import com.meldelix.sdk.zlmc.core.net.pbr.PBRRemoteServiceCallback;
import com.meldelix.sdk.zlmc.core.session.UserSession;
import com.meldelix.sdk.zlmc.core.session.UserSessionManager;
import com.meldelix.sdk.zlmc.core.util.SocialUtil;
import com.meldelix.sdk.zlmc.experiment.Experiment;
import com.meldelix.sdk.zlmc.network.ZServiceCallback;
import com.meldelix.toybox.network.MeldelixApiBaseProvider;

import java.util.List;

public class ZExperimentProvider extends MeldelixApiBaseProvider<ZExperimentService> implements ExperimentProvider {

  public ZExperimentProvider(String baseUrl) {
    super(baseUrl, new ZExperimentServiceConverterFactory());
  }

  @Override
  public Class<ZExperimentService> getServiceClass() {
    return ZExperimentService.class;
  }

  @Override
  public void fetchExperiments(@NonNull SocialUtil.SNID snid, Long zid, Long partitionId, boolean logWithSnUid, @NonNull List<String> experiments,
      PBRRemoteServiceCallback<List<Experiment>> callback) {
    // The session for the given social network supplies the token; without one the token stays
    // null and Retrofit sends no Authorization header.
    UserSession userSession = UserSessionManager.getInstance().getSession(snid);

    String token = null;
    if (userSession != null) {
      token = "token " + userSession.getDapiToken();
    }

    // getAppId must hold a decimal integer, otherwise parseInt throws NumberFormatException before
    // any request is made.
    int lookupAppId = Integer.parseInt(ZLMC.getInstance().getAppId());
    Integer clientId = getClientId();
    FetchExperimentsRequestBody body = new FetchExperimentsRequestBody(zid, clientId, partitionId, lookupAppId, logWithSnUid, experiments);

    // enqueue runs the call off the calling thread; ZServiceCallback relays the outcome to the
    // caller's callback.
    service.fetchExperiments(token, body).enqueue(new ZServiceCallback<>(callback));
  }
}
