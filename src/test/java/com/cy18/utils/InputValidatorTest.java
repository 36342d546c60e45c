/*
 * Checks each InputValidator rule on strings that sit at its bounds or just past them, with one
 * assertion for each accepted or refused form. It uses plain JUnit, so it needs no Android
 * runtime.
 */
package com.cy18.utils;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * The format checks the login, register, password and Alipay screens refuse input with.
 */
public class InputValidatorTest {

    @Test
    public void phoneIsElevenDigitsStartingWithOne() {
        assertTrue(InputValidator.isPhoneNumber("13812345678"));
        assertTrue(InputValidator.isMobileNumber("19912345678"));
        // isPhoneNumber, isMobileNumber and isValidPhone each get at least one case here, all
        // under the eleven-digit rule.
        assertTrue(InputValidator.isValidPhone("15000000000"));
        // Ten and twelve digits both fail, so the length must be exactly eleven.
        assertFalse(InputValidator.isPhoneNumber("1381234567"));
        assertFalse(InputValidator.isPhoneNumber("138123456789"));
        assertFalse(InputValidator.isPhoneNumber("23812345678"));
        assertFalse(InputValidator.isPhoneNumber("138-1234-567"));
        assertFalse(InputValidator.isPhoneNumber(""));
        assertFalse(InputValidator.isValidPhone(null));
    }

    @Test
    public void passwordIsSixToSixteenLettersOrDigits() {
        assertTrue(InputValidator.isPassword("abc123"));
        // Sixteen characters is the upper bound; the seventeen-character string below fails.
        assertTrue(InputValidator.isValidPassword("ABCdef1234567890"));
        assertFalse(InputValidator.isPassword("abc12"));
        assertFalse(InputValidator.isPassword("abcdef12345678901"));
        assertFalse(InputValidator.isPassword("abc 123"));
        // Chinese characters do not count as letters for this rule, even at a valid length.
        assertFalse(InputValidator.isValidPassword("密码123456"));
        assertFalse(InputValidator.isPassword(null));
    }

    @Test
    public void namesEmailsAndSearchText() {
        assertTrue(InputValidator.isChineseName("张三"));
        // A middle dot between name parts is accepted, but a digit is not.
        assertTrue(InputValidator.isChineseName("阿依·木拉提"));
        assertFalse(InputValidator.isChineseName("Zhang San"));
        assertFalse(InputValidator.isChineseName("张3"));
        assertTrue(InputValidator.isEmail("user.name@example.com"));
        // The domain needs a dot: user@example fails.
        assertFalse(InputValidator.isEmail("user@example"));
        assertFalse(InputValidator.isEmail("13812345678"));
        assertTrue(InputValidator.isSearchText("夏季连衣裙 女"));
        // Search text is refused when it is a link, only digits, or blank.
        assertFalse(InputValidator.isSearchText("https://example.com/item?x=1"));
        assertFalse(InputValidator.isSearchText("123456"));
        assertFalse(InputValidator.isSearchText(" "));
    }
}
