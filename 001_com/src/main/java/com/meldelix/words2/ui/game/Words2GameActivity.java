package com.meldelix.words2.ui.game;

import android.content.Intent;
import android.os.Bundle;

import com.meldelix.words2.common.Words2UXBaseActivity;

public class Words2GameActivity extends Words2UXBaseActivity implements Words2GameFragment.IWords2GameboardListener {
    /**
     * Guards against opening a second copy of this activity; hideStore resets it.
     */
    private boolean gameShown;

    public Words2GameActivity() {
        this.gameShown = false;
    }

    @Override
    public boolean blockAutoFinishOnUserDeauthorized() {
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getActivityLayoutId());
        loadInitialFragment();
    }

    @Override
    public Words2GameFragment newFragment() {
        return new Words2GameFragment();
    }

    @Override
    public boolean hideStore(Words2BaseGameFragment fragment) {
        // Returns false without calling super when the game was not shown, leaving the store in
        // place.
        if (!this.gameShown) {
            return false;
        }
        super.hideStore(fragment);
        this.gameShown = false;
        return true;
    }

    @Override
    public void showGame(Words2BaseGameFragment fragment) {
        if (!this.gameShown) {
            this.gameShown = true;
            startActivity(new Intent(this, Words2GameActivity.class));
        }
    }

    @Override
    public void onUserDeauthorized() {
    }
}
