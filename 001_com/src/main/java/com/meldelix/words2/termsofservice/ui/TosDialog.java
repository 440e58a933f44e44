/*
 * Shows a non-cancelable terms acceptance dialog whose title, message and confirm text come from
 * Words2Config. When the message is not flagged as HTML, addLinkSpan makes the terms and
 * privacy-policy phrases inside it tappable, bold and underlined. Each tap opens the matching URL
 * through the current Cocos2dx activity and reports the outcome to the GDPR taxonomy helper. The
 * dialogShown flag stops one instance from stacking a second dialog while its first is open, and
 * the confirm click clears it.
 */
package com.meldelix.words2.termsofservice.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.view.View;

import androidx.annotation.StringRes;

import com.meldelix.wwf3.W2ComponentProvider;
import com.meldelix.words2.config.domain.Config;
import com.meldelix.words2.config.domain.Words2Config;
import com.meldelix.wwf3.confirmationdialog.ui.BasicConfirmationDialogData;
import com.meldelix.words2.ui.common.dialog.ConfirmationDialogBuilder;
import com.meldelix.wwf2.free.R;

import org.cocos2dx.lib.Cocos2dxHelper;

public class TosDialog extends ConfirmationDialogBuilder {

    private static final String TAG = TosDialog.class.getSimpleName();

    /**
     * True from show() until the positive-click handler runs. While it is true, onTosShow still
     * builds the message data but shows nothing.
     */
    protected boolean dialogShown = false;

    /**
     * A null context, or a null or empty accept message, returns without showing anything.
     */
    public void onTosShow(final Context context, final FragmentDialogOnClickListener listener) {
        if (context != null) {
            String tosAcceptMessage = Words2Config.getTosAcceptMessage();
            if (TextUtils.isEmpty(tosAcceptMessage)) {
                return;
            }

            BasicConfirmationDialogData data = null;

            // HTML messages are passed as the raw string with no link spans, and the builder is
            // told below to render them as HTML.
            if (Words2Config.isTosAcceptMessageHtmlFormatted()) {
                data = new BasicConfirmationDialogData(context, Words2Config.getTosAcceptTitle(), null, 0, tosAcceptMessage, Words2Config.getTosAcceptConfim(), null);
            } else {
                // Each addLinkSpan call searches the plain message for one display text and
                // returns the same SpannableString with spans added, so the two calls stack on one
                // object.
                SpannableString messageWithTosLink = new SpannableString(tosAcceptMessage);
                messageWithTosLink = addLinkSpan(context, tosAcceptMessage, messageWithTosLink, LinkType.TOS);
                messageWithTosLink = addLinkSpan(context, tosAcceptMessage, messageWithTosLink, LinkType.PRIVACY_POLICY);

                data = new BasicConfirmationDialogData(context, Words2Config.getTosAcceptTitle(), null, 0, messageWithTosLink, Words2Config.getTosAcceptConfim(), null);
            }

            if (!this.dialogShown) {
                // Order matters here: dismiss first, then notify the caller, then clear the flag.
                // A listener that calls onTosShow again from onPositiveClicked still sees
                // dialogShown as true and is ignored.
                ConfirmationDialogBuilder.DialogClickListener listRef = new ConfirmationDialogBuilder.DialogClickListener() {
                    public final void onClick(View v) {
                        this.getDialog().dismiss();
                        listener.onPositiveClicked();
                        TosDialog.this.dialogShown = false;
                    }
                };

                ConfirmationDialogBuilder builder = new ConfirmationDialogBuilder();
                builder.setBasicData(data);
                builder.setPositiveListener(listRef);
                builder.useHtmlForMessage(Words2Config.isTosAcceptMessageHtmlFormatted());

                Dialog dialog = builder.getResult();
                // Both back-press cancel and outside-touch cancel are off, which leaves the
                // positive button as the dialog's only built-in way out.
                dialog.setCancelable(false);
                dialog.setCanceledOnTouchOutside(false);
                dialog.show();

                this.dialogShown = true;
            }
        }
    }

    /**
     * Only the first occurrence of the display text is linked. For the message "Read our Terms"
     * and the display text "Terms", linkStart is 9 and linkEnd is 14. If the text is absent,
     * indexOf returns -1, nothing is styled and the miss is logged with both strings.
     */
    private SpannableString addLinkSpan(Context context, String message, SpannableString messageWithTosLink, final LinkType linkType) {
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public final void onClick(View textView) {
                // The activity is looked up at tap time. If it is missing or finishing, the launch
                // is skipped, but a tracking event is still recorded with false.
                Activity activity = Cocos2dxHelper.getActivity();

                if (activity != null && !activity.isFinishing()) {
                    String url = linkType.getUrl();
                    activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    W2ComponentProvider.get().provideGdprTaxonomyHelper()
                            .trackTosDialogLinkLaunched(linkType.getZTrackDestination(), true);
                } else {
                    W2ComponentProvider.get().provideGdprTaxonomyHelper()
                            .trackTosDialogLinkLaunched(linkType.getZTrackDestination(), false);
                }
            }
        };

        String textToSearchFor = context.getString(linkType.getDisplayTextRes());
        int linkStart = message.indexOf(textToSearchFor);
        // linkEnd is computed before the check, so on a miss it holds the text length minus one
        // and is left unused.
        int linkEnd = linkStart + textToSearchFor.length();

        if (linkStart >= 0) {
            // SPAN_EXCLUSIVE_EXCLUSIVE keeps these spans from growing when text is inserted at
            // either edge.
            messageWithTosLink.setSpan(clickableSpan, linkStart, linkEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            messageWithTosLink.setSpan(new StyleSpan(Typeface.BOLD), linkStart, linkEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            messageWithTosLink.setSpan(new UnderlineSpan(), linkStart, linkEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
            W2ComponentProvider.get().provideExceptionLogger().log(TAG, "Could not find linkStart: "
                    + "Original String: " + message + " text to search for: " + textToSearchFor);
        }
        return messageWithTosLink;
    }

    enum LinkType {
        TOS(R.string.tos_display_text, "tos"),
        PRIVACY_POLICY(R.string.privacy_policy_display_text, "privacy"),
        INVALID(-1, "");

        @StringRes
        private int mDisplayTextRes;

        private String mZTrackDestination;

        LinkType(int displayTextRes, String zTrackDestination) {
            mDisplayTextRes = displayTextRes;
            mZTrackDestination = zTrackDestination;
        }

        /**
         * URLs are read from Config on every call rather than stored in the constant. Any constant
         * other than TOS and PRIVACY_POLICY yields an empty string.
         */
        public final String getUrl() {
            switch (this) {
                case TOS:
                    return Config.getTermsOfServiceURL();
                case PRIVACY_POLICY:
                    return Config.getPrivacyPolicyURL();
                default:
                    return "";
            }
        }

        public String getZTrackDestination() {
            return mZTrackDestination;
        }

        public int getDisplayTextRes() {
            return mDisplayTextRes;
        }
    }
}
