/*
 * Hosts one or two dictionary preview panes declared in its layout and fills them from the
 * launching intent. The main word goes to the top pane, and the lower pane gets the secondary word
 * or is hidden when that word is empty. The FTUE and preview flags go into each pane that is used.
 * Opening and destruction are reported through Words2Callbacks. The open and every dismiss record
 * one analytics event, whose kind depends on the FTUE flag, and all dismiss controls end in
 * onBackPressed, which plays the shrink-out exit animation.
 */
package com.meldelix.wwf3.dictionarypreview.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.meldelix.words2.analytics.domain.Words2ZTrackHelper;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.wwf3.common.Words2UXBaseFragment;
import com.meldelix.words2.jni.Words2Callbacks;
import com.meldelix.wwf3.R;

public class W3DictionaryPreviewActivity extends Words2UXBaseActivity {
    @BindView(R.id.dictionary_button_preview_close)
    Button mClose;
    @BindView(R.id.dictionary_button_preview_got_it)
    Button mGotIt;

    /**
     * Read from the FROM_FTUE extra, defaulting to false; it picks the analytics event kind and
     * which of Close or Got It is shown.
     */
    private boolean fromFtue;
    /**
     * Read from the PREVIEW extra, defaulting to false, and only passed on to the panes.
     */
    private boolean fromPreview;
    private W3DictionaryPreviewFragment topFragment;
    private W3DictionaryPreviewFragment secondaryFragment;
    private Words2ZTrackHelper tracker;

    public W3DictionaryPreviewActivity() {
        // Taken from the shared singleton when the activity is constructed, so the click handlers
        // can use it without a null check.
        this.tracker = Words2ZTrackHelper.getInstance();
    }

    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dictionary_preview_container);
        ButterKnife.bind(this);
        final Intent intent = this.getIntent();
        // Both panes are looked up by id after setContentView has inflated the layout that
        // contains them; a missing id would make the calls below throw.
        this.topFragment = (W3DictionaryPreviewFragment)this.getSupportFragmentManager().findFragmentById(R.id.dictionary_preview);
        final String mainWord = intent.getStringExtra("DICTIONARY_MAIN_WORD");
        this.topFragment.setWord(mainWord);
        this.fromFtue = intent.getBooleanExtra("FROM_FTUE", false);
        this.fromPreview = intent.getBooleanExtra("PREVIEW", false);
        this.topFragment.setFromFTUE(this.fromFtue);
        this.topFragment.setFromPreview(this.fromPreview);
        final String secondaryWord = intent.getStringExtra("DICTIONARY_SECONDARY_WORD");
        this.secondaryFragment = (W3DictionaryPreviewFragment)this.getSupportFragmentManager().findFragmentById(R.id.dictionary_secondary_preview);
        // TextUtils.isEmpty is true for both null and "", so an absent extra and an empty one both
        // hide the lower pane.
        if (!TextUtils.isEmpty((CharSequence)secondaryWord)) {
            this.secondaryFragment.setFromFTUE(this.fromFtue);
            this.secondaryFragment.setFromPreview(this.fromPreview);
            this.secondaryFragment.setWord(secondaryWord);
        }
        else {
            // GONE rather than INVISIBLE, so the hidden pane takes no space in the layout.
            this.secondaryFragment.getView().setVisibility(View.GONE);
        }
        // Paired with onDictionaryPreviewDismissed in onDestroy, so each open is matched by
        // exactly one dismissal report.
        Words2Callbacks.onDictionaryPreviewOpened();
        // In FTUE mode Got It replaces Close; INVISIBLE keeps Close's place in the layout, and an
        // invisible view takes no taps.
        if (this.fromFtue) {
            this.tracker.countDictionaryPreviewFTUE("ftue_2", "view");
            this.mGotIt.setVisibility(View.VISIBLE);
            this.mClose.setVisibility(View.INVISIBLE);
        }
        else {
            this.tracker.countDictionaryPreviewMiniDialog("view", false);
        }
    }

    public void onDestroy() {
        Words2Callbacks.onDictionaryPreviewDismissed();
        super.onDestroy();
    }

    @Override
    public Words2UXBaseFragment newFragment() {
        // No fragment is supplied through the base class, because both panes come from the layout.
        return null;
    }

    @OnClick({ R.id.dictionary_button_preview_close })
    @Nullable
    protected void closeClicked() {
        // Close, Got It and the background tap all record the same dismiss event and then leave
        // through onBackPressed.
        if (this.fromFtue) {
            this.tracker.countDictionaryPreviewFTUE("ftue_3", "dismiss");
        }
        else {
            this.tracker.countDictionaryPreviewMiniDialog("dismiss", false);
        }
        this.onBackPressed();
    }

    @OnClick({ R.id.dictionary_button_preview_got_it })
    @Nullable
    protected void gotItClicked() {
        if (this.fromFtue) {
            this.tracker.countDictionaryPreviewFTUE("ftue_3", "dismiss");
        }
        else {
            this.tracker.countDictionaryPreviewMiniDialog("dismiss", false);
        }
        this.onBackPressed();
    }

    @OnClick({ R.id.dictionary_preview_background })
    protected void backgroundPressed() {
        if (this.fromFtue) {
            this.tracker.countDictionaryPreviewFTUE("ftue_3", "dismiss");
        }
        else {
            this.tracker.countDictionaryPreviewMiniDialog("dismiss", false);
        }
        this.onBackPressed();
    }

    /**
     * An empty handler still makes the pane clickable, so taps on a pane are consumed there and do
     * not reach the background's dismiss handler.
     */
    @OnClick({ R.id.dictionary_preview })
    protected void containerClicked() {
    }

    @OnClick({ R.id.dictionary_secondary_preview })
    protected void secondaryContainerClicked() {
    }

    public void onBackPressed() {
        super.onBackPressed();
        // Called after super.onBackPressed has finished the activity: 0 gives no enter animation
        // for the screen beneath, and shrink_out is the exit animation for this one.
        this.overridePendingTransition(0, R.anim.dictionary_preview_shrink_out);
    }
}
