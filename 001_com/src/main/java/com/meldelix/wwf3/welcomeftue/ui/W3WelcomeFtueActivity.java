/*
 * Runs the welcome tutorial, and when it is left, records it as completed and opens the game list.
 * initializeContentData reads a config flag to choose a three-page or a one-page tutorial. It
 * fills the page count, the per-page title, image and text arrays, the gradient colors and the
 * last page index. finish marks completion, starts the game list with this activity's extras, then
 * closes.
 */
package com.meldelix.wwf3.welcomeftue.ui;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.ColorInt;

import com.meldelix.words2.ActivityManager;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.config.domain.Words2Config;
import com.meldelix.words2.tutorial.ui.Words2UXTutorialActivity;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.W3ComponentProvider;

public class W3WelcomeFtueActivity extends Words2UXTutorialActivity {
    /**
     * Holds resolved color values, not resource IDs. There are four in the long tutorial and two
     * in the short one, so the array length does not follow pageCount.
     */
    @ColorInt
    protected int[] gradientColors;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    public void initializeContentData() {
        // With the flag on, the title, image and text arrays each have three entries and line up
        // by index with the three pages.
        if (Words2Config.shouldShowExtendedWelcomeFTUE()) {
            this.pageCount = 3;
            this.headerTextResources = new int[]{R.string.ftue_v4_welcome_title_intro, R.string.ftue_v4_welcome_title_lightning, R.string.ftue_v4_welcome_title_solo};
            int[] iArr = new int[this.pageCount];
            iArr[0] = R.drawable.ftue_welcome_slide;
            iArr[1] = R.drawable.ftue_lightning_slide;
            iArr[2] = R.drawable.ftue_solo_slide;
            this.imageResources = iArr;
            this.textResources = new int[]{R.string.ftue_v4_welcome_descriptive_intro, R.string.ftue_v4_welcome_descriptive_lightning, R.string.ftue_v4_welcome_descriptive_solo};
            this.gradientColors = new int[]{getResources().getColor(R.color.ftue_gradient_color_1), getResources().getColor(R.color.ftue_gradient_color_2), getResources().getColor(R.color.ftue_gradient_color_3), getResources().getColor(R.color.ftue_gradient_color_4)};
        } else {
            this.pageCount = 1;
            this.headerTextResources = new int[]{R.string.ftue_v4_welcome_title_intro};
            this.imageResources = new int[]{R.drawable.ftue_welcome_slide};
            this.textResources = new int[]{R.string.ftue_v4_welcome_descriptive_intro};
            this.gradientColors = new int[]{getResources().getColor(R.color.ftue_gradient_color_1), getResources().getColor(R.color.ftue_gradient_color_2)};
        }
        // Must run after pageCount is set because it is derived from it: 3 pages give 2, and 1
        // page gives 0.
        this.lastPageIndex = this.pageCount - 1;
    }

    @Override
    public void finish() {
        W3ComponentProvider.get().provideW3FTUEV4Manager().markWelcomeFTUECompleted();
        Intent intent = new Intent(this, Words2Application.getInstance().getActivityManager().getActivityClass(ActivityManager.ActivityIdentifier.GameList));
        // SINGLE_TOP with CLEAR_TOP reuses a game list already in the task and removes the
        // activities above it, instead of stacking a new copy.
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        Bundle extras = getIntent().getExtras();
        // Extras this activity received, such as the request source, pass on to the game list. A
        // launch with no extras adds nothing.
        if (extras != null) {
            intent.putExtras(extras);
        }
        startActivity(intent);
        super.finish();
    }
}
