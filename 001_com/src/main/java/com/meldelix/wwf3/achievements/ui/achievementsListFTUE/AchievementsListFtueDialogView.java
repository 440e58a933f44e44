/*
 * Dialog that shows the achievements-list first-time message. It wires its presenter through a
 * subcomponent built from itself and its presenter data, inflates its layout, binds the button and
 * description, and fills the description with the presenter's icon text. The confirm button calls
 * onBackPressed, so it takes the same path as the back key.
 */
package com.meldelix.wwf3.achievements.ui.achievementsListFTUE;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.meldelix.words2.common.utils.UIUtils;
import com.meldelix.words2.ui.dialog.newmvp.BaseDialogView;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.W3ComponentProvider;

public class AchievementsListFtueDialogView extends BaseDialogView<AchievementsListFtueDialogPresenter, AchievementsListFtuePresenterData, Void> {
    @BindView(R.id.achievement_first_visit_ftue_button)
    Button mConfirmButton;

    @BindView(R.id.achievement_first_visit_ftue_description)
    TextView mDescription;

    public static AchievementsListFtueDialogView create(Activity activity, AchievementsListFtuePresenterData data) {
        return new AchievementsListFtueDialogView(activity, data);
    }

    private AchievementsListFtueDialogView(Activity activity, AchievementsListFtuePresenterData presenterData) {
        // The callback from the data goes to the base dialog here, and the module later reads the
        // same callback() for the presenter.
        super(activity, presenterData, presenterData.callback());
    }

    @Override
    public void setWindowAttributes() {
        super.setWindowAttributes();

        // Dims the background to 90 percent. The back key cancels the dialog, but touches outside
        // it do not.
        getWindow().setDimAmount(0.9f);
        setCancelable(true);
        setCanceledOnTouchOutside(false);
    }

    @Override
    public void buildObjectGraph() {
        // Builds a subcomponent from this view and its presenter data, then injects the presenter
        // and lifecycle fields into the view.
        W3ComponentProvider.get().newAchievementFirstVisitFtueComponent(new AchievementsListFtueDxModule(this, presenterData))
            .inject(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.achievement_first_visit_ftue);
        // Binding must follow setContentView because the bound views exist only after inflation;
        // mDescription would otherwise be null on the next line.
        ButterKnife.bind(this);

        mDescription.setText(presenter.getDescription());

        // On medium-or-smaller devices the description's XML layout params are replaced with
        // wrap-content params and a bottom margin of 40, which setMargins reads as pixels.
        if (UIUtils.isDeviceMediumOrLess()) {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            params.setMargins(0, 0, 0, 40);
            mDescription.setLayoutParams(params);
        }
    }

    @OnClick(R.id.achievement_first_visit_ftue_button)
    void onCloseClicked() {
        onBackPressed();
    }
}
