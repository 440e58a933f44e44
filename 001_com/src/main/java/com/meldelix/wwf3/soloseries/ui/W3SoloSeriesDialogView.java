/*
 * Dialog that shows one SoloSeriesDialogType. The enum holds, per type, string resource ids for a
 * pre-title, title, two body texts and a button, plus a tracking string. init inflates the layout,
 * binds widgets, and fills the texts according to the type. The single button reports to the
 * presenter for tracking and then closes the dialog.
 */
package com.meldelix.wwf3.soloseries.ui;

import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.meldelix.words2.base.olddialogmvp.DialogMvpModel;
import com.meldelix.words2.base.olddialogmvp.DialogMvpView;
import com.meldelix.wwf3.R;

public class W3SoloSeriesDialogView extends DialogMvpView<W3SoloSeriesDialogPresenter, DialogMvpModel.DialogMvpData> {
    @BindView(R.id.solo_progression_banner_pre_text)
    TextView mTextPre;

    @BindView(R.id.solo_progression_banner_text)
    TextView mTextTitle;

    @BindView(R.id.solo_progression_main_text)
    TextView mTextMain;

    @BindView(R.id.solo_progression_main_text_two)
    TextView mTextSecondMain;

    @BindView(R.id.solo_progression_okay)
    Button mButtonOne;
    /**
     * Filled once at construction from the presenter; later config changes do not reach an already
     * built dialog.
     */
    private int movesLimit = 0;

    private SoloSeriesDialogType dialogType;

    public W3SoloSeriesDialogView(@NonNull W3SoloSeriesDialogPresenter presenter, Activity activity, SoloSeriesDialogType type) {
        super(presenter, activity);

        dialogType = type;
        // Only the PRESTITIAL_X_MOVES branch of init uses this value, as the format argument for
        // its main text.
        movesLimit = mPresenter.getMovesLimit();
    }

    @Override
    @OnClick(R.id.solo_progression_okay)
    public void onNegativeButtonPressed() {
        // Tracking runs before dismiss so the click is recorded even though the dialog closes.
        mPresenter.onButtonPressed();
        dismiss();
    }

    @Override
    public void init() {
        super.init();

        setContentView(R.layout.solo_progression_dialog_general);
        // Binding must follow setContentView; the binding looks up required views in the inflated
        // layout and fails if they are absent.
        ButterKnife.bind(this);

        final W3SoloSeriesDialogView.SoloSeriesDialogType type = dialogType;

        // Apply values
        mTextTitle.setText(type.getTitle());
        // Title and button are set for every type; the switch below only adds the other texts.
        mButtonOne.setText(type.getButton());

        // Only the two welcome types are handled; any other type leaves the pre-title and both
        // body texts as the layout defines them.
        switch (dialogType) {
            case PRESTITIAL:
                mTextPre.setText(type.preTitle);
                mTextMain.setText(type.getMain());
                mTextSecondMain.setText(type.mainTwo);
                break;
            case PRESTITIAL_X_MOVES:
                mTextPre.setText(type.preTitle);
                // The main string is a format filled with the move limit; with a limit of 3, the
                // string's placeholder receives 3.
                mTextMain.setText(getContext().getString(type.getMain(), movesLimit));
                // This type has no second body text (its id is 0), so the view is hidden instead
                // of left empty.
                mTextSecondMain.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Constructor arguments are, in order, the pre-title, title, main, second main and button
     * string ids, then the tracking string. An id of 0 means the type has no such text. The
     * mastery, goal reward and NONE entries carry only zeros and a null tracking string.
     */
    public enum SoloSeriesDialogType {
        PRESTITIAL(R.string.welcome_to_the, R.string.solo_progression, R.string.solo_progression_dialog_text_one,
                R.string.solo_progression_dialog_text_two, R.string.great, "welcome_dialog"),

        PRESTITIAL_X_MOVES(R.string.welcome_to_the, R.string.solo_progression, R.string.solo_progression_dialog_text_one_x_moves,
                0, R.string.great, "welcome_dialog"),

        EVENT_INTRO(R.string.sp_dialog_event_intro_pre_title, R.string.sp_dialog_event_intro_title,
                R.string.sp_dialog_event_intro_main, 0, R.string.sp_dialog_event_intro_button_one, "new_challenge_overlay"),

        EVENT_COMPLETE(0, R.string.sp_dialog_event_expired_title,
                R.string.sp_dialog_event_expired_main,
                R.string.sp_dialog_event_expired_main_two,
                R.string.sp_dialog_event_expired_button_one, "badge_grant_overlay"),

        MASTERY_INTRO(0, 0, 0, 0, 0, null),
        MASTERY_REWARDS_INTRO(0, 0, 0, 0, 0, null),
        MASTERY_MILESTONE(0, 0, 0, 0, 0, null),
        MASTERY_COMPLETE(0, 0, 0, 0, 0, null),
        GOAL_REWARD(0, 0, 0, 0, 0, null),
        MASTERY_REWARD(0, 0, 0, 0, 0, null),
        NONE(0, 0, 0, 0, 0, null);

        /**
         * preTitle and mainTwo have no getters; the enclosing dialog view reads them directly.
         */
        private final int preTitle;
        private final int title;
        private final int main;
        private final int mainTwo;
        private final int button;
        private final String trackString;

        SoloSeriesDialogType(int preTitle, int title, int main, int mainTwo, int button, String trackString) {
            this.preTitle = preTitle;
            this.title = title;
            this.main = main;
            this.mainTwo = mainTwo;
            this.button = button;
            this.trackString = trackString;
        }

        @StringRes
        public final int getTitle() {
            return this.title;
        }

        @StringRes
        public final int getMain() {
            return this.main;
        }

        @StringRes
        public final int getButton() {
            return this.button;
        }

        /**
         * Used by the presenter as the dialog name in tracking events; null for the entries
         * without content.
         */
        public final String getTrackString() {
            return this.trackString;
        }
    }
}
