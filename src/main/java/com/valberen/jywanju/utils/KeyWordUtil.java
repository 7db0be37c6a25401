/*
 * Highlights every case-insensitive occurrence of a keyword in a string by adding foreground
 * colour spans.
 */
package com.valberen.jywanju.utils;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 关键字高亮
 */
public class KeyWordUtil {

    /**
     * 文字中所有与关键字相同（不区分大小写）的部分显示为指定颜色
     *
     * @param color   高亮颜色
     * @param text    文字
     * @param keyword 关键字
     */
    public static SpannableString matcherSearchTitle(int color, String text, String keyword) {
        // Null text yields an empty spannable. Empty text or an empty keyword returns the text
        // without spans.
        SpannableString spannable = new SpannableString(text == null ? "" : text);
        if (TextUtils.isEmpty(text) || TextUtils.isEmpty(keyword)) {
            return spannable;
        }
        // The keyword is quoted so regex symbols match literally. For example, text "Abc abc" with
        // keyword "ab" gets spans at 0–2 and 4–6. Matches do not overlap.
        Matcher matcher = Pattern.compile(Pattern.quote(keyword), Pattern.CASE_INSENSITIVE).matcher(text);
        while (matcher.find()) {
            spannable.setSpan(new ForegroundColorSpan(color), matcher.start(), matcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannable;
    }
}
