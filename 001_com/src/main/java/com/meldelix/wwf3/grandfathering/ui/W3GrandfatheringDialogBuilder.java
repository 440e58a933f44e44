/*
 * Builds the grandfathering dialog with the base builder, then rewrites its content text. The
 * phrase from grandfathering_no_ads_text, found inside the congratulations string, is drawn in a
 * different typeface through Words3TypefaceSpan.
 */
package com.meldelix.wwf3.grandfathering.ui;

import android.app.Dialog;
import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.widget.TextView;

import com.meldelix.words2.grandfathering.ui.GrandfatheringDialogBuilder;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.common.typeface.Words3TypefaceSpan;

public class W3GrandfatheringDialogBuilder extends GrandfatheringDialogBuilder
{
    public W3GrandfatheringDialogBuilder(Context context) {
        super(context);
    }

    @Override
    public Dialog getResult() {
        Dialog dialog = super.getResult();

        TextView contentText = (TextView)dialog.findViewById(R.id.grandfathering_content_text);
        String fullText = dialog.getContext().getString(R.string.grandfathering_congratulations_text);
        String boldText = dialog.getContext().getString(R.string.grandfathering_no_ads_text);
        // Only the first occurrence is styled. indexOf gives -1 when the phrase is missing, and
        // the span is then skipped. Example: a phrase of length 6 found at index 10 is styled from
        // 10 to 16.
        int startIndex = fullText.indexOf(boldText);
        int endIndex = startIndex + boldText.length();

        SpannableString spannableText = new SpannableString(fullText);
        if (startIndex >= 0) {
            spannableText.setSpan(
                    new Words3TypefaceSpan(dialog.getContext(), "fonts/MuseoSansRounded-700.otf"),
                    startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        contentText.setText(spannableText);
        return dialog;
    }
}
