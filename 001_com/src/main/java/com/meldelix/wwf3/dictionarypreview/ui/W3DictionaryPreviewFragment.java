/*
 * Shows one word's dictionary preview: the word tile, the pronunciation, the definition text, the
 * share and audio buttons, and a collapsible definition area. onCreateView injects the fragment
 * through its Dagger subcomponent, and most entry points skip their work while mPresenter is null.
 * setWord leads to loadWordImage, which loads the tile and hands the word to the presenter. The
 * other public methods then show either the definition or a no-definition message. A pre-draw
 * listener measures the full text and may collapse it, a layout listener extends the collapsed
 * height to a line boundary, and expandDefinition animates between the two heights.
 */
package com.meldelix.wwf3.dictionarypreview.ui;

import android.os.Bundle;
import android.text.Layout;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.view.animation.Transformation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.base.appmodel.AppModelCallback;
import com.meldelix.words2.base.fragmentmvp.MvpFragment;
import com.meldelix.wwf3.common.Words2UXMetrics;
import com.meldelix.words2.ui.common.widget.Words2ProgressView;
import com.meldelix.words2.config.domain.Words2Config;
import com.meldelix.words2.dictionary.domain.DictionaryDefinitions;
import com.meldelix.words2.socialsharing.SharingUtils;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.W3ComponentProvider;
import com.meldelix.wwf3.dictionary.ui.DictionaryDataCard;
import com.meldelix.wwf3.dictionary.ui.W3DictionaryFragment;

public class W3DictionaryPreviewFragment extends MvpFragment<W3DictionaryPreviewPresenter> implements W3DictionaryPreviewView
{
    @BindView(R.id.dictionary_footer)
    ViewGroup mDictionaryFooter;
    @BindView(R.id.divider_line_dictionary_preview)
    View mDividerLine;
    @BindView(R.id.dictionary_preview_full_definition)
    TextView mFullDefinitionTextView;
    @BindView(R.id.dictionary_preview_definition)
    TextView mPreviewDefinitionTextView;
    @BindView(R.id.dictionary_preview_text_pronunciation)
    TextView mTextPronunciationTextView;
    @BindView(R.id.dictionary_preview_tile_word)
    ImageView mTileWordImageview;
    @BindView(R.id.dictionary_preview_share)
    ImageView mShareButton;
    @BindView(R.id.dictionary_preview_audio)
    ImageView mAudioButton;
    @BindView(R.id.dictionary_expand_definition)
    ImageView mImageViewExpand;
    @BindView(R.id.dictionary_preview_loading)
    Words2ProgressView mSpinner;
    private W3DictionaryPreviewFragmentDxComponent component;
    private View rootView;
    private String word;
    /**
     * Passed to the presenter only by setDictionaryData(String), so it should be set before that
     * call.
     */
    AppModelCallback<DictionaryDefinitions> callback;
    /**
     * Full text height at the current width with no height limit. The pre-draw listener sets it,
     * and it is the expanded end of the expand animation.
     */
    protected int measuredHeight;
    /**
     * Height of the collapsed definition. It starts at defaultCollapsedHeight, can grow to a line
     * bottom in the layout listener, and goes back to the default each time a word loads.
     */
    private int collapsedHeight;
    private int defaultCollapsedHeight;
    
    public W3DictionaryPreviewFragment() {
        this.collapsedHeight = Words2UXMetrics.ninetyDp;
        this.defaultCollapsedHeight = Words2UXMetrics.ninetyDp;
    }
    
    public View onCreateView(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final Bundle bundle) {
        this.rootView = layoutInflater.inflate(R.layout.dictionary_preview, viewGroup, false);
        ButterKnife.bind((Object)this, this.rootView);
        // The module wraps this fragment as the view, and inject runs before any mPresenter call
        // below.
        this.component = W3ComponentProvider.get().W3DictionaryPreviewFragmentDxComponent(new W3DictionaryPreviewFragmentDxModule(this));
        this.component.inject(this);
        // The hosting activity finishes when the user touches outside its window.
        this.getActivity().setFinishOnTouchOutside(true);
        // Loading state: the spinner shows and the share and audio buttons stay hidden until the
        // definition result arrives.
        this.mSpinner.setVisibility(View.VISIBLE);
        this.mShareButton.setVisibility(View.INVISIBLE);
        this.mAudioButton.setVisibility(View.INVISIBLE);
        // The word history comes from the activity's intent and reaches the presenter only if it
        // has already been injected.
        final String stringExtra = this.getActivity().getIntent().getStringExtra("DICTIONARY_WORD_HISTORY");
        if (this.mPresenter != null) {
            this.mPresenter.setWordHistory(stringExtra);
        }
        this.setupDefinitionContainerHeightObserver();
        return this.rootView;
    }
    
    @OnClick({ R.id.dictionary_preview_share })
    void onShareButtonClicked() {
        this.mPresenter.onShareButtonClicked();
    }
    
    @OnClick({ R.id.dictionary_preview_audio })
    void onAudioButtonClicked() {
        this.mPresenter.onAudioButtonClicked();
    }
    
    @OnClick({ R.id.dictionary_preview_full_definition })
    void onFullDefinitionClicked() {
        this.mPresenter.onFullDefinitionClicked();
    }
    
    @OnClick({ R.id.dictionary_expand_definition })
    void onExpandButtonClicked() {
        this.mPresenter.onExpandButtonClicked();
    }
    
    @OnClick({ R.id.dictionary_footer })
    void onFooterClicked() {
        // 0 is View.VISIBLE. A footer tap acts as whichever control setIfFromPreview left visible,
        // and the full-definition link wins if both are visible.
        if (this.mFullDefinitionTextView.getVisibility() == 0) {
            this.mPresenter.onFullDefinitionClicked();
        }
        else if (this.mImageViewExpand.getVisibility() == 0) {
            this.mPresenter.onExpandButtonClicked();
        }
    }
    
    public void setCallback(final AppModelCallback<DictionaryDefinitions> callback) {
        this.callback = callback;
    }
    
    public void setWord(final String word) {
        // TextUtils.equals is null-safe, so setting the same word again, or null twice, loads
        // nothing.
        if (!TextUtils.equals((CharSequence)this.word, (CharSequence)word)) {
            this.word = word;
            this.loadWordImage();
        }
    }
    
    public void setFromFTUE(final boolean fromFTUE) {
        // Before injection the flag is dropped, not stored, so it has to be set once mPresenter
        // exists.
        if (this.mPresenter != null) {
            this.mPresenter.setFromFTUE(fromFTUE);
        }
    }
    
    public void setFromPreview(final boolean fromPreview) {
        if (this.mPresenter != null) {
            this.mPresenter.setFromPreview(fromPreview);
        }
    }
    
    public void setDefinitionSize(final int height) {
        // Both heights are set, so the reset in loadWordImage goes back to this height and not to
        // 90dp.
        this.collapsedHeight = height;
        this.defaultCollapsedHeight = height;
    }
    
    protected String getWord() {
        if (this.mPresenter != null) {
            return this.mPresenter.getWord();
        }
        return null;
    }
    
    public void onEnterFragment() {
        super.onEnterFragment();
    }
    
    public void setDictionaryData(final String dictionaryWord) {
        if (this.mPresenter != null) {
            this.mPresenter.setDictionaryData(dictionaryWord, this.callback);
        }
    }
    
    public void setDictionaryData(final DictionaryDefinitions dictionaryData) {
        if (this.mPresenter != null) {
            this.mPresenter.setDictionaryData(dictionaryData);
        }
    }
    
    public DictionaryDataCard getDictionaryDataCard() {
        if (this.mPresenter != null) {
            return this.mPresenter.getDictionaryDataCard();
        }
        return null;
    }
    
    public void onShareClicked() {
        // The share text is built from the presenter's dictionary word and the configured share
        // URL, and the chooser is anchored on the root view.
        SharingUtils.resetShareFlags();
        SharingUtils.showSocialShareChooser(this.getActivity(), this.getString(R.string.social_share_dictionary, new Object[] { this.mPresenter.getDictionaryWord(), Words2Config.getSocialShareUrl() }), this.rootView, "dictionary", this.mPresenter.getDictionaryWord(), null, null);
    }
    
    public void setIfFromPreview(final boolean fromPreview) {
        // In preview mode the full-definition link replaces the expand arrow. Otherwise the
        // margins are widened, the line limit is lifted and the arrow is shown.
        if (fromPreview) {
            this.mFullDefinitionTextView.setVisibility(View.VISIBLE);
            this.mImageViewExpand.setVisibility(View.GONE);
        }
        else {
            // These casts assume the tile and share button sit in a RelativeLayout and the text
            // and spinner in a FrameLayout; any other parent throws ClassCastException.
            final RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)this.mTileWordImageview.getLayoutParams();
            layoutParams.setMargins(Words2UXMetrics.elevenDp, Words2UXMetrics.twentyDp, 0, 0);
            this.mTileWordImageview.setLayoutParams((ViewGroup.LayoutParams)layoutParams);
            (
                    (RelativeLayout.LayoutParams)this.mShareButton.getLayoutParams()).setMarginEnd(Words2UXMetrics.elevenDp);
            this.mShareButton.setLayoutParams(this.mShareButton.getLayoutParams());
            (
                    (FrameLayout.LayoutParams)this.mPreviewDefinitionTextView.getLayoutParams()).setMargins(0, Words2UXMetrics.twentyDp, 0, Words2UXMetrics.twentyDp);
            this.mPreviewDefinitionTextView.setLayoutParams(this.mPreviewDefinitionTextView.getLayoutParams());
            ((FrameLayout.LayoutParams)this.mSpinner.getLayoutParams()).setMargins(0, Words2UXMetrics.twentyDp, 0, Words2UXMetrics.twentyDp);
            this.mSpinner.setLayoutParams(this.mSpinner.getLayoutParams());
            this.mPreviewDefinitionTextView.setMaxLines(Integer.MAX_VALUE);
            this.mFullDefinitionTextView.setVisibility(View.GONE);
            this.mImageViewExpand.setVisibility(View.VISIBLE);
        }
    }
    
    public void setupDefinitionContainerHeightObserver() {
        final ViewTreeObserver viewTreeObserver = this.mPreviewDefinitionTextView.getViewTreeObserver();
        if (viewTreeObserver.isAlive()) {
            // Removing before adding keeps repeated calls from registering the listener twice.
            viewTreeObserver.removeOnPreDrawListener(this.preDrawListener);
            viewTreeObserver.addOnPreDrawListener(this.preDrawListener);
        }
    }
    
    // Measures the full definition height and collapses the text view when it exceeds the collapsed height.
    private final ViewTreeObserver.OnPreDrawListener preDrawListener = (ViewTreeObserver.OnPreDrawListener)new ViewTreeObserver.OnPreDrawListener() {
        public final boolean onPreDraw() {
            final ViewTreeObserver viewTreeObserver = W3DictionaryPreviewFragment.this.mPreviewDefinitionTextView.getViewTreeObserver();
            // The listener removes itself first, so it runs once for each registration.
            viewTreeObserver.removeOnPreDrawListener((ViewTreeObserver.OnPreDrawListener)this);
            // 1073741824 is MeasureSpec.EXACTLY and 0 is UNSPECIFIED, so the text is measured at
            // its current width with no height limit, which gives the full height.
            W3DictionaryPreviewFragment.this.mPreviewDefinitionTextView.measure(View.MeasureSpec.makeMeasureSpec(W3DictionaryPreviewFragment.this.mPreviewDefinitionTextView.getWidth(), 1073741824), View.MeasureSpec.makeMeasureSpec(0, 0));
            W3DictionaryPreviewFragment.this.measuredHeight = W3DictionaryPreviewFragment.this.mPreviewDefinitionTextView.getMeasuredHeight();
            // A collapse happens only when the text is more than 66dp taller than the collapsed
            // height. With 90dp collapsed, a 150dp text stays open and a 160dp text collapses.
            if (W3DictionaryPreviewFragment.this.measuredHeight > W3DictionaryPreviewFragment.this.collapsedHeight + Words2UXMetrics.sixtySixDp) {
                W3DictionaryPreviewFragment.this.mDictionaryFooter.setVisibility(View.VISIBLE);
                W3DictionaryPreviewFragment.this.mPreviewDefinitionTextView.getLayoutParams().height = W3DictionaryPreviewFragment.this.collapsedHeight;
                viewTreeObserver.removeOnGlobalLayoutListener(W3DictionaryPreviewFragment.this.globalLayoutListener);
                viewTreeObserver.addOnGlobalLayoutListener(W3DictionaryPreviewFragment.this.globalLayoutListener);
            }
            else if (W3DictionaryPreviewFragment.this.mImageViewExpand.getVisibility() == 0) {
                W3DictionaryPreviewFragment.this.mDictionaryFooter.setVisibility(View.GONE);
                W3DictionaryPreviewFragment.this.mPreviewDefinitionTextView.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
            }
            W3DictionaryPreviewFragment.this.mPreviewDefinitionTextView.requestLayout();
            // Returning false cancels this draw pass, so the next frame is drawn with the changed
            // height.
            return false;
        }
    };
    // Extends the collapsed height so that the last visible line is not cut off.
    private final ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener = (ViewTreeObserver.OnGlobalLayoutListener)new ViewTreeObserver.OnGlobalLayoutListener() {
        public final void onGlobalLayout() {
            final Layout layout = W3DictionaryPreviewFragment.this.mPreviewDefinitionTextView.getLayout();
            // The text has no Layout until it has been laid out, so the listener stays registered
            // and tries again on the next layout.
            if (layout != null) {
                W3DictionaryPreviewFragment.this.mPreviewDefinitionTextView.getViewTreeObserver().removeOnGlobalLayoutListener((ViewTreeObserver.OnGlobalLayoutListener)this);
                final int height = W3DictionaryPreviewFragment.this.mPreviewDefinitionTextView.getHeight();
                final int lineBottom = layout.getLineBottom(layout.getLineForVertical(height));
                // A zero height (not laid out yet) or a height already on a line bottom leaves
                // things unchanged.
                if (height > 0 && height < lineBottom) {
                    W3DictionaryPreviewFragment.this.collapsedHeight = lineBottom;
                    W3DictionaryPreviewFragment.this.mPreviewDefinitionTextView.getLayoutParams().height = W3DictionaryPreviewFragment.this.collapsedHeight;
                    W3DictionaryPreviewFragment.this.mPreviewDefinitionTextView.requestLayout();
                }
            }
        }
    };
    
    public void onResume() {
        super.onResume();
        // Covers setWord having run while mPresenter was null, when loadWordImage did nothing, and
        // the presenter still has no word.
        if (this.word != null && this.mPresenter != null && this.mPresenter.getWord() == null) {
            this.loadWordImage();
        }
    }
    
    private void loadWordImage() {
        // Needs both a word and a presenter, and an empty word is ignored.
        if (this.word != null && this.mPresenter != null) {
            if (TextUtils.isEmpty((CharSequence)this.word)) {
                return;
            }
            // Drops the line-snapped height from any earlier word before the new definition is
            // measured.
            this.collapsedHeight = this.defaultCollapsedHeight;
            Words2Application.getInstance().getImageLoader().displayWordBitmap(this.mTileWordImageview, this.word, 0, 1.0f, 1, new Runnable() {
                @Override
                public final void run() {
                    // The tile stays hidden until the image loader runs this callback.
                    W3DictionaryPreviewFragment.this.mTileWordImageview.setVisibility(View.VISIBLE);
                }
            });
            // Giving the word to the presenter starts its definition lookup, whose result returns
            // through the view methods below.
            this.mPresenter.setDictionaryWord(this.word);
        }
    }
    
    public void onDictionaryRequestWithDefinition() {
        this.mSpinner.setVisibility(View.GONE);
        this.mShareButton.setVisibility(View.VISIBLE);
        // 0 is VISIBLE and 4 is INVISIBLE, so a word without audio keeps the audio button's space.
        this.mAudioButton.setVisibility((this.mPresenter.hasAudio() ? 0 : 4));
        this.mTextPronunciationTextView.setVisibility(View.VISIBLE);
        // Shows as the entry, then the IPA pronunciation in brackets, e.g. "word [ ipa ]".
        this.mTextPronunciationTextView.setText((CharSequence)(this.mPresenter.getEntryRich() + " [ " + this.mPresenter.getPronunciationIpa() + " ]"));
        this.mPreviewDefinitionTextView.setText(this.mPresenter.formatDefinition(this.mPresenter.getPartsOfSpeech(), this.mPresenter.getEtymology()));
    }
    
    public void setNoDefinitionData() {
        this.mSpinner.setVisibility(View.GONE);
        this.mTextPronunciationTextView.setVisibility(View.GONE);
        this.mDictionaryFooter.setVisibility(View.GONE);
        this.mShareButton.setVisibility(View.GONE);
        this.mAudioButton.setVisibility(View.GONE);
        this.mPreviewDefinitionTextView.setText((CharSequence)this.getString(R.string.dictionary_no_definition, new Object[] { this.mPresenter.getWord() }));
        ((ViewGroup.LayoutParams)this.mPreviewDefinitionTextView.getLayoutParams()).height = this.collapsedHeight + this.mDictionaryFooter.getHeight();
    }
    
    /**
     * Toggles the definition: a WRAP_CONTENT height means expanded, so it collapses, and any other
     * height expands. Both the text animation and the arrow rotation run for 300ms.
     */
    public void expandDefinition() {
        Animation animation;
        // A WRAP_CONTENT height means the text is expanded, so this branch animates from
        // measuredHeight down to collapsedHeight. For example, with 400 and 120 the height at
        // interpolatedTime=0.5 is 120+280*0.5=260.
        if (this.mPreviewDefinitionTextView.getLayoutParams().height == ViewGroup.LayoutParams.WRAP_CONTENT) {
            animation = new Animation() {
                protected final void applyTransformation(final float interpolatedTime, final Transformation transformation) {
                    final ViewGroup.LayoutParams layoutParams = W3DictionaryPreviewFragment.this.mPreviewDefinitionTextView.getLayoutParams();
                    layoutParams.height = (int)(W3DictionaryPreviewFragment.this.collapsedHeight + (W3DictionaryPreviewFragment.this.measuredHeight - W3DictionaryPreviewFragment.this.collapsedHeight) * (1.0f - interpolatedTime));
                    // The last frame sets exactly collapsedHeight, so rounding in the cast cannot
                    // leave a gap.
                    if (interpolatedTime >= 1.0f) {
                        W3DictionaryPreviewFragment.this.mPreviewDefinitionTextView.getLayoutParams().height = W3DictionaryPreviewFragment.this.collapsedHeight;
                    }
                    W3DictionaryPreviewFragment.this.mPreviewDefinitionTextView.setLayoutParams(layoutParams);
                }
            };
            // setFillAfter keeps the final state when the animation ends.
            animation.setFillAfter(true);
            animation.setDuration(300L);
            this.mPreviewDefinitionTextView.startAnimation(animation);
            (
                            animation = new RotateAnimation(-180.0f, 0.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f)).setDuration(300L);
            animation.setFillAfter(true);
            this.mImageViewExpand.startAnimation(animation);
        }
        else {
            animation = new Animation() {
                protected final void applyTransformation(final float interpolatedTime, final Transformation transformation) {
                    final ViewGroup.LayoutParams layoutParams = W3DictionaryPreviewFragment.this.mPreviewDefinitionTextView.getLayoutParams();
                    // Grows from collapsedHeight to measuredHeight: with 120 and 400,
                    // interpolatedTime 0.25 gives 120+280*0.25=190.
                    layoutParams.height = (int)(W3DictionaryPreviewFragment.this.collapsedHeight + (W3DictionaryPreviewFragment.this.measuredHeight - W3DictionaryPreviewFragment.this.collapsedHeight) * interpolatedTime);
                    if (interpolatedTime >= 1.0f) {
                        // Ending at WRAP_CONTENT, not at measuredHeight, lets the text fit if it
                        // changes, and it is the state the next call tests to collapse.
                        W3DictionaryPreviewFragment.this.mPreviewDefinitionTextView.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    }
                    W3DictionaryPreviewFragment.this.mPreviewDefinitionTextView.setLayoutParams(layoutParams);
                }
            };
            animation.setFillAfter(true);
            animation.setDuration(300L);
            this.mPreviewDefinitionTextView.startAnimation(animation);
            (
                            animation = new RotateAnimation(0.0f, -180.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f)).setDuration(300L);
            animation.setFillAfter(true);
            this.mImageViewExpand.startAnimation(animation);
        }
        this.mPreviewDefinitionTextView.requestLayout();
    }
    
    public void onFullDefinitionFragmentClicked() {
        final W3DictionaryFragment fragment = new W3DictionaryFragment();
        // getId is the id this fragment was placed under, so the full dictionary fragment takes
        // over the same slot when the asynchronous commit runs.
        this.getFragmentManager().beginTransaction().replace(this.getId(), fragment).commit();
    }
    
}
