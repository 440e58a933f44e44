/*
 * Builds a non-cancelable alert dialog whose title, message, optional image and up to three
 * buttons come from the CustomServerDialog held in the dialog field. onCreateDialog inflates the
 * custom layout, fills it from that object, and hides each view whose data is absent. A missing
 * image is fetched asynchronously and stored back into the metadata, so a later build reuses it.
 * Every shown button only dismisses the fragment.
 */
package com.meldelix.words2.ui.dialogs;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.meldelix.wfframework.datamodel.CustomServerDialog;
import com.meldelix.wwf2.free.DialogFragmentListener;
import com.meldelix.wwf2.free.R;

public class CustomServerDialogFragment extends com.meldelix.words2.ui.dialogs.DialogFragment {
    /**
     * Must be assigned before onCreateDialog runs, because it is dereferenced there without a null
     * check.
     */
    CustomServerDialog dialog;
    private View.OnClickListener clickListener;
    private DialogFragmentListener listener;

    @Override public void onAttach(Activity activity){
        super.onAttach(activity);
        // The host activity is kept as listener only when it implements the interface; otherwise
        // listener stays null.
        if(activity instanceof DialogFragmentListener){
            listener = (DialogFragmentListener)activity;
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle icicle) {
        LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View v = inflater.inflate(R.layout.custom_dialog_layout, null);

        TextView titleTextView = (TextView)v.findViewById(R.id.customDialogTitle);
        titleTextView.setText(dialog.getTitle());
        TextView messageTextView = (TextView)v.findViewById(R.id.customDialogMessage);
        messageTextView.setText(dialog.getMessage());

        // Declared final so the download callback below can update this view after onCreateDialog
        // has returned.
        final ImageView metadataImageView = (ImageView)v.findViewById(R.id.customDialogMetadataImage);
        if (dialog.getMetaData() != null) {
            // Fetch the image once and cache it on the dialog's metadata
            if (dialog.getMetaData().getImage() == null) {
                dialog.fetchMetaImageFromServer(new CustomServerDialog.OnCustomDialogImageDownloadListener() {
                    @Override
                    public void onBitmapRetrieved(Bitmap bmp) {
                        // Storing the bitmap on the metadata means the next build of this dialog
                        // takes the else branch and skips the download.
                        dialog.getMetaData().setImage(bmp);
                        BitmapDrawable drawable = new BitmapDrawable(dialog.getMetaData().getImage());
                        metadataImageView.setBackgroundDrawable(drawable);
                    }
                });
            } else {
                BitmapDrawable drawable = new BitmapDrawable(dialog.getMetaData().getImage());
                metadataImageView.setBackgroundDrawable(drawable);
            }
        } else {
            // With no metadata there is nothing to show, so the image view is removed from the
            // layout entirely.
            metadataImageView.setVisibility(View.GONE);
        }

        // Each of the three buttons is shown only when the server dialog defines it; all share
        // clickListener, which dismisses the dialog.
        clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        };
        Button topButton = (Button)v.findViewById(R.id.customDialogTopButton);
        CustomServerDialog.CustomServerDialogButton top = dialog.getTopButton();
        if (top != null) {
            topButton.setText(top.getText());
            topButton.setOnClickListener(clickListener);
        } else {
            // GONE rather than INVISIBLE, so absent buttons take no space and the remaining ones
            // close up.
            topButton.setVisibility(View.GONE);
        }

        Button middleButton = (Button)v.findViewById(R.id.customDialogMiddleButton);
        CustomServerDialog.CustomServerDialogButton middle = dialog.getMiddleButton();
        if (middle != null) {
            middleButton.setText(middle.getText());
            middleButton.setOnClickListener(clickListener);
        } else {
            middleButton.setVisibility(View.GONE);
        }

        Button bottomButton = (Button)v.findViewById(R.id.customDialogBottomButton);
        CustomServerDialog.CustomServerDialogButton bottom = dialog.getBottomButton();
        if (bottom != null) {
            bottomButton.setText(bottom.getText());
            bottomButton.setOnClickListener(clickListener);
        } else {
            bottomButton.setVisibility(View.GONE);
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setView(v);

        Dialog prompt = builder.create();
        // The back key and outside taps cannot close it, so only a button dismisses it; if the
        // server dialog defines none, the user has no way to close it.
        prompt.setCancelable(false);

        return prompt;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        // Only delegates to the base class.
        super.onCancel(dialog);
    }
}
