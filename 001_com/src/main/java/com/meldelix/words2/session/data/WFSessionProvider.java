/*
 * Performs logins against the server through a Retrofit WFSessionService, by three routes. A
 * LoginRequest body, built from a username and password hash or from a single payload, goes
 * through performLogin. An SSO token or an ID token goes in a header instead, with device and
 * build details from buildLoginParams as the body. Every route enqueues its call asynchronously
 * and wraps the caller's callback in a WFServiceCallback. performLogin and loginZLiveSSOUser
 * override how HTTP status codes become RemoteServiceErrorCode values, and loginFirebaseUser keeps
 * the base mapping.
 */
package com.meldelix.words2.session.data;

import android.text.TextUtils;

import com.meldelix.wwf3.WFApplication;
import com.meldelix.wwf3.base.remoteservice.IRemoteServiceCallback;
import com.meldelix.wwf3.base.remoteservice.RemoteServiceErrorCode;
import com.meldelix.wwf3.common.network.WFBaseProvider;
import com.meldelix.words2.common.network.WFServiceCallback;
import com.meldelix.words2.common.network.WFServiceConverterFactory;
import com.meldelix.words2.common.utils.CryptoUtils;
import com.meldelix.words2.common.utils.CurrentDevice;
import com.meldelix.words2.config.domain.ConfigManager;
import com.meldelix.words2.user.data.User;
import com.meldelix.wwf2.free.LoginRequest;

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
public class WFSessionProvider extends WFBaseProvider<WFSessionService> implements SessionProvider
{
    private final ConfigManager configManager;

    @Inject
    public WFSessionProvider(@Named("wf_okhttp_client") OkHttpClient okHttpClient,
        @Named("game_type") String gameType, @Named("base_url") String baseUrl,
        WFServiceConverterFactory serviceConverterFactory, ConfigManager configManager)
    {
        super(okHttpClient, gameType, baseUrl, serviceConverterFactory);
        this.configManager = configManager;
    }

    @Override
    public Class<WFSessionService> getServiceClass()
    {
        return WFSessionService.class;
    }

    /**
     * Shared by the payload and username routes, which differ only in how the LoginRequest is
     * built. The request is final so the anonymous callback can read its password on success.
     */
    private void performLogin(final LoginRequest loginRequest, IRemoteServiceCallback<User> callback)
    {
        Call<User> loginUserCall = service.loginUser(loginRequest);
        // enqueue returns at once and the callback runs when the response arrives, so nothing
        // after this line sees the result.
        loginUserCall.enqueue(new WFServiceCallback<User>(callback)
        {
            @Override
            public RemoteServiceErrorCode translateServerErrorCode(int errorCode)
            {
                // Codes 417 and 423 are mapped only on this route. Any code not listed, such as
                // 500, goes to the base mapping.
                switch(errorCode)
                {
                    case 400:
                        return RemoteServiceErrorCode.LoginFailed;
                    case 401:
                        return RemoteServiceErrorCode.IncorrectPassword;
                    case 404:
                        return RemoteServiceErrorCode.UserNotFound;
                    case 409:
                        return RemoteServiceErrorCode.UnactivatedAccount;
                    case 412:
                        return  RemoteServiceErrorCode.UsernameAlreadyExists;
                    case 417:
                        return RemoteServiceErrorCode.PasswordNotSet;
                    case 423:
                        return RemoteServiceErrorCode.GDPRAccountSuspended;
                    default:
                        return super.translateServerErrorCode(errorCode);
                }
            }

            @Override
            protected void onSuccess(User output)
            {
                // super.onSuccess runs before the authentication is set on the same User, so any
                // work it does sees the user without it.
                super.onSuccess(output);
                // TextUtils.isEmpty treats null and empty alike, so a request without a password
                // leaves the User unchanged. The stored pair uses the email from the response, not
                // the name that was sent.
                if(!TextUtils.isEmpty(loginRequest.credentials.password))
                {
                    output.setEncodedAuthentication(output.getEmailAddress(), loginRequest.credentials.password);
                }
            }
        });
    }

    @Override
    public void loginFacebookUser(String userPayload, IRemoteServiceCallback<User> callback)
    {
        LoginRequest loginRequest = new LoginRequest(userPayload);
        performLogin(loginRequest, callback);
    }

    @Override
    public void loginUser(String userName, String passwordHash, IRemoteServiceCallback<User> callback)
    {
        LoginRequest loginRequest = new LoginRequest(userName, passwordHash);
        performLogin(loginRequest, callback);
    }

    @Override
    public void loginZLiveSSOUser(String ssoToken, IRemoteServiceCallback<User> callback)
    {
        // The token travels in the X-Access-Network-Token header while the device parameters form
        // the body, both posted to sessions/create.
        Call<User> loginUserCall = service.loginZLiveSSO(ssoToken, buildLoginParams());
        loginUserCall.enqueue(new WFServiceCallback<User>(callback)
        {
            @Override
            public RemoteServiceErrorCode translateServerErrorCode(int errorCode)
            {
                // 404 and 412 both become LoginFailed on this route. The switch has no default, so
                // other codes fall through to the base mapping below.
                switch (errorCode)
                {
                    case 400:
                        return RemoteServiceErrorCode.Unrecognized;
                    case 401:
                        return RemoteServiceErrorCode.UnauthorizedAccess;
                    case 404:
                    case 412:
                        return RemoteServiceErrorCode.LoginFailed;
                    case 409:
                        return RemoteServiceErrorCode.UnactivatedAccount;
                    case 417:
                        return RemoteServiceErrorCode.PasswordNotSet;
                }

                return super.translateServerErrorCode(errorCode);
            }
        });
    }

    @Override
    public void loginFirebaseUser(String idToken, IRemoteServiceCallback<User> callback)
    {
        Call<User> loginUserCall = service.loginFirebaseAuth(idToken, buildLoginParams());
        // There is no override here, so every error code uses the base WFServiceCallback mapping.
        loginUserCall.enqueue(new WFServiceCallback<>(callback));
    }

    private Map<String, Object> buildLoginParams()
    {
        String hash = "";

        StringBuilder sb = new StringBuilder();

        // The hashed text is bundle name, ", ", software code, ", ". With name App, qualifier Free
        // and code 42 it is "AppFree, 42, ".
        sb.append(configManager.getSoftwareName() + WFApplication.getInstance().getAppSku().getAppSkuQualifierString());
        sb.append(", ");
        sb.append(configManager.getSoftwareCode());
        sb.append(", ");

        try
        {
            // If hashing throws, the exception is discarded and the request goes out with hash
            // still at its initial value.
            hash = CryptoUtils.sha1HexHash(sb.toString());
        }
        catch(NoSuchAlgorithmException | UnsupportedEncodingException ex)
        {
        }

        Map<String, Object> params = new HashMap<>();
        params.put("device_identifier", CurrentDevice.getDeviceIdCompat(WFApplication.getInstance()));
        params.put("device_model", CurrentDevice.getModel());
        params.put("bundle_name", configManager.getSoftwareName() + WFApplication.getInstance().getAppSku().getAppSkuQualifierString());
        params.put("client_version", String.valueOf(configManager.getSoftwareCode()));
        params.put("hash", hash);
        // udid and device_identifier carry the same device id value.
        params.put("udid", CurrentDevice.getDeviceIdCompat(WFApplication.getInstance()));
        return params;
    }
}
