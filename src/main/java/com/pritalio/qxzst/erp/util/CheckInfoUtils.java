/*
 * Validates user input with a mobile-number pattern check and a code-point scan that flags
 * emoji-like characters.
 */
package com.pritalio.qxzst.erp.util;

import android.text.TextUtils;

import java.util.regex.Pattern;

/**
 * 输入信息校验.
 */
public class CheckInfoUtils {

    /**
     * 大陆手机号：1开头，第二位3-9，共11位.
     */
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");

    public static boolean isMobileNo(String mobile) {
        // Surrounding whitespace is trimmed before matching, so only the 11 digits themselves must
        // fit the pattern.
        return !TextUtils.isEmpty(mobile) && MOBILE.matcher(mobile.trim()).matches();
    }

    /**
     * 是否含有表情等补充平面或符号字符.
     */
    public static boolean containsEmoji(String source) {
        if (TextUtils.isEmpty(source)) {
            return false;
        }
        // Steps by code point rather than by char, so a surrogate pair is tested once as one value
        // above 0xFFFF, and any supplementary character counts.
        for (int i = 0; i < source.length(); ) {
            int cp = source.codePointAt(i);
            if (isEmoji(cp)) {
                return true;
            }
            i += Character.charCount(cp);
        }
        return false;
    }

    private static boolean isEmoji(int cp) {
        return cp > 0xFFFF
                || (cp >= 0x2600 && cp <= 0x27BF)
                || (cp >= 0x2B00 && cp <= 0x2BFF)
                || (cp >= 0xFE00 && cp <= 0xFE0F)
                || cp == 0x200D || cp == 0x20E3;
    }
}
