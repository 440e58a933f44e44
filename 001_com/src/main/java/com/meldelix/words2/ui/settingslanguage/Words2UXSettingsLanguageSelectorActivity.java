/*
 * Hosts the language selector fragment declared in its layout and acts as its listener. It
 * finishes with a slide-out animation, or asks for confirmation when no language is left selected.
 * On tablets the static panelLeftEdge holds the display width minus the panel width, measured
 * after the first layout and again on configuration changes. dispatchTouchEvent treats a press
 * left of that edge as back. Back presses go to the fragment, which decides whether to save and
 * exit or take the no-languages path, and dialogShowing keeps repeated presses from stacking
 * confirmation dialogs.
 */
package com.meldelix.words2.ui.settingslanguage;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;

import com.meldelix.words2.Words2Application;
import com.meldelix.words2.ui.common.Words2UXBaseActivity;
import com.meldelix.words2.ui.common.Words2UXBaseFragment;
import com.meldelix.words2.ui.common.dialog.BasicConfirmationDialogData;
import com.meldelix.words2.ui.common.dialog.ConfirmationDialogBuilder;
import com.meldelix.words2.ui.common.dialog.ConfirmationDialogBuilder$DialogClickListener;
import com.meldelix.words2.ui.common.dialog.ConfirmationDialogBuilder$FragmentDialogOnClickListener;
import com.meldelix.words2.utils.UIUtils;
import com.meldelix.wwf2.free.R;
import com.meldelix.wwf2.free.R;
import com.meldelix.wwf2.free.R;
import com.meldelix.wwf2.free.R;

public class Words2UXSettingsLanguageSelectorActivity extends Words2UXBaseActivity implements W2SettingsLanguageSelectorFragment$W2SettingsLanguageSelectorFragmentListener {
	/**
	 * Shared by all instances; it stays 0 until a tablet layout measures it.
	 */
	static int panelLeftEdge;
	View layoutContainer;
	boolean dialogShowing = false;
	private static String className;
	private W2SettingsLanguageSelectorFragment languageFragment;

	public Words2UXSettingsLanguageSelectorActivity() {
	}

	@Override
	protected Words2UXBaseFragment newFragment() {
		// Supplies no fragment; the screen's fragment comes from the layout in onCreate.
		return null;
	}

	@Override
	public void onConfigurationChanged(Configuration configuration) {
		super.onConfigurationChanged(configuration);
		// Small tablets are left out here, so they keep the edge measured at their first layout.
		if (Words2Application.getInstance().isTablet() && !Words2Application.getInstance().isSmallTablet()) {
			panelLeftEdge = UIUtils.getDisplayWidth(this.getWindowManager().getDefaultDisplay()) - this.layoutContainer.getWidth();
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.activity_settings_language_selector);
		this.languageFragment = (W2SettingsLanguageSelectorFragment) this.getSupportFragmentManager().findFragmentById(R.id.fragment_settings_language_selector);
		// Set before any back press can reach the fragment, which calls the listener without a
		// null check.
		this.languageFragment.setListener(this);
		if (Words2Application.getInstance().isTablet()) {
			this.layoutContainer = this.findViewById(R.id.layout_settings_language_selector);
			this.layoutContainer.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
				@Override
				public final void onGlobalLayout() {
					Words2UXSettingsLanguageSelectorActivity.panelLeftEdge = UIUtils.getDisplayWidth(Words2UXSettingsLanguageSelectorActivity.this.getWindowManager().getDefaultDisplay()) - Words2UXSettingsLanguageSelectorActivity.this.layoutContainer.getWidth();
					// One measurement is enough; later size changes come through
					// onConfigurationChanged.
					UIUtils.removeOnGlobalLayoutListener(Words2UXSettingsLanguageSelectorActivity.this.layoutContainer.getViewTreeObserver(), this);
				}
			});
		}

	}

	@Override
	public void onBackPressed() {
		// super is not called, so the activity closes only through the fragment's callbacks.
		if (this.languageFragment != null) {
			this.languageFragment.onBackButtonClicked();
		}

	}

	// A touch left of the panel on tablets closes the screen.
	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		// The event always reaches the views first; the return value only reports the outside
		// press.
		super.dispatchTouchEvent(event);
		boolean handled;
		// Action 0 is ACTION_DOWN. For example, a 2048 px display with a 1024 px panel gives an
		// edge of 1024, so a press at x=500 triggers back and a press at x=1500 does not.
		if (event.getAction() == 0 && event.getX() < (float) panelLeftEdge) {
			if (Words2Application.getInstance().isTablet()) {
				this.onBackPressed();
				this.overridePendingTransition(R.anim.rise_from_center, R.anim.slide_out_to_right);
			}

			handled = true;
		} else {
			handled = false;
		}

		return handled;
	}

	@Override
	public void onSettingsLanguageSelectorExit() {
		this.finish();
		this.overridePendingTransition(R.anim.rise_from_center, R.anim.slide_out_to_right);
	}

	@Override
	public void onSettingsLanguageSelectorNoLanguagesSelected() {
		final ConfirmationDialogBuilder$FragmentDialogOnClickListener dialogListener = new ConfirmationDialogBuilder$FragmentDialogOnClickListener() {
			@Override
			public final void onPositiveClicked() {
				Words2UXSettingsLanguageSelectorActivity.this.onSettingsLanguageSelectorExit();
			}

			@Override
			public final void onNegativeClicked() {
			}

			@Override
			public final void onNeutralClicked() {
			}
		};
		// The guard is set after show() and cleared by every button and by cancel, so a second
		// back press while the dialog is up does nothing.
		if (!this.dialogShowing) {
			BasicConfirmationDialogData dialogData = new BasicConfirmationDialogData(this, this.getString(R.string.settings_language_selector_dialog_title), (String) null, 0, this.getString(R.string.settings_language_selector_dialog_description), this.getString(R.string.settings_language_selector_dialog_yes), this.getString(R.string.settings_language_selector_dialog_no));
			ConfirmationDialogBuilder builder;
			(builder = new ConfirmationDialogBuilder()).setBasicData(dialogData);
			builder.setNegativeListener(new ConfirmationDialogBuilder$DialogClickListener() {
				@Override
				public final void onClick(View view) {
					if (dialogListener != null) {
						dialogListener.onNegativeClicked();
					}

					this.getDialog().dismiss();
					Words2UXSettingsLanguageSelectorActivity.this.dialogShowing = false;
				}
			});
			builder.setNeutralListener(new ConfirmationDialogBuilder$DialogClickListener() {
				@Override
				public final void onClick(View view) {
					if (dialogListener != null) {
						dialogListener.onNeutralClicked();
					}

					this.getDialog().dismiss();
					Words2UXSettingsLanguageSelectorActivity.this.dialogShowing = false;
				}
			});
			// Yes leaves the screen without saving, since the fragment persisted nothing on this
			// path.
			builder.setPositiveListener(new ConfirmationDialogBuilder$DialogClickListener() {
				@Override
				public final void onClick(View view) {
					Words2UXSettingsLanguageSelectorActivity.this.dialogShowing = false;
					this.getDialog().dismiss();
					if (dialogListener != null) {
						dialogListener.onPositiveClicked();
					}

				}
			});
			Dialog dialog;
			(dialog = builder.getResult()).setCancelable(true);
			// Cancelling also exits without saving, the same as Yes; only the negative and neutral
			// buttons keep the screen open.
			dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
				@Override
				public final void onCancel(DialogInterface dialogInterface) {
					Words2UXSettingsLanguageSelectorActivity.this.dialogShowing = false;
					Words2UXSettingsLanguageSelectorActivity.this.onSettingsLanguageSelectorExit();
				}
			});
			dialog.show();
			this.dialogShowing = true;
		}
	}

	static {
		panelLeftEdge = 0;
		className = Words2UXSettingsLanguageSelectorActivity.class.getSimpleName();
	}
}
