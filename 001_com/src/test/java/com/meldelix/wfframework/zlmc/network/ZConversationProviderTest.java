/*
 * Checks that ZConversationProvider.joinConversation reports an error to its callback when the
 * user center has no signed-in user. The test writes its own WFApplication into the static
 * instance field by reflection before the call. That application's user center is a proxy whose
 * every method throws UserNotFoundException. The callback records each status code passed to
 * onError, and the test expects exactly one.
 */
package com.meldelix.wfframework.zlmc.network;

import static org.junit.Assert.assertEquals;

import com.meldelix.sdk.zlmc.core.net.pbr.PBRRemoteServiceCallback;
import com.meldelix.wfframework.WFApplication;
import com.meldelix.wfframework.WFDxComponent;
import com.meldelix.wfframework.appmodel.conversation.IConversationCenter;
import com.meldelix.wfframework.appmodel.game.IGameCenter;
import com.meldelix.wfframework.appmodel.user.IUserCenter;
import com.meldelix.wfframework.datamodel.Conversation;
import com.meldelix.wfframework.exception.UserNotFoundException;
import com.meldelix.wfframework.localstorage.ILocalStorage;
import com.meldelix.wfframework.pushnotif.PushNotifManager;
import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import okhttp3.OkHttpClient;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Joining a conversation through the conversation API. */
@RunWith(RobolectricTestRunner.class)
public class ZConversationProviderTest {

    @After
    public void forgetApplication() throws Exception {
        // Resetting the static field to null after every test keeps this application from carrying
        // over into later tests in the same JVM.
        setApplicationInstance(null);
    }

    @Test
    public void joiningWithoutASignedInUserReportsAnError() throws Exception {
        // Set before the provider is created, so any read of the instance during construction or
        // during the join sees it.
        setApplicationInstance(new StandInApplication());
        List<Integer> errors = new ArrayList<>();
        PBRRemoteServiceCallback<Conversation> callback = new PBRRemoteServiceCallback<Conversation>() {
            @Override public void onComplete(Conversation conversation) { }
            // Only onError records anything; if the code under test calls only onComplete,
            // onPostExecute or onCancelled, the list stays empty and the count check fails.
            @Override public void onError(int statusCode, String message) { errors.add(statusCode); }
            @Override public void onCancelled() { }
            @Override public void onPostExecute(Conversation conversation) { }
        };

        new ZConversationProvider("http://localhost/", 1, null).joinConversation(42L, callback);

        // Exactly one entry: an error reported twice, or not at all, fails.
        assertEquals(1, errors.size());
    }

    private static void setApplicationInstance(WFApplication application) throws Exception {
        // getDeclaredField finds only a field declared on WFApplication itself, and setAccessible
        // allows writing it even when it is private; set takes a null target because the field is
        // static.
        Field instance = WFApplication.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, application);
    }

    /** An application whose user center has no signed-in user. */
    static class StandInApplication extends WFApplication {
        @Override public IUserCenter getUserCenter() {
            // A new proxy is built on each call, and every method on it throws
            // UserNotFoundException whatever its name.
            return (IUserCenter) Proxy.newProxyInstance(IUserCenter.class.getClassLoader(), new Class<?>[]{IUserCenter.class},
                    (proxy, method, args) -> {
                        throw new UserNotFoundException("no user");
                    });
        }
        /**
         * caughtException ignores what it receives, so an exception handed to the application does
         * not end the test.
         */
        @Override public void caughtException(Throwable throwable) { }
        @Override public WFDxComponent getWords2DxComponent() { return null; }
        @Override public JSONObject getCacheTrimExpression() { return null; }
        @Override public void addDebugInterceptors(OkHttpClient.Builder builder) { }
        @Override public void initDxComponent() { }
        @Override public void onRegisterSounds() { }
        @Override public WFApplication.AppSku getAppSku() { return null; }
        @Override public String getBuildInformation() { return null; }
        @Override public String getGWFServerUrl() { return null; }
        @Override public String getDapiServerUrl() { return null; }
        @Override public String getServerConfigUrl() { return null; }
        @Override public JSONObject getSupportedGameVersions() { return null; }
        @Override public boolean isUpgradeRequired() { return false; }
        @Override public String getForcedUpgradeUrl(boolean canInstallFirstPartyApps) { return null; }
        @Override public IGameCenter getGameCenter() { return null; }
        @Override public IConversationCenter getConversationCenter() { return null; }
        @Override public ILocalStorage getLocalStorage() { return null; }
        @Override public String getGameType() { return null; }
        @Override public int getZTrackClientId() { return 0; }
        @Override public int getMeldelixAppId() { return 0; }
        @Override public int getMeldelixWordsAppId() { return 0; }
        @Override public String getGcmSender() { return null; }
        @Override public String getTabletBannerAdSlotName() { return null; }
        @Override public String getScreenshot2MailRecipient() { return null; }
        @Override public int getCoerceGameId() { return 0; }
        @Override public String getFacebookAppId() { return null; }
        @Override public String getFacebookUrl() { return null; }
        @Override public String getMobileAdsBannerTopAdSlotName() { return null; }
        @Override public String getMobileAdsBannerAdSlotName() { return null; }
        @Override public String getMobileAdsInterstitialAdSlotName() { return null; }
        @Override public String getMobileAdsInterstitialVideoAdSlotName() { return null; }
        @Override public String getGameName() { return null; }
        @Override public String getApplicationName() { return null; }
        @Override public void reportOnceASessionData() { }
        @Override public boolean isProdServer() { return false; }
        @Override public PushNotifManager createNewPushNotifManager() { return null; }
    }
}
