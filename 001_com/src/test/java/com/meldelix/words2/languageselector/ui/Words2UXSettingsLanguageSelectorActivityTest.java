package com.meldelix.words2.languageselector.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.GridView;
import android.widget.ListView;
import com.meldelix.start.FirstScreen;
import com.meldelix.start.GameEngineStandIn;
import com.meldelix.start.PackageSignatureStandIn;
import com.meldelix.start.ReactNativeLibrariesStandIn;
import com.meldelix.start.SignedInUser;
import com.meldelix.words2.localization.domain.LocalizationManager;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.Words2CIApplication;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The settings' language selector hosts its fragment, whose grid offers every gameplay language and
 * whose default-language list holds the user's enabled languages (own sandbox: tests.md).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Words2CIApplication.class,
        instrumentedPackages = {"com.meldelix.wwf3.Words2Application", "com.meldelix.wwf3.jni", "com.meldelix.words2.jni",
                "com.facebook.soloader", "com.meldelix.words2.languageselector.ui.Words2UXSettingsLanguageSelectorActivityTest"},
        shadows = {GameEngineStandIn.class, ReactNativeLibrariesStandIn.class, PackageSignatureStandIn.class})
public class Words2UXSettingsLanguageSelectorActivityTest {

    @BeforeClass
    public static void startServer() throws Exception {
        FirstScreen.startServer();
    }

    @AfterClass
    public static void stopServer() {
        FirstScreen.stopServer();
    }

    @Test
    public void theSelectorListsTheGameplayLanguagesAndTheEnabledOnes() {
        // Sign-in comes first because the default-language list holds the local user's enabled
        // languages.
        SignedInUser.signIn();

        // setup() runs create through resume, so the fragment and its adapters are in place before
        // the counts are read.
        Words2UXSettingsLanguageSelectorActivity activity =
                Robolectric.buildActivity(Words2UXSettingsLanguageSelectorActivity.class).setup().get();

        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.fragment_settings_language_selector)
                instanceof W2SettingsLanguageSelectorFragment);
        GridView grid = activity.findViewById(R.id.dialog_locale_container);
        // The grid has exactly one cell per gameplay language; the next check keeps an empty grid
        // from passing as zero equals zero.
        assertEquals(LocalizationManager.getAvailableGameplayLanguageList().size(), grid.getAdapter().getCount());
        assertTrue(grid.getAdapter().getCount() > 0);
        ListView defaults = activity.findViewById(R.id.listview_default_language);
        // The list's adapter is wrapped with its footer (one extra row).
        assertEquals(LocalizationManager.getEnabledLanguagesForLocalUser().size() + 1, defaults.getAdapter().getCount());
    }
}
