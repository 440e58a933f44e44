package com.meldelix.words2.ui.community;

import com.meldelix.wwf3.Words2Constants;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;

import com.meldelix.wfframework.appmodel.AppModelCallback;
import com.meldelix.wwf2.free.R;

/**
 * Full-screen dialog that asks the user to pick a gender identity. It reports the choice, or NA,
 * through the callback.
 */
public class GenderConfirmationDialog extends Dialog {
    Spinner genderSpinner;

    /**
     * Constructor for the gender confirmation dialog.
     * @param context The context used to display the text.
     * @param callback Callback used to indicate the outcome of the user's interaction with this dialog.
     */
    public GenderConfirmationDialog(Context context, final AppModelCallback<Words2Constants.CommunityGenderIdentity> callback) {
        super(context);

        // Set the general window properties
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        getWindow().setGravity(Gravity.CENTER);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // Back is allowed to cancel, and the key listener reports NA when it does. Outside touches
        // are ignored, so the user cannot leave without a reported result.
        setCancelable(true);
        setCanceledOnTouchOutside(false);

        setContentView(R.layout.community_gender_comfirmation_dialog);

        this.genderSpinner = (Spinner) findViewById(R.id.spinner_community_gender_confirmation);

        // Set the spinner dropdown adapter for the selected item view
        ArrayAdapter<String> genderSpinnerAdapter = new GenderConfirmationSpinnerAdapter(this, getContext(), R.layout.community_filter_item, context.getResources().getStringArray(R.array.community_filter_gender_array_current_user));
        genderSpinnerAdapter.setDropDownViewResource(R.layout.community_filter_item);

        // Apply the adapter to the spinner
        genderSpinner.setAdapter(genderSpinnerAdapter);

        Button negativeButton = (Button) findViewById(R.id.button_confirmation_dialog_negative);
        negativeButton.setOnClickListener(new GenderConfirmationNegativeClickListener(this, callback));

        Button positiveButton = (Button) findViewById(R.id.button_confirmation_dialog_positive);
        positiveButton.setOnClickListener(new GenderConfirmationPositiveClickListener(this, callback));

        // This listener only observes the back key. Because it returns false, the default cancel
        // still runs.
        setOnKeyListener(new GenderConfirmationBackKeyListener(this, callback));
    }
}
