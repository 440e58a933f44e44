/*
 * Dialog explaining streaks: it shows a sample fire streak and a sample hourglass streak, plus a
 * description that StreaksEOSConfig may replace per device language. create builds it.
 * buildObjectGraph injects the presenter, which onCreate needs. onCreate inflates the layout,
 * binds the views, fills both sample streak views and applies any override text. The dismiss
 * button, a tap outside or the back key closes it.
 */
package com.meldelix.wwf3.streaks.ui;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.meldelix.words2.localization.domain.LocalizationManager;
import com.meldelix.words2.ui.dialog.newmvp.BaseDialogView;
import com.meldelix.wwf2.free.StreaksInfoDialogData;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.W3ComponentProvider;
import com.meldelix.wwf3.streaks.domain.StreakData;

public class StreaksInfoDialogView extends BaseDialogView<StreaksInfoDialogPresenter, StreaksInfoDialogData, Void> {

  @BindView(R.id.streaks_info_dialog_description)
  TextView mDescription;

  @BindView(R.id.streaks_info_dialog_fire_streakview)
  StreakView mFireStreakView;

  @BindView(R.id.streaks_info_dialog_hourglass_streakview)
  StreakView mHourglassStreakview;

  /**
   * Private so that create is the only way to build one.
   */
  private StreaksInfoDialogView(Activity activity, StreaksInfoDialogData data) {
    super(activity, data);
  }

  public static StreaksInfoDialogView create(Activity activity, StreaksInfoDialogData data) {
    return new StreaksInfoDialogView(activity, data);
  }

  @OnClick(R.id.streaks_info_dialog_dismiss)
  void onDismissClicked() {
    // The dismiss button reuses back handling, so both close the dialog the same way.
    onBackPressed();
  }

  @Override
  public void buildObjectGraph() {
    // Must run before presenter is used; onCreate reads the presenter's config.
    W3ComponentProvider.get().newStreakInfoDxComponent(new StreaksInfoDxModule(this)).inject(this);
  }

  @Override
  public void setWindowAttributes() {
    super.setWindowAttributes();
    // Dims what lies behind the dialog by 60 percent.
    getWindow().setDimAmount(0.6f);
    setCancelable(true);
    setCanceledOnTouchOutside(true);
  }

  @Override
  public void onCreate(Bundle icicle) {
    super.onCreate(icicle);
    setContentView(R.layout.streaks_info_dialog);
    // Binding must follow setContentView, since the required views only exist after the layout is
    // inflated.
    ButterKnife.bind(this);

    // Fire
    StreakData fireStreakData = StreakData.create(0, 5, true, false, 1);
    mFireStreakView.init(fireStreakData, StreakViewContext.INFO_DIALOG);

    // Hourglass
    StreakData hourglassStreakData = StreakData.create(0, 5, true, true, 1);
    mHourglassStreakview.init(hourglassStreakData, StreakViewContext.INFO_DIALOG);

    // Set description text from EOS if needed
    String deviceLangCode =LocalizationManager.getDeviceUIGameLanguageCode();
    // Needs the presenter injected already; a null presenter here throws NullPointerException.
    String descriptionOverride = presenter.config.getInfoDialogDescriptionOverrideText(deviceLangCode);
    // Null or empty text counts as no override, so the layout's own description stays.
    boolean hasDescriptionOverride = !TextUtils.isEmpty(descriptionOverride);
    if (hasDescriptionOverride) {
      mDescription.setText(descriptionOverride);
    }
  }
}
