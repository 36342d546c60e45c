package com.cy18.utils;

import java.util.regex.Pattern;

/**
 * 输入校验: the format checks of the login, register, password, phone and Alipay-account screens,
 * done on the phone so an obviously wrong entry is refused before any request is sent.
 * Every check is false for null.
 */
public class InputValidator {

    /** 11 digits starting with 1 (mainland China mobile number). */
    private static final Pattern PHONE = Pattern.compile("^1\\d{10}$");
    /** 6 to 16 letters or digits (the "要求格式" of the register and reset-password screens). */
    private static final Pattern PASSWORD = Pattern.compile("^[A-Za-z0-9]{6,16}$");
    /** Chinese characters, with a middle dot between the parts of a minority name (e.g. 阿依·木拉提). */
    private static final Pattern CHINESE_NAME = Pattern.compile("^[\\u4e00-\\u9fa5]+(·[\\u4e00-\\u9fa5]+)*$");
    private static final Pattern EMAIL = Pattern.compile("^[A-Za-z0-9._%+-]+@[A-Za-z0-9-]+(\\.[A-Za-z0-9-]+)*\\.[A-Za-z]{2,}$");
    /** At least one letter or Chinese character. */
    private static final Pattern HAS_WORD = Pattern.compile(".*[A-Za-z\\u4e00-\\u9fa5].*", Pattern.DOTALL);

    public static boolean isPhoneNumber(String text) {
        return text != null && PHONE.matcher(text).matches();
    }

    /** Same check as isPhoneNumber. */
    public static boolean isMobileNumber(String text) {
        return isPhoneNumber(text);
    }

    /** Same check as isPhoneNumber. */
    public static boolean isValidPhone(String text) {
        return isPhoneNumber(text);
    }

    public static boolean isPassword(String text) {
        return text != null && PASSWORD.matcher(text).matches();
    }

    /** Same rule as isPassword. */
    public static boolean isValidPassword(String text) {
        return isPassword(text);
    }

    public static boolean isChineseName(String text) {
        return text != null && CHINESE_NAME.matcher(text).matches();
    }

    public static boolean isEmail(String text) {
        return text != null && EMAIL.matcher(text).matches();
    }

    /**
     * Whether copied text is worth offering as a product search: 2 to 60 characters after trimming,
     * not a link, and containing a word (so numbers such as codes or phone numbers are not offered).
     */
    public static boolean isSearchText(String text) {
        if (text == null) {
            return false;
        }
        String t = text.trim();
        return t.length() >= 2 && t.length() <= 60
                && !t.contains("://") && !t.startsWith("www.")
                && HAS_WORD.matcher(t).matches();
    }
}
