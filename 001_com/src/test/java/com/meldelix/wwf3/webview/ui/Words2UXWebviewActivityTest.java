/*
 * Drives the in-app web page activity and reads Robolectric's WebView shadow to check three
 * things: the URL it loads, the extra headers sent with that load, and when the JavaScript
 * interface named "Android" is attached. Each test builds the activity from an Intent, runs it
 * through setup and finds the WebView by id. It then reads what the shadow recorded: the last
 * loaded URL, the last headers and the registered interfaces. One local server is started before
 * all the tests and stopped after them.
 */
package com.meldelix.wwf3.webview.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;
import com.meldelix.wwf2.free.R;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import com.meldelix.start.FirstScreen;
import com.meldelix.start.GameEngineStandIn;
import com.meldelix.start.PackageSignatureStandIn;
import com.meldelix.start.ReactNativeLibrariesStandIn;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.wwf3.Words2CIApplication;
import java.util.Collections;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The in-app web page screen: it opens the page it is given (own sandbox: tests.md). */
@RunWith(RobolectricTestRunner.class)
@Config(application = Words2CIApplication.class,
        instrumentedPackages = {"com.meldelix.wwf3.Words2Application", "com.meldelix.wwf3.jni", "com.meldelix.words2.jni",
                "com.facebook.soloader", "com.meldelix.wwf3.webview.ui"},
        shadows = {GameEngineStandIn.class, ReactNativeLibrariesStandIn.class, PackageSignatureStandIn.class})
public class Words2UXWebviewActivityTest {

    @BeforeClass
    public static void startServer() throws Exception {
        FirstScreen.startServer();
    }

    @AfterClass
    public static void stopServer() {
        FirstScreen.stopServer();
    }

    @Test
    public void theWebScreenLoadsTheGivenPage() {
        // The keys come from the IntentKey constants; the title is set, but only the loaded URL is
        // checked.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Words2UXWebviewActivity.class)
                .putExtra(Words2UXWebviewActivity.IntentKey.URL, "http://127.0.0.1/help")
                .putExtra(Words2UXWebviewActivity.IntentKey.TITLE, "Help");
        // setup() runs create, start, post-create, resume and visible, so any load made in those
        // callbacks has already been recorded by the shadow.
        Words2UXWebviewActivity activity = Robolectric.buildActivity(Words2UXWebviewActivity.class, intent).setup().get();

        WebView page = activity.findViewById(R.id.webview);
        // The shadow keeps the last loadUrl argument, so an equal string shows that the URL was
        // passed through unchanged.
        assertEquals("http://127.0.0.1/help", shadowOf(page).getLastLoadedUrl());
    }

    /**
     * The report-user page, opened as the security menu opens it (URL, TITLE, AUTH_TOKEN and BASE_URL in one bundle),
     * is loaded with the token in the Authorization header. (Its own sandbox: the app starts once per sandbox.)
     */
    @Test
    @Config(instrumentedPackages = "com.meldelix.words2.securitymenu")
    public void theAuthTokenIsSentInTheAuthorizationHeader() {
        // The extras are written under literal key names and added in one putExtras call, so the
        // activity must read them under exactly these names.
        Bundle b = new Bundle();
        // The query keeps x=1&username=Bob; the assertion below expects no re-encoding and no
        // dropped parameter.
        b.putString("URL", "http://127.0.0.1/report?x=1&username=Bob");
        b.putString("TITLE", "Report");
        b.putString("AUTH_TOKEN", "token-123");
        b.putString("BASE_URL", "http://127.0.0.1/");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Words2UXWebviewActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP)
                .putExtras(b);
        Words2UXWebviewActivity activity = Robolectric.buildActivity(Words2UXWebviewActivity.class, intent).setup().get();

        WebView page = activity.findViewById(R.id.webview);
        assertEquals("http://127.0.0.1/report?x=1&username=Bob", shadowOf(page).getLastLoadedUrl());
        // singletonMap equality needs exactly one header, Authorization set to the raw token with
        // nothing added before it; any extra header fails the test.
        assertEquals(Collections.singletonMap("Authorization", "token-123"), shadowOf(page).getLastAdditionalHttpHeaders());
    }

    /** A page of another host than the game's server gets no captcha bridge ("Android"). (Its own sandbox.) */
    @Test
    @Config(instrumentedPackages = "com.meldelix.wwf3.auth.ui")
    public void aPageOfAnotherHostGetsNoCaptchaBridge() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Words2UXWebviewActivity.class)
                .putExtra(Words2UXWebviewActivity.IntentKey.URL, "http://127.0.0.1/help")
                .putExtra(Words2UXWebviewActivity.IntentKey.TITLE, "Help");
        Words2UXWebviewActivity activity = Robolectric.buildActivity(Words2UXWebviewActivity.class, intent).setup().get();

        WebView page = activity.findViewById(R.id.webview);
        assertEquals("http://127.0.0.1/help", shadowOf(page).getLastLoadedUrl());
        // The shadow answers null for any name that no addJavascriptInterface call registered, or
        // that was removed again.
        assertNull(shadowOf(page).getJavascriptInterface("Android"));
    }

    /**
     * The captcha page, opened as CaptchaWebViewNavigator opens it, gets the captcha bridge; a link on it to another
     * host loads without it, and going back to the captcha page gives it the bridge again. (Its own sandbox.)
     */
    @Test
    @Config(instrumentedPackages = "com.meldelix.wwf3.deeplink")
    public void aLinkToAnotherHostLoadsWithoutTheCaptchaBridge() {
        // The URL is built on getGWFServerUrl so its host matches the game server; the email is a
        // percent-encoded query value, with %40 standing for @.
        String captchaUrl = Words2Application.getInstance().getGWFServerUrl() + "/auth/captcha?email=ann%40mail.example&locale=en";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Words2UXWebviewActivity.class)
                .putExtra(Words2UXWebviewActivity.IntentKey.URL, captchaUrl)
                .putExtra(Words2UXWebviewActivity.IntentKey.TITLE, "Captcha");
        Words2UXWebviewActivity activity = Robolectric.buildActivity(Words2UXWebviewActivity.class, intent).setup().get();
        WebView page = activity.findViewById(R.id.webview);
        // A page on the game server's host must get the bridge during setup.
        assertNotNull(shadowOf(page).getJavascriptInterface("Android"));

        // The WebViewClient the activity installed is called directly, as a tapped link would call
        // it; false means the WebView loads the link itself.
        boolean overridden = shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "http://127.0.0.1/help");

        assertFalse(overridden);
        // Returning false is not enough on its own: the bridge must also be gone before the other
        // host's page is used.
        assertNull(shadowOf(page).getJavascriptInterface("Android"));

        // The shadow keeps its own history: after these two pushes the help page is current and
        // the captcha page is one step back.
        shadowOf(page).pushEntryToHistory(captchaUrl);
        shadowOf(page).pushEntryToHistory("http://127.0.0.1/help");
        // Back must go to WebView.goBack, which the shadow counts once, rather than finishing the
        // activity, and returning to the captcha page must attach the bridge again.
        activity.onBackPressed();
        assertEquals(1, shadowOf(page).getGoBackInvocations());
        assertNotNull(shadowOf(page).getJavascriptInterface("Android"));
    }
}
