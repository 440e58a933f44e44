/*
 * Sends login requests to sessions/create through the service field inherited from WFBaseProvider,
 * then maps HTTP failure statuses to RemoteServiceErrorCode values for the caller. Facebook and
 * username/password logins each build a LoginRequest and share performLogin, which attaches
 * encoded credentials to the returned User when a password was given. The ZLiveSSO login instead
 * puts the token in a header and sends a map of device and build details, including a SHA-1 hash
 * of the bundle name and client version. Every call is enqueued, so results reach the callback
 * asynchronously.
 */
package com.meldelix.wfframework.network.session;

import android.text.TextUtils;

import com.meldelix.toybox.config.ConfigManager;
import com.meldelix.toybox.utils.CryptoUtils;
import com.meldelix.toybox.utils.CurrentDevice;
import com.meldelix.wfframework.WFApplication;
import com.meldelix.wfframework.datamodel.User;
import com.meldelix.wfframework.network.WFBaseProvider;
import com.meldelix.wfframework.network.WFServiceCallback;
import com.meldelix.wfframework.network.WFServiceConverterFactory;
import com.meldelix.wfframework.remoteservice.IRemoteServiceCallback;
import com.meldelix.wfframework.remoteservice.RemoteServiceErrorCode;
import com.meldelix.wwf2.free.LoginRequest;

import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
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
    /**
     * Supplies the software name and numeric software code used for the ZLiveSSO bundle name,
     * client version and hash.
     */
    private final ConfigManager configManager;

    @Inject
    public WFSessionProvider(@Named("wf_okhttp_client") OkHttpClient okHttpClient,
                             @Named("game_type") String gameType,
                             @Named("base_url") String baseUrl,
                             WFServiceConverterFactory serviceConverterFactory,
                             ConfigManager configManager)
    {
        super(okHttpClient, gameType, baseUrl, serviceConverterFactory);
        this.configManager = configManager;
    }

    @Override
    protected Class<WFSessionService> getServiceClass()
    {
        return WFSessionService.class;
    }

    /**
     * Shared by the Facebook and username/password logins, so both post a LoginRequest and use the
     * same error mapping. Changing anything here changes both paths.
     */
    private void performLogin(final LoginRequest loginRequest, IRemoteServiceCallback<User> remoteServiceCallback)
    {
        Call<User> userCall = service.loginUser(loginRequest);

        userCall.enqueue(new WFServiceCallback<User>(remoteServiceCallback)
        {
            @Override
            protected final void onSuccess(User body)
            {
                // The base success handling runs first, and the encoded authentication is set on
                // body only after it returns.
                super.onSuccess(body);

                // TextUtils.isEmpty is true for a null or an empty password, so a request without
                // one leaves body unchanged.
                if (!TextUtils.isEmpty(loginRequest.credentials.password))
                {
                    // The password is paired with the User's email address as returned by the
                    // server, not with the username the caller passed in.
                    body.setEncodedAuthentication(body.getEmailAddress(), loginRequest.credentials.password);
                }
            }

            @Override
            protected final RemoteServiceErrorCode translateServerErrorCode(int code)
            {
                RemoteServiceErrorCode error;
                switch (code)
                {
                    case HttpURLConnection.HTTP_BAD_REQUEST:
                        error = RemoteServiceErrorCode.LoginFailed;
                        break;
                    case HttpURLConnection.HTTP_UNAUTHORIZED:
                        error = RemoteServiceErrorCode.IncorrectPassword;
                        break;
                    case HttpURLConnection.HTTP_CONFLICT:
                        error = RemoteServiceErrorCode.UnactivatedAccount;
                        break;
                    case HttpURLConnection.HTTP_NOT_FOUND:
                        error = RemoteServiceErrorCode.UserNotFound;
                        break;
                    case HttpURLConnection.HTTP_PRECON_FAILED:
                        error = RemoteServiceErrorCode.UsernameAlreadyExists;
                        break;
                    // The literal status 417 is reported as PasswordNotSet.
                    case 417:
                        error = RemoteServiceErrorCode.PasswordNotSet;
                        break;
                    default:
                        error = super.translateServerErrorCode(code);
                        break;
                }
                return error;
            }
        });
    }

    @Override
    public void loginFacebookUser(String fbToken, IRemoteServiceCallback<User> remoteServiceCallback)
    {
        final LoginRequest loginRequest = new LoginRequest(fbToken);
        performLogin(loginRequest, remoteServiceCallback);
    }

    @Override
    public void loginUser(String username, String password, IRemoteServiceCallback<User> remoteServiceCallback)
    {
        final LoginRequest loginRequest = new LoginRequest(username, password);
        performLogin(loginRequest, remoteServiceCallback);
    }

    @Override
    public void loginZLiveSSOUser(String token, IRemoteServiceCallback<User> remoteServiceCallback)
    {
        // The hash input is name plus qualifier, a comma and space, the software code, then
        // another comma and space. With name "Game", qualifier "Free" and code 42 it is "GameFree,
        // 42, ", and any change to the separators changes the digest.
        StringBuilder hashString = new StringBuilder();
        WFApplication app = WFApplication.getInstance();
        // Hash of the bundle name and client version, sent along with the device info
        hashString.append(configManager.getSoftwareName() + app.getAppSku().getAppSkuQualifierString());
        hashString.append(", ");
        hashString.append(configManager.getSoftwareCode());
        hashString.append(", ");
        String hash = "";
        // A hashing exception is swallowed, so the request still goes out, with hash keeping its
        // initial value.
        try
        {
            hash = CryptoUtils.sha1HexHash(hashString.toString());
        }
        catch (NoSuchAlgorithmException | UnsupportedEncodingException e)
        {
            // no-op
        }

        // bundle_name and client_version repeat the two values fed into the hash.
        // device_identifier and udid carry the same device id.
        Map<String, Object> data = new HashMap<>();
        data.put("device_identifier", CurrentDevice.getDeviceIdCompat(app));
        data.put("device_model", CurrentDevice.getModel());
        data.put("bundle_name", configManager.getSoftwareName() + app.getAppSku().getAppSkuQualifierString());
        data.put("client_version", String.valueOf(configManager.getSoftwareCode()));
        data.put("hash", hash);
        data.put("udid", CurrentDevice.getDeviceIdCompat(app));

        // The token goes in the X-Access-Network-Token header, and the configured converter turns
        // data into the request body.
        Call<User> userCall = service.loginZLiveSSO(token, data);

        // There is no onSuccess override here, so no credentials are attached to the returned
        // User.
        userCall.enqueue(new WFServiceCallback<User>(remoteServiceCallback) {

            @Override
            protected final RemoteServiceErrorCode translateServerErrorCode(int code)
            {
                RemoteServiceErrorCode error;
                switch (code) {
                    // This mapping differs from performLogin: 400 is Unrecognized rather than
                    // LoginFailed, 401 is UnauthorizedAccess, and both 404 and 412 become
                    // LoginFailed.
                    case HttpURLConnection.HTTP_BAD_REQUEST:
                        error = RemoteServiceErrorCode.Unrecognized;
                        break;
                    case HttpURLConnection.HTTP_NOT_FOUND:
                    case HttpURLConnection.HTTP_PRECON_FAILED:
                        error = RemoteServiceErrorCode.LoginFailed;
                        break;
                    case HttpURLConnection.HTTP_CONFLICT:
                        error = RemoteServiceErrorCode.UnactivatedAccount;
                        break;
                    case HttpURLConnection.HTTP_UNAUTHORIZED:
                        error = RemoteServiceErrorCode.UnauthorizedAccess;
                        break;
                    case 417:
                        error = RemoteServiceErrorCode.PasswordNotSet;
                        break;
                    default:
                        error = super.translateServerErrorCode(code);
                        break;
                }
                return error;
            }
        });
    }
}
