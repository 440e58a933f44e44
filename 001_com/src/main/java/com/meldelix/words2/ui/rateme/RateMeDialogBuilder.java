/*
 * Builds the rate-the-app dialog on top of the confirmation-dialog data and listeners inherited
 * from ConfirmationDialogBuilder. getResult inflates the themed dialog layout and fills the title,
 * message and buttons from basicData. When an image id is set, it hides the image area and
 * inflates five star views, whose touch handler highlights every star before the touched one.
 * Without positive text the stars become the submit control, each wired to the positive listener.
 * The built dialog is also kept in the inherited dialog field.
 */
package com.meldelix.words2.ui.rateme;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.meldelix.words2.ui.common.dialog.ConfirmationDialogBuilder;
import com.meldelix.wwf2.free.R;

public class RateMeDialogBuilder extends ConfirmationDialogBuilder {
    /**
     * Filled in getResult only when basicData has a nonzero image id; otherwise every entry stays
     * null.
     */
    final ImageView[] starViews = new ImageView[5];

    @Override
    public Dialog getResult() {

        final Context context = basicData.getContext();

        final Dialog dialog = new Dialog(context);
        // Android requires window features to be requested before setContentView, so this must
        // precede the layout call below.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        dialog.setContentView(R.layout.dialog_themed);

        // Reads the current attributes, widens them to full screen width and writes them back.
        final WindowManager.LayoutParams wlp = dialog.getWindow().getAttributes();
        wlp.width = WindowManager.LayoutParams.MATCH_PARENT;
        dialog.getWindow().setAttributes(wlp);

        dialog.setCancelable(true);
        // Back can cancel the dialog, but a touch outside it cannot.
        dialog.setCanceledOnTouchOutside(false);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;

        final TextView txtTitle = (TextView)dialog.findViewById(R.id.textview_confirmation_dialog_title);

        final View image_layout = dialog.findViewById(R.id.layout_confirmation_dialog_image);
        // The image area of the shared layout is always hidden; the star row takes its place when
        // stars are shown.
        image_layout.setVisibility(View.GONE);

        if (basicData.getTitleTxt() != null) {
            txtTitle.setText(basicData.getTitleTxt());
            txtTitle.setVisibility(View.VISIBLE);
        } else {
            txtTitle.setVisibility(View.GONE);
        }

        // A nonzero image id acts only as the switch for the star row; the image itself is not
        // displayed.
        if (basicData.getImage() != 0) {
            final ViewStub star_view_stub = (ViewStub) dialog.findViewById(R.id.star_rating_stub);
            // Inflating replaces the stub with the star layout, which is why star_rating can be
            // found only after this call.
            star_view_stub.inflate();

            final View star_view = dialog.findViewById(R.id.star_rating);
            star_view.setVisibility(View.VISIBLE);
            starViews[0] = (ImageView)dialog.findViewById(R.id.imageview_confirmation_dialog_image_one);
            starViews[1] = (ImageView)dialog.findViewById(R.id.imageview_confirmation_dialog_image_two);
            starViews[2] = (ImageView)dialog.findViewById(R.id.imageview_confirmation_dialog_image_three);
            starViews[3] = (ImageView)dialog.findViewById(R.id.imageview_confirmation_dialog_image_four);
            starViews[4] = (ImageView)dialog.findViewById(R.id.imageview_confirmation_dialog_image_five);

            // updateStarPressState uses each star's index in this container, so the five stars
            // must be siblings in left-to-right order.
            final ViewGroup starcontainer = ((ViewGroup)starViews[0].getParent());

            for(ImageView v: starViews) {
                // The handler returns false, so touches are not consumed and the stars' own press
                // and click handling still runs.
                v.setOnTouchListener((view, event) -> updateStarPressState(RateMeDialogBuilder.this, starcontainer, v));
            }
        }

        final String messageTxt = basicData.getMessagetxt();
        final String negativeTxt = basicData.getNegativetxt();
        final String positiveTxt = basicData.getPositivetxt();

        final TextView txtMessage = (TextView)dialog.findViewById(R.id.textview_confirmation_dialog_message);
        txtMessage.setText(messageTxt);

        final Button btnNegative = (Button)dialog.findViewById(R.id.button_confirmation_dialog_negative);
        if (negativeTxt != null) {
            btnNegative.setText(negativeTxt);
            btnNegative.setVisibility(View.VISIBLE);
            negativeListener.setDialog(dialog);
            btnNegative.setOnClickListener(negativeListener);
        } else {
            btnNegative.setVisibility(View.GONE);
        }

        final View vNegativeDivider = dialog.findViewById(R.id.button_confirmation_dialog_negative_divider);
        if (vNegativeDivider != null) {
            // The negative divider appears only when both negative and positive buttons are shown.
            vNegativeDivider.setVisibility((negativeTxt != null && positiveTxt != null) ? View.VISIBLE : View.GONE);
        }

        //no neutral buttons here
        dialog.findViewById(R.id.button_confirmation_dialog_neutral).setVisibility(View.GONE);

        final View vNeutralDivider = dialog.findViewById(R.id.button_confirmation_dialog_neutral_divider);
        if (vNeutralDivider != null) {
            vNeutralDivider.setVisibility(positiveTxt == null ? View.GONE : View.VISIBLE);
        }

        Button btnPositive = (Button)dialog.findViewById(R.id.button_confirmation_dialog_positive);
        if (positiveTxt != null) {
            btnPositive.setText(positiveTxt);
            btnPositive.setVisibility(View.VISIBLE);
            positiveListener.setDialog(dialog);
            btnPositive.setOnClickListener(positiveListener);
        } else {
            //if no positive text is present the star views have to click listeners to submit their stars
            btnPositive.setVisibility(View.GONE);

            // This branch needs the star views, so a dialog without positive text needs a nonzero
            // image id.
            positiveListener.setDialog(dialog);
            for(int i = 0; i<5;i++) {
                starViews[i].setOnClickListener(positiveListener);
            }
        }

        this.dialog = dialog;
        return dialog;
    }

    /**
     * Finds the touched star's index and copies its pressed state to every star before it;
     * touching the fourth star (index 3) sets stars 0 to 2 to match star 3, and stars after it are
     * left alone.
     */
    public static boolean updateStarPressState(RateMeDialogBuilder _this, ViewGroup starcontainer, ImageView imageView) {
        final int selected = starcontainer.indexOfChild(imageView);
        for(int i = 0; i<selected; i++) {
            _this.starViews[i].setPressed(_this.starViews[selected].isPressed());
        }

        return false;
    }
}
