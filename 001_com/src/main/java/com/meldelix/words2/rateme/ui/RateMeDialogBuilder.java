/*
 * Builds a full-width confirmation dialog from the dialog_themed layout, with no window title bar
 * and a transparent window background. It fills the title, message and buttons from the inherited
 * basicData, and binds the inherited listeners to the new dialog for each button it shows. A
 * non-zero image inflates a row of five stars from a stub; touching a star presses every star
 * before it. When there is no positive text, the positive button is hidden and the positive
 * listener goes on each star, so a star tap is the positive choice. The dialog is stored in the
 * inherited dialog field and returned.
 */
package com.meldelix.words2.rateme.ui;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.meldelix.words2.confirmationdialog.ui.ConfirmationDialogBuilder;
import com.meldelix.wwf2.free.R;

public class RateMeDialogBuilder extends ConfirmationDialogBuilder {
    /**
     * Filled only when the image is non-zero. Slot i must hold the star at child position i of the
     * stars' shared parent, since highlightStarsUpTo indexes this array by that position.
     */
    ImageView[] starViews = new ImageView[5];

    public RateMeDialogBuilder() {
        super();
    }

    /**
     * Build the dialog then return it
     * @return the built dialog
     */
    @Override
    public Dialog getResult() {
        Dialog imgDialog;
        final Context context = basicData.getContext();

        imgDialog = new Dialog(context);
        // Window features must be requested before setContentView adds content, so this call has
        // to stay ahead of it.
        imgDialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        imgDialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        imgDialog.setContentView(R.layout.dialog_themed);

        WindowManager.LayoutParams lp = imgDialog.getWindow().getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        imgDialog.getWindow().setAttributes(lp);

        // Back cancels the dialog, but a touch outside it does not.
        imgDialog.setCancelable(true);
        imgDialog.setCanceledOnTouchOutside(false);
        // A fully transparent window background leaves only the layout's own drawing visible.
        imgDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        imgDialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;

        TextView titleTxt = (TextView) imgDialog.findViewById(R.id.textview_confirmation_dialog_title);
        View defaultImageContainer = imgDialog.findViewById(R.id.layout_confirmation_dialog_image);
        // The default image area is hidden in every case; a picture appears only as the star row.
        defaultImageContainer.setVisibility(View.GONE);
        if (basicData.getTitleTxt() != null) {
            titleTxt.setText(basicData.getTitleTxt());
            titleTxt.setVisibility(View.VISIBLE);
        } else {
            titleTxt.setVisibility(View.GONE);
        }

        if (basicData.getImage() != 0) {
            ViewStub targetStub = (ViewStub) imgDialog.findViewById(R.id.star_rating_stub);
            targetStub.inflate();
            View starRatingQuickfix = imgDialog.findViewById(R.id.star_rating);
            starRatingQuickfix.setVisibility(View.VISIBLE);

            starViews[0] = (ImageView) imgDialog.findViewById(R.id.imageview_confirmation_dialog_image_one);
            starViews[1] = (ImageView) imgDialog.findViewById(R.id.imageview_confirmation_dialog_image_two);
            starViews[2] = (ImageView) imgDialog.findViewById(R.id.imageview_confirmation_dialog_image_three);
            starViews[3] = (ImageView) imgDialog.findViewById(R.id.imageview_confirmation_dialog_image_four);
            starViews[4] = (ImageView) imgDialog.findViewById(R.id.imageview_confirmation_dialog_image_five);

            // All five stars are taken to share the first star's parent, which highlightStarsUpTo
            // uses to find the touched star's position.
            final ViewGroup parent = (ViewGroup)starViews[0].getParent();

            for (final ImageView view : starViews)
            {
                view.setOnTouchListener((v, event) -> highlightStarsUpTo(parent, view, v, event));
            }
        }

        // Set the message and button texts
        String messagetxt = basicData.getMessagetxt();
        String negativetxt = basicData.getNegativetxt();
        String positivetxt = basicData.getPositivetxt();

        TextView message = (TextView) imgDialog.findViewById(R.id.textview_confirmation_dialog_message);
        message.setText(messagetxt);

        // Set up the negative buttons
        Button negbutton = (Button) imgDialog.findViewById(R.id.button_confirmation_dialog_negative);
        if (negativetxt != null) {
            negbutton.setText(negativetxt);
            negbutton.setVisibility(View.VISIBLE);
            negativeListener.setDialog(imgDialog);
            negbutton.setOnClickListener(negativeListener);
        } else {
            negbutton.setVisibility(View.GONE);
        }
        View negativeDividerView = (View) imgDialog.findViewById(R.id.button_confirmation_dialog_negative_divider);
        // Divider views are optional in the layout, hence the null checks. This one shows only
        // when both button texts are present.
        if ( negativeDividerView != null ){
            negativeDividerView.setVisibility((negativetxt == null || positivetxt == null) ? View.GONE : View.VISIBLE);
        }

        Button neutralbutton = (Button) imgDialog.findViewById(R.id.button_confirmation_dialog_neutral);
        // We never use the neutral button
        neutralbutton.setVisibility(View.GONE);
        View neutralDividerView = (View) imgDialog.findViewById(R.id.button_confirmation_dialog_neutral_divider);
        if ( neutralDividerView != null ){
            // This divider depends only on the positive text, since the neutral button is always
            // hidden.
            neutralDividerView.setVisibility(positivetxt == null ? View.GONE : View.VISIBLE);
        }

        // Set up the positive buttons
        Button posbutton = (Button) imgDialog.findViewById(R.id.button_confirmation_dialog_positive);
        if (positivetxt != null) {
            posbutton.setText(positivetxt);
            posbutton.setVisibility(View.VISIBLE);
            positiveListener.setDialog(imgDialog);
            posbutton.setOnClickListener(positiveListener);
        } else {
            posbutton.setVisibility(View.GONE);

            // The dialog is bound even without a visible button, so the listener can reach it when
            // a star invokes it.
            positiveListener.setDialog(imgDialog);

            for (final ImageView view : this.starViews) {
                view.setOnClickListener(positiveListener);
            }
        }

        this.dialog = imgDialog;

        return this.dialog;
    }

    private boolean highlightStarsUpTo(final ViewGroup parent, final ImageView clicked, final View touchedView, final MotionEvent event) {
        // Example: touching the third star gives index 2, so stars 0 and 1 are pressed, and the
        // touched star is left to its own touch handling.
        int index = parent.indexOfChild(clicked);

        for (int i = 0; i < index; ++i) {
            starViews[i].setPressed(true);
        }

        // Returning false leaves the event unconsumed, so the star still runs its own touch
        // handling and click listener.
        return false;
    }
}
