/*
 * Shows the create-game screen by setting its layout in onCreate. newFragment supplies no
 * fragment, returning null. Each onResume refreshes the friends-playing state and badge through
 * the base class.
 */
package com.meldelix.wwf3.creategame.ui;

import android.os.Bundle;

import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.wwf3.common.Words2UXBaseFragment;
import com.meldelix.wwf3.R;

public class W3CreateGameActivity extends Words2UXBaseActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.w3_activity_create_game);
    }

    @Override
    public Words2UXBaseFragment newFragment() {
        return null;
    }

    @Override
    public void onResume() {
        super.onResume();
        updateFriendsPlayingAndBadge();
    }
}
