package com.meldelix.wwf3.dictionary.ui;

import android.os.Bundle;

import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.wwf3.common.Words2UXBaseFragment;

import javax.inject.Inject;

/**
 * Hosts the dictionary screen (W3DictionaryFragment). The word history names this activity in the
 * result that carries the chosen word back.
 */
public class W3DictionaryActivity extends Words2UXBaseActivity {
    @Inject
    Words2Application mApplication;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be in place before loadInitialFragment runs.
        setContentView(getActivityLayoutId());
        loadInitialFragment();
    }

    @Override
    public Words2UXBaseFragment newFragment() {
        return new W3DictionaryFragment();
    }
}
