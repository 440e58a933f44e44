/*
 * Checks that typing text that is not a number into the debug menu's splash delay prompt keeps the
 * stored delay. A server runs for the class. The test stores 500 under debugSplashDelay in the
 * app's ConfigManager and hands the presenter the activity through its weak activity field. It
 * then opens the prompt, enters the text, confirms and reads the value back.
 */
package com.meldelix.wwf3.debugmenu.ui.sections.other;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Dialog;
import android.widget.EditText;
import com.meldelix.start.FirstScreen;
import com.meldelix.start.GameEngineStandIn;
import com.meldelix.start.PackageSignatureStandIn;
import com.meldelix.start.ReactNativeLibrariesStandIn;
import com.meldelix.words2.config.domain.ConfigManager;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.W2ComponentProvider;
import com.meldelix.wwf3.Words2CIApplication;
import java.lang.ref.WeakReference;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** The debug menu's splash delay prompt. Own sandbox. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Words2CIApplication.class,
        instrumentedPackages = {"com.meldelix.wwf3.Words2Application", "com.meldelix.wwf3.jni", "com.meldelix.words2.jni",
                "com.facebook.soloader", "com.meldelix.wwf3.debugmenu.ui.sections.other.DebugSplashScreenDelayPresenterTest"},
        shadows = {GameEngineStandIn.class, ReactNativeLibrariesStandIn.class, PackageSignatureStandIn.class})
public class DebugSplashScreenDelayPresenterTest {

    // Runs once before the class's only test; the matching stop runs once after it.
    @BeforeClass
    public static void startServer() throws Exception {
        FirstScreen.startServer();
    }

    @AfterClass
    public static void stopServer() {
        FirstScreen.stopServer();
    }

    @Test
    public void textThatIsNoNumberKeepsTheStoredDelay() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ConfigManager configManager = W2ComponentProvider.get().provideConfigManager();
        // A known value to compare with once the bad entry has been confirmed.
        configManager.setInt("debugSplashDelay", 500);
        DebugSplashScreenDelayPresenter presenter = new DebugSplashScreenDelayPresenter(configManager, null);
        // Set directly on the field before onButtonClicked opens the prompt.
        presenter.activity = new WeakReference<>(activity);
        presenter.onButtonClicked();
        Dialog dialog = ShadowDialog.getLatestDialog();

        ((EditText) dialog.findViewById(R.id.debug_dialog_edittext)).setText("abc");
        // Confirms "abc", which has no integer value.
        dialog.findViewById(R.id.button_confirmation_dialog_positive).performClick();

        // The default 0 differs from 500, so a removed key fails here as well as a changed one.
        assertEquals(500, configManager.getInt("debugSplashDelay", 0));
    }
}
