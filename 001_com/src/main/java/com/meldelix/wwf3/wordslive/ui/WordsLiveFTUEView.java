package com.meldelix.wwf3.wordslive.ui;

import android.app.Activity;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.ui.dialog.newmvp.BaseDialogView;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.W3ComponentProvider;
import com.meldelix.wwf3.wordslive.domain.WordsLiveFTUERulesDialogEOSConfig;

import javax.inject.Inject;

/**
 * The Words Live FTUE / contest rules dialog. Its texts and image come from the
 * words_live_ftuerules_dialog optimization; the legal text's link token opens the game rules, the
 * positive button accepts them and the negative one leaves.
 */
public class WordsLiveFTUEView extends BaseDialogView<WordsLiveFTUEPresenter, WordsLiveFTUENavigatorData, Void> {
    /**
     * Read in onCreate, so the injection done in buildObjectGraph must have run before then.
     */
    @Inject WordsLiveFTUERulesDialogEOSConfig rulesConfig;

    public WordsLiveFTUEView(@NonNull Activity activity, WordsLiveFTUENavigatorData navigatorData) {
        super(activity, navigatorData);
    }

    @Override
    protected void buildObjectGraph() {
        // The cast throws ClassCastException unless the hosting activity is a
        // Words2UXBaseActivity.
        W3ComponentProvider.get().newWordsLiveFTUEDxComponent(
                new WordsLiveFTUEDxModule(this, presenterData, (Words2UXBaseActivity) getActivity())).inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById below, or those calls find no views.
        setContentView(R.layout.words_live_ftue_dialog);

        setText(R.id.words_live_ftue_title, rulesConfig.getTitleText());
        setText(R.id.words_live_ftue_subtitle, rulesConfig.getSubtitleText());
        setText(R.id.words_live_ftue_description, rulesConfig.getDescriptionText());
        setLegalText((TextView) findViewById(R.id.words_live_ftue_legal), rulesConfig.getLegalText(),
                rulesConfig.getLegalTextLinkToken());

        Button positive = findViewById(R.id.words_live_ftue_positive);
        // An unconfigured button text falls back to the platform's OK / Cancel words.
        positive.setText(TextUtils.isEmpty(rulesConfig.getPositiveCTAText())
                ? getContext().getString(android.R.string.ok) : rulesConfig.getPositiveCTAText());
        positive.setOnClickListener(v -> onPositiveButtonPressed());
        Button negative = findViewById(R.id.words_live_ftue_negative);
        negative.setText(TextUtils.isEmpty(rulesConfig.getNegativeCTAText())
                ? getContext().getString(android.R.string.cancel) : rulesConfig.getNegativeCTAText());
        negative.setOnClickListener(v -> onNegativeButtonPressed());

        // Final so the load callback can reach it. With no image name configured, nothing is
        // loaded and the view is removed from the layout.
        final ImageView image = findViewById(R.id.words_live_ftue_image);
        if (!TextUtils.isEmpty(rulesConfig.getImageName())) {
            presenter.loadFtueImage(rulesConfig.getImageName(), bitmap -> image.setImageBitmap(bitmap));
        } else {
            image.setVisibility(View.GONE);
        }
    }

    /** An empty (unconfigured) text hides its view. */
    private void setText(int viewId, String text) {
        // The text is set even when empty, and then the view is hidden. A view shown again with an
        // empty text keeps no old text.
        TextView view = findViewById(viewId);
        view.setText(text);
        view.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
    }

    /**
     * The link token inside the legal text opens the rules; without a token in the text the whole
     * text does.
     */
    private void setLegalText(TextView view, String legalText, String linkToken) {
        // Setting the plain text first means an empty legal text leaves the view hidden, and the
        // early return skips all click wiring.
        setText(view.getId(), legalText);
        if (TextUtils.isEmpty(legalText)) {
            return;
        }
        // Gives -1 when the token is empty or absent, and then the whole view becomes clickable.
        // For "Read the rules" with token "rules", start is 9 and the span covers 9 to 14.
        int start = TextUtils.isEmpty(linkToken) ? -1 : legalText.indexOf(linkToken);
        if (start < 0) {
            view.setOnClickListener(v -> presenter.onLegalTextClicked());
            return;
        }
        SpannableString text = new SpannableString(legalText);
        text.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                presenter.onLegalTextClicked();
            }
        }, start, start + linkToken.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        view.setText(text);
        // Without LinkMovementMethod the ClickableSpan never receives taps.
        view.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    public void onPositiveButtonPressed() {
        presenter.onPositiveCtaClicked();
    }

    @Override
    public void onNegativeButtonPressed() {
        presenter.onNegativeCtaClicked();
    }
}
