package com.meldelix.words2.ui.community;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.widget.Spinner;
import com.meldelix.start.FirstScreen;
import com.meldelix.start.GameEngineStandIn;
import com.meldelix.start.PackageSignatureStandIn;
import com.meldelix.start.ReactNativeLibrariesStandIn;
import com.meldelix.start.SignedInUser;
import com.meldelix.wwf2.free.R;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.wwf3.Words2CIApplication;
import com.meldelix.wwf3.Words2Constants;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/**
 * The community screen hosts its community cards fragment, which tracks its screen view on resume; its filters browse by
 * gender, and Go opts a signed-up user in through the servers' stand-in first (own sandbox: tests.md).
 */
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
    public void theScreenShowsTheCommunityFragmentAndItsFiltersBrowseWomenOptedIn() throws Exception {
        // Signed up, not just signed in: Go opts in a signed-up user.
        SignedInUser.signUp("reader@example.org", "wordsmith_reader");
        Words2UXCommunityActivity activity = Robolectric.buildActivity(Words2UXCommunityActivity.class).setup().get();

        CommunityFragment fragment = Words2UXCommunityActivity.getCommunityFragment(activity);
        assertNotNull(fragment);
        // Resumed, not just attached, because the fragment tracks its screen view on resume.
        assertTrue(fragment.isResumed());
        assertNotNull(activity.findViewById(R.id.fragment_community));

        // The filters are opened before their spinners and Go button are used.
        activity.findViewById(R.id.community_button_filters).performClick();
        ShadowLooper.idleMainLooper();

        ((Spinner) activity.findViewById(R.id.spinner_community_location)).setSelection(0); // "Anywhere": no position is known
        ((Spinner) activity.findViewById(R.id.spinner_community_gender)).setSelection(2); // "Women", the third of community_filter_gender_array_interest
        // Lets the spinners' selection callbacks run before Go reads them.
        ShadowLooper.idleMainLooper();
        activity.findViewById(R.id.button_community_filter_go).performClick();
        // By the time this runs, the gender filter is set without waiting on the servers; the
        // opt-in is awaited below.
        ShadowLooper.idleMainLooper();

        // Gender selection 2 is stored as Female.
        assertEquals(Words2Constants.CommunityGenderFilter.Female, Words2Application.getInstance().getCommunityManager().getGenderFilter());
        // The opt-in is stored once the servers took it (a failed save toasts "Community opt save failed" instead).
        SignedInUser.waitFor(() -> Words2Application.getInstance().getCommunityManager().getOptSettingFromSharedPrefs() == Words2Constants.CommunityOpt.In);
    }
}
