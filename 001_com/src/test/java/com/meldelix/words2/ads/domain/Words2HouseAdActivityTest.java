package com.meldelix.words2.ads.domain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import com.meldelix.start.FirstScreen;
import com.meldelix.start.GameEngineStandIn;
import com.meldelix.start.PackageSignatureStandIn;
import com.meldelix.start.ReactNativeLibrariesStandIn;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.Words2CIApplication;
import com.meldelix.words2.ads.ui.SimpleImageAd;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The house ad screen, started with the extras a simple image ad fills in, shows the ad's image
 * fragment with its image and close button; the close button closes the screen (own sandbox:
 * tests.md).
 */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(application = Words2CIApplication.class,
        instrumentedPackages = {"com.meldelix.wwf3.Words2Application", "com.meldelix.wwf3.jni", "com.meldelix.words2.jni",
                "com.facebook.soloader", "com.meldelix.words2.ads.domain.Words2HouseAdActivityTest"},
        shadows = {GameEngineStandIn.class, ReactNativeLibrariesStandIn.class, PackageSignatureStandIn.class})
public class Words2HouseAdActivityTest {

    @BeforeClass
    public static void startServer() throws Exception {
        FirstScreen.startServer();
    }

    @AfterClass
    public static void stopServer() {
        FirstScreen.stopServer();
    }

    @Test
    public void theHouseAdScreenShowsTheAdImageUntilClosed() {
        // Sets every extra a simple image ad fills in; the displayer class decides which fragment
        // the screen hosts.
        Intent adIntent = new Intent(RuntimeEnvironment.getApplication(), Words2HouseAdActivity.class)
                .putExtra(Words2HouseAdsManager.houseAdTypeExtraKey, Words2HouseAdsManager.HouseAdType.SimpleImageAd)
                .putExtra(Words2HouseAdsManager.houseAdDisplayerExtraKey, SimpleImageAd.class)
                .putExtra(Words2HouseAdsManager.closeTimeExtraKey, 0)
                .putExtra(Words2HouseAdsManager.imageDrawableIdExtraKey, R.drawable.avatar_circle)
                .putExtra(Words2HouseAdsManager.imageUrlExtraKey, "");

        // setup() takes the screen through create, start and resume, so its fragment is attached
        // and its views exist.
        Words2HouseAdActivity screen = Robolectric.buildActivity(Words2HouseAdActivity.class, adIntent).setup().get();

        // Index 0 holds only while the ad fragment is the first fragment the screen adds.
        assertTrue(screen.getSupportFragmentManager().getFragments().get(0) instanceof SimpleImageAd);
        ImageView image = screen.findViewById(R.id.ad_image_view);
        assertNotNull(image.getDrawable());
        View close = screen.findViewById(R.id.ad_close_button);
        assertEquals(View.VISIBLE, close.getVisibility());
        // The click must call finish(); isFinishing() is true from then on, before the screen is
        // destroyed.
        close.performClick();
        assertTrue(screen.isFinishing());
    }
}
