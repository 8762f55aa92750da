package com.leo.sys.utils;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;

/**
 * Styled text. Each method keeps the spans that its input already has.
 */
public class TextUtil {

    /**
     * Colours the text from start to its end.
     */
    public static SpannableString setSpsColor(String text, int color, int start) {
        return setSpsColor(text, color, start, text.length());
    }

    /**
     * Colours [start, end).
     */
    public static SpannableString setSpsColor(String text, int color, int start, int end) {
        return span(text, new ForegroundColorSpan(color), start, end);
    }

    /**
     * Scales the size of [start, end) by proportion.
     */
    public static SpannableString setTextSize(CharSequence text, int start, int end, float proportion) {
        return span(text, new RelativeSizeSpan(proportion), start, end);
    }

    /**
     * Applies a Typeface style, such as Typeface.BOLD, to [start, end).
     */
    public static SpannableString setStyleSpan(CharSequence text, int style, int start, int end) {
        return span(text, new StyleSpan(style), start, end);
    }

    private static SpannableString span(CharSequence text, Object what, int start, int end) {
        SpannableString s = new SpannableString(text);
        s.setSpan(what, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return s;
    }
}
