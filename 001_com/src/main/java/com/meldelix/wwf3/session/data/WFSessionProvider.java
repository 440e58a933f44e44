/*
 * Sends the three kinds of login to the server through WFSessionService and reports each outcome
 * through the caller's callback. Username/password and facebookSessionToken logins build the same
 * request type and post it to the same endpoint, differing only in which constructor fills it. The
 * ZLive SSO login sends its token as a header plus a map body describing the device and build, and
 * maps error codes with its own table. Every call is enqueued, so each method returns before the
 * server answers.
 */
package com.meldelix.wwf3.session.data;

import com.chartboost.heliumsdk.impl.m12;
import com.chartboost.heliumsdk.impl.n12;
import com.meldelix.wwf3.WFApplication;
import com.meldelix.wwf3.base.remoteservice.IRemoteServiceCallback;
import com.meldelix.wwf3.base.remoteservice.RemoteServiceErrorCode;
import com.meldelix.wwf3.common.network.WFBaseProvider;
import com.meldelix.wwf3.common.network.WFServiceCallback;
import com.meldelix.wwf3.common.network.WFServiceConverterFactory;
import com.meldelix.wwf3.common.utils.CryptoUtils;
import com.meldelix.wwf3.common.utils.CurrentDevice;
import com.meldelix.wwf3.config.domain.ConfigManager;
import com.meldelix.wwf3.user.data.User;

import java.io.UnsupportedEncodingException;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

import okhttp3.OkHttpClient;
import retrofit2.Call;

@Singleton
public class WFSessionProvider extends WFBaseProvider<WFSessionService> implements SessionProvider  {
    /**
     * Supplies the software name and code used in both the SSO hash input and the SSO body.
     */
    public final ConfigManager configManager;

    @Inject
    public WFSessionProvider(@Named("wf_okhttp_client") OkHttpClient okHttpClient,
                             @Named("game_type") String gameType,
                             @Named("base_url") String baseUrl,
                             WFServiceConverterFactory serviceConverterFactory,
                             ConfigManager configManager) {
        super(okHttpClient, gameType, baseUrl, serviceConverterFactory);
        this.configManager = configManager;
    }

    @Override
    public Class<WFSessionService> getServiceClass() {
        return WFSessionService.class;
    }

    @Override
    public void loginUser(String userName, String password, IRemoteServiceCallback<User> callback) {
        m12 userPost = new m12(userName, password);
        Call<User> loginCall = service.loginUser(userPost);
        // enqueue runs the call asynchronously; the request object is handed to the response
        // callback along with this provider and the caller's callback.
        loginCall.enqueue(new n12(this, callback, userPost));
    }

    @Override
    public void loginFacebookUser(String facebookSessionToken, IRemoteServiceCallback<User> callback) {
        m12 userPost = new m12(facebookSessionToken);
        Call<User> loginCall = service.loginUser(userPost);
        loginCall.enqueue(new n12(this, callback, userPost));
    }

    @Override
    public void loginZLiveSSOUser(String token, IRemoteServiceCallback<User> callback) {
        // The hash input is the software name joined to the SKU qualifier, then the software code,
        // with comma separators; the same name and qualifier also form bundle_name below.
        String hashedValue = configManager.getSoftwareName() + WFApplication.getInstance().getAppSku().getAppSkuQualifierString() + ", " +
                configManager.getSoftwareCode() + ", " + "";
        String finalHash = "";
        // If CryptoUtils.sha1HexHash throws, both exceptions are swallowed and finalHash keeps its
        // initial value, which is still sent in the body.
        try {
            finalHash = CryptoUtils.sha1HexHash(hashedValue);
        } catch (NoSuchAlgorithmException e) {
        } catch (UnsupportedEncodingException e) {
        }

        Map<String, Object> body = new HashMap<String, Object>();
        // The same device id is sent twice, under device_identifier and under udid.
        body.put("device_identifier", CurrentDevice.getDeviceIdCompat(WFApplication.getInstance()));
        body.put("device_model", CurrentDevice.getModel());
        body.put("bundle_name", configManager.getSoftwareName() +
                WFApplication.getInstance().getAppSku().getAppSkuQualifierString());
        body.put("client_version", String.valueOf(configManager.getSoftwareCode()));
        body.put("hash", finalHash);
        body.put("udid", CurrentDevice.getDeviceIdCompat(WFApplication.getInstance()));

        Call<User> loginCall = service.loginZLiveSSO(token, body);
        loginCall.enqueue(new WFServiceCallback<User>(callback){
            @Override
            public RemoteServiceErrorCode translateServerErrorCode(int errorCode) {
                switch (errorCode) {
                    case 401:
                        return RemoteServiceErrorCode.UnauthorizedAccess;
                    case 412:
                        return RemoteServiceErrorCode.LoginFailed;
                    case 417:
                        return RemoteServiceErrorCode.PasswordNotSet;
                    case 409:
                        return RemoteServiceErrorCode.UnactivatedAccount;
                    case 404:
                        return RemoteServiceErrorCode.LoginFailed;
                    case 400:
                        return RemoteServiceErrorCode.Unrecognized;
                }

                return super.translateServerErrorCode(errorCode);
            }
        });

    }
}
