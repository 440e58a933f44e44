package com.meldelix.words2.ui.community;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.meldelix.start.FirstScreen;
import com.meldelix.start.GameEngineStandIn;
import com.meldelix.start.PackageSignatureStandIn;
import com.meldelix.start.ReactNativeLibrariesStandIn;
import com.meldelix.start.SignedInUser;
import com.meldelix.wwf2.free.R;
import com.meldelix.wwf3.Words2CIApplication;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The community screen hosts its community cards fragment, which tracks its screen view on resume (own sandbox: tests.md). */
@RunWith(RobolectricTestRunner.class)
@Config(application = Words2CIApplication.class,
        instrumentedPackages = {"com.meldelix.wwf3.Words2Application", "com.meldelix.wwf3.jni", "com.meldelix.words2.jni",
                "com.facebook.soloader", "com.meldelix.words2.ui.community"},
        shadows = {GameEngineStandIn.class, ReactNativeLibrariesStandIn.class, PackageSignatureStandIn.class})
public class Words2UXCommunityActivityTest {

    @BeforeClass
    public static void startServer() throws Exception {
        FirstScreen.startServer();
    }

    @AfterClass
    public static void stopServer() {
        FirstScreen.stopServer();
    }

    @Test
    public void theScreenShowsTheCommunityFragment() {
        SignedInUser.signIn();
        Words2UXCommunityActivity activity = Robolectric.buildActivity(Words2UXCommunityActivity.class).setup().get();

        CommunityFragment fragment = Words2UXCommunityActivity.getCommunityFragment(activity);
        assertNotNull(fragment);
        assertTrue(fragment.isResumed());
        assertNotNull(activity.findViewById(R.id.fragment_community));
    }
}
