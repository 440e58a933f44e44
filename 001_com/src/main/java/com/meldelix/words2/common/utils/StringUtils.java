package com.meldelix.words2.common.utils;

import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.URLSpan;
import android.widget.TextView;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import javax.annotation.Nonnull;

public final class StringUtils {
    /**
     * Use the equals function of a string to prevent null pointer exceptions
     */
    @Deprecated
    public static boolean equals(String str1, String str2) {
        if (str1 == null && str2 == null) {
            return true;
        } else if (str1 != null) {
            return str1.equals(str2);
        }
        return false;
    }

    public static String firstLetterUpper(String word) {
        if (!TextUtils.isEmpty(word)) {
            // Works on the first code point rather than the first char, so a surrogate pair is
            // upper-cased as one character; only that letter is returned.
            return String.valueOf(Character.toChars(Character.toUpperCase(word.codePointAt(0))));
        }
        // Null and empty input both give "?".
        return "?";
    }

    /**
     * Get String resource from file.
     *
     * @param fileName file path of resource
     * @return String resource
     * @throws IOException
     */
    public static String getStringResource(final String fileName) throws IOException {

        ClassLoader classLoader = StringUtils.class.getClassLoader();

        // Returns null if the resource is not found, which fails when the reader is first read.
        InputStream inputStream = classLoader.getResourceAsStream(fileName);

        StringBuilder output = new StringBuilder();

        // Decodes with the platform default charset, unlike StreamUtils.readFully.
        BufferedReader input = new BufferedReader(new InputStreamReader(inputStream));

        String line;

        // readLine drops line terminators, so lines are joined with no separator between them.
        while((line = input.readLine()) != null) {

            output.append(line);
        }

        input.close();

        return output.toString();
    }

    /**
     * Replaces the URLSpans in the text with a custom URLSpan
     *
     * @param underlineForAll whether the replaced links are underlined
     * @param font typeface for the links, or null to keep the current one
     */
    public static void replaceURLWithCustom(TextView textView, boolean underlineForAll, Typeface font) {
        Spannable spannable = new SpannableString(textView.getText());
        URLSpan[] spans = spannable.getSpans(0, spannable.length(), URLSpan.class);
        for (URLSpan span : spans) {
            int urlStart = spannable.getSpanStart(span);
            int urlEnd = spannable.getSpanEnd(span);

            // The old span is removed before the custom one is set over the same range, so each
            // link keeps exactly one URLSpan.
            spannable.removeSpan(span);

            URLSpanCustom customClick = new URLSpanCustom(span.getURL(), underlineForAll, font);
            // Flags of 0 keep default span behaviour at the range edges.
            spannable.setSpan(customClick, urlStart, urlEnd, 0);
        }
        textView.setText(spannable);
    }

    static class URLSpanCustom extends URLSpan {
        private boolean underlined;
        private Typeface typeface;

        private URLSpanCustom(String url, boolean underlined, Typeface typeface) {
            super(url);
            this.underlined = underlined;
            this.typeface = typeface;
        }

        @Override
        public void updateDrawState(@Nonnull TextPaint ds) {
            // The base call applies link colour and underline first; the underline is then
            // overridden and the typeface replaced only when one was given.
            super.updateDrawState(ds);
            ds.setUnderlineText(underlined);
            if (typeface != null) {
                ds.setTypeface(typeface);
            }
        }
    }
}
